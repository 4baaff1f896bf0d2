/*
 * Maps CompanyUsersEntity objects to rows of the CompanyUsers table through greenDAO's
 * AbstractDao, with Void as the key type because the table has no primary key. Four places follow
 * the same six columns in the same order: the Properties ordinals, the createTable column order,
 * the bind indexes (ordinal plus one) and the cursor offsets in readEntity. They must change
 * together. readKey, getKey and updateKeyAfterInsert all return null, and hasKey returns false.
 * Rows are therefore told apart only by column values queried through Properties, not by a key.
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
 * DAO for table "CompanyUsers".
*/
public class CompanyUsersEntityDao extends AbstractDao<CompanyUsersEntity, Void> {

    /**
     * Matches the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "CompanyUsers";

    /**
     * Properties of entity CompanyUsersEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No property is flagged as a primary key (the fourth argument is false throughout), which
         * is why this DAO's key type is Void.
         */
        public final static Property PkCompanyUser = new Property(0, String.class, "pkCompanyUser", false, "PKCompanyUser");
        public final static Property PkUser = new Property(1, String.class, "pkUser", false, "PKUser");
        public final static Property PkCompanyDepartment = new Property(2, String.class, "pkCompanyDepartment", false, "PKCompanyDepartment");
        public final static Property PkCompany = new Property(3, String.class, "pkCompany", false, "PKCompany");
        public final static Property StartTime = new Property(4, String.class, "startTime", false, "StartTime");
        /**
         * deleteStatus is the only primitive field and the only NOT NULL column.
         */
        public final static Property DeleteStatus = new Property(5, int.class, "deleteStatus", false, "DeleteStatus");
    }


    public CompanyUsersEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CompanyUsersEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The five text columns allow NULL, so a null entity field is stored as NULL. Without a
        // key or unique column, nothing here prevents two identical rows.
        db.execSQL("CREATE TABLE " + constraint + "\"CompanyUsers\" (" +
                "\"PKCompanyUser\" TEXT," + // 0: pkCompanyUser
                "\"PKUser\" TEXT," + // 1: pkUser
                "\"PKCompanyDepartment\" TEXT," + // 2: pkCompanyDepartment
                "\"PKCompany\" TEXT," + // 3: pkCompany
                "\"StartTime\" TEXT," + // 4: startTime
                "\"DeleteStatus\" INTEGER NOT NULL );"); // 5: deleteStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CompanyUsers\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyUsersEntity entity) {
        // Clearing first makes each null field skipped below bind as NULL. Otherwise, if the
        // statement is reused, that slot would keep a value from an earlier entity.
        stmt.clearBindings();
 
        String pkCompanyUser = entity.getPkCompanyUser();
        if (pkCompanyUser != null) {
            stmt.bindString(1, pkCompanyUser);
        }
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(2, pkUser);
        }
 
        String pkCompanyDepartment = entity.getPkCompanyDepartment();
        if (pkCompanyDepartment != null) {
            stmt.bindString(3, pkCompanyDepartment);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(4, pkCompany);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(5, startTime);
        }
        // Always bound, since an int cannot be null, which satisfies the NOT NULL column.
        stmt.bindLong(6, entity.getDeleteStatus());
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; the two bodies must
     * stay in step.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyUsersEntity entity) {
        stmt.clearBindings();
 
        String pkCompanyUser = entity.getPkCompanyUser();
        if (pkCompanyUser != null) {
            stmt.bindString(1, pkCompanyUser);
        }
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(2, pkUser);
        }
 
        String pkCompanyDepartment = entity.getPkCompanyDepartment();
        if (pkCompanyDepartment != null) {
            stmt.bindString(3, pkCompanyDepartment);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(4, pkCompany);
        }
 
        String startTime = entity.getStartTime();
        if (startTime != null) {
            stmt.bindString(5, startTime);
        }
        stmt.bindLong(6, entity.getDeleteStatus());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so the cursor is not touched.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CompanyUsersEntity readEntity(Cursor cursor, int offset) {
        // Each text column maps a NULL cell back to null, so a null field survives a write and
        // read round trip. With offset 2, deleteStatus comes from cursor column 7.
        CompanyUsersEntity entity = new CompanyUsersEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkCompanyUser
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkUser
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkCompanyDepartment
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkCompany
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // startTime
            cursor.getInt(offset + 5) // deleteStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CompanyUsersEntity entity, int offset) {
        // Overwrites every field of the given entity, setting a string field to null where its
        // cell is NULL.
        entity.setPkCompanyUser(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPkCompanyDepartment(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPkCompany(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStartTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeleteStatus(cursor.getInt(offset + 5));
     }
    
    /**
     * The rowId from the insert is discarded because the entity has no field to receive it.
     */
    @Override
    protected final Void updateKeyAfterInsert(CompanyUsersEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CompanyUsersEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CompanyUsersEntity entity) {
        // Returns false for every entity, so the base class treats each one as having no key.
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Marks entities as updatable; the setter-based readEntity above is what refreshes one
        // from a cursor.
        return true;
    }
    
}
