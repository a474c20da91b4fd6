/*
 * Opens the sound-effect SQLite database through greenDAO and hands out one shared DaoSession for
 * it. The single instance is built when the class is first loaded. Its constructor wraps a private
 * OpenHelper in a DaoHelper.MusicDBHelper, opens the database through that wrapper, and starts a
 * session on it. Each create, upgrade and downgrade callback in OpenHelper first forwards to the
 * MusicDBHelper and then applies this module's own table handling.
 */
package com.huawei.hms.soundeffect.data.local.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.huawei.hms.common.system.Environment;
import com.huawei.hms.common.system.GreenDaoMigrationHelper;
import com.huawei.hms.mediacenter.data.local.database.DaoHelper;
import com.huawei.hms.mediacenter.musicbase.storage.ModuleLifecycle;

import org.greenrobot.greendao.database.Database;
import app.logging.LogManager;

public class SoundEffectDatabaseHelper {
    public static final String TAG = "SoundEffectDatabaseHelper";
    /**
     * Built eagerly in the static initializer, so the first call to getInstance opens the database
     * on whatever thread calls it.
     */
    public static final SoundEffectDatabaseHelper DATABASE_HELPER = new SoundEffectDatabaseHelper();
    public DaoSession mDaoSession;
    public final DaoHelper.MusicDBHelper musicDBHelper;

    public SoundEffectDatabaseHelper() {
        LogManager.info(TAG, "SoundEffectDatabaseHelper(soundeffect.db) new instance");
        OpenHelper helper = new OpenHelper(Environment.getApplicationContext(), "soundeffect.db");
        musicDBHelper = new DaoHelper.MusicDBHelper(helper);
        // The same value, 10300301, is handed to ModuleLifecycle when the database is first
        // created, so the two places must be kept in step.
        Database db = musicDBHelper.getDatabase(10300301);
        DaoMaster master = new DaoMaster(db);
        mDaoSession = master.newSession();
    }

    public static SoundEffectDatabaseHelper getInstance() {
        return DATABASE_HELPER;
    }

    public DaoSession getDaoSession() {
        return mDaoSession;
    }

    private void onDataBaseUpgrade(Database database, int oldVersion, int now) {

        // Only the old version decides whether to migrate; the now argument is ignored. For
        // example, an oldVersion of 10300301 is below 121110001, so SoundEffectInfoDao is
        // migrated. An oldVersion of 121110001 or higher skips the migration.
        if (oldVersion < 121110001) {
            GreenDaoMigrationHelper.migrate(database, SoundEffectInfoDao.class);

        }
    }

    private class OpenHelper extends DaoMaster.OpenHelper {
        private OpenHelper(Context context, String name) {
            super(context, name);
        }

        @Override
        public void onCreate(Database db) {
            musicDBHelper.onCreate();
            // Passes 0 together with the value used when opening the database in the constructor.
            // This happens before greenDAO creates the tables in the super call.
            ModuleLifecycle.getInstance().saveVersion(0, 10300301);
            super.onCreate(db);
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            musicDBHelper.onDowngrade(db, oldVersion, newVersion);
            // Recreate all tables from scratch on downgrade
            DaoMaster.dropAllTables(wrap(db), true);
            // After the drop, the downgraded database holds empty tables with the current schema,
            // so every stored sound effect is lost.
            DaoMaster.createAllTables(wrap(db), true);
        }

        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            musicDBHelper.onUpgrade(db, oldVersion, newVersion);
            super.onUpgrade(db, oldVersion, newVersion);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            musicDBHelper.onUpgrade(db, oldVersion, newVersion);
            super.onUpgrade(db, oldVersion, newVersion);
            // Runs after the delegate and super calls but before table creation, so the migration
            // still sees the old tables. Any table still missing after it is created by the next
            // line, which skips tables that already exist.
            SoundEffectDatabaseHelper.this.onDataBaseUpgrade(db, oldVersion, newVersion);
            DaoMaster.createAllTables(db, true);
        }
    }

}
