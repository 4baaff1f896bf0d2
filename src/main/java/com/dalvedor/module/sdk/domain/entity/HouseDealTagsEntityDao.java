/*
 * Maps HouseDealTagsEntity objects to rows of the HouseDealTags SQLite table through greenDAO's
 * AbstractDao, keyed by the PKHouseDealTag string. createTable and dropTable manage the schema.
 * bindValues writes an entity's fields into a prepared statement, and readKey and the two
 * readEntity methods turn a cursor row back into a key or an entity. They all rely on one column
 * order (PKHouseDealTag, PKHouseDeal, PKHouseTag, HouseType), which appears as Property ordinals,
 * as bind indexes one higher and as cursor offsets, so a schema change must touch each of these
 * places.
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
 * DAO for table "HouseDealTags".
 */
public class HouseDealTagsEntityDao extends AbstractDao<HouseDealTagsEntity, String> {

    public static final String TABLENAME = "HouseDealTags";

    /**
     * Properties of entity HouseDealTagsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only PKHouseDealTag carries the primary-key flag. PKHouseDeal and PKHouseTag are plain
         * text columns, with no foreign-key constraint in the table definition.
         */
        public final static Property PKHouseDealTag = new Property(0, String.class, "PKHouseDealTag", true, "PKHouseDealTag");
        public final static Property PKHouseDeal = new Property(1, String.class, "PKHouseDeal", false, "PKHouseDeal");
        public final static Property PKHouseTag = new Property(2, String.class, "PKHouseTag", false, "PKHouseTag");
        public final static Property HouseType = new Property(3, int.class, "HouseType", false, "HouseType");
    }

    public HouseDealTagsEntityDao(DaoConfig config) {
        super(config);
    }

    public HouseDealTagsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // HouseType is the only value column declared NOT NULL, mirroring the primitive int field,
        // which cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"HouseDealTags\" (" +
                "\"PKHouseDealTag\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKHouseDealTag
                "\"PKHouseDeal\" TEXT," + // 1: PKHouseDeal
                "\"PKHouseTag\" TEXT," + // 2: PKHouseTag
                "\"HouseType\" INTEGER NOT NULL );"); // 3: HouseType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HouseDealTags\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseDealTagsEntity entity) {
        // Cleared because null strings below are skipped rather than bound, and clearing makes
        // those columns NULL instead of keeping a value from an earlier binding.
        stmt.clearBindings();
 
        String PKHouseDealTag = entity.getPKHouseDealTag();
        if (PKHouseDealTag != null) {
            stmt.bindString(1, PKHouseDealTag);
        }
 
        String PKHouseDeal = entity.getPKHouseDeal();
        if (PKHouseDeal != null) {
            stmt.bindString(2, PKHouseDeal);
        }
 
        String PKHouseTag = entity.getPKHouseTag();
        if (PKHouseTag != null) {
            stmt.bindString(3, PKHouseTag);
        }
        // HouseType is always bound, as a long, because an int field cannot be null.
        stmt.bindLong(4, entity.getHouseType());
    }

    /**
     * Raw SQLiteStatement twin of the method above, and both overloads must bind identical
     * indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseDealTagsEntity entity) {
        stmt.clearBindings();
 
        String PKHouseDealTag = entity.getPKHouseDealTag();
        if (PKHouseDealTag != null) {
            stmt.bindString(1, PKHouseDealTag);
        }
 
        String PKHouseDeal = entity.getPKHouseDeal();
        if (PKHouseDeal != null) {
            stmt.bindString(2, PKHouseDeal);
        }
 
        String PKHouseTag = entity.getPKHouseTag();
        if (PKHouseTag != null) {
            stmt.bindString(3, PKHouseTag);
        }
        stmt.bindLong(4, entity.getHouseType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset+0, and gives null if the stored value is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HouseDealTagsEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 2
        // PKHouseDealTag is read from column 2 and HouseType from column 5.
        HouseDealTagsEntity entity = new HouseDealTagsEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKHouseDealTag
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKHouseDeal
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PKHouseTag
            cursor.getInt(offset + 3) // HouseType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HouseDealTagsEntity entity, int offset) {
        // Refreshes an existing instance in place instead of allocating a new one, using the same
        // offsets as above.
        entity.setPKHouseDealTag(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKHouseDeal(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPKHouseTag(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHouseType(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(HouseDealTagsEntity entity, long rowId) {
        // Keeps the entity's own string key and discards rowId, the implicit SQLite row number.
        return entity.getPKHouseDealTag();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(HouseDealTagsEntity entity) {
        if(entity != null) {
            return entity.getPKHouseDealTag();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HouseDealTagsEntity entity) {
        // True only when the string key is set.
        return entity.getPKHouseDealTag() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
