/*
 * Maps HouseDemandNewEntity objects to rows of the SQLite table HouseDemandNew through greenDAO's
 * AbstractDao, which calls these overrides when it inserts, updates or loads rows. Writing goes
 * through bindValues, which copies each getter into a 1-based statement slot and turns UUID fields
 * into BLOBs with one UUID2BytesConverter per column. Reading goes through readEntity, which takes
 * 0-based cursor columns back and runs the same converters in reverse. The column order in
 * createTable, the Property ordinals, the bind indices and the cursor offsets all have to stay in
 * step, so adding or moving a column means changing all four together. The DAO key type is Void,
 * so rows carry no DAO-level identity.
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
 * DAO for table "HouseDemandNew".
*/
public class HouseDemandNewEntityDao extends AbstractDao<HouseDemandNewEntity, Void> {

    /**
     * The same name is also written out literally in createTable and dropTable, so renaming the
     * table means changing all three places.
     */
    public static final String TABLENAME = "HouseDemandNew";

    /**
     * Properties of entity HouseDemandNewEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds its ordinal, Java type, field name, a primary-key flag (false for
         * every column here) and its column name. The ordinal is the cursor offset used in
         * readEntity and one less than the bind index used in bindValues; for example PKDistrict
         * has ordinal 5, is read at offset + 5 and is bound at index 6.
         */
        public final static Property PKHouseDemandNew = new Property(0, byte[].class, "PKHouseDemandNew", false, "PKHouseDemandNew");
        public final static Property MaxPriceTotal = new Property(1, double.class, "MaxPriceTotal", false, "MaxPriceTotal");
        public final static Property MaxPricePerSquareMeter = new Property(2, double.class, "MaxPricePerSquareMeter", false, "MaxPricePerSquareMeter");
        public final static Property MinPriceTotal = new Property(3, double.class, "MinPriceTotal", false, "MinPriceTotal");
        public final static Property MinPricePerSquareMeter = new Property(4, double.class, "MinPricePerSquareMeter", false, "MinPricePerSquareMeter");
        public final static Property PKDistrict = new Property(5, byte[].class, "PKDistrict", false, "PKDistrict");
        /**
         * PKBlock is a String stored as TEXT, unlike the other PK columns, so it has no converter
         * and is bound with bindString.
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
        public final static Property MinFloor = new Property(22, int.class, "MinFloor", false, "MinFloor");
        public final static Property CommunityName = new Property(23, String.class, "CommunityName", false, "CommunityName");
    }

    /**
     * There is one converter per UUID column, five in all. Each turns a UUID into the byte[]
     * stored in its BLOB column and back again, and bindValues and both readEntity overloads share
     * them.
     */
    private final UUID2BytesConverter PKHouseDemandNewConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKDistrictConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKCommunityConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKDecorationConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKBuildingTypeConverter = new UUID2BytesConverter();

    public HouseDemandNewEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning session on to AbstractDao along with the config.
     */
    public HouseDemandNewEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement starts CREATE TABLE IF NOT EXISTS "HouseDemandNew"
        // and does nothing if the table already exists; with false, execSQL fails on an existing
        // table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns are listed in Property ordinal order. Primitive double and int fields become NOT
        // NULL REAL or INTEGER columns, and UUID and String fields become nullable BLOB or TEXT
        // columns. PKHouseDemandNew is UNIQUE but not a primary key, so SQLite accepts any number
        // of rows where it is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HouseDemandNew\" (" + //
                "\"PKHouseDemandNew\" BLOB UNIQUE ," + // 0: PKHouseDemandNew
                "\"MaxPriceTotal\" REAL NOT NULL ," + // 1: MaxPriceTotal
                "\"MaxPricePerSquareMeter\" REAL NOT NULL ," + // 2: MaxPricePerSquareMeter
                "\"MinPriceTotal\" REAL NOT NULL ," + // 3: MinPriceTotal
                "\"MinPricePerSquareMeter\" REAL NOT NULL ," + // 4: MinPricePerSquareMeter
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
        // Same optional-clause pattern as createTable: with ifExists false, dropping a table that
        // is not there makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HouseDemandNew\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseDemandNewEntity entity) {
        // greenDAO reuses one prepared statement for many entities, so this clear must come first.
        // A null field skips its bind call, and without the clear that slot would keep the
        // previous entity's value instead of becoming NULL.
        stmt.clearBindings();
 
