/*
 * Maps HouseVideos to the SQLite table HouseVideos through greenDAO, with PKHouseVideo as the text
 * primary key. Properties gives each field an ordinal that is both its cursor column offset and,
 * plus one, its statement bind index, and createTable declares the columns in that same order.
 * bindValues copies an entity into an insert or update statement, readEntity builds or refills one
 * from a cursor row, and the key methods tell greenDAO which string identifies a row. Adding a
 * field means changing Properties, createTable, both bindValues, both readEntity methods and the
 * entity constructor together.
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
 * DAO for table "HouseVideos".
 * 房源 图片视频
 */
public class HouseVideosDao extends AbstractDao<HouseVideos, String> {

    public static final String TABLENAME = "HouseVideos";

    /**
     * Properties of entity HouseVideos.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, property name, primary-key flag and column name.
         * Only PKHouseVideo is flagged as the key, and ordinals 0 to 14 must stay contiguous and
         * match the column order in createTable.
         */
        public final static Property PKHouseVideo = new Property(0, String.class, "PKHouseVideo", true, "PKHouseVideo");
        public final static Property PKHouse = new Property(1, String.class, "PKHouse", false, "PKHouse");
        public final static Property PKUser = new Property(2, String.class, "PKUser", false, "PKUser");
        public final static Property VideoPath = new Property(3, String.class, "VideoPath", false, "VideoPath");
        public final static Property IndexImgPath = new Property(4, String.class, "IndexImgPath", false, "IndexImgPath");
        public final static Property VideoSize = new Property(5, long.class, "VideoSize", false, "VideoSize");
        public final static Property IndexImgSize = new Property(6, long.class, "IndexImgSize", false, "IndexImgSize");
        public final static Property SortValue = new Property(7, int.class, "SortValue", false, "SortValue");
        public final static Property HouseVideoTag = new Property(8, String.class, "HouseVideoTag", false, "HouseVideoTag");
        public final static Property CreateTime = new Property(9, String.class, "CreateTime", false, "CreateTime");
        public final static Property DeleteStatus = new Property(10, int.class, "DeleteStatus", false, "DeleteStatus");
        public final static Property Duration = new Property(11, int.class, "Duration", false, "Duration");

