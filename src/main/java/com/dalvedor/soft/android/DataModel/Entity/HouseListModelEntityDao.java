/*
 * Maps HouseListModelEntity objects to rows of the SQLite table HouseListModel through greenDAO's
 * AbstractDao, with no primary key (the key type is Void). The same 37-column order runs through
 * the Properties ordinals, the column list in createTable, the parameter positions in both
 * bindValues methods and the cursor positions in both readEntity methods. So field n is written to
 * parameter n+1 and read back from cursor column offset+n. The three UUID fields pass through
 * UUID2BytesConverter instances to and from BLOB columns, String fields may be NULL, and int and
 * double fields go to NOT NULL INTEGER and REAL columns. A new column has to be added at the same
 * position in every one of these places.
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
 * DAO for table "HouseListModel".
*/
public class HouseListModelEntityDao extends AbstractDao<HouseListModelEntity, Void> {

    /**
     * Must match the quoted name written out in createTable and dropTable; those strings do not
     * read this constant, so changing only one of them leaves the others out of step.
     */
    public static final String TABLENAME = "HouseListModel";

    /**
     * Properties of entity HouseListModelEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives ordinal, Java type, property name, primary-key flag and column name.
         * The ordinal equals the column's position in createTable and its cursor index relative to
         * offset: RoomCount, ordinal 2, is read from offset+2 and bound as parameter 3. The UUID
         * columns are typed byte[] here because that is their stored form, and none of the 37 is
         * flagged as primary key.
         */
        public final static Property PKHouseDeal = new Property(0, byte[].class, "PKHouseDeal", false, "PKHouseDeal");
        public final static Property Community = new Property(1, String.class, "Community", false, "Community");
        public final static Property RoomCount = new Property(2, int.class, "RoomCount", false, "RoomCount");
        public final static Property HallCount = new Property(3, int.class, "HallCount", false, "HallCount");
        public final static Property ToiletCount = new Property(4, int.class, "ToiletCount", false, "ToiletCount");
        public final static Property PriceTotal = new Property(5, double.class, "PriceTotal", false, "PriceTotal");
        public final static Property MonthlyRentPrice = new Property(6, double.class, "MonthlyRentPrice", false, "MonthlyRentPrice");
        public final static Property RentPrice = new Property(7, double.class, "RentPrice", false, "RentPrice");
        public final static Property LastTrackingTime = new Property(8, String.class, "LastTrackingTime", false, "LastTrackingTime");
        public final static Property LastTrackingTimeOwner = new Property(9, String.class, "LastTrackingTimeOwner", false, "LastTrackingTimeOwner");
        public final static Property UserName = new Property(10, String.class, "UserName", false, "UserName");
        public final static Property Direction = new Property(11, String.class, "Direction", false, "Direction");
        public final static Property DoorNumber = new Property(12, String.class, "DoorNumber", false, "DoorNumber");
        public final static Property BuildingNumber = new Property(13, String.class, "BuildingNumber", false, "BuildingNumber");
        public final static Property UnitNumber = new Property(14, String.class, "UnitNumber", false, "UnitNumber");
        public final static Property Decoration = new Property(15, String.class, "Decoration", false, "Decoration");
        public final static Property Floor = new Property(16, int.class, "Floor", false, "Floor");
        public final static Property FloorTotal = new Property(17, int.class, "FloorTotal", false, "FloorTotal");
        public final static Property AreaTotal = new Property(18, double.class, "AreaTotal", false, "AreaTotal");
        public final static Property HasGarage = new Property(19, int.class, "HasGarage", false, "HasGarage");
        public final static Property HasIndexImage = new Property(20, int.class, "HasIndexImage", false, "HasIndexImage");
        public final static Property HasKey = new Property(21, int.class, "HasKey", false, "HasKey");
        public final static Property IsSaleAndRental = new Property(22, int.class, "IsSaleAndRental", false, "IsSaleAndRental");
        public final static Property HouseType = new Property(23, int.class, "HouseType", false, "HouseType");
        public final static Property CreateTime = new Property(24, String.class, "CreateTime", false, "CreateTime");
        public final static Property HouseNumber = new Property(25, String.class, "HouseNumber", false, "HouseNumber");
        public final static Property TopStatus = new Property(26, int.class, "TopStatus", false, "TopStatus");
        /**
         * Unlike PKHouseDeal, this column has no UNIQUE constraint, so several rows may hold the
         * same house key.
         */
        public final static Property PKHouse = new Property(27, byte[].class, "PKHouse", false, "PKHouse");
        public final static Property IndexImagePath = new Property(28, String.class, "IndexImagePath", false, "IndexImagePath");
        public final static Property RentPriceUnit = new Property(29, int.class, "RentPriceUnit", false, "RentPriceUnit");
        public final static Property DeleteStatus = new Property(30, int.class, "DeleteStatus", false, "DeleteStatus");
        public final static Property PKUserOwner = new Property(31, byte[].class, "PKUserOwner", false, "PKUserOwner");
        public final static Property BusinessState = new Property(32, int.class, "BusinessState", false, "BusinessState");
        public final static Property Modifier = new Property(33, int.class, "Modifier", false, "Modifier");
        public final static Property HasVRImage = new Property(34, int.class, "HasVRImage", false, "HasVRImage");
        public final static Property HasVideo = new Property(35, int.class, "HasVideo", false, "HasVideo");
        public final static Property IsOverdue = new Property(36, int.class, "IsOverdue", false, "IsOverdue");
    }

    /**
     * One converter per UUID column turns a UUID into the byte[] bound to a BLOB parameter, and
     * turns a BLOB read from the cursor back into the entity's UUID. Every call site checks for
     * null first, so a missing key never reaches a converter.
     */
    private final UUID2BytesConverter PKHouseDealConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKHouseConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKUserOwnerConverter = new UUID2BytesConverter();

    /**
     * Builds the DAO from a DaoConfig alone, without a session.
     */
    public HouseListModelEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as above, also handing daoSession to AbstractDao.
     */
    public HouseListModelEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists; with false, SQLite raises an error for an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the cursor positions 0 to 36 used by readEntity. PKHouseDeal
        // is BLOB UNIQUE, so inserting a second row with the same deal key fails, while SQLite
        // still accepts any number of rows where it is NULL. Every INTEGER and REAL column is NOT
        // NULL, matching the always-bound primitives in bindValues; the TEXT columns and the two
        // other BLOB columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HouseListModel\" (" + //
                "\"PKHouseDeal\" BLOB UNIQUE ," + // 0: PKHouseDeal
                "\"Community\" TEXT," + // 1: Community
                "\"RoomCount\" INTEGER NOT NULL ," + // 2: RoomCount
                "\"HallCount\" INTEGER NOT NULL ," + // 3: HallCount
                "\"ToiletCount\" INTEGER NOT NULL ," + // 4: ToiletCount
                "\"PriceTotal\" REAL NOT NULL ," + // 5: PriceTotal
                "\"MonthlyRentPrice\" REAL NOT NULL ," + // 6: MonthlyRentPrice
                "\"RentPrice\" REAL NOT NULL ," + // 7: RentPrice
                "\"LastTrackingTime\" TEXT," + // 8: LastTrackingTime
                "\"LastTrackingTimeOwner\" TEXT," + // 9: LastTrackingTimeOwner
                "\"UserName\" TEXT," + // 10: UserName
                "\"Direction\" TEXT," + // 11: Direction
                "\"DoorNumber\" TEXT," + // 12: DoorNumber
                "\"BuildingNumber\" TEXT," + // 13: BuildingNumber
                "\"UnitNumber\" TEXT," + // 14: UnitNumber
                "\"Decoration\" TEXT," + // 15: Decoration
                "\"Floor\" INTEGER NOT NULL ," + // 16: Floor
                "\"FloorTotal\" INTEGER NOT NULL ," + // 17: FloorTotal
                "\"AreaTotal\" REAL NOT NULL ," + // 18: AreaTotal
                "\"HasGarage\" INTEGER NOT NULL ," + // 19: HasGarage
                "\"HasIndexImage\" INTEGER NOT NULL ," + // 20: HasIndexImage
                "\"HasKey\" INTEGER NOT NULL ," + // 21: HasKey
                "\"IsSaleAndRental\" INTEGER NOT NULL ," + // 22: IsSaleAndRental
                "\"HouseType\" INTEGER NOT NULL ," + // 23: HouseType
                "\"CreateTime\" TEXT," + // 24: CreateTime
                "\"HouseNumber\" TEXT," + // 25: HouseNumber
                "\"TopStatus\" INTEGER NOT NULL ," + // 26: TopStatus
                "\"PKHouse\" BLOB," + // 27: PKHouse
                "\"IndexImagePath\" TEXT," + // 28: IndexImagePath
                "\"RentPriceUnit\" INTEGER NOT NULL ," + // 29: RentPriceUnit
                "\"DeleteStatus\" INTEGER NOT NULL ," + // 30: DeleteStatus
                "\"PKUserOwner\" BLOB," + // 31: PKUserOwner
                "\"BusinessState\" INTEGER NOT NULL ," + // 32: BusinessState
                "\"Modifier\" INTEGER NOT NULL ," + // 33: Modifier
                "\"HasVRImage\" INTEGER NOT NULL ," + // 34: HasVRImage
                "\"HasVideo\" INTEGER NOT NULL ," + // 35: HasVideo
                "\"IsOverdue\" INTEGER NOT NULL );"); // 36: IsOverdue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQLite error; with
        // true, that case is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HouseListModel\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseListModelEntity entity) {
        // A statement keeps its earlier bindings until they are cleared, and one statement may be
        // used for many entities. Clearing resets every parameter to NULL, which is how a skipped
        // null field is stored as NULL instead of keeping the previous entity's value.
        stmt.clearBindings();
 
        // Parameter positions are 1-based, one above the property ordinal: PKHouseDeal (ordinal 0)
        // is parameter 1 and IsOverdue (ordinal 36) is parameter 37.
        java.util.UUID PKHouseDeal = entity.getPKHouseDeal();
        // A null UUID skips the converter and leaves parameter 1 at the NULL set by clearBindings.
        if (PKHouseDeal != null) {
            stmt.bindBlob(1, PKHouseDealConverter.convertToDatabaseValue(PKHouseDeal));
        }
 
        // Each String field follows this pattern: bound as text when present, otherwise left NULL,
        // which the TEXT columns accept.
        String Community = entity.getCommunity();
        if (Community != null) {
            stmt.bindString(2, Community);
        }
        // Primitive ints have no null state, so they are bound unconditionally; a default 0 in the
        // entity is stored as 0, never as NULL.
        stmt.bindLong(3, entity.getRoomCount());
        stmt.bindLong(4, entity.getHallCount());
        stmt.bindLong(5, entity.getToiletCount());
        // Prices are doubles bound as REAL and, like the ints, are always present.
        stmt.bindDouble(6, entity.getPriceTotal());
        stmt.bindDouble(7, entity.getMonthlyRentPrice());
        stmt.bindDouble(8, entity.getRentPrice());
 
        String LastTrackingTime = entity.getLastTrackingTime();
        if (LastTrackingTime != null) {
            stmt.bindString(9, LastTrackingTime);
        }
 
        String LastTrackingTimeOwner = entity.getLastTrackingTimeOwner();
        if (LastTrackingTimeOwner != null) {
            stmt.bindString(10, LastTrackingTimeOwner);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(11, UserName);
        }
 
        String Direction = entity.getDirection();
        if (Direction != null) {
            stmt.bindString(12, Direction);
        }
 
        String DoorNumber = entity.getDoorNumber();
        if (DoorNumber != null) {
            stmt.bindString(13, DoorNumber);
        }
 
        String BuildingNumber = entity.getBuildingNumber();
        if (BuildingNumber != null) {
            stmt.bindString(14, BuildingNumber);
        }
 
        String UnitNumber = entity.getUnitNumber();
        if (UnitNumber != null) {
            stmt.bindString(15, UnitNumber);
        }
 
        String Decoration = entity.getDecoration();
        if (Decoration != null) {
            stmt.bindString(16, Decoration);
        }
        stmt.bindLong(17, entity.getFloor());
        stmt.bindLong(18, entity.getFloorTotal());
        // AreaTotal sits among int columns but is bound as a double, matching its REAL column at
        // ordinal 18.
        stmt.bindDouble(19, entity.getAreaTotal());
        stmt.bindLong(20, entity.getHasGarage());
        stmt.bindLong(21, entity.getHasIndexImage());
        stmt.bindLong(22, entity.getHasKey());
        stmt.bindLong(23, entity.getIsSaleAndRental());
        stmt.bindLong(24, entity.getHouseType());
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(25, CreateTime);
        }
 
        String HouseNumber = entity.getHouseNumber();
        if (HouseNumber != null) {
            stmt.bindString(26, HouseNumber);
        }
        stmt.bindLong(27, entity.getTopStatus());
 
        // The house key goes to parameter 28 through its own converter, and only when it is
        // non-null.
        java.util.UUID PKHouse = entity.getPKHouse();
        if (PKHouse != null) {
            stmt.bindBlob(28, PKHouseConverter.convertToDatabaseValue(PKHouse));
        }
 
        String IndexImagePath = entity.getIndexImagePath();
        if (IndexImagePath != null) {
            stmt.bindString(29, IndexImagePath);
        }
        stmt.bindLong(30, entity.getRentPriceUnit());
        stmt.bindLong(31, entity.getDeleteStatus());
 
        // The owner key goes to parameter 32, the last nullable field; parameters 33 to 37 are all
        // ints.
        java.util.UUID PKUserOwner = entity.getPKUserOwner();
        if (PKUserOwner != null) {
            stmt.bindBlob(32, PKUserOwnerConverter.convertToDatabaseValue(PKUserOwner));
        }
        stmt.bindLong(33, entity.getBusinessState());
        stmt.bindLong(34, entity.getModifier());
        stmt.bindLong(35, entity.getHasVRImage());
        stmt.bindLong(36, entity.getHasVideo());
        stmt.bindLong(37, entity.getIsOverdue());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseListModelEntity entity) {
        // Same bindings as the DatabaseStatement version, written against a raw Android
        // SQLiteStatement. AbstractDao may call either one, so both must bind identical positions,
        // or stored rows would differ by code path.
        stmt.clearBindings();
 
        java.util.UUID PKHouseDeal = entity.getPKHouseDeal();
        if (PKHouseDeal != null) {
            stmt.bindBlob(1, PKHouseDealConverter.convertToDatabaseValue(PKHouseDeal));
        }
 
        String Community = entity.getCommunity();
        if (Community != null) {
            stmt.bindString(2, Community);
        }
        stmt.bindLong(3, entity.getRoomCount());
        stmt.bindLong(4, entity.getHallCount());
        stmt.bindLong(5, entity.getToiletCount());
        stmt.bindDouble(6, entity.getPriceTotal());
        stmt.bindDouble(7, entity.getMonthlyRentPrice());
        stmt.bindDouble(8, entity.getRentPrice());
 
        String LastTrackingTime = entity.getLastTrackingTime();
        if (LastTrackingTime != null) {
            stmt.bindString(9, LastTrackingTime);
        }
 
        String LastTrackingTimeOwner = entity.getLastTrackingTimeOwner();
        if (LastTrackingTimeOwner != null) {
            stmt.bindString(10, LastTrackingTimeOwner);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(11, UserName);
        }
 
        String Direction = entity.getDirection();
        if (Direction != null) {
            stmt.bindString(12, Direction);
        }
 
        String DoorNumber = entity.getDoorNumber();
        if (DoorNumber != null) {
            stmt.bindString(13, DoorNumber);
        }
 
        String BuildingNumber = entity.getBuildingNumber();
        if (BuildingNumber != null) {
            stmt.bindString(14, BuildingNumber);
        }
 
        String UnitNumber = entity.getUnitNumber();
        if (UnitNumber != null) {
            stmt.bindString(15, UnitNumber);
        }
 
        String Decoration = entity.getDecoration();
        if (Decoration != null) {
            stmt.bindString(16, Decoration);
        }
        stmt.bindLong(17, entity.getFloor());
        stmt.bindLong(18, entity.getFloorTotal());
        stmt.bindDouble(19, entity.getAreaTotal());
        stmt.bindLong(20, entity.getHasGarage());
        stmt.bindLong(21, entity.getHasIndexImage());
        stmt.bindLong(22, entity.getHasKey());
        stmt.bindLong(23, entity.getIsSaleAndRental());
        stmt.bindLong(24, entity.getHouseType());
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(25, CreateTime);
        }
 
        String HouseNumber = entity.getHouseNumber();
        if (HouseNumber != null) {
            stmt.bindString(26, HouseNumber);
        }
        stmt.bindLong(27, entity.getTopStatus());
 
        java.util.UUID PKHouse = entity.getPKHouse();
        if (PKHouse != null) {
            stmt.bindBlob(28, PKHouseConverter.convertToDatabaseValue(PKHouse));
        }
 
        String IndexImagePath = entity.getIndexImagePath();
        if (IndexImagePath != null) {
            stmt.bindString(29, IndexImagePath);
        }
        stmt.bindLong(30, entity.getRentPriceUnit());
        stmt.bindLong(31, entity.getDeleteStatus());
 
        java.util.UUID PKUserOwner = entity.getPKUserOwner();
        if (PKUserOwner != null) {
            stmt.bindBlob(32, PKUserOwnerConverter.convertToDatabaseValue(PKUserOwner));
        }
        stmt.bindLong(33, entity.getBusinessState());
        stmt.bindLong(34, entity.getModifier());
        stmt.bindLong(35, entity.getHasVRImage());
        stmt.bindLong(36, entity.getHasVideo());
        stmt.bindLong(37, entity.getIsOverdue());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void and no column holds a key, so nothing is read from the cursor and
        // the result is always null.
        return null;
    }    

    @Override
    public HouseListModelEntity readEntity(Cursor cursor, int offset) {
        // Values go to the constructor positionally in column order, so they must line up with its
        // parameter order; swapping two same-typed neighbours such as HallCount and ToiletCount
        // would compile and silently exchange the data. Each column is read at offset plus its
        // ordinal: with offset 5, IsOverdue is taken from column 41. Nullable columns are checked
        // with isNull first, so a NULL becomes Java null and no converter is handed a missing
        // BLOB.
        HouseListModelEntity entity = new HouseListModelEntity( //
            cursor.isNull(offset + 0) ? null : PKHouseDealConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // PKHouseDeal
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Community
            cursor.getInt(offset + 2), // RoomCount
            cursor.getInt(offset + 3), // HallCount
            cursor.getInt(offset + 4), // ToiletCount
            cursor.getDouble(offset + 5), // PriceTotal
            cursor.getDouble(offset + 6), // MonthlyRentPrice
            cursor.getDouble(offset + 7), // RentPrice
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // LastTrackingTime
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // LastTrackingTimeOwner
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // UserName
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Direction
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // DoorNumber
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // BuildingNumber
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // UnitNumber
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Decoration
            cursor.getInt(offset + 16), // Floor
            cursor.getInt(offset + 17), // FloorTotal
            cursor.getDouble(offset + 18), // AreaTotal
            cursor.getInt(offset + 19), // HasGarage
            cursor.getInt(offset + 20), // HasIndexImage
            cursor.getInt(offset + 21), // HasKey
            cursor.getInt(offset + 22), // IsSaleAndRental
            cursor.getInt(offset + 23), // HouseType
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // CreateTime
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // HouseNumber
            cursor.getInt(offset + 26), // TopStatus
            cursor.isNull(offset + 27) ? null : PKHouseConverter.convertToEntityProperty(cursor.getBlob(offset + 27)), // PKHouse
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // IndexImagePath
            cursor.getInt(offset + 29), // RentPriceUnit
            cursor.getInt(offset + 30), // DeleteStatus
            cursor.isNull(offset + 31) ? null : PKUserOwnerConverter.convertToEntityProperty(cursor.getBlob(offset + 31)), // PKUserOwner
            cursor.getInt(offset + 32), // BusinessState
            cursor.getInt(offset + 33), // Modifier
            cursor.getInt(offset + 34), // HasVRImage
            cursor.getInt(offset + 35), // HasVideo
            cursor.getInt(offset + 36) // IsOverdue
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HouseListModelEntity entity, int offset) {
        // Refills an existing instance in place, using the same offsets and null rules as the
        // constructor variant above. Every one of the 37 fields is overwritten, so nothing from
        // the instance's previous state survives.
        entity.setPKHouseDeal(cursor.isNull(offset + 0) ? null : PKHouseDealConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setCommunity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // NOT NULL integer columns are read without an isNull check and go straight into the
        // entity's int fields.
        entity.setRoomCount(cursor.getInt(offset + 2));
        entity.setHallCount(cursor.getInt(offset + 3));
        entity.setToiletCount(cursor.getInt(offset + 4));
        entity.setPriceTotal(cursor.getDouble(offset + 5));
        entity.setMonthlyRentPrice(cursor.getDouble(offset + 6));
        entity.setRentPrice(cursor.getDouble(offset + 7));
        entity.setLastTrackingTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLastTrackingTimeOwner(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUserName(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDirection(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDoorNumber(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBuildingNumber(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setUnitNumber(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setDecoration(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setFloor(cursor.getInt(offset + 16));
        entity.setFloorTotal(cursor.getInt(offset + 17));
        entity.setAreaTotal(cursor.getDouble(offset + 18));
        entity.setHasGarage(cursor.getInt(offset + 19));
        entity.setHasIndexImage(cursor.getInt(offset + 20));
        entity.setHasKey(cursor.getInt(offset + 21));
        entity.setIsSaleAndRental(cursor.getInt(offset + 22));
        entity.setHouseType(cursor.getInt(offset + 23));
        entity.setCreateTime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setHouseNumber(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setTopStatus(cursor.getInt(offset + 26));
        // PKHouse at offset+27 and, below, PKUserOwner at offset+31 use their own converters,
        // mirroring parameters 28 and 32 in bindValues.
        entity.setPKHouse(cursor.isNull(offset + 27) ? null : PKHouseConverter.convertToEntityProperty(cursor.getBlob(offset + 27)));
        entity.setIndexImagePath(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setRentPriceUnit(cursor.getInt(offset + 29));
        entity.setDeleteStatus(cursor.getInt(offset + 30));
        entity.setPKUserOwner(cursor.isNull(offset + 31) ? null : PKUserOwnerConverter.convertToEntityProperty(cursor.getBlob(offset + 31)));
        entity.setBusinessState(cursor.getInt(offset + 32));
        entity.setModifier(cursor.getInt(offset + 33));
        entity.setHasVRImage(cursor.getInt(offset + 34));
        entity.setHasVideo(cursor.getInt(offset + 35));
        // IsOverdue at offset+36 is the last column read, matching parameter 37 on the write side.
        entity.setIsOverdue(cursor.getInt(offset + 36));
     }
    
    /**
     * AbstractDao passes in the SQLite row id of the newly inserted row. With no key property to
     * receive it, the id is discarded and the entity is left unchanged.
     */
    @Override
    protected final Void updateKeyAfterInsert(HouseListModelEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(HouseListModelEntity entity) {
      // Always null, since the entity carries no key value.
      return null;
    }
    
    @Override
    public boolean hasKey(HouseListModelEntity entity) {
        // Always false, whatever the entity's fields hold; the UNIQUE PKHouseDeal column is not
        // treated as a key.
        return false;
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
