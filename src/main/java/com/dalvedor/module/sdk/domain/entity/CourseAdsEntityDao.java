/*
 * Persists CourseAdsEntity in the CourseAds table through greenDAO. bindValues writes an entity
 * into a prepared statement, readEntity reads one back from a cursor, and updateKeyAfterInsert
 * copies the generated row id into courseAdID. Java property names are lower camel case while the
 * column names start with a capital, so SQL text must use the column names held in Properties.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "CourseAds".
*/
public class CourseAdsEntityDao extends AbstractDao<CourseAdsEntity, Long> {

    public static final String TABLENAME = "CourseAds";

    /**
     * Properties of entity CourseAdsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Property name courseAdID maps to column CourseAdID; ordinal 0 is also cursor offset 0
         * and statement parameter 1.
         */
        public final static Property CourseAdID = new Property(0, Long.class, "courseAdID", true, "CourseAdID");
        public final static Property ImagePath = new Property(1, String.class, "imagePath", false, "ImagePath");
        public final static Property SortValue = new Property(2, int.class, "sortValue", false, "SortValue");
        public final static Property Url = new Property(3, String.class, "url", false, "Url");
    }


    public CourseAdsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CourseAdsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // CourseAdID is INTEGER PRIMARY KEY, an alias of the SQLite row id, so a NULL id on insert
        // gets a fresh value; SortValue is NOT NULL to match its int field.
        db.execSQL("CREATE TABLE " + constraint + "\"CourseAds\" (" + //
                "\"CourseAdID\" INTEGER PRIMARY KEY ," + // 0: courseAdID
                "\"ImagePath\" TEXT," + // 1: imagePath
                "\"SortValue\" INTEGER NOT NULL ," + // 2: sortValue
                "\"Url\" TEXT);"); // 3: url
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CourseAds\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseAdsEntity entity) {
        // Clearing resets parameters to NULL so a null imagePath or url does not keep the previous
        // entity's text.
        stmt.clearBindings();
 
        Long courseAdID = entity.getCourseAdID();
        if (courseAdID != null) {
            // Omitted when null, which lets SQLite assign the key.
            stmt.bindLong(1, courseAdID);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(2, imagePath);
        }
        // sortValue is always bound, so an unset value is stored as 0.
        stmt.bindLong(3, entity.getSortValue());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseAdsEntity entity) {
        // Same bindings on the platform SQLiteStatement; it must keep matching the overload above.
        stmt.clearBindings();
 
        Long courseAdID = entity.getCourseAdID();
        if (courseAdID != null) {
            stmt.bindLong(1, courseAdID);
        }
 
        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(2, imagePath);
        }
        stmt.bindLong(3, entity.getSortValue());
 
        String url = entity.getUrl();
        if (url != null) {
            stmt.bindString(4, url);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public CourseAdsEntity readEntity(Cursor cursor, int offset) {
        // Nullable columns go through isNull, while sortValue is read directly; with offset 2, url
        // comes from cursor column 5.
        CourseAdsEntity entity = new CourseAdsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // courseAdID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // imagePath
            cursor.getInt(offset + 2), // sortValue
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // url
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CourseAdsEntity entity, int offset) {
        // Refills the given entity using the same offsets as the constructor path.
        entity.setCourseAdID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setImagePath(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSortValue(cursor.getInt(offset + 2));
        entity.setUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(CourseAdsEntity entity, long rowId) {
        // The row id from the insert is the key itself, so row 12 makes courseAdID 12.
        entity.setCourseAdID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(CourseAdsEntity entity) {
        if(entity != null) {
            // Returns null both for a null entity and for one not yet inserted.
            return entity.getCourseAdID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseAdsEntity entity) {
        // Needs a non-null entity, and returns true only once an id is set or written back.
        return entity.getCourseAdID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
