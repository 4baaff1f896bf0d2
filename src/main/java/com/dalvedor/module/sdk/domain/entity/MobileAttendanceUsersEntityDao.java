/*
 * Maps MobileAttendanceUsersEntity objects to rows of the MobileAttendanceUsers SQLite table
 * through greenDAO's AbstractDao, keyed by the user's PKUser string. createTable and dropTable
 * manage the schema. bindValues writes entity fields into insert or update statements, and
 * readEntity and readKey turn cursor rows back into objects. The Properties ordinals, the column
 * order in createTable, the 1-based bind slots and the cursor offsets all describe the same
 * three-column layout, so they must change together.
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
 * DAO for table "MobileAttendanceUsers".
*/
public class MobileAttendanceUsersEntityDao extends AbstractDao<MobileAttendanceUsersEntity, String> {

    /**
     * The SQL in createTable and dropTable repeats this table name as a literal instead of using
     * the constant, so renaming the table means editing all three strings.
     */
    public static final String TABLENAME = "MobileAttendanceUsers";

    /**
     * Properties of entity MobileAttendanceUsersEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property PKAttendanceRule = new Property(0, String.class, "PKAttendanceRule", false, "PKAttendanceRule");
        /**
         * PKUser is the only property whose primary-key flag is true, matching the PRIMARY KEY
         * column in createTable, so each user appears in at most one row.
         */
        public final static Property PKUser = new Property(1, String.class, "PKUser", true, "PKUser");
        public final static Property UpdateTime = new Property(2, String.class, "UpdateTime", false, "UpdateTime");
    }


    public MobileAttendanceUsersEntityDao(DaoConfig config) {
        super(config);
    }
    
    public MobileAttendanceUsersEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PKUser is TEXT PRIMARY KEY NOT NULL, so an entity with a null PKUser leaves its slot
        // unbound and SQLite rejects the row. The other two columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MobileAttendanceUsers\" (" + //
                "\"PKAttendanceRule\" TEXT," + // 0: PKAttendanceRule
                "\"PKUser\" TEXT PRIMARY KEY NOT NULL ," + // 1: PKUser
                "\"UpdateTime\" TEXT);"); // 2: UpdateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MobileAttendanceUsers\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MobileAttendanceUsersEntity entity) {
        // Clearing first matters because a statement can be reused. A null field skips its bind,
        // and without the clear the previous entity's value would stay in that slot instead of
        // NULL.
        stmt.clearBindings();
 
        String PKAttendanceRule = entity.getPKAttendanceRule();
        if (PKAttendanceRule != null) {
            stmt.bindString(1, PKAttendanceRule);
        }
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(2, PKUser);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(3, UpdateTime);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MobileAttendanceUsersEntity entity) {
        // Does the same work as the DatabaseStatement overload, but for a raw Android
        // SQLiteStatement. Both overloads must bind the same slots in the same order.
        stmt.clearBindings();
 
        String PKAttendanceRule = entity.getPKAttendanceRule();
        if (PKAttendanceRule != null) {
            stmt.bindString(1, PKAttendanceRule);
        }
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(2, PKUser);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(3, UpdateTime);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(MobileAttendanceUsersEntity entity, long rowId) {
        // The key is the text PKUser column, not the SQLite rowid, so rowId is ignored and the
        // entity's own PKUser is returned.
        return entity.getPKUser();
    }
    
    @Override
    public String getKey(MobileAttendanceUsersEntity entity) {
        if(entity != null) {
            return entity.getPKUser();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(MobileAttendanceUsersEntity entity) {
        return entity.getPKUser() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public MobileAttendanceUsersEntity readEntity(Cursor cursor, int offset) {
        // Column i of this entity is read from cursor index offset + i. With offset 3, for
        // example, PKUser comes from index 4. NULL columns become null fields.
        MobileAttendanceUsersEntity entity = new MobileAttendanceUsersEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKAttendanceRule
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKUser
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // UpdateTime
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MobileAttendanceUsersEntity entity, int offset) {
        entity.setPKAttendanceRule(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUpdateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 1, because PKUser is the second column.
        return cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1);
    }    
    
}
