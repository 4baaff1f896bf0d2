/*
 * Maps HouseSurveyRecordsEntity objects to rows of the HouseSurveyRecords SQLite table through
 * greenDAO's AbstractDao. The Properties ordinals, the column list in createTable, the bind
 * indices in both bindValues overloads and the cursor offsets in both readEntity overloads all
 * share one column order, so adding or moving a column means changing all of them together. The
 * four UUID fields are stored as BLOBs through one UUID2BytesConverter each. Strings are stored as
 * nullable TEXT, and the numeric fields as NOT NULL REAL or INTEGER. The key type is Void, so the
 * DAO reads, assigns and reports no row key of its own.
 */
package com.dalvedor.soft.android.DataModel.Entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvedor.module.sdk.db.UUID2BytesConverter;

import java.util.UUID;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HouseSurveyRecords".
*/
public class HouseSurveyRecordsEntityDao extends AbstractDao<HouseSurveyRecordsEntity, Void> {

    /**
     * Must match the quoted table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "HouseSurveyRecords";

    /**
     * Properties of entity HouseSurveyRecordsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 13 are column positions: property n is read from cursor column offset + n
         * and bound at statement index n + 1. The UUID columns are declared with their stored
         * byte[] type, and all fourteen properties pass false for the primary-key flag.
         */
        public final static Property PKHouseSurveyRecord = new Property(0, byte[].class, "PKHouseSurveyRecord", false, "PKHouseSurveyRecord");
        public final static Property PKApprover = new Property(1, byte[].class, "PKApprover", false, "PKApprover");
        public final static Property PKHouse = new Property(2, byte[].class, "PKHouse", false, "PKHouse");
        public final static Property PKUser = new Property(3, byte[].class, "PKUser", false, "PKUser");
        public final static Property CreateTime = new Property(4, String.class, "CreateTime", false, "CreateTime");
        public final static Property Description = new Property(5, String.class, "Description", false, "Description");
        /**
         * Longitude, Latitude, HouseType, ApproveStatus and DeleteStatus are primitive types,
         * which matches their NOT NULL columns in createTable.
         */
        public final static Property Longitude = new Property(6, double.class, "Longitude", false, "Longitude");
        public final static Property Latitude = new Property(7, double.class, "Latitude", false, "Latitude");
        public final static Property HouseType = new Property(8, int.class, "HouseType", false, "HouseType");
        public final static Property ApproveStatus = new Property(9, int.class, "ApproveStatus", false, "ApproveStatus");
        public final static Property ApproveTime = new Property(10, String.class, "ApproveTime", false, "ApproveTime");
        public final static Property Address = new Property(11, String.class, "Address", false, "Address");
        public final static Property ApproveDescription = new Property(12, String.class, "ApproveDescription", false, "ApproveDescription");
        public final static Property DeleteStatus = new Property(13, int.class, "DeleteStatus", false, "DeleteStatus");
    }

    /**
     * One converter per UUID column, used in both directions: UUID to bytes in bindValues and
     * bytes back to UUID in readEntity.
     */
    private final UUID2BytesConverter PKHouseSurveyRecordConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKApproverConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKHouseConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKUserConverter = new UUID2BytesConverter();

    public HouseSurveyRecordsEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The session variant passes the owning DaoSession on to the base class; otherwise it is the
     * same as the config-only constructor.
     */
    public HouseSurveyRecordsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "HouseSurveyRecords",
        // so SQLite leaves an existing table alone instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column is declared PRIMARY KEY, so a row has only SQLite's implicit rowid; the five
        // numeric columns are NOT NULL and every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HouseSurveyRecords\" (" + //
                "\"PKHouseSurveyRecord\" BLOB," + // 0: PKHouseSurveyRecord
                "\"PKApprover\" BLOB," + // 1: PKApprover
                "\"PKHouse\" BLOB," + // 2: PKHouse
                "\"PKUser\" BLOB," + // 3: PKUser
                "\"CreateTime\" TEXT," + // 4: CreateTime
                "\"Description\" TEXT," + // 5: Description
                "\"Longitude\" REAL NOT NULL ," + // 6: Longitude
                "\"Latitude\" REAL NOT NULL ," + // 7: Latitude
                "\"HouseType\" INTEGER NOT NULL ," + // 8: HouseType
                "\"ApproveStatus\" INTEGER NOT NULL ," + // 9: ApproveStatus
                "\"ApproveTime\" TEXT," + // 10: ApproveTime
                "\"Address\" TEXT," + // 11: Address
                "\"ApproveDescription\" TEXT," + // 12: ApproveDescription
                "\"DeleteStatus\" INTEGER NOT NULL );"); // 13: DeleteStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL raises an SQL error when the table does not exist.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HouseSurveyRecords\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseSurveyRecordsEntity entity) {
        // Bindings stay on a statement between executions, so clearing them first makes each slot
        // skipped below for a null field bind as SQL NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();
 
        // Bind indices are 1-based and one above the property ordinal: PKHouseSurveyRecord,
        // ordinal 0, binds at 1, and DeleteStatus, ordinal 13, binds at 14.
        UUID PKHouseSurveyRecord = entity.getPKHouseSurveyRecord();
        if (PKHouseSurveyRecord != null) {
            stmt.bindBlob(1, PKHouseSurveyRecordConverter.convertToDatabaseValue(PKHouseSurveyRecord));
        }
 
        UUID PKApprover = entity.getPKApprover();
        if (PKApprover != null) {
            stmt.bindBlob(2, PKApproverConverter.convertToDatabaseValue(PKApprover));
        }
 
        UUID PKHouse = entity.getPKHouse();
        if (PKHouse != null) {
            stmt.bindBlob(3, PKHouseConverter.convertToDatabaseValue(PKHouse));
        }
 
        UUID PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindBlob(4, PKUserConverter.convertToDatabaseValue(PKUser));
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(5, CreateTime);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(6, Description);
        }
        // Primitive fields are bound without a null check, so the NOT NULL columns always get a
        // value; a field that was never set binds as 0 or 0.0.
        stmt.bindDouble(7, entity.getLongitude());
        stmt.bindDouble(8, entity.getLatitude());
        // The int values for HouseType and ApproveStatus are widened to long for bindLong and
        // stored as INTEGER.
        stmt.bindLong(9, entity.getHouseType());
        stmt.bindLong(10, entity.getApproveStatus());
 
        String ApproveTime = entity.getApproveTime();
        if (ApproveTime != null) {
            stmt.bindString(11, ApproveTime);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(12, Address);
        }
 
        String ApproveDescription = entity.getApproveDescription();
        if (ApproveDescription != null) {
            stmt.bindString(13, ApproveDescription);
        }
        stmt.bindLong(14, entity.getDeleteStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseSurveyRecordsEntity entity) {
        // Does the same binding as the DatabaseStatement overload, but on a raw Android
        // SQLiteStatement; the two must keep identical indices and null handling.
        stmt.clearBindings();
 
        UUID PKHouseSurveyRecord = entity.getPKHouseSurveyRecord();
        if (PKHouseSurveyRecord != null) {
            stmt.bindBlob(1, PKHouseSurveyRecordConverter.convertToDatabaseValue(PKHouseSurveyRecord));
        }
 
        UUID PKApprover = entity.getPKApprover();
        if (PKApprover != null) {
            stmt.bindBlob(2, PKApproverConverter.convertToDatabaseValue(PKApprover));
        }
 
        UUID PKHouse = entity.getPKHouse();
        if (PKHouse != null) {
            stmt.bindBlob(3, PKHouseConverter.convertToDatabaseValue(PKHouse));
        }
 
        UUID PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindBlob(4, PKUserConverter.convertToDatabaseValue(PKUser));
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(5, CreateTime);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(6, Description);
        }
        stmt.bindDouble(7, entity.getLongitude());
        stmt.bindDouble(8, entity.getLatitude());
        stmt.bindLong(9, entity.getHouseType());
        stmt.bindLong(10, entity.getApproveStatus());
 
        String ApproveTime = entity.getApproveTime();
        if (ApproveTime != null) {
            stmt.bindString(11, ApproveTime);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(12, Address);
        }
 
        String ApproveDescription = entity.getApproveDescription();
        if (ApproveDescription != null) {
            stmt.bindString(13, ApproveDescription);
        }
        stmt.bindLong(14, entity.getDeleteStatus());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so no key column is read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HouseSurveyRecordsEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so its columns can come after
        // other columns in a query; with offset 3, Latitude (ordinal 7) is read from column 10.
        // Nullable columns are tested with isNull first so that SQL NULL becomes Java null without
        // going through the converter or getString; the NOT NULL numeric columns are read
        // directly.
        HouseSurveyRecordsEntity entity = new HouseSurveyRecordsEntity( //
            cursor.isNull(offset + 0) ? null : PKHouseSurveyRecordConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // PKHouseSurveyRecord
            cursor.isNull(offset + 1) ? null : PKApproverConverter.convertToEntityProperty(cursor.getBlob(offset + 1)), // PKApprover
            cursor.isNull(offset + 2) ? null : PKHouseConverter.convertToEntityProperty(cursor.getBlob(offset + 2)), // PKHouse
            cursor.isNull(offset + 3) ? null : PKUserConverter.convertToEntityProperty(cursor.getBlob(offset + 3)), // PKUser
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CreateTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // Description
            cursor.getDouble(offset + 6), // Longitude
            cursor.getDouble(offset + 7), // Latitude
            cursor.getInt(offset + 8), // HouseType
            cursor.getInt(offset + 9), // ApproveStatus
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ApproveTime
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Address
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // ApproveDescription
            cursor.getInt(offset + 13) // DeleteStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HouseSurveyRecordsEntity entity, int offset) {
        // Fills an existing instance through its setters rather than building a new one, using the
        // same offsets and null checks as the constructor-based readEntity; any change to the
        // column mapping must be made in both.
        entity.setPKHouseSurveyRecord(cursor.isNull(offset + 0) ? null : PKHouseSurveyRecordConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setPKApprover(cursor.isNull(offset + 1) ? null : PKApproverConverter.convertToEntityProperty(cursor.getBlob(offset + 1)));
        entity.setPKHouse(cursor.isNull(offset + 2) ? null : PKHouseConverter.convertToEntityProperty(cursor.getBlob(offset + 2)));
        entity.setPKUser(cursor.isNull(offset + 3) ? null : PKUserConverter.convertToEntityProperty(cursor.getBlob(offset + 3)));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLongitude(cursor.getDouble(offset + 6));
        entity.setLatitude(cursor.getDouble(offset + 7));
        entity.setHouseType(cursor.getInt(offset + 8));
        entity.setApproveStatus(cursor.getInt(offset + 9));
        entity.setApproveTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setAddress(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setApproveDescription(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setDeleteStatus(cursor.getInt(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(HouseSurveyRecordsEntity entity, long rowId) {
        // With a Void key there is no key to copy from the new rowId into the entity, so the rowId
        // is discarded and null is returned.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HouseSurveyRecordsEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(HouseSurveyRecordsEntity entity) {
        // Matches getKey returning null: no entity of this type is reported as carrying a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
