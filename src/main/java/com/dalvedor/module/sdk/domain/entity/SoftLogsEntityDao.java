/*
 * Maps SoftLogsEntity objects to rows of the SQLite table SoftLogs for greenDAO, using a Long
 * primary key stored in the _id column. Several places share one column order, with id first and
 * Logs last: the Properties ordinals, the column order in createTable, the 1-based bind positions
 * and the cursor offsets in readEntity. A column that is added or moved must be changed in every
 * one of them. Writes go through one of the two bindValues overloads and reads through readKey and
 * readEntity. After an insert, updateKeyAfterInsert copies the new row id back into the entity.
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
* DAO for table "SoftLogs".
*/
public class SoftLogsEntityDao extends AbstractDao<SoftLogsEntity, Long> {

    public static final String TABLENAME = "SoftLogs";

    /**
     * Properties of entity SoftLogsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key and maps to the _id column. Every
         * other property has a Java name equal to its column name.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PKUser = new Property(1, String.class, "PKUser", false, "PKUser");
        public final static Property CreateDate = new Property(2, String.class, "CreateDate", false, "CreateDate");
        public final static Property CityCode = new Property(3, String.class, "CityCode", false, "CityCode");
        public final static Property SoftID = new Property(4, int.class, "SoftID", false, "SoftID");
        public final static Property VersionName = new Property(5, String.class, "VersionName", false, "VersionName");
        public final static Property Logs = new Property(6, String.class, "Logs", false, "Logs");
    };


    public SoftLogsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SoftLogsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "SoftLogs", so
        // running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Declaring _id as INTEGER PRIMARY KEY makes it SQLite's row id, so an insert that leaves
        // it unbound gets a fresh id. SoftID is the only NOT NULL column, matching its primitive
        // int field, and every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SoftLogs\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PKUser\" TEXT," + // 1: PKUser
                "\"CreateDate\" TEXT," + // 2: CreateDate
                "\"CityCode\" TEXT," + // 3: CityCode
                "\"SoftID\" INTEGER NOT NULL ," + // 4: SoftID
                "\"VersionName\" TEXT," + // 5: VersionName
                "\"Logs\" TEXT);"); // 6: Logs
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SoftLogs\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SoftLogsEntity entity) {
        // Null fields below are skipped rather than bound. Clearing first stops a value bound for
        // an earlier entity on a reused statement from being written into this row, so those
        // parameters stay NULL.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, and SQLite then assigns the next row id, for example
        // 42, which updateKeyAfterInsert stores back on the entity.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(2, PKUser);
        }
 
        String CreateDate = entity.getCreateDate();
        if (CreateDate != null) {
            stmt.bindString(3, CreateDate);
        }
 
        String CityCode = entity.getCityCode();
        if (CityCode != null) {
            stmt.bindString(4, CityCode);
        }
        // getSoftID returns a primitive, so it is bound without a null check, which fits the NOT
        // NULL SoftID column.
        stmt.bindLong(5, entity.getSoftID());
 
        String VersionName = entity.getVersionName();
        if (VersionName != null) {
            stmt.bindString(6, VersionName);
        }
 
        String Logs = entity.getLogs();
        if (Logs != null) {
            stmt.bindString(7, Logs);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SoftLogsEntity entity) {
        // Uses the same mapping as the DatabaseStatement overload, but on Android's
        // SQLiteStatement. The two must stay identical, or rows written through one path will
        // differ from rows written through the other.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(2, PKUser);
        }
 
        String CreateDate = entity.getCreateDate();
        if (CreateDate != null) {
            stmt.bindString(3, CreateDate);
        }
 
        String CityCode = entity.getCityCode();
        if (CityCode != null) {
            stmt.bindString(4, CityCode);
        }
        stmt.bindLong(5, entity.getSoftID());
 
        String VersionName = entity.getVersionName();
        if (VersionName != null) {
            stmt.bindString(6, VersionName);
        }
 
        String Logs = entity.getLogs();
        if (Logs != null) {
            stmt.bindString(7, Logs);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, which lets its columns
        // start after others in a joined query. A NULL _id reads as null rather than as a number.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SoftLogsEntity readEntity(Cursor cursor, int offset) {
        // Reads the seven columns in ordinal order into the full constructor. Each nullable column
        // is tested with isNull so that NULL becomes null rather than a default value. SoftID is
        // read directly because its column cannot be NULL.
        SoftLogsEntity entity = new SoftLogsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKUser
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CreateDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CityCode
            cursor.getInt(offset + 4), // SoftID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // VersionName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // Logs
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SoftLogsEntity entity, int offset) {
        // Refills an existing entity in place, using the same column order as the constructor
        // path, so both reads give the same field values for one row.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPKUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCityCode(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSoftID(cursor.getInt(offset + 4));
        entity.setVersionName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLogs(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(SoftLogsEntity entity, long rowId) {
        // Sets the id assigned by SQLite on the entity and returns it as the key; because _id is
        // the row id, the two are the same number.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(SoftLogsEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SoftLogsEntity entity) {
        // Unlike getKey, this dereferences entity, so it must not be passed null. An entity whose
        // id is still null counts as having no key.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
