/*
 * Each DAO class is migrated on its own. A failure on one is logged, and the loop goes on with the
 * next class. The table is created again through the DAO's static createTable with ifNotExists set
 * to true. restore then fills the new table from the temp copy, matching columns by name.
 */
package com.huawei.hms.common.system;

import android.database.Cursor;
import android.database.SQLException;

import app.logging.LogManager;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.internal.DaoConfig;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Rebuilds greenDAO tables with their current schema while keeping the stored rows: each table is
 * copied to a temp table, dropped, recreated through the DAO's static createTable(Database,
 * boolean), and the columns old and new have in common are copied back. New NOT NULL columns of
 * primitive type get 0; other new columns stay NULL.
 */
public final class GreenDaoMigrationHelper {
    public static final String TAG = "GreenDaoMigrationHelper";

    private static final String TEMP_SUFFIX = "_TEMP";

    private GreenDaoMigrationHelper() {
    }

    @SafeVarargs
    public static void migrate(Database db, Class<? extends AbstractDao<?, ?>>... daoClasses) {
        for (Class<? extends AbstractDao<?, ?>> daoClass : daoClasses) {
            try {
                // DaoConfig supplies the table name and the current column properties of the DAO
                // class.
                DaoConfig config = new DaoConfig(db, daoClass);
                String table = config.tablename;
                String temp = table + TEMP_SUFFIX;
                boolean hasOld = tableExists(db, table);
                // Removes a temp table left behind by an earlier run, so the CREATE below does not
                // fail on an existing name.
                db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
                if (hasOld) {
                    // CREATE ... AS SELECT copies the rows and column names but no keys or
                    // constraints. The temp table lives only for this connection.
                    db.execSQL("CREATE TEMPORARY TABLE " + quote(temp) + " AS SELECT * FROM " + quote(table));
                    db.execSQL("DROP TABLE " + quote(table));
                }
                // A static method, so the receiver is null. The old table was dropped above, so
                // this builds it with the current schema.
                daoClass.getMethod("createTable", Database.class, boolean.class).invoke(null, db, true);
                if (hasOld) {
                    restore(db, config, temp);
                    // Reached only when restore succeeds. If a step throws, the temp table stays
                    // until the next run drops it, or until the connection ends.
                    db.execSQL("DROP TABLE IF EXISTS " + quote(temp));
                }
            } catch (SQLException | NoSuchMethodException | IllegalAccessException
                | InvocationTargetException e) {
                LogManager.error(TAG, "migrate " + daoClass.getSimpleName() + " failed", e);
            }
        }
    }

    private static void restore(Database db, DaoConfig config, String temp) {
        List<String> oldColumns = columns(db, temp);
        List<String> targets = new ArrayList<>();
        List<String> sources = new ArrayList<>();
        for (Property property : config.properties) {
            if (oldColumns.contains(property.columnName)) {
                targets.add(quote(property.columnName));
                sources.add(quote(property.columnName));
            } else if (property.type.isPrimitive()) {
                targets.add(quote(property.columnName));
                sources.add("0");
            }
        }
        // With no shared or primitive columns there is nothing to copy, and the old rows are lost
        // with the temp table.
        if (targets.isEmpty()) {
            return;
        }
        db.execSQL("INSERT INTO " + quote(config.tablename) + " (" + String.join(",", targets) + ") SELECT "
            + String.join(",", sources) + " FROM " + quote(temp));
    }

    private static boolean tableExists(Database db, String table) {
        try (Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table' AND name = ?",
            new String[] {table})) {
            // A null cursor counts as a missing table.
            return cursor != null && cursor.moveToFirst();
        }
    }

    private static List<String> columns(Database db, String table) {
        // LIMIT 0 yields the column names without fetching any row.
        try (Cursor cursor = db.rawQuery("SELECT * FROM " + quote(table) + " LIMIT 0", null)) {
            return cursor == null ? new ArrayList<>() : Arrays.asList(cursor.getColumnNames());
        }
    }

    private static String quote(String name) {
        // Double quotes let table and column names that are SQL keywords be used as identifiers.
        return "\"" + name + "\"";
    }
}
