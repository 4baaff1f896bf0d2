/*
 * Maps HouseListEntity objects to rows of one SQLite table through greenDAO's AbstractDao, with
 * the String PKHouse as the primary key. Properties gives each of the 65 columns an ordinal, and
 * that ordinal order is the one contract that ties everything together: createTable declares the
 * columns in it, both bindValues methods fill statement parameters at ordinal plus one, and both
 * readEntity methods read cursor columns at offset plus ordinal. The base DAO chooses the moment
 * to call these hooks when it inserts, updates, loads or refreshes entities. Adding, removing or
 * reordering a column therefore means changing Properties, createTable, both bindValues methods
 * and both readEntity methods in step.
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
 * DAO for HouseListEntity keyed by String; the second type argument must match the Java type of
 * the one primary-key Property, PKHouse, and the key methods at the end of the class all read that
 * same field.
 */
public class HouseListEntityDao extends AbstractDao<HouseListEntity, String> {

    /**
     * Table name used by callers and the base DAO; createTable and dropTable repeat it as a quoted
     * literal, so renaming the table means changing all three places together.
     */
    public static final String TABLENAME = "HouseListEntity";

    /**
     * Properties of entity HouseListEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only Property whose primary-key flag is true; readKey reads this
         * column at offset plus 0, and both bindValues methods bind it at parameter 1.
         */
        public final static Property PKHouse = new Property(0, String.class, "PKHouse", true, "PKHouse");
        /**
         * Each Property takes the ordinal, the Java type, the property name, the primary-key flag
         * and the column name; in this class the last argument always equals the property name, so
         * query conditions built from these fields use the same names that createTable declares.
         */
        public final static Property PKHouseDeal = new Property(1, String.class, "PKHouseDeal", false, "PKHouseDeal");
        public final static Property Community = new Property(2, String.class, "Community", false, "Community");
        public final static Property LastTrackingTime = new Property(3, String.class, "LastTrackingTime", false, "LastTrackingTime");
        public final static Property LastTrackingTimeOwner = new Property(4, String.class, "LastTrackingTimeOwner", false, "LastTrackingTimeOwner");
        public final static Property UserName = new Property(5, String.class, "UserName", false, "UserName");
        public final static Property Direction = new Property(6, String.class, "Direction", false, "Direction");
        public final static Property Decoration = new Property(7, String.class, "Decoration", false, "Decoration");
        public final static Property PKUserOwner = new Property(8, String.class, "PKUserOwner", false, "PKUserOwner");
        public final static Property BuildingNumber = new Property(9, String.class, "BuildingNumber", false, "BuildingNumber");
        public final static Property UnitNumber = new Property(10, String.class, "UnitNumber", false, "UnitNumber");
        public final static Property DoorNumber = new Property(11, String.class, "DoorNumber", false, "DoorNumber");
        public final static Property CreateTime = new Property(12, String.class, "CreateTime", false, "CreateTime");
        public final static Property IndexImagePath = new Property(13, String.class, "IndexImagePath", false, "IndexImagePath");
        public final static Property VRImagePath = new Property(14, String.class, "VRImagePath", false, "VRImagePath");
        public final static Property VideoImagePath = new Property(15, String.class, "VideoImagePath", false, "VideoImagePath");
        public final static Property HouseNumber = new Property(16, String.class, "HouseNumber", false, "HouseNumber");
        public final static Property Cellphone = new Property(17, String.class, "Cellphone", false, "Cellphone");
        /**
         * First primitive column: int properties from here through ordinal 33 are declared INTEGER
         * NOT NULL, bound with bindLong and read back with getInt, so none of them can hold NULL
         * and any Java int value widens exactly to the SQLite integer.
         */
        public final static Property RoomCount = new Property(18, int.class, "RoomCount", false, "RoomCount");
        public final static Property HallCount = new Property(19, int.class, "HallCount", false, "HallCount");
        public final static Property ToiletCount = new Property(20, int.class, "ToiletCount", false, "ToiletCount");
        public final static Property Floor = new Property(21, int.class, "Floor", false, "Floor");
        public final static Property FloorTotal = new Property(22, int.class, "FloorTotal", false, "FloorTotal");
        public final static Property HasGarage = new Property(23, int.class, "HasGarage", false, "HasGarage");
        public final static Property HasIndexImage = new Property(24, int.class, "HasIndexImage", false, "HasIndexImage");
        public final static Property HasKey = new Property(25, int.class, "HasKey", false, "HasKey");
        public final static Property HasVRImage = new Property(26, int.class, "HasVRImage", false, "HasVRImage");
        public final static Property HasVideo = new Property(27, int.class, "HasVideo", false, "HasVideo");
        public final static Property IsSaleAndRental = new Property(28, int.class, "IsSaleAndRental", false, "IsSaleAndRental");
        public final static Property IsOverdue = new Property(29, int.class, "IsOverdue", false, "IsOverdue");
        public final static Property TopStatus = new Property(30, int.class, "TopStatus", false, "TopStatus");
        public final static Property HouseType = new Property(31, int.class, "HouseType", false, "HouseType");
        public final static Property Modifier = new Property(32, int.class, "Modifier", false, "Modifier");
        public final static Property BusinessState = new Property(33, int.class, "BusinessState", false, "BusinessState");
        /**
         * The only double property; stored as REAL and read back with getDouble, so its value
         * keeps full double precision on the round trip.
         */
        public final static Property AreaTotal = new Property(34, double.class, "AreaTotal", false, "AreaTotal");
        /**
         * Float properties from here through ordinal 38 are stored as REAL, bound through
         * bindDouble after widening and read back with getFloat, so a stored value always narrows
         * back to the float that was written.
         */
        public final static Property PriceTotal = new Property(35, float.class, "PriceTotal", false, "PriceTotal");
        public final static Property PricePerSquareMeter = new Property(36, float.class, "PricePerSquareMeter", false, "PricePerSquareMeter");
        public final static Property RentPrice = new Property(37, float.class, "RentPrice", false, "RentPrice");
        public final static Property MonthlyRentPrice = new Property(38, float.class, "MonthlyRentPrice", false, "MonthlyRentPrice");
        public final static Property RentPriceUnit = new Property(39, int.class, "RentPriceUnit", false, "RentPriceUnit");
        public final static Property RentType = new Property(40, int.class, "RentType", false, "RentType");
        /**
         * String columns resume here after the primitive block, so the ordinal order interleaves
         * strings and ints; the parameter index in bindValues and the cursor offset in readEntity
         * must follow this order, not group columns by type.
         */
        public final static Property District = new Property(41, String.class, "District", false, "District");
        public final static Property Block = new Property(42, String.class, "Block", false, "Block");
        public final static Property TrafficState = new Property(43, String.class, "TrafficState", false, "TrafficState");
        public final static Property BuiltYear = new Property(44, String.class, "BuiltYear", false, "BuiltYear");
        public final static Property Ownership = new Property(45, String.class, "Ownership", false, "Ownership");
        public final static Property Description = new Property(46, String.class, "Description", false, "Description");
        public final static Property CertificateNumber = new Property(47, String.class, "CertificateNumber", false, "CertificateNumber");
        public final static Property MinRentTime = new Property(48, String.class, "MinRentTime", false, "MinRentTime");
        public final static Property Foregift = new Property(49, String.class, "Foregift", false, "Foregift");
        public final static Property PKBuildingType = new Property(50, String.class, "PKBuildingType", false, "PKBuildingType");
        public final static Property Status = new Property(51, int.class, "Status", false, "Status");
        public final static Property CustomerName = new Property(52, String.class, "CustomerName", false, "CustomerName");
        public final static Property PKCommunity = new Property(53, String.class, "PKCommunity", false, "PKCommunity");
        public final static Property PayType = new Property(54, int.class, "PayType", false, "PayType");
        public final static Property UpdatePriceTime = new Property(55, String.class, "UpdatePriceTime", false, "UpdatePriceTime");
        public final static Property UpdatePriceType = new Property(56, int.class, "UpdatePriceType", false, "UpdatePriceType");
        public final static Property CustomField1 = new Property(57, String.class, "CustomField1", false, "CustomField1");
        public final static Property CustomField2 = new Property(58, String.class, "CustomField2", false, "CustomField2");
        public final static Property CustomField3 = new Property(59, String.class, "CustomField3", false, "CustomField3");
        public final static Property HasAttachment = new Property(60, int.class, "HasAttachment", false, "HasAttachment");
        public final static Property HasElevator = new Property(61, int.class, "HasElevator", false, "HasElevator");
        public final static Property HasSurvey = new Property(62, int.class, "HasSurvey", false, "HasSurvey");
        public final static Property WatchedPhoneInRecentTime = new Property(63, String.class, "WatchedPhoneInRecentTime", false, "WatchedPhoneInRecentTime");
        /**
         * Last ordinal, 64, so the table has 65 columns in total and the highest statement
         * parameter bound in bindValues is 65.
         */
        public final static Property IsRefinedDecoration = new Property(64, int.class,
                "IsRefinedDecoration", false, "IsRefinedDecoration");
    }


    /**
     * Builds the DAO from a table configuration alone, leaving it without a session.
     */
    public HouseListEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the other constructor, but also hands the owning DaoSession to the base class along
     * with the configuration.
     */
    public HouseListEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, which does
        // nothing when the table is already there; with false, SQLite raises an error if the table
        // exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Property ordinals. Java int, float and double map to
        // INTEGER or REAL with NOT NULL, since those fields cannot be null, while String fields
        // map to nullable TEXT. PKHouse is TEXT PRIMARY KEY NOT NULL, so each row needs a distinct
        // non-null key and inserting a second row with the same PKHouse fails the uniqueness rule.
        // All identifiers are double-quoted, so SQLite treats them as exact names.
        db.execSQL("CREATE TABLE " + constraint + "\"HouseListEntity\" (" + //
                "\"PKHouse\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKHouse
                "\"PKHouseDeal\" TEXT," + // 1: PKHouseDeal
                "\"Community\" TEXT," + // 2: Community
                "\"LastTrackingTime\" TEXT," + // 3: LastTrackingTime
                "\"LastTrackingTimeOwner\" TEXT," + // 4: LastTrackingTimeOwner
                "\"UserName\" TEXT," + // 5: UserName
                "\"Direction\" TEXT," + // 6: Direction
                "\"Decoration\" TEXT," + // 7: Decoration
                "\"PKUserOwner\" TEXT," + // 8: PKUserOwner
                "\"BuildingNumber\" TEXT," + // 9: BuildingNumber
                "\"UnitNumber\" TEXT," + // 10: UnitNumber
                "\"DoorNumber\" TEXT," + // 11: DoorNumber
                "\"CreateTime\" TEXT," + // 12: CreateTime
                "\"IndexImagePath\" TEXT," + // 13: IndexImagePath
                "\"VRImagePath\" TEXT," + // 14: VRImagePath
                "\"VideoImagePath\" TEXT," + // 15: VideoImagePath
                "\"HouseNumber\" TEXT," + // 16: HouseNumber
                "\"Cellphone\" TEXT," + // 17: Cellphone
                "\"RoomCount\" INTEGER NOT NULL ," + // 18: RoomCount
                "\"HallCount\" INTEGER NOT NULL ," + // 19: HallCount
                "\"ToiletCount\" INTEGER NOT NULL ," + // 20: ToiletCount
                "\"Floor\" INTEGER NOT NULL ," + // 21: Floor
                "\"FloorTotal\" INTEGER NOT NULL ," + // 22: FloorTotal
                "\"HasGarage\" INTEGER NOT NULL ," + // 23: HasGarage
                "\"HasIndexImage\" INTEGER NOT NULL ," + // 24: HasIndexImage
                "\"HasKey\" INTEGER NOT NULL ," + // 25: HasKey
                "\"HasVRImage\" INTEGER NOT NULL ," + // 26: HasVRImage
                "\"HasVideo\" INTEGER NOT NULL ," + // 27: HasVideo
                "\"IsSaleAndRental\" INTEGER NOT NULL ," + // 28: IsSaleAndRental
                "\"IsOverdue\" INTEGER NOT NULL ," + // 29: IsOverdue
                "\"TopStatus\" INTEGER NOT NULL ," + // 30: TopStatus
                "\"HouseType\" INTEGER NOT NULL ," + // 31: HouseType
                "\"Modifier\" INTEGER NOT NULL ," + // 32: Modifier
                "\"BusinessState\" INTEGER NOT NULL ," + // 33: BusinessState
                "\"AreaTotal\" REAL NOT NULL ," + // 34: AreaTotal
                "\"PriceTotal\" REAL NOT NULL ," + // 35: PriceTotal
                "\"PricePerSquareMeter\" REAL NOT NULL ," + // 36: PricePerSquareMeter
                "\"RentPrice\" REAL NOT NULL ," + // 37: RentPrice
                "\"MonthlyRentPrice\" REAL NOT NULL ," + // 38: MonthlyRentPrice
                "\"RentPriceUnit\" INTEGER NOT NULL ," + // 39: RentPriceUnit
                "\"RentType\" INTEGER NOT NULL ," + // 40: RentType
                "\"District\" TEXT," + // 41: District
                "\"Block\" TEXT," + // 42: Block
                "\"TrafficState\" TEXT," + // 43: TrafficState
                "\"BuiltYear\" TEXT," + // 44: BuiltYear
                "\"Ownership\" TEXT," + // 45: Ownership
                "\"Description\" TEXT," + // 46: Description
                "\"CertificateNumber\" TEXT," + // 47: CertificateNumber
                "\"MinRentTime\" TEXT," + // 48: MinRentTime
                "\"Foregift\" TEXT," + // 49: Foregift
                "\"PKBuildingType\" TEXT," + // 50: PKBuildingType
                "\"Status\" INTEGER NOT NULL ," + // 51: Status
                "\"CustomerName\" TEXT," + // 52: CustomerName
                "\"PKCommunity\" TEXT," + // 53: PKCommunity
                "\"PayType\" INTEGER NOT NULL ," + // 54: PayType
                "\"UpdatePriceTime\" TEXT," + // 55: UpdatePriceTime
                "\"UpdatePriceType\" INTEGER NOT NULL ," + // 56: UpdatePriceType
                "\"CustomField1\" TEXT," + // 57: CustomField1
                "\"CustomField2\" TEXT," + // 58: CustomField2
                "\"CustomField3\" TEXT," + // 59: CustomField3
                "\"HasAttachment\" INTEGER NOT NULL ," + // 60: HasAttachment
                "\"HasElevator\" INTEGER NOT NULL ," + // 61: HasElevator
                "\"HasSurvey\" INTEGER NOT NULL ," + // 62: HasSurvey
                "\"WatchedPhoneInRecentTime\" TEXT," + // 63: WatchedPhoneInRecentTime
                "\"IsRefinedDecoration\" INTEGER NOT NULL );"); // 64: IsRefinedDecoration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, SQLite raises an error when the table is absent; with true a
        // missing table is silently skipped, which makes the call usable in setup code that runs
        // more than once.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HouseListEntity\"";
        // Dropping the table deletes every stored row along with the schema, so createTable must
        // run again before this DAO can read or write anything.
        db.execSQL(sql);
    }

    /**
     * Copies one entity into the parameters of a prepared insert or update statement, using
     * greenDAO's Database abstraction; the parameter index for each field is its Property ordinal
     * plus one, because SQLite parameters count from 1 while ordinals count from 0.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseListEntity entity) {
        // Null strings below are skipped rather than bound, so clearing first is what leaves those
        // parameters as NULL; a statement that was already bound for another entity would
        // otherwise keep that entity's value in every column where this one is null.
        stmt.clearBindings();
 
        // The key goes to parameter 1; if PKHouse is null the parameter stays NULL after
        // clearBindings, and the NOT NULL primary-key column then makes SQLite refuse the insert.
        String PKHouse = entity.getPKHouse();
        if (PKHouse != null) {
            stmt.bindString(1, PKHouse);
        }
 
        // Each nullable String follows the same pattern: bind only when non-null, otherwise rely
        // on the cleared parameter to store SQL NULL, which readEntity turns back into a Java
        // null.
        String PKHouseDeal = entity.getPKHouseDeal();
        if (PKHouseDeal != null) {
            stmt.bindString(2, PKHouseDeal);
        }
 
        String Community = entity.getCommunity();
        if (Community != null) {
            stmt.bindString(3, Community);
        }
 
        String LastTrackingTime = entity.getLastTrackingTime();
        if (LastTrackingTime != null) {
            stmt.bindString(4, LastTrackingTime);
        }
 
        String LastTrackingTimeOwner = entity.getLastTrackingTimeOwner();
        if (LastTrackingTimeOwner != null) {
            stmt.bindString(5, LastTrackingTimeOwner);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(6, UserName);
        }
 
        String Direction = entity.getDirection();
        if (Direction != null) {
            stmt.bindString(7, Direction);
        }
 
        String Decoration = entity.getDecoration();
        if (Decoration != null) {
            stmt.bindString(8, Decoration);
        }
 
        String PKUserOwner = entity.getPKUserOwner();
        if (PKUserOwner != null) {
            stmt.bindString(9, PKUserOwner);
        }
 
        String BuildingNumber = entity.getBuildingNumber();
        if (BuildingNumber != null) {
            stmt.bindString(10, BuildingNumber);
        }
 
        String UnitNumber = entity.getUnitNumber();
        if (UnitNumber != null) {
            stmt.bindString(11, UnitNumber);
        }
 
        String DoorNumber = entity.getDoorNumber();
        if (DoorNumber != null) {
            stmt.bindString(12, DoorNumber);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(13, CreateTime);
        }
 
        String IndexImagePath = entity.getIndexImagePath();
        if (IndexImagePath != null) {
            stmt.bindString(14, IndexImagePath);
        }
 
        String VRImagePath = entity.getVRImagePath();
        if (VRImagePath != null) {
            stmt.bindString(15, VRImagePath);
        }
 
        String VideoImagePath = entity.getVideoImagePath();
        if (VideoImagePath != null) {
            stmt.bindString(16, VideoImagePath);
        }
 
        String HouseNumber = entity.getHouseNumber();
        if (HouseNumber != null) {
            stmt.bindString(17, HouseNumber);
        }
 
        String Cellphone = entity.getCellphone();
        if (Cellphone != null) {
            stmt.bindString(18, Cellphone);
        }
        // Primitive ints need no null check and are widened to long for bindLong; for example
        // RoomCount, ordinal 18, goes to parameter 19 and is read back from cursor column offset
        // plus 18.
        stmt.bindLong(19, entity.getRoomCount());
        stmt.bindLong(20, entity.getHallCount());
        stmt.bindLong(21, entity.getToiletCount());
        stmt.bindLong(22, entity.getFloor());
        stmt.bindLong(23, entity.getFloorTotal());
        stmt.bindLong(24, entity.getHasGarage());
        stmt.bindLong(25, entity.getHasIndexImage());
        stmt.bindLong(26, entity.getHasKey());
        stmt.bindLong(27, entity.getHasVRImage());
        stmt.bindLong(28, entity.getHasVideo());
        stmt.bindLong(29, entity.getIsSaleAndRental());
        stmt.bindLong(30, entity.getIsOverdue());
        stmt.bindLong(31, entity.getTopStatus());
        stmt.bindLong(32, entity.getHouseType());
        stmt.bindLong(33, entity.getModifier());
        stmt.bindLong(34, entity.getBusinessState());
        // AreaTotal is a double and binds without any conversion.
        stmt.bindDouble(35, entity.getAreaTotal());
        // The float getters widen to double here; for example a PriceTotal of 0.1f is stored as
        // 0.10000000149011612, which getFloat narrows back to 0.1f, so the round trip is exact,
        // but an SQL comparison against the literal 0.1 will not match that stored value.
        stmt.bindDouble(36, entity.getPriceTotal());
        stmt.bindDouble(37, entity.getPricePerSquareMeter());
        stmt.bindDouble(38, entity.getRentPrice());
        stmt.bindDouble(39, entity.getMonthlyRentPrice());
        // Integer parameters resume for RentPriceUnit and RentType, ordinals 39 and 40.
        stmt.bindLong(40, entity.getRentPriceUnit());
        stmt.bindLong(41, entity.getRentType());
 
        // District is ordinal 41, so it binds at parameter 42; the strings from here to
        // PKBuildingType follow the same skip-when-null pattern.
        String District = entity.getDistrict();
        if (District != null) {
            stmt.bindString(42, District);
        }
 
        String Block = entity.getBlock();
        if (Block != null) {
            stmt.bindString(43, Block);
        }
 
        String TrafficState = entity.getTrafficState();
        if (TrafficState != null) {
            stmt.bindString(44, TrafficState);
        }
 
        String BuiltYear = entity.getBuiltYear();
        if (BuiltYear != null) {
            stmt.bindString(45, BuiltYear);
        }
 
        String Ownership = entity.getOwnership();
        if (Ownership != null) {
            stmt.bindString(46, Ownership);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(47, Description);
        }
 
        String CertificateNumber = entity.getCertificateNumber();
        if (CertificateNumber != null) {
            stmt.bindString(48, CertificateNumber);
        }
 
        String MinRentTime = entity.getMinRentTime();
        if (MinRentTime != null) {
            stmt.bindString(49, MinRentTime);
        }
 
        String Foregift = entity.getForegift();
        if (Foregift != null) {
            stmt.bindString(50, Foregift);
        }
 
        String PKBuildingType = entity.getPKBuildingType();
        if (PKBuildingType != null) {
            stmt.bindString(51, PKBuildingType);
        }
        // Status is an int placed between string columns, so it is bound unconditionally even
        // though its neighbours are null-checked.
        stmt.bindLong(52, entity.getStatus());
 
        String CustomerName = entity.getCustomerName();
        if (CustomerName != null) {
            stmt.bindString(53, CustomerName);
        }
 
        String PKCommunity = entity.getPKCommunity();
        if (PKCommunity != null) {
            stmt.bindString(54, PKCommunity);
        }
        // PayType, ordinal 54, is another unconditional int between string columns.
        stmt.bindLong(55, entity.getPayType());
 
        String UpdatePriceTime = entity.getUpdatePriceTime();
        if (UpdatePriceTime != null) {
            stmt.bindString(56, UpdatePriceTime);
        }
        stmt.bindLong(57, entity.getUpdatePriceType());
 
        String CustomField1 = entity.getCustomField1();
        if (CustomField1 != null) {
            stmt.bindString(58, CustomField1);
        }
 
        String CustomField2 = entity.getCustomField2();
        if (CustomField2 != null) {
            stmt.bindString(59, CustomField2);
        }
 
        String CustomField3 = entity.getCustomField3();
        if (CustomField3 != null) {
            stmt.bindString(60, CustomField3);
        }
        // HasAttachment, HasElevator and HasSurvey are ints at ordinals 60 to 62, bound at
        // parameters 61 to 63.
        stmt.bindLong(61, entity.getHasAttachment());
        stmt.bindLong(62, entity.getHasElevator());
        stmt.bindLong(63, entity.getHasSurvey());
 
        String WatchedPhoneInRecentTime = entity.getWatchedPhoneInRecentTime();
        if (WatchedPhoneInRecentTime != null) {
            stmt.bindString(64, WatchedPhoneInRecentTime);
        }
        // Parameter 65, the highest used, matching the 65 columns in createTable; a statement with
        // fewer placeholders would reject this bind.
        stmt.bindLong(65, entity.getIsRefinedDecoration());
    }

    /**
     * Same binding as the DatabaseStatement overload, written against the Android SQLiteStatement
     * type directly; both overloads must stay identical in index and type, or rows written through
     * one path would land in different columns than through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseListEntity entity) {
        // Clears earlier bindings for the same reason as in the other overload, so skipped null
        // strings end up as SQL NULL.
        stmt.clearBindings();
 
        // Index mapping from here on is the same as in the other overload: ordinal plus one for
        // every field.
        String PKHouse = entity.getPKHouse();
        if (PKHouse != null) {
            stmt.bindString(1, PKHouse);
        }
 
        String PKHouseDeal = entity.getPKHouseDeal();
        if (PKHouseDeal != null) {
            stmt.bindString(2, PKHouseDeal);
        }
 
        String Community = entity.getCommunity();
        if (Community != null) {
            stmt.bindString(3, Community);
        }
 
        String LastTrackingTime = entity.getLastTrackingTime();
        if (LastTrackingTime != null) {
            stmt.bindString(4, LastTrackingTime);
        }
 
        String LastTrackingTimeOwner = entity.getLastTrackingTimeOwner();
        if (LastTrackingTimeOwner != null) {
            stmt.bindString(5, LastTrackingTimeOwner);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(6, UserName);
        }
 
        String Direction = entity.getDirection();
        if (Direction != null) {
            stmt.bindString(7, Direction);
        }
 
        String Decoration = entity.getDecoration();
        if (Decoration != null) {
            stmt.bindString(8, Decoration);
        }
 
        String PKUserOwner = entity.getPKUserOwner();
        if (PKUserOwner != null) {
            stmt.bindString(9, PKUserOwner);
        }
 
        String BuildingNumber = entity.getBuildingNumber();
        if (BuildingNumber != null) {
            stmt.bindString(10, BuildingNumber);
        }
 
        String UnitNumber = entity.getUnitNumber();
        if (UnitNumber != null) {
            stmt.bindString(11, UnitNumber);
        }
 
        String DoorNumber = entity.getDoorNumber();
        if (DoorNumber != null) {
            stmt.bindString(12, DoorNumber);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(13, CreateTime);
        }
 
        String IndexImagePath = entity.getIndexImagePath();
        if (IndexImagePath != null) {
            stmt.bindString(14, IndexImagePath);
        }
 
        String VRImagePath = entity.getVRImagePath();
        if (VRImagePath != null) {
            stmt.bindString(15, VRImagePath);
        }
 
        String VideoImagePath = entity.getVideoImagePath();
        if (VideoImagePath != null) {
            stmt.bindString(16, VideoImagePath);
        }
 
        String HouseNumber = entity.getHouseNumber();
        if (HouseNumber != null) {
            stmt.bindString(17, HouseNumber);
        }
 
        String Cellphone = entity.getCellphone();
        if (Cellphone != null) {
            stmt.bindString(18, Cellphone);
        }
        // Ints from RoomCount to BusinessState occupy parameters 19 to 34 without null checks.
        stmt.bindLong(19, entity.getRoomCount());
        stmt.bindLong(20, entity.getHallCount());
        stmt.bindLong(21, entity.getToiletCount());
        stmt.bindLong(22, entity.getFloor());
        stmt.bindLong(23, entity.getFloorTotal());
        stmt.bindLong(24, entity.getHasGarage());
        stmt.bindLong(25, entity.getHasIndexImage());
        stmt.bindLong(26, entity.getHasKey());
        stmt.bindLong(27, entity.getHasVRImage());
        stmt.bindLong(28, entity.getHasVideo());
        stmt.bindLong(29, entity.getIsSaleAndRental());
        stmt.bindLong(30, entity.getIsOverdue());
        stmt.bindLong(31, entity.getTopStatus());
        stmt.bindLong(32, entity.getHouseType());
        stmt.bindLong(33, entity.getModifier());
        stmt.bindLong(34, entity.getBusinessState());
        // AreaTotal is bound as a double at parameter 35.
        stmt.bindDouble(35, entity.getAreaTotal());
        // Floats are widened to double, as in the other overload, and narrowed again on read.
        stmt.bindDouble(36, entity.getPriceTotal());
        stmt.bindDouble(37, entity.getPricePerSquareMeter());
        stmt.bindDouble(38, entity.getRentPrice());
        stmt.bindDouble(39, entity.getMonthlyRentPrice());
        stmt.bindLong(40, entity.getRentPriceUnit());
        stmt.bindLong(41, entity.getRentType());
 
        String District = entity.getDistrict();
        if (District != null) {
            stmt.bindString(42, District);
        }
 
        String Block = entity.getBlock();
        if (Block != null) {
            stmt.bindString(43, Block);
        }
 
        String TrafficState = entity.getTrafficState();
        if (TrafficState != null) {
            stmt.bindString(44, TrafficState);
        }
 
        String BuiltYear = entity.getBuiltYear();
        if (BuiltYear != null) {
            stmt.bindString(45, BuiltYear);
        }
 
        String Ownership = entity.getOwnership();
        if (Ownership != null) {
            stmt.bindString(46, Ownership);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(47, Description);
        }
 
        String CertificateNumber = entity.getCertificateNumber();
        if (CertificateNumber != null) {
            stmt.bindString(48, CertificateNumber);
        }
 
        String MinRentTime = entity.getMinRentTime();
        if (MinRentTime != null) {
            stmt.bindString(49, MinRentTime);
        }
 
        String Foregift = entity.getForegift();
        if (Foregift != null) {
            stmt.bindString(50, Foregift);
        }
 
        String PKBuildingType = entity.getPKBuildingType();
        if (PKBuildingType != null) {
            stmt.bindString(51, PKBuildingType);
        }
        stmt.bindLong(52, entity.getStatus());
 
        String CustomerName = entity.getCustomerName();
        if (CustomerName != null) {
            stmt.bindString(53, CustomerName);
        }
 
        String PKCommunity = entity.getPKCommunity();
        if (PKCommunity != null) {
            stmt.bindString(54, PKCommunity);
        }
        stmt.bindLong(55, entity.getPayType());
 
        String UpdatePriceTime = entity.getUpdatePriceTime();
        if (UpdatePriceTime != null) {
            stmt.bindString(56, UpdatePriceTime);
        }
        stmt.bindLong(57, entity.getUpdatePriceType());
 
        String CustomField1 = entity.getCustomField1();
        if (CustomField1 != null) {
            stmt.bindString(58, CustomField1);
        }
 
        String CustomField2 = entity.getCustomField2();
        if (CustomField2 != null) {
            stmt.bindString(59, CustomField2);
        }
 
        String CustomField3 = entity.getCustomField3();
        if (CustomField3 != null) {
            stmt.bindString(60, CustomField3);
        }
        stmt.bindLong(61, entity.getHasAttachment());
        stmt.bindLong(62, entity.getHasElevator());
        stmt.bindLong(63, entity.getHasSurvey());
 
        String WatchedPhoneInRecentTime = entity.getWatchedPhoneInRecentTime();
        if (WatchedPhoneInRecentTime != null) {
            stmt.bindString(64, WatchedPhoneInRecentTime);
        }
        // Last parameter, 65, for IsRefinedDecoration.
        stmt.bindLong(65, entity.getIsRefinedDecoration());
    }

    /**
     * Returns the primary key of the row at the cursor without building an entity; offset is the
     * cursor column holding PKHouse, which is 0 for a plain query on this table and larger when
     * these columns follow others in the result.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // A SQL NULL yields a Java null key rather than an exception from getString.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HouseListEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing every column to the constructor in ordinal order, each
        // read at offset plus ordinal; for example with offset 3, RoomCount comes from column 21
        // and IsRefinedDecoration from column 67. The argument order must match the constructor's
        // parameter order exactly, because many neighbouring parameters share a type and a swap
        // would still compile. Strings check isNull first so NULL columns become null; ints,
        // floats and the double have no check because createTable declares those columns NOT NULL.
        HouseListEntity entity = new HouseListEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKHouse
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKHouseDeal
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Community
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // LastTrackingTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // LastTrackingTimeOwner
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // UserName
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Direction
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Decoration
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // PKUserOwner
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // BuildingNumber
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // UnitNumber
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // DoorNumber
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // CreateTime
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // IndexImagePath
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // VRImagePath
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // VideoImagePath
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // HouseNumber
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Cellphone
            cursor.getInt(offset + 18), // RoomCount
            cursor.getInt(offset + 19), // HallCount
            cursor.getInt(offset + 20), // ToiletCount
            cursor.getInt(offset + 21), // Floor
            cursor.getInt(offset + 22), // FloorTotal
            cursor.getInt(offset + 23), // HasGarage
            cursor.getInt(offset + 24), // HasIndexImage
            cursor.getInt(offset + 25), // HasKey
            cursor.getInt(offset + 26), // HasVRImage
            cursor.getInt(offset + 27), // HasVideo
            cursor.getInt(offset + 28), // IsSaleAndRental
            cursor.getInt(offset + 29), // IsOverdue
            cursor.getInt(offset + 30), // TopStatus
            cursor.getInt(offset + 31), // HouseType
            cursor.getInt(offset + 32), // Modifier
            cursor.getInt(offset + 33), // BusinessState
            cursor.getDouble(offset + 34), // AreaTotal
            cursor.getFloat(offset + 35), // PriceTotal
            cursor.getFloat(offset + 36), // PricePerSquareMeter
            cursor.getFloat(offset + 37), // RentPrice
            cursor.getFloat(offset + 38), // MonthlyRentPrice
            cursor.getInt(offset + 39), // RentPriceUnit
            cursor.getInt(offset + 40), // RentType
            cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41), // District
            cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42), // Block
            cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43), // TrafficState
            cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44), // BuiltYear
            cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45), // Ownership
            cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46), // Description
            cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47), // CertificateNumber
            cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48), // MinRentTime
            cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49), // Foregift
            cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50), // PKBuildingType
            cursor.getInt(offset + 51), // Status
            cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52), // CustomerName
            cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53), // PKCommunity
            cursor.getInt(offset + 54), // PayType
            cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55), // UpdatePriceTime
            cursor.getInt(offset + 56), // UpdatePriceType
            cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57), // CustomField1
            cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58), // CustomField2
            cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59), // CustomField3
            cursor.getInt(offset + 60), // HasAttachment
            cursor.getInt(offset + 61), // HasElevator
            cursor.getInt(offset + 62), // HasSurvey
            cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63), // WatchedPhoneInRecentTime
            cursor.getInt(offset + 64) // IsRefinedDecoration
        );
        // The entity is returned without any session attachment; the base DAO decides what to do
        // with it afterwards.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HouseListEntity entity, int offset) {
        // Overwrites every field of an existing entity from the row, including the key, using the
        // same offsets as the constructor-based readEntity, so that the two reads always give the
        // same values for the same row.
        entity.setPKHouse(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKHouseDeal(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCommunity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLastTrackingTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setLastTrackingTimeOwner(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUserName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDirection(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDecoration(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPKUserOwner(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBuildingNumber(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setUnitNumber(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDoorNumber(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setCreateTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setIndexImagePath(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setVRImagePath(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setVideoImagePath(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHouseNumber(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setCellphone(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        // Primitive columns are read with getInt and passed straight to the setters, relying on
        // their NOT NULL declaration.
        entity.setRoomCount(cursor.getInt(offset + 18));
        entity.setHallCount(cursor.getInt(offset + 19));
        entity.setToiletCount(cursor.getInt(offset + 20));
        entity.setFloor(cursor.getInt(offset + 21));
        entity.setFloorTotal(cursor.getInt(offset + 22));
        entity.setHasGarage(cursor.getInt(offset + 23));
        entity.setHasIndexImage(cursor.getInt(offset + 24));
        entity.setHasKey(cursor.getInt(offset + 25));
        entity.setHasVRImage(cursor.getInt(offset + 26));
        entity.setHasVideo(cursor.getInt(offset + 27));
        entity.setIsSaleAndRental(cursor.getInt(offset + 28));
        entity.setIsOverdue(cursor.getInt(offset + 29));
        entity.setTopStatus(cursor.getInt(offset + 30));
        entity.setHouseType(cursor.getInt(offset + 31));
        entity.setModifier(cursor.getInt(offset + 32));
        entity.setBusinessState(cursor.getInt(offset + 33));
        // AreaTotal keeps double precision through getDouble, while the four price fields that
        // follow are narrowed with getFloat, matching their float setters.
        entity.setAreaTotal(cursor.getDouble(offset + 34));
        entity.setPriceTotal(cursor.getFloat(offset + 35));
        entity.setPricePerSquareMeter(cursor.getFloat(offset + 36));
        entity.setRentPrice(cursor.getFloat(offset + 37));
        entity.setMonthlyRentPrice(cursor.getFloat(offset + 38));
        entity.setRentPriceUnit(cursor.getInt(offset + 39));
        entity.setRentType(cursor.getInt(offset + 40));
        entity.setDistrict(cursor.isNull(offset + 41) ? null : cursor.getString(offset + 41));
        entity.setBlock(cursor.isNull(offset + 42) ? null : cursor.getString(offset + 42));
        entity.setTrafficState(cursor.isNull(offset + 43) ? null : cursor.getString(offset + 43));
        entity.setBuiltYear(cursor.isNull(offset + 44) ? null : cursor.getString(offset + 44));
        entity.setOwnership(cursor.isNull(offset + 45) ? null : cursor.getString(offset + 45));
        entity.setDescription(cursor.isNull(offset + 46) ? null : cursor.getString(offset + 46));
        entity.setCertificateNumber(cursor.isNull(offset + 47) ? null : cursor.getString(offset + 47));
        entity.setMinRentTime(cursor.isNull(offset + 48) ? null : cursor.getString(offset + 48));
        entity.setForegift(cursor.isNull(offset + 49) ? null : cursor.getString(offset + 49));
        entity.setPKBuildingType(cursor.isNull(offset + 50) ? null : cursor.getString(offset + 50));
        entity.setStatus(cursor.getInt(offset + 51));
        entity.setCustomerName(cursor.isNull(offset + 52) ? null : cursor.getString(offset + 52));
        entity.setPKCommunity(cursor.isNull(offset + 53) ? null : cursor.getString(offset + 53));
        entity.setPayType(cursor.getInt(offset + 54));
        entity.setUpdatePriceTime(cursor.isNull(offset + 55) ? null : cursor.getString(offset + 55));
        entity.setUpdatePriceType(cursor.getInt(offset + 56));
        entity.setCustomField1(cursor.isNull(offset + 57) ? null : cursor.getString(offset + 57));
        entity.setCustomField2(cursor.isNull(offset + 58) ? null : cursor.getString(offset + 58));
        entity.setCustomField3(cursor.isNull(offset + 59) ? null : cursor.getString(offset + 59));
        entity.setHasAttachment(cursor.getInt(offset + 60));
        entity.setHasElevator(cursor.getInt(offset + 61));
        entity.setHasSurvey(cursor.getInt(offset + 62));
        entity.setWatchedPhoneInRecentTime(cursor.isNull(offset + 63) ? null : cursor.getString(offset + 63));
        // Column offset plus 64 is the last one read, so the cursor must contain all 65 columns
        // starting at offset.
        entity.setIsRefinedDecoration(cursor.getInt(offset + 64));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(HouseListEntity entity, long rowId) {
        // The key is the entity's own PKHouse, not the SQLite rowId passed in, because the primary
        // key is a TEXT column; rowId is ignored and nothing on the entity changes.
        return entity.getPKHouse();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(HouseListEntity entity) {
        // Returns null for a null entity instead of throwing, and otherwise the PKHouse string as
        // it is.
        if(entity != null) {
            return entity.getPKHouse();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HouseListEntity entity) {
        // Treats an entity as keyed exactly when PKHouse is non-null; unlike getKey there is no
        // null check on the entity itself, so callers must pass a non-null entity.
        return entity.getPKHouse() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base DAO run updates and refreshes for this entity type, which
        // use the bindValues and readEntity methods above.
        return true;
    }
    
}
