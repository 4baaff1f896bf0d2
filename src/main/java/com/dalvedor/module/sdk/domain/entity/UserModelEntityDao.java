/*
 * Maps UserModelEntity objects to rows of the SQLite table UserModel through greenDAO's
 * AbstractDao, keyed by the text column PKUser. Properties fixes each field's ordinal and column
 * name, and createTable lays out the columns in that same order. Both bindValues overloads write
 * field N into statement parameter N+1, and both readEntity methods read field N from cursor
 * column offset+N. All of these rely on one shared ordering, so adding, removing or moving a
 * column means editing Properties, the CREATE TABLE text, both bindValues overloads and both
 * readEntity methods together. Text fields may be NULL in the table, while the int and boolean
 * fields are NOT NULL columns and are always written.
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
 * DAO for table "UserModel".
 */
public class UserModelEntityDao extends AbstractDao<UserModelEntity, String> {

    /**
     * Table name; the SQL strings in createTable and dropTable spell the name out again as a
     * literal, so a rename has to touch all three places.
     */
    public static final String TABLENAME = "UserModel";

    /**
     * Properties of entity UserModel.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes its ordinal, Java type, field name, primary-key flag and column
         * name, and only PkUser is flagged as the key. The ordinal is the cursor column index
         * relative to the offset and one less than the bind parameter index: for example, Enabled
         * has ordinal 13, is bound at parameter 14 and is read from offset + 13.
         */
        public final static Property PkUser = new Property(0, String.class, "pkUser", true, "PKUser");
        public final static Property PkCompanyGroup = new Property(1, String.class, "pkCompanyGroup", false, "PKCompanyGroup");
        public final static Property PkCompanyDepartment = new Property(2, String.class, "pkCompanyDepartment", false, "PKCompanyDepartment");
        public final static Property PkCompanyRegion = new Property(3, String.class, "pkCompanyRegion", false, "PKCompanyRegion");
        public final static Property PkCompany = new Property(4, String.class, "pkCompany", false, "PKCompany");
        public final static Property PkDalvedorRole = new Property(5, String.class, "pkDalvedorRole", false, "PKDalvedorRole");
        public final static Property Email = new Property(6, String.class, "email", false, "Email");
        public final static Property UserName = new Property(7, String.class, "userName", false, "UserName");
        public final static Property PkCompanyLargeArea = new Property(8, String.class, "pkCompanyLargeArea", false, "PKCompanyLargeArea");
        public final static Property LargeAreaName = new Property(9, String.class, "largeAreaName", false, "LargeAreaName");
        public final static Property Cellphone = new Property(10, String.class, "cellphone", false, "Cellphone");
        /**
         * The int and boolean properties map to INTEGER NOT NULL columns; booleans such as Enabled
         * and Sex are stored as 1 or 0.
         */
        public final static Property DeleteStatus = new Property(11, int.class, "deleteStatus", false, "DeleteStatus");
        public final static Property Status = new Property(12, int.class, "status", false, "Status");
        public final static Property Enabled = new Property(13, boolean.class, "enabled", false, "Enabled");
        public final static Property ContactCellphone = new Property(14, String.class, "contactCellphone", false, "ContactCellphone");
        public final static Property Telephone = new Property(15, String.class, "telephone", false, "Telephone");
        public final static Property Qq = new Property(16, String.class, "qq", false, "QQ");
        public final static Property GroupName = new Property(17, String.class, "groupName", false, "GroupName");
        public final static Property RegionName = new Property(18, String.class, "regionName", false, "RegionName");
        public final static Property RoleName = new Property(19, String.class, "roleName", false, "RoleName");
        public final static Property MobileEnabledStatus = new Property(20, int.class, "mobileEnabledStatus", false, "MobileEnabledStatus");
        public final static Property PhotoPath = new Property(21, String.class, "photoPath", false, "PhotoPath");
        public final static Property Title = new Property(22, String.class, "title", false, "Title");
        public final static Property Sex = new Property(23, boolean.class, "sex", false, "Sex");
        public final static Property EndTime = new Property(24, String.class, "endTime", false, "EndTime");
        public final static Property DepartmentName = new Property(25, String.class, "departmentName", false, "DepartmentName");
        public final static Property CurrencyAmount = new Property(26, int.class, "currencyAmount", false, "CurrencyAmount");
        public final static Property UserPinyin = new Property(27, String.class, "userPinyin", false, "UserPinyin");
        public final static Property UserPinyinAbbr = new Property(28, String.class, "userPinyinAbbr", false, "UserPinyinAbbr");
        public final static Property PrivateDealCount = new Property(29, int.class, "privateDealCount", false, "PrivateDealCount");
        public final static Property ApprovalDeviceID = new Property(30, String.class, "approvalDeviceID", false, "ApprovalDeviceID");

    };


    /**
     * Builds the DAO without a DaoSession; the DaoConfig supplies the database and table metadata
     * that AbstractDao works from.
     */
    public UserModelEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also passes the owning DaoSession up to AbstractDao.
     */
    public UserModelEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a schema that already has the table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must equal the Properties ordinals, because bindValues and readEntity
        // address columns by position, not by name. PKUser is TEXT PRIMARY KEY NOT NULL, so an
        // entity whose pkUser is null cannot be inserted. The primitive-backed columns are NOT
        // NULL, while the text columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"UserModel\" (" + //
                "\"PKUser\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkUser
                "\"PKCompanyGroup\" TEXT," + // 1: pkCompanyGroup
                "\"PKCompanyDepartment\" TEXT," + // 2: pkCompanyDepartment
                "\"PKCompanyRegion\" TEXT," + // 3: pkCompanyRegion
                "\"PKCompany\" TEXT," + // 4: pkCompany
                "\"PKDalvedorRole\" TEXT," + // 5: pkDalvedorRole
                "\"Email\" TEXT," + // 6: email
                "\"UserName\" TEXT," + // 7: userName
                "\"PKCompanyLargeArea\" TEXT," + // 8: pkCompanyLargeArea
                "\"LargeAreaName\" TEXT," + // 9: largeAreaName
                "\"Cellphone\" TEXT," + // 10: cellphone
                "\"DeleteStatus\" INTEGER NOT NULL ," + // 11: deleteStatus
                "\"Status\" INTEGER NOT NULL ," + // 12: status
                "\"Enabled\" INTEGER NOT NULL ," + // 13: enabled
                "\"ContactCellphone\" TEXT," + // 14: contactCellphone
                "\"Telephone\" TEXT," + // 15: telephone
                "\"QQ\" TEXT," + // 16: qq
                "\"GroupName\" TEXT," + // 17: groupName
                "\"RegionName\" TEXT," + // 18: regionName
                "\"RoleName\" TEXT," + // 19: roleName
                "\"MobileEnabledStatus\" INTEGER NOT NULL ," + // 20: mobileEnabledStatus
                "\"PhotoPath\" TEXT," + // 21: photoPath
                "\"Title\" TEXT," + // 22: title
                "\"Sex\" INTEGER NOT NULL ," + // 23: sex
                "\"EndTime\" TEXT," + // 24: endTime
                "\"DepartmentName\" TEXT," + // 25: departmentName
                "\"CurrencyAmount\" INTEGER NOT NULL ," + // 26: currencyAmount
                "\"UserPinyin\" TEXT," + // 27: userPinyin
                "\"UserPinyinAbbr\" TEXT," + // 28: userPinyinAbbr
                "\"PrivateDealCount\" INTEGER NOT NULL ," + // 29: privateDealCount
                "\"ApprovalDeviceID\" TEXT);"); // 30: approvalDeviceID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, which lets the drop run on a database where the table is absent
        // without raising an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserModel\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, UserModelEntity entity) {
        // The statement is reused across rows, so clearing it first resets every parameter to
        // NULL. A null text field can then simply be skipped and is stored as NULL, instead of
        // keeping the previous entity's value.
        stmt.clearBindings();
 
        // Parameter indexes are 1-based, so each field goes to its Properties ordinal plus one:
        // pkUser (ordinal 0) binds at 1, and approvalDeviceID (ordinal 30) binds at 31.
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            // If pkUser is null, parameter 1 stays NULL and the NOT NULL primary key rejects the
            // insert.
            stmt.bindString(1, pkUser);
        }
 
        // Each text field follows the same pattern: call the getter once, bind only when the value
        // is non-null, and otherwise leave the cleared NULL in place.
        String pkCompanyGroup = entity.getPkCompanyGroup();
        if (pkCompanyGroup != null) {
            stmt.bindString(2, pkCompanyGroup);
        }
 
        String pkCompanyDepartment = entity.getPkCompanyDepartment();
        if (pkCompanyDepartment != null) {
            stmt.bindString(3, pkCompanyDepartment);
        }
 
        String pkCompanyRegion = entity.getPkCompanyRegion();
        if (pkCompanyRegion != null) {
            stmt.bindString(4, pkCompanyRegion);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(5, pkCompany);
        }
 
        String pkDalvedorRole = entity.getPkDalvedorRole();
        if (pkDalvedorRole != null) {
            stmt.bindString(6, pkDalvedorRole);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(8, userName);
        }
 
        String pkCompanyLargeArea = entity.getPkCompanyLargeArea();
        if (pkCompanyLargeArea != null) {
            stmt.bindString(9, pkCompanyLargeArea);
        }
 
        String largeAreaName = entity.getLargeAreaName();
        if (largeAreaName != null) {
            stmt.bindString(10, largeAreaName);
        }
 
        // cellphone is the last text field before the block of integer fields at parameters 12 to
        // 14.
        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(11, cellphone);
        }
        // Primitive fields have no null case and are bound every time; the int getters are widened
        // to long for bindLong.
        stmt.bindLong(12, entity.getDeleteStatus());
        stmt.bindLong(13, entity.getStatus());
        // The boolean is stored as 1 or 0 in the INTEGER column; readEntity turns any non-zero
        // value back into true.
        stmt.bindLong(14, entity.getEnabled() ? 1L: 0L);
 
        String contactCellphone = entity.getContactCellphone();
        if (contactCellphone != null) {
            stmt.bindString(15, contactCellphone);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(16, telephone);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(17, qq);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(18, groupName);
        }
 
        String regionName = entity.getRegionName();
        if (regionName != null) {
            stmt.bindString(19, regionName);
        }
 
        String roleName = entity.getRoleName();
        if (roleName != null) {
            stmt.bindString(20, roleName);
        }
        // mobileEnabledStatus is the int field at ordinal 20, so it binds at 21, between roleName
        // and photoPath.
        stmt.bindLong(21, entity.getMobileEnabledStatus());
 
        String photoPath = entity.getPhotoPath();
        if (photoPath != null) {
            stmt.bindString(22, photoPath);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(23, title);
        }
        // Same 1/0 encoding as Enabled, read back by the getShort(offset + 23) != 0 check.
        stmt.bindLong(24, entity.getSex() ? 1L: 0L);
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(25, endTime);
        }
 
        String departmentName = entity.getDepartmentName();
        if (departmentName != null) {
            stmt.bindString(26, departmentName);
        }
        stmt.bindLong(27, entity.getCurrencyAmount());
 
        String userPinyin = entity.getUserPinyin();
        if (userPinyin != null) {
            stmt.bindString(28, userPinyin);
        }
 
        String userPinyinAbbr = entity.getUserPinyinAbbr();
        if (userPinyinAbbr != null) {
            stmt.bindString(29, userPinyinAbbr);
        }
        // privateDealCount is the last integer field and binds at 30, just before the trailing
        // text column.
        stmt.bindLong(30, entity.getPrivateDealCount());
 
        String approvalDeviceID = entity.getApprovalDeviceID();
        if (approvalDeviceID != null) {
            // approvalDeviceID binds at 31, the highest index, matching the 31 columns defined in
            // createTable.
            stmt.bindString(31, approvalDeviceID);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, written against Android's SQLiteStatement.
     * The two bodies must be kept identical in field order and indexes, because both read methods
     * assume that single layout.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, UserModelEntity entity) {
        // Clears leftover bindings for the same reason as the other overload, so skipped null
        // strings end up as NULL.
        stmt.clearBindings();
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(1, pkUser);
        }
 
        String pkCompanyGroup = entity.getPkCompanyGroup();
        if (pkCompanyGroup != null) {
            stmt.bindString(2, pkCompanyGroup);
        }
 
        String pkCompanyDepartment = entity.getPkCompanyDepartment();
        if (pkCompanyDepartment != null) {
            stmt.bindString(3, pkCompanyDepartment);
        }
 
        String pkCompanyRegion = entity.getPkCompanyRegion();
        if (pkCompanyRegion != null) {
            stmt.bindString(4, pkCompanyRegion);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(5, pkCompany);
        }
 
        String pkDalvedorRole = entity.getPkDalvedorRole();
        if (pkDalvedorRole != null) {
            stmt.bindString(6, pkDalvedorRole);
        }
 
        String email = entity.getEmail();
        if (email != null) {
            stmt.bindString(7, email);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(8, userName);
        }
 
        String pkCompanyLargeArea = entity.getPkCompanyLargeArea();
        if (pkCompanyLargeArea != null) {
            stmt.bindString(9, pkCompanyLargeArea);
        }
 
        String largeAreaName = entity.getLargeAreaName();
        if (largeAreaName != null) {
            stmt.bindString(10, largeAreaName);
        }
 
        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(11, cellphone);
        }
        // Status and DeleteStatus are plain ints written as they are; no range is enforced here,
        // so any int value is stored.
        stmt.bindLong(12, entity.getDeleteStatus());
        stmt.bindLong(13, entity.getStatus());
        stmt.bindLong(14, entity.getEnabled() ? 1L: 0L);
 
        String contactCellphone = entity.getContactCellphone();
        if (contactCellphone != null) {
            stmt.bindString(15, contactCellphone);
        }
 
        String telephone = entity.getTelephone();
        if (telephone != null) {
            stmt.bindString(16, telephone);
        }
 
        String qq = entity.getQq();
        if (qq != null) {
            stmt.bindString(17, qq);
        }
 
        String groupName = entity.getGroupName();
        if (groupName != null) {
            stmt.bindString(18, groupName);
        }
 
        String regionName = entity.getRegionName();
        if (regionName != null) {
            stmt.bindString(19, regionName);
        }
 
        String roleName = entity.getRoleName();
        if (roleName != null) {
            stmt.bindString(20, roleName);
        }
        // Integer field bound unconditionally, matching the NOT NULL MobileEnabledStatus column.
        stmt.bindLong(21, entity.getMobileEnabledStatus());
 
        String photoPath = entity.getPhotoPath();
        if (photoPath != null) {
            stmt.bindString(22, photoPath);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(23, title);
        }
        stmt.bindLong(24, entity.getSex() ? 1L: 0L);
 
        String endTime = entity.getEndTime();
        if (endTime != null) {
            stmt.bindString(25, endTime);
        }
 
        String departmentName = entity.getDepartmentName();
        if (departmentName != null) {
            stmt.bindString(26, departmentName);
        }
        stmt.bindLong(27, entity.getCurrencyAmount());
 
        String userPinyin = entity.getUserPinyin();
        if (userPinyin != null) {
            stmt.bindString(28, userPinyin);
        }
 
        String userPinyinAbbr = entity.getUserPinyinAbbr();
        if (userPinyinAbbr != null) {
            stmt.bindString(29, userPinyinAbbr);
        }
        stmt.bindLong(30, entity.getPrivateDealCount());
 
        String approvalDeviceID = entity.getApprovalDeviceID();
        if (approvalDeviceID != null) {
            stmt.bindString(31, approvalDeviceID);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column, at offset + 0, and returns null for a NULL cell. The offset
        // lets this entity's columns start partway through a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserModelEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its all-arguments constructor, whose parameter order must
        // match the column order. Text columns are checked with isNull so that a NULL cell yields
        // null explicitly. Int columns are read directly, and booleans come from getShort, so a
        // stored 0 gives false and 1 gives true.
        UserModelEntity entity = new UserModelEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkUser
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkCompanyGroup
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkCompanyDepartment
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkCompanyRegion
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pkCompany
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // pkDalvedorRole
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // email
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // userName
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // pkCompanyLargeArea
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // largeAreaName
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // cellphone
            cursor.getInt(offset + 11), // deleteStatus
            cursor.getInt(offset + 12), // status
            cursor.getShort(offset + 13) != 0, // enabled
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // contactCellphone
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // telephone
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // qq
            cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // groupName
            cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18), // regionName
            cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19), // roleName
            cursor.getInt(offset + 20), // mobileEnabledStatus
            cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21), // photoPath
            cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22), // title
            cursor.getShort(offset + 23) != 0, // sex
            cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24), // endTime
            cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25), // departmentName
            cursor.getInt(offset + 26), // currencyAmount
            cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27), // userPinyin
            cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28), // userPinyinAbbr
            cursor.getInt(offset + 29), // privateDealCount
            cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30) // approvalDeviceID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserModelEntity entity, int offset) {
        // Overwrites every field of an existing entity, including its key, using the same column
        // layout as the constructor-based readEntity, so a caller can refill one object instead of
        // allocating a new one.
        entity.setPkUser(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkCompanyGroup(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPkCompanyDepartment(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPkCompanyRegion(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPkCompany(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPkDalvedorRole(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEmail(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUserName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPkCompanyLargeArea(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLargeAreaName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCellphone(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDeleteStatus(cursor.getInt(offset + 11));
        entity.setStatus(cursor.getInt(offset + 12));
        // getShort(...) != 0 maps a stored 1 to true and 0 to false, reversing the 1L/0L encoding
        // used in bindValues.
        entity.setEnabled(cursor.getShort(offset + 13) != 0);
        entity.setContactCellphone(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setTelephone(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setQq(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setGroupName(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setRegionName(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
        entity.setRoleName(cursor.isNull(offset + 19) ? null : cursor.getString(offset + 19));
        entity.setMobileEnabledStatus(cursor.getInt(offset + 20));
        entity.setPhotoPath(cursor.isNull(offset + 21) ? null : cursor.getString(offset + 21));
        entity.setTitle(cursor.isNull(offset + 22) ? null : cursor.getString(offset + 22));
        entity.setSex(cursor.getShort(offset + 23) != 0);
        entity.setEndTime(cursor.isNull(offset + 24) ? null : cursor.getString(offset + 24));
        entity.setDepartmentName(cursor.isNull(offset + 25) ? null : cursor.getString(offset + 25));
        entity.setCurrencyAmount(cursor.getInt(offset + 26));
        entity.setUserPinyin(cursor.isNull(offset + 27) ? null : cursor.getString(offset + 27));
        entity.setUserPinyinAbbr(cursor.isNull(offset + 28) ? null : cursor.getString(offset + 28));
        entity.setPrivateDealCount(cursor.getInt(offset + 29));
        // This is the last column, offset + 30; the setters above cover ordinals 0 through 30 with
        // none skipped.
        entity.setApprovalDeviceID(cursor.isNull(offset + 30) ? null : cursor.getString(offset + 30));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(UserModelEntity entity, long rowId) {
        // The key is the caller-supplied PKUser text, not the SQLite rowId, so the rowId from the
        // insert is ignored and the entity's own key is returned unchanged.
        return entity.getPkUser();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(UserModelEntity entity) {
        // Returns null both for a null entity and for an entity whose pkUser is unset.
        if(entity != null) {
            return entity.getPkUser();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(UserModelEntity entity) {
        // Unlike getKey, this dereferences entity directly, so the caller must pass a non-null
        // entity; it returns true only once pkUser has been assigned.
        return entity.getPkUser() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports to AbstractDao that this entity type supports updating existing rows.
        return true;
    }
    
}
