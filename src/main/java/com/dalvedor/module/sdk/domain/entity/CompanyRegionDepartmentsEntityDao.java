/*
 * Maps CompanyRegionDepartmentsEntity objects to and from rows of the CompanyRegionDepartments
 * SQLite table as a greenDAO AbstractDao. Properties fixes each field's ordinal and column name,
 * and createTable and dropTable issue the DDL. Both bindValues overloads write an entity into
 * statement parameters, and both readEntity methods rebuild one from a cursor, all in the same
 * five-column order. The table is declared without a primary key, so the key type is Void and the
 * key methods report no key.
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
 * 片区对应部门表的 DAO.
 */
public class CompanyRegionDepartmentsEntityDao extends AbstractDao<CompanyRegionDepartmentsEntity, Void> {

    /**
     * createTable and dropTable spell this name as a literal instead of reading the constant, so a
     * rename has to change all three places.
     */
    public static final String TABLENAME = "CompanyRegionDepartments";

    /**
     * Properties of entity CompanyRegionDepartmentsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals are 0-based and give the cursor offset in readEntity, while bindValues
         * parameters are 1-based: this field has ordinal 0, is bound at 1 and read at offset + 0.
         * The false argument marks no column as primary key.
         */
        public final static Property PkCompanyRegionDepartment = new Property(0, String.class, "pkCompanyRegionDepartment", false, "PKCompanyRegionDepartment");
        public final static Property PkCompanyRegion = new Property(1, String.class, "pkCompanyRegion", false, "PKCompanyRegion");
        public final static Property PkCompanyDepartment = new Property(2, String.class, "pkCompanyDepartment", false, "PKCompanyDepartment");
        public final static Property PkCompany = new Property(3, String.class, "pkCompany", false, "PKCompany");
        /**
         * The only primitive column: ordinal 4, bound at 5, read at offset + 4.
         */
        public final static Property DeleteStatus = new Property(4, int.class, "deleteStatus", false, "DeleteStatus");
    }


    public CompanyRegionDepartmentsEntityDao(DaoConfig config) {
        super(config);
    }

    public CompanyRegionDepartmentsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The text columns accept NULL, but DeleteStatus is NOT NULL, which matches bindValues
        // always binding it and readEntity reading it with getInt and no null check.
        db.execSQL("CREATE TABLE " + constraint + "\"CompanyRegionDepartments\" (" +
                "\"PKCompanyRegionDepartment\" TEXT," + // 0: pkCompanyRegionDepartment
                "\"PKCompanyRegion\" TEXT," + // 1: pkCompanyRegion
                "\"PKCompanyDepartment\" TEXT," + // 2: pkCompanyDepartment
                "\"PKCompany\" TEXT," + // 3: pkCompany
                "\"DeleteStatus\" INTEGER NOT NULL );"); // 4: deleteStatus
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CompanyRegionDepartments\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyRegionDepartmentsEntity entity) {
        // A null field is skipped below rather than bound, so clearing first keeps a reused
        // statement from carrying the previous entity's value into that parameter; it stays NULL
        // instead.
        stmt.clearBindings();

        String pkCompanyRegionDepartment = entity.getPkCompanyRegionDepartment();
        if (pkCompanyRegionDepartment != null) {
            stmt.bindString(1, pkCompanyRegionDepartment);
        }

        String pkCompanyRegion = entity.getPkCompanyRegion();
        if (pkCompanyRegion != null) {
            stmt.bindString(2, pkCompanyRegion);
        }

        String pkCompanyDepartment = entity.getPkCompanyDepartment();
        if (pkCompanyDepartment != null) {
            stmt.bindString(3, pkCompanyDepartment);
        }

        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(4, pkCompany);
        }
        // deleteStatus is an int, so it is bound on every call; an entity built with the
        // no-argument constructor binds 0.
        stmt.bindLong(5, entity.getDeleteStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyRegionDepartmentsEntity entity) {
        // Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement; a
        // column change must be made in both.
        stmt.clearBindings();

        String pkCompanyRegionDepartment = entity.getPkCompanyRegionDepartment();
        if (pkCompanyRegionDepartment != null) {
            stmt.bindString(1, pkCompanyRegionDepartment);
        }

        String pkCompanyRegion = entity.getPkCompanyRegion();
        if (pkCompanyRegion != null) {
            stmt.bindString(2, pkCompanyRegion);
        }

        String pkCompanyDepartment = entity.getPkCompanyDepartment();
        if (pkCompanyDepartment != null) {
            stmt.bindString(3, pkCompanyDepartment);
        }

        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(4, pkCompany);
        }
        stmt.bindLong(5, entity.getDeleteStatus());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so there is nothing to read from the cursor.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public CompanyRegionDepartmentsEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which is the column order; isNull
        // turns SQL NULL into a Java null for each text field.
        CompanyRegionDepartmentsEntity entity = new CompanyRegionDepartmentsEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkCompanyRegionDepartment
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkCompanyRegion
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkCompanyDepartment
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkCompany
                cursor.getInt(offset + 4) // deleteStatus
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CompanyRegionDepartmentsEntity entity, int offset) {
        // Overwrites every field of an existing entity from the row, setting null wherever the
        // column is NULL.
        entity.setPkCompanyRegionDepartment(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkCompanyRegion(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPkCompanyDepartment(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPkCompany(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeleteStatus(cursor.getInt(offset + 4));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(CompanyRegionDepartmentsEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(CompanyRegionDepartmentsEntity entity) {
        // Together with hasKey returning false, this gives AbstractDao no key with which to
        // address a single row.
        return null;
    }

    @Override
    public boolean hasKey(CompanyRegionDepartmentsEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that entities of this type are updateable.
        return true;
    }

}
