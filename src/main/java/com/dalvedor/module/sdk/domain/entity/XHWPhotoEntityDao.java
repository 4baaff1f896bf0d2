/*
 * Maps XHWPhotoEntity objects to the xhwPhoto table for greenDAO. createTable and dropTable handle
 * schema setup, bindValues writes the three columns, and readEntity builds entities from a cursor.
 * Property ordinals, bind indexes minus one and cursor offsets line up as date 0, time 1 and type
 * 2. There is no primary key, so keys are Void and the key methods return null or false.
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
 * DAO for table "xhwPhoto".
 */
public class XHWPhotoEntityDao extends AbstractDao<XHWPhotoEntity, Void> {

    /**
     * Table name used by greenDAO; it must match the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "xhwPhoto";

    /**
     * Properties of entity XHWPhotoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * date and time are stored as text exactly as the entity holds them, with no parsing in
         * this DAO.
         */
        public final static Property Date = new Property(0, String.class, "date", false, "date");
        public final static Property Time = new Property(1, String.class, "time", false, "time");
        public final static Property Type = new Property(2, int.class, "type", false, "type");
    }


    public XHWPhotoEntityDao(DaoConfig config) {
        super(config);
    }
    
    public XHWPhotoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked for, so a repeated setup call does not fail on an
        // existing table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"xhwPhoto\" (" + //
                "\"date\" TEXT," + // 0: date
                "\"time\" TEXT," + // 1: time
                "\"type\" INTEGER NOT NULL );"); // 2: type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"xhwPhoto\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, XHWPhotoEntity entity) {
        // Bindings are cleared first, so a null date or time stays unbound, and therefore NULL,
        // rather than keeping the previous entity's value.
        stmt.clearBindings();
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(1, date);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        // type is a primitive int in a NOT NULL column; it is widened to long for binding and read
        // back with getInt.
        stmt.bindLong(3, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, XHWPhotoEntity entity) {
        // Mirrors the DatabaseStatement overload for the platform statement type; the two must be
        // kept in step.
        stmt.clearBindings();
 
        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(1, date);
        }
 
        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(2, time);
        }
        stmt.bindLong(3, entity.getType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }
    
    @Override    
    public XHWPhotoEntity readEntity(Cursor cursor, int offset) {
        // With offset 2, date is column 2, time is column 3 and type is column 4; only the two
        // text columns are null-checked.
        XHWPhotoEntity entity = new XHWPhotoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // date
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // time
            cursor.getInt(offset + 2) // type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, XHWPhotoEntity entity, int offset) {
        // Refills an existing entity in place, with the same offsets and checks as the constructor
        // path.
        entity.setDate(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTime(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
     }
    
    /**
     * Nothing is stored from rowId because there is no key property.
     */
    @Override
    protected final Void updateKeyAfterInsert(XHWPhotoEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(XHWPhotoEntity entity) {
        return null;
    }

    /**
     * Returning false tells greenDAO that no entity of this type carries a key.
     */
    @Override
    public boolean hasKey(XHWPhotoEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
