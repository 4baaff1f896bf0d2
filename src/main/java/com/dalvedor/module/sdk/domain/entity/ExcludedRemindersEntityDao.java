/*
 * Maps ExcludedRemindersEntity to the ExcludedReminders table for greenDAO, with
 * PKExcludedReminder as a caller-supplied TEXT primary key. AbstractDao calls bindValues to fill
 * statements and readEntity to build or refill entities from a cursor. It uses the key hooks
 * readKey, getKey, hasKey and updateKeyAfterInsert to find and track rows by that string. Unlike
 * the two keyless DAOs, no converter is needed because every field is a String or int.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class ExcludedRemindersEntityDao extends AbstractDao<ExcludedRemindersEntity, String> {
    public static final String TABLENAME = "ExcludedReminders";

    /**
     * Properties of entity ExcludedRemindersEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true flag marks ordinal 0 as the primary key, matching the PRIMARY KEY column and
         * the column readKey reads.
         */
        public final static Property PKExcludedReminder = new Property(0, String.class, "PKExcludedReminder", true, "PKExcludedReminder");
        public final static Property PKDalvedorReminder = new Property(1, String.class, "PKDalvedorReminder", false, "PKDalvedorReminder");
        public final static Property ExcludedDate = new Property(2, String.class, "ExcludedDate", false, "ExcludedDate");
        public final static Property PKUser = new Property(3, String.class, "PKUser", false, "PKUser");
        public final static Property AdvanceTime = new Property(4, int.class, "AdvanceTime", false, "AdvanceTime");
        public final static Property Status = new Property(5, int.class, "Status", false, "Status");
    }


    public ExcludedRemindersEntityDao(DaoConfig config) {
        super(config);
    }

    public ExcludedRemindersEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PRIMARY KEY NOT NULL makes a plain insert fail when PKExcludedReminder is null or
        // already present; AdvanceTime and Status are NOT NULL to match the primitive ints that
        // are always bound.
        db.execSQL("CREATE TABLE " + constraint + "\"ExcludedReminders\" (" + //
                "\"PKExcludedReminder\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKExcludedReminder
                "\"PKDalvedorReminder\" TEXT," + // 1: PKDalvedorReminder
                "\"ExcludedDate\" TEXT," + // 2: ExcludedDate
                "\"PKUser\" TEXT," + // 3: PKUser
                "\"AdvanceTime\" INTEGER NOT NULL ," + // 4: AdvanceTime
                "\"Status\" INTEGER NOT NULL );"); // 5: Status
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ExcludedReminders\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ExcludedRemindersEntity entity) {
        // Clears a reused statement first; a null string is then skipped and its parameter stays
        // NULL, which for parameter 1 breaks the NOT NULL key rule.
        stmt.clearBindings();

        // Bind indexes are one above the Property ordinals: the key, ordinal 0, is parameter 1.
        String PKExcludedReminder = entity.getPKExcludedReminder();
        if (PKExcludedReminder != null) {
            stmt.bindString(1, PKExcludedReminder);
        }

        String PKDalvedorReminder = entity.getPKDalvedorReminder();
        if (PKDalvedorReminder != null) {
            stmt.bindString(2, PKDalvedorReminder);
        }

        String ExcludedDate = entity.getExcludedDate();
        if (ExcludedDate != null) {
            stmt.bindString(3, ExcludedDate);
        }

        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(4, PKUser);
        }
        // bindLong widens the ints; they need no null check.
        stmt.bindLong(5, entity.getAdvanceTime());
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ExcludedRemindersEntity entity) {
        // Mirror of the DatabaseStatement overload for a raw Android statement; both must change
        // together.
        stmt.clearBindings();

        String PKExcludedReminder = entity.getPKExcludedReminder();
        if (PKExcludedReminder != null) {
            stmt.bindString(1, PKExcludedReminder);
        }

        String PKDalvedorReminder = entity.getPKDalvedorReminder();
        if (PKDalvedorReminder != null) {
            stmt.bindString(2, PKDalvedorReminder);
        }

        String ExcludedDate = entity.getExcludedDate();
        if (ExcludedDate != null) {
            stmt.bindString(3, ExcludedDate);
        }

        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(4, PKUser);
        }
        stmt.bindLong(5, entity.getAdvanceTime());
        stmt.bindLong(6, entity.getStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first column of the entity's columns in the row, offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public ExcludedRemindersEntity readEntity(Cursor cursor, int offset) {
        // A NULL ExcludedDate column yields null here, not the 1900-01-01 field default, since
        // this constructor sets every field.
        ExcludedRemindersEntity entity = new ExcludedRemindersEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKExcludedReminder
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKDalvedorReminder
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ExcludedDate
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PKUser
                cursor.getInt(offset + 4), // AdvanceTime
                cursor.getInt(offset + 5) // Status
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, ExcludedRemindersEntity entity, int offset) {
        // Same mapping as above, writing into an instance already held rather than a new one.
        entity.setPKExcludedReminder(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKDalvedorReminder(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setExcludedDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPKUser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAdvanceTime(cursor.getInt(offset + 4));
        entity.setStatus(cursor.getInt(offset + 5));
    }

    @Override
    protected final String updateKeyAfterInsert(ExcludedRemindersEntity entity, long rowId) {
        // The key is the caller's string, not the SQLite rowId, so the existing value is returned
        // unchanged and rowId is ignored.
        return entity.getPKExcludedReminder();
    }

    @Override
    public String getKey(ExcludedRemindersEntity entity) {
        // A null entity yields a null key instead of an exception.
        if (entity != null) {
            return entity.getPKExcludedReminder();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ExcludedRemindersEntity entity) {
        // True only once PKExcludedReminder is set; the entity itself is dereferenced, so it must
        // not be null.
        return entity.getPKExcludedReminder()!=null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao overwrite an existing instance's fields through the three-argument
        // readEntity.
        return true;
    }
}
