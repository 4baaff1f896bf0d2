/*
 * Maps KeyRecordsEntity objects to rows of the KeyRecords SQLite table through greenDAO's
 * AbstractDao, keyed by the string PKKeyRecord. createTable and dropTable manage the schema. The
 * base class then calls bindValues to fill insert and update statements, and readKey or readEntity
 * to turn cursor rows back into entities. Every step relies on one shared column order, given by
 * the ordinals in Properties: ordinal n is column n in the CREATE statement, parameter n+1 when
 * binding, and cursor column offset+n when reading. Adding or moving a column therefore means
 * changing all of these places together.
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
 * DAO for table "KeyRecords".
*/
public class KeyRecordsEntityDao extends AbstractDao<KeyRecordsEntity, String> {

    /**
     * Table name used by the SQL below; it must match the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "KeyRecords";

    /**
     * Properties of entity KeyRecordsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds an ordinal, a Java type, a property name, a primary-key flag and a
         * column name, and only PKKeyRecord is flagged as the key. The ordinal is the position
         * everything else indexes by: for example, Latitude at 15 is bound as parameter 16 and
         * read from cursor column offset+15.
         */
        public final static Property PKKeyRecord = new Property(0, String.class, "PKKeyRecord", true, "PKKeyRecord");
        public final static Property PKHouseKey = new Property(1, String.class, "PKHouseKey", false, "PKHouseKey");
        public final static Property PKFatherRecord = new Property(2, String.class, "PKFatherRecord", false, "PKFatherRecord");
        /**
         * The int and double properties map to NOT NULL columns, so they are always bound and read
         * without a null check.
         */
        public final static Property RecordType = new Property(3, int.class, "RecordType", false, "RecordType");
        public final static Property CompanyType = new Property(4, int.class, "CompanyType", false, "CompanyType");
        public final static Property PKUserBorrow = new Property(5, String.class, "PKUserBorrow", false, "PKUserBorrow");
        public final static Property CreateTime = new Property(6, String.class, "CreateTime", false, "CreateTime");
        public final static Property UserName = new Property(7, String.class, "UserName", false, "UserName");
        public final static Property Cellphone = new Property(8, String.class, "Cellphone", false, "Cellphone");
        public final static Property CompanyName = new Property(9, String.class, "CompanyName", false, "CompanyName");
        public final static Property Description = new Property(10, String.class, "Description", false, "Description");
        public final static Property PKUserExecutant = new Property(11, String.class, "PKUserExecutant", false, "PKUserExecutant");
        public final static Property ExecutionTime = new Property(12, String.class, "ExecutionTime", false, "ExecutionTime");
        public final static Property ApproveStatus = new Property(13, int.class, "ApproveStatus", false, "ApproveStatus");
        public final static Property Address = new Property(14, String.class, "Address", false, "Address");
        public final static Property Latitude = new Property(15, double.class, "Latitude", false, "Latitude");
        public final static Property Longitude = new Property(16, double.class, "Longitude", false, "Longitude");
    }


    /**
     * Both constructors hand the table configuration to AbstractDao, and the second also ties the
     * DAO to a DaoSession.
     */
    public KeyRecordsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public KeyRecordsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "KeyRecords"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Text columns are nullable except the key, while int and double columns are NOT NULL
        // because their Java types cannot hold null.
        db.execSQL("CREATE TABLE " + constraint + "\"KeyRecords\" (" + //
                "\"PKKeyRecord\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKKeyRecord
                "\"PKHouseKey\" TEXT," + // 1: PKHouseKey
                "\"PKFatherRecord\" TEXT," + // 2: PKFatherRecord
                "\"RecordType\" INTEGER NOT NULL ," + // 3: RecordType
                "\"CompanyType\" INTEGER NOT NULL ," + // 4: CompanyType
                "\"PKUserBorrow\" TEXT," + // 5: PKUserBorrow
                "\"CreateTime\" TEXT," + // 6: CreateTime
                "\"UserName\" TEXT," + // 7: UserName
                "\"Cellphone\" TEXT," + // 8: Cellphone
                "\"CompanyName\" TEXT," + // 9: CompanyName
                "\"Description\" TEXT," + // 10: Description
                "\"PKUserExecutant\" TEXT," + // 11: PKUserExecutant
                "\"ExecutionTime\" TEXT," + // 12: ExecutionTime
                "\"ApproveStatus\" INTEGER NOT NULL ," + // 13: ApproveStatus
                "\"Address\" TEXT," + // 14: Address
                "\"Latitude\" REAL NOT NULL ," + // 15: Latitude
                "\"Longitude\" REAL NOT NULL );"); // 16: Longitude
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "KeyRecords", which succeeds when the table is
        // absent; with false, a missing table is an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"KeyRecords\"";
        db.execSQL(sql);
    }

    /**
     * Fills an insert or update statement from the entity, with parameter index equal to ordinal
     * plus one. Clearing first resets every parameter to NULL, so a null string field is skipped
     * and stored as NULL. Without the clear, a reused statement would keep the value bound for the
     * previous entity.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, KeyRecordsEntity entity) {
        stmt.clearBindings();
 
        // A null key leaves parameter 1 NULL, which the NOT NULL primary key column rejects, so
        // PKKeyRecord must be set before an insert.
        String PKKeyRecord = entity.getPKKeyRecord();
        if (PKKeyRecord != null) {
            stmt.bindString(1, PKKeyRecord);
        }
 
        String PKHouseKey = entity.getPKHouseKey();
        if (PKHouseKey != null) {
            stmt.bindString(2, PKHouseKey);
        }
 
        String PKFatherRecord = entity.getPKFatherRecord();
        if (PKFatherRecord != null) {
            stmt.bindString(3, PKFatherRecord);
        }
        // Primitive fields are bound without a check, so an int that was never set is stored as 0.
        stmt.bindLong(4, entity.getRecordType());
        stmt.bindLong(5, entity.getCompanyType());
 
        String PKUserBorrow = entity.getPKUserBorrow();
        if (PKUserBorrow != null) {
            stmt.bindString(6, PKUserBorrow);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(7, CreateTime);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(8, UserName);
        }
 
        String Cellphone = entity.getCellphone();
        if (Cellphone != null) {
            stmt.bindString(9, Cellphone);
        }
 
        String CompanyName = entity.getCompanyName();
        if (CompanyName != null) {
            stmt.bindString(10, CompanyName);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(11, Description);
        }
 
        String PKUserExecutant = entity.getPKUserExecutant();
        if (PKUserExecutant != null) {
            stmt.bindString(12, PKUserExecutant);
        }
 
        String ExecutionTime = entity.getExecutionTime();
        if (ExecutionTime != null) {
            stmt.bindString(13, ExecutionTime);
        }
        stmt.bindLong(14, entity.getApproveStatus());
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(15, Address);
        }
        stmt.bindDouble(16, entity.getLatitude());
        stmt.bindDouble(17, entity.getLongitude());
    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for a raw Android
     * SQLiteStatement; both overloads must list the same columns at the same indices.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, KeyRecordsEntity entity) {
        stmt.clearBindings();
 
        String PKKeyRecord = entity.getPKKeyRecord();
        if (PKKeyRecord != null) {
            stmt.bindString(1, PKKeyRecord);
        }
 
        String PKHouseKey = entity.getPKHouseKey();
        if (PKHouseKey != null) {
            stmt.bindString(2, PKHouseKey);
        }
 
        String PKFatherRecord = entity.getPKFatherRecord();
        if (PKFatherRecord != null) {
            stmt.bindString(3, PKFatherRecord);
        }
        stmt.bindLong(4, entity.getRecordType());
        stmt.bindLong(5, entity.getCompanyType());
 
        String PKUserBorrow = entity.getPKUserBorrow();
        if (PKUserBorrow != null) {
            stmt.bindString(6, PKUserBorrow);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(7, CreateTime);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(8, UserName);
        }
 
        String Cellphone = entity.getCellphone();
        if (Cellphone != null) {
            stmt.bindString(9, Cellphone);
        }
 
        String CompanyName = entity.getCompanyName();
        if (CompanyName != null) {
            stmt.bindString(10, CompanyName);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(11, Description);
        }
 
        String PKUserExecutant = entity.getPKUserExecutant();
        if (PKUserExecutant != null) {
            stmt.bindString(12, PKUserExecutant);
        }
 
        String ExecutionTime = entity.getExecutionTime();
        if (ExecutionTime != null) {
            stmt.bindString(13, ExecutionTime);
        }
        stmt.bindLong(14, entity.getApproveStatus());
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(15, Address);
        }
        stmt.bindDouble(16, entity.getLatitude());
        stmt.bindDouble(17, entity.getLongitude());
    }

    /**
     * Reads the key from the first column of this entity's block. offset is where that block
     * starts in the row, so a cursor that holds other columns first can still be read.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public KeyRecordsEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the column order. String cells become null when NULL, and
        // numeric cells are read directly because the schema forbids NULL there.
        KeyRecordsEntity entity = new KeyRecordsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKKeyRecord
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKHouseKey
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PKFatherRecord
            cursor.getInt(offset + 3), // RecordType
            cursor.getInt(offset + 4), // CompanyType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PKUserBorrow
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // CreateTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // UserName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Cellphone
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CompanyName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Description
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // PKUserExecutant
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ExecutionTime
            cursor.getInt(offset + 13), // ApproveStatus
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Address
            cursor.getDouble(offset + 15), // Latitude
            cursor.getDouble(offset + 16) // Longitude
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row instead of creating a new one,
     * using the same column mapping as the two-argument form.
     */
    @Override
    public void readEntity(Cursor cursor, KeyRecordsEntity entity, int offset) {
        entity.setPKKeyRecord(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKHouseKey(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPKFatherRecord(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRecordType(cursor.getInt(offset + 3));
        entity.setCompanyType(cursor.getInt(offset + 4));
        entity.setPKUserBorrow(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCreateTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCellphone(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCompanyName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDescription(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setPKUserExecutant(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setExecutionTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setApproveStatus(cursor.getInt(offset + 13));
        entity.setAddress(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setLatitude(cursor.getDouble(offset + 15));
        entity.setLongitude(cursor.getDouble(offset + 16));
     }
    
    /**
     * The key is a caller-chosen string, not the SQLite rowid, so rowId is ignored and the
     * entity's own key is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(KeyRecordsEntity entity, long rowId) {
        return entity.getPKKeyRecord();
    }
    
    /**
     * Returns null for a null entity and otherwise its PKKeyRecord.
     */
    @Override
    public String getKey(KeyRecordsEntity entity) {
        if(entity != null) {
            return entity.getPKKeyRecord();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this dereferences the entity without a check, so it must not be called with
     * null.
     */
    @Override
    public boolean hasKey(KeyRecordsEntity entity) {
        return entity.getPKKeyRecord() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
