/*
 * Maps AttendanceSpecialDaysEntity objects to rows of the AttendanceSpecialDays table for
 * greenDAO, keyed by the String special-day id. A Property with ordinal n matches the nth column
 * in createTable, is bound at parameter n+1 in both bindValues overloads and is read from cursor
 * column offset+n in both readEntity methods, so these must change together. PKAttendanceRule
 * holds the rule id as a plain TEXT column with no foreign key constraint declared in the schema.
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
 * DAO for table "AttendanceSpecialDays".
 */
public class AttendanceSpecialDaysEntityDao extends AbstractDao<AttendanceSpecialDaysEntity, String> {

    public static final String TABLENAME = "AttendanceSpecialDays";

    /**
     * Properties of entity AttendanceSpecialDaysEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key; the last argument names the SQL column that query
         * conditions refer to.
         */
        public final static Property PkAttendanceSpecialDay = new Property(0, String.class, "pkAttendanceSpecialDay", true, "PKAttendanceSpecialDay");
        public final static Property PkAttendanceRule = new Property(1, String.class, "pkAttendanceRule", false, "PKAttendanceRule");
        public final static Property Day = new Property(2, String.class, "day", false, "Day");
        /**
         * DayType is the only int property and maps to an INTEGER NOT NULL column.
         */
        public final static Property DayType = new Property(3, int.class, "dayType", false, "DayType");
    }


    public AttendanceSpecialDaysEntityDao(DaoConfig config) {
        super(config);
    }
    
    public AttendanceSpecialDaysEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when ifNotExists is true; without it, creating a table that
        // already exists fails.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"AttendanceSpecialDays\" (" +
                "\"PKAttendanceSpecialDay\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkAttendanceSpecialDay
                "\"PKAttendanceRule\" TEXT," + // 1: pkAttendanceRule
                "\"Day\" TEXT," + // 2: day
                "\"DayType\" INTEGER NOT NULL );"); // 3: dayType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"AttendanceSpecialDays\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AttendanceSpecialDaysEntity entity) {
        // Clearing resets every parameter to NULL, so a skipped null String is stored as NULL
        // rather than a value left from a previous entity.
        stmt.clearBindings();
 
        String pkAttendanceSpecialDay = entity.getPkAttendanceSpecialDay();
        // A null id leaves parameter 1 unbound, which the NOT NULL primary key rejects on insert.
        if (pkAttendanceSpecialDay != null) {
            stmt.bindString(1, pkAttendanceSpecialDay);
        }
 
        String pkAttendanceRule = entity.getPkAttendanceRule();
        if (pkAttendanceRule != null) {
            stmt.bindString(2, pkAttendanceRule);
        }
 
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(3, day);
        }
        // dayType goes to parameter 4 for ordinal 3, with no null check since it is a primitive.
        stmt.bindLong(4, entity.getDayType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AttendanceSpecialDaysEntity entity) {
        // Mirrors the DatabaseStatement overload for a raw SQLiteStatement; both must bind the
        // same indices.
        stmt.clearBindings();
 
        String pkAttendanceSpecialDay = entity.getPkAttendanceSpecialDay();
        if (pkAttendanceSpecialDay != null) {
            stmt.bindString(1, pkAttendanceSpecialDay);
        }
 
        String pkAttendanceRule = entity.getPkAttendanceRule();
        if (pkAttendanceRule != null) {
            stmt.bindString(2, pkAttendanceRule);
        }
 
        String day = entity.getDay();
        if (day != null) {
            stmt.bindString(3, day);
        }
        stmt.bindLong(4, entity.getDayType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first of this entity's columns, which start at offset.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AttendanceSpecialDaysEntity readEntity(Cursor cursor, int offset) {
        // With offset 2, day is read from cursor column 4 and dayType from column 5.
        AttendanceSpecialDaysEntity entity = new AttendanceSpecialDaysEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkAttendanceSpecialDay
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkAttendanceRule
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // day
            cursor.getInt(offset + 3) // dayType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AttendanceSpecialDaysEntity entity, int offset) {
        entity.setPkAttendanceSpecialDay(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkAttendanceRule(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDay(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setDayType(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(AttendanceSpecialDaysEntity entity, long rowId) {
        // The String id is the key, so the insert rowId is not used.
        return entity.getPkAttendanceSpecialDay();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(AttendanceSpecialDaysEntity entity) {
        // Gives null for a null entity; hasKey below has no such check and needs a non-null
        // argument.
        if(entity != null) {
            return entity.getPkAttendanceSpecialDay();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AttendanceSpecialDaysEntity entity) {
        return entity.getPkAttendanceSpecialDay() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
