/*
 * Maps CourseExamRecordsEntity objects to the SQLite table CourseExamRecords through greenDAO. The
 * table has no primary key column, so the key type is Void: readKey, getKey and
 * updateKeyAfterInsert return null and hasKey returns false. Rows are told apart only by the
 * unique index on pkUser and CourseExamRecordID. createTable builds the table and that index,
 * bindValues copies ten fields into statement parameters 1 to 10, and readEntity copies cursor
 * columns back in the same order.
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
 * DAO for table "CourseExamRecords".
*/
public class CourseExamRecordsEntityDao extends AbstractDao<CourseExamRecordsEntity, Void> {

    public static final String TABLENAME = "CourseExamRecords";

    /**
     * Properties of entity CourseExamRecordsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Column names match the field names exactly, including their case. Each ordinal is that
         * column's cursor offset and one less than its bind index, so Content at ordinal 9 binds
         * at index 10.
         */
        public final static Property PkUser = new Property(0, String.class, "pkUser", false, "pkUser");
        public final static Property CourseExamRecordID = new Property(1, int.class, "CourseExamRecordID", false, "CourseExamRecordID");
        public final static Property ExamTime = new Property(2, int.class, "ExamTime", false, "ExamTime");
        public final static Property Status = new Property(3, int.class, "Status", false, "Status");
        public final static Property ExamName = new Property(4, String.class, "examName", false, "examName");
        public final static Property BeginTime = new Property(5, String.class, "beginTime", false, "beginTime");
        public final static Property ExamTotalGrade = new Property(6, int.class, "examTotalGrade", false, "examTotalGrade");
        public final static Property ExamQuestionCount = new Property(7, int.class, "examQuestionCount", false, "examQuestionCount");
        public final static Property UnAnswerQuestion = new Property(8, int.class, "unAnswerQuestion", false, "unAnswerQuestion");
        public final static Property Content = new Property(9, String.class, "Content", false, "Content");
    }


    public CourseExamRecordsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CourseExamRecordsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same prefix goes on the table and on the index, so with ifNotExists true a repeat
        // call leaves both in place instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CourseExamRecords\" (" + //
                "\"pkUser\" TEXT," + // 0: pkUser
                "\"CourseExamRecordID\" INTEGER NOT NULL ," + // 1: CourseExamRecordID
                "\"ExamTime\" INTEGER NOT NULL ," + // 2: ExamTime
                "\"Status\" INTEGER NOT NULL ," + // 3: Status
                "\"examName\" TEXT," + // 4: examName
                "\"beginTime\" TEXT," + // 5: beginTime
                "\"examTotalGrade\" INTEGER NOT NULL ," + // 6: examTotalGrade
                "\"examQuestionCount\" INTEGER NOT NULL ," + // 7: examQuestionCount
                "\"unAnswerQuestion\" INTEGER NOT NULL ," + // 8: unAnswerQuestion
                "\"Content\" TEXT);"); // 9: Content
        // Inserting a second row with the same pkUser and CourseExamRecordID fails on this index.
        // SQLite treats NULL values as distinct here, so rows whose pkUser is null do not collide
        // with each other.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_CourseExamRecords_pkUser_CourseExamRecordID " +
                "ON \"CourseExamRecords\"" +
                " (\"pkUser\" ASC,\"CourseExamRecordID\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // In SQLite, dropping the table also removes its index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CourseExamRecords\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CourseExamRecordsEntity entity) {
        // Clearing first makes a null string field end up as SQL NULL rather than a value bound
        // for an earlier entity.
        stmt.clearBindings();
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(1, pkUser);
        }
        // The int fields cannot be null, so they are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(2, entity.getCourseExamRecordID());
        stmt.bindLong(3, entity.getExamTime());
        stmt.bindLong(4, entity.getStatus());
 
        String examName = entity.getExamName();
        if (examName != null) {
            stmt.bindString(5, examName);
        }
 
        String beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindString(6, beginTime);
        }
        stmt.bindLong(7, entity.getExamTotalGrade());
        stmt.bindLong(8, entity.getExamQuestionCount());
        stmt.bindLong(9, entity.getUnAnswerQuestion());
 
        // Content is the last parameter; when it is null, index 10 stays unbound and the row
        // stores NULL.
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(10, Content);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CourseExamRecordsEntity entity) {
        // Mirrors the DatabaseStatement overload parameter for parameter, for Android's
        // SQLiteStatement; change both together.
        stmt.clearBindings();
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(1, pkUser);
        }
        stmt.bindLong(2, entity.getCourseExamRecordID());
        stmt.bindLong(3, entity.getExamTime());
        stmt.bindLong(4, entity.getStatus());
 
        String examName = entity.getExamName();
        if (examName != null) {
            stmt.bindString(5, examName);
        }
 
        String beginTime = entity.getBeginTime();
        if (beginTime != null) {
            stmt.bindString(6, beginTime);
        }
        stmt.bindLong(7, entity.getExamTotalGrade());
        stmt.bindLong(8, entity.getExamQuestionCount());
        stmt.bindLong(9, entity.getUnAnswerQuestion());
 
        String Content = entity.getContent();
        if (Content != null) {
            stmt.bindString(10, Content);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so nothing is read from the cursor.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CourseExamRecordsEntity readEntity(Cursor cursor, int offset) {
        // Values are taken at offset plus column position, so with offset 3 pkUser comes from
        // column 3 and Content from column 12. Nullable text columns become null and integer
        // columns are read with getInt.
        CourseExamRecordsEntity entity = new CourseExamRecordsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkUser
            cursor.getInt(offset + 1), // CourseExamRecordID
            cursor.getInt(offset + 2), // ExamTime
            cursor.getInt(offset + 3), // Status
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // examName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // beginTime
            cursor.getInt(offset + 6), // examTotalGrade
            cursor.getInt(offset + 7), // examQuestionCount
            cursor.getInt(offset + 8), // unAnswerQuestion
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // Content
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CourseExamRecordsEntity entity, int offset) {
        // Overwrites every field of the given entity from the cursor, using the same column
        // positions as the constructor form.
        entity.setPkUser(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCourseExamRecordID(cursor.getInt(offset + 1));
        entity.setExamTime(cursor.getInt(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setExamName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBeginTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setExamTotalGrade(cursor.getInt(offset + 6));
        entity.setExamQuestionCount(cursor.getInt(offset + 7));
        entity.setUnAnswerQuestion(cursor.getInt(offset + 8));
        entity.setContent(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CourseExamRecordsEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CourseExamRecordsEntity entity) {
        // Every entity reports a null key, whatever its field values.
        return null;
    }

    @Override
    public boolean hasKey(CourseExamRecordsEntity entity) {
        // Always false, so greenDAO treats every entity as having no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO write into existing entity objects, as the readEntity overload with an
        // entity argument does.
        return true;
    }
    
}
