/*
 * Maps KeywordHistoryEntity objects to the KeywordHistory table through greenDAO's AbstractDao,
 * keyed by a Long stored in the autoincrement _id column. The base class calls bindValues when
 * writing and readKey or readEntity when loading. After an insert it calls updateKeyAfterInsert,
 * so the new row id lands back in the entity. All of these share the column order from Properties:
 * ordinal n is the n-th column created, bind parameter n+1, and cursor column offset+n.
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
 * DAO for table "KeywordHistory".
*/
public class KeywordHistoryEntityDao extends AbstractDao<KeywordHistoryEntity, Long> {

    public static final String TABLENAME = "KeywordHistory";

    /**
     * Properties of entity KeywordHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Id is the only key property, and it is stored under the column name _id rather than Id.
         */
        public final static Property Id = new Property(0, Long.class, "Id", true, "_id");
        public final static Property PKCompany = new Property(1, String.class, "PKCompany", false, "PKCompany");
        public final static Property Keyword = new Property(2, String.class, "Keyword", false, "Keyword");
        public final static Property QueryTime = new Property(3, String.class, "QueryTime", false, "QueryTime");
        /**
         * HouseType and SourceType are ints mapped to NOT NULL columns, while the other properties
         * may be NULL.
         */
        public final static Property HouseType = new Property(4, int.class, "HouseType", false, "HouseType");
        public final static Property SourceType = new Property(5, int.class, "SourceType", false, "SourceType");
        public final static Property PKUser = new Property(6, String.class, "PKUser", false, "PKUser");
    }


    public KeywordHistoryEntityDao(DaoConfig config) {
        super(config);
    }
    
    public KeywordHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true puts IF NOT EXISTS before the table name, so creating over an existing
        // table has no effect.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite rowid, and AUTOINCREMENT keeps ids from being
        // reused after rows are deleted.
        db.execSQL("CREATE TABLE " + constraint + "\"KeywordHistory\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: Id
                "\"PKCompany\" TEXT," + // 1: PKCompany
                "\"Keyword\" TEXT," + // 2: Keyword
                "\"QueryTime\" TEXT," + // 3: QueryTime
                "\"HouseType\" INTEGER NOT NULL ," + // 4: HouseType
                "\"SourceType\" INTEGER NOT NULL ," + // 5: SourceType
                "\"PKUser\" TEXT);"); // 6: PKUser
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KeywordHistory\"";
        db.execSQL(sql);
    }

    /**
     * Clearing first resets every parameter to NULL, so skipped null fields are written as NULL. A
     * null Id leaves parameter 1 NULL, which lets SQLite assign the next id on insert.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KeywordHistoryEntity entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindString(2, PKCompany);
        }
 
        String Keyword = entity.getKeyword();
        if (Keyword != null) {
            stmt.bindString(3, Keyword);
        }
 
        String QueryTime = entity.getQueryTime();
        if (QueryTime != null) {
            stmt.bindString(4, QueryTime);
        }
        // The int fields are always bound, so a value that was never set goes in as 0.
        stmt.bindLong(5, entity.getHouseType());
        stmt.bindLong(6, entity.getSourceType());
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(7, PKUser);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for a raw SQLiteStatement, and its column indices
     * must stay identical to that overload.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KeywordHistoryEntity entity) {
        stmt.clearBindings();
 
        Long Id = entity.getId();
        if (Id != null) {
            stmt.bindLong(1, Id);
        }
 
        String PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindString(2, PKCompany);
        }
 
        String Keyword = entity.getKeyword();
        if (Keyword != null) {
            stmt.bindString(3, Keyword);
        }
 
        String QueryTime = entity.getQueryTime();
        if (QueryTime != null) {
            stmt.bindString(4, QueryTime);
        }
        stmt.bindLong(5, entity.getHouseType());
        stmt.bindLong(6, entity.getSourceType());
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(7, PKUser);
        }
    }

    /**
     * Reads the Long key from the first column of this entity's block, which starts at offset, or
     * returns null when the cell is NULL.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KeywordHistoryEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity with the seven-argument constructor in column order, so PKUser is
        // filled as well.
        KeywordHistoryEntity entity = new KeywordHistoryEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // Id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKCompany
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Keyword
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // QueryTime
            cursor.getInt(offset + 4), // HouseType
            cursor.getInt(offset + 5), // SourceType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // PKUser
        );
        return entity;
    }
     
    /**
     * Refreshes an existing entity in place from the row, field by field, using the same index
     * mapping.
     */
    @Override
    public void readEntity(Cursor cursor, KeywordHistoryEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPKCompany(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setKeyword(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQueryTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHouseType(cursor.getInt(offset + 4));
        entity.setSourceType(cursor.getInt(offset + 5));
        entity.setPKUser(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /**
     * Because _id is the rowid, the rowId returned by the insert is the new key. It is written
     * into the entity and also returned; for example, rowId 42 gives Id 42.
     */
    @Override
    protected final Long updateKeyAfterInsert(KeywordHistoryEntity entity, long rowId) {
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(KeywordHistoryEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /**
     * Tells whether the entity already has an id. It dereferences the entity, so unlike getKey it
     * must not be given null.
     */
    @Override
    public boolean hasKey(KeywordHistoryEntity entity) {
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
