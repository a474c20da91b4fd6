/*
 * Converts OnlineSongCachePair entities to and from rows of one SQLite table for greenDAO.
 * createTable and dropTable manage the table, bindValues turns an entity into statement parameters
 * through the values array, and readEntity fills an entity from a cursor row starting at a given
 * column offset. The id column is SQLite's row id, so updateKeyAfterInsert copies the generated
 * row id back into the entity, and getKey and hasKey read it from there.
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
 * Maps OnlineSongCachePair to its table: 14 columns in constructor order, Long primary key. Schema,
 * bindValues, readEntity and Properties must keep the same column order.
 */
public class OnlineSongCachePairDao extends AbstractDao<OnlineSongCachePair, Long> {
    /**
     * The same name is written out again as a quoted literal in createTable and dropTable, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "OnlineSongCachePair";

    /**
     * Read by DaoConfig through reflection.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key; it maps to the INTEGER PRIMARY KEY
         * AUTOINCREMENT column, so the key and the SQLite row id are one value.
         */
        public static final Property Id = new Property(0, Long.class, "id", true, "id");
        public static final Property PlayListId = new Property(1, String.class, "playListId", false, "playListId");
        public static final Property OnlineID = new Property(2, String.class, "onlineID", false, "onlineID");
        public static final Property Url = new Property(3, String.class, "url", false, "url");
        public static final Property FilePath = new Property(4, String.class, "filePath", false, "filePath");
        public static final Property LastModified = new Property(5, String.class, "lastModified", false, "lastModified");
        public static final Property TotalLen = new Property(6, String.class, "totalLen", false, "totalLen");
        public static final Property Type = new Property(7, String.class, "type", false, "type");
        public static final Property FileType = new Property(8, String.class, "fileType", false, "fileType");
        public static final Property VisitControl = new Property(9, String.class, "visitControl", false, "visitControl");
        /**
         * The only primitive column: int here, INTEGER NOT NULL in the schema, and read back with
         * getInt without a null check.
         */
        public static final Property Quality = new Property(10, int.class, "quality", false, "quality");
        public static final Property EncryptType = new Property(11, String.class, "encryptType", false, "encryptType");
        public static final Property EncryptIv = new Property(12, String.class, "encryptIv", false, "encryptIv");
        public static final Property CopyrightType = new Property(13, String.class, "copyrightType", false, "copyrightType");
    }

    public OnlineSongCachePairDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // DatabaseHelper's upgrade and downgrade paths reach this through createAllTables with
        // true, where the table may already exist; with false an existing table makes the
        // statement fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"OnlineSongCachePair\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"playListId\" TEXT," + // 1: playListId
                "\"onlineID\" TEXT," + // 2: onlineID
                "\"url\" TEXT," + // 3: url
                "\"filePath\" TEXT," + // 4: filePath
                "\"lastModified\" TEXT," + // 5: lastModified
                "\"totalLen\" TEXT," + // 6: totalLen
                "\"type\" TEXT," + // 7: type
                "\"fileType\" TEXT," + // 8: fileType
                "\"visitControl\" TEXT," + // 9: visitControl
                "\"quality\" INTEGER NOT NULL ," + // 10: quality
                "\"encryptType\" TEXT," + // 11: encryptType
                "\"encryptIv\" TEXT," + // 12: encryptIv
                "\"copyrightType\" TEXT);"); // 13: copyrightType
    }

    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there is an SQL error.
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"OnlineSongCachePair\"");
    }

    /**
     * Values of the entity in column order; bind index = ordinal + 1.
     */
    private static Object[] values(OnlineSongCachePair entity) {
        // Element i of this array is bound to parameter i + 1: element 0, the id, goes to
        // parameter 1 and element 10, quality, to parameter 11.
        return new Object[] {entity.getId(), entity.getPlayListId(), entity.getOnlineID(), entity.getUrl(),
            entity.getFilePath(), entity.getLastModified(), entity.getTotalLen(), entity.getType(),
            entity.getFileType(), entity.getVisitControl(), entity.getQuality(), entity.getEncryptType(),
            entity.getEncryptIv(), entity.getCopyrightType()};
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, OnlineSongCachePair entity) {
        // Clearing first matters because a null field binds nothing; its parameter must fall back
        // to NULL instead of keeping a value left from the previous entity on the same statement.
        stmt.clearBindings();
        Object[] values = values(entity);
        for (int i = 0; i < values.length; i++) {
            // id and quality, declared Long and int in Properties, take the Number branch and are
            // bound as longs, so a quality of 3 binds as 3L at parameter 11.
            if (values[i] instanceof String) {
                stmt.bindString(i + 1, (String) values[i]);
            } else if (values[i] != null) {
                stmt.bindLong(i + 1, ((Number) values[i]).longValue());
            }
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, OnlineSongCachePair entity) {
        // Wraps the platform statement so both overloads share the binding loop above.
        bindValues(new StandardDatabaseStatement(stmt), entity);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // A NULL id is read as null, which hasKey then treats as an entity without a key.
        return cursor.isNull(offset) ? null : cursor.getLong(offset);
    }

    /**
     * Shared by the twelve TEXT columns so that an SQL NULL stays null in the entity.
     */
    private static String text(Cursor cursor, int index) {
        return cursor.isNull(index) ? null : cursor.getString(index);
    }

    @Override
    public OnlineSongCachePair readEntity(Cursor cursor, int offset) {
        // Delegates to the three-argument overload so both read paths fill the fields identically.
        OnlineSongCachePair entity = new OnlineSongCachePair();
        readEntity(cursor, entity, offset);
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, OnlineSongCachePair entity, int offset) {
        entity.setId(readKey(cursor, offset));
        entity.setPlayListId(text(cursor, offset + 1));
        entity.setOnlineID(text(cursor, offset + 2));
        entity.setUrl(text(cursor, offset + 3));
        entity.setFilePath(text(cursor, offset + 4));
        entity.setLastModified(text(cursor, offset + 5));
        entity.setTotalLen(text(cursor, offset + 6));
        entity.setType(text(cursor, offset + 7));
        entity.setFileType(text(cursor, offset + 8));
        entity.setVisitControl(text(cursor, offset + 9));
        // Read without isNull, relying on the NOT NULL constraint of the quality column.
        entity.setQuality(cursor.getInt(offset + 10));
        entity.setEncryptType(text(cursor, offset + 11));
        entity.setEncryptIv(text(cursor, offset + 12));
        entity.setCopyrightType(text(cursor, offset + 13));
    }

    @Override
    protected final Long updateKeyAfterInsert(OnlineSongCachePair entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the row id reported after an insert is the id itself,
        // so it is stored on the entity and also returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    @Override
    public Long getKey(OnlineSongCachePair entity) {
        // A null entity yields a null key instead of an exception.
        return entity != null ? entity.getId() : null;
    }

    @Override
    public boolean hasKey(OnlineSongCachePair entity) {
        // True once an id exists, whether the caller set it or updateKeyAfterInsert did after an
        // insert.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
