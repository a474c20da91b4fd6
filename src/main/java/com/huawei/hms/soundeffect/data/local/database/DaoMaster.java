/*
 * Builds greenDAO sessions over a database holding the single SoundEffectInfo table, tied to
 * SCHEMA_VERSION. A master registers the DAO class once, then each newSession hands that
 * registration map to a new DaoSession; the open helpers create the table on a fresh database, and
 * DevOpenHelper rebuilds it on upgrade.
 */
package com.huawei.hms.soundeffect.data.local.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

public class DaoMaster extends AbstractDaoMaster {
  /**
   * The open helpers pass this value to Android's database versioning, so raising it sends an
   * existing database through onUpgrade on its next open.
   */
  public static final int SCHEMA_VERSION = 10300301;

  /**
   * Creates underlying database table using DAOs.
   */
  public static void createAllTables(Database db, boolean ifNotExists) {
    SoundEffectInfoDao.createTable(db, ifNotExists);
  }

  /**
   * Drops underlying database table using DAOs.
   */
  public static void dropAllTables(Database db, boolean ifExists) {
    SoundEffectInfoDao.dropTable(db, ifExists);
  }

  public static DaoSession newDevSession(Context context, String name) {
    // Uses DevOpenHelper, so a schema version change drops the table and all stored rows on the
    // next open.
    Database db = new DaoMaster.DevOpenHelper(context, name).getWritableDb();
    DaoMaster daoMaster = new DaoMaster(db);
    return daoMaster.newSession();
  }

  public DaoMaster(SQLiteDatabase db) {
    this(new StandardDatabase(db));
  }

  public DaoMaster(Database db) {
    super(db, SCHEMA_VERSION);
    registerDaoClass(SoundEffectInfoDao.class);
  }

  @Override
  public DaoSession newSession() {
    // Defaults to a session-scoped identity cache, so one row loaded twice in a session yields the
    // same object.
    return new DaoSession(this.db, IdentityScopeType.Session, daoConfigMap);
  }

  @Override
  public DaoSession newSession(IdentityScopeType type) {
    return new DaoSession(this.db, type, daoConfigMap);
  }

  /**
   * Calls {@link DaoMaster#createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
   */
  public static abstract class OpenHelper extends DatabaseOpenHelper {

    public OpenHelper(Context context, String name) {
      super(context, name, SCHEMA_VERSION);
    }

    public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
      super(context, name, factory, SCHEMA_VERSION);
    }

    @Override
    public void onCreate(Database db) {
      Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
      // Passes false because onCreate runs only on a newly created database, where the table does
      // not exist yet.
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
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
      Log.i("greenDAO",
          "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
      // Drops with ifExists true so a missing table does not fail the upgrade, then recreates it
      // empty.
      dropAllTables(db, true);
      onCreate(db);
    }
  }

}
