package com.huawei.hms.mediacenter.data.local.database;

import android.content.Context;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * greenDAO schema entry point of the music database. It registers OnlineSongCachePairDao and
 * PairDao; SCHEMA_VERSION decides whether existing databases get upgraded.
 */
public class DaoMaster extends AbstractDaoMaster {
    public static final int SCHEMA_VERSION = DBVersionCodes.DATABASE_VERSION_121117102;

    public static void createAllTables(Database db, boolean ifNotExists) {
        OnlineSongCachePairDao.createTable(db, ifNotExists);
        PairDao.createTable(db, ifNotExists);
    }

    public static void dropAllTables(Database db, boolean ifExists) {
        OnlineSongCachePairDao.dropTable(db, ifExists);
        PairDao.dropTable(db, ifExists);
    }

    public DaoMaster(Database db) {
        super(db, SCHEMA_VERSION);
        // DaoSession reads each DAO's config from daoConfigMap, so every DAO must be registered.
        registerDaoClass(OnlineSongCachePairDao.class);
        registerDaoClass(PairDao.class);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(this.db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(this.db, type, daoConfigMap);
    }

    /**
     * Creates all tables in {@link #onCreate(Database)}; upgrades are left to subclasses.
     */
    public abstract static class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            super(context, name, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            createAllTables(db, false);
        }
    }
}
