/*
 * Converts Pair entries to and from a two-column table keyed by the name text. bindValues puts
 * name in parameter 1 and value in parameter 2, readEntity reads them back from a cursor offset,
 * and every key method uses the name, so the SQLite row id never serves as the key.
 */
package com.huawei.hms.mediacenter.data.local.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.database.StandardDatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Maps Pair to the Pair table: name TEXT primary key, value TEXT.
 */
public class PairDao extends AbstractDao<Pair, String> {
    /**
     * Repeated as a quoted literal in createTable and dropTable, which must change together with
     * it.
     */
    public static final String TABLENAME = "Pair";

    /**
     * Read by DaoConfig through reflection.
     */
    public static class Properties {
        public static final Property Name = new Property(0, String.class, "name", true, "name");
        public static final Property Value = new Property(1, String.class, "value", false, "value");
    }

    public PairDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // name is TEXT PRIMARY KEY NOT NULL, so each name appears at most once and a Pair whose
        // name is null, leaving parameter 1 unbound, is refused by the database.
        db.execSQL("CREATE TABLE " + constraint + "\"Pair\" (" +
                "\"name\" TEXT PRIMARY KEY NOT NULL ," + // 0: name
                "\"value\" TEXT);"); // 1: value
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Pair\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Pair entity) {
        // Without clearing, a null value would leave parameter 2 holding the previous pair's value
        // on a reused statement.
        stmt.clearBindings();
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(1, name);
        }
        String value = entity.getValue();
        if (value != null) {
            stmt.bindString(2, value);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Pair entity) {
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset) ? null : cursor.getString(offset);
    }

    @Override
    public Pair readEntity(Cursor cursor, int offset) {
        // value is the column right after the key, at offset + 1, and an SQL NULL there stays
        // null.
        return new Pair(readKey(cursor, offset), cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    @Override
    public void readEntity(Cursor cursor, Pair entity, int offset) {
        entity.setName(readKey(cursor, offset));
        entity.setValue(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
    }

    /**
     * The key is the name, not the row id.
     */
    @Override
    protected final String updateKeyAfterInsert(Pair entity, long rowId) {
        // rowId is ignored because the key is text; the name already on the entity is returned as
        // the key.
        return entity.getName();
    }

    @Override
    public String getKey(Pair entity) {
        return entity != null ? entity.getName() : null;
    }

    @Override
    public boolean hasKey(Pair entity) {
        // A Pair counts as keyed only when its name is set.
        return entity.getName() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
