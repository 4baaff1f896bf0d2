/*
 * Maps DKTemplateEntity objects to the SQLite table DKTemplate through greenDAO's AbstractDao,
 * with the Long SpreadTemplateID as primary key. The schema methods create or drop the table. The
 * two bindValues overloads copy the twelve fields into statement parameters 1 to 12, and readKey
 * and both readEntity overloads copy a cursor row back, starting at a given offset. Each of these
 * depends on the column order fixed in Properties, so a column that is added or moved must be
 * changed in all of them together.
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
 * DAO for table "DKTemplate".
 */
public class DKTemplateEntityDao extends AbstractDao<DKTemplateEntity, Long> {

    /**
     * Same name as the quoted table in createTable and dropTable.
     */
    public static final String TABLENAME = "DKTemplate";

    /**
     * Properties of entity DKTemplateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the only property flagged as primary key; an ordinal is the column's
         * position in the table and from offset in the cursor, and one less than its bind index.
         */
        public final static Property SpreadTemplateID = new Property(0, Long.class, "spreadTemplateID", true, "SpreadTemplateID");
        public final static Property SpreadCoverTemplateID = new Property(1, Long.class, "spreadCoverTemplateID", false, "SpreadCoverTemplateID");
        public final static Property CoverUrl = new Property(2, String.class, "coverUrl", false, "CoverUrl");
        public final static Property SpreadTitleTemplateID = new Property(3, Long.class, "spreadTitleTemplateID", false, "SpreadTitleTemplateID");
        public final static Property Title = new Property(4, String.class, "title", false, "Title");
        /**
         * Not a key here: an ordinary nullable INTEGER column, with no constraint tying it to the
         * DKMusic table.
         */
        public final static Property SpreadMusicTemplateID = new Property(5, Long.class, "spreadMusicTemplateID", false, "SpreadMusicTemplateID");
        public final static Property MusicUrl = new Property(6, String.class, "musicUrl", false, "MusicUrl");
        public final static Property MusicName = new Property(7, String.class, "musicName", false, "MusicName");
        public final static Property CreateTime = new Property(8, String.class, "createTime", false, "CreateTime");
        /**
         * sortValue and status are Java ints, so their columns are NOT NULL and are always bound.
         */
        public final static Property SortValue = new Property(9, int.class, "sortValue", false, "SortValue");
        public final static Property Status = new Property(10, int.class, "status", false, "Status");
        public final static Property SpreadVideoUrl = new Property(11, String.class, "spreadVideoUrl", false, "SpreadVideoUrl");
    }


    public DKTemplateEntityDao(DaoConfig config) {
        super(config);
    }

    public DKTemplateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the CREATE does nothing on a database that already has the table;
        // with false it fails there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // SpreadTemplateID as INTEGER PRIMARY KEY aliases the SQLite rowid, so inserting with the
        // key unbound lets SQLite pick it.
        db.execSQL("CREATE TABLE " + constraint + "\"DKTemplate\" (" +
                "\"SpreadTemplateID\" INTEGER PRIMARY KEY ," + // 0: spreadTemplateID
                "\"SpreadCoverTemplateID\" INTEGER," + // 1: spreadCoverTemplateID
                "\"CoverUrl\" TEXT," + // 2: coverUrl
                "\"SpreadTitleTemplateID\" INTEGER," + // 3: spreadTitleTemplateID
                "\"Title\" TEXT," + // 4: title
                "\"SpreadMusicTemplateID\" INTEGER," + // 5: spreadMusicTemplateID
                "\"MusicUrl\" TEXT," + // 6: musicUrl
                "\"MusicName\" TEXT," + // 7: musicName
                "\"CreateTime\" TEXT," + // 8: createTime
                "\"SortValue\" INTEGER NOT NULL ," + // 9: sortValue
                "\"Status\" INTEGER NOT NULL ," + // 10: status
                "\"SpreadVideoUrl\" TEXT);"); // 11: spreadVideoUrl
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, executing this on a database that lacks the table fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DKTemplate\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DKTemplateEntity entity) {
        // The statement may be reused between entities, and null fields below are skipped rather
        // than bound, so clearing here is what turns them into NULL instead of the previous
        // entity's values.
        stmt.clearBindings();

        // A null key stays unbound, that is NULL, which lets SQLite assign a new id on insert.
        Long spreadTemplateID = entity.getSpreadTemplateID();
        if (spreadTemplateID != null) {
            stmt.bindLong(1, spreadTemplateID);
        }

        // Each nullable field follows the same pattern and is bound at its ordinal plus one:
        // spreadCoverTemplateID has ordinal 1 and goes to parameter 2.
        Long spreadCoverTemplateID = entity.getSpreadCoverTemplateID();
        if (spreadCoverTemplateID != null) {
            stmt.bindLong(2, spreadCoverTemplateID);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(3, coverUrl);
        }

        Long spreadTitleTemplateID = entity.getSpreadTitleTemplateID();
        if (spreadTitleTemplateID != null) {
            stmt.bindLong(4, spreadTitleTemplateID);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        Long spreadMusicTemplateID = entity.getSpreadMusicTemplateID();
        if (spreadMusicTemplateID != null) {
            stmt.bindLong(6, spreadMusicTemplateID);
        }

        String musicUrl = entity.getMusicUrl();
        if (musicUrl != null) {
            stmt.bindString(7, musicUrl);
        }

        String musicName = entity.getMusicName();
        if (musicName != null) {
            stmt.bindString(8, musicName);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
        // The int fields need no null check; for example sortValue, ordinal 9, goes to parameter
        // 10, and status, ordinal 10, to parameter 11.
        stmt.bindLong(10, entity.getSortValue());
        stmt.bindLong(11, entity.getStatus());

        // spreadVideoUrl comes after the ints and is bound at 12 because its ordinal is 11.
        String spreadVideoUrl = entity.getSpreadVideoUrl();
        if (spreadVideoUrl != null) {
            stmt.bindString(12, spreadVideoUrl);
        }
    }

    /**
     * Identical binding for Android's SQLiteStatement; edit both overloads together, or rows
     * written through them would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DKTemplateEntity entity) {
        stmt.clearBindings();

        Long spreadTemplateID = entity.getSpreadTemplateID();
        if (spreadTemplateID != null) {
            stmt.bindLong(1, spreadTemplateID);
        }

        Long spreadCoverTemplateID = entity.getSpreadCoverTemplateID();
        if (spreadCoverTemplateID != null) {
            stmt.bindLong(2, spreadCoverTemplateID);
        }

        String coverUrl = entity.getCoverUrl();
        if (coverUrl != null) {
            stmt.bindString(3, coverUrl);
        }

        Long spreadTitleTemplateID = entity.getSpreadTitleTemplateID();
        if (spreadTitleTemplateID != null) {
            stmt.bindLong(4, spreadTitleTemplateID);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        Long spreadMusicTemplateID = entity.getSpreadMusicTemplateID();
        if (spreadMusicTemplateID != null) {
            stmt.bindLong(6, spreadMusicTemplateID);
        }

        String musicUrl = entity.getMusicUrl();
        if (musicUrl != null) {
            stmt.bindString(7, musicUrl);
        }

        String musicName = entity.getMusicName();
        if (musicName != null) {
            stmt.bindString(8, musicName);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(9, createTime);
        }
        stmt.bindLong(10, entity.getSortValue());
        stmt.bindLong(11, entity.getStatus());

        String spreadVideoUrl = entity.getSpreadVideoUrl();
        if (spreadVideoUrl != null) {
            stmt.bindString(12, spreadVideoUrl);
        }
    }

    /**
     * Reads only the key column, at offset, turning a NULL key into null instead of 0.
     */
    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DKTemplateEntity readEntity(Cursor cursor, int offset) {
        // Columns are read from offset onward, so with offset 3 the title comes from cursor column
        // 7 and the status from column 13. isNull guards every nullable column so that NULL maps
        // to null. The argument order must stay that of the DKTemplateEntity constructor.
        DKTemplateEntity entity = new DKTemplateEntity(
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // spreadTemplateID
                cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1), // spreadCoverTemplateID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // coverUrl
                cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3), // spreadTitleTemplateID
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
                cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5), // spreadMusicTemplateID
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // musicUrl
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // musicName
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // createTime
                cursor.getInt(offset + 9), // sortValue
                cursor.getInt(offset + 10), // status
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11) // spreadVideoUrl
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DKTemplateEntity entity, int offset) {
        // Refills an existing instance through its setters with the same column mapping as the
        // constructor-based overload, including null for NULL columns.
        entity.setSpreadTemplateID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setSpreadCoverTemplateID(cursor.isNull(offset + 1) ? null : cursor.getLong(offset + 1));
        entity.setCoverUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSpreadTitleTemplateID(cursor.isNull(offset + 3) ? null : cursor.getLong(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setSpreadMusicTemplateID(cursor.isNull(offset + 5) ? null : cursor.getLong(offset + 5));
        entity.setMusicUrl(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setMusicName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setSortValue(cursor.getInt(offset + 9));
        entity.setStatus(cursor.getInt(offset + 10));
        entity.setSpreadVideoUrl(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
    }

    /**
     * Copies the row id SQLite assigned into the entity's key and returns it. If the key was
     * already set, SQLite uses that value as the row id, so it comes back unchanged.
     */
    @Override
    protected final Long updateKeyAfterInsert(DKTemplateEntity entity, long rowId) {
        entity.setSpreadTemplateID(rowId);
        return rowId;
    }

    /**
     * Returns null for a null entity; otherwise returns the key, which is itself null before the
     * first insert.
     */
    @Override
    public Long getKey(DKTemplateEntity entity) {
        if (entity != null) {
            return entity.getSpreadTemplateID();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey, this requires a non-null entity; it returns true as soon as spreadTemplateID
     * is set, whatever its value.
     */
    @Override
    public boolean hasKey(DKTemplateEntity entity) {
        return entity.getSpreadTemplateID() != null;
    }

    /**
     * Declares to the base class that entity fields may be written after construction, as
     * updateKeyAfterInsert and the setter-based readEntity do.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
