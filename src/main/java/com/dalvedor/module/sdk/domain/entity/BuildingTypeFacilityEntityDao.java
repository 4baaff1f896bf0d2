/*
 * Maps BuildingTypeFacilityEntity objects to rows of the three-column SQLite table
 * "BuildingTypeFacility" through greenDAO's AbstractDao. The column order is shared by Properties,
 * createTable, bindValues and readEntity. Properties and readEntity count from 0, while bindValues
 * counts statement parameters from 1. The table has no primary key, so the key type is Void and
 * the DAO reports no key for any entity. createTable must run before any insert or query against
 * this table.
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
 * DAO for table "BuildingTypeFacility".
*/
public class BuildingTypeFacilityEntityDao extends AbstractDao<BuildingTypeFacilityEntity, Void> {

    /**
     * Table name as stored in SQLite; it must match the quoted name used in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "BuildingTypeFacility";

    /**
     * Properties of entity BuildingTypeFacilityEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is both the cursor column read at offset + 0 and, plus one, the bind parameter
         * 1; the false flag marks the column as not a primary key.
         */
        public final static Property PKBuildingTypeFacility = new Property(0, String.class, "PKBuildingTypeFacility", false, "PKBuildingTypeFacility");
        public final static Property PKBuildingType = new Property(1, String.class, "PKBuildingType", false, "PKBuildingType");
        public final static Property PKFacility = new Property(2, String.class, "PKFacility", false, "PKFacility");
    }


    public BuildingTypeFacilityEntityDao(DaoConfig config) {
        super(config);
    }
    
    public BuildingTypeFacilityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set, calling this on a database that already has the table does nothing
        // instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is TEXT with no NOT NULL constraint, so any of the three fields may be
        // stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BuildingTypeFacility\" (" + //
                "\"PKBuildingTypeFacility\" TEXT," + // 0: PKBuildingTypeFacility
                "\"PKBuildingType\" TEXT," + // 1: PKBuildingType
                "\"PKFacility\" TEXT);"); // 2: PKFacility
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite raise an error
        // from execSQL.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BuildingTypeFacility\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildingTypeFacilityEntity entity) {
        // Statements are reused across entities and null fields are skipped below, so without
        // clearing, a null field would keep the previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        String PKBuildingTypeFacility = entity.getPKBuildingTypeFacility();
        if (PKBuildingTypeFacility != null) {
            // Bind parameters are 1-based, one more than the Property ordinal:
            // PKBuildingTypeFacility has ordinal 0, so it binds to parameter 1.
            stmt.bindString(1, PKBuildingTypeFacility);
        }
 
        String PKBuildingType = entity.getPKBuildingType();
        if (PKBuildingType != null) {
            stmt.bindString(2, PKBuildingType);
        }
 
        String PKFacility = entity.getPKFacility();
        if (PKFacility != null) {
            stmt.bindString(3, PKFacility);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildingTypeFacilityEntity entity) {
        // Same binding as the DatabaseStatement overload but for a raw Android statement; both
        // overloads must keep the same parameter order.
        stmt.clearBindings();
 
        String PKBuildingTypeFacility = entity.getPKBuildingTypeFacility();
        if (PKBuildingTypeFacility != null) {
            stmt.bindString(1, PKBuildingTypeFacility);
        }
 
        String PKBuildingType = entity.getPKBuildingType();
        if (PKBuildingType != null) {
            stmt.bindString(2, PKBuildingType);
        }
 
        String PKFacility = entity.getPKFacility();
        if (PKFacility != null) {
            stmt.bindString(3, PKFacility);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the key is always null.
        return null;
    }    

    @Override
    public BuildingTypeFacilityEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor column where this entity's columns start; with offset 3 the three
        // fields come from columns 3, 4 and 5, and SQL NULL becomes a null field.
        BuildingTypeFacilityEntity entity = new BuildingTypeFacilityEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKBuildingTypeFacility
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKBuildingType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // PKFacility
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BuildingTypeFacilityEntity entity, int offset) {
        // Refills an existing entity in place, using the same column order as the
        // constructor-based readEntity.
        entity.setPKBuildingTypeFacility(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKBuildingType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPKFacility(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /**
     * No row id is copied back into the entity, because it has no key field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(BuildingTypeFacilityEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(BuildingTypeFacilityEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(BuildingTypeFacilityEntity entity) {
        // With no key, the entity is never reported as already having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
