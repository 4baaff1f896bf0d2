/*
 * Maps BusinessTrackingEntity to the SQLite table BusinessTracking through greenDAO's AbstractDao,
 * keyed by the entity's String primary key. createTable and dropTable issue the DDL. The
 * Properties list, the CREATE TABLE column order, the bind indexes and the cursor offsets all
 * follow one ordering: property ordinal n is bind parameter n + 1 and cursor column offset + n.
 * Writing goes through bindValues, and reading goes through readEntity or readKey. The key comes
 * from the entity, not from SQLite's row id, so an entity without PKBusinessTracking leaves that
 * parameter NULL and fails the NOT NULL key column.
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
 * The second type argument, String, is the key type and matches the TEXT primary key column.
 */
public class BusinessTrackingEntityDao extends AbstractDao<BusinessTrackingEntity, String> {

    /**
     * Same table name that the DDL below quotes.
     */
    public static final String TABLENAME = "BusinessTracking";

    /**
     * Properties of entity BusinessTrackingEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the primary-key flag set; it is the only key property, and its position
         * is why readKey reads offset + 0.
         */
        public final static Property PKBusinessTracking = new Property(0, String.class, "PKBusinessTracking", true, "PKBusinessTracking");
        /**
         * int properties map to INTEGER NOT NULL columns and the non-key String ones to nullable
         * TEXT, with ordinals running 0 to 11 without gaps.
         */
        public final static Property TrackingType = new Property(1, int.class, "TrackingType", false, "TrackingType");
        public final static Property Description = new Property(2, String.class, "Description", false, "Description");
        public final static Property Lifecycle = new Property(3, int.class, "Lifecycle", false, "Lifecycle");
        public final static Property PKOperator = new Property(4, String.class, "PKOperator", false, "PKOperator");
        public final static Property OperateTime = new Property(5, String.class, "OperateTime", false, "OperateTime");
        public final static Property DeleteStatus = new Property(6, int.class, "DeleteStatus", false, "DeleteStatus");
        public final static Property TopStatus = new Property(7, int.class, "TopStatus", false, "TopStatus");
        public final static Property HouseType = new Property(8, int.class, "HouseType", false, "HouseType");
        public final static Property PKObject = new Property(9, String.class, "PKObject", false, "PKObject");
        public final static Property BusinessType = new Property(10, int.class, "BusinessType", false, "BusinessType");
        /**
         * Last ordinal, 11. A new column must take ordinal 12 and be added at the same position in
         * createTable, in both bindValues methods and in both readEntity methods.
         */
        public final static Property DalvedorRowVersion = new Property(11, String.class, "DalvedorRowVersion", false, "DalvedorRowVersion");
    }

    public BusinessTrackingEntityDao(DaoConfig config) {
        super(config);
    }

    public BusinessTrackingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is false the prefix is empty, so a plain CREATE TABLE fails if the
        // table already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must match the Properties ordinals. Only the String key is TEXT NOT
        // NULL, every int column is INTEGER NOT NULL, and the other strings allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"BusinessTracking\" (" + //
                "\"PKBusinessTracking\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKBusinessTracking
                "\"TrackingType\" INTEGER NOT NULL ," + // 1: TrackingType
                "\"Description\" TEXT," + // 2: Description
                "\"Lifecycle\" INTEGER NOT NULL ," + // 3: Lifecycle
                "\"PKOperator\" TEXT," + // 4: PKOperator
                "\"OperateTime\" TEXT," + // 5: OperateTime
                "\"DeleteStatus\" INTEGER NOT NULL ," + // 6: DeleteStatus
                "\"TopStatus\" INTEGER NOT NULL ," + // 7: TopStatus
                "\"HouseType\" INTEGER NOT NULL ," + // 8: HouseType
                "\"PKObject\" TEXT," + // 9: PKObject
                "\"BusinessType\" INTEGER NOT NULL ," + // 10: BusinessType
                "\"DalvedorRowVersion\" TEXT);"); // 11: DalvedorRowVersion
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BusinessTracking\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BusinessTrackingEntity entity) {
        // A null string below is simply not bound. Clearing first makes such an unbound parameter
        // NULL instead of a value left over from an earlier use of the statement.
        stmt.clearBindings();
 
        // The bind index is ordinal + 1 because SQLite parameters start at 1.
        String PKBusinessTracking = entity.getPKBusinessTracking();
        if (PKBusinessTracking != null) {
            stmt.bindString(1, PKBusinessTracking);
        }
        // int fields are always bound, since a primitive cannot be null.
        stmt.bindLong(2, entity.getTrackingType());
 
        // The raw Description is stored, not the formatted display text.
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(3, Description);
        }
        stmt.bindLong(4, entity.getLifecycle());
 
        String PKOperator = entity.getPKOperator();
        if (PKOperator != null) {
            stmt.bindString(5, PKOperator);
        }
 
        String OperateTime = entity.getOperateTime();
        if (OperateTime != null) {
            stmt.bindString(6, OperateTime);
        }
        stmt.bindLong(7, entity.getDeleteStatus());
        stmt.bindLong(8, entity.getTopStatus());
        stmt.bindLong(9, entity.getHouseType());
 
        String PKObject = entity.getPKObject();
        if (PKObject != null) {
            stmt.bindString(10, PKObject);
        }
        stmt.bindLong(11, entity.getBusinessType());
 
        String DalvedorRowVersion = entity.getDalvedorRowVersion();
        if (DalvedorRowVersion != null) {
            stmt.bindString(12, DalvedorRowVersion);
        }
    }

    /**
     * Same bindings against Android's SQLiteStatement; the two overloads must bind the same values
     * at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BusinessTrackingEntity entity) {
        stmt.clearBindings();
 
        String PKBusinessTracking = entity.getPKBusinessTracking();
        if (PKBusinessTracking != null) {
            stmt.bindString(1, PKBusinessTracking);
        }
        stmt.bindLong(2, entity.getTrackingType());
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(3, Description);
        }
        stmt.bindLong(4, entity.getLifecycle());
 
        String PKOperator = entity.getPKOperator();
        if (PKOperator != null) {
            stmt.bindString(5, PKOperator);
        }
 
        String OperateTime = entity.getOperateTime();
        if (OperateTime != null) {
            stmt.bindString(6, OperateTime);
        }
        stmt.bindLong(7, entity.getDeleteStatus());
        stmt.bindLong(8, entity.getTopStatus());
        stmt.bindLong(9, entity.getHouseType());
 
        String PKObject = entity.getPKObject();
        if (PKObject != null) {
            stmt.bindString(10, PKObject);
        }
        stmt.bindLong(11, entity.getBusinessType());
 
        String DalvedorRowVersion = entity.getDalvedorRowVersion();
        if (DalvedorRowVersion != null) {
            stmt.bindString(12, DalvedorRowVersion);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column sits at offset + 0; the offset lets the entity be read from a cursor
        // whose columns start further in.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public BusinessTrackingEntity readEntity(Cursor cursor, int offset) {
        // Uses the twelve-argument constructor, whose parameter order matches these cursor
        // positions. String columns are checked with isNull, while int columns are read directly.
        BusinessTrackingEntity entity = new BusinessTrackingEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKBusinessTracking
            cursor.getInt(offset + 1), // TrackingType
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Description
            cursor.getInt(offset + 3), // Lifecycle
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PKOperator
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // OperateTime
            cursor.getInt(offset + 6), // DeleteStatus
            cursor.getInt(offset + 7), // TopStatus
            cursor.getInt(offset + 8), // HouseType
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // PKObject
            cursor.getInt(offset + 10), // BusinessType
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // DalvedorRowVersion
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BusinessTrackingEntity entity, int offset) {
        // Refills an existing instance through setters in the same order. stopNow is left
        // untouched, and needRecord and callId are recomputed by their getters.
        entity.setPKBusinessTracking(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTrackingType(cursor.getInt(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLifecycle(cursor.getInt(offset + 3));
        entity.setPKOperator(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setOperateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeleteStatus(cursor.getInt(offset + 6));
        entity.setTopStatus(cursor.getInt(offset + 7));
        entity.setHouseType(cursor.getInt(offset + 8));
        entity.setPKObject(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setBusinessType(cursor.getInt(offset + 10));
        entity.setDalvedorRowVersion(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(BusinessTrackingEntity entity, long rowId) {
        // The row id is ignored because the key is the caller-supplied string, which the insert
        // does not change.
        return entity.getPKBusinessTracking();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(BusinessTrackingEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getPKBusinessTracking();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BusinessTrackingEntity entity) {
        return entity.getPKBusinessTracking() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update loaded instances in place, which goes through the setter-based
        // readEntity.
        return true;
    }
    
}
