/*
 * Maps CompanyDepartmentsEntity objects to rows of the CompanyDepartments table for greenDAO's
 * AbstractDao, using the text column PKCompanyDepartment as the primary key. bindValues writes the
 * six fields at positions 1 to 6 for inserts and updates. readEntity builds or refills entities
 * from cursor columns at offset + 0 to offset + 5. Each key hook reads the entity's
 * pkCompanyDepartment. Properties, createTable, bindValues and readEntity must keep the same
 * column order.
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
 * DAO for table "CompanyDepartments".
 */
public class CompanyDepartmentsEntityDao extends AbstractDao<CompanyDepartmentsEntity, String> {

    public static final String TABLENAME = "CompanyDepartments";

    /**
     * Properties of entity CompanyDepartmentsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The only property flagged as primary key (fourth argument true); each property name is
         * camel case with a lowercase pk while the column name uses an uppercase PK, so raw SQL
         * must use the column names.
         */
        public final static Property PkCompanyDepartment = new Property(0, String.class, "pkCompanyDepartment", true, "PKCompanyDepartment");
        public final static Property PkDepartmentManager = new Property(1, String.class, "pkDepartmentManager", false, "PKDepartmentManager");
        public final static Property PkCompany = new Property(2, String.class, "pkCompany", false, "PKCompany");
        public final static Property DepartmentName = new Property(3, String.class, "departmentName", false, "DepartmentName");
        public final static Property Address = new Property(4, String.class, "address", false, "Address");
        public final static Property DeleteStatus = new Property(5, int.class, "deleteStatus", false, "DeleteStatus");
    }


    public CompanyDepartmentsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CompanyDepartmentsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PRIMARY KEY NOT NULL makes SQLite reject a row whose key was left NULL by bindValues;
        // the other text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CompanyDepartments\" (" + //
                "\"PKCompanyDepartment\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkCompanyDepartment
                "\"PKDepartmentManager\" TEXT," + // 1: pkDepartmentManager
                "\"PKCompany\" TEXT," + // 2: pkCompany
                "\"DepartmentName\" TEXT," + // 3: departmentName
                "\"Address\" TEXT," + // 4: address
                "\"DeleteStatus\" INTEGER NOT NULL );"); // 5: deleteStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CompanyDepartments\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyDepartmentsEntity entity) {
        // Resets every parameter to NULL so that a skipped null field does not keep a value from
        // an earlier entity on a reused statement.
        stmt.clearBindings();
 
        // A null key is left as NULL here, and the NOT NULL constraint then rejects the insert.
        String pkCompanyDepartment = entity.getPkCompanyDepartment();
        if (pkCompanyDepartment != null) {
            stmt.bindString(1, pkCompanyDepartment);
        }
 
        String pkDepartmentManager = entity.getPkDepartmentManager();
        if (pkDepartmentManager != null) {
            stmt.bindString(2, pkDepartmentManager);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(3, pkCompany);
        }
 
        String DepartmentName = entity.getDepartmentName();
        if (DepartmentName != null) {
            stmt.bindString(4, DepartmentName);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(5, Address);
        }
        // deleteStatus is an int and is always bound; ordinal 5 goes to index 6 because parameters
        // count from 1.
        stmt.bindLong(6, entity.getDeleteStatus());
    }

    /**
     * Same binding as the DatabaseStatement overload, for Android's SQLiteStatement; both must
     * bind identically.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyDepartmentsEntity entity) {
        stmt.clearBindings();
 
        String pkCompanyDepartment = entity.getPkCompanyDepartment();
        if (pkCompanyDepartment != null) {
            stmt.bindString(1, pkCompanyDepartment);
        }
 
        String pkDepartmentManager = entity.getPkDepartmentManager();
        if (pkDepartmentManager != null) {
            stmt.bindString(2, pkDepartmentManager);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(3, pkCompany);
        }
 
        String DepartmentName = entity.getDepartmentName();
        if (DepartmentName != null) {
            stmt.bindString(4, DepartmentName);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(5, Address);
        }
        stmt.bindLong(6, entity.getDeleteStatus());
    }

    /**
     * The key is the first of this table's columns, read as text; a NULL there gives null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /**
     * Passes the six columns in constructor order; with offset 0, column 3 fills departmentName
     * and column 5 fills deleteStatus, which is read without a null check because its column is
     * NOT NULL.
     */
    @Override
    public CompanyDepartmentsEntity readEntity(Cursor cursor, int offset) {
        CompanyDepartmentsEntity entity = new CompanyDepartmentsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkCompanyDepartment
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkDepartmentManager
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkCompany
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // departmentName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // address
            cursor.getInt(offset + 5) // deleteStatus
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same offsets as the
     * constructing overload.
     */
    @Override
    public void readEntity(Cursor cursor, CompanyDepartmentsEntity entity, int offset) {
        entity.setPkCompanyDepartment(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkDepartmentManager(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPkCompany(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDepartmentName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAddress(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeleteStatus(cursor.getInt(offset + 5));
     }
    
    /**
     * The key is the entity's own text value, not the SQLite row id, so rowId is ignored and the
     * existing key is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(CompanyDepartmentsEntity entity, long rowId) {
        return entity.getPkCompanyDepartment();
    }
    
    /**
     * A null entity gives a null key instead of an exception.
     */
    @Override
    public String getKey(CompanyDepartmentsEntity entity) {
        if(entity != null) {
            return entity.getPkCompanyDepartment();
        } else {
            return null;
        }
    }

    /**
     * True only once pkCompanyDepartment has been set.
     */
    @Override
    public boolean hasKey(CompanyDepartmentsEntity entity) {
        return entity.getPkCompanyDepartment() != null;
    }

    /**
     * Allows existing entity objects to be refilled from a cursor through the in-place readEntity
     * overload.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
