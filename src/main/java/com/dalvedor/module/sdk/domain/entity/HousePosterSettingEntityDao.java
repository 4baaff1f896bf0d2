/*
 * Maps HousePosterSettingEntity objects to rows of the housePosterSetting SQLite table through
 * greenDAO, keyed by a text ID rather than the SQLite row id. The Properties ordinals double as
 * column positions, so createTable, both bindValues overloads and both readEntity methods list the
 * seven columns in one order: the bind index is the ordinal plus one and the cursor index is
 * offset plus ordinal. Writes flow from an entity through bindValues into a prepared statement,
 * and reads flow from a cursor through readKey and readEntity back to objects. Nullable values are
 * left unbound so they store NULL, while the switch flag is always stored as 0 or 1.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "housePosterSetting".
*/
public class HousePosterSettingEntityDao extends AbstractDao<HousePosterSettingEntity, String> {

    public static final String TABLENAME = "housePosterSetting";

    /**
     * Properties of entity HousePosterSettingEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks this as the primary key, and ordinal 0 is the column position
         * readKey reads.
         */
        public final static Property HousePosterSettingID = new Property(0, String.class, "HousePosterSettingID", true, "HOUSE_POSTER_SETTING_ID");
        public final static Property HeaderSign = new Property(1, String.class, "HeaderSign", false, "HEADER_SIGN");
        public final static Property JsonName = new Property(2, String.class, "jsonName", false, "JSON_NAME");
        public final static Property HeaderName = new Property(3, String.class, "HeaderName", false, "HEADER_NAME");
        /**
         * A boxed Float, so a missing length can round-trip as NULL instead of defaulting to zero.
         */
        public final static Property HeaderLength = new Property(4, Float.class, "HeaderLength", false, "HEADER_LENGTH");
        public final static Property HouseTypes = new Property(5, Integer.class, "HouseTypes", false, "HOUSE_TYPES");
        /**
         * The only primitive property, matching the NOT NULL column, so every row carries a value
         * for it.
         */
        public final static Property IsSwitchOn = new Property(6, boolean.class, "IsSwitchOn", false, "IS_SWITCH_ON");
    }

    public HousePosterSettingEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HousePosterSettingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, calling this on an existing schema does nothing instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"housePosterSetting\" (" +
                "\"HOUSE_POSTER_SETTING_ID\" TEXT PRIMARY KEY NOT NULL ," + // 0: HousePosterSettingID
                "\"HEADER_SIGN\" TEXT," + // 1: HeaderSign
                "\"JSON_NAME\" TEXT," + // 2: jsonName
                "\"HEADER_NAME\" TEXT," + // 3: HeaderName
                "\"HEADER_LENGTH\" REAL," + // 4: HeaderLength
                "\"HOUSE_TYPES\" INTEGER," + // 5: HouseTypes
                "\"IS_SWITCH_ON\" INTEGER NOT NULL );"); // 6: IsSwitchOn
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"housePosterSetting\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HousePosterSettingEntity entity) {
        // The statement may be reused across entities. A null field skips its bind, so without
        // this reset that parameter would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        String HousePosterSettingID = entity.getHousePosterSettingID();
        // A null ID leaves parameter 1 unbound, so the insert meets the NOT NULL primary key
        // constraint and SQLite rejects it.
        if (HousePosterSettingID != null) {
            stmt.bindString(1, HousePosterSettingID);
        }
 
        String HeaderSign = entity.getHeaderSign();
        if (HeaderSign != null) {
            stmt.bindString(2, HeaderSign);
        }
 
        String jsonName = entity.getJsonName();
        if (jsonName != null) {
            stmt.bindString(3, jsonName);
        }
 
        String HeaderName = entity.getHeaderName();
        if (HeaderName != null) {
            stmt.bindString(4, HeaderName);
        }
 
        Float HeaderLength = entity.getHeaderLength();
        if (HeaderLength != null) {
            // The Float widens to double for binding, so 2.5f is stored as the REAL 2.5, and
            // readEntity narrows it back with getFloat.
            stmt.bindDouble(5, HeaderLength);
        }
 
        Integer HouseTypes = entity.getHouseTypes();
        if (HouseTypes != null) {
            stmt.bindLong(6, HouseTypes);
        }
        // The boolean is stored as 1 for true and 0 for false, so the column never holds NULL.
        stmt.bindLong(7, entity.getIsSwitchOn() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HousePosterSettingEntity entity) {
        stmt.clearBindings();
 
        String HousePosterSettingID = entity.getHousePosterSettingID();
        if (HousePosterSettingID != null) {
            stmt.bindString(1, HousePosterSettingID);
        }
 
        String HeaderSign = entity.getHeaderSign();
        if (HeaderSign != null) {
            stmt.bindString(2, HeaderSign);
        }
 
        String jsonName = entity.getJsonName();
        if (jsonName != null) {
            stmt.bindString(3, jsonName);
        }
 
        String HeaderName = entity.getHeaderName();
        if (HeaderName != null) {
            stmt.bindString(4, HeaderName);
        }
 
        Float HeaderLength = entity.getHeaderLength();
        if (HeaderLength != null) {
            stmt.bindDouble(5, HeaderLength);
        }
 
        Integer HouseTypes = entity.getHouseTypes();
        if (HouseTypes != null) {
            stmt.bindLong(6, HouseTypes);
        }
        stmt.bindLong(7, entity.getIsSwitchOn() ? 1L: 0L);
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HousePosterSettingEntity readEntity(Cursor cursor, int offset) {
        // The offset lets the columns start partway along a cursor row. At offset 3, for example,
        // the ID comes from column 3 and the switch flag from column 9.
        HousePosterSettingEntity entity = new HousePosterSettingEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // HousePosterSettingID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // HeaderSign
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // jsonName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // HeaderName
            cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4), // HeaderLength
            cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5), // HouseTypes
            cursor.getShort(offset + 6) != 0 // IsSwitchOn
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HousePosterSettingEntity entity, int offset) {
        // Refresh variant that overwrites every field of an existing entity in place, so a NULL
        // column sets the field to null rather than keeping its old value.
        entity.setHousePosterSettingID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setHeaderSign(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setJsonName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHeaderName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHeaderLength(cursor.isNull(offset + 4) ? null : cursor.getFloat(offset + 4));
        entity.setHouseTypes(cursor.isNull(offset + 5) ? null : cursor.getInt(offset + 5));
        // The column only holds 0 or 1, and any nonzero value reads as true.
        entity.setIsSwitchOn(cursor.getShort(offset + 6) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(HousePosterSettingEntity entity, long rowId) {
        // The key is a text value supplied by the entity, not the SQLite row id, so rowId is
        // ignored and the entity's own ID is returned unchanged.
        return entity.getHousePosterSettingID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(HousePosterSettingEntity entity) {
        if(entity != null) {
            return entity.getHousePosterSettingID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HousePosterSettingEntity entity) {
        // Unlike getKey, this reads the entity without a null check, so it needs a non-null
        // argument.
        return entity.getHousePosterSettingID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO update and refresh loaded entities of this type.
        return true;
    }

}
