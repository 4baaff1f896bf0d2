/*
 * Maps ApprovalSettingEntity objects to rows of the ApprovalSettingModel SQLite table through
 * greenDAO. Four places describe the same eight columns: the Properties ordinals, the column order
 * in createTable, the 1-based bind indexes in bindValues and the cursor offsets in both readEntity
 * methods. A column that is added or moved must be changed in all four together. Strings may be
 * NULL and are bound only when present, while booleans are stored as 0 or 1 integers. The DAO has
 * no key type, so key methods return null or false and rows are told apart only by their column
 * values.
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
 * DAO for table "ApprovalSettingModel".
*/
public class ApprovalSettingEntityDao extends AbstractDao<ApprovalSettingEntity, Void> {

    /**
     * Must match the literal quoted table name in createTable and dropTable, which spell it out
     * rather than using this constant.
     */
    public static final String TABLENAME = "ApprovalSettingModel";

    /**
     * Properties of entity ApprovalSettingEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its column ordinal, which equals its offset in
         * readEntity and is one less than its bind index; the false argument marks that no column
         * is the primary key.
         */
        public final static Property ApprovalSettingID = new Property(0, int.class, "approvalSettingID", false, "approvalSettingID");
        public final static Property PkCompany = new Property(1, String.class, "pkCompany", false, "pkCompany");
        public final static Property Type = new Property(2, int.class, "type", false, "type");
        public final static Property Enabled = new Property(3, boolean.class, "enabled", false, "enabled");
        public final static Property ApproveSelfType = new Property(4, int.class, "approveSelfType", false, "approveSelfType");
        public final static Property UpdateTime = new Property(5, String.class, "updateTime", false, "updateTime");
        public final static Property IsApplyContentRequired = new Property(6, boolean.class, "isApplyContentRequired", false, "isApplyContentRequired");
        public final static Property LevelCount = new Property(7, int.class, "levelCount", false, "levelCount");
    }


    public ApprovalSettingEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ApprovalSettingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so a second call
        // on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // approvalSettingID is UNIQUE but not a primary key, so a plain insert of a second row
        // with the same ID fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"ApprovalSettingModel\" (" + //
                "\"approvalSettingID\" INTEGER NOT NULL UNIQUE ," + // 0: approvalSettingID
                "\"pkCompany\" TEXT," + // 1: pkCompany
                "\"type\" INTEGER NOT NULL ," + // 2: type
                "\"enabled\" INTEGER NOT NULL ," + // 3: enabled
                "\"approveSelfType\" INTEGER NOT NULL ," + // 4: approveSelfType
                "\"updateTime\" TEXT," + // 5: updateTime
                "\"isApplyContentRequired\" INTEGER NOT NULL ," + // 6: isApplyContentRequired
                "\"levelCount\" INTEGER NOT NULL );"); // 7: levelCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there throws; true makes it a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ApprovalSettingModel\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ApprovalSettingEntity entity) {
        // Clearing first matters because the statement is reused: a null pkCompany or updateTime
        // leaves its slot unbound, and without this it would keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getApprovalSettingID());
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(2, pkCompany);
        }
        stmt.bindLong(3, entity.getType());
        // Booleans are written as 1 or 0; for example, enabled true binds 1L at index 4, the
        // ordinal 3 plus one.
        stmt.bindLong(4, entity.getEnabled() ? 1L: 0L);
        stmt.bindLong(5, entity.getApproveSelfType());
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(6, updateTime);
        }
        stmt.bindLong(7, entity.getIsApplyContentRequired() ? 1L: 0L);
        stmt.bindLong(8, entity.getLevelCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ApprovalSettingEntity entity) {
        // Same binding as the DatabaseStatement overload above, for Android's raw SQLiteStatement;
        // the two must stay identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getApprovalSettingID());
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(2, pkCompany);
        }
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getEnabled() ? 1L: 0L);
        stmt.bindLong(5, entity.getApproveSelfType());
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(6, updateTime);
        }
        stmt.bindLong(7, entity.getIsApplyContentRequired() ? 1L: 0L);
        stmt.bindLong(8, entity.getLevelCount());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so null is returned for every row.
        return null;
    }    

    @Override
    public ApprovalSettingEntity readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward so the entity can sit after other columns in a wider
        // cursor; with offset 0, enabled comes from column 3. Any nonzero stored value reads back
        // as true.
        ApprovalSettingEntity entity = new ApprovalSettingEntity( //
            cursor.getInt(offset + 0), // approvalSettingID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkCompany
            cursor.getInt(offset + 2), // type
            cursor.getShort(offset + 3) != 0, // enabled
            cursor.getInt(offset + 4), // approveSelfType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // updateTime
            cursor.getShort(offset + 6) != 0, // isApplyContentRequired
            cursor.getInt(offset + 7) // levelCount
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ApprovalSettingEntity entity, int offset) {
        // Fills an existing instance in place with the same column mapping as the
        // constructor-based overload above.
        entity.setApprovalSettingID(cursor.getInt(offset + 0));
        entity.setPkCompany(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setEnabled(cursor.getShort(offset + 3) != 0);
        entity.setApproveSelfType(cursor.getInt(offset + 4));
        entity.setUpdateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsApplyContentRequired(cursor.getShort(offset + 6) != 0);
        entity.setLevelCount(cursor.getInt(offset + 7));
     }
    
    /**
     * The rowId SQLite assigns is discarded, since the entity has no key field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(ApprovalSettingEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returning null here, and false from hasKey, leaves greenDAO with no key for this entity, so
     * rows are found through queries on Properties columns rather than by key.
     */
    @Override
    public Void getKey(ApprovalSettingEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(ApprovalSettingEntity entity) {
        return false;
    }

    /**
     * Tells greenDAO that instances can be changed after creation, as the three-argument
     * readEntity does through setters.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
