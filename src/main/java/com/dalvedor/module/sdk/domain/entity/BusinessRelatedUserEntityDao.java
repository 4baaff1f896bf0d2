/*
 * Maps BusinessRelatedUserEntity objects to rows of the nine-column SQLite table
 * "BusinessRelatedUserModel" through greenDAO's AbstractDao. Column names are the entity's
 * camelCase field names, not the capitalised JSON names. Properties, createTable, bindValues and
 * readEntity share one column order. Properties and readEntity count from 0, and bind parameters
 * count from 1. The table has no primary key, so the key type is Void and the DAO reports no key
 * for any entity.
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
 * DAO for table "BusinessRelatedUserModel".
*/
public class BusinessRelatedUserEntityDao extends AbstractDao<BusinessRelatedUserEntity, Void> {

    /**
     * The table name differs from the entity's class name, and it must match the quoted name in
     * createTable and dropTable.
     */
    public static final String TABLENAME = "BusinessRelatedUserModel";

    /**
     * Properties of entity BusinessRelatedUserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 means cursor column offset + 0 and bind parameter 1; the last ordinal, 8, maps
         * to typeName and parameter 9.
         */
        public final static Property PkAchievementShareRatioSetting = new Property(0, String.class, "pkAchievementShareRatioSetting", false, "pkAchievementShareRatioSetting");
        public final static Property PkObject = new Property(1, String.class, "pkObject", false, "pkObject");
        /**
         * businessType and houseType are primitive ints, so their columns are NOT NULL and are
         * read without a null check.
         */
        public final static Property BusinessType = new Property(2, int.class, "businessType", false, "businessType");
        public final static Property HouseType = new Property(3, int.class, "houseType", false, "houseType");
        public final static Property PkUser = new Property(4, String.class, "pkUser", false, "pkUser");
        public final static Property Name = new Property(5, String.class, "name", false, "name");
        public final static Property PkCompany = new Property(6, String.class, "pkCompany", false, "pkCompany");
        public final static Property SortValue = new Property(7, String.class, "sortValue", false, "sortValue");
        public final static Property TypeName = new Property(8, String.class, "typeName", false, "typeName");
    }


    public BusinessRelatedUserEntityDao(DaoConfig config) {
        super(config);
    }
    
    public BusinessRelatedUserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds "IF NOT EXISTS " only on request, so re-running creation on an existing table does
        // not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only the two integer columns reject NULL; the seven text columns accept it.
        db.execSQL("CREATE TABLE " + constraint + "\"BusinessRelatedUserModel\" (" + //
                "\"pkAchievementShareRatioSetting\" TEXT," + // 0: pkAchievementShareRatioSetting
                "\"pkObject\" TEXT," + // 1: pkObject
                "\"businessType\" INTEGER NOT NULL ," + // 2: businessType
                "\"houseType\" INTEGER NOT NULL ," + // 3: houseType
                "\"pkUser\" TEXT," + // 4: pkUser
                "\"name\" TEXT," + // 5: name
                "\"pkCompany\" TEXT," + // 6: pkCompany
                "\"sortValue\" TEXT," + // 7: sortValue
                "\"typeName\" TEXT);"); // 8: typeName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, a missing table makes execSQL raise an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BusinessRelatedUserModel\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BusinessRelatedUserEntity entity) {
        // Seven text fields are bound only when non-null, so clearing first ensures a null field
        // is stored as NULL rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        String pkAchievementShareRatioSetting = entity.getPkAchievementShareRatioSetting();
        if (pkAchievementShareRatioSetting != null) {
            stmt.bindString(1, pkAchievementShareRatioSetting);
        }
 
        String pkObject = entity.getPkObject();
        if (pkObject != null) {
            stmt.bindString(2, pkObject);
        }
        // The two int fields are always bound and widened to long; for example, businessType 2
        // goes to parameter 3 as 2L.
        stmt.bindLong(3, entity.getBusinessType());
        stmt.bindLong(4, entity.getHouseType());
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(5, pkUser);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(7, pkCompany);
        }
 
        String sortValue = entity.getSortValue();
        if (sortValue != null) {
            stmt.bindString(8, sortValue);
        }
 
        // typeName is read through its getter because the field is private in the entity.
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(9, typeName);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BusinessRelatedUserEntity entity) {
        // Same nine bindings as the DatabaseStatement overload but on Android's SQLiteStatement;
        // both overloads must stay in the same parameter order.
        stmt.clearBindings();
 
        String pkAchievementShareRatioSetting = entity.getPkAchievementShareRatioSetting();
        if (pkAchievementShareRatioSetting != null) {
            stmt.bindString(1, pkAchievementShareRatioSetting);
        }
 
        String pkObject = entity.getPkObject();
        if (pkObject != null) {
            stmt.bindString(2, pkObject);
        }
        // Parameters 3 and 4 always receive a value, matching their NOT NULL columns.
        stmt.bindLong(3, entity.getBusinessType());
        stmt.bindLong(4, entity.getHouseType());
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(5, pkUser);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(6, name);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(7, pkCompany);
        }
 
        String sortValue = entity.getSortValue();
        if (sortValue != null) {
            stmt.bindString(8, sortValue);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(9, typeName);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so the key read is always null.
        return null;
    }    

    @Override
    public BusinessRelatedUserEntity readEntity(Cursor cursor, int offset) {
        // Uses the nine-argument constructor; with offset 0 the fields come from columns 0 to 8,
        // text columns turn SQL NULL into null, and integer columns are read directly.
        BusinessRelatedUserEntity entity = new BusinessRelatedUserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkAchievementShareRatioSetting
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkObject
            cursor.getInt(offset + 2), // businessType
            cursor.getInt(offset + 3), // houseType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pkUser
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // name
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pkCompany
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // sortValue
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // typeName
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, BusinessRelatedUserEntity entity, int offset) {
        // Overwrites all nine fields of an existing entity in place, in the same column order as
        // the constructor-based overload.
        entity.setPkAchievementShareRatioSetting(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkObject(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusinessType(cursor.getInt(offset + 2));
        entity.setHouseType(cursor.getInt(offset + 3));
        entity.setPkUser(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPkCompany(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSortValue(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setTypeName(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    /**
     * No row id is written back after insert, since the entity has no key field.
     */
    @Override
    protected final Void updateKeyAfterInsert(BusinessRelatedUserEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(BusinessRelatedUserEntity entity) {
        return null;
    }

    /**
     * Always false, consistent with getKey returning null for every entity.
     */
    @Override
    public boolean hasKey(BusinessRelatedUserEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
