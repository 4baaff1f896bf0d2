/*
 * Stores TrackEventEntity objects in the SQLite table "TrackEvent" for greenDAO's AbstractDao,
 * with a Long key held in the "_id" column. SQLite generates the id: bindValues leaves it unbound
 * when it is null, and updateKeyAfterInsert copies the resulting row id back onto the entity.
 * Properties, the CREATE TABLE text, the bind indices and the cursor offsets all share one column
 * order: id, pk_user, event_id, pre_page_id, curr_page_id, event_data, event_time.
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
 * DAO for table "TrackEvent".
*/
public class TrackEventEntityDao extends AbstractDao<TrackEventEntity, Long> {

    public static final String TABLENAME = "TrackEvent";

    /**
     * Properties of entity TrackEventEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Java property is named id but the column is "_id". Raw SQL must use the column name,
         * which this Property supplies.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Pk_user = new Property(1, String.class, "pk_user", false, "pk_user");
        /**
         * event_id is the only NOT NULL value column, matching the entity's primitive int;
         * event_time, by contrast, is a nullable Long.
         */
        public final static Property Event_id = new Property(2, int.class, "event_id", false, "event_id");
        public final static Property Pre_page_id = new Property(3, String.class, "pre_page_id", false, "pre_page_id");
        public final static Property Curr_page_id = new Property(4, String.class, "curr_page_id", false, "curr_page_id");
        public final static Property Event_data = new Property(5, String.class, "event_data", false, "event_data");
        public final static Property Event_time = new Property(6, Long.class, "event_time", false, "event_time");
    }


    public TrackEventEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TrackEventEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes "_id" SQLite's row id, and AUTOINCREMENT stops SQLite from
        // reusing the ids of deleted rows.
        db.execSQL("CREATE TABLE " + constraint + "\"TrackEvent\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"pk_user\" TEXT," + // 1: pk_user
                "\"event_id\" INTEGER NOT NULL ," + // 2: event_id
                "\"pre_page_id\" TEXT," + // 3: pre_page_id
                "\"curr_page_id\" TEXT," + // 4: curr_page_id
                "\"event_data\" TEXT," + // 5: event_data
                "\"event_time\" INTEGER);"); // 6: event_time
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TrackEvent\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TrackEventEntity entity) {
        // Clearing matters most for parameter 1. If a reused statement inserts an entity with a
        // null id, a stale id left from the previous entity would otherwise be bound, and the
        // insert would collide with an existing row.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            // A non-null id is inserted as given, so inserting the same entity again with its id
            // set conflicts on the primary key.
            stmt.bindLong(1, id);
        }
 
        String pk_user = entity.getPk_user();
        if (pk_user != null) {
            stmt.bindString(2, pk_user);
        }
        stmt.bindLong(3, entity.getEvent_id());
 
        String pre_page_id = entity.getPre_page_id();
        if (pre_page_id != null) {
            stmt.bindString(4, pre_page_id);
        }
 
        String curr_page_id = entity.getCurr_page_id();
        if (curr_page_id != null) {
            stmt.bindString(5, curr_page_id);
        }
 
        String event_data = entity.getEvent_data();
        if (event_data != null) {
            stmt.bindString(6, event_data);
        }
 
        Long event_time = entity.getEvent_time();
        if (event_time != null) {
            // Skipped when null, which stores SQL NULL in the nullable event_time column.
            stmt.bindLong(7, event_time);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TrackEventEntity entity) {
        // Must stay identical to the DatabaseStatement overload above.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String pk_user = entity.getPk_user();
        if (pk_user != null) {
            stmt.bindString(2, pk_user);
        }
        stmt.bindLong(3, entity.getEvent_id());
 
        String pre_page_id = entity.getPre_page_id();
        if (pre_page_id != null) {
            stmt.bindString(4, pre_page_id);
        }
 
        String curr_page_id = entity.getCurr_page_id();
        if (curr_page_id != null) {
            stmt.bindString(5, curr_page_id);
        }
 
        String event_data = entity.getEvent_data();
        if (event_data != null) {
            stmt.bindString(6, event_data);
        }
 
        Long event_time = entity.getEvent_time();
        if (event_time != null) {
            stmt.bindLong(7, event_time);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public TrackEventEntity readEntity(Cursor cursor, int offset) {
        // Reads each column at offset plus its ordinal. With offset 0, event_id comes from column
        // 2 via getInt with no null check, because that column is NOT NULL.
        TrackEventEntity entity = new TrackEventEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pk_user
            cursor.getInt(offset + 2), // event_id
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pre_page_id
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // curr_page_id
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // event_data
            cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6) // event_time
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TrackEventEntity entity, int offset) {
        // Overwrites every field of an existing entity, the id included.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPk_user(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEvent_id(cursor.getInt(offset + 2));
        entity.setPre_page_id(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCurr_page_id(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setEvent_data(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setEvent_time(cursor.isNull(offset + 6) ? null : cursor.getLong(offset + 6));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(TrackEventEntity entity, long rowId) {
        // For example, if SQLite picks row id 42 for an entity inserted with a null id, 42 is
        // stored on the entity and returned as its key.
        entity.setId(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(TrackEventEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TrackEventEntity entity) {
        // A new event built with the four-argument constructor has no key until it is inserted.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that these entities can be modified after creation, as
        // the setter-based readEntity does.
        return true;
    }
    
}
