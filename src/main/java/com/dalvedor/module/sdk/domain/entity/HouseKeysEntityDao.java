/*
 * Maps HouseKeysEntity objects to rows of the SQLite table HouseKeys through greenDAO, keyed by
 * the text column PKHouseKey. createTable and dropTable run the schema statements. The two
 * bindValues methods copy an entity's nineteen fields into statement parameters for writes. The
 * readEntity methods either build a new entity from a cursor row or refill an existing one. All of
 * these share one column order fixed by the Property ordinals: ordinal n is statement parameter
 * n+1 and cursor column offset+n. The entity supplies its own key, so updateKeyAfterInsert returns
 * the stored PKHouseKey and ignores the row id.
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
 * 钥匙表
 */
public class HouseKeysEntityDao extends AbstractDao<HouseKeysEntity, String> {

    /**
     * Table name; createTable and dropTable write the same name as a literal instead of reading
     * this constant, so renaming the table means changing all three places.
     */
    public static final String TABLENAME = "HouseKeys";

    /**
     * Properties of entity HouseKeysEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property whose primary-key flag (fourth argument) is true; its
         * column is TEXT PRIMARY KEY NOT NULL, and readKey, getKey and hasKey all read it.
         */
        public final static Property PKHouseKey = new Property(0, String.class, "PKHouseKey", true, "PKHouseKey");
        public final static Property PKHouse = new Property(1, String.class, "PKHouse", false, "PKHouse");
        public final static Property PKCompanyDepartment = new Property(2, String.class, "PKCompanyDepartment", false, "PKCompanyDepartment");
        public final static Property PKUserOwner = new Property(3, String.class, "PKUserOwner", false, "PKUserOwner");
        public final static Property KeyNumber = new Property(4, String.class, "KeyNumber", false, "KeyNumber");
        /**
         * KeyStatus is the first int property; each int property maps to an INTEGER NOT NULL
         * column and is always bound, while each String property maps to a nullable TEXT column.
         */
        public final static Property KeyStatus = new Property(5, int.class, "KeyStatus", false, "KeyStatus");
        public final static Property KeyCount = new Property(6, int.class, "KeyCount", false, "KeyCount");
        public final static Property ExecutionTime = new Property(7, String.class, "ExecutionTime", false, "ExecutionTime");
        public final static Property PKUserCreator = new Property(8, String.class, "PKUserCreator", false, "PKUserCreator");
        public final static Property PKCompany = new Property(9, String.class, "PKCompany", false, "PKCompany");
        public final static Property CreateTime = new Property(10, String.class, "CreateTime", false, "CreateTime");
        public final static Property Description = new Property(11, String.class, "Description", false, "Description");
        public final static Property HouseType = new Property(12, int.class, "HouseType", false, "HouseType");
        public final static Property KeyType = new Property(13, int.class, "KeyType", false, "KeyType");
        public final static Property ApproveStatus = new Property(14, int.class, "ApproveStatus", false, "ApproveStatus");
        public final static Property Password = new Property(15, String.class, "Password", false, "Password");
        public final static Property LendUserName = new Property(16, String.class, "LendUserName", false, "LendUserName");
        public final static Property LendApprovalID = new Property(17, String.class, "LendApprovalID", false, "LendApprovalID");
        /**
         * The last ordinal is 18, so a row has 19 columns and bindValues ends at parameter 19. A
         * new property would take ordinal 19 and must be added at the same position in
         * createTable, in both bindValues methods and in both readEntity methods.
         */
        public final static Property LendPKUserCreator = new Property(18, String.class, "LendPKUserCreator", false, "LendPKUserCreator");

    }


    /**
     * Config-only constructor; the one below also passes the owning DaoSession to AbstractDao.
     */
    public HouseKeysEntityDao(DaoConfig config) {
        super(config);
    }

    public HouseKeysEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "HouseKeys"
        // (...), so running it against an existing table does nothing instead of raising an SQL
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here must match the Property ordinals, because binding and reading go
        // by position, not by column name.
        db.execSQL("CREATE TABLE " + constraint + "\"HouseKeys\" (" + //
                "\"PKHouseKey\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKHouseKey
                "\"PKHouse\" TEXT," + // 1: PKHouse
                "\"PKCompanyDepartment\" TEXT," + // 2: PKCompanyDepartment
                "\"PKUserOwner\" TEXT," + // 3: PKUserOwner
                "\"KeyNumber\" TEXT," + // 4: KeyNumber
                "\"KeyStatus\" INTEGER NOT NULL ," + // 5: KeyStatus
                "\"KeyCount\" INTEGER NOT NULL ," + // 6: KeyCount
                "\"ExecutionTime\" TEXT," + // 7: ExecutionTime
                "\"PKUserCreator\" TEXT," + // 8: PKUserCreator
                "\"PKCompany\" TEXT," + // 9: PKCompany
                "\"CreateTime\" TEXT," + // 10: CreateTime
                "\"Description\" TEXT," + // 11: Description
                "\"HouseType\" INTEGER NOT NULL ," + // 12: HouseType
                "\"KeyType\" INTEGER NOT NULL ," + // 13: KeyType
                "\"ApproveStatus\" INTEGER NOT NULL ," + // 14: ApproveStatus
                "\"Password\" TEXT," + // 15: Password
                "\"LendUserName\" TEXT," + // 16: lendUserName
                "\"LendApprovalID\" TEXT," + // 17: lendApprovalID
                "\"LendPKUserCreator\" TEXT);"); // 18: lendPKUserCreator
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL raises an SQL error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HouseKeys\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseKeysEntity entity) {
        // The statement is reused across entities and null fields are skipped below. Clearing
        // first makes each skipped parameter NULL; without it, a value left over from the previous
        // entity would be written instead.
        stmt.clearBindings();

        // Only the nullable String columns are guarded; a skipped parameter stays unbound, which
        // SQLite stores as NULL. A null PKHouseKey therefore reaches the NOT NULL primary key
        // column and the insert fails.
        String PKHouseKey = entity.getPKHouseKey();
        if (PKHouseKey != null) {
            stmt.bindString(1, PKHouseKey);
        }

        String PKHouse = entity.getPKHouse();
        if (PKHouse != null) {
            stmt.bindString(2, PKHouse);
        }

        String PKCompanyDepartment = entity.getPKCompanyDepartment();
        if (PKCompanyDepartment != null) {
            stmt.bindString(3, PKCompanyDepartment);
        }

        String PKUserOwner = entity.getPKUserOwner();
        if (PKUserOwner != null) {
            stmt.bindString(4, PKUserOwner);
        }

        String KeyNumber = entity.getKeyNumber();
        if (KeyNumber != null) {
            stmt.bindString(5, KeyNumber);
        }
        // Primitive ints cannot be null, so they are bound unconditionally; for example KeyStatus,
        // ordinal 5, goes to parameter 6.
        stmt.bindLong(6, entity.getKeyStatus());
        stmt.bindLong(7, entity.getKeyCount());

        String ExecutionTime = entity.getExecutionTime();
        if (ExecutionTime != null) {
            stmt.bindString(8, ExecutionTime);
        }

        String PKUserCreator = entity.getPKUserCreator();
        if (PKUserCreator != null) {
            stmt.bindString(9, PKUserCreator);
        }

        String PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindString(10, PKCompany);
        }

        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(11, CreateTime);
        }

        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(12, Description);
        }
        stmt.bindLong(13, entity.getHouseType());
        stmt.bindLong(14, entity.getKeyType());
        stmt.bindLong(15, entity.getApproveStatus());

        String Password = entity.getPassword();
        if (Password != null) {
            stmt.bindString(16, Password);
        }

        String lendUserName = entity.getLendUserName();
        if (lendUserName != null) {
            stmt.bindString(17, lendUserName);
        }

        String lendApprovalID = entity.getLendApprovalID();
        if (lendApprovalID != null) {
            stmt.bindString(18, lendApprovalID);
        }

        String lendPKUserCreator = entity.getLendPKUserCreator();
        if (lendPKUserCreator != null) {
            stmt.bindString(19, lendPKUserCreator);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement. The
     * two must be changed together, or the values written will depend on which statement type
     * greenDAO uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseKeysEntity entity) {
        stmt.clearBindings();

        String PKHouseKey = entity.getPKHouseKey();
        if (PKHouseKey != null) {
            stmt.bindString(1, PKHouseKey);
        }

        String PKHouse = entity.getPKHouse();
        if (PKHouse != null) {
            stmt.bindString(2, PKHouse);
        }

        String PKCompanyDepartment = entity.getPKCompanyDepartment();
        if (PKCompanyDepartment != null) {
            stmt.bindString(3, PKCompanyDepartment);
        }

        String PKUserOwner = entity.getPKUserOwner();
        if (PKUserOwner != null) {
            stmt.bindString(4, PKUserOwner);
        }

        String KeyNumber = entity.getKeyNumber();
        if (KeyNumber != null) {
            stmt.bindString(5, KeyNumber);
        }
        stmt.bindLong(6, entity.getKeyStatus());
        stmt.bindLong(7, entity.getKeyCount());

        String ExecutionTime = entity.getExecutionTime();
        if (ExecutionTime != null) {
            stmt.bindString(8, ExecutionTime);
        }

        String PKUserCreator = entity.getPKUserCreator();
        if (PKUserCreator != null) {
            stmt.bindString(9, PKUserCreator);
        }

        String PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindString(10, PKCompany);
        }

        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(11, CreateTime);
        }

        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(12, Description);
        }
        // HouseType, KeyType and ApproveStatus take parameters 13 to 15, one past their ordinals
        // 12 to 14, exactly as in the other overload.
        stmt.bindLong(13, entity.getHouseType());
        stmt.bindLong(14, entity.getKeyType());
        stmt.bindLong(15, entity.getApproveStatus());

        String Password = entity.getPassword();
        if (Password != null) {
            stmt.bindString(16, Password);
        }

        String lendUserName = entity.getLendUserName();
        if (lendUserName != null) {
            stmt.bindString(17, lendUserName);
        }

        String lendApprovalID = entity.getLendApprovalID();
        if (lendApprovalID != null) {
            stmt.bindString(18, lendApprovalID);
        }

        String lendPKUserCreator = entity.getLendPKUserCreator();
        if (lendPKUserCreator != null) {
            stmt.bindString(19, lendPKUserCreator);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's part of the row, and offset is where that
        // part starts; with offset 0 the key is cursor column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public HouseKeysEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the HouseKeysEntity constructor order, which must equal the ordinal
        // order. String columns are checked with isNull so that SQL NULL becomes Java null; int
        // columns use getInt directly because they are declared NOT NULL.
        HouseKeysEntity entity = new HouseKeysEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKHouseKey
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKHouse
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PKCompanyDepartment
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PKUserOwner
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // KeyNumber
                cursor.getInt(offset + 5), // KeyStatus
                cursor.getInt(offset + 6), // KeyCount
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // ExecutionTime
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // PKUserCreator
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // PKCompany
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // CreateTime
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // Description
                cursor.getInt(offset + 12), // HouseType
                cursor.getInt(offset + 13), // KeyType
                cursor.getInt(offset + 14), // ApproveStatus
                cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // Password
                cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16), // lendUserName
                cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17), // lendApprovalID
                cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18) // lendPKUserCreator
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, HouseKeysEntity entity, int offset) {
        // Overwrites every field of an existing entity, its key included, using the same
        // offset+ordinal positions as the constructing readEntity.
        entity.setPKHouseKey(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKHouse(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPKCompanyDepartment(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPKUserOwner(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setKeyNumber(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setKeyStatus(cursor.getInt(offset + 5));
        entity.setKeyCount(cursor.getInt(offset + 6));
        entity.setExecutionTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setPKUserCreator(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPKCompany(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCreateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDescription(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHouseType(cursor.getInt(offset + 12));
        entity.setKeyType(cursor.getInt(offset + 13));
        entity.setApproveStatus(cursor.getInt(offset + 14));
        entity.setPassword(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setLendUserName(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
        entity.setLendApprovalID(cursor.isNull(offset + 17) ? null : cursor.getString(offset + 17));
        entity.setLendPKUserCreator(cursor.isNull(offset + 18) ? null : cursor.getString(offset + 18));
    }

    @Override
    protected final String updateKeyAfterInsert(HouseKeysEntity entity, long rowId) {
        // The SQLite row id is ignored because the key is the entity's own text value, which was
        // already set before the insert.
        return entity.getPKHouseKey();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(HouseKeysEntity entity) {
        // A null entity yields a null key rather than an exception.
        if (entity != null) {
            return entity.getPKHouseKey();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HouseKeysEntity entity) {
        // Unlike getKey, this dereferences the entity, so a null argument throws; an entity counts
        // as keyed once PKHouseKey is non-null.
        return entity.getPKHouseKey() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Tells greenDAO that instances may be modified in place, which the setter-based
        // readEntity does.
        return true;
    }


}
