/*
 * Runs SQL statements and queries on a greenDAO Database. Bad input and thrown exceptions become a
 * logged error or a null result, so callers need no try/catch of their own.
 */
package com.huawei.hms.common.utils;

import android.database.Cursor;

import app.logging.LogManager;

import org.greenrobot.greendao.database.Database;

public class DBUtils {
    public static final String TAG = "DBUtils";

    /**
     * Same as passing null bind arguments, which takes the plain single-argument execSQL branch.
     */
    public static void execSQL(Database database, String sql) {
        execSQL(database, sql, null);
    }

    public static void execSQL(Database database, String sql, Object[] bindArgs) {
        if (database == null || StringUtils.isBlank(sql)) {
            LogManager.error(TAG, "execSQL: invalid.");
            return;
        }
        try {
            if (ArrayUtils.isEmpty(bindArgs)) {
                database.execSQL(sql);
            } else {
                database.execSQL(sql, bindArgs);
            }
        } catch (Exception e) {
            LogManager.error(TAG, "execSQL failed");
        }
    }

    public static Cursor rawQuery(Database database, String sql) {
        if (database == null || StringUtils.isBlank(sql)) {
            // A missing database or blank SQL gives null without a log line. A non-null Cursor
            // comes back open, and the caller must close it.
            return null;
        }
        try {
            return database.rawQuery(sql, null);
        } catch (Exception e) {
            LogManager.error(TAG, "rawQuery: ", e);
            return null;
        }
    }
}
