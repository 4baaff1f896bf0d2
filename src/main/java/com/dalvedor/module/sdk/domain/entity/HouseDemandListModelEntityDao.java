/*
 * Maps HouseDemandListModelEntity objects to rows of the SQLite table HouseDemandListModel through
 * greenDAO, using the String column PKCompanyDemand as the primary key. One column order ties the
 * file together: createTable declares the 29 columns, Properties gives each one an ordinal from 0
 * to 28, bindValues writes entity values to statement slots numbered ordinal + 1, and readKey and
 * readEntity read cursor columns at offset + ordinal. Adding, removing or reordering a column
 * means changing all of these places in step, including both bindValues overloads. The key always
 * comes from the entity, never from the SQLite row id, so it must be set before insert.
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
 * DAO for table "HouseDemandListModel".
*/
public class HouseDemandListModelEntityDao extends AbstractDao<HouseDemandListModelEntity, String> {

    /**
     * Table name exposed to greenDAO; createTable and dropTable spell the same name literally in
     * their SQL, so a rename has to touch all three.
     */
    public static final String TABLENAME = "HouseDemandListModel";

    /**
     * Properties of entity HouseDemandListModelEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the ordinal used as the cursor column index and, plus
         * one, as the bind slot; the true flag marks this column alone as the primary key.
         */
        public final static Property PKCompanyDemand = new Property(0, String.class, "PKCompanyDemand", true, "PKCompanyDemand");
        public final static Property PKHouseDemand = new Property(1, String.class, "PKHouseDemand", false, "PKHouseDemand");
        /**
         * Properties typed int or double belong to primitive entity fields and match NOT NULL
         * columns in createTable; String properties map to nullable TEXT columns.
         */
        public final static Property DemandState = new Property(2, int.class, "DemandState", false, "DemandState");
        public final static Property CreateTime = new Property(3, String.class, "CreateTime", false, "CreateTime");
        public final static Property LastTrackingTime = new Property(4, String.class, "LastTrackingTime", false, "LastTrackingTime");
        public final static Property LastTrackingTimeOwner = new Property(5, String.class, "LastTrackingTimeOwner", false, "LastTrackingTimeOwner");
        public final static Property MinPrice = new Property(6, double.class, "MinPrice", false, "MinPrice");
        public final static Property MaxPrice = new Property(7, double.class, "MaxPrice", false, "MaxPrice");
        public final static Property Description = new Property(8, String.class, "Description", false, "Description");
        public final static Property RoomCount = new Property(9, int.class, "RoomCount", false, "RoomCount");
        public final static Property HallCount = new Property(10, int.class, "HallCount", false, "HallCount");
        public final static Property ToiletCount = new Property(11, int.class, "ToiletCount", false, "ToiletCount");
        public final static Property MinArea = new Property(12, double.class, "MinArea", false, "MinArea");
        public final static Property MaxArea = new Property(13, double.class, "MaxArea", false, "MaxArea");
        public final static Property CustomerType = new Property(14, int.class, "CustomerType", false, "CustomerType");
        public final static Property PKUserOwner = new Property(15, String.class, "PKUserOwner", false, "PKUserOwner");
        public final static Property CustomerName = new Property(16, String.class, "CustomerName", false, "CustomerName");
        public final static Property DemandNumber = new Property(17, String.class, "DemandNumber", false, "DemandNumber");
        public final static Property Cellphone = new Property(18, String.class, "Cellphone", false, "Cellphone");
        public final static Property DeleteStatus = new Property(19, int.class, "DeleteStatus", false, "DeleteStatus");
        public final static Property VisitProgress = new Property(20, int.class, "VisitProgress", false, "VisitProgress");
        public final static Property RentType = new Property(21, int.class, "RentType", false, "RentType");
        public final static Property IsOverdue = new Property(22, int.class, "IsOverdue", false, "IsOverdue");
        public final static Property PhotoPath = new Property(23, String.class, "PhotoPath", false, "PhotoPath");
        public final static Property TopStatus = new Property(24, int.class, "TopStatus", false, "TopStatus");
        public final static Property Address = new Property(25, String.class, "Address", false, "Address");
        public final static Property Modifier = new Property(26, int.class, "Modifier", false, "Modifier");
        public final static Property IsRelevantVisitor = new Property(27, int.class, "IsRelevantVisitor", false, "IsRelevantVisitor");
        public final static Property WatchedPhoneInRecentTime = new Property(28, String.class, "WatchedPhoneInRecentTime", false, "WatchedPhoneInRecentTime");
    }


    /**
     * Builds the DAO from configuration only, without a session, for use when no DaoSession is
     * involved.
     */
    public HouseDemandListModelEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Variant that also hands the owning DaoSession to the greenDAO base class.
     */
    public HouseDemandListModelEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must equal the Properties ordinals, because reads use positional
        // cursor indices. PKCompanyDemand is a TEXT PRIMARY KEY NOT NULL, so inserting an entity
        // whose key is null is rejected by SQLite.
        db.execSQL("CREATE TABLE " + constraint + "\"HouseDemandListModel\" (" + //
                "\"PKCompanyDemand\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKCompanyDemand
                "\"PKHouseDemand\" TEXT," + // 1: PKHouseDemand
                "\"DemandState\" INTEGER NOT NULL ," + // 2: DemandState
                "\"CreateTime\" TEXT," + // 3: CreateTime
                "\"LastTrackingTime\" TEXT," + // 4: LastTrackingTime
                "\"LastTrackingTimeOwner\" TEXT," + // 5: LastTrackingTimeOwner
                "\"MinPrice\" REAL NOT NULL ," + // 6: MinPrice
                "\"MaxPrice\" REAL NOT NULL ," + // 7: MaxPrice
                "\"Description\" TEXT," + // 8: Description
                "\"RoomCount\" INTEGER NOT NULL ," + // 9: RoomCount
                "\"HallCount\" INTEGER NOT NULL ," + // 10: HallCount
                "\"ToiletCount\" INTEGER NOT NULL ," + // 11: ToiletCount
                "\"MinArea\" REAL NOT NULL ," + // 12: MinArea
                "\"MaxArea\" REAL NOT NULL ," + // 13: MaxArea
                "\"CustomerType\" INTEGER NOT NULL ," + // 14: CustomerType
                "\"PKUserOwner\" TEXT," + // 15: PKUserOwner
                "\"CustomerName\" TEXT," + // 16: CustomerName
                "\"DemandNumber\" TEXT," + // 17: DemandNumber
                "\"Cellphone\" TEXT," + // 18: Cellphone
                "\"DeleteStatus\" INTEGER NOT NULL ," + // 19: DeleteStatus
                "\"VisitProgress\" INTEGER NOT NULL ," + // 20: VisitProgress
                "\"RentType\" INTEGER NOT NULL ," + // 21: RentType
                "\"IsOverdue\" INTEGER NOT NULL ," + // 22: IsOverdue
                "\"PhotoPath\" TEXT," + // 23: PhotoPath
                "\"TopStatus\" INTEGER NOT NULL ," + // 24: TopStatus
                "\"Address\" TEXT," + // 25: Address
                "\"Modifier\" INTEGER NOT NULL ," + // 26: Modifier
                "\"IsRelevantVisitor\" INTEGER NOT NULL ," + // 27: IsRelevantVisitor
                "\"WatchedPhoneInRecentTime\" TEXT);"); // 28: WatchedPhoneInRecentTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent makes execSQL fail, so callers that
        // are unsure should pass true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HouseDemandListModel\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseDemandListModelEntity entity) {
        // The statement object is reused across entities, and null strings below are skipped
        // rather than bound. Clearing first turns every skipped slot into SQL NULL; without it, a
        // null field would silently keep the previous entity's value.
        stmt.clearBindings();

        String PKCompanyDemand = entity.getPKCompanyDemand();
        if (PKCompanyDemand != null) {
            // Bind slots are 1-based, so each slot is the Property ordinal plus one:
            // PKCompanyDemand has ordinal 0 and goes to slot 1, and WatchedPhoneInRecentTime has
            // ordinal 28 and goes to slot 29.
            stmt.bindString(1, PKCompanyDemand);
        }
 
        String PKHouseDemand = entity.getPKHouseDemand();
        if (PKHouseDemand != null) {
            stmt.bindString(2, PKHouseDemand);
        }
        // Primitive ints are widened to long for bindLong and are always bound, so these NOT NULL
        // columns never receive NULL.
        stmt.bindLong(3, entity.getDemandState());
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(4, CreateTime);
        }
 
        String LastTrackingTime = entity.getLastTrackingTime();
        if (LastTrackingTime != null) {
            stmt.bindString(5, LastTrackingTime);
        }
 
        String LastTrackingTimeOwner = entity.getLastTrackingTimeOwner();
        if (LastTrackingTimeOwner != null) {
            stmt.bindString(6, LastTrackingTimeOwner);
        }
        // Price and area doubles are bound with bindDouble and stored in REAL columns. Nothing
        // here checks that the minimum is at most the maximum.
        stmt.bindDouble(7, entity.getMinPrice());
        stmt.bindDouble(8, entity.getMaxPrice());
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(9, Description);
        }
        stmt.bindLong(10, entity.getRoomCount());
        stmt.bindLong(11, entity.getHallCount());
        stmt.bindLong(12, entity.getToiletCount());
        stmt.bindDouble(13, entity.getMinArea());
        stmt.bindDouble(14, entity.getMaxArea());
        stmt.bindLong(15, entity.getCustomerType());
 
        // Same pattern as the other strings: a null owner key leaves slot 16 cleared, which stores
        // NULL in that nullable TEXT column.
        String PKUserOwner = entity.getPKUserOwner();
        if (PKUserOwner != null) {
            stmt.bindString(16, PKUserOwner);
        }
 
        String CustomerName = entity.getCustomerName();
        if (CustomerName != null) {
            stmt.bindString(17, CustomerName);
        }
 
        String DemandNumber = entity.getDemandNumber();
        if (DemandNumber != null) {
            stmt.bindString(18, DemandNumber);
        }
 
        String Cellphone = entity.getCellphone();
        if (Cellphone != null) {
            stmt.bindString(19, Cellphone);
        }
        stmt.bindLong(20, entity.getDeleteStatus());
        stmt.bindLong(21, entity.getVisitProgress());
        stmt.bindLong(22, entity.getRentType());
        stmt.bindLong(23, entity.getIsOverdue());
 
        String PhotoPath = entity.getPhotoPath();
        if (PhotoPath != null) {
            stmt.bindString(24, PhotoPath);
        }
        // TopStatus goes to slot 25 (ordinal 24). Integer and string slots alternate here, so keep
        // the numbering in step with Properties when inserting a column.
        stmt.bindLong(25, entity.getTopStatus());
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(26, Address);
        }
        stmt.bindLong(27, entity.getModifier());
        stmt.bindLong(28, entity.getIsRelevantVisitor());
 
        String WatchedPhoneInRecentTime = entity.getWatchedPhoneInRecentTime();
        if (WatchedPhoneInRecentTime != null) {
            // Last slot, 29, which matches the 29 columns declared in createTable.
            stmt.bindString(29, WatchedPhoneInRecentTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseDemandListModelEntity entity) {
        // Same binding as the DatabaseStatement overload, but for the raw Android SQLiteStatement;
        // greenDAO may use either one, so any change must be made in both or rows will differ
        // depending on the statement type.
        stmt.clearBindings();

        String PKCompanyDemand = entity.getPKCompanyDemand();
        if (PKCompanyDemand != null) {
            stmt.bindString(1, PKCompanyDemand);
        }
 
        String PKHouseDemand = entity.getPKHouseDemand();
        if (PKHouseDemand != null) {
            stmt.bindString(2, PKHouseDemand);
        }
        stmt.bindLong(3, entity.getDemandState());
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(4, CreateTime);
        }
 
        String LastTrackingTime = entity.getLastTrackingTime();
        if (LastTrackingTime != null) {
            stmt.bindString(5, LastTrackingTime);
        }
 
        String LastTrackingTimeOwner = entity.getLastTrackingTimeOwner();
        if (LastTrackingTimeOwner != null) {
            stmt.bindString(6, LastTrackingTimeOwner);
        }
        stmt.bindDouble(7, entity.getMinPrice());
        stmt.bindDouble(8, entity.getMaxPrice());
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(9, Description);
        }
        stmt.bindLong(10, entity.getRoomCount());
        stmt.bindLong(11, entity.getHallCount());
        stmt.bindLong(12, entity.getToiletCount());
        stmt.bindDouble(13, entity.getMinArea());
        stmt.bindDouble(14, entity.getMaxArea());
        stmt.bindLong(15, entity.getCustomerType());
 
        String PKUserOwner = entity.getPKUserOwner();
        if (PKUserOwner != null) {
            stmt.bindString(16, PKUserOwner);
        }
 
        String CustomerName = entity.getCustomerName();
        if (CustomerName != null) {
            stmt.bindString(17, CustomerName);
        }
 
        String DemandNumber = entity.getDemandNumber();
        if (DemandNumber != null) {
            stmt.bindString(18, DemandNumber);
        }
 
        String Cellphone = entity.getCellphone();
        if (Cellphone != null) {
            stmt.bindString(19, Cellphone);
        }
        stmt.bindLong(20, entity.getDeleteStatus());
        stmt.bindLong(21, entity.getVisitProgress());
        stmt.bindLong(22, entity.getRentType());
        stmt.bindLong(23, entity.getIsOverdue());
 
        String PhotoPath = entity.getPhotoPath();
        if (PhotoPath != null) {
            stmt.bindString(24, PhotoPath);
        }
        stmt.bindLong(25, entity.getTopStatus());
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(26, Address);
        }
        stmt.bindLong(27, entity.getModifier());
        stmt.bindLong(28, entity.getIsRelevantVisitor());
 
        String WatchedPhoneInRecentTime = entity.getWatchedPhoneInRecentTime();
        if (WatchedPhoneInRecentTime != null) {
            stmt.bindString(29, WatchedPhoneInRecentTime);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key column is read at offset + 0, where offset is the first column of this entity in
        // the cursor (non-zero when the row has other columns in front). A NULL key is returned as
        // null rather than as a string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    protected final String updateKeyAfterInsert(HouseDemandListModelEntity entity, long rowId) {
        // The table has no auto-increment key, so the SQLite rowId is ignored and the key already
        // held by the entity is returned unchanged.
        return entity.getPKCompanyDemand();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(HouseDemandListModelEntity entity) {
        // Returns null for a null entity as well as for an entity whose key is unset, so callers
        // cannot tell the two cases apart from the result.
        if(entity != null) {
            return entity.getPKCompanyDemand();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HouseDemandListModelEntity entity) {
        // Unlike getKey, this reads from entity without a null check, so the caller must pass an
        // entity; it returns false only when the key string is null.
        return entity.getPKCompanyDemand() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that existing instances may be refreshed in place, which
        // is done through the three-argument readEntity below.
        return true;
    }
    
    @Override
    public HouseDemandListModelEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing all 29 column values positionally, in ordinal order.
        // Strings get an isNull check so NULL becomes null. Ints and doubles are read directly,
        // which relies on their columns being NOT NULL in createTable.
        HouseDemandListModelEntity entity = new HouseDemandListModelEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKCompanyDemand
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKHouseDemand
            cursor.getInt(offset + 2), // DemandState
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CreateTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // LastTrackingTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // LastTrackingTimeOwner
            cursor.getDouble(offset + 6), // MinPrice
            cursor.getDouble(offset + 7), // MaxPrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Description
            cursor.getInt(offset + 9), // RoomCount
            cursor.getInt(offset + 10), // HallCount
            cursor.getInt(offset + 11), // ToiletCount
            cursor.getDouble(offset + 12), // MinArea
            cursor.getDouble(offset + 13), // MaxArea
            cursor.getInt(offset + 14), // CustomerType
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // PKUserOwner
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // CustomerName
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // DemandNumber
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Cellphone
            cursor.getInt(offset + 19), // DeleteStatus
            cursor.getInt(offset + 20), // VisitProgress
            cursor.getInt(offset + 21), // RentType
            cursor.getInt(offset + 22), // IsOverdue
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // PhotoPath
            cursor.getInt(offset + 24), // TopStatus
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // Address
            cursor.getInt(offset + 26), // Modifier
            cursor.getInt(offset + 27), // IsRelevantVisitor
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28) // WatchedPhoneInRecentTime
        );
        // The caller owns the new instance; no identity caching happens in this method.
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HouseDemandListModelEntity entity, int offset) {
        // Unlike the creating overload, this overwrites every field of an existing instance,
        // including the key, so the same object can be reused for another row.
        entity.setPKCompanyDemand(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKHouseDemand(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDemandState(cursor.getInt(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastTrackingTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastTrackingTimeOwner(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMinPrice(cursor.getDouble(offset + 6));
        entity.setMaxPrice(cursor.getDouble(offset + 7));
        entity.setDescription(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setRoomCount(cursor.getInt(offset + 9));
        entity.setHallCount(cursor.getInt(offset + 10));
        entity.setToiletCount(cursor.getInt(offset + 11));
        entity.setMinArea(cursor.getDouble(offset + 12));
        entity.setMaxArea(cursor.getDouble(offset + 13));
        // Offsets continue in the same order as the bind slots above minus one: CustomerType is
        // bound to slot 15 and read from offset + 14.
        entity.setCustomerType(cursor.getInt(offset + 14));
        entity.setPKUserOwner(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setCustomerName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setDemandNumber(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setCellphone(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setDeleteStatus(cursor.getInt(offset + 19));
        entity.setVisitProgress(cursor.getInt(offset + 20));
        entity.setRentType(cursor.getInt(offset + 21));
        entity.setIsOverdue(cursor.getInt(offset + 22));
        entity.setPhotoPath(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setTopStatus(cursor.getInt(offset + 24));
        entity.setAddress(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setModifier(cursor.getInt(offset + 26));
        entity.setIsRelevantVisitor(cursor.getInt(offset + 27));
        // The final column, offset + 28, ends the row; a cursor with fewer columns past offset
        // would fail here.
        entity.setWatchedPhoneInRecentTime(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
    }
    
}
