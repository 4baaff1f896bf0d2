/*
 * Maps HouseDemandIntentionHousesEntity objects to the HouseDemandIntentionHouses SQLite table
 * through greenDAO's AbstractDao, with the key type Void because the table declares no primary
 * key. createTable and dropTable manage the schema. bindValues writes the four text fields in
 * column order, and readEntity reads them back at the same offsets. The key methods readKey,
 * getKey and updateKeyAfterInsert all return null and hasKey returns false, so greenDAO is handed
 * no key for any entity of this type.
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
 * DAO for table "HouseDemandIntentionHouses".
 */
public class HouseDemandIntentionHousesEntityDao extends AbstractDao<HouseDemandIntentionHousesEntity, Void> {

    public static final String TABLENAME = "HouseDemandIntentionHouses";

    /**
     * Properties of entity HouseDemandIntentionHousesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Every Property has its primary-key flag set to false, matching a table with no PRIMARY
         * KEY column.
         */
        public final static Property PkHouseDemandIntentionHouse = new Property(0, String.class, "pkHouseDemandIntentionHouse", false, "pkHouseDemandIntentionHouse");
        public final static Property PkHouseDeal = new Property(1, String.class, "pkHouseDeal", false, "pkHouseDeal");
        public final static Property PkCompanyDemand = new Property(2, String.class, "pkCompanyDemand", false, "pkCompanyDemand");
        public final static Property CreateTime = new Property(3, String.class, "createTime", false, "createTime");
    }

    public HouseDemandIntentionHousesEntityDao(DaoConfig config) {
        super(config);
    }

    public HouseDemandIntentionHousesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Each column is plain TEXT with no NOT NULL or PRIMARY KEY, so SQLite accepts duplicate
        // rows and all-NULL rows. Rows differ only by SQLite's implicit rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"HouseDemandIntentionHouses\" (" +
                "\"pkHouseDemandIntentionHouse\" TEXT," + // 0: pkHouseDemandIntentionHouse
                "\"pkHouseDeal\" TEXT," + // 1: pkHouseDeal
                "\"pkCompanyDemand\" TEXT," + // 2: pkCompanyDemand
                "\"createTime\" TEXT);"); // 3: createTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HouseDemandIntentionHouses\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseDemandIntentionHousesEntity entity) {
        // Cleared first since each null field below is skipped, which leaves that column NULL
        // rather than holding a value from an earlier binding.
        stmt.clearBindings();
 
        String pkHouseDemandIntentionHouse = entity.getPkHouseDemandIntentionHouse();
        if (pkHouseDemandIntentionHouse != null) {
            stmt.bindString(1, pkHouseDemandIntentionHouse);
        }
 
        String pkHouseDeal = entity.getPkHouseDeal();
        if (pkHouseDeal != null) {
            stmt.bindString(2, pkHouseDeal);
        }
 
        String pkCompanyDemand = entity.getPkCompanyDemand();
        if (pkCompanyDemand != null) {
            stmt.bindString(3, pkCompanyDemand);
        }
 
        // Unlike the other DAOs this table has no primitive column, so every one of the four binds
        // sits behind a null check.
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseDemandIntentionHousesEntity entity) {
        // Same four bindings for the raw SQLiteStatement type, and the indexes must stay in step
        // with the overload above.
        stmt.clearBindings();
 
        String pkHouseDemandIntentionHouse = entity.getPkHouseDemandIntentionHouse();
        if (pkHouseDemandIntentionHouse != null) {
            stmt.bindString(1, pkHouseDemandIntentionHouse);
        }
 
        String pkHouseDeal = entity.getPkHouseDeal();
        if (pkHouseDeal != null) {
            stmt.bindString(2, pkHouseDeal);
        }
 
        String pkCompanyDemand = entity.getPkCompanyDemand();
        if (pkCompanyDemand != null) {
            stmt.bindString(3, pkCompanyDemand);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so this returns null without reading the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HouseDemandIntentionHousesEntity readEntity(Cursor cursor, int offset) {
        // All four columns are null-checked, so a row of NULLs yields an entity whose fields are
        // all null. With offset 3 the fields come from columns 3 to 6.
        HouseDemandIntentionHousesEntity entity = new HouseDemandIntentionHousesEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkHouseDemandIntentionHouse
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkHouseDeal
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkCompanyDemand
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // createTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HouseDemandIntentionHousesEntity entity, int offset) {
        // Refreshes an existing instance in place with the same offsets as above.
        entity.setPkHouseDemandIntentionHouse(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkHouseDeal(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPkCompanyDemand(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(HouseDemandIntentionHousesEntity entity, long rowId) {
        // The rowId SQLite assigns on insert is discarded, so the entity does not carry it
        // afterwards.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HouseDemandIntentionHousesEntity entity) {
        // Returns null for every entity, including a null one.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HouseDemandIntentionHousesEntity entity) {
        // Reports no key for any entity.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the type as updateable for greenDAO, even though getKey never yields a key.
        return true;
    }
    
}
