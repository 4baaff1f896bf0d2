/*
 * Maps DalvedorRemindersEntity objects to and from rows of the DalvedorReminders SQLite table
 * through greenDAO's AbstractDao, keyed by a caller-supplied String primary key. Properties fixes
 * each field's column ordinal, and createTable, both bindValues overloads and both readEntity
 * overloads depend on that same order: ordinal n is bind index n+1 and cursor column offset+n.
 * bindValues turns an entity into statement parameters for writes, while readKey and readEntity
 * rebuild a key or entity from a cursor row. getKey, hasKey and updateKeyAfterInsert tell the base
 * class that the identity lives in the entity itself rather than in the SQLite row id, so adding
 * or moving a column means editing every one of these methods together.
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
 * 提醒实体对应的数据库操作类
 */
public class DalvedorRemindersEntityDao extends AbstractDao<DalvedorRemindersEntity, String> {

    /**
     * The same table name is also written as a literal inside createTable and dropTable, so
     * renaming it here alone leaves those statements pointing at the old table.
     */
    public static final String TABLENAME = "DalvedorReminders";

    /**
     * Properties of entity DalvedorRemindersEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property holds ordinal, Java type, entity property name, primary-key flag and
         * column name; ordinal 0 is the only one flagged as primary key, and QueryBuilder
         * conditions use the last argument, the column name.
         */
        public final static Property PKDalvedorReminder = new Property(0, String.class, "PKDalvedorReminder", true, "PKDalvedorReminder");
        public final static Property DalvedorReminderType = new Property(1, int.class, "DalvedorReminderType", false, "DalvedorReminderType");
        public final static Property PKObject = new Property(2, String.class, "PKObject", false, "PKObject");
        /**
         * The property name starts lower-case while the column name starts upper-case; queries and
         * SQL go by the column name "RelatedPKObjects".
         */
        public final static Property RelatedPKObjects = new Property(3, String.class, "relatedPKObjects", false, "RelatedPKObjects");
        public final static Property DalvedorReminderContent = new Property(4, String.class, "DalvedorReminderContent", false, "DalvedorReminderContent");
        public final static Property DalvedorReminderStartDate = new Property(5, String.class, "DalvedorReminderStartDate", false, "DalvedorReminderStartDate");
        public final static Property DalvedorReminderEndDate = new Property(6, String.class, "DalvedorReminderEndDate", false, "DalvedorReminderEndDate");
        public final static Property PKCreator = new Property(7, String.class, "PKCreator", false, "PKCreator");
        public final static Property CreateTime = new Property(8, String.class, "CreateTime", false, "CreateTime");
        public final static Property AdvanceTime = new Property(9, int.class, "AdvanceTime", false, "AdvanceTime");
        public final static Property UpdateTime = new Property(10, String.class, "UpdateTime", false, "UpdateTime");
        public final static Property DeleteStatus = new Property(11, int.class, "DeleteStatus", false, "DeleteStatus");
        public final static Property PushStatus = new Property(12, int.class, "PushStatus", false, "PushStatus");
        public final static Property RepeatType = new Property(13, int.class, "RepeatType", false, "RepeatType");
        public final static Property RepeatReminderEndDate = new Property(14, String.class, "RepeatReminderEndDate", false, "RepeatReminderEndDate");
        public final static Property RepeatTimeType = new Property(15, int.class, "RepeatTimeType", false, "RepeatTimeType");
        public final static Property RepeatTimes = new Property(16, int.class, "RepeatTimes", false, "RepeatTimes");
    }

    /**
     * Builds the DAO from table metadata alone, with no owning session.
     */
    public DalvedorRemindersEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Variant that also records the owning DaoSession in the base class.
     */
    public DalvedorRemindersEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true a second call leaves an existing table alone; with false, SQLite
        // reports an error if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column backed by a Java int is INTEGER NOT NULL, every String column is nullable
        // TEXT, and only the TEXT primary key is also NOT NULL; the trailing comments give each
        // column's Properties ordinal.
        db.execSQL("CREATE TABLE " + constraint + "\"DalvedorReminders\" (" + //
                "\"PKDalvedorReminder\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKDalvedorReminder
                "\"DalvedorReminderType\" INTEGER NOT NULL ," + // 1: DalvedorReminderType
                "\"PKObject\" TEXT," + // 2: PKObject
                "\"RelatedPKObjects\" TEXT," + // 3: RelatedPKObjects
                "\"DalvedorReminderContent\" TEXT," + // 4: DalvedorReminderContent
                "\"DalvedorReminderStartDate\" TEXT," + // 5: DalvedorReminderStartDate
                "\"DalvedorReminderEndDate\" TEXT," + // 6: DalvedorReminderEndDate
                "\"PKCreator\" TEXT," + // 7: PKCreator
                "\"CreateTime\" TEXT," + // 8: CreateTime
                "\"AdvanceTime\" INTEGER NOT NULL ," + // 9: AdvanceTime
                "\"UpdateTime\" TEXT," + // 10: UpdateTime
                "\"DeleteStatus\" INTEGER NOT NULL ," + // 11: DeleteStatus
                "\"PushStatus\" INTEGER NOT NULL ," + // 12: PushStatus
                "\"RepeatType\" INTEGER NOT NULL ," + // 13: RepeatType
                "\"RepeatReminderEndDate\" TEXT," + // 14: RepeatReminderEndDate
                "\"RepeatTimeType\" INTEGER NOT NULL ," + // 15: RepeatTimeType
                "\"RepeatTimes\" INTEGER NOT NULL );"); // 16: RepeatTimes
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes SQLite report an error
        // instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DalvedorReminders\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DalvedorRemindersEntity entity) {
        // Clearing first matters because null strings are skipped rather than bound: if entity A
        // had PKObject "x" and entity B has null, B's index 3 becomes NULL only because of this
        // clear, not A's leftover "x".
        stmt.clearBindings();

        // A null key leaves index 1 unbound, i.e. NULL, which the NOT NULL primary key column
        // refuses on insert.
        String PKDalvedorReminder = entity.getPKDalvedorReminder();
        if (PKDalvedorReminder != null) {
            stmt.bindString(1, PKDalvedorReminder);
        }
        // int fields are bound unconditionally through bindLong, widening int to long, because
        // their columns are NOT NULL and a Java int cannot be null.
        stmt.bindLong(2, entity.getDalvedorReminderType());

        String PKObject = entity.getPKObject();
        if (PKObject != null) {
            stmt.bindString(3, PKObject);
        }

        String relatedPKObjects = entity.getRelatedPKObjects();
        if (relatedPKObjects != null) {
            stmt.bindString(4, relatedPKObjects);
        }

        String DalvedorReminderContent = entity.getDalvedorReminderContent();
        if (DalvedorReminderContent != null) {
            stmt.bindString(5, DalvedorReminderContent);
        }

        String DalvedorReminderStartDate = entity.getDalvedorReminderStartDate();
        if (DalvedorReminderStartDate != null) {
            stmt.bindString(6, DalvedorReminderStartDate);
        }

        String DalvedorReminderEndDate = entity.getDalvedorReminderEndDate();
        if (DalvedorReminderEndDate != null) {
            stmt.bindString(7, DalvedorReminderEndDate);
        }

        String PKCreator = entity.getPKCreator();
        if (PKCreator != null) {
            stmt.bindString(8, PKCreator);
        }

        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(9, CreateTime);
        }
        stmt.bindLong(10, entity.getAdvanceTime());

        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(11, UpdateTime);
        }
        // Indices 12, 13 and 14 are ordinals 11, 12 and 13 (DeleteStatus, PushStatus, RepeatType)
        // plus one.
        stmt.bindLong(12, entity.getDeleteStatus());
        stmt.bindLong(13, entity.getPushStatus());
        stmt.bindLong(14, entity.getRepeatType());

        String repeatReminderEndDate = entity.getRepeatReminderEndDate();
        if (repeatReminderEndDate != null) {
            stmt.bindString(15, repeatReminderEndDate);
        }
        stmt.bindLong(16, entity.getRepeatTimeType());
        // The last parameter, 17, is ordinal 16 plus one and matches the seventeenth column in
        // createTable.
        stmt.bindLong(17, entity.getRepeatTimes());
    }

    /**
     * Same binding as the DatabaseStatement overload but on a raw Android SQLiteStatement; both
     * must bind the same indices in the same way so every write path stores an identical row.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DalvedorRemindersEntity entity) {
        stmt.clearBindings();

        String PKDalvedorReminder = entity.getPKDalvedorReminder();
        if (PKDalvedorReminder != null) {
            stmt.bindString(1, PKDalvedorReminder);
        }
        stmt.bindLong(2, entity.getDalvedorReminderType());

        String PKObject = entity.getPKObject();
        if (PKObject != null) {
            stmt.bindString(3, PKObject);
        }

        String relatedPKObjects = entity.getRelatedPKObjects();
        if (relatedPKObjects != null) {
            stmt.bindString(4, relatedPKObjects);
        }

        String DalvedorReminderContent = entity.getDalvedorReminderContent();
        if (DalvedorReminderContent != null) {
            stmt.bindString(5, DalvedorReminderContent);
        }

        String DalvedorReminderStartDate = entity.getDalvedorReminderStartDate();
        if (DalvedorReminderStartDate != null) {
            stmt.bindString(6, DalvedorReminderStartDate);
        }

        String DalvedorReminderEndDate = entity.getDalvedorReminderEndDate();
        if (DalvedorReminderEndDate != null) {
            stmt.bindString(7, DalvedorReminderEndDate);
        }

        String PKCreator = entity.getPKCreator();
        if (PKCreator != null) {
            stmt.bindString(8, PKCreator);
        }

        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(9, CreateTime);
        }
        stmt.bindLong(10, entity.getAdvanceTime());

        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(11, UpdateTime);
        }
        stmt.bindLong(12, entity.getDeleteStatus());
        stmt.bindLong(13, entity.getPushStatus());
        stmt.bindLong(14, entity.getRepeatType());

        String repeatReminderEndDate = entity.getRepeatReminderEndDate();
        if (repeatReminderEndDate != null) {
            stmt.bindString(15, repeatReminderEndDate);
        }
        stmt.bindLong(16, entity.getRepeatTimeType());
        stmt.bindLong(17, entity.getRepeatTimes());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Only the key column at offset+0 is read; offset lets the base class pick the entity's
        // columns out of a row that may carry other columns before them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public DalvedorRemindersEntity readEntity(Cursor cursor, int offset) {
        // The constructor's seventeen arguments must follow column order; String columns go
        // through isNull so SQL NULL becomes Java null, while int columns are read directly since
        // createTable makes them NOT NULL.
        DalvedorRemindersEntity entity = new DalvedorRemindersEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKDalvedorReminder
                cursor.getInt(offset + 1), // DalvedorReminderType
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PKObject
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // relatedPKObjects
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // DalvedorReminderContent
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // DalvedorReminderStartDate
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // DalvedorReminderEndDate
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // PKCreator
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CreateTime
                cursor.getInt(offset + 9), // AdvanceTime
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // UpdateTime
                cursor.getInt(offset + 11), // DeleteStatus
                cursor.getInt(offset + 12), // PushStatus
                cursor.getInt(offset + 13), // RepeatType
                cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // RepeatReminderEndDate
                cursor.getInt(offset + 15), // RepeatTimeType
                cursor.getInt(offset + 16) // RepeatTimes
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, DalvedorRemindersEntity entity, int offset) {
        // Refills an existing instance in place instead of allocating one, e.g. when the base
        // class refreshes an entity it already holds; each setter mirrors one constructor argument
        // above.
        entity.setPKDalvedorReminder(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDalvedorReminderType(cursor.getInt(offset + 1));
        entity.setPKObject(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRelatedPKObjects(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDalvedorReminderContent(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDalvedorReminderStartDate(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDalvedorReminderEndDate(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setPKCreator(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCreateTime(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAdvanceTime(cursor.getInt(offset + 9));
        entity.setUpdateTime(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setDeleteStatus(cursor.getInt(offset + 11));
        entity.setPushStatus(cursor.getInt(offset + 12));
        entity.setRepeatType(cursor.getInt(offset + 13));
        entity.setRepeatReminderEndDate(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRepeatTimeType(cursor.getInt(offset + 15));
        entity.setRepeatTimes(cursor.getInt(offset + 16));
    }

    @Override
    protected final String updateKeyAfterInsert(DalvedorRemindersEntity entity, long rowId) {
        // rowId is ignored because the primary key is the TEXT value the caller put in the entity,
        // so the key after insert is the same one that was bound at index 1.
        return entity.getPKDalvedorReminder();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(DalvedorRemindersEntity entity) {
        // Null input yields a null key instead of an exception, unlike hasKey, which dereferences
        // the entity directly.
        if (entity != null) {
            return entity.getPKDalvedorReminder();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DalvedorRemindersEntity entity) {
        // entity must not be null here. A null PKDalvedorReminder means the entity has no key yet.
        return entity.getPKDalvedorReminder() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
