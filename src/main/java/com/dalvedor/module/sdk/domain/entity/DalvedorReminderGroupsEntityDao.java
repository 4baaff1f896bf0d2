/*
 * greenDAO DAO that stores DalvedorReminderGroupsEntity in the DalvedorReminderGroups table. The
 * key is the String field PKDalvedorReminderGroup in column 0. readKey, getKey, hasKey and
 * updateKeyAfterInsert all read that one field or column, so the caller must set the key before
 * insert; SQLite never generates it. The bindValues and readEntity overloads share one column
 * order, with bind index n+1 for cursor column offset+n.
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
 * Persists DalvedorReminderGroupsEntity with PKDalvedorReminderGroup as its String primary key.
 */
public class DalvedorReminderGroupsEntityDao extends AbstractDao<DalvedorReminderGroupsEntity, String> {

    public static final String TABLENAME = "DalvedorReminderGroups";

    /**
     * Properties of entity DalvedorReminderGroupsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * This is the only property with the primary-key flag set. Its ordinal 0 must match column
         * 0 and bind index 1.
         */
        public final static Property PKDalvedorReminderGroup = new Property(0, String.class, "PKDalvedorReminderGroup", true, "PKDalvedorReminderGroup");
        public final static Property PKDalvedorReminder = new Property(1, String.class, "PKDalvedorReminder", false, "PKDalvedorReminder");
        /**
         * GroupType is primitive int, so its column is NOT NULL and it is bound on every write.
         */
        public final static Property GroupType = new Property(2, int.class, "GroupType", false, "GroupType");
        public final static Property PKGroup = new Property(3, String.class, "PKGroup", false, "PKGroup");
    }


    public DalvedorReminderGroupsEntityDao(DaoConfig config) {
        super(config);
    }

    public DalvedorReminderGroupsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists=false produces plain CREATE TABLE "DalvedorReminderGroups"
        // (...), which fails if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key column is TEXT PRIMARY KEY NOT NULL, so PKDalvedorReminderGroup must be assigned
        // before insert. The other text columns accept null.
        db.execSQL("CREATE TABLE " + constraint + "\"DalvedorReminderGroups\" (" +
                "\"PKDalvedorReminderGroup\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKDalvedorReminderGroup
                "\"PKDalvedorReminder\" TEXT," + // 1: PKDalvedorReminder
                "\"GroupType\" INTEGER NOT NULL ," + // 2: GroupType
                "\"PKGroup\" TEXT);"); // 3: PKGroup
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists=false, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DalvedorReminderGroups\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DalvedorReminderGroupsEntity entity) {
        // Resets every parameter to NULL so that a null field in this entity does not keep a value
        // bound for an earlier entity on the same statement.
        stmt.clearBindings();
 
        String PKDalvedorReminderGroup = entity.getPKDalvedorReminderGroup();
        if (PKDalvedorReminderGroup != null) {
            stmt.bindString(1, PKDalvedorReminderGroup);
        }
 
        String PKDalvedorReminder = entity.getPKDalvedorReminder();
        if (PKDalvedorReminder != null) {
            stmt.bindString(2, PKDalvedorReminder);
        }
        // Bound even when it is 0, so GroupType is stored as 0 and never as NULL.
        stmt.bindLong(3, entity.getGroupType());
 
        String PKGroup = entity.getPKGroup();
        if (PKGroup != null) {
            stmt.bindString(4, PKGroup);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DalvedorReminderGroupsEntity entity) {
        // This overload mirrors the DatabaseStatement overload, and both must change together.
        stmt.clearBindings();
 
        String PKDalvedorReminderGroup = entity.getPKDalvedorReminderGroup();
        if (PKDalvedorReminderGroup != null) {
            stmt.bindString(1, PKDalvedorReminderGroup);
        }
 
        String PKDalvedorReminder = entity.getPKDalvedorReminder();
        if (PKDalvedorReminder != null) {
            stmt.bindString(2, PKDalvedorReminder);
        }
        stmt.bindLong(3, entity.getGroupType());
 
        String PKGroup = entity.getPKGroup();
        if (PKGroup != null) {
            stmt.bindString(4, PKGroup);
        }
    }

    /**
     * Reads only column offset+0, so the key column has to stay first in the table and in
     * Properties.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DalvedorReminderGroupsEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow the four-argument constructor's order: record ID, reminder
        // ID, group type, group ID.
        DalvedorReminderGroupsEntity entity = new DalvedorReminderGroupsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKDalvedorReminderGroup
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKDalvedorReminder
            cursor.getInt(offset + 2), // GroupType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // PKGroup
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DalvedorReminderGroupsEntity entity, int offset) {
        // Fills an existing entity in place with the same mapping as the constructor-based
        // readEntity.
        entity.setPKDalvedorReminderGroup(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKDalvedorReminder(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setGroupType(cursor.getInt(offset + 2));
        entity.setPKGroup(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DalvedorReminderGroupsEntity entity, long rowId) {
        // The key comes from the entity and not from SQLite, so rowId is ignored and the field
        // already set is returned.
        return entity.getPKDalvedorReminderGroup();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DalvedorReminderGroupsEntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getPKDalvedorReminderGroup();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DalvedorReminderGroupsEntity entity) {
        // Unlike getKey, this does not guard against null, so entity must be non-null here.
        return entity.getPKDalvedorReminderGroup() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
