/*
 * Converts between ApprovalUserEntity objects and rows of the ApprovalUserModel table using
 * greenDAO. The order of each row's eight columns is fixed in four places: the Properties
 * ordinals, the createTable column list, the bind indexes in bindValues (ordinal plus one) and the
 * cursor offsets in readEntity. The three string columns are nullable and are written only when
 * non-null, while the five int columns are NOT NULL. No key type exists, so the key methods return
 * null or false and rows are located through queries on Properties columns.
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
 * DAO for table "ApprovalUserModel".
*/
public class ApprovalUserEntityDao extends AbstractDao<ApprovalUserEntity, Void> {

    /**
     * Repeated as a literal inside createTable and dropTable, so a rename must change all three.
     */
    public static final String TABLENAME = "ApprovalUserModel";

    /** Properties of entity ApprovalUserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The first argument is the column ordinal; for example, ApprovalSettingID has ordinal 6,
         * is bound at index 7 and is read at offset + 6. The false argument marks that none of
         * these columns is a primary key.
         */
        public final static Property ApprovalUserID = new Property(0, int.class, "approvalUserID", false, "approvalUserID");
        public final static Property PkCompany = new Property(1, String.class, "pkCompany", false, "pkCompany");
        public final static Property Type = new Property(2, int.class, "type", false, "type");
        public final static Property PkObject = new Property(3, String.class, "pkObject", false, "pkObject");
        public final static Property Scope = new Property(4, int.class, "scope", false, "scope");
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "createTime");
        public final static Property ApprovalSettingID = new Property(6, int.class, "approvalSettingID", false, "approvalSettingID");
        public final static Property Level = new Property(7, int.class, "level", false, "level");
    }


    public ApprovalUserEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ApprovalUserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // An empty constraint makes CREATE fail if the table already exists; IF NOT EXISTS turns a
        // repeat call into a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // approvalUserID is UNIQUE, so a plain insert of a second row with the same ID fails on
        // the constraint; it is not the primary key, so SQLite's own rowid still identifies rows.
        db.execSQL("CREATE TABLE " + constraint + "\"ApprovalUserModel\" (" + //
                "\"approvalUserID\" INTEGER NOT NULL UNIQUE ," + // 0: approvalUserID
                "\"pkCompany\" TEXT," + // 1: pkCompany
                "\"type\" INTEGER NOT NULL ," + // 2: type
                "\"pkObject\" TEXT," + // 3: pkObject
                "\"scope\" INTEGER NOT NULL ," + // 4: scope
                "\"createTime\" TEXT," + // 5: createTime
                "\"approvalSettingID\" INTEGER NOT NULL ," + // 6: approvalSettingID
                "\"level\" INTEGER NOT NULL );"); // 7: level
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ApprovalUserModel\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ApprovalUserEntity entity) {
        // Reset all slots first, because the reused statement would otherwise keep an older
        // entity's pkCompany, pkObject or createTime when the current value is null and its slot
        // is skipped.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getApprovalUserID());
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(2, pkCompany);
        }
        stmt.bindLong(3, entity.getType());
 
        String pkObject = entity.getPkObject();
        if (pkObject != null) {
            stmt.bindString(4, pkObject);
        }
        stmt.bindLong(5, entity.getScope());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        // approvalSettingID is bound as a plain integer; neither this code nor the schema checks
        // that a matching ApprovalSettingModel row exists.
        stmt.bindLong(7, entity.getApprovalSettingID());
        stmt.bindLong(8, entity.getLevel());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ApprovalUserEntity entity) {
        // Mirror of the DatabaseStatement overload for Android's SQLiteStatement; any change to
        // one must be made to the other.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getApprovalUserID());
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(2, pkCompany);
        }
        stmt.bindLong(3, entity.getType());
 
        String pkObject = entity.getPkObject();
        if (pkObject != null) {
            stmt.bindString(4, pkObject);
        }
        stmt.bindLong(5, entity.getScope());
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        stmt.bindLong(7, entity.getApprovalSettingID());
        stmt.bindLong(8, entity.getLevel());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // No key column exists, so nothing is read and null is returned.
        return null;
    }    

    @Override
    public ApprovalUserEntity readEntity(Cursor cursor, int offset) {
        // Arguments are passed positionally, so their order must match the ApprovalUserEntity
        // constructor; the isNull checks turn NULL text columns into null Strings explicitly.
        ApprovalUserEntity entity = new ApprovalUserEntity( //
            cursor.getInt(offset + 0), // approvalUserID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkCompany
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkObject
            cursor.getInt(offset + 4), // scope
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
            cursor.getInt(offset + 6), // approvalSettingID
            cursor.getInt(offset + 7) // level
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ApprovalUserEntity entity, int offset) {
        // Overwrites every field of the given instance from the cursor, using the same offsets as
        // the constructor-based readEntity.
        entity.setApprovalUserID(cursor.getInt(offset + 0));
        entity.setPkCompany(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setPkObject(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setScope(cursor.getInt(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setApprovalSettingID(cursor.getInt(offset + 6));
        entity.setLevel(cursor.getInt(offset + 7));
     }
    
    /**
     * The rowId SQLite assigned is ignored, as there is no key field to store it in.
     */
    @Override
    protected final Void updateKeyAfterInsert(ApprovalUserEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(ApprovalUserEntity entity) {
        return null;
    }

    /**
     * Always false, so greenDAO treats every instance as lacking a key.
     */
    @Override
    public boolean hasKey(ApprovalUserEntity entity) {
        return false;
    }

    /**
     * True tells greenDAO that instances can be modified after creation, which the in-place
     * readEntity needs.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
