/*
 * Maps CourseAlbumsEntity objects to rows of the SQLite table CourseAlbums through greenDAO, keyed
 * by the string CourseAlbumID. createTable and dropTable manage the schema, the two bindValues
 * methods copy an entity's fields into statement parameters, and readKey and both readEntity
 * methods copy cursor columns back. Properties, the CREATE TABLE column list, the bind indexes and
 * the cursor offsets all follow one order: CourseAlbumID, Title, SortValue, CourseCount. The
 * caller supplies the key, so an insert never changes it.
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
 * DAO for table "CourseAlbums".
*/
public class CourseAlbumsEntityDao extends AbstractDao<CourseAlbumsEntity, String> {

    public static final String TABLENAME = "CourseAlbums";

    /**
     * Properties of entity CourseAlbumsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives its ordinal, Java type, field name, whether it is the primary key,
         * and the column name used in SQL. The ordinal is the column's position in readEntity
         * offsets and one less than its bind index, so CourseCount at ordinal 3 is read at offset
         * + 3 and bound at index 4.
         */
        public final static Property CourseAlbumID = new Property(0, String.class, "courseAlbumID", true, "CourseAlbumID");
        public final static Property Title = new Property(1, String.class, "title", false, "Title");
        public final static Property SortValue = new Property(2, int.class, "sortValue", false, "SortValue");
        public final static Property CourseCount = new Property(3, int.class, "courseCount", false, "CourseCount");
    }


    public CourseAlbumsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CourseAlbumsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CourseAlbums\" (" + //
                "\"CourseAlbumID\" TEXT PRIMARY KEY NOT NULL ," + // 0: courseAlbumID
                "\"Title\" TEXT," + // 1: title
                "\"SortValue\" INTEGER NOT NULL ," + // 2: sortValue
                "\"CourseCount\" INTEGER NOT NULL );"); // 3: courseCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CourseAlbums\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseAlbumsEntity entity) {
        // A null field is simply not bound, so clearing first makes it SQL NULL rather than a
        // value left from an earlier use of the same statement.
        stmt.clearBindings();
 
        String courseAlbumID = entity.getCourseAlbumID();
        // A null ID leaves parameter 1 as SQL NULL, which the NOT NULL primary key column rejects.
        if (courseAlbumID != null) {
            stmt.bindString(1, courseAlbumID);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        // SortValue and CourseCount are primitive ints, so they are always bound.
        stmt.bindLong(3, entity.getSortValue());
        stmt.bindLong(4, entity.getCourseCount());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseAlbumsEntity entity) {
        // Binds exactly as the DatabaseStatement overload does, but for Android's SQLiteStatement;
        // the two must stay in step.
        stmt.clearBindings();
 
        String courseAlbumID = entity.getCourseAlbumID();
        if (courseAlbumID != null) {
            stmt.bindString(1, courseAlbumID);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
        stmt.bindLong(3, entity.getSortValue());
        stmt.bindLong(4, entity.getCourseCount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, 0 for a plain query; the key
        // is the first of them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CourseAlbumsEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order; with offset 0 the title comes from column 1,
        // and a NULL title stays null.
        CourseAlbumsEntity entity = new CourseAlbumsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // courseAlbumID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.getInt(offset + 2), // sortValue
            cursor.getInt(offset + 3) // courseCount
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseAlbumsEntity entity, int offset) {
        entity.setCourseAlbumID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSortValue(cursor.getInt(offset + 2));
        entity.setCourseCount(cursor.getInt(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CourseAlbumsEntity entity, long rowId) {
        // The key was set by the caller and does not depend on the SQLite rowId, so it is returned
        // unchanged.
        return entity.getCourseAlbumID();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CourseAlbumsEntity entity) {
        if(entity != null) {
            return entity.getCourseAlbumID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CourseAlbumsEntity entity) {
        // Unlike getKey, this dereferences entity, so entity must not be null.
        return entity.getCourseAlbumID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write values into existing entity objects, as the
        // readEntity overload with an entity argument does.
        return true;
    }
    
}
