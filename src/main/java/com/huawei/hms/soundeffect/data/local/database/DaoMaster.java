package com.huawei.hms.soundeffect.data.local.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import unnamed.Bw;
import unnamed.fw;
import unnamed.qw;
import unnamed.rw;
import unnamed.ww;

/**
 * greenDAO schema entry point. It registers SoundEffectInfoDao, and SCHEMA_VERSION decides whether
 * existing databases get upgraded.
 */
public class DaoMaster extends fw {
  /**
   * Changing this value sends existing databases through onUpgrade. With DevOpenHelper, that drops
   * every table and all stored rows.
   */
  public static final int SCHEMA_VERSION = 10300301;

  /**
   * Creates underlying database table using DAOs.
   */
  public static void createAllTables(qw db, boolean ifNotExists) {
    SoundEffectInfoDao.createTable(db, ifNotExists);
  }

  /**
   * Drops underlying database table using DAOs.
   */
  public static void dropAllTables(qw db, boolean ifExists) {
    SoundEffectInfoDao.dropTable(db, ifExists);
  }

  /**
   * Opens the database writable through DevOpenHelper, so any version change wipes the stored
   * sound effects.
   */
  public static DaoSession newDevSession(Context context, String name) {
    qw db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
    DaoMaster daoMaster = new DaoMaster(db);
    return daoMaster.newSession();
  }

  public DaoMaster(SQLiteDatabase db) {
    this(new ww(db));
  }

  public DaoMaster(qw db) {
    super(db, SCHEMA_VERSION);
    // Registration puts this DAO's config into daoConfigMap. DaoSession reads it from there and
    // would get null for an unregistered DAO.
    registerDaoClass(SoundEffectInfoDao.class);
  }

  @Override
  public DaoSession newSession() {
    return new DaoSession(this.db, Bw.Session, daoConfigMap);
  }

  @Override
  public DaoSession newSession(Bw type) {
    return new DaoSession(this.db, type, daoConfigMap);
  }

  /**
   * Calls {@link DaoMaster#createAllTables(qw, boolean)} in {@link #onCreate(qw)}.
   */
  public static abstract class OpenHelper extends rw {

    public OpenHelper(Context context, String name) {
      super(context, name, SCHEMA_VERSION);
    }

    public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(qw db) {
      Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
      createAllTables(db, false);
    }
  }

  /**
   * WARNING: Drops all table on Upgrade! Use only during development.
   * Convenience class for a quick debug helper.
   */
  public static class DevOpenHelper extends OpenHelper {
    public DevOpenHelper(Context context, String name) {
      super(context, name);
    }

    public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory);
    }

    @Override
    public void onUpgrade(qw db, int oldVersion, int newVersion) {
      Log.i("greenDAO",
          "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
      dropAllTables(db, true);
      // Creating with ifNotExists false works here only because all tables were just dropped.
      onCreate(db);
    }
  }

}
