/*
 * Maps CourseCommentsEntity objects to rows of the SQLite table CourseComments through greenDAO's
 * AbstractDao. The static createTable and dropTable methods manage the schema, and the two
 * bindValues overloads write an entity's eleven fields into statement parameters in column order.
 * The readEntity methods read them back by cursor offset. The same column order therefore runs
 * through Properties, the CREATE TABLE text, the bindings and the reads. The key type is Void, so
 * the base class gets no key to look up, cache or return for an entity.
 */
package com.dalvedor.soft.android.DataModel.Entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvedor.module.sdk.db.UUID2BytesConverter;
import com.dalvedor.soft.android.dalvedorCollege.entity.CourseCommentsEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CourseComments".
*/
public class CourseCommentsEntityDao extends AbstractDao<CourseCommentsEntity, Void> {

    /**
     * This must match the quoted table name in createTable and dropTable, which repeat it as
     * literal text rather than using this constant.
     */
    public static final String TABLENAME = "CourseComments";

    /**
     * Properties of entity CourseCommentsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property ordinal must equal the column's position in createTable and its cursor
         * offset in readEntity. The false flag marks the column as not being the primary key, even
         * though the schema declares PKCourseComment UNIQUE.
         */
        public final static Property PKCourseComment = new Property(0, byte[].class, "PKCourseComment", false, "PKCourseComment");
        public final static Property CourseID = new Property(1, int.class, "CourseID", false, "CourseID");
        public final static Property CommentText = new Property(2, String.class, "CommentText", false, "CommentText");
        public final static Property ReplyText = new Property(3, String.class, "ReplyText", false, "ReplyText");
        public final static Property ReplyTime = new Property(4, String.class, "ReplyTime", false, "ReplyTime");
        public final static Property CreateTime = new Property(5, String.class, "CreateTime", false, "CreateTime");
        public final static Property UserName = new Property(6, String.class, "UserName", false, "UserName");
        public final static Property PhotoPath = new Property(7, String.class, "PhotoPath", false, "PhotoPath");
        public final static Property SortValue = new Property(8, int.class, "SortValue", false, "SortValue");
        public final static Property IsPicked = new Property(9, int.class, "IsPicked", false, "IsPicked");
        public final static Property UpdateTime = new Property(10, String.class, "UpdateTime", false, "UpdateTime");
    }

    /**
     * One converter instance per DAO turns the entity's comment key into the byte array bound to
     * the BLOB column, and turns that array back when reading.
     */
    private final UUID2BytesConverter PKCourseCommentConverter = new UUID2BytesConverter();

    public CourseCommentsEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the session as well as the config; the other constructor passes only the config.
     */
    public CourseCommentsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists true yields CREATE TABLE IF NOT EXISTS "CourseComments" (...),
        // and false yields CREATE TABLE "CourseComments" (...).
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // NOT NULL is set on the BLOB key and on the three int-backed columns. The TEXT columns
        // allow NULL, which matches the null checks in bindValues and the isNull checks in
        // readEntity.
        db.execSQL("CREATE TABLE " + constraint + "\"CourseComments\" (" + //
                "\"PKCourseComment\" BLOB NOT NULL UNIQUE ," + // 0: PKCourseComment
                "\"CourseID\" INTEGER NOT NULL ," + // 1: CourseID
                "\"CommentText\" TEXT," + // 2: CommentText
                "\"ReplyText\" TEXT," + // 3: ReplyText
                "\"ReplyTime\" TEXT," + // 4: ReplyTime
                "\"CreateTime\" TEXT," + // 5: CreateTime
                "\"UserName\" TEXT," + // 6: UserName
                "\"PhotoPath\" TEXT," + // 7: PhotoPath
                "\"SortValue\" INTEGER NOT NULL ," + // 8: SortValue
                "\"IsPicked\" INTEGER NOT NULL ," + // 9: IsPicked
                "\"UpdateTime\" TEXT);"); // 10: UpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CourseComments\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseCommentsEntity entity) {
        // The statement may be reused between entities. A null string skips its bind and leaves
        // that parameter as NULL only because of this clear; without it, the previous entity's
        // value would be written.
        stmt.clearBindings();
 
        // SQLite parameters are 1-based, so each index is the property ordinal plus one. The key
        // column is NOT NULL UNIQUE, so a null converted value, or one already stored, makes the
        // insert fail with a constraint error.
        stmt.bindBlob(1, PKCourseCommentConverter.convertToDatabaseValue(entity.getPKCourseComment()));
        stmt.bindLong(2, entity.getCourseID());
 
        String CommentText = entity.getCommentText();
        if (CommentText != null) {
            stmt.bindString(3, CommentText);
        }
 
        String ReplyText = entity.getReplyText();
        if (ReplyText != null) {
            stmt.bindString(4, ReplyText);
        }
 
        String ReplyTime = entity.getReplyTime();
        if (ReplyTime != null) {
            stmt.bindString(5, ReplyTime);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(6, CreateTime);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(7, UserName);
        }
 
        String PhotoPath = entity.getPhotoPath();
        if (PhotoPath != null) {
            stmt.bindString(8, PhotoPath);
        }
        // The int fields are always bound as longs, with no null check, because primitives cannot
        // be null.
        stmt.bindLong(9, entity.getSortValue());
        stmt.bindLong(10, entity.getIsPicked());
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(11, UpdateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseCommentsEntity entity) {
        // Same bindings for the platform SQLiteStatement. Any column change must be made in both
        // overloads so that the two statement types stay in step.
        stmt.clearBindings();
 
        stmt.bindBlob(1, PKCourseCommentConverter.convertToDatabaseValue(entity.getPKCourseComment()));
        stmt.bindLong(2, entity.getCourseID());
 
        String CommentText = entity.getCommentText();
        if (CommentText != null) {
            stmt.bindString(3, CommentText);
        }
 
        String ReplyText = entity.getReplyText();
        if (ReplyText != null) {
            stmt.bindString(4, ReplyText);
        }
 
        String ReplyTime = entity.getReplyTime();
        if (ReplyTime != null) {
            stmt.bindString(5, ReplyTime);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(6, CreateTime);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(7, UserName);
        }
 
        String PhotoPath = entity.getPhotoPath();
        if (PhotoPath != null) {
            stmt.bindString(8, PhotoPath);
        }
        stmt.bindLong(9, entity.getSortValue());
        stmt.bindLong(10, entity.getIsPicked());
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(11, UpdateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With a Void key there is nothing to read from the row.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CourseCommentsEntity readEntity(Cursor cursor, int offset) {
        // Columns start at offset; with offset 0, PKCourseComment is read from column 0 and
        // UpdateTime from column 10. Nullable TEXT columns are checked with isNull first. The int
        // columns use getInt directly, which the NOT NULL schema allows.
        CourseCommentsEntity entity = new CourseCommentsEntity( //
            PKCourseCommentConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // PKCourseComment
            cursor.getInt(offset + 1), // CourseID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // CommentText
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ReplyText
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ReplyTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CreateTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // UserName
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // PhotoPath
            cursor.getInt(offset + 8), // SortValue
            cursor.getInt(offset + 9), // IsPicked
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // UpdateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseCommentsEntity entity, int offset) {
        // Refreshes an existing instance in place, reading the same offsets in the same order as
        // the constructing overload.
        entity.setPKCourseComment(PKCourseCommentConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setCourseID(cursor.getInt(offset + 1));
        entity.setCommentText(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setReplyText(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setReplyTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setUserName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPhotoPath(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSortValue(cursor.getInt(offset + 8));
        entity.setIsPicked(cursor.getInt(offset + 9));
        entity.setUpdateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CourseCommentsEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CourseCommentsEntity entity) {
        // The entity has no key, so null is returned for every entity.
        return null;
    }
    
    @Override
    public boolean hasKey(CourseCommentsEntity entity) {
        // Always false, so the base class never sees any entity as carrying a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, so the base class treats entities of this DAO as updatable.
        return true;
    }

}
