/*
 * Maps CompanyCommunitiesEntity objects to rows of the SQLite table CompanyCommunities through
 * greenDAO's AbstractDao, keyed by the text column PKCompanyCommunity. The nested Properties list
 * 35 columns with ordinals 0 to 34. createTable lays out the columns in that same order, both
 * bindValues overloads write an entity into a statement at ordinal plus one, and both readEntity
 * methods read a cursor row back at offset plus ordinal. These orderings must stay in step, so
 * adding, removing or reordering a column means changing Properties, the CREATE TABLE text, both
 * bindValues overloads and both readEntity methods together. The key always comes from the entity
 * itself, never from the SQLite row id.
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
 * The String type argument is the key type, and it is what readKey, getKey and
 * updateKeyAfterInsert return, matching the TEXT primary key column.
 */
public class CompanyCommunitiesEntityDao extends AbstractDao<CompanyCommunitiesEntity, String> {

    /**
     * createTable and dropTable spell out the same quoted name instead of using this constant, so
     * a rename must change all three places.
     */
    public static final String TABLENAME = "CompanyCommunities";

    /**
     * Properties of entity CompanyCommunitiesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes an ordinal, a Java type, a property name, a primary-key flag and a
         * column name. The ordinal is the column's position in createTable and its cursor index
         * relative to offset in readEntity, and it is one less than its bind index. This is the
         * only property with the primary-key flag set to true.
         */
        public final static Property PKCompanyCommunity = new Property(0, String.class, "PKCompanyCommunity", true, "PKCompanyCommunity");
        public final static Property PKCompanyBlock = new Property(1, String.class, "PKCompanyBlock", false, "PKCompanyBlock");
        public final static Property PKCommunity = new Property(2, String.class, "PKCommunity", false, "PKCommunity");
        public final static Property PKCompany = new Property(3, String.class, "PKCompany", false, "PKCompany");
        /**
         * The int properties (ordinals 4 and 6 to 10) map to INTEGER NOT NULL columns, so they are
         * bound and read without any null check.
         */
        public final static Property CompanyCommunityID = new Property(4, int.class, "CompanyCommunityID", false, "CompanyCommunityID");
        /**
         * A primitive boolean stored in an INTEGER column as 1 for true and 0 for false.
         */
        public final static Property IsChecked = new Property(5, boolean.class, "IsChecked", false, "IsChecked");
        public final static Property EnableBuildingNumberLimit = new Property(6, int.class, "EnableBuildingNumberLimit", false, "EnableBuildingNumberLimit");
        public final static Property Households = new Property(7, int.class, "Households", false, "Households");
        public final static Property ParkingUnits = new Property(8, int.class, "ParkingUnits", false, "ParkingUnits");
        public final static Property HouseNumberRule = new Property(9, int.class, "HouseNumberRule", false, "HouseNumberRule");
        public final static Property DeleteStatus = new Property(10, int.class, "DeleteStatus", false, "DeleteStatus");
        /**
         * This and the other String properties are TEXT columns even where the values look
         * numeric, so SQL comparisons and ORDER BY on them use text order, for example "9" sorts
         * after "10".
         */
        public final static Property FloorAreaRatio = new Property(11, String.class, "FloorAreaRatio", false, "FloorAreaRatio");
        public final static Property Name = new Property(12, String.class, "Name", false, "Name");
        public final static Property Address = new Property(13, String.class, "Address", false, "Address");
        public final static Property CommunityPinyin = new Property(14, String.class, "CommunityPinyin", false, "CommunityPinyin");
        public final static Property CommunityPinyinAbbr = new Property(15, String.class, "CommunityPinyinAbbr", false, "CommunityPinyinAbbr");
        public final static Property BuildingTypes = new Property(16, String.class, "BuildingTypes", false, "BuildingTypes");
        public final static Property Ownerships = new Property(17, String.class, "Ownerships", false, "Ownerships");
        public final static Property Developer = new Property(18, String.class, "Developer", false, "Developer");
        public final static Property Price = new Property(19, String.class, "Price", false, "Price");
        public final static Property Description = new Property(20, String.class, "Description", false, "Description");
        public final static Property Area = new Property(21, String.class, "Area", false, "Area");
        public final static Property Structure = new Property(22, String.class, "Structure", false, "Structure");
        public final static Property BuiltTime = new Property(23, String.class, "BuiltTime", false, "BuiltTime");
        public final static Property LandNumber = new Property(24, String.class, "LandNumber", false, "LandNumber");
        public final static Property GreeningRate = new Property(25, String.class, "GreeningRate", false, "GreeningRate");
        public final static Property CondoFee = new Property(26, String.class, "CondoFee", false, "CondoFee");
        public final static Property EstateCompany = new Property(27, String.class, "EstateCompany", false, "EstateCompany");
        public final static Property EstateCompanyTelephone = new Property(28, String.class, "EstateCompanyTelephone", false, "EstateCompanyTelephone");
        public final static Property Surrounding = new Property(29, String.class, "Surrounding", false, "Surrounding");
        public final static Property Traffic = new Property(30, String.class, "Traffic", false, "Traffic");
        public final static Property Schools = new Property(31, String.class, "Schools", false, "Schools");
        public final static Property HouseNumberException = new Property(32, String.class, "HouseNumberException", false, "HouseNumberException");
        public final static Property UpdateTime = new Property(33, String.class, "UpdateTime", false, "UpdateTime");
        /**
         * The only property with a boxed type, so it can hold null. Its column is the only INTEGER
         * column without NOT NULL.
         */
        public final static Property EnableDoorNumberLimit = new Property(34, Boolean.class, "EnableDoorNumberLimit", false, "EnableDoorNumberLimit");
    }


    /**
     * Builds the DAO from a DaoConfig alone and passes no session to the base class.
     */
    public CompanyCommunitiesEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the single-argument constructor, but it also hands the given session to the base
     * class.
     */
    public CompanyCommunitiesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "CompanyCommunities" (...), so running it against a database that already has the table
        // does nothing instead of failing with an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The columns appear in Properties ordinal order. Apart from the key, the NOT NULL columns
        // are exactly the primitive int and boolean properties, which matches bindValues always
        // binding them and readEntity reading them without null checks.
        db.execSQL("CREATE TABLE " + constraint + "\"CompanyCommunities\" (" + //
                "\"PKCompanyCommunity\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKCompanyCommunity
                "\"PKCompanyBlock\" TEXT," + // 1: PKCompanyBlock
                "\"PKCommunity\" TEXT," + // 2: PKCommunity
                "\"PKCompany\" TEXT," + // 3: PKCompany
                "\"CompanyCommunityID\" INTEGER NOT NULL ," + // 4: CompanyCommunityID
                "\"IsChecked\" INTEGER NOT NULL ," + // 5: IsChecked
                "\"EnableBuildingNumberLimit\" INTEGER NOT NULL ," + // 6: EnableBuildingNumberLimit
                "\"Households\" INTEGER NOT NULL ," + // 7: Households
                "\"ParkingUnits\" INTEGER NOT NULL ," + // 8: ParkingUnits
                "\"HouseNumberRule\" INTEGER NOT NULL ," + // 9: HouseNumberRule
                "\"DeleteStatus\" INTEGER NOT NULL ," + // 10: DeleteStatus
                "\"FloorAreaRatio\" TEXT," + // 11: FloorAreaRatio
                "\"Name\" TEXT," + // 12: Name
                "\"Address\" TEXT," + // 13: Address
                "\"CommunityPinyin\" TEXT," + // 14: CommunityPinyin
                "\"CommunityPinyinAbbr\" TEXT," + // 15: CommunityPinyinAbbr
                "\"BuildingTypes\" TEXT," + // 16: BuildingTypes
                "\"Ownerships\" TEXT," + // 17: Ownerships
                "\"Developer\" TEXT," + // 18: Developer
                "\"Price\" TEXT," + // 19: Price
                "\"Description\" TEXT," + // 20: Description
                "\"Area\" TEXT," + // 21: Area
                "\"Structure\" TEXT," + // 22: Structure
                "\"BuiltTime\" TEXT," + // 23: BuiltTime
                "\"LandNumber\" TEXT," + // 24: LandNumber
                "\"GreeningRate\" TEXT," + // 25: GreeningRate
                "\"CondoFee\" TEXT," + // 26: CondoFee
                "\"EstateCompany\" TEXT," + // 27: EstateCompany
                "\"EstateCompanyTelephone\" TEXT," + // 28: EstateCompanyTelephone
                "\"Surrounding\" TEXT," + // 29: Surrounding
                "\"Traffic\" TEXT," + // 30: Traffic
                "\"Schools\" TEXT," + // 31: Schools
                "\"HouseNumberException\" TEXT," + // 32: HouseNumberException
                "\"UpdateTime\" TEXT," + // 33: UpdateTime
                "\"EnableDoorNumberLimit\" INTEGER);"); // 34: EnableDoorNumberLimit
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail. With
        // ifExists true that case does nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CompanyCommunities\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyCommunitiesEntity entity) {
        // Statements are reused from one entity to the next. Clearing resets every parameter to
        // NULL, so a null field on this entity is written as NULL rather than keeping the value
        // bound for the previous entity.
        stmt.clearBindings();
 
        // SQLite parameters are 1-based, so each property binds at its ordinal plus one. For
        // example, PKCompanyCommunity (ordinal 0) binds at 1, Name (ordinal 12) at 13, and
        // EnableDoorNumberLimit (ordinal 34) at 35.
        String PKCompanyCommunity = entity.getPKCompanyCommunity();
        // When the key is null nothing is bound here, so parameter 1 stays NULL after
        // clearBindings and the NOT NULL primary key makes SQLite reject the write.
        if (PKCompanyCommunity != null) {
            stmt.bindString(1, PKCompanyCommunity);
        }
 
        // Every nullable String follows the same pattern: a non-null value is bound as text, and a
        // null value is skipped so that its slot stays NULL.
        String PKCompanyBlock = entity.getPKCompanyBlock();
        if (PKCompanyBlock != null) {
            stmt.bindString(2, PKCompanyBlock);
        }
 
        String PKCommunity = entity.getPKCommunity();
        if (PKCommunity != null) {
            stmt.bindString(3, PKCommunity);
        }
 
        String PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindString(4, PKCompany);
        }
        // Primitive fields are always bound, with no null check. Each int is widened to long
        // because bindLong is the only integer binder.
        stmt.bindLong(5, entity.getCompanyCommunityID());
        // true becomes 1 and false becomes 0. readEntity reverses this with a non-zero test.
        stmt.bindLong(6, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(7, entity.getEnableBuildingNumberLimit());
        stmt.bindLong(8, entity.getHouseholds());
        stmt.bindLong(9, entity.getParkingUnits());
        stmt.bindLong(10, entity.getHouseNumberRule());
        stmt.bindLong(11, entity.getDeleteStatus());
 
        String FloorAreaRatio = entity.getFloorAreaRatio();
        if (FloorAreaRatio != null) {
            stmt.bindString(12, FloorAreaRatio);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(13, Name);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(14, Address);
        }
 
        String CommunityPinyin = entity.getCommunityPinyin();
        if (CommunityPinyin != null) {
            stmt.bindString(15, CommunityPinyin);
        }
 
        String CommunityPinyinAbbr = entity.getCommunityPinyinAbbr();
        if (CommunityPinyinAbbr != null) {
            stmt.bindString(16, CommunityPinyinAbbr);
        }
 
        String BuildingTypes = entity.getBuildingTypes();
        if (BuildingTypes != null) {
            stmt.bindString(17, BuildingTypes);
        }
 
        String Ownerships = entity.getOwnerships();
        if (Ownerships != null) {
            stmt.bindString(18, Ownerships);
        }
 
        String Developer = entity.getDeveloper();
        if (Developer != null) {
            stmt.bindString(19, Developer);
        }
 
        String Price = entity.getPrice();
        if (Price != null) {
            stmt.bindString(20, Price);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(21, Description);
        }
 
        String Area = entity.getArea();
        if (Area != null) {
            stmt.bindString(22, Area);
        }
 
        String Structure = entity.getStructure();
        if (Structure != null) {
            stmt.bindString(23, Structure);
        }
 
        String BuiltTime = entity.getBuiltTime();
        if (BuiltTime != null) {
            stmt.bindString(24, BuiltTime);
        }
 
        String LandNumber = entity.getLandNumber();
        if (LandNumber != null) {
            stmt.bindString(25, LandNumber);
        }
 
        String GreeningRate = entity.getGreeningRate();
        if (GreeningRate != null) {
            stmt.bindString(26, GreeningRate);
        }
 
        String CondoFee = entity.getCondoFee();
        if (CondoFee != null) {
            stmt.bindString(27, CondoFee);
        }
 
        String EstateCompany = entity.getEstateCompany();
        if (EstateCompany != null) {
            stmt.bindString(28, EstateCompany);
        }
 
        String EstateCompanyTelephone = entity.getEstateCompanyTelephone();
        if (EstateCompanyTelephone != null) {
            stmt.bindString(29, EstateCompanyTelephone);
        }
 
        String Surrounding = entity.getSurrounding();
        if (Surrounding != null) {
            stmt.bindString(30, Surrounding);
        }
 
        String Traffic = entity.getTraffic();
        if (Traffic != null) {
            stmt.bindString(31, Traffic);
        }
 
        String Schools = entity.getSchools();
        if (Schools != null) {
            stmt.bindString(32, Schools);
        }
 
        String HouseNumberException = entity.getHouseNumberException();
        if (HouseNumberException != null) {
            stmt.bindString(33, HouseNumberException);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(34, UpdateTime);
        }
 
        // This field has three states: null leaves parameter 35 as NULL, true binds 1 and false
        // binds 0. readEntity restores null from a NULL column.
        Boolean EnableDoorNumberLimit = entity.getEnableDoorNumberLimit();
        if (EnableDoorNumberLimit != null) {
            stmt.bindLong(35, EnableDoorNumberLimit ? 1L: 0L);
        }
    }

    /**
     * Binds the same values at the same indices as the DatabaseStatement overload, but directly on
     * Android's SQLiteStatement. Both overloads must be changed together, because which one runs
     * depends on the statement type the base class is using.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyCommunitiesEntity entity) {
        stmt.clearBindings();
 
        String PKCompanyCommunity = entity.getPKCompanyCommunity();
        if (PKCompanyCommunity != null) {
            stmt.bindString(1, PKCompanyCommunity);
        }
 
        String PKCompanyBlock = entity.getPKCompanyBlock();
        if (PKCompanyBlock != null) {
            stmt.bindString(2, PKCompanyBlock);
        }
 
        String PKCommunity = entity.getPKCommunity();
        if (PKCommunity != null) {
            stmt.bindString(3, PKCommunity);
        }
 
        String PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindString(4, PKCompany);
        }
        // The fixed indices 5 to 11 here must match the ordinals 4 to 10 in Properties, exactly as
        // in the other overload.
        stmt.bindLong(5, entity.getCompanyCommunityID());
        stmt.bindLong(6, entity.getIsChecked() ? 1L: 0L);
        stmt.bindLong(7, entity.getEnableBuildingNumberLimit());
        stmt.bindLong(8, entity.getHouseholds());
        stmt.bindLong(9, entity.getParkingUnits());
        stmt.bindLong(10, entity.getHouseNumberRule());
        stmt.bindLong(11, entity.getDeleteStatus());
 
        String FloorAreaRatio = entity.getFloorAreaRatio();
        if (FloorAreaRatio != null) {
            stmt.bindString(12, FloorAreaRatio);
        }
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(13, Name);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(14, Address);
        }
 
        String CommunityPinyin = entity.getCommunityPinyin();
        if (CommunityPinyin != null) {
            stmt.bindString(15, CommunityPinyin);
        }
 
        String CommunityPinyinAbbr = entity.getCommunityPinyinAbbr();
        if (CommunityPinyinAbbr != null) {
            stmt.bindString(16, CommunityPinyinAbbr);
        }
 
        String BuildingTypes = entity.getBuildingTypes();
        if (BuildingTypes != null) {
            stmt.bindString(17, BuildingTypes);
        }
 
        String Ownerships = entity.getOwnerships();
        if (Ownerships != null) {
            stmt.bindString(18, Ownerships);
        }
 
        String Developer = entity.getDeveloper();
        if (Developer != null) {
            stmt.bindString(19, Developer);
        }
 
        String Price = entity.getPrice();
        if (Price != null) {
            stmt.bindString(20, Price);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(21, Description);
        }
 
        String Area = entity.getArea();
        if (Area != null) {
            stmt.bindString(22, Area);
        }
 
        String Structure = entity.getStructure();
        if (Structure != null) {
            stmt.bindString(23, Structure);
        }
 
        String BuiltTime = entity.getBuiltTime();
        if (BuiltTime != null) {
            stmt.bindString(24, BuiltTime);
        }
 
        String LandNumber = entity.getLandNumber();
        if (LandNumber != null) {
            stmt.bindString(25, LandNumber);
        }
 
        String GreeningRate = entity.getGreeningRate();
        if (GreeningRate != null) {
            stmt.bindString(26, GreeningRate);
        }
 
        String CondoFee = entity.getCondoFee();
        if (CondoFee != null) {
            stmt.bindString(27, CondoFee);
        }
 
        String EstateCompany = entity.getEstateCompany();
        if (EstateCompany != null) {
            stmt.bindString(28, EstateCompany);
        }
 
        String EstateCompanyTelephone = entity.getEstateCompanyTelephone();
        if (EstateCompanyTelephone != null) {
            stmt.bindString(29, EstateCompanyTelephone);
        }
 
        String Surrounding = entity.getSurrounding();
        if (Surrounding != null) {
            stmt.bindString(30, Surrounding);
        }
 
        String Traffic = entity.getTraffic();
        if (Traffic != null) {
            stmt.bindString(31, Traffic);
        }
 
        String Schools = entity.getSchools();
        if (Schools != null) {
            stmt.bindString(32, Schools);
        }
 
        String HouseNumberException = entity.getHouseNumberException();
        if (HouseNumberException != null) {
            stmt.bindString(33, HouseNumberException);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(34, UpdateTime);
        }
 
        Boolean EnableDoorNumberLimit = entity.getEnableDoorNumberLimit();
        if (EnableDoorNumberLimit != null) {
            // Any edit to the column list must end with the highest bind index equal to the column
            // count, currently 35.
            stmt.bindLong(35, EnableDoorNumberLimit ? 1L: 0L);
        }
    }

    /**
     * Reads only the key column, at offset plus 0, so a key can be obtained without building a
     * whole entity. A NULL column gives null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CompanyCommunitiesEntity readEntity(Cursor cursor, int offset) {
        // The offset is the cursor index of this entity's first column, so property ordinal i is
        // read at offset + i. With offset 0, Name is read from column 12; with offset 5, it is
        // read from column 17. The arguments must follow the entity constructor's parameter order,
        // which is the ordinal order. NULL text columns become null, the NOT NULL int columns are
        // read directly, IsChecked is true for any non-zero value, and EnableDoorNumberLimit
        // becomes null, true or false.
        CompanyCommunitiesEntity entity = new CompanyCommunitiesEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKCompanyCommunity
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKCompanyBlock
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PKCommunity
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PKCompany
            cursor.getInt(offset + 4), // CompanyCommunityID
            cursor.getShort(offset + 5) != 0, // IsChecked
            cursor.getInt(offset + 6), // EnableBuildingNumberLimit
            cursor.getInt(offset + 7), // Households
            cursor.getInt(offset + 8), // ParkingUnits
            cursor.getInt(offset + 9), // HouseNumberRule
            cursor.getInt(offset + 10), // DeleteStatus
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // FloorAreaRatio
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // Name
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Address
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // CommunityPinyin
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // CommunityPinyinAbbr
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // BuildingTypes
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // Ownerships
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // Developer
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // Price
            cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20), // Description
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // Area
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // Structure
            cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23), // BuiltTime
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // LandNumber
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // GreeningRate
            cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26), // CondoFee
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // EstateCompany
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // EstateCompanyTelephone
            cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29), // Surrounding
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30), // Traffic
            cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31), // Schools
            cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32), // HouseNumberException
            cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33), // UpdateTime
            cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0 // EnableDoorNumberLimit
        );
        // The new entity is returned without touching any other state in this DAO.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CompanyCommunitiesEntity entity, int offset) {
        // Overwrites an existing entity from the row instead of creating a new one. Every
        // property's setter is called, so no field keeps a value from before the refresh.
        entity.setPKCompanyCommunity(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKCompanyBlock(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPKCommunity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPKCompany(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // The CompanyCommunityID and the other int columns are declared NOT NULL, which is why
        // they are read with getInt and no isNull check.
        entity.setCompanyCommunityID(cursor.getInt(offset + 4));
        // Any non-zero stored value gives true, so a row holding 2 reads back as true and is
        // written again as 1.
        entity.setIsChecked(cursor.getShort(offset + 5) != 0);
        entity.setEnableBuildingNumberLimit(cursor.getInt(offset + 6));
        entity.setHouseholds(cursor.getInt(offset + 7));
        entity.setParkingUnits(cursor.getInt(offset + 8));
        entity.setHouseNumberRule(cursor.getInt(offset + 9));
        entity.setDeleteStatus(cursor.getInt(offset + 10));
        entity.setFloorAreaRatio(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setName(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAddress(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setCommunityPinyin(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setCommunityPinyinAbbr(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setBuildingTypes(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setOwnerships(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setDeveloper(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setPrice(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setDescription(cursor.isNull(offset + 20) ? null : cursor.getString(offset + 20));
        entity.setArea(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setStructure(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setBuiltTime(cursor.isNull(offset + 23) ? null : cursor.getString(offset + 23));
        entity.setLandNumber(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setGreeningRate(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCondoFee(cursor.isNull(offset + 26) ? null : cursor.getString(offset + 26));
        entity.setEstateCompany(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setEstateCompanyTelephone(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setSurrounding(cursor.isNull(offset + 29) ? null : cursor.getString(offset + 29));
        entity.setTraffic(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
        entity.setSchools(cursor.isNull(offset + 31) ? null : cursor.getString(offset + 31));
        entity.setHouseNumberException(cursor.isNull(offset + 32) ? null : cursor.getString(offset + 32));
        entity.setUpdateTime(cursor.isNull(offset + 33) ? null : cursor.getString(offset + 33));
        // A NULL column sets null rather than false, keeping the three states that bindValues
        // writes.
        entity.setEnableDoorNumberLimit(cursor.isNull(offset + 34) ? null : cursor.getShort(offset + 34) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CompanyCommunitiesEntity entity, long rowId) {
        // The rowId is ignored because the key is a TEXT column rather than the SQLite row id. The
        // key the entity already held before the insert is returned unchanged.
        return entity.getPKCompanyCommunity();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CompanyCommunitiesEntity entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getPKCompanyCommunity();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CompanyCommunitiesEntity entity) {
        // An entity counts as keyed exactly when PKCompanyCommunity is non-null. An empty string
        // still counts as a key.
        return entity.getPKCompanyCommunity() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows the base class's update operations on this table. Those operations
        // locate the row by the PKCompanyCommunity key.
        return true;
    }

}
