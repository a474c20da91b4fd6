package com.huawei.hms.mediacenter.data.local.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import app.logging.LogManager;

import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.system.GreenDaoMigrationHelper;
import com.huawei.hms.mediacenter.musicbase.storage.ModuleLifecycle;

import org.greenrobot.greendao.database.Database;

/**
 * Opens the music database (online-song cache records and the name-value store) on first use,
 * which needs the application context to be set already. Create and upgrade are passed on to
 * ModuleLifecycle once the session exists.
 */
public final class DatabaseHelper {
    public static final String TAG = "DatabaseHelper";

    public static final String DB_NAME = "music.db";

    public final DaoHelper.MusicDBHelper musicDBHelper;

    public final DaoHelper.DBVerHelper<DaoSession> dbVerHelper = ModuleLifecycle.getInstance();

    public final DaoSession mDaoSession;

    // Set by the open callbacks, which run inside getDatabase before the session exists.
    private boolean isCreated;

    private int upgradedFrom = -1;

    private DatabaseHelper() {
        LogManager.info(TAG, "DatabaseHelper(" + DB_NAME + ") new instance");
        OpenHelper helper = new OpenHelper(Environment.getApplicationContext(), DB_NAME);
        musicDBHelper = new DaoHelper.MusicDBHelper(helper);
        Database db = musicDBHelper.getDatabase(DaoMaster.SCHEMA_VERSION);
        mDaoSession = new DaoMaster(db).newSession();
        if (isCreated) {
            dbVerHelper.onCreated(mDaoSession);
        } else if (upgradedFrom >= 0) {
            dbVerHelper.onUpgraded(mDaoSession, upgradedFrom, DaoMaster.SCHEMA_VERSION);
        }
    }

    public static DatabaseHelper getInstance() {
        return Holder.INSTANCE;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    private static final class Holder {
        private static final DatabaseHelper INSTANCE = new DatabaseHelper();
    }

    private class OpenHelper extends DaoMaster.OpenHelper {
        private OpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onCreate(Database db) {
            musicDBHelper.onCreate();
            ModuleLifecycle.getInstance().saveVersion(0, DaoMaster.SCHEMA_VERSION);
            super.onCreate(db);
            isCreated = true;
        }

        /**
         * Keeps the stored rows: each table is rebuilt with its current schema and the common
         * columns copied back; tables still missing afterwards are created.
         */
        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            musicDBHelper.onUpgrade(db, oldVersion, newVersion);
            ModuleLifecycle.getInstance().saveVersion(oldVersion, newVersion);
            GreenDaoMigrationHelper.migrate(db, OnlineSongCachePairDao.class, PairDao.class);
            DaoMaster.createAllTables(db, true);
            upgradedFrom = oldVersion;
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            musicDBHelper.onDowngrade(db, oldVersion, newVersion);
            GreenDaoMigrationHelper.migrate(wrap(db), OnlineSongCachePairDao.class, PairDao.class);
            DaoMaster.createAllTables(wrap(db), true);
        }
    }
}
