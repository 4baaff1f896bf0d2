/*
 * Maps BuildingTypesEntity objects to rows of the SQLite table "BuildingTypes" through greenDAO's
 * AbstractDao. The table has two text columns, two non-null integer columns and a final text
 * column. That column order is shared by Properties, createTable, bindValues and readEntity.
 * Properties and readEntity count from 0, and bind parameters count from 1. No primary key is
 * defined, so the key type is Void and the DAO reports no key for any entity.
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
 * DAO for table "BuildingTypes".
*/
public class BuildingTypesEntityDao extends AbstractDao<BuildingTypesEntity, Void> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "BuildingTypes";

    /**
     * Properties of entity BuildingTypesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property PKBuildingType = new Property(0, String.class, "PKBuildingType", false, "PKBuildingType");
        public final static Property PKBaseBuildingType = new Property(1, String.class, "PKBaseBuildingType", false, "PKBaseBuildingType");
        /**
         * BuildingTypeID is a primitive int, which is why its column is declared NOT NULL and is
         * read without a null check.
         */
        public final static Property BuildingTypeID = new Property(2, int.class, "BuildingTypeID", false, "BuildingTypeID");
        public final static Property DisplayIndex = new Property(3, int.class, "DisplayIndex", false, "DisplayIndex");
        public final static Property Description = new Property(4, String.class, "Description", false, "Description");
    }


    public BuildingTypesEntityDao(DaoConfig config) {
        super(config);
    }
    
    public BuildingTypesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds "IF NOT EXISTS " only when asked, so repeated creation does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The integer columns are NOT NULL because the entity stores them as primitive ints, which
        // cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"BuildingTypes\" (" + //
                "\"PKBuildingType\" TEXT," + // 0: PKBuildingType
                "\"PKBaseBuildingType\" TEXT," + // 1: PKBaseBuildingType
                "\"BuildingTypeID\" INTEGER NOT NULL ," + // 2: BuildingTypeID
                "\"DisplayIndex\" INTEGER NOT NULL ," + // 3: DisplayIndex
                "\"Description\" TEXT);"); // 4: Description
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a missing table makes execSQL raise an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BuildingTypes\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BuildingTypesEntity entity) {
        // The string fields are bound only when non-null, so clearing first makes a null field
        // reach the database as NULL instead of a value left from the previous entity.
        stmt.clearBindings();
 
        String PKBuildingType = entity.getPKBuildingType();
        if (PKBuildingType != null) {
            stmt.bindString(1, PKBuildingType);
        }
 
        String PKBaseBuildingType = entity.getPKBaseBuildingType();
        if (PKBaseBuildingType != null) {
            stmt.bindString(2, PKBaseBuildingType);
        }
        // The int values are always bound and widened to long; for example, BuildingTypeID 7 goes
        // to parameter 3 as 7L.
        stmt.bindLong(3, entity.getBuildingTypeID());
        stmt.bindLong(4, entity.getDisplayIndex());
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(5, Description);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BuildingTypesEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must bind the
        // same values to the same five parameters.
        stmt.clearBindings();
 
        String PKBuildingType = entity.getPKBuildingType();
        if (PKBuildingType != null) {
            stmt.bindString(1, PKBuildingType);
        }
 
        String PKBaseBuildingType = entity.getPKBaseBuildingType();
        if (PKBaseBuildingType != null) {
            stmt.bindString(2, PKBaseBuildingType);
        }
        stmt.bindLong(3, entity.getBuildingTypeID());
        stmt.bindLong(4, entity.getDisplayIndex());
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(5, Description);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is never a key to read.
        return null;
    }    

    @Override
    public BuildingTypesEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + 0 through offset + 4; the integer columns use getInt
        // without a null check because the schema declares them NOT NULL.
        BuildingTypesEntity entity = new BuildingTypesEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKBuildingType
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKBaseBuildingType
            cursor.getInt(offset + 2), // BuildingTypeID
            cursor.getInt(offset + 3), // DisplayIndex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // Description
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BuildingTypesEntity entity, int offset) {
        // Overwrites every field of the given entity from the cursor, in the same column order as
        // the constructor-based readEntity.
        entity.setPKBuildingType(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKBaseBuildingType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBuildingTypeID(cursor.getInt(offset + 2));
        entity.setDisplayIndex(cursor.getInt(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * No row id is stored back into the entity, since it has no key field.
     */
    @Override
    protected final Void updateKeyAfterInsert(BuildingTypesEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(BuildingTypesEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(BuildingTypesEntity entity) {
        // The entity is never reported as keyed.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
