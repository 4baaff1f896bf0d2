/*
 * Maps PublicHolidaysEntity objects to the PublicHolidays table through greenDAO's AbstractDao,
 * keyed by the text column PKPublicHoliday. createTable and dropTable issue the DDL, bindValues
 * writes an entity into a prepared statement, and readKey and readEntity read rows back by column
 * position. Every key method works off PKPublicHoliday, so the entity carries its own key and the
 * SQLite row id is never taken as the key.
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
 * DAO for table "PublicHolidays".
*/
public class PublicHolidaysEntityDao extends AbstractDao<PublicHolidaysEntity, String> {

    public static final String TABLENAME = "PublicHolidays";

    /**
     * Properties of entity PublicHolidaysEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The fourth argument true marks this column as the primary key. Because it is ordinal 0,
         * readKey and readEntity both find it at the cursor offset itself.
         */
        public final static Property PKPublicHoliday = new Property(0, String.class, "PKPublicHoliday", true, "PKPublicHoliday");
        public final static Property Day = new Property(1, String.class, "Day", false, "Day");
        /**
         * The int fields map to INTEGER NOT NULL columns and are always bound.
         */
        public final static Property DayType = new Property(2, int.class, "DayType", false, "DayType");
        public final static Property HolidayType = new Property(3, int.class, "HolidayType", false, "HolidayType");
    }


    public PublicHolidaysEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PublicHolidaysEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PKPublicHoliday is TEXT PRIMARY KEY NOT NULL, so a plain insert with a null or already
        // present key fails the constraint. Day is the only nullable column.
        db.execSQL("CREATE TABLE " + constraint + "\"PublicHolidays\" (" +
                "\"PKPublicHoliday\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKPublicHoliday
                "\"Day\" TEXT," + // 1: Day
                "\"DayType\" INTEGER NOT NULL ," + // 2: DayType
                "\"HolidayType\" INTEGER NOT NULL );"); // 3: HolidayType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL throws an SQL error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PublicHolidays\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PublicHolidaysEntity entity) {
        // Clearing first makes a skipped null string bind as NULL instead of keeping the last
        // entity's value. For the key, that NULL then fails the NOT NULL constraint rather than
        // silently reusing an old key.
        stmt.clearBindings();
 
        String PKPublicHoliday = entity.getPKPublicHoliday();
        if (PKPublicHoliday != null) {
            stmt.bindString(1, PKPublicHoliday);
        }
 
        String Day = entity.getDay();
        if (Day != null) {
            stmt.bindString(2, Day);
        }
        stmt.bindLong(3, entity.getDayType());
        // HolidayType is ordinal 3 and so binds at index 4, the last parameter.
        stmt.bindLong(4, entity.getHolidayType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PublicHolidaysEntity entity) {
        // Mirrors the DatabaseStatement form above for the Android SQLiteStatement; the two must
        // stay identical.
        stmt.clearBindings();
 
        String PKPublicHoliday = entity.getPKPublicHoliday();
        if (PKPublicHoliday != null) {
            stmt.bindString(1, PKPublicHoliday);
        }
 
        String Day = entity.getDay();
        if (Day != null) {
            stmt.bindString(2, Day);
        }
        stmt.bindLong(3, entity.getDayType());
        stmt.bindLong(4, entity.getHolidayType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is ordinal 0, so it is read at the offset itself. A NULL column yields a null
        // key rather than an exception.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PublicHolidaysEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus ordinal; with offset 0, Day comes from column 1 and
        // HolidayType from column 3.
        PublicHolidaysEntity entity = new PublicHolidaysEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKPublicHoliday
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Day
            cursor.getInt(offset + 2), // DayType
            cursor.getInt(offset + 3) // HolidayType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PublicHolidaysEntity entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructing
        // readEntity.
        entity.setPKPublicHoliday(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDay(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDayType(cursor.getInt(offset + 2));
        entity.setHolidayType(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(PublicHolidaysEntity entity, long rowId) {
        // The key is already on the entity before the insert, so rowId is ignored and the existing
        // PKPublicHoliday is returned unchanged.
        return entity.getPKPublicHoliday();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(PublicHolidaysEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getPKPublicHoliday();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PublicHolidaysEntity entity) {
        // The entity must be non-null. It counts as keyed as soon as PKPublicHoliday is non-null,
        // whatever the string holds.
        return entity.getPKPublicHoliday() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
