/*
 * Maps DalvedorRemindersInstanceEntity objects to rows of the DalvedorRemindersInstance SQLite
 * table through greenDAO's AbstractDao, keyed by a long _id that SQLite assigns. The Properties
 * ordinals fix the column order. Both bindValues overloads bind ordinal n at parameter index n +
 * 1, and both readEntity methods read it from cursor column offset + n. A column that is added or
 * moved must therefore change in all of these together. On insert a null id is left unbound, so
 * SQLite picks the row id, and updateKeyAfterInsert copies it back into the entity so getKey and
 * hasKey see it.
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
 * DAO for table "DalvedorRemindersInstance".
 */
public class DalvedorRemindersInstanceEntityDao extends AbstractDao<DalvedorRemindersInstanceEntity, Long> {

    /**
     * Must match the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DalvedorRemindersInstance";

    /**
     * Properties of entity DalvedorRemindersInstanceEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. Only
         * Id is the key, and it maps to column _id. Some property names differ in case from their
         * column names (instanceStartDate versus InstanceStartDate), so the column name is the
         * last argument.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property PKDalvedorReminder = new Property(1, String.class, "PKDalvedorReminder", false, "PKDalvedorReminder");
        public final static Property PKUser = new Property(2, String.class, "PKUser", false, "PKUser");
        public final static Property InstanceStartDate = new Property(3, String.class, "instanceStartDate", false, "InstanceStartDate");
        public final static Property InstanceEndDate = new Property(4, String.class, "instanceEndDate", false, "InstanceEndDate");
        /**
         * ReminderType, RepeatType, AdvanceTime and SmsSendStatus are primitive ints mapped to NOT
         * NULL columns, so they are always written and read without a null check.
         */
        public final static Property ReminderType = new Property(5, int.class, "reminderType", false, "ReminderType");
        public final static Property RepeatType = new Property(6, int.class, "RepeatType", false, "RepeatType");
        public final static Property DalvedorReminderContent = new Property(7, String.class, "DalvedorReminderContent", false, "DalvedorReminderContent");
        public final static Property AdvanceTime = new Property(8, int.class, "AdvanceTime", false, "AdvanceTime");
        /**
         * IsReminded is a nullable Boolean stored in a plain INTEGER column as 1, 0 or NULL.
         */
        public final static Property IsReminded = new Property(9, Boolean.class, "IsReminded", false, "IsReminded");
        public final static Property ReminderCloseStartDate = new Property(10, String.class, "ReminderCloseStartDate", false, "ReminderCloseStartDate");
        public final static Property SmsSendStatus = new Property(11, int.class, "SmsSendStatus", false, "SmsSendStatus");
        public final static Property PkObject = new Property(12, String.class, "pkObject", false, "PKObject");
        public final static Property PkCreator = new Property(13, String.class, "pkCreator", false, "PKCreator");
    }


    public DalvedorRemindersInstanceEntityDao(DaoConfig config) {
        super(config);
    }

    public DalvedorRemindersInstanceEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, both the table and the unique index statement get IF NOT EXISTS,
        // so a repeated call does nothing. With false, a second call fails because the table
        // already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // AUTOINCREMENT makes SQLite hand out ever-increasing row ids that are not reused after
        // deletes.
        db.execSQL("CREATE TABLE " + constraint + "\"DalvedorRemindersInstance\" (" + //
                "\"_id\" INTEGER PRIMARY KEY AUTOINCREMENT ," + // 0: id
                "\"PKDalvedorReminder\" TEXT," + // 1: PKDalvedorReminder
                "\"PKUser\" TEXT," + // 2: PKUser
                "\"InstanceStartDate\" TEXT," + // 3: instanceStartDate
                "\"InstanceEndDate\" TEXT," + // 4: instanceEndDate
                "\"ReminderType\" INTEGER NOT NULL ," + // 5: reminderType
                "\"RepeatType\" INTEGER NOT NULL ," + // 6: RepeatType
                "\"DalvedorReminderContent\" TEXT," + // 7: DalvedorReminderContent
                "\"AdvanceTime\" INTEGER NOT NULL ," + // 8: AdvanceTime
                "\"IsReminded\" INTEGER," + // 9: IsReminded
                "\"ReminderCloseStartDate\" TEXT," + // 10: ReminderCloseStartDate
                "\"SmsSendStatus\" INTEGER NOT NULL ," + // 11: SmsSendStatus
                "\"PKObject\" TEXT," + // 12: pkObject
                "\"PKCreator\" TEXT);"); // 13: pkCreator
        // At most one row may exist per (PKDalvedorReminder, PKUser, InstanceStartDate); a second
        // insert with the same three values fails with a constraint error. SQLite treats NULLs as
        // distinct here, so rows with a null in any of the three never collide.
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_DalvedorRemindersInstance_PKDalvedorReminder_DESC_PKUser_DESC_InstanceStartDate_DESC ON \"DalvedorRemindersInstance\"" +
                " (\"PKDalvedorReminder\" DESC,\"PKUser\" DESC,\"InstanceStartDate\" DESC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQLite error. Dropping the table
        // also removes its unique index.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DalvedorRemindersInstance\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DalvedorRemindersInstanceEntity entity) {
        // Resets every parameter to NULL first, so a null field skipped below is stored as NULL
        // and never keeps a value from an earlier entity bound on the same statement.
        stmt.clearBindings();
 
        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, and SQLite then assigns the next row id.
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String PKDalvedorReminder = entity.getPKDalvedorReminder();
        if (PKDalvedorReminder != null) {
            stmt.bindString(2, PKDalvedorReminder);
        }
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(3, PKUser);
        }
 
        String instanceStartDate = entity.getInstanceStartDate();
        if (instanceStartDate != null) {
            stmt.bindString(4, instanceStartDate);
        }
 
        String instanceEndDate = entity.getInstanceEndDate();
        if (instanceEndDate != null) {
            stmt.bindString(5, instanceEndDate);
        }
        // Primitive fields are bound unconditionally, which keeps the NOT NULL columns 6, 7, 9 and
        // 12 filled.
        stmt.bindLong(6, entity.getReminderType());
        stmt.bindLong(7, entity.getRepeatType());
 
        String DalvedorReminderContent = entity.getDalvedorReminderContent();
        if (DalvedorReminderContent != null) {
            stmt.bindString(8, DalvedorReminderContent);
        }
        stmt.bindLong(9, entity.getAdvanceTime());
 
        Boolean IsReminded = entity.getIsReminded();
        if (IsReminded != null) {
            // true is stored as 1 and false as 0; a null Boolean stays NULL.
            stmt.bindLong(10, IsReminded ? 1L: 0L);
        }
 
        String ReminderCloseStartDate = entity.getReminderCloseStartDate();
        if (ReminderCloseStartDate != null) {
            stmt.bindString(11, ReminderCloseStartDate);
        }
        stmt.bindLong(12, entity.getSmsSendStatus());
 
        String pkObject = entity.getPkObject();
        if (pkObject != null) {
            stmt.bindString(13, pkObject);
        }
 
        String pkCreator = entity.getPkCreator();
        if (pkCreator != null) {
            stmt.bindString(14, pkCreator);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but on Android's SQLiteStatement; the two
     * must stay identical in index order and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DalvedorRemindersInstanceEntity entity) {
        stmt.clearBindings();
 
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }
 
        String PKDalvedorReminder = entity.getPKDalvedorReminder();
        if (PKDalvedorReminder != null) {
            stmt.bindString(2, PKDalvedorReminder);
        }
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(3, PKUser);
        }
 
        String instanceStartDate = entity.getInstanceStartDate();
        if (instanceStartDate != null) {
            stmt.bindString(4, instanceStartDate);
        }
 
        String instanceEndDate = entity.getInstanceEndDate();
        if (instanceEndDate != null) {
            stmt.bindString(5, instanceEndDate);
        }
        stmt.bindLong(6, entity.getReminderType());
        stmt.bindLong(7, entity.getRepeatType());
 
        String DalvedorReminderContent = entity.getDalvedorReminderContent();
        if (DalvedorReminderContent != null) {
            stmt.bindString(8, DalvedorReminderContent);
        }
        stmt.bindLong(9, entity.getAdvanceTime());
 
        Boolean IsReminded = entity.getIsReminded();
        if (IsReminded != null) {
            stmt.bindLong(10, IsReminded ? 1L: 0L);
        }
 
        String ReminderCloseStartDate = entity.getReminderCloseStartDate();
        if (ReminderCloseStartDate != null) {
            stmt.bindString(11, ReminderCloseStartDate);
        }
        stmt.bindLong(12, entity.getSmsSendStatus());
 
        String pkObject = entity.getPkObject();
        if (pkObject != null) {
            stmt.bindString(13, pkObject);
        }
 
        String pkCreator = entity.getPkCreator();
        if (pkCreator != null) {
            stmt.bindString(14, pkCreator);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0 and returns null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DalvedorRemindersInstanceEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity's fourteen-argument constructor in ordinal order. With
        // offset 3, for example, _id is read from column 3 and PKCreator from column 16.
        DalvedorRemindersInstanceEntity entity = new DalvedorRemindersInstanceEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKDalvedorReminder
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PKUser
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // instanceStartDate
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // instanceEndDate
            cursor.getInt(offset + 5), // reminderType
            cursor.getInt(offset + 6), // RepeatType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // DalvedorReminderContent
            cursor.getInt(offset + 8), // AdvanceTime
            cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0, // IsReminded
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // ReminderCloseStartDate
            cursor.getInt(offset + 11), // SmsSendStatus
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // pkObject
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // pkCreator
        );
        // Nullable columns come back as null; the four int columns come back as 0 if they were
        // ever NULL, since getInt is called without isNull.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DalvedorRemindersInstanceEntity entity, int offset) {
        // Overwrites every field of the given entity, id included, from the row at offset; nothing
        // from its previous state survives.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPKDalvedorReminder(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPKUser(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setInstanceStartDate(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setInstanceEndDate(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setReminderType(cursor.getInt(offset + 5));
        entity.setRepeatType(cursor.getInt(offset + 6));
        entity.setDalvedorReminderContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setAdvanceTime(cursor.getInt(offset + 8));
        // Any nonzero stored value reads as true, so 2 gives true and 0 gives false.
        entity.setIsReminded(cursor.isNull(offset + 9) ? null : cursor.getShort(offset + 9) != 0);
        entity.setReminderCloseStartDate(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSmsSendStatus(cursor.getInt(offset + 11));
        entity.setPkObject(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setPkCreator(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(DalvedorRemindersInstanceEntity entity, long rowId) {
        // The row id from the insert becomes the entity's id and is returned as its key. The first
        // insert into an empty table gives rowId 1, so id becomes 1.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(DalvedorRemindersInstanceEntity entity) {
        // Tolerates a null entity; it returns null for that and for an entity that was never
        // inserted.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DalvedorRemindersInstanceEntity entity) {
        // The entity must not be null. A null id means the entity has no row yet.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
