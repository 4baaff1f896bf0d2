/*
 * Maps DKCoverEntity to the SQLite table DKCover through greenDAO, with SpreadCoverTemplateID as a
 * Long primary key. Property ordinals, column order, cursor offsets and bind indexes (ordinal plus
 * one) describe the same five columns and must change together. On insert, a null id is left
 * unbound so SQLite assigns one, and updateKeyAfterInsert copies that row id back into the entity.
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
 * DAO for table "DKCover".
*/
public class DKCoverEntityDao extends AbstractDao<DKCoverEntity, Long> {

    public static final String TABLENAME = "DKCover";

    /**
     * Properties of entity DKCoverEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true argument marks this property as the primary key. The Java property name is
         * lower camel case, while the column is SpreadCoverTemplateID.
         */
        public final static Property SpreadCoverTemplateID = new Property(0, Long.class, "spreadCoverTemplateID", true, "SpreadCoverTemplateID");
        public final static Property CoverUrl = new Property(1, String.class, "coverUrl", false, "CoverUrl");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CreateTime");
        public final static Property SortValue = new Property(3, int.class, "sortValue", false, "SortValue");
        public final static Property Status = new Property(4, int.class, "status", false, "Status");
    }


    public DKCoverEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DKCoverEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes this column SQLite's rowid, so inserting NULL into it produces
        // a fresh id, which the insert returns as rowId.
        db.execSQL("CREATE TABLE " + constraint + "\"DKCover\" (" + //
                "\"SpreadCoverTemplateID\" INTEGER PRIMARY KEY ," + // 0: SpreadCoverTemplateID
                "\"CoverUrl\" TEXT," + // 1: CoverUrl
                "\"CreateTime\" TEXT," + // 2: CreateTime
                "\"SortValue\" INTEGER NOT NULL ," + // 3: SortValue
                "\"Status\" INTEGER NOT NULL );"); // 4: Status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DKCover\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DKCoverEntity entity) {
        // Resets all parameters to NULL so that a null id or null text from this entity doesn't
        // keep a value bound for an earlier one. A null id then lets SQLite choose the key.
        stmt.clearBindings();
 
        Long SpreadCoverTemplateID = entity.getSpreadCoverTemplateID();
        if (SpreadCoverTemplateID != null) {
            stmt.bindLong(1, SpreadCoverTemplateID);
        }
 
        String CoverUrl = entity.getCoverUrl();
        if (CoverUrl != null) {
            stmt.bindString(2, CoverUrl);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(3, CreateTime);
        }
        // Primitive ints are always bound, matching their NOT NULL columns.
        stmt.bindLong(4, entity.getSortValue());
        stmt.bindLong(5, entity.getStatus());
    }

    /**
     * Identical binding for a raw Android SQLiteStatement; keep it in step with the
     * DatabaseStatement overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DKCoverEntity entity) {
        stmt.clearBindings();
 
        Long SpreadCoverTemplateID = entity.getSpreadCoverTemplateID();
        if (SpreadCoverTemplateID != null) {
            stmt.bindLong(1, SpreadCoverTemplateID);
        }
 
        String CoverUrl = entity.getCoverUrl();
        if (CoverUrl != null) {
            stmt.bindString(2, CoverUrl);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(3, CreateTime);
        }
        stmt.bindLong(4, entity.getSortValue());
        stmt.bindLong(5, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset, returning null when that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DKCoverEntity readEntity(Cursor cursor, int offset) {
        // Argument order must match both the constructor and the column order. For offset 0,
        // columns 0 to 4 supply id, URL, create time, sort value and status.
        DKCoverEntity entity = new DKCoverEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // SpreadCoverTemplateID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CoverUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CreateTime
            cursor.getInt(offset + 3), // SortValue
            cursor.getInt(offset + 4) // Status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DKCoverEntity entity, int offset) {
        // Same offsets and null checks as the constructor-based readEntity, applied to an existing
        // instance.
        entity.setSpreadCoverTemplateID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCoverUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortValue(cursor.getInt(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DKCoverEntity entity, long rowId) {
        // For example, an insert returning row id 42 sets the entity's id to 42, so a later getKey
        // on the same object sees the stored key.
        entity.setSpreadCoverTemplateID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DKCoverEntity entity) {
        // A null entity yields a null key instead of a NullPointerException.
        if(entity != null) {
            return entity.getSpreadCoverTemplateID();
        } else {
            return null;
        }
    }

    @Override    
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public boolean hasKey(DKCoverEntity entity) {
        // True once the id is set, whether by the caller before insert or by updateKeyAfterInsert
        // afterwards.
        return entity.getSpreadCoverTemplateID() != null;
    }
}
