/*
 * Maps RegionsEntity objects to the three-column Regions table through greenDAO's AbstractDao.
 * createTable and dropTable issue the DDL, bindValues writes an entity into a prepared statement,
 * and the readEntity pair rebuilds entities from cursor rows by column position. No column is
 * marked as primary key, so the key type is Void and each key method returns null or false.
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
 * DAO for table "Regions".
*/
public class RegionsEntityDao extends AbstractDao<RegionsEntity, Void> {

    public static final String TABLENAME = "Regions";

    /**
     * Properties of entity RegionsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor offset in readEntity and, plus one, bind index 1 in
         * bindValues. The value false marks the column as not a primary key.
         */
        public final static Property PKRegion = new Property(0, String.class, "PKRegion", false, "PKRegion");
        /**
         * Declared int, so it is stored as INTEGER NOT NULL and always bound.
         */
        public final static Property RegionID = new Property(1, int.class, "RegionID", false, "RegionID");
        public final static Property Region = new Property(2, String.class, "Region", false, "Region");
    }


    public RegionsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public RegionsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order must match the Properties ordinals, because every read and bind is
        // positional. Region is the last column, at ordinal 2.
        db.execSQL("CREATE TABLE " + constraint + "\"Regions\" (" +
                "\"PKRegion\" TEXT," + // 0: PKRegion
                "\"RegionID\" INTEGER NOT NULL ," + // 1: RegionID
                "\"Region\" TEXT);"); // 2: Region
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL throws an SQL error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Regions\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RegionsEntity entity) {
        // Clearing keeps a null PKRegion or Region from inheriting the previous entity's bound
        // value when the statement is reused; the column is written as NULL instead.
        stmt.clearBindings();
 
        String PKRegion = entity.getPKRegion();
        if (PKRegion != null) {
            stmt.bindString(1, PKRegion);
        }
        // RegionID is ordinal 1 and so binds at index 2.
        stmt.bindLong(2, entity.getRegionID());
 
        String Region = entity.getRegion();
        if (Region != null) {
            stmt.bindString(3, Region);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, RegionsEntity entity) {
        // Mirrors the DatabaseStatement form above for the Android SQLiteStatement; both must
        // change together.
        stmt.clearBindings();
 
        String PKRegion = entity.getPKRegion();
        if (PKRegion != null) {
            stmt.bindString(1, PKRegion);
        }
        stmt.bindLong(2, entity.getRegionID());
 
        String Region = entity.getRegion();
        if (Region != null) {
            stmt.bindString(3, Region);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so this always returns null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public RegionsEntity readEntity(Cursor cursor, int offset) {
        // With offset 2, PKRegion is read from column 2, RegionID from 3 and Region from 4. The
        // text columns are checked with isNull, while the NOT NULL int is read directly.
        RegionsEntity entity = new RegionsEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKRegion
            cursor.getInt(offset + 1), // RegionID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // Region
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, RegionsEntity entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructing
        // readEntity.
        entity.setPKRegion(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setRegionID(cursor.getInt(offset + 1));
        entity.setRegion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RegionsEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(RegionsEntity entity) {
        // Always null, because the entity has no mapped key field.
        return null;
    }
    
    @Override
    public boolean hasKey(RegionsEntity entity) {
        // Always false, so no entity is treated as keyed.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
