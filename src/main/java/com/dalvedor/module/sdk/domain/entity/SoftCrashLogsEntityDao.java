/*
 * Maps SoftCrashLogsEntity objects to the "SoftCrashLogs" table through greenDAO, keyed by a Long
 * id stored in "_id". That column is declared INTEGER PRIMARY KEY, so SQLite picks the id when a
 * null one is inserted, and updateKeyAfterInsert writes the assigned row id back onto the entity.
 * Status is the only NOT NULL column; the text columns accept NULL and are null-checked both when
 * bound and when read.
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
 * DAO for table "SoftCrashLogs".
 */
public class SoftCrashLogsEntityDao extends AbstractDao<SoftCrashLogsEntity, Long> {

    public static final String TABLENAME = "SoftCrashLogs";

    /**
     * Properties of entity SoftCrashLogsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Java field is id but the column is _id. Queries must use this Property or the name
         * _id, not "id".
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property CreateTime = new Property(1, String.class, "CreateTime", false, "CreateTime");
        public final static Property CrashLogTitle = new Property(2, String.class, "CrashLogTitle", false, "CrashLogTitle");
        public final static Property CrashLog = new Property(3, String.class, "CrashLog", false, "CrashLog");
        public final static Property Status = new Property(4, int.class, "Status", false, "Status");
    }


    public SoftCrashLogsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SoftCrashLogsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite row id, so binding NULL to it on insert gets
        // the next free id.
        db.execSQL("CREATE TABLE " + constraint + "\"SoftCrashLogs\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"CreateTime\" TEXT," + // 1: CreateTime
                "\"CrashLogTitle\" TEXT," + // 2: CrashLogTitle
                "\"CrashLog\" TEXT," + // 3: CrashLog
                "\"Status\" INTEGER NOT NULL );"); // 4: Status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SoftCrashLogs\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SoftCrashLogsEntity entity) {
        // Clearing first keeps slot 1 NULL when id is null, so SQLite assigns a new id instead of
        // reusing the previous entity's bound value.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // For example, a new entity with id null is inserted with slot 1 NULL. If SQLite gives it
        // row id 12, updateKeyAfterInsert then sets id to 12.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(2, CreateTime);
        }
 
        String CrashLogTitle = entity.getCrashLogTitle();
        if (CrashLogTitle != null) {
            stmt.bindString(3, CrashLogTitle);
        }
 
        String CrashLog = entity.getCrashLog();
        if (CrashLog != null) {
            stmt.bindString(4, CrashLog);
        }
        // Status is a primitive and is always bound, as 0 when never set.
        stmt.bindLong(5, entity.getStatus());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SoftCrashLogsEntity entity) {
        // Same mapping as the DatabaseStatement overload, for the Android SQLiteStatement type.
        // The two bodies have to stay identical.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(2, CreateTime);
        }
 
        String CrashLogTitle = entity.getCrashLogTitle();
        if (CrashLogTitle != null) {
            stmt.bindString(3, CrashLogTitle);
        }
 
        String CrashLog = entity.getCrashLog();
        if (CrashLog != null) {
            stmt.bindString(4, CrashLog);
        }
        stmt.bindLong(5, entity.getStatus());
    }

    /** @inheritdoc */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key at offset + 0 as a Long, keeping SQL NULL as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SoftCrashLogsEntity readEntity(Cursor cursor, int offset) {
        // With offset 0 this reads columns 0 to 4; with offset 5 it reads columns 5 to 9. Status
        // needs no isNull check because the column is NOT NULL.
        SoftCrashLogsEntity entity = new SoftCrashLogsEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // CreateTime
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CrashLogTitle
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CrashLog
            cursor.getInt(offset + 4) // Status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SoftCrashLogsEntity entity, int offset) {
        // Refreshes an existing instance in place with the same null handling as the constructor
        // path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setCreateTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCrashLogTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCrashLog(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SoftCrashLogsEntity entity, long rowId) {
        // Stores the row id SQLite assigned, so later updates and deletes find the row. The same
        // value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SoftCrashLogsEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SoftCrashLogsEntity entity) {
        // False for a not-yet-inserted entity whose id is still null. A null entity throws
        // NullPointerException.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows by key.
        return true;
    }
    
}
