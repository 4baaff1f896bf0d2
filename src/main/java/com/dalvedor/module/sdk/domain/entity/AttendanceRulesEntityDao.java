/*
 * Maps AttendanceRulesEntity objects to rows of the AttendanceRules SQLite table for greenDAO,
 * keyed by the String rule id in the first column. The column order is fixed in four places that
 * must agree: the Properties ordinals, the column list in createTable, the 1-based parameter
 * indices in both bindValues overloads, and the cursor offsets in both readEntity methods. A
 * Property with ordinal n is bound at parameter n+1 and read from cursor column offset+n. Writes
 * go through bindValues, query results come back through readEntity or readKey, and the key
 * methods let the base class track entities by their own String key rather than a rowid.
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
 * DAO for table "AttendanceRules".
 */
public class AttendanceRulesEntityDao extends AbstractDao<AttendanceRulesEntity, String> {

    /**
     * Table name; it must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "AttendanceRules";

    /**
     * Properties of entity AttendanceRulesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key (fourth argument true); the last argument is the SQL column
         * name that query conditions built from these constants refer to.
         */
        public final static Property PkAttendanceRule = new Property(0, String.class, "pkAttendanceRule", true, "PKAttendanceRule");
        public final static Property PkCompany = new Property(1, String.class, "pkCompany", false, "PKCompany");
        public final static Property RuleName = new Property(2, String.class, "ruleName", false, "RuleName");
        public final static Property CreateTime = new Property(3, String.class, "createTime", false, "CreateTime");
        /**
         * Each int property maps to an INTEGER NOT NULL column, and each String property other
         * than the key maps to a nullable TEXT column.
         */
        public final static Property SignOffFree = new Property(4, int.class, "signOffFree", false, "SignOffFree");
        public final static Property SyncPublicHolidays = new Property(5, int.class, "syncPublicHolidays", false, "SyncPublicHolidays");
        public final static Property PCSignEnabled = new Property(6, int.class, "pCSignEnabled", false, "PCSignEnabled");
        /**
         * The Java property locationSignEnabled is stored in the column named MobileSignEnabled,
         * so hand-written SQL must use that column name; ordinal 7 puts it at bind parameter 8 and
         * cursor column offset+7.
         */
        public final static Property LocationSignEnabled = new Property(7, int.class, "locationSignEnabled", false, "MobileSignEnabled");
        public final static Property StaffOutMustTakePhotos = new Property(8, int.class, "staffOutMustTakePhotos", false, "StaffOutMustTakePhotos");
        public final static Property SignWithHouseSurvey = new Property(9, int.class, "signWithHouseSurvey", false, "SignWithHouseSurvey");
        public final static Property SignWithHouseVisit = new Property(10, int.class, "signWithHouseVisit", false, "SignWithHouseVisit");
        public final static Property DeleteStatus = new Property(11, int.class, "deleteStatus", false, "DeleteStatus");
        public final static Property WiFiSignEnabled = new Property(12, int.class, "wiFiSignEnabled", false, "WiFiSignEnabled");
        public final static Property LocationSetting = new Property(13, String.class, "locationSetting", false, "LocationSetting");
        public final static Property WiFiSetting = new Property(14, String.class, "wiFiSetting", false, "WiFiSetting");
        public final static Property OutSignAsAttendance = new Property(15, int.class, "outSignAsAttendance", false, "OutSignAsAttendance");
        public final static Property LimitLeaveBeforeDays = new Property(16, int.class, "limitLeaveBeforeDays", false, "LimitLeaveBeforeDays");
    }


    /**
     * Builds a DAO without a session; the second constructor also hands the DaoSession to the base
     * class.
     */
    public AttendanceRulesEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AttendanceRulesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here defines the ordinals used everywhere else; adding a column means
        // appending it here and in every bind and read method with the next index.
        db.execSQL("CREATE TABLE " + constraint + "\"AttendanceRules\" (" +
                "\"PKAttendanceRule\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkAttendanceRule
                "\"PKCompany\" TEXT," + // 1: pkCompany
                "\"RuleName\" TEXT," + // 2: ruleName
                "\"CreateTime\" TEXT," + // 3: createTime
                "\"SignOffFree\" INTEGER NOT NULL ," + // 4: signOffFree
                "\"SyncPublicHolidays\" INTEGER NOT NULL ," + // 5: syncPublicHolidays
                "\"PCSignEnabled\" INTEGER NOT NULL ," + // 6: pCSignEnabled
                "\"MobileSignEnabled\" INTEGER NOT NULL ," + // 7: locationSignEnabled
                "\"StaffOutMustTakePhotos\" INTEGER NOT NULL ," + // 8: staffOutMustTakePhotos
                "\"SignWithHouseSurvey\" INTEGER NOT NULL ," + // 9: signWithHouseSurvey
                "\"SignWithHouseVisit\" INTEGER NOT NULL ," + // 10: signWithHouseVisit
                "\"DeleteStatus\" INTEGER NOT NULL ," + // 11: deleteStatus
                "\"WiFiSignEnabled\" INTEGER NOT NULL ," + // 12: wiFiSignEnabled
                "\"LocationSetting\" TEXT," + // 13: locationSetting
                "\"WiFiSetting\" TEXT," + // 14: wiFiSetting
                "\"OutSignAsAttendance\" INTEGER NOT NULL ," + // 15: outSignAsAttendance
                "\"LimitLeaveBeforeDays\" INTEGER NOT NULL );"); // 16: limitLeaveBeforeDays
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes the statement fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AttendanceRules\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AttendanceRulesEntity entity) {
        // Clearing first resets every parameter to NULL, so a null String skipped below is written
        // as SQL NULL instead of keeping the value bound for a previous entity on a reused
        // statement.
        stmt.clearBindings();
 
        String pkAttendanceRule = entity.getPkAttendanceRule();
        // A null key leaves parameter 1 unbound, and the insert then breaks the NOT NULL primary
        // key constraint.
        if (pkAttendanceRule != null) {
            stmt.bindString(1, pkAttendanceRule);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(2, pkCompany);
        }
 
        String ruleName = entity.getRuleName();
        if (ruleName != null) {
            stmt.bindString(3, ruleName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
        // Int fields are bound unconditionally because their columns are NOT NULL; parameter
        // indices run one above the Property ordinals, e.g. signOffFree with ordinal 4 goes to
        // parameter 5.
        stmt.bindLong(5, entity.getSignOffFree());
        stmt.bindLong(6, entity.getSyncPublicHolidays());
        stmt.bindLong(7, entity.getPCSignEnabled());
        stmt.bindLong(8, entity.getLocationSignEnabled());
        stmt.bindLong(9, entity.getStaffOutMustTakePhotos());
        stmt.bindLong(10, entity.getSignWithHouseSurvey());
        stmt.bindLong(11, entity.getSignWithHouseVisit());
        stmt.bindLong(12, entity.getDeleteStatus());
        stmt.bindLong(13, entity.getWiFiSignEnabled());
 
        String locationSetting = entity.getLocationSetting();
        if (locationSetting != null) {
            stmt.bindString(14, locationSetting);
        }
 
        String wiFiSetting = entity.getWiFiSetting();
        if (wiFiSetting != null) {
            stmt.bindString(15, wiFiSetting);
        }
        stmt.bindLong(16, entity.getOutSignAsAttendance());
        stmt.bindLong(17, entity.getLimitLeaveBeforeDays());
    }

    /**
     * Same binding as the DatabaseStatement overload but for a raw SQLiteStatement; the two must
     * stay identical or stored rows would depend on which statement type is used.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AttendanceRulesEntity entity) {
        stmt.clearBindings();
 
        String pkAttendanceRule = entity.getPkAttendanceRule();
        if (pkAttendanceRule != null) {
            stmt.bindString(1, pkAttendanceRule);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(2, pkCompany);
        }
 
        String ruleName = entity.getRuleName();
        if (ruleName != null) {
            stmt.bindString(3, ruleName);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
        stmt.bindLong(5, entity.getSignOffFree());
        stmt.bindLong(6, entity.getSyncPublicHolidays());
        stmt.bindLong(7, entity.getPCSignEnabled());
        stmt.bindLong(8, entity.getLocationSignEnabled());
        stmt.bindLong(9, entity.getStaffOutMustTakePhotos());
        stmt.bindLong(10, entity.getSignWithHouseSurvey());
        stmt.bindLong(11, entity.getSignWithHouseVisit());
        stmt.bindLong(12, entity.getDeleteStatus());
        stmt.bindLong(13, entity.getWiFiSignEnabled());
 
        String locationSetting = entity.getLocationSetting();
        if (locationSetting != null) {
            stmt.bindString(14, locationSetting);
        }
 
        String wiFiSetting = entity.getWiFiSetting();
        if (wiFiSetting != null) {
            stmt.bindString(15, wiFiSetting);
        }
        stmt.bindLong(16, entity.getOutSignAsAttendance());
        stmt.bindLong(17, entity.getLimitLeaveBeforeDays());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the primary key from column offset+0; offset is where this entity's columns
        // start in the cursor, e.g. 0 for a plain single-table query.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AttendanceRulesEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the constructor whose argument order follows the ordinals;
        // with offset 3, ruleName comes from cursor column 5 and limitLeaveBeforeDays from column
        // 19. Int columns are read without an isNull check since the schema forbids NULL there.
        AttendanceRulesEntity entity = new AttendanceRulesEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkAttendanceRule
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkCompany
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ruleName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createTime
            cursor.getInt(offset + 4), // signOffFree
            cursor.getInt(offset + 5), // syncPublicHolidays
            cursor.getInt(offset + 6), // pCSignEnabled
            cursor.getInt(offset + 7), // locationSignEnabled
            cursor.getInt(offset + 8), // staffOutMustTakePhotos
            cursor.getInt(offset + 9), // signWithHouseSurvey
            cursor.getInt(offset + 10), // signWithHouseVisit
            cursor.getInt(offset + 11), // deleteStatus
            cursor.getInt(offset + 12), // wiFiSignEnabled
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // locationSetting
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // wiFiSetting
            cursor.getInt(offset + 15), // outSignAsAttendance
            cursor.getInt(offset + 16) // limitLeaveBeforeDays
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AttendanceRulesEntity entity, int offset) {
        // Refreshes an existing instance in place through its setters, reading the same columns as
        // the constructor-based readEntity above.
        entity.setPkAttendanceRule(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkCompany(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRuleName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSignOffFree(cursor.getInt(offset + 4));
        entity.setSyncPublicHolidays(cursor.getInt(offset + 5));
        entity.setPCSignEnabled(cursor.getInt(offset + 6));
        entity.setLocationSignEnabled(cursor.getInt(offset + 7));
        entity.setStaffOutMustTakePhotos(cursor.getInt(offset + 8));
        entity.setSignWithHouseSurvey(cursor.getInt(offset + 9));
        entity.setSignWithHouseVisit(cursor.getInt(offset + 10));
        entity.setDeleteStatus(cursor.getInt(offset + 11));
        entity.setWiFiSignEnabled(cursor.getInt(offset + 12));
        entity.setLocationSetting(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setWiFiSetting(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setOutSignAsAttendance(cursor.getInt(offset + 15));
        entity.setLimitLeaveBeforeDays(cursor.getInt(offset + 16));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(AttendanceRulesEntity entity, long rowId) {
        // The key is the entity's own String id, so the rowId from the insert is ignored and the
        // existing key is returned unchanged.
        return entity.getPkAttendanceRule();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(AttendanceRulesEntity entity) {
        // Returns null for a null entity, while hasKey below dereferences its argument and so
        // needs a non-null entity.
        if(entity != null) {
            return entity.getPkAttendanceRule();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AttendanceRulesEntity entity) {
        // An entity counts as keyed once its rule id is non-null; an empty string still counts as
        // a key.
        return entity.getPkAttendanceRule() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