        // A null id leaves slot 1 unbound, so it is stored as NULL after the clear above. A
        // non-null id is turned into bytes and bound as a BLOB.
        UUID PKHouseDemandNew = entity.getPKHouseDemandNew();
        if (PKHouseDemandNew != null) {
            stmt.bindBlob(1, PKHouseDemandNewConverter.convertToDatabaseValue(PKHouseDemandNew));
        }
        // Primitive fields are bound every time, so a price that was never set is written as 0.0
        // rather than NULL, which satisfies the NOT NULL columns.
        stmt.bindDouble(2, entity.getMaxPriceTotal());
        stmt.bindDouble(3, entity.getMaxPricePerSquareMeter());
        stmt.bindDouble(4, entity.getMinPriceTotal());
        stmt.bindDouble(5, entity.getMinPricePerSquareMeter());
 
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
        // The int counts are widened to long for bindLong, and readEntity reads them back with
        // getInt.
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

    /**
     * Does the same binding as the DatabaseStatement overload, but against Android's own
     * SQLiteStatement. Both overloads must use the same indices and null handling, or rows written
     * through one path would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseDemandNewEntity entity) {
        stmt.clearBindings();
 
        UUID PKHouseDemandNew = entity.getPKHouseDemandNew();
        if (PKHouseDemandNew != null) {
            stmt.bindBlob(1, PKHouseDemandNewConverter.convertToDatabaseValue(PKHouseDemandNew));
        }
        stmt.bindDouble(2, entity.getMaxPriceTotal());
        stmt.bindDouble(3, entity.getMaxPricePerSquareMeter());
        stmt.bindDouble(4, entity.getMinPriceTotal());
        stmt.bindDouble(5, entity.getMinPricePerSquareMeter());
 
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

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Returns null because the key type is Void, so no column is read as a key.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public HouseDemandNewEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity by passing values to its constructor by position, in column order.
        // offset is where this table's first column sits in the cursor: with offset 0,
        // MaxPriceTotal is column 1, and with offset 24 (as after another 24-column table in a
        // join) it is column 25. Nullable columns are checked with isNull first, so a NULL becomes
        // a Java null and never reaches a converter or getString. NOT NULL columns are read
        // directly.
        HouseDemandNewEntity entity = new HouseDemandNewEntity( //
            cursor.isNull(offset + 0) ? null : PKHouseDemandNewConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // PKHouseDemandNew
            cursor.getDouble(offset + 1), // MaxPriceTotal
            cursor.getDouble(offset + 2), // MaxPricePerSquareMeter
            cursor.getDouble(offset + 3), // MinPriceTotal
            cursor.getDouble(offset + 4), // MinPricePerSquareMeter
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
    public void readEntity(Cursor cursor, HouseDemandNewEntity entity, int offset) {
        // Refills an existing instance instead of creating one, using the same offsets and null
        // handling as the constructing overload. Every field is overwritten, so a NULL column
        // clears a value the entity held before.
        entity.setPKHouseDemandNew(cursor.isNull(offset + 0) ? null : PKHouseDemandNewConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setMaxPriceTotal(cursor.getDouble(offset + 1));
        entity.setMaxPricePerSquareMeter(cursor.getDouble(offset + 2));
        entity.setMinPriceTotal(cursor.getDouble(offset + 3));
        entity.setMinPricePerSquareMeter(cursor.getDouble(offset + 4));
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
    protected final Void updateKeyAfterInsert(HouseDemandNewEntity entity, long rowId) {
        // The insert's rowId is ignored and nothing is written back into the entity, because there
        // is no key field to update.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(HouseDemandNewEntity entity) {
        // Returns null for every entity, in line with the Void key type.
        return null;
    }

    @Override
    public boolean hasKey(HouseDemandNewEntity entity) {
        // Returns false for every entity, so greenDAO is told that no instance has a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that instances of this type may be changed in place, as the refilling
        // readEntity overload does.
        return true;
    }

}
