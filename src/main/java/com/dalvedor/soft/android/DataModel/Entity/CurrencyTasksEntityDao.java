/*
 * Maps CurrencyTasksEntity to the CurrencyTasks table for greenDAO, binding fields into slots 1 to
 * 8 and reading them back from cursor columns offset to offset+7. The column order in createTable,
 * the Property ordinals, the bind slots and the cursor offsets form one sequence that must change
 * together. No field is converted: strings stay text and the four ints are stored as INTEGER. The
 * entity's finished flag has no column, so it is neither written nor read.
 */
package com.dalvedor.soft.android.DataModel.Entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvedor.module.sdk.db.UUID2BytesConverter;

import java.util.UUID;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "CurrencyTasks", keyed by PKCurrencyTask so that insertOrReplace replaces a row the server sends again.
 * PKUser columns are stored as 16-byte BLOBs like module.sdk's tables, so "where PKUser=X'..'"
 * queries match them.
 */
public class CurrencyTasksEntityDao extends AbstractDao<CurrencyTasksEntity, String> {

    public static final String TABLENAME = "CurrencyTasks";

    /**
     * Ordinals match column positions. There is no Property for finished, so it cannot appear in a
     * query.
     */
    public static class Properties {
        public final static Property PKCurrencyTask = new Property(0, String.class, "PKCurrencyTask", true, "PKCurrencyTask");
        public final static Property Title = new Property(1, String.class, "Title", false, "Title");
        public final static Property Description = new Property(2, String.class, "Description", false, "Description");
        public final static Property Score = new Property(3, int.class, "Score", false, "Score");
        public final static Property TaskType = new Property(4, int.class, "TaskType", false, "TaskType");
        public final static Property SortValue = new Property(5, int.class, "SortValue", false, "SortValue");
        public final static Property Status = new Property(6, int.class, "Status", false, "Status");
        public final static Property UpdateTime = new Property(7, String.class, "UpdateTime", false, "UpdateTime");
    }

    private final UUID2BytesConverter uuidConverter = new UUID2BytesConverter();

    public CurrencyTasksEntityDao(DaoConfig config) {
        super(config);
    }

    public CurrencyTasksEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Score, TaskType, SortValue and Status are NOT NULL, matching their int fields, which are
        // always bound. The three text fields other than the key allow NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CurrencyTasks\" (" +
                "\"PKCurrencyTask\" TEXT PRIMARY KEY NOT NULL," +
                "\"Title\" TEXT," +
                "\"Description\" TEXT," +
                "\"Score\" INTEGER NOT NULL," +
                "\"TaskType\" INTEGER NOT NULL," +
                "\"SortValue\" INTEGER NOT NULL," +
                "\"Status\" INTEGER NOT NULL," +
                "\"UpdateTime\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CurrencyTasks\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrencyTasksEntity entity) {
        // Clearing matters on a reused statement: a null Title, Description or UpdateTime is
        // skipped and must come out as NULL, not as the previous task's text.
        stmt.clearBindings();
        if (entity.getPKCurrencyTask() != null) stmt.bindString(1, entity.getPKCurrencyTask());
        if (entity.getTitle() != null) stmt.bindString(2, entity.getTitle());
        if (entity.getDescription() != null) stmt.bindString(3, entity.getDescription());
        // The int fields are bound without checks, so a task whose Score was never set is stored
        // as 0.
        stmt.bindLong(4, entity.getScore());
        stmt.bindLong(5, entity.getTaskType());
        stmt.bindLong(6, entity.getSortValue());
        stmt.bindLong(7, entity.getStatus());
        if (entity.getUpdateTime() != null) stmt.bindString(8, entity.getUpdateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrencyTasksEntity entity) {
        // Binds the same slots as the DatabaseStatement overload; greenDAO calls this one on a raw
        // SQLiteStatement.
        stmt.clearBindings();
        if (entity.getPKCurrencyTask() != null) stmt.bindString(1, entity.getPKCurrencyTask());
        if (entity.getTitle() != null) stmt.bindString(2, entity.getTitle());
        if (entity.getDescription() != null) stmt.bindString(3, entity.getDescription());
        stmt.bindLong(4, entity.getScore());
        stmt.bindLong(5, entity.getTaskType());
        stmt.bindLong(6, entity.getSortValue());
        stmt.bindLong(7, entity.getStatus());
        if (entity.getUpdateTime() != null) stmt.bindString(8, entity.getUpdateTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column offset+0 is PKCurrencyTask, and offset is where this entity's columns start in
        // the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CurrencyTasksEntity readEntity(Cursor cursor, int offset) {
        // Columns offset+3 to offset+6 are read with getInt in constructor order: Score, TaskType,
        // SortValue, Status. Swapping two of them would silently mix values of the same type.
        // finished starts false.
        return new CurrencyTasksEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
            cursor.getInt(offset + 3),
            cursor.getInt(offset + 4),
            cursor.getInt(offset + 5),
            cursor.getInt(offset + 6),
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7)
        );
    }

    @Override
    public void readEntity(Cursor cursor, CurrencyTasksEntity entity, int offset) {
        // Overwrites only the eight stored fields, so finished keeps its current value across a
        // refill.
        entity.setPKCurrencyTask(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScore(cursor.getInt(offset + 3));
        entity.setTaskType(cursor.getInt(offset + 4));
        entity.setSortValue(cursor.getInt(offset + 5));
        entity.setStatus(cursor.getInt(offset + 6));
        entity.setUpdateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
    }

    @Override
    protected final String updateKeyAfterInsert(CurrencyTasksEntity entity, long rowId) {
        // The text key is PKCurrencyTask itself, so rowId is not used.
        return entity.getPKCurrencyTask();
    }

    @Override
    public String getKey(CurrencyTasksEntity entity) {
        return entity != null ? entity.getPKCurrencyTask() : null;
    }

    @Override
    public boolean hasKey(CurrencyTasksEntity entity) {
        return entity.getPKCurrencyTask() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refill an existing instance through the three-argument
        // readEntity instead of building a new one.
        return true;
    }
}
