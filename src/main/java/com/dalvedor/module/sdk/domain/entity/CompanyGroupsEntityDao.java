/*
 * Maps CompanyGroupsEntity to the CompanyGroups SQLite table through greenDAO's AbstractDao, keyed
 * by the text column PKCompanyGroup. createTable and dropTable manage the schema. The bindValues
 * overloads copy all eight fields into a statement in column order, and readKey and the readEntity
 * overloads pull the key or a whole entity back from a cursor row. The key is a string set on the
 * entity rather than a SQLite row id, so each key method reads it straight from the entity.
 * Properties ordinals, CREATE TABLE order, bind indexes and cursor offsets share one column order.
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
 * DAO for table "CompanyGroups".
*/
public class CompanyGroupsEntityDao extends AbstractDao<CompanyGroupsEntity, String> {

    public static final String TABLENAME = "CompanyGroups";

    /**
     * Properties of entity CompanyGroupsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument, true, marks this as the primary key, matching PRIMARY KEY in the
         * schema; every other property passes false.
         */
        public final static Property PkCompanyGroup = new Property(0, String.class, "pkCompanyGroup", true, "PKCompanyGroup");
        public final static Property Name = new Property(1, String.class, "Name", false, "Name");
        public final static Property Description = new Property(2, String.class, "Description", false, "Description");
        public final static Property PkCompany = new Property(3, String.class, "pkCompany", false, "PKCompany");
        public final static Property PkCreator = new Property(4, String.class, "pkCreator", false, "PKCreator");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CreateTime");
        public final static Property PkCompanyDepartment = new Property(6, String.class, "pkCompanyDepartment", false, "PKCompanyDepartment");
        /**
         * The only primitive field, and the only column besides the key that is declared NOT NULL.
         */
        public final static Property DeleteStatus = new Property(7, int.class, "deleteStatus", false, "DeleteStatus");
    }


    public CompanyGroupsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CompanyGroupsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, creation does nothing on an existing table instead of raising
        // an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PRIMARY KEY NOT NULL means an insert whose pkCompanyGroup is null fails, and an insert
        // that repeats an existing key is rejected.
        db.execSQL("CREATE TABLE " + constraint + "\"CompanyGroups\" (" + //
                "\"PKCompanyGroup\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkCompanyGroup
                "\"Name\" TEXT," + // 1: Name
                "\"Description\" TEXT," + // 2: Description
                "\"PKCompany\" TEXT," + // 3: pkCompany
                "\"PKCreator\" TEXT," + // 4: pkCreator
                "\"CreateTime\" TEXT," + // 5: createTime
                "\"PKCompanyDepartment\" TEXT," + // 6: pkCompanyDepartment
                "\"DeleteStatus\" INTEGER NOT NULL );"); // 7: deleteStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, dropping a table that is absent raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CompanyGroups\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyGroupsEntity entity) {
        // Clearing first means each skipped null below is bound as NULL; without it, a reused
        // statement would keep the previous entity's strings. A null pkCompanyGroup therefore
        // reaches the NOT NULL key column as NULL, and the insert fails.
        stmt.clearBindings();
 
        String pkCompanyGroup = entity.getPkCompanyGroup();
        if (pkCompanyGroup != null) {
            stmt.bindString(1, pkCompanyGroup);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(3, Description);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(4, pkCompany);
        }
 
        String pkCreator = entity.getPkCreator();
        if (pkCreator != null) {
            stmt.bindString(5, pkCreator);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String pkCompanyDepartment = entity.getPkCompanyDepartment();
        if (pkCompanyDepartment != null) {
            stmt.bindString(7, pkCompanyDepartment);
        }
        // Parameter 8 is column 7, because bind indexes run one above the cursor positions.
        stmt.bindLong(8, entity.getDeleteStatus());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyGroupsEntity entity) {
        // Same bindings as the DatabaseStatement overload, for Android's own statement type; keep
        // the two identical.
        stmt.clearBindings();
 
        String pkCompanyGroup = entity.getPkCompanyGroup();
        if (pkCompanyGroup != null) {
            stmt.bindString(1, pkCompanyGroup);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(2, Name);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(3, Description);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(4, pkCompany);
        }
 
        String pkCreator = entity.getPkCreator();
        if (pkCreator != null) {
            stmt.bindString(5, pkCreator);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
 
        String pkCompanyDepartment = entity.getPkCompanyDepartment();
        if (pkCompanyDepartment != null) {
            stmt.bindString(7, pkCompanyDepartment);
        }
        stmt.bindLong(8, entity.getDeleteStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column 0 of this entity's slice of the row, and a NULL there gives null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CompanyGroupsEntity readEntity(Cursor cursor, int offset) {
        // With offset 0, Name comes from column 1 and deleteStatus from column 7. A NULL text
        // column becomes null, while deleteStatus is read with getInt because the schema forbids
        // NULL there.
        CompanyGroupsEntity entity = new CompanyGroupsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkCompanyGroup
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Name
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Description
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkCompany
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pkCreator
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // pkCompanyDepartment
            cursor.getInt(offset + 7) // deleteStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CompanyGroupsEntity entity, int offset) {
        // Refills the given instance field by field with the same offsets and null handling,
        // including replacing its key.
        entity.setPkCompanyGroup(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPkCompany(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPkCreator(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPkCompanyDepartment(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDeleteStatus(cursor.getInt(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CompanyGroupsEntity entity, long rowId) {
        // The key is the string already set on the entity, so rowId is not used and the entity is
        // left unchanged.
        return entity.getPkCompanyGroup();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CompanyGroupsEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getPkCompanyGroup();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CompanyGroupsEntity entity) {
        // An entity counts as having a key only when pkCompanyGroup is non-null.
        return entity.getPkCompanyGroup() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
