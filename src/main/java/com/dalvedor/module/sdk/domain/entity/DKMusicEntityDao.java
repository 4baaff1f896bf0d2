/*
 * Maps DKMusicEntity objects to rows of the SQLite table DKMusic through greenDAO's AbstractDao,
 * keyed by a Long. The bindValues overloads copy an entity into a prepared statement, and readKey
 * and readEntity copy a cursor row back. All of them use one column order, set by the ordinals in
 * Properties: column n is bound at parameter n+1 and read at cursor position offset+n. After an
 * insert the base class calls updateKeyAfterInsert, so the entity then carries its new row id.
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
 * DAO for table "DKMusic".
*/
public class DKMusicEntityDao extends AbstractDao<DKMusicEntity, Long> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DKMusic";

    /**
     * Properties of entity DKMusicEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property arguments are ordinal, Java type, field name, primary-key flag and column name;
         * only this one is the key.
         */
        public final static Property SpreadMusicTemplateID = new Property(0, Long.class, "spreadMusicTemplateID", true, "SpreadMusicTemplateID");
        public final static Property MusicUrl = new Property(1, String.class, "musicUrl", false, "MusicUrl");
        public final static Property MusicName = new Property(2, String.class, "musicName", false, "MusicName");
        public final static Property CreateTime = new Property(3, String.class, "createTime", false, "CreateTime");
        public final static Property SortValue = new Property(4, int.class, "sortValue", false, "SortValue");
        public final static Property Status = new Property(5, int.class, "status", false, "Status");
    }


    public DKMusicEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DKMusicEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY makes the key an alias of the SQLite rowid, so an insert with no key
        // bound gets a key assigned.
        db.execSQL("CREATE TABLE " + constraint + "\"DKMusic\" (" +
                "\"SpreadMusicTemplateID\" INTEGER PRIMARY KEY ," + // 0: spreadMusicTemplateID
                "\"MusicUrl\" TEXT," + // 1: musicUrl
                "\"MusicName\" TEXT," + // 2: musicName
                "\"CreateTime\" TEXT," + // 3: createTime
                "\"SortValue\" INTEGER NOT NULL ," + // 4: sortValue
                "\"Status\" INTEGER NOT NULL );"); // 5: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DKMusic\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DKMusicEntity entity) {
        // The statement is reused, and null fields below are skipped rather than bound, so only
        // this reset makes them NULL instead of keeping the previous entity's values.
        stmt.clearBindings();
 
        Long spreadMusicTemplateID = entity.getSpreadMusicTemplateID();
        if (spreadMusicTemplateID != null) {
            stmt.bindLong(1, spreadMusicTemplateID);
        }


        String musicUrl = entity.getMusicUrl();
        if (musicUrl != null) {
            stmt.bindString(2, musicUrl);
        }

        String musicName = entity.getMusicName();
        if (musicName != null) {
            stmt.bindString(3, musicName);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
        // The int fields map to NOT NULL columns and are always bound; sortValue has ordinal 4, so
        // it goes to parameter 5.
        stmt.bindLong(5, entity.getSortValue());
        stmt.bindLong(6, entity.getStatus());
    }

    /**
     * Same binding for Android's SQLiteStatement; keep both overloads identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DKMusicEntity entity) {
        stmt.clearBindings();
 
        Long spreadMusicTemplateID = entity.getSpreadMusicTemplateID();
        if (spreadMusicTemplateID != null) {
            stmt.bindLong(1, spreadMusicTemplateID);
        }


        String musicUrl = entity.getMusicUrl();
        if (musicUrl != null) {
            stmt.bindString(2, musicUrl);
        }

        String musicName = entity.getMusicName();
        if (musicName != null) {
            stmt.bindString(3, musicName);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(4, createTime);
        }
        stmt.bindLong(5, entity.getSortValue());
        stmt.bindLong(6, entity.getStatus());
    }

    /**
     * A NULL key column comes back as null rather than 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DKMusicEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the row, so with offset 2 musicName is
        // read from column 4; the argument order must match the DKMusicEntity constructor.
        DKMusicEntity entity = new DKMusicEntity(
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // spreadMusicTemplateID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // musicUrl
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // musicName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // createTime
            cursor.getInt(offset + 4), // sortValue
            cursor.getInt(offset + 5) // status
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DKMusicEntity entity, int offset) {
        entity.setSpreadMusicTemplateID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setMusicUrl(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setMusicName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSortValue(cursor.getInt(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
     }
    
    /**
     * Writes the row id SQLite assigned back as the key and returns it, so an entity inserted with
     * a null key holds its id afterwards.
     */
    @Override
    protected final Long updateKeyAfterInsert(DKMusicEntity entity, long rowId) {
        entity.setSpreadMusicTemplateID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DKMusicEntity entity) {
        if(entity != null) {
            return entity.getSpreadMusicTemplateID();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this does not accept a null entity.
     */
    @Override
    public boolean hasKey(DKMusicEntity entity) {
        return entity.getSpreadMusicTemplateID() != null;
    }

    /**
     * Declares to the base class that entity fields may be written after construction, as the
     * setter-based readEntity and updateKeyAfterInsert do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
