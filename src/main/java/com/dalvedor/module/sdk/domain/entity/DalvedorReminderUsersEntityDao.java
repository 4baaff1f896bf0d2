/*
 * Maps DalvedorReminderUsersEntity objects to rows of the DalvedorReminderUsers SQLite table
 * through greenDAO's AbstractDao, keyed by a text primary key. Properties fixes each column's
 * ordinal, and the other methods follow it: createTable lays the columns out in that order,
 * bindValues writes each field to statement slot ordinal+1, and readKey and both readEntity
 * methods read cursor column offset+ordinal. Nullable fields are bound only when non-null, and the
 * Boolean field is stored as a 0/1 integer. The two int fields map to NOT NULL columns and are
 * always written. Keys come from the entity itself, never from SQLite row ids.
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
 * DAO for table "DalvedorReminderUsers".
 */
public class DalvedorReminderUsersEntityDao extends AbstractDao<DalvedorReminderUsersEntity, String> {

    /**
     * The SQL in createTable and dropTable spells this name out instead of using the constant, so
     * a rename must change all three places.
     */
    public static final String TABLENAME = "DalvedorReminderUsers";

    /**
     * Properties of entity DalvedorReminderUsersEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, property name, primary-key flag and column
         * name; the ordinal is the cursor column position relative to the read offset and one less
         * than the bind slot. Only this property is flagged as the key.
         */
        public final static Property PKDalvedorReminderUser = new Property(0, String.class, "PKDalvedorReminderUser", true, "PKDalvedorReminderUser");
        public final static Property PKUser = new Property(1, String.class, "PKUser", false, "PKUser");
        public final static Property PKDalvedorReminder = new Property(2, String.class, "PKDalvedorReminder", false, "PKDalvedorReminder");
        /**
         * Boxed Boolean, so a missing value survives as a NULL column instead of turning into
         * false.
         */
        public final static Property IsReminded = new Property(3, Boolean.class, "IsReminded", false, "IsReminded");
        public final static Property UpdateTime = new Property(4, String.class, "UpdateTime", false, "UpdateTime");
        /**
         * AdvanceTime and PushStatus use primitive int, matching their NOT NULL columns, so
         * neither side can hold null.
         */
        public final static Property AdvanceTime = new Property(5, int.class, "AdvanceTime", false, "AdvanceTime");
        public final static Property PushStatus = new Property(6, int.class, "PushStatus", false, "PushStatus");
        public final static Property ReminderCloseStartDate = new Property(7, String.class, "ReminderCloseStartDate", false, "ReminderCloseStartDate");
    }


    public DalvedorReminderUsersEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DalvedorReminderUsersEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Columns appear in Properties ordinal order; bindValues and readEntity depend on that
        // order, so adding or moving a column means changing all of them together.
        db.execSQL("CREATE TABLE " + constraint + "\"DalvedorReminderUsers\" (" +
                "\"PKDalvedorReminderUser\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKDalvedorReminderUser
                "\"PKUser\" TEXT," + // 1: PKUser
                "\"PKDalvedorReminder\" TEXT," + // 2: PKDalvedorReminder
                "\"IsReminded\" INTEGER," + // 3: IsReminded
                "\"UpdateTime\" TEXT," + // 4: UpdateTime
                "\"AdvanceTime\" INTEGER NOT NULL ," + // 5: AdvanceTime
                "\"PushStatus\" INTEGER NOT NULL ," + // 6: PushStatus
                "\"ReminderCloseStartDate\" TEXT);"); // 7: ReminderCloseStartDate
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS, which tolerates a table that was
        // never created.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DalvedorReminderUsers\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DalvedorReminderUsersEntity entity) {
        // Null fields are skipped below rather than bound as NULL; clearing first resets every
        // slot to NULL, so a reused statement cannot keep a value from the entity bound before.
        stmt.clearBindings();
 
        String PKDalvedorReminderUser = entity.getPKDalvedorReminderUser();
        if (PKDalvedorReminderUser != null) {
            // Bind slots are one-based: ordinal 0 goes to slot 1, and so on up to ordinal 7 in
            // slot 8.
            stmt.bindString(1, PKDalvedorReminderUser);
        }
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(2, PKUser);
        }
 
        String PKDalvedorReminder = entity.getPKDalvedorReminder();
        if (PKDalvedorReminder != null) {
            stmt.bindString(3, PKDalvedorReminder);
        }
 
        Boolean IsReminded = entity.getIsReminded();
        if (IsReminded != null) {
            // true binds 1 and false binds 0; readEntity turns any nonzero value back into true.
            stmt.bindLong(4, IsReminded ? 1L: 0L);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(5, UpdateTime);
        }
        // Primitive ints are always bound, so slots 6 and 7 are never NULL, as the NOT NULL
        // columns require.
        stmt.bindLong(6, entity.getAdvanceTime());
        stmt.bindLong(7, entity.getPushStatus());
 
        String ReminderCloseStartDate = entity.getReminderCloseStartDate();
        if (ReminderCloseStartDate != null) {
            stmt.bindString(8, ReminderCloseStartDate);
        }
    }

    /**
     * Same binding as the overload above, but for a raw Android SQLiteStatement; the two bodies
     * must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DalvedorReminderUsersEntity entity) {
        stmt.clearBindings();
 
        String PKDalvedorReminderUser = entity.getPKDalvedorReminderUser();
        if (PKDalvedorReminderUser != null) {
            stmt.bindString(1, PKDalvedorReminderUser);
        }
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(2, PKUser);
        }
 
        String PKDalvedorReminder = entity.getPKDalvedorReminder();
        if (PKDalvedorReminder != null) {
            stmt.bindString(3, PKDalvedorReminder);
        }
 
        Boolean IsReminded = entity.getIsReminded();
        if (IsReminded != null) {
            stmt.bindLong(4, IsReminded ? 1L: 0L);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(5, UpdateTime);
        }
        stmt.bindLong(6, entity.getAdvanceTime());
        stmt.bindLong(7, entity.getPushStatus());
 
        String ReminderCloseStartDate = entity.getReminderCloseStartDate();
        if (ReminderCloseStartDate != null) {
            stmt.bindString(8, ReminderCloseStartDate);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the position of this entity's first column in the cursor row, so the key is
        // read from offset+0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DalvedorReminderUsersEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through its eight-argument constructor, whose parameter order must
        // match column order. Example: with offset 0 and an IsReminded column holding 1,
        // getShort(3) != 0 yields true; a NULL there yields null rather than false.
        DalvedorReminderUsersEntity entity = new DalvedorReminderUsersEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKDalvedorReminderUser
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKUser
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PKDalvedorReminder
            cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0, // IsReminded
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // UpdateTime
            cursor.getInt(offset + 5), // AdvanceTime
            cursor.getInt(offset + 6), // PushStatus
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // ReminderCloseStartDate
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DalvedorReminderUsersEntity entity, int offset) {
        // Overwrites every field of an existing entity in place, with the same null and boolean
        // handling as the constructor path above.
        entity.setPKDalvedorReminderUser(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPKDalvedorReminder(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setIsReminded(cursor.isNull(offset + 3) ? null : cursor.getShort(offset + 3) != 0);
        entity.setUpdateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAdvanceTime(cursor.getInt(offset + 5));
        entity.setPushStatus(cursor.getInt(offset + 6));
        entity.setReminderCloseStartDate(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DalvedorReminderUsersEntity entity, long rowId) {
        // rowId is ignored because the key is the text column the caller already set, not SQLite's
        // internal row id, so the entity keeps the key it was inserted with.
        return entity.getPKDalvedorReminderUser();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DalvedorReminderUsersEntity entity) {
        // A null entity yields a null key instead of an exception, unlike hasKey below.
        if(entity != null) {
            return entity.getPKDalvedorReminderUser();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DalvedorReminderUsersEntity entity) {
        // Assumes a non-null entity. An entity whose PKDalvedorReminderUser is null counts as having
        // no key.
        return entity.getPKDalvedorReminderUser() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
