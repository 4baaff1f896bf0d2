/*
 * Maps CoursesEntity objects to rows of the Courses SQLite table through greenDAO's AbstractDao,
 * keyed by the courseID string. Properties, createTable, both bindValues overloads and both
 * readEntity overloads share one column order, ordinal 0 to 14. Statement parameters sit at
 * ordinal plus one, and cursor reads sit at offset plus ordinal. String fields map to nullable
 * columns whose binding is skipped when null, while the int and double fields map to NOT NULL
 * columns and are always bound. createTable and dropTable are static and work on a database passed
 * in; the other methods are overrides that the base class calls during inserts, updates and
 * queries.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CoursesEntityDao extends AbstractDao<CoursesEntity, String> {

    /**
     * The same name is also written literally into the CREATE and DROP statements below, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "Courses";

    /**
     * Properties of entity CoursesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name. Only CourseID is flagged as the primary key, and every ordinal must match the
         * positions used in bindValues and readEntity.
         */
        public final static Property CourseID = new Property(0, String.class, "courseID", true,
                "CourseID");

        public final static Property CourseAlbumID = new Property(1, String.class, "courseAlbumID",
                false, "CourseAlbumID");

        public final static Property Title = new Property(2, String.class, "title", false, "Title");

        public final static Property CoverPath = new Property(3, String.class, "coverPath", false,
                "CoverPath");

        public final static Property CourseType = new Property(4, int.class, "courseType", false,
                "CourseType");

        public final static Property UnlockTime = new Property(5, String.class, "unlockTime", false,
                "UnlockTime");

        public final static Property FreeEndTime = new Property(6, String.class, "freeEndTime",
                false, "FreeEndTime");

        public final static Property PayType = new Property(7, int.class, "payType", false,
                "PayType");

        /**
         * Ordinal 8 is bound at parameter 9 and read from offset + 8 as a REAL column.
         */
        public final static Property PayAmount = new Property(8, double.class, "payAmount", false,
                "PayAmount");

        public final static Property CommentCount = new Property(9, int.class, "commentCount",
                false, "CommentCount");

        public final static Property PlayCount = new Property(10, int.class, "playCount", false,
                "PlayCount");

        public final static Property UpVoteCount = new Property(11, int.class, "upVoteCount", false,
                "UpVoteCount");

        public final static Property WatchedStatus = new Property(12, int.class, "watchedStatus",
                false, "WatchedStatus");

        public final static Property SortValue = new Property(13, int.class, "sortValue", false,
                "SortValue");

        public final static Property IsPay = new Property(14, int.class, "isPay", false, "IsPay");

    }


    /**
     * Hands the configuration to AbstractDao without a session.
     */
    public CoursesEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Hands both the configuration and the DaoSession to the base class.
     */
    public CoursesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement becomes CREATE TABLE IF NOT EXISTS, so calling
        // it again on an existing table does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column types follow the Java types: String becomes TEXT, int becomes INTEGER and double
        // becomes REAL. NOT NULL appears only on the primitive columns, and those columns are
        // never bound as null.
        db.execSQL("CREATE TABLE " + constraint + "\"Courses\" (" + //
                "\"CourseID\" TEXT PRIMARY KEY NOT NULL ," + // 0: courseID
                "\"CourseAlbumID\" TEXT," + // 1: courseAlbumID
                "\"Title\" TEXT," + // 2: title
                "\"CoverPath\" TEXT," + // 3: coverPath
                "\"CourseType\" INTEGER NOT NULL ," + // 4: courseType
                "\"UnlockTime\" TEXT," + // 5: unlockTime
                "\"FreeEndTime\" TEXT," + // 6: freeEndTime
                "\"PayType\" INTEGER NOT NULL ," + // 7: payType
                "\"PayAmount\" REAL NOT NULL ," + // 8: payAmount
                "\"CommentCount\" INTEGER NOT NULL ," + // 9: commentCount
                "\"PlayCount\" INTEGER NOT NULL ," + // 10: playCount
                "\"UpVoteCount\" INTEGER NOT NULL ," + // 11: upVoteCount
                "\"WatchedStatus\" INTEGER NOT NULL ," + // 12: watchedStatus
                "\"SortValue\" INTEGER NOT NULL ," + // 13: sortValue
                "\"IsPay\" INTEGER NOT NULL );"); // 14: isPay
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table is absent, SQLite rejects the DROP and execSQL
        // fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Courses\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CoursesEntity entity) {
        // Resets every parameter to NULL first, because the statement is reused across entities. A
        // null string field is simply not bound, so without this reset it would keep the previous
        // entity's value.
        stmt.clearBindings();

        String courseID = entity.getCourseID();
        if (courseID != null) {
            // Parameter 1 holds the key. If courseID is null, the parameter stays NULL and the NOT
            // NULL primary key column rejects the row.
            stmt.bindString(1, courseID);
        }

        String courseAlbumID = entity.getCourseAlbumID();
        if (courseAlbumID != null) {
            stmt.bindString(2, courseAlbumID);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(4, coverPath);
        }
        // Primitive fields are bound unconditionally, and each int value widens to long for
        // bindLong.
        stmt.bindLong(5, entity.getCourseType());

        String unlockTime = entity.getUnlockTime();
        if (unlockTime != null) {
            stmt.bindString(6, unlockTime);
        }

        String freeEndTime = entity.getFreeEndTime();
        if (freeEndTime != null) {
            stmt.bindString(7, freeEndTime);
        }
        stmt.bindLong(8, entity.getPayType());
        // payAmount goes to parameter 9 as a double, matching the REAL column.
        stmt.bindDouble(9, entity.getPayAmount());
        stmt.bindLong(10, entity.getCommentCount());
        stmt.bindLong(11, entity.getPlayCount());
        stmt.bindLong(12, entity.getUpVoteCount());
        stmt.bindLong(13, entity.getWatchedStatus());
        stmt.bindLong(14, entity.getSortValue());
        stmt.bindLong(15, entity.getIsPay());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CoursesEntity entity) {
        // Does the same binding as the DatabaseStatement overload, but on Android's
        // SQLiteStatement. The two overloads must stay identical in order and null handling.
        stmt.clearBindings();

        String courseID = entity.getCourseID();
        if (courseID != null) {
            stmt.bindString(1, courseID);
        }

        String courseAlbumID = entity.getCourseAlbumID();
        if (courseAlbumID != null) {
            stmt.bindString(2, courseAlbumID);
        }

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(3, title);
        }

        String coverPath = entity.getCoverPath();
        if (coverPath != null) {
            stmt.bindString(4, coverPath);
        }
        stmt.bindLong(5, entity.getCourseType());

        String unlockTime = entity.getUnlockTime();
        if (unlockTime != null) {
            stmt.bindString(6, unlockTime);
        }

        String freeEndTime = entity.getFreeEndTime();
        if (freeEndTime != null) {
            stmt.bindString(7, freeEndTime);
        }
        stmt.bindLong(8, entity.getPayType());
        stmt.bindDouble(9, entity.getPayAmount());
        stmt.bindLong(10, entity.getCommentCount());
        stmt.bindLong(11, entity.getPlayCount());
        stmt.bindLong(12, entity.getUpVoteCount());
        stmt.bindLong(13, entity.getWatchedStatus());
        stmt.bindLong(14, entity.getSortValue());
        stmt.bindLong(15, entity.getIsPay());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads column 0 as the key string; the isNull check returns null for a NULL column before
        // getString is tried.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public CoursesEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity from values read in ordinal order starting at offset. String columns
        // are checked with isNull, while the NOT NULL numeric columns are read directly. For
        // example, if the selected columns start at index 3, payAmount comes from cursor index 11
        // and isPay from index 17.
        CoursesEntity entity = new CoursesEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // courseID
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // courseAlbumID
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // title
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // coverPath
                cursor.getInt(offset + 4), // courseType
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // unlockTime
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // freeEndTime
                cursor.getInt(offset + 7), // payType
                cursor.getDouble(offset + 8), // payAmount
                cursor.getInt(offset + 9), // commentCount
                cursor.getInt(offset + 10), // playCount
                cursor.getInt(offset + 11), // upVoteCount
                cursor.getInt(offset + 12), // watchedStatus
                cursor.getInt(offset + 13), // sortValue
                cursor.getInt(offset + 14) // isPay
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CoursesEntity entity, int offset) {
        // Overwrites every field of an existing entity from the same positions the other overload
        // uses, so none of the entity's old values survive.
        entity.setCourseID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCourseAlbumID(
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTitle(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCoverPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCourseType(cursor.getInt(offset + 4));
        entity.setUnlockTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setFreeEndTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPayType(cursor.getInt(offset + 7));
        entity.setPayAmount(cursor.getDouble(offset + 8));
        entity.setCommentCount(cursor.getInt(offset + 9));
        entity.setPlayCount(cursor.getInt(offset + 10));
        entity.setUpVoteCount(cursor.getInt(offset + 11));
        entity.setWatchedStatus(cursor.getInt(offset + 12));
        entity.setSortValue(cursor.getInt(offset + 13));
        entity.setIsPay(cursor.getInt(offset + 14));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(CoursesEntity entity, long rowId) {
        // Ignores the SQLite rowId and returns the entity's own courseID, because the key is a
        // string supplied by the caller rather than generated on insert.
        return entity.getCourseID();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(CoursesEntity entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getCourseID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CoursesEntity entity) {
        // True whenever courseID is not null, whether or not a row with that key exists in the
        // table.
        return entity.getCourseID() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type may be updated.
        return true;
    }

}
