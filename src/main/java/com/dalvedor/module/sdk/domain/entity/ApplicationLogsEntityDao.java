/*
 * Maps ApplicationLogsEntity to the ApplicationLogs SQLite table through greenDAO. Properties
 * fixes each field's column ordinal, and createTable and dropTable manage the schema. The two
 * bindValues overloads write an entity's ten fields into a statement, and the readEntity methods
 * build or refill an entity from a cursor row starting at a given offset. The table has no key in
 * greenDAO's sense: the key type is Void and every key method returns null or false. All four
 * places that list the columns must keep the same order, 0 to 9.
 */
package com.dalvedor.module.sdk.domain.entity;

public class ApplicationLogsEntityDao extends org.greenrobot.greendao.AbstractDao<ApplicationLogsEntity, Void> {

    /**
     * The CREATE and DROP statements below spell the table name as a literal rather than using
     * this constant, so renaming the table means editing all three.
     */
    public static final String TABLENAME = "ApplicationLogs";

    /**
     * Properties of entity ApplicationLogsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal, which must equal the cursor offset used in
         * readEntity and, plus one, the bind index used in bindValues; the false argument marks
         * the property as not the primary key.
         */
        public final static org.greenrobot.greendao.Property PKApplicationLog = new org.greenrobot.greendao.Property(0, String.class, "PKApplicationLog", false, "PKApplicationLog");
        public final static org.greenrobot.greendao.Property PKBusiness = new org.greenrobot.greendao.Property(1, String.class, "PKBusiness", false, "PKBusiness");
        public final static org.greenrobot.greendao.Property BusinessType = new org.greenrobot.greendao.Property(2, int.class, "BusinessType", false, "BusinessType");
        public final static org.greenrobot.greendao.Property OperateType = new org.greenrobot.greendao.Property(3, int.class, "OperateType", false, "OperateType");
        public final static org.greenrobot.greendao.Property OperateTime = new org.greenrobot.greendao.Property(4, String.class, "OperateTime", false, "OperateTime");
        public final static org.greenrobot.greendao.Property PKOperator = new org.greenrobot.greendao.Property(5, String.class, "PKOperator", false, "PKOperator");
        public final static org.greenrobot.greendao.Property Description = new org.greenrobot.greendao.Property(6, String.class, "Description", false, "Description");
        public final static org.greenrobot.greendao.Property DalvedorRowVersion = new org.greenrobot.greendao.Property(7, String.class, "DalvedorRowVersion", false, "DalvedorRowVersion");
        public final static org.greenrobot.greendao.Property AppID = new org.greenrobot.greendao.Property(8, int.class, "AppID", false, "AppID");
        public final static org.greenrobot.greendao.Property PKCompany = new org.greenrobot.greendao.Property(9, String.class, "PKCompany", false, "PKCompany");
    }


    public ApplicationLogsEntityDao(org.greenrobot.greendao.internal.DaoConfig config) {
        super(config);
    }

    public ApplicationLogsEntityDao(org.greenrobot.greendao.internal.DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(org.greenrobot.greendao.database.Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only PKApplicationLog carries UNIQUE, so a second row with the same non-null value is
        // rejected while several rows may hold NULL there. The three int columns are NOT NULL,
        // matching primitive fields that are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"ApplicationLogs\" (" +
                "\"PKApplicationLog\" TEXT UNIQUE ," + // 0: PKApplicationLog
                "\"PKBusiness\" TEXT," + // 1: PKBusiness
                "\"BusinessType\" INTEGER NOT NULL ," + // 2: BusinessType
                "\"OperateType\" INTEGER NOT NULL ," + // 3: OperateType
                "\"OperateTime\" TEXT," + // 4: OperateTime
                "\"PKOperator\" TEXT," + // 5: PKOperator
                "\"Description\" TEXT," + // 6: Description
                "\"DalvedorRowVersion\" TEXT," + // 7: DalvedorRowVersion
                "\"AppID\" INTEGER NOT NULL ," + // 8: AppID
                "\"PKCompany\" TEXT);"); // 9: PKCompany
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(org.greenrobot.greendao.database.Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ApplicationLogs\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(org.greenrobot.greendao.database.DatabaseStatement stmt, ApplicationLogsEntity entity) {
        // The statement is reused across entities, so clearing it first makes a null string field
        // go in as SQL NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        String PKApplicationLog = entity.getPKApplicationLog();
        if (PKApplicationLog != null) {
            // Bind indices are one-based, so property ordinal n binds at index n + 1; a null
            // string is simply left unbound.
            stmt.bindString(1, PKApplicationLog);
        }

        String PKBusiness = entity.getPKBusiness();
        if (PKBusiness != null) {
            stmt.bindString(2, PKBusiness);
        }
        // Primitive int fields are bound on every call, so these columns never receive NULL from
        // here.
        stmt.bindLong(3, entity.getBusinessType());
        stmt.bindLong(4, entity.getOperateType());

        String OperateTime = entity.getOperateTime();
        if (OperateTime != null) {
            stmt.bindString(5, OperateTime);
        }

        String PKOperator = entity.getPKOperator();
        if (PKOperator != null) {
            stmt.bindString(6, PKOperator);
        }

        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(7, Description);
        }

        String DalvedorRowVersion = entity.getDalvedorRowVersion();
        if (DalvedorRowVersion != null) {
            stmt.bindString(8, DalvedorRowVersion);
        }
        stmt.bindLong(9, entity.getAppID());

        String PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindString(10, PKCompany);
        }
    }

    @Override
    protected final void bindValues(android.database.sqlite.SQLiteStatement stmt, ApplicationLogsEntity entity) {
        stmt.clearBindings();

        String PKApplicationLog = entity.getPKApplicationLog();
        if (PKApplicationLog != null) {
            stmt.bindString(1, PKApplicationLog);
        }

        String PKBusiness = entity.getPKBusiness();
        if (PKBusiness != null) {
            stmt.bindString(2, PKBusiness);
        }
        stmt.bindLong(3, entity.getBusinessType());
        stmt.bindLong(4, entity.getOperateType());

        String OperateTime = entity.getOperateTime();
        if (OperateTime != null) {
            stmt.bindString(5, OperateTime);
        }

        String PKOperator = entity.getPKOperator();
        if (PKOperator != null) {
            stmt.bindString(6, PKOperator);
        }

        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(7, Description);
        }

        String DalvedorRowVersion = entity.getDalvedorRowVersion();
        if (DalvedorRowVersion != null) {
            stmt.bindString(8, DalvedorRowVersion);
        }
        stmt.bindLong(9, entity.getAppID());

        String PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindString(10, PKCompany);
        }
    }

    @Override
    public Void readKey(android.database.Cursor cursor, int offset) {
        // Returns null because the table has no key column that the DAO tracks.
        return null;
    }

    @Override
    public ApplicationLogsEntity readEntity(android.database.Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so the row still decodes when offset
        // points at this table's first column inside a wider cursor; string columns holding SQL
        // NULL become Java null.
        ApplicationLogsEntity entity = new ApplicationLogsEntity(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKApplicationLog
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKBusiness
                cursor.getInt(offset + 2), // BusinessType
                cursor.getInt(offset + 3), // OperateType
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // OperateTime
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PKOperator
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Description
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // DalvedorRowVersion
                cursor.getInt(offset + 8), // AppID
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // PKCompany
        );
        return entity;
    }

    @Override
    public void readEntity(android.database.Cursor cursor, ApplicationLogsEntity entity, int offset) {
        // Refills an existing instance in place, using the same column mapping as the readEntity
        // above that builds a new one.
        entity.setPKApplicationLog(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKBusiness(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setBusinessType(cursor.getInt(offset + 2));
        entity.setOperateType(cursor.getInt(offset + 3));
        entity.setOperateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPKOperator(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDescription(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDalvedorRowVersion(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAppID(cursor.getInt(offset + 8));
        entity.setPKCompany(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
    }

    @Override
    protected final Void updateKeyAfterInsert(ApplicationLogsEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    @Override
    public Void getKey(ApplicationLogsEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(ApplicationLogsEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
