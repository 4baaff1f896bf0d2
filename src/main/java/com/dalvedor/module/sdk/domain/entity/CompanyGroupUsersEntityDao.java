/*
 * Maps CompanyGroupUsersEntity to the CompanyGroupUsers SQLite table through greenDAO's
 * AbstractDao. createTable and dropTable manage the schema, the two bindValues overloads copy an
 * entity's fields into a statement, and the readEntity overloads build or refill an entity from a
 * cursor row. The three identifiers are stored as TEXT and the delete status as INTEGER NOT NULL.
 * The table has no primary key, so the key type is Void and the key methods report none.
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
 * DAO for table "CompanyGroupUsers".
*/
public class CompanyGroupUsersEntityDao extends AbstractDao<CompanyGroupUsersEntity, Void> {

    public static final String TABLENAME = "CompanyGroupUsers";

    /**
     * Properties of entity CompanyGroupUsersEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column position, the third the entity field name and the last
         * the SQL column name, which differs in case here, so renaming one side must keep this
         * mapping.
         */
        public final static Property PkCompanyGroupUser = new Property(0, String.class, "pkCompanyGroupUser", false, "PKCompanyGroupUser");
        public final static Property PkCompanyGroup = new Property(1, String.class, "pkCompanyGroup", false, "PKCompanyGroup");
        public final static Property PkUser = new Property(2, String.class, "pkUser", false, "PKUser");
        public final static Property DeleteStatus = new Property(3, int.class, "deleteStatus", false, "DeleteStatus");
    }


    public CompanyGroupUsersEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CompanyGroupUsersEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint gives a plain CREATE TABLE, which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Only DeleteStatus is NOT NULL; the identifier columns accept NULL and have no uniqueness
        // constraint, so the same membership can be stored more than once.
        db.execSQL("CREATE TABLE " + constraint + "\"CompanyGroupUsers\" (" + //
                "\"PKCompanyGroupUser\" TEXT," + // 0: pkCompanyGroupUser
                "\"PKCompanyGroup\" TEXT," + // 1: pkCompanyGroup
                "\"PKUser\" TEXT," + // 2: pkUser
                "\"DeleteStatus\" INTEGER NOT NULL );"); // 3: deleteStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without ifExists, the DROP fails when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CompanyGroupUsers\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyGroupUsersEntity entity) {
        // Clearing first leaves each skipped null string bound as NULL, rather than carrying over
        // the prior entity's value on a reused statement.
        stmt.clearBindings();
 
        String pkCompanyGroupUser = entity.getPkCompanyGroupUser();
        if (pkCompanyGroupUser != null) {
            stmt.bindString(1, pkCompanyGroupUser);
        }
 
        String pkCompanyGroup = entity.getPkCompanyGroup();
        if (pkCompanyGroup != null) {
            stmt.bindString(2, pkCompanyGroup);
        }
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(3, pkUser);
        }
        // deleteStatus is a primitive, so it is always bound, and it is 0 when never set.
        stmt.bindLong(4, entity.getDeleteStatus());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyGroupUsersEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's own statement type; a change to one
        // must also be made to the other.
        stmt.clearBindings();
 
        String pkCompanyGroupUser = entity.getPkCompanyGroupUser();
        if (pkCompanyGroupUser != null) {
            stmt.bindString(1, pkCompanyGroupUser);
        }
 
        String pkCompanyGroup = entity.getPkCompanyGroup();
        if (pkCompanyGroup != null) {
            stmt.bindString(2, pkCompanyGroup);
        }
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(3, pkUser);
        }
        stmt.bindLong(4, entity.getDeleteStatus());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CompanyGroupUsersEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus their position; with offset 2, for example, pkUser comes
        // from cursor column 4. A NULL text column becomes null.
        CompanyGroupUsersEntity entity = new CompanyGroupUsersEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkCompanyGroupUser
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkCompanyGroup
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkUser
            cursor.getInt(offset + 3) // deleteStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CompanyGroupUsersEntity entity, int offset) {
        // Refills an existing instance using the same rules as the constructor form.
        entity.setPkCompanyGroupUser(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkCompanyGroup(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPkUser(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // There is no null check here because the column is NOT NULL.
        entity.setDeleteStatus(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CompanyGroupUsersEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CompanyGroupUsersEntity entity) {
        // With a Void key, every entity gives null here and false from hasKey, so no entity can be
        // found by key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CompanyGroupUsersEntity entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
