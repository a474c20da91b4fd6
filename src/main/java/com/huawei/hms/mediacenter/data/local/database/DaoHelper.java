/*
 * Wraps a greenDAO DatabaseOpenHelper for one database and defines a generic creation and upgrade
 * callback interface. The lifecycle hooks in MusicDBHelper only write log lines, tagged with the
 * database name captured at construction.
 */
package com.huawei.hms.mediacenter.data.local.database;

import android.database.sqlite.SQLiteDatabase;

import app.logging.LogManager;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;

public final class DaoHelper {
    public static class MusicDBHelper {
        public static final String TAG = "MusicDBHelper";
        public final String dbName;
        public final DatabaseOpenHelper helper;

        /**
         * The name is read once here, and tag() reuses it for every later log line.
         */
        public MusicDBHelper(DatabaseOpenHelper database) {
            this.helper = database;
            this.dbName = database.getDatabaseName();
            LogManager.info(tag(), "MusicDBHelper(" + this.dbName + ") new instance");
        }

        private String tag() {
            // For a database named x, this yields "MusicDBHelper-x".
            return TAG + "-" + this.dbName;
        }

        /**
         * Returns the helper's writable database, and the version argument does not change the
         * result.
         */
        public Database getDatabase(int version) {
            return this.helper.getWritableDb();
        }

        public void onCreate() {
            LogManager.info(tag(), "onCreate");
        }

        public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            LogManager.info(tag(), "onUpgrade oldVersion:" + oldVersion + ",newVersion:" + newVersion);
        }

        public void onUpgrade(Database database, int oldVersion, int newVersion) {
            LogManager.info(tag(), "onUpgrade oldVersion:" + oldVersion + ",newVersion:" + newVersion);
        }

        /**
         * Unlike onUpgrade, this logs only newVersion.
         */
        public void onDowngrade(SQLiteDatabase database, int oldVersion, int newVersion) {
            LogManager.info(tag(), "onDowngrade newVersion:" + newVersion);
        }
    }

    /**
     * Generic over the database handle type D: onUpgraded receives both version numbers, while
     * onCreated receives only the handle.
     */
    public interface DBVerHelper<D> {
        void onCreated(D d);

        void onUpgraded(D d, int oldVersion, int newVersion);
    }
}
