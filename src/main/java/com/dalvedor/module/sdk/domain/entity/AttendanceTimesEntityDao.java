/*
 * Maps AttendanceTimesEntity objects to rows of the AttendanceTimes SQLite table through greenDAO,
 * keyed by the string column PKAttendanceTime. createTable and dropTable manage the schema. The
 * two bindValues overloads copy an entity's fields into 1-based statement slots for writes. The
 * readEntity overloads and readKey rebuild fields from 0-based cursor columns, starting at an
 * offset the caller gives. The Properties ordinals, the column order in createTable, the bind slot
 * numbers and the cursor offsets all follow one sequence, so adding, removing or reordering a
 * column means changing every one of them together.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class AttendanceTimesEntityDao extends AbstractDao<AttendanceTimesEntity, String> {
    /**
     * These column descriptors are used in greenDAO query conditions. Each ordinal is the column's
     * position in the table and in every cursor read, and only PkAttendanceTime is flagged as the
     * primary key.
     */
    public static class Properties {
        public static final Property PkAttendanceTime = new Property(0, String.class, "pkAttendanceTime", true, "PKAttendanceTime");
        public static final Property PkAttendanceRule = new Property(1, String.class, "pkAttendanceRule", false, "PKAttendanceRule");
        public static final Property Name = new Property(2, String.class, "name", false, "Name");
        public static final Property WorkDays = new Property(3, Integer.TYPE, "workDays", false, "WorkDays");
        public static final Property SignType = new Property(4, Integer.TYPE, "signType", false, "SignType");
        public static final Property SignInTime1 = new Property(5, Integer.TYPE, "signInTime1", false, "SignInTime1");
        public static final Property SignOffTime1 = new Property(6, Integer.TYPE, "signOffTime1", false, "SignOffTime1");
        public static final Property SignInTime2 = new Property(7, Integer.TYPE, "signInTime2", false, "SignInTime2");
        public static final Property SignOffTime2 = new Property(8, Integer.TYPE, "signOffTime2", false, "SignOffTime2");
        public static final Property FlexibleMinutes = new Property(9, Integer.TYPE, "flexibleMinutes", false, "FlexibleMinutes");
        public static final Property SignInLimit = new Property(10, Integer.TYPE, "signInLimit", false, "SignInLimit");
        public static final Property Overtime = new Property(11, Integer.TYPE, "overtime", false, "Overtime");
        public static final Property StaffOutBeginTime = new Property(12, Integer.TYPE, "staffOutBeginTime", false, "StaffOutBeginTime");
        public static final Property StaffOutEndTime = new Property(13, Integer.TYPE, "staffOutEndTime", false, "StaffOutEndTime");
    }

    /**
     * This must match the quoted table name written literally in createTable and dropTable,
     * because those methods do not build their SQL from this constant.
     */
    public static final String TABLENAME = "AttendanceTimes";

    public AttendanceTimesEntityDao(DaoConfig config) {
        super(config);
    }

    public AttendanceTimesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * With ifNotExists true the statement does nothing on an existing table, so it can run on
     * every open; with false SQLite raises an error when the table already exists. Every column is
     * NOT NULL, so no field of a stored row can be missing.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists
                ? "IF NOT EXISTS "
                : "";
        db.execSQL(
                "CREATE TABLE "
                        + constraint
                        + "\"AttendanceTimes\" ("
                        + "\"PKAttendanceTime\" TEXT PRIMARY KEY NOT NULL ,"//0
                        + "\"PKAttendanceRule\" TEXT NOT NULL ,"//1
                        + "\"Name\" TEXT NOT NULL ,"//2
                        + "\"WorkDays\" INTEGER NOT NULL ,"//3
                        + "\"SignType\" INTEGER NOT NULL ,"//4
                        + "\"SignInTime1\" INTEGER NOT NULL ,"//5
                        + "\"SignOffTime1\" INTEGER NOT NULL ,"//6
                        + "\"SignInTime2\" INTEGER NOT NULL ,"//7
                        + "\"SignOffTime2\" INTEGER NOT NULL ,"//8
                        + "\"FlexibleMinutes\" INTEGER NOT NULL ,"//9
                        + "\"SignInLimit\" INTEGER NOT NULL ,"//10
                        + "\"Overtime\" INTEGER NOT NULL ,"//11
                        + "\"StaffOutBeginTime\" INTEGER NOT NULL ,"//12
                        + "\"StaffOutEndTime\" INTEGER NOT NULL );");
    }

    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE "
                + (ifExists
                ? "IF EXISTS "
                : "")
                + "\"AttendanceTimes\"";
        db.execSQL(sql);
    }

    /**
     * Fills a write statement where slot n holds the column with Property ordinal n-1, so slot 1
     * is the key and slot 14 is StaffOutEndTime.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, AttendanceTimesEntity entity) {

        // Clearing first makes any slot that is skipped below NULL rather than a value left over
        // from an earlier entity bound to the same statement.
        stmt.clearBindings();

        String pkAttendanceTime = entity.getPkAttendanceTime();
        // Only the key is null-checked. The rule key and the name are bound directly into NOT NULL
        // columns, so an entity must carry both before it is written.
        if (pkAttendanceTime != null) {
            stmt.bindString(1, pkAttendanceTime);
        }
        stmt.bindString(2, entity.getPkAttendanceRule());
        stmt.bindString(3, entity.getName());
        // Each int widens to a long without loss, because SQLite integers hold up to 64 bits.
        stmt.bindLong(4, (long) entity.getWorkDays());
        stmt.bindLong(5, (long) entity.getSignType());
        stmt.bindLong(6, (long) entity.getSignInTime1());
        stmt.bindLong(7, (long) entity.getSignOffTime1());
        stmt.bindLong(8, (long) entity.getSignInTime2());
        stmt.bindLong(9, (long) entity.getSignOffTime2());
        stmt.bindLong(10, (long) entity.getFlexibleMinutes());
        stmt.bindLong(11, (long) entity.getSignInLimit());
        stmt.bindLong(12, (long) entity.getOvertime());
        stmt.bindLong(13, (long) entity.getStaffOutBeginTime());
        stmt.bindLong(14, (long) entity.getStaffOutEndTime());

    }

    /**
     * Does the same binding as the DatabaseStatement overload, but for the raw Android statement.
     * The two must stay identical so rows do not differ by which statement type greenDAO uses.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, AttendanceTimesEntity entity) {

        stmt.clearBindings();

        String pkAttendanceTime = entity.getPkAttendanceTime();
        if (pkAttendanceTime != null) {
            stmt.bindString(1, pkAttendanceTime);
        }
        stmt.bindString(2, entity.getPkAttendanceRule());
        stmt.bindString(3, entity.getName());
        stmt.bindLong(4, (long) entity.getWorkDays());
        stmt.bindLong(5, (long) entity.getSignType());
        stmt.bindLong(6, (long) entity.getSignInTime1());
        stmt.bindLong(7, (long) entity.getSignOffTime1());
        stmt.bindLong(8, (long) entity.getSignInTime2());
        stmt.bindLong(9, (long) entity.getSignOffTime2());
        stmt.bindLong(10, (long) entity.getFlexibleMinutes());
        stmt.bindLong(11, (long) entity.getSignInLimit());
        stmt.bindLong(12, (long) entity.getOvertime());
        stmt.bindLong(13, (long) entity.getStaffOutBeginTime());
        stmt.bindLong(14, (long) entity.getStaffOutEndTime());

    }

    /**
     * Reads only the key column at offset and returns null when it is NULL.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * Builds a new entity from fourteen consecutive columns. With offset 5, for example, the key
     * comes from column 5 and StaffOutEndTime from column 18. The arguments are positional, so
     * this relies on the constructor taking the fields in this order.
     */
    @Override
    public AttendanceTimesEntity readEntity(Cursor cursor, int offset) {
        AttendanceTimesEntity entity = new AttendanceTimesEntity
                (cursor.isNull(offset) ? null : cursor.getString(offset),
                        cursor.getString(offset + 1),
                        cursor.getString(offset + 2),
                        cursor.getInt(offset + 3),
                        cursor.getInt(offset + 4),
                        cursor.getInt(offset + 5),
                        cursor.getInt(offset + 6),
                        cursor.getInt(offset + 7),
                        cursor.getInt(offset + 8),
                        cursor.getInt(offset + 9),
                        cursor.getInt(offset + 10),
                        cursor.getInt(offset + 11),
                        cursor.getInt(offset + 12),
                        cursor.getInt(offset + 13));
        return entity;
    }

    /**
     * Overwrites every field of an existing instance from the cursor in the same column order,
     * instead of creating a new object.
     */
    @Override
    public void readEntity(Cursor cursor, AttendanceTimesEntity entity, int offset) {
        entity.setPkAttendanceTime(cursor.isNull(offset) ? null : cursor.getString(offset));
        entity.setPkAttendanceRule(cursor.getString(offset + 1));
        entity.setName(cursor.getString(offset + 2));
        entity.setWorkDays(cursor.getInt(offset + 3));
        entity.setSignType(cursor.getInt(offset + 4));
        entity.setSignInTime1(cursor.getInt(offset + 5));
        entity.setSignOffTime1(cursor.getInt(offset + 6));
        entity.setSignInTime2(cursor.getInt(offset + 7));
        entity.setSignOffTime2(cursor.getInt(offset + 8));
        entity.setFlexibleMinutes(cursor.getInt(offset + 9));
        entity.setSignInLimit(cursor.getInt(offset + 10));
        entity.setOvertime(cursor.getInt(offset + 11));
        entity.setStaffOutBeginTime(cursor.getInt(offset + 12));
        entity.setStaffOutEndTime(cursor.getInt(offset + 13));
    }

    /**
     * The key is a caller-supplied string rather than the SQLite rowid, so rowId is ignored and
     * the entity's own key is returned.
     */
    @Override
    protected final String updateKeyAfterInsert(AttendanceTimesEntity entity, long rowId) {
        return entity.getPkAttendanceTime();
    }

    /**
     * Returns null for a null entity instead of dereferencing it, unlike hasKey below.
     */
    @Override
    public String getKey(AttendanceTimesEntity entity) {
        if (entity != null) {
            return entity.getPkAttendanceTime();
        } else {
            return null;
        }
    }

    /**
     * An entity whose key string is still null counts as having no key.
     */
    @Override
    public boolean hasKey(AttendanceTimesEntity entity) {
        return entity.getPkAttendanceTime() != null;
    }

    /**
     * Returning true lets greenDAO fill existing instances in place through the readEntity
     * overload that takes an entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
