/*
 * Maps CourseWatchedRecordsEntity objects to the SQLite table CourseWatchedRecords through
 * greenDAO, keyed by a Long in the _id column that SQLite assigns on insert. createTable builds
 * the table and a unique index on PKUser and CourseID. bindValues copies six fields into statement
 * parameters, and readEntity copies them back from a cursor in the same order. After an insert,
 * updateKeyAfterInsert writes the new row ID into the entity, so later key-based calls can find
 * the row.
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
 * DAO for table "CourseWatchedRecords".
*/
public class CourseWatchedRecordsEntityDao extends AbstractDao<CourseWatchedRecordsEntity, Long> {

    public static final String TABLENAME = "CourseWatchedRecords";

    /**
     * Properties of entity CourseWatchedRecordsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The key field id is stored in the column _id, and validWatchedTime and hasGetCoins use
         * column names that start with a capital letter.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PKUser = new Property(1, String.class, "PKUser", false, "PKUser");
        public final static Property CourseID = new Property(2, int.class, "CourseID", false, "CourseID");
        public final static Property WatchedTime = new Property(3, int.class, "WatchedTime", false, "WatchedTime");
        public final static Property ValidWatchedTime = new Property(4, int.class, "validWatchedTime", false, "ValidWatchedTime");
        public final static Property HasGetCoins = new Property(5, boolean.class, "hasGetCoins", false, "HasGetCoins");
    }


    public CourseWatchedRecordsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CourseWatchedRecordsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes _id the SQLite row ID, and AUTOINCREMENT keeps new values
        // above any ID used before, even after deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"CourseWatchedRecords\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PKUser\" TEXT NOT NULL ," + // 1: PKUser
                "\"CourseID\" INTEGER NOT NULL ," + // 2: CourseID
                "\"WatchedTime\" INTEGER NOT NULL ," + // 3: WatchedTime
                "\"ValidWatchedTime\" INTEGER NOT NULL ," + // 4: validWatchedTime
                "\"HasGetCoins\" INTEGER NOT NULL );"); // 5: hasGetCoins
        // A second row with the same PKUser and CourseID fails on this unique index.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CourseWatchedRecords_PKUser_CourseID " +
                "ON \"CourseWatchedRecords\"" +
                " (\"PKUser\" ASC,\"CourseID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CourseWatchedRecords\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseWatchedRecordsEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 NULL, so SQLite assigns the next row ID on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }
        // PKUser is bound without a null check. The column is NOT NULL and Android's bindString
        // rejects null, so callers must set PKUser before saving.
        stmt.bindString(2, entity.getPKUser());
        stmt.bindLong(3, entity.getCourseID());
        stmt.bindLong(4, entity.getWatchedTime());
        stmt.bindLong(5, entity.getValidWatchedTime());
        // The boolean is stored as 1 or 0 in an INTEGER column.
        stmt.bindLong(6, entity.getHasGetCoins() ? 1L: 0L);
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseWatchedRecordsEntity entity) {
        // Binds exactly as the DatabaseStatement overload does, for Android's SQLiteStatement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
        stmt.bindString(2, entity.getPKUser());
        stmt.bindLong(3, entity.getCourseID());
        stmt.bindLong(4, entity.getWatchedTime());
        stmt.bindLong(5, entity.getValidWatchedTime());
        stmt.bindLong(6, entity.getHasGetCoins() ? 1L: 0L);
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CourseWatchedRecordsEntity readEntity(Cursor cursor, int offset) {
        // Reads columns at offset plus position. hasGetCoins is true for any nonzero value, so a
        // stored 1 gives true and 0 gives false.
        CourseWatchedRecordsEntity entity = new CourseWatchedRecordsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.getString(offset + 1), // PKUser
            cursor.getInt(offset + 2), // CourseID
            cursor.getInt(offset + 3), // WatchedTime
            cursor.getInt(offset + 4), // validWatchedTime
            cursor.getShort(offset + 5) != 0 // hasGetCoins
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseWatchedRecordsEntity entity, int offset) {
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPKUser(cursor.getString(offset + 1));
        entity.setCourseID(cursor.getInt(offset + 2));
        entity.setWatchedTime(cursor.getInt(offset + 3));
        entity.setValidWatchedTime(cursor.getInt(offset + 4));
        entity.setHasGetCoins(cursor.getShort(offset + 5) != 0);
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(CourseWatchedRecordsEntity entity, long rowId) {
        // Copies the generated row ID into the entity; for example, the first insert into an empty
        // table leaves the entity with id 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(CourseWatchedRecordsEntity entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseWatchedRecordsEntity entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null. An entity that has
        // not yet been inserted has a null id and reports false.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
