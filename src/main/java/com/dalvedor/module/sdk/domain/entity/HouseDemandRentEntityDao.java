/*
 * Maps HouseDemandRentEntity objects to and from rows of the SQLite table HouseDemandRent through
 * greenDAO. The Properties ordinals, the column list in createTable, the bind indexes in both
 * bindValues overloads and the cursor offsets in both readEntity methods all describe the same 24
 * columns in the same order, so a column change must be made in all of them together. UUID fields
 * pass through UUID2BytesConverter to become BLOB values and back. Other reference fields map
 * straight to TEXT columns, and int and double fields map to NOT NULL INTEGER or REAL columns. The
 * key type is Void, and every key method answers null or false.
 */
package com.dalvedor.module.sdk.domain.entity;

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
 * <b>DAO for table "HouseDemandRent"</b>.
 */
public class HouseDemandRentEntityDao extends AbstractDao<HouseDemandRentEntity, Void> {

    /**
     * Table name as a constant; createTable and dropTable write the same name as quoted literals
     * of their own, so a rename must touch all three places.
     */
    public static final String TABLENAME = "HouseDemandRent";

    /**
     * Properties of entity HouseDemandRentEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, property name, primary-key flag and column
         * name. The type is byte[] although the entity holds a UUID, because the column stores the
         * converter's output. The flag is false on every property, so no column is declared as
         * primary key, even this UNIQUE one.
         */
        public final static Property PKHouseDemandRent = new Property(0, byte[].class, "PKHouseDemandRent", false, "PKHouseDemandRent");
        public final static Property MinRentTime = new Property(1, int.class, "MinRentTime", false, "MinRentTime");
        public final static Property RentType = new Property(2, int.class, "RentType", false, "RentType");
        public final static Property MaxMonthlyRentPrice = new Property(3, double.class, "MaxMonthlyRentPrice", false, "MaxMonthlyRentPrice");
        public final static Property MinMonthlyRentPrice = new Property(4, double.class, "MinMonthlyRentPrice", false, "MinMonthlyRentPrice");
        public final static Property PKDistrict = new Property(5, byte[].class, "PKDistrict", false, "PKDistrict");
        /**
         * Unlike the other PK-prefixed columns, PKBlock is a plain String stored as TEXT with no
         * converter.
         */
        public final static Property PKBlock = new Property(6, String.class, "PKBlock", false, "PKBlock");
        public final static Property PKCommunity = new Property(7, byte[].class, "PKCommunity", false, "PKCommunity");
        public final static Property PKDecoration = new Property(8, byte[].class, "PKDecoration", false, "PKDecoration");
        public final static Property PKBuildingType = new Property(9, byte[].class, "PKBuildingType", false, "PKBuildingType");
        public final static Property RoomCount = new Property(10, int.class, "RoomCount", false, "RoomCount");
        public final static Property HallCount = new Property(11, int.class, "HallCount", false, "HallCount");
        public final static Property ToiletCount = new Property(12, int.class, "ToiletCount", false, "ToiletCount");
        public final static Property MinArea = new Property(13, double.class, "MinArea", false, "MinArea");
        public final static Property MaxArea = new Property(14, double.class, "MaxArea", false, "MaxArea");
        public final static Property MaxFloor = new Property(15, int.class, "MaxFloor", false, "MaxFloor");
        public final static Property BuiltYear = new Property(16, int.class, "BuiltYear", false, "BuiltYear");
        public final static Property Direction = new Property(17, String.class, "Direction", false, "Direction");
        public final static Property Ownership = new Property(18, int.class, "Ownership", false, "Ownership");
        public final static Property Description = new Property(19, String.class, "Description", false, "Description");
        public final static Property CreateTime = new Property(20, String.class, "CreateTime", false, "CreateTime");
        public final static Property AvailableTime = new Property(21, String.class, "AvailableTime", false, "AvailableTime");
        /**
         * MinFloor has ordinal 22, after the text columns, rather than sitting next to MaxFloor at
         * 15. Every bind index and cursor offset for it follows this ordinal, not its place among
         * the floor fields.
         */
        public final static Property MinFloor = new Property(22, int.class, "MinFloor", false, "MinFloor");
        public final static Property CommunityName = new Property(23, String.class, "CommunityName", false, "CommunityName");
    }

    /**
     * Each UUID column has its own converter instance. Each instance is used both ways:
     * convertToDatabaseValue when binding and convertToEntityProperty when reading a non-NULL
     * blob.
     */
    private final UUID2BytesConverter PKHouseDemandRentConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKDistrictConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKCommunityConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKDecorationConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKBuildingTypeConverter = new UUID2BytesConverter();

    public HouseDemandRentEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Same as the one-argument constructor, but also hands the session to AbstractDao.
     */
    public HouseDemandRentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement does nothing when the table already exists. With
        // false, SQLite reports an error for an existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns backed by int or double are NOT NULL, since those fields always hold a value.
        // Columns backed by references allow NULL, which bindValues produces by leaving the
        // parameter unbound. The UNIQUE constraint on PKHouseDemandRent still lets several rows
        // hold NULL there, because SQLite does not treat NULLs as equal for uniqueness.
        db.execSQL("CREATE TABLE " + constraint + "\"HouseDemandRent\" (" + //
                "\"PKHouseDemandRent\" BLOB UNIQUE ," + // 0: PKHouseDemandRent
                "\"MinRentTime\" INTEGER NOT NULL ," + // 1: MinRentTime
                "\"RentType\" INTEGER NOT NULL ," + // 2: RentType
                "\"MaxMonthlyRentPrice\" REAL NOT NULL ," + // 3: MaxMonthlyRentPrice
                "\"MinMonthlyRentPrice\" REAL NOT NULL ," + // 4: MinMonthlyRentPrice
                "\"PKDistrict\" BLOB," + // 5: PKDistrict
                "\"PKBlock\" TEXT," + // 6: PKBlock
                "\"PKCommunity\" BLOB," + // 7: PKCommunity
                "\"PKDecoration\" BLOB," + // 8: PKDecoration
                "\"PKBuildingType\" BLOB," + // 9: PKBuildingType
                "\"RoomCount\" INTEGER NOT NULL ," + // 10: RoomCount
                "\"HallCount\" INTEGER NOT NULL ," + // 11: HallCount
                "\"ToiletCount\" INTEGER NOT NULL ," + // 12: ToiletCount
                "\"MinArea\" REAL NOT NULL ," + // 13: MinArea
                "\"MaxArea\" REAL NOT NULL ," + // 14: MaxArea
                "\"MaxFloor\" INTEGER NOT NULL ," + // 15: MaxFloor
                "\"BuiltYear\" INTEGER NOT NULL ," + // 16: BuiltYear
                "\"Direction\" TEXT," + // 17: Direction
                "\"Ownership\" INTEGER NOT NULL ," + // 18: Ownership
                "\"Description\" TEXT," + // 19: Description
                "\"CreateTime\" TEXT," + // 20: CreateTime
                "\"AvailableTime\" TEXT," + // 21: AvailableTime
                "\"MinFloor\" INTEGER NOT NULL ," + // 22: MinFloor
                "\"CommunityName\" TEXT);"); // 23: CommunityName
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is absent does nothing instead of raising an
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HouseDemandRent\"";
        db.execSQL(sql);
    }

    /**
     * Bind indexes are the Properties ordinal plus one, because SQLite statement parameters start
     * at 1. For example, PKHouseDemandRent (ordinal 0) binds at 1, MinFloor (ordinal 22) binds at
     * 23, and CommunityName (ordinal 23) binds at 24.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseDemandRentEntity entity) {
        // Clearing comes first because a statement can be reused for many rows and a null field is
        // written by skipping its bind call. Without the clear, a null field would keep the
        // previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        UUID PKHouseDemandRent = entity.getPKHouseDemandRent();
        if (PKHouseDemandRent != null) {
            // The converter is only called for a present UUID; a null UUID leaves parameter 1
            // unbound and so stores NULL.
            stmt.bindBlob(1, PKHouseDemandRentConverter.convertToDatabaseValue(PKHouseDemandRent));
        }
        // int getters go through bindLong, which widens them to long without loss. Doubles use
        // bindDouble to match the REAL columns.
        stmt.bindLong(2, entity.getMinRentTime());
        stmt.bindLong(3, entity.getRentType());
        stmt.bindDouble(4, entity.getMaxMonthlyRentPrice());
        stmt.bindDouble(5, entity.getMinMonthlyRentPrice());
 
        UUID PKDistrict = entity.getPKDistrict();
        if (PKDistrict != null) {
            stmt.bindBlob(6, PKDistrictConverter.convertToDatabaseValue(PKDistrict));
        }
 
        String PKBlock = entity.getPKBlock();
        if (PKBlock != null) {
            // Strings are bound as given, including the empty string; only null is turned into a
            // database NULL.
            stmt.bindString(7, PKBlock);
        }
 
        UUID PKCommunity = entity.getPKCommunity();
        if (PKCommunity != null) {
            stmt.bindBlob(8, PKCommunityConverter.convertToDatabaseValue(PKCommunity));
        }
 
        UUID PKDecoration = entity.getPKDecoration();
        if (PKDecoration != null) {
            stmt.bindBlob(9, PKDecorationConverter.convertToDatabaseValue(PKDecoration));
        }
 
        UUID PKBuildingType = entity.getPKBuildingType();
        if (PKBuildingType != null) {
            stmt.bindBlob(10, PKBuildingTypeConverter.convertToDatabaseValue(PKBuildingType));
        }
        // Room, hall and toilet counts have no null check because they are primitives and their
        // columns are NOT NULL.
        stmt.bindLong(11, entity.getRoomCount());
        stmt.bindLong(12, entity.getHallCount());
        stmt.bindLong(13, entity.getToiletCount());
        stmt.bindDouble(14, entity.getMinArea());
        stmt.bindDouble(15, entity.getMaxArea());
        stmt.bindLong(16, entity.getMaxFloor());
        stmt.bindLong(17, entity.getBuiltYear());
 
        String Direction = entity.getDirection();
        if (Direction != null) {
            stmt.bindString(18, Direction);
        }
        stmt.bindLong(19, entity.getOwnership());
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(20, Description);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(21, CreateTime);
        }
 
        String AvailableTime = entity.getAvailableTime();
        if (AvailableTime != null) {
            stmt.bindString(22, AvailableTime);
        }
        // MinFloor binds at 23, between AvailableTime at 22 and CommunityName at 24, following
        // ordinal 22.
        stmt.bindLong(23, entity.getMinFloor());
 
        String CommunityName = entity.getCommunityName();
        if (CommunityName != null) {
            stmt.bindString(24, CommunityName);
        }
    }

    /**
     * Same mapping as the DatabaseStatement overload, written for a plain Android SQLiteStatement.
     * The two bodies must stay identical in field order, indexes and null handling, or rows
     * written through one path would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseDemandRentEntity entity) {
        // Needed here for the same reason as in the other overload: skipped nullable fields must
        // end up NULL, not keep an earlier row's value.
        stmt.clearBindings();
 
        UUID PKHouseDemandRent = entity.getPKHouseDemandRent();
        if (PKHouseDemandRent != null) {
            stmt.bindBlob(1, PKHouseDemandRentConverter.convertToDatabaseValue(PKHouseDemandRent));
        }
        stmt.bindLong(2, entity.getMinRentTime());
        stmt.bindLong(3, entity.getRentType());
        stmt.bindDouble(4, entity.getMaxMonthlyRentPrice());
        stmt.bindDouble(5, entity.getMinMonthlyRentPrice());
 
        UUID PKDistrict = entity.getPKDistrict();
        if (PKDistrict != null) {
            stmt.bindBlob(6, PKDistrictConverter.convertToDatabaseValue(PKDistrict));
        }
 
        String PKBlock = entity.getPKBlock();
        if (PKBlock != null) {
            stmt.bindString(7, PKBlock);
        }
 
        UUID PKCommunity = entity.getPKCommunity();
        if (PKCommunity != null) {
            stmt.bindBlob(8, PKCommunityConverter.convertToDatabaseValue(PKCommunity));
        }
 
        UUID PKDecoration = entity.getPKDecoration();
        if (PKDecoration != null) {
            stmt.bindBlob(9, PKDecorationConverter.convertToDatabaseValue(PKDecoration));
        }
 
        UUID PKBuildingType = entity.getPKBuildingType();
        if (PKBuildingType != null) {
            stmt.bindBlob(10, PKBuildingTypeConverter.convertToDatabaseValue(PKBuildingType));
        }
        stmt.bindLong(11, entity.getRoomCount());
        stmt.bindLong(12, entity.getHallCount());
        stmt.bindLong(13, entity.getToiletCount());
        stmt.bindDouble(14, entity.getMinArea());
        stmt.bindDouble(15, entity.getMaxArea());
        stmt.bindLong(16, entity.getMaxFloor());
        stmt.bindLong(17, entity.getBuiltYear());
 
        String Direction = entity.getDirection();
        if (Direction != null) {
            stmt.bindString(18, Direction);
        }
        stmt.bindLong(19, entity.getOwnership());
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(20, Description);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(21, CreateTime);
        }
 
        String AvailableTime = entity.getAvailableTime();
        if (AvailableTime != null) {
            stmt.bindString(22, AvailableTime);
        }
        stmt.bindLong(23, entity.getMinFloor());
 
        String CommunityName = entity.getCommunityName();
        if (CommunityName != null) {
            stmt.bindString(24, CommunityName);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The table has no key column in this mapping, so nothing is read from the cursor and
        // every row gets a null key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HouseDemandRentEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so offset is where this entity's columns
        // begin in the cursor. With offset 0, CommunityName comes from column 23; with offset 5,
        // from column 28. Reference columns are checked with isNull first, so a NULL becomes null
        // and the converter is never given a missing blob. Primitive columns are read directly,
        // relying on their NOT NULL constraint. The arguments are passed in Properties order.
        HouseDemandRentEntity entity = new HouseDemandRentEntity( //
            cursor.isNull(offset + 0) ? null : PKHouseDemandRentConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // PKHouseDemandRent
            cursor.getInt(offset + 1), // MinRentTime
            cursor.getInt(offset + 2), // RentType
            cursor.getDouble(offset + 3), // MaxMonthlyRentPrice
            cursor.getDouble(offset + 4), // MinMonthlyRentPrice
            cursor.isNull(offset + 5) ? null : PKDistrictConverter.convertToEntityProperty(cursor.getBlob(offset + 5)), // PKDistrict
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // PKBlock
            cursor.isNull(offset + 7) ? null : PKCommunityConverter.convertToEntityProperty(cursor.getBlob(offset + 7)), // PKCommunity
            cursor.isNull(offset + 8) ? null : PKDecorationConverter.convertToEntityProperty(cursor.getBlob(offset + 8)), // PKDecoration
            cursor.isNull(offset + 9) ? null : PKBuildingTypeConverter.convertToEntityProperty(cursor.getBlob(offset + 9)), // PKBuildingType
            cursor.getInt(offset + 10), // RoomCount
            cursor.getInt(offset + 11), // HallCount
            cursor.getInt(offset + 12), // ToiletCount
            cursor.getDouble(offset + 13), // MinArea
            cursor.getDouble(offset + 14), // MaxArea
            cursor.getInt(offset + 15), // MaxFloor
            cursor.getInt(offset + 16), // BuiltYear
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Direction
            cursor.getInt(offset + 18), // Ownership
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Description
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // CreateTime
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // AvailableTime
            cursor.getInt(offset + 22), // MinFloor
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23) // CommunityName
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HouseDemandRentEntity entity, int offset) {
        // Refills an existing instance in place, using the same offsets, converters and null
        // checks as the constructing readEntity. Both methods must change together.
        entity.setPKHouseDemandRent(cursor.isNull(offset + 0) ? null : PKHouseDemandRentConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setMinRentTime(cursor.getInt(offset + 1));
        entity.setRentType(cursor.getInt(offset + 2));
        entity.setMaxMonthlyRentPrice(cursor.getDouble(offset + 3));
        entity.setMinMonthlyRentPrice(cursor.getDouble(offset + 4));
        entity.setPKDistrict(cursor.isNull(offset + 5) ? null : PKDistrictConverter.convertToEntityProperty(cursor.getBlob(offset + 5)));
        entity.setPKBlock(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPKCommunity(cursor.isNull(offset + 7) ? null : PKCommunityConverter.convertToEntityProperty(cursor.getBlob(offset + 7)));
        entity.setPKDecoration(cursor.isNull(offset + 8) ? null : PKDecorationConverter.convertToEntityProperty(cursor.getBlob(offset + 8)));
        entity.setPKBuildingType(cursor.isNull(offset + 9) ? null : PKBuildingTypeConverter.convertToEntityProperty(cursor.getBlob(offset + 9)));
        entity.setRoomCount(cursor.getInt(offset + 10));
        entity.setHallCount(cursor.getInt(offset + 11));
        entity.setToiletCount(cursor.getInt(offset + 12));
        entity.setMinArea(cursor.getDouble(offset + 13));
        entity.setMaxArea(cursor.getDouble(offset + 14));
        entity.setMaxFloor(cursor.getInt(offset + 15));
        entity.setBuiltYear(cursor.getInt(offset + 16));
        entity.setDirection(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setOwnership(cursor.getInt(offset + 18));
        entity.setDescription(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setCreateTime(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setAvailableTime(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setMinFloor(cursor.getInt(offset + 22));
        entity.setCommunityName(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(HouseDemandRentEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HouseDemandRentEntity entity) {
        // No field is mapped as a key, so every entity reports a null key.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HouseDemandRentEntity entity) {
        // Returns false for every entity, consistent with getKey returning null.
        return false;
    }

    /**
     * Tells AbstractDao that entities of this table may be updated, not only read.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