        public final static Property DisplayModelInWebsite = new Property(12, int.class, "DisplayModelInWebsite", false, "DisplayModelInWebsite");
        public final static Property HouseStageID = new Property(13, int.class, "HouseStageID", false, "HouseStageID");
        public final static Property ApproveStatus = new Property(14, int.class, "ApproveStatus", false, "ApproveStatus");
    }


    public HouseVideosDao(DaoConfig config) {
        super(config);
    }

    /**
     * Same as the other constructor, but it also receives the DaoSession that owns this DAO.
     */
    public HouseVideosDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "HouseVideos"
        // (...), so running it on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The path, tag and time text columns allow NULL. PKHouse, PKUser and every numeric column
        // are NOT NULL, which matches bindValues always binding them.
        db.execSQL("CREATE TABLE " + constraint + "\"HouseVideos\" (" +
                "\"PKHouseVideo\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKHouseVideo
                "\"PKHouse\" TEXT NOT NULL ," + // 1: PKHouse
                "\"PKUser\" TEXT NOT NULL ," + // 2: PKUser
                "\"VideoPath\" TEXT," + // 3: VideoPath
                "\"IndexImgPath\" TEXT," + // 4: IndexImgPath
                "\"VideoSize\" INTEGER NOT NULL ," + // 5: VideoSize
                "\"IndexImgSize\" INTEGER NOT NULL ," + // 6: IndexImgSize
                "\"SortValue\" INTEGER NOT NULL ," + // 7: SortValue
                "\"HouseVideoTag\" TEXT," + // 8: HouseVideoTag
                "\"CreateTime\" TEXT," + // 9: CreateTime
                "\"DeleteStatus\" INTEGER NOT NULL ," + // 10: DeleteStatus
                "\"Duration\" INTEGER NOT NULL ," + // 11: Duration

                "\"DisplayModelInWebsite\" INTEGER NOT NULL ," + // 12: DisplayModelInWebsite
                "\"HouseStageID\" INTEGER NOT NULL ," + // 13: HouseStageID
                "\"ApproveStatus\" INTEGER NOT NULL );"); // 14: ApproveStatus
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error; with
        // true, it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HouseVideos\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseVideos entity) {
        // Statements are reused, and a null field skips its bind call. Clearing first makes that
        // slot NULL instead of keeping the previous entity's value.
        stmt.clearBindings();

        String PKHouseVideo = entity.getPKHouseVideo();
        if (PKHouseVideo != null) {
            stmt.bindString(1, PKHouseVideo);
        }
        // These two ids are bound with no null check, so they must be set before an insert or
        // update; their columns are NOT NULL as well.
        stmt.bindString(2, entity.getPKHouse());
        stmt.bindString(3, entity.getPKUser());

        String VideoPath = entity.getVideoPath();
        if (VideoPath != null) {
            stmt.bindString(4, VideoPath);
        }

        String IndexImgPath = entity.getIndexImgPath();
        if (IndexImgPath != null) {
            stmt.bindString(5, IndexImgPath);
        }
        // Long and int fields go through bindLong. Ordinal n is bound at index n+1, so SortValue,
        // ordinal 7, is bound at index 8.
        stmt.bindLong(6, entity.getVideoSize());
        stmt.bindLong(7, entity.getIndexImgSize());
        stmt.bindLong(8, entity.getSortValue());

        String HouseVideoTag = entity.getHouseVideoTag();
        if (HouseVideoTag != null) {
            stmt.bindString(9, HouseVideoTag);
        }

        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(10, CreateTime);
        }
        stmt.bindLong(11, entity.getDeleteStatus());
        stmt.bindLong(12, entity.getDuration());
        stmt.bindLong(13, entity.getDisplayModelInWebsite());
        stmt.bindLong(14, entity.getHouseStageID());
        stmt.bindLong(15, entity.getApproveStatus());
    }

    /**
     * Does the same binding as the DatabaseStatement version, but for the platform
     * SQLiteStatement. greenDAO calls whichever one matches its database, so the two bodies must
     * stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseVideos entity) {
        stmt.clearBindings();

        String PKHouseVideo = entity.getPKHouseVideo();
        if (PKHouseVideo != null) {
            stmt.bindString(1, PKHouseVideo);
        }
        stmt.bindString(2, entity.getPKHouse());
        stmt.bindString(3, entity.getPKUser());

        String VideoPath = entity.getVideoPath();
        if (VideoPath != null) {
            stmt.bindString(4, VideoPath);
        }

        String IndexImgPath = entity.getIndexImgPath();
        if (IndexImgPath != null) {
            stmt.bindString(5, IndexImgPath);
        }
        stmt.bindLong(6, entity.getVideoSize());
        stmt.bindLong(7, entity.getIndexImgSize());
        stmt.bindLong(8, entity.getSortValue());

        String HouseVideoTag = entity.getHouseVideoTag();
        if (HouseVideoTag != null) {
            stmt.bindString(9, HouseVideoTag);
        }

        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(10, CreateTime);
        }
        stmt.bindLong(11, entity.getDeleteStatus());
        stmt.bindLong(12, entity.getDuration());
        stmt.bindLong(13, entity.getDisplayModelInWebsite());
        stmt.bindLong(14, entity.getHouseStageID());
        stmt.bindLong(15, entity.getApproveStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's slice of the cursor row. A NULL in that
        // column yields a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public HouseVideos readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so with offset 3, PKHouse is
        // read from column 4. Nullable text columns are checked with isNull first, while the NOT
        // NULL columns are read directly.
        HouseVideos entity = new HouseVideos( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // 0: PKHouseVideo
                cursor.getString(offset + 1), // 1: PKHouse
                cursor.getString(offset + 2), // 2: PKUser
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // 3: VideoPath
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // 4: IndexImgPath
                cursor.getLong(offset + 5), // 5: VideoSize
                cursor.getLong(offset + 6), // 6: IndexImgSize
                cursor.getInt(offset + 7), // 7: SortValue
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // 8: HouseVideoTag
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // 9: CreateTime
                cursor.getInt(offset + 10), // 10: DeleteStatus
                cursor.getInt(offset + 11), // 11: Duration
                cursor.getInt(offset + 12), // 12: DisplayModelInWebsite
                cursor.getInt(offset + 13), // 13: HouseStageID
                cursor.getInt(offset + 14) // 14: ApproveStatus
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, HouseVideos entity, int offset) {
        // Refills an existing object through its setters instead of allocating a new one, using
        // the same column order as the constructor call above.
        entity.setPKHouseVideo(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKHouse(cursor.getString(offset + 1));
        entity.setPKUser(cursor.getString(offset + 2));
        entity.setVideoPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIndexImgPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setVideoSize(cursor.getLong(offset + 5));
        entity.setIndexImgSize(cursor.getLong(offset + 6));
        entity.setSortValue(cursor.getInt(offset + 7));
        entity.setHouseVideoTag(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeleteStatus(cursor.getInt(offset + 10));
        entity.setDuration(cursor.getInt(offset + 11));
        entity.setDisplayModelInWebsite(cursor.getInt(offset + 12));
        entity.setHouseStageID(cursor.getInt(offset + 13));
        entity.setApproveStatus(cursor.getInt(offset + 14));
    }

    /**
     * rowId is ignored because the key is a caller-supplied string rather than the SQLite rowid.
     * The entity's own id is returned unchanged.
     */
    @Override
    protected final String updateKeyAfterInsert(HouseVideos entity, long rowId) {
        return entity.getPKHouseVideo();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(HouseVideos entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getPKHouseVideo();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HouseVideos entity) {
        // A null id counts as having no key yet. Unlike getKey, this method dereferences entity
        // without checking it for null.
        return entity.getPKHouseVideo() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update operations on this entity type.
        return true;
    }

}
