package com.huawei.hms.common.utils;

import android.database.Cursor;

import com.huawei.hms.common.components.log.Logger;

import unnamed.qw;

public class DBUtils {
    public static final String TAG = "DBUtils";

    public static void execSQL(qw database, String sql) {
        execSQL(database, sql, null);
    }

    /**
     * A null database or blank SQL is logged and ignored. Any exception is logged without its
     * cause and swallowed, so callers cannot tell success from failure.
     */
    public static void execSQL(qw database, String sql, Object[] bindArgs) {
        if (database == null || StringUtils.isBlank(sql)) {
            Logger.error(TAG, "execSQL: invalid.");
            return;
        }
        try {
            // Bind arguments that ArrayUtils judges empty take the single-argument overload.
            if (ArrayUtils.isEmpty(bindArgs)) {
                database.a(sql);
            } else {
                database.a(sql, bindArgs);
            }
        } catch (Exception e) {
            Logger.error(TAG, "execSQL failed");
        }
    }

    /**
     * Returns null for a null database, blank SQL or a thrown exception. Callers must null-check
     * the result and close any cursor they get.
     */
    public static Cursor rawQuery(qw database, String sql) {
        if (database == null || StringUtils.isBlank(sql)) {
            return null;
        }
        try {
            return database.a(sql, null);
        } catch (Exception e) {
            Logger.error(TAG, "rawQuery: ", e);
            return null;
        }
    }
}
