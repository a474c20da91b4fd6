/*
 * Maps SoundEffectInfo objects to rows of an SQLite table through greenDAO, which calls these
 * overrides whenever it inserts, updates or loads an entity. Every column keeps one fixed position
 * in five places: the CREATE TABLE list, the 1-based bind index in both bindValues overloads, the
 * 0-based cursor offset in both readEntity overloads, and the ordinal in Properties. On insert,
 * bindValues fills a statement, SQLite assigns the row id, and updateKeyAfterInsert writes that id
 * back into the entity. On load, readKey and readEntity walk the cursor columns in the same order
 * that createTable declared them.
 */
package com.huawei.hms.soundeffect.data.local.database;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/**
 * Keyed by the nullable Long id, so an entity whose id is still null counts as not yet stored and
 * gets its key from SQLite on insert.
 */
public class SoundEffectInfoDao extends AbstractDao<SoundEffectInfo, Long> {

    /**
     * Must match the quoted table name written into the createTable and dropTable SQL, because
     * neither method reads this constant.
     */
    public static final String TABLENAME = "SoundEffectInfo";

    /**
     * Builds a DAO from the given DaoConfig alone, with no DaoSession passed to the superclass.
     */
    public SoundEffectInfoDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Also hands the DaoSession to AbstractDao, for use by the superclass.
     */
    public SoundEffectInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Defines the column order that every bind index, cursor offset and Property ordinal in this
     * class depends on. Adding or moving a column means changing all of them at the same position.
     * With ifNotExists true the statement leaves an existing table untouched, so it will not add
     * new columns to a database that already has this table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the primitive-backed columns (type, useTimes, vipLevel and all eq columns) are NOT
        // NULL. Both bindValues overloads always bind those, so inserts through this DAO satisfy
        // the constraint. The String columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SoundEffectInfo\" (" +
                "\"id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"resId\" TEXT," + // 1: resId
                "\"onlineInfo\" TEXT," + // 2: onlineInfo
                "\"type\" INTEGER NOT NULL ," + // 3: type
                "\"name\" TEXT," + // 4: name
                "\"subTitle\" TEXT," + // 5: subTitle
                "\"description\" TEXT," + // 6: description
                "\"useTimes\" INTEGER NOT NULL ," + // 7: useTimes
                "\"vipLevel\" INTEGER NOT NULL ," + // 8: vipLevel
                "\"brandId\" TEXT," + // 9: brandId
                "\"brandName\" TEXT," + // 10: brandName
                "\"bigIconURL\" TEXT," + // 11: bigIconURL
                "\"middleIconURL\" TEXT," + // 12: middleIconURL
                "\"smallIconURL\" TEXT," + // 13: smallIconURL
                "\"brandIconURL\" TEXT," + // 14: brandIconURL
                "\"sign\" TEXT," + // 15: sign
                "\"serviceExInfo\" TEXT," + // 16: serviceExInfo
                "\"createTime\" TEXT," + // 17: createTime
                "\"updateTime\" TEXT," + // 18: updateTime
                "\"eq31\" INTEGER NOT NULL ," + // 19: eq31
                "\"eq62\" INTEGER NOT NULL ," + // 20: eq62
                "\"eq125\" INTEGER NOT NULL ," + // 21: eq125
                "\"eq250\" INTEGER NOT NULL ," + // 22: eq250
                "\"eq500\" INTEGER NOT NULL ," + // 23: eq500
                "\"eq1k\" INTEGER NOT NULL ," + // 24: eq1k
                "\"eq2k\" INTEGER NOT NULL ," + // 25: eq2k
                "\"eq4k\" INTEGER NOT NULL ," + // 26: eq4k
                "\"eq8k\" INTEGER NOT NULL ," + // 27: eq8k
                "\"eq16k\" INTEGER NOT NULL ," + // 28: eq16k
                "\"eqUltraLowStress\" INTEGER NOT NULL ," + // 29: eqUltraLowStress
                "\"eqSuperEnvironmentalSoundEffect\" INTEGER NOT NULL ," + // 30: eqSuperEnvironmentalSoundEffect
                "\"eqSuperChannelBalance\" INTEGER NOT NULL );"); // 31: eqSuperChannelBalance
    }

    /**
     * Passing ifExists true stops SQLite from raising an error when the table is already gone,
     * which lets this be called during a schema reset without checking first.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SoundEffectInfo\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity's fields to a greenDAO DatabaseStatement. The statement parameter at index
     * n+1 holds the table column at position n; for example, brandId is column 9 and is bound at
     * index 10. This layout must stay identical to the SQLiteStatement overload below.
     */
    @Override
    public final void bindValues(DatabaseStatement stmt, SoundEffectInfo entity) {
        // Clearing first makes every parameter NULL, so a null String field that is skipped below
        // is stored as NULL and does not carry over a value bound for the previous entity on a
        // reused statement.
        stmt.clearBindings();
 
        // If the id is null, parameter 1 stays NULL and SQLite picks a new AUTOINCREMENT id on
        // insert. If the id is set, that value is used as the row key.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String resId = entity.getResId();
        if (resId != null) {
            stmt.bindString(2, resId);
        }
 
        String onlineInfo = entity.getOnlineInfo();
        if (onlineInfo != null) {
            stmt.bindString(3, onlineInfo);
        }
        // Primitive int fields cannot be null, so they are bound without a check. This is what
        // satisfies the NOT NULL type column.
        stmt.bindLong(4, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(6, subTitle);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        // useTimes is a long field bound as-is. vipLevel is an int widened by bindLong; both fill
        // NOT NULL columns.
        stmt.bindLong(8, entity.getUseTimes());
        stmt.bindLong(9, entity.getVipLevel());
 
        String brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindString(10, brandId);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(11, brandName);
        }
 
        String bigIconURL = entity.getBigIconURL();
        if (bigIconURL != null) {
            stmt.bindString(12, bigIconURL);
        }
 
        String middleIconURL = entity.getMiddleIconURL();
        if (middleIconURL != null) {
            stmt.bindString(13, middleIconURL);
        }
 
        String smallIconURL = entity.getSmallIconURL();
        if (smallIconURL != null) {
            stmt.bindString(14, smallIconURL);
        }
 
        String brandIconURL = entity.getBrandIconURL();
        if (brandIconURL != null) {
            stmt.bindString(15, brandIconURL);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(16, sign);
        }
 
        String serviceExInfo = entity.getServiceExInfo();
        if (serviceExInfo != null) {
            stmt.bindString(17, serviceExInfo);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(18, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(19, updateTime);
        }
        // The thirteen eq values go to indices 20 through 32, matching columns 19 through 31. Each
        // is an int widened to long by bindLong.
        stmt.bindLong(20, entity.getEq31());
        stmt.bindLong(21, entity.getEq62());
        stmt.bindLong(22, entity.getEq125());
        stmt.bindLong(23, entity.getEq250());
        stmt.bindLong(24, entity.getEq500());
        stmt.bindLong(25, entity.getEq1k());
        stmt.bindLong(26, entity.getEq2k());
        stmt.bindLong(27, entity.getEq4k());
        stmt.bindLong(28, entity.getEq8k());
        stmt.bindLong(29, entity.getEq16k());
        stmt.bindLong(30, entity.getEqUltraLowStress());
        stmt.bindLong(31, entity.getEqSuperEnvironmentalSoundEffect());
        stmt.bindLong(32, entity.getEqSuperChannelBalance());
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but on Android's SQLiteStatement
     * directly. Any column change has to be repeated here at the same index, or rows written
     * through one path will differ from rows written through the other.
     */
    @Override
    public final void bindValues(SQLiteStatement stmt, SoundEffectInfo entity) {
        // Resets every parameter to NULL, for the same reason as in the other overload: a null
        // field left unbound then writes NULL instead of a stale value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String resId = entity.getResId();
        if (resId != null) {
            stmt.bindString(2, resId);
        }
 
        String onlineInfo = entity.getOnlineInfo();
        if (onlineInfo != null) {
            stmt.bindString(3, onlineInfo);
        }
        stmt.bindLong(4, entity.getType());
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(5, name);
        }
 
        String subTitle = entity.getSubTitle();
        if (subTitle != null) {
            stmt.bindString(6, subTitle);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(7, description);
        }
        stmt.bindLong(8, entity.getUseTimes());
        stmt.bindLong(9, entity.getVipLevel());
 
        String brandId = entity.getBrandId();
        if (brandId != null) {
            stmt.bindString(10, brandId);
        }
 
        String brandName = entity.getBrandName();
        if (brandName != null) {
            stmt.bindString(11, brandName);
        }
 
        String bigIconURL = entity.getBigIconURL();
        if (bigIconURL != null) {
            stmt.bindString(12, bigIconURL);
        }
 
        String middleIconURL = entity.getMiddleIconURL();
        if (middleIconURL != null) {
            stmt.bindString(13, middleIconURL);
        }
 
        String smallIconURL = entity.getSmallIconURL();
        if (smallIconURL != null) {
            stmt.bindString(14, smallIconURL);
        }
 
        String brandIconURL = entity.getBrandIconURL();
        if (brandIconURL != null) {
            stmt.bindString(15, brandIconURL);
        }
 
        String sign = entity.getSign();
        if (sign != null) {
            stmt.bindString(16, sign);
        }
 
        String serviceExInfo = entity.getServiceExInfo();
        if (serviceExInfo != null) {
            stmt.bindString(17, serviceExInfo);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(18, createTime);
        }
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(19, updateTime);
        }
        stmt.bindLong(20, entity.getEq31());
        stmt.bindLong(21, entity.getEq62());
        stmt.bindLong(22, entity.getEq125());
        stmt.bindLong(23, entity.getEq250());
        stmt.bindLong(24, entity.getEq500());
        stmt.bindLong(25, entity.getEq1k());
        stmt.bindLong(26, entity.getEq2k());
        stmt.bindLong(27, entity.getEq4k());
        stmt.bindLong(28, entity.getEq8k());
        stmt.bindLong(29, entity.getEq16k());
        stmt.bindLong(30, entity.getEqUltraLowStress());
        stmt.bindLong(31, entity.getEqSuperEnvironmentalSoundEffect());
        stmt.bindLong(32, entity.getEqSuperChannelBalance());
    }

    /**
     * Reads only the primary key from the column at offset. The offset lets this DAO read its
     * columns from a cursor in which they do not start at index 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Returns null when the id column is SQL NULL, so getLong never turns NULL into 0 for a
        // key.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /**
     * Builds a new entity from the 32 cursor columns starting at offset, passing them to the
     * SoundEffectInfo constructor in column order. String and id columns are tested with isNull so
     * they come back as null. Primitive columns are read without that test, which relies on their
     * NOT NULL declaration. For example, with offset 3 the eq1k value comes from cursor column 27.
     */
    @Override    
    public SoundEffectInfo readEntity(Cursor cursor, int offset) {
        // The argument order must match the constructor's parameter order exactly. Most
        // neighbouring parameters share a type, so a swap would still compile and would silently
        // put values in the wrong fields.
        SoundEffectInfo entity = new SoundEffectInfo(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // resId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // onlineInfo
            cursor.getInt(offset + 3), // type
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // name
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // subTitle
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // description
            cursor.getLong(offset + 7), // useTimes
            cursor.getInt(offset + 8), // vipLevel
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // brandId
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // brandName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // bigIconURL
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // middleIconURL
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // smallIconURL
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // brandIconURL
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // sign
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // serviceExInfo
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // createTime
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // updateTime
            cursor.getInt(offset + 19), // eq31
            cursor.getInt(offset + 20), // eq62
            cursor.getInt(offset + 21), // eq125
            cursor.getInt(offset + 22), // eq250
            cursor.getInt(offset + 23), // eq500
            cursor.getInt(offset + 24), // eq1k
            cursor.getInt(offset + 25), // eq2k
            cursor.getInt(offset + 26), // eq4k
            cursor.getInt(offset + 27), // eq8k
            cursor.getInt(offset + 28), // eq16k
            cursor.getInt(offset + 29), // eqUltraLowStress
            cursor.getInt(offset + 30), // eqSuperEnvironmentalSoundEffect
            cursor.getInt(offset + 31) // eqSuperChannelBalance
        );
        return entity;
    }
     
    /**
     * Fills an existing entity in place from the same column layout, overwriting every field,
     * including the id, with the cursor values.
     */
    @Override
    public void readEntity(Cursor cursor, SoundEffectInfo entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setResId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setOnlineInfo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // getInt is used without an isNull check because the type column is NOT NULL.
        entity.setType(cursor.getInt(offset + 3));
        entity.setName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSubTitle(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        // useTimes is read with getLong, unlike the other numeric fields, to match its long
        // property type.
        entity.setUseTimes(cursor.getLong(offset + 7));
        entity.setVipLevel(cursor.getInt(offset + 8));
        entity.setBrandId(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBrandName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setBigIconURL(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setMiddleIconURL(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setSmallIconURL(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setBrandIconURL(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setSign(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setServiceExInfo(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCreateTime(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setUpdateTime(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        // The eq columns are NOT NULL, so each is read directly with getInt and copied into the
        // entity.
        entity.setEq31(cursor.getInt(offset + 19));
        entity.setEq62(cursor.getInt(offset + 20));
        entity.setEq125(cursor.getInt(offset + 21));
        entity.setEq250(cursor.getInt(offset + 22));
        entity.setEq500(cursor.getInt(offset + 23));
        entity.setEq1k(cursor.getInt(offset + 24));
        entity.setEq2k(cursor.getInt(offset + 25));
        entity.setEq4k(cursor.getInt(offset + 26));
        entity.setEq8k(cursor.getInt(offset + 27));
        entity.setEq16k(cursor.getInt(offset + 28));
        entity.setEqUltraLowStress(cursor.getInt(offset + 29));
        entity.setEqSuperEnvironmentalSoundEffect(cursor.getInt(offset + 30));
        entity.setEqSuperChannelBalance(cursor.getInt(offset + 31));
     }
    
    /**
     * Called after an insert with the rowid SQLite assigned. Because id is an INTEGER PRIMARY KEY
     * column, that rowid is the id value. Writing it into the entity is what makes hasKey and
     * getKey return a key for an entity that was inserted with a null id.
     */
    @Override
    public final Long updateKeyAfterInsert(SoundEffectInfo entity, long rowId) {
        // Without this step, the inserted entity would keep a null id and later update or delete
        // calls could not locate its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /**
     * Returns null for a null entity as well as for an entity that has not been given an id yet.
     */
    @Override
    public Long getKey(SoundEffectInfo entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Reports whether the entity already carries an id, by testing getId against null.
     */
    @Override
    public boolean hasKey(SoundEffectInfo entity) {
        return entity.getId() != null;
    }

    /**
     * Returning true tells greenDAO that this entity's rows may be changed in place through update
     * calls.
     */
    @Override
    public final boolean isEntityUpdateable() {
        return true;
    }
    
    /**
 * Properties of entity SoundEffectInfo, mapping each field to its column.
*/
    public static class Properties {
        /**
         * Each Property has an ordinal equal to the column's table position, a Java type, a field
         * name, a primary-key flag, and a column name. Only Id is marked as the primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "id");
        public final static Property ResId = new Property(1, String.class, "resId", false, "resId");
        public final static Property OnlineInfo = new Property(2, String.class, "onlineInfo", false, "onlineInfo");
        /**
         * Declared as int.class, matching the NOT NULL INTEGER column and the getInt read.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "type");
        public final static Property Name = new Property(4, String.class, "name", false, "name");
        public final static Property SubTitle = new Property(5, String.class, "subTitle", false, "subTitle");
        public final static Property Description = new Property(6, String.class, "description", false, "description");
        /**
         * The only long.class property besides the Long id, in line with the getLong read of
         * useTimes.
         */
        public final static Property UseTimes = new Property(7, long.class, "useTimes", false, "useTimes");
        public final static Property VipLevel = new Property(8, int.class, "vipLevel", false, "vipLevel");
        public final static Property BrandId = new Property(9, String.class, "brandId", false, "brandId");
        public final static Property BrandName = new Property(10, String.class, "brandName", false, "brandName");
        public final static Property BigIconURL = new Property(11, String.class, "bigIconURL", false, "bigIconURL");
        public final static Property MiddleIconURL = new Property(12, String.class, "middleIconURL", false, "middleIconURL");
        public final static Property SmallIconURL = new Property(13, String.class, "smallIconURL", false, "smallIconURL");
        public final static Property BrandIconURL = new Property(14, String.class, "brandIconURL", false, "brandIconURL");
        public final static Property Sign = new Property(15, String.class, "sign", false, "sign");
        public final static Property ServiceExInfo = new Property(16, String.class, "serviceExInfo", false, "serviceExInfo");
        public final static Property CreateTime = new Property(17, String.class, "createTime", false, "createTime");
        public final static Property UpdateTime = new Property(18, String.class, "updateTime", false, "updateTime");
        /**
         * The eq properties take ordinals 19 to 31 in the same sequence as the eq columns in
         * createTable.
         */
        public final static Property Eq31 = new Property(19, int.class, "eq31", false, "eq31");
        public final static Property Eq62 = new Property(20, int.class, "eq62", false, "eq62");
        public final static Property Eq125 = new Property(21, int.class, "eq125", false, "eq125");
        public final static Property Eq250 = new Property(22, int.class, "eq250", false, "eq250");
        public final static Property Eq500 = new Property(23, int.class, "eq500", false, "eq500");
        public final static Property Eq1k = new Property(24, int.class, "eq1k", false, "eq1k");
        public final static Property Eq2k = new Property(25, int.class, "eq2k", false, "eq2k");
        public final static Property Eq4k = new Property(26, int.class, "eq4k", false, "eq4k");
        public final static Property Eq8k = new Property(27, int.class, "eq8k", false, "eq8k");
        public final static Property Eq16k = new Property(28, int.class, "eq16k", false, "eq16k");
        public final static Property EqUltraLowStress = new Property(29, int.class, "eqUltraLowStress", false, "eqUltraLowStress");
        public final static Property EqSuperEnvironmentalSoundEffect = new Property(30, int.class, "eqSuperEnvironmentalSoundEffect", false, "eqSuperEnvironmentalSoundEffect");
        /**
         * This ordinal, 31, is the last one. It must stay equal to the highest cursor offset that
         * readEntity reads and to one less than the highest bind index (32).
         */
        public final static Property EqSuperChannelBalance = new Property(31, int.class, "eqSuperChannelBalance", false, "eqSuperChannelBalance");
    }

}
