/*
 * Maps DalvedorUsersEntity objects to and from rows of the DalvedorUsers SQLite table for
 * greenDAO's AbstractDao, keyed by a string the caller supplies. The static createTable and
 * dropTable build and remove the schema. greenDAO calls bindValues when it writes an entity, and
 * readKey or readEntity when it reads a cursor row. All of these share one column order: the
 * Properties ordinals, the CREATE TABLE column list, the bind indexes (ordinal plus one) and the
 * cursor offsets (ordinal added to offset) must agree, so adding or reordering a column means
 * changing every one of them.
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
 * DAO for table "DalvedorUsers".
 */
public class DalvedorUsersEntityDao extends AbstractDao<DalvedorUsersEntity, String> {

    /**
     * The table name is also written out literally inside the SQL strings below, so a rename must
     * change both.
     */
    public static final String TABLENAME = "DalvedorUsers";

    /**
     * Properties of entity DalvedorUsersEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, field name, primary-key flag and column
         * name, and only this one is flagged as the key. The ordinal is the column's position: it
         * is the cursor offset and, plus one, the bind index.
         */
        public final static Property PKDalvedorUser = new Property(0, String.class, "PKDalvedorUser", true, "PKDalvedorUser");
        public final static Property UserName = new Property(1, String.class, "UserName", false, "UserName");
        public final static Property HeadUrl = new Property(2, String.class, "HeadUrl", false, "HeadUrl");
        public final static Property Cellphone = new Property(3, String.class, "Cellphone", false, "Cellphone");
        public final static Property UserType = new Property(4, int.class, "UserType", false, "UserType");
    }

    public DalvedorUsersEntityDao(DaoConfig config) {
        super(config);
    }

    public DalvedorUsersEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of raising an SQLite error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PKDalvedorUser is a TEXT primary key rather than the SQLite rowid, so the caller must
        // supply it. UserType is the only value column declared NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"DalvedorUsers\" (" +
                "\"PKDalvedorUser\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKDalvedorUser
                "\"UserName\" TEXT," + // 1: UserName
                "\"HeadUrl\" TEXT," + // 2: HeadUrl
                "\"Cellphone\" TEXT," + // 3: Cellphone
                "\"UserType\" INTEGER NOT NULL );"); // 4: UserType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DalvedorUsers\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DalvedorUsersEntity entity) {
        // Bindings are cleared first because each null string below is skipped rather than bound.
        // Clearing makes a skipped column NULL instead of a value left from an earlier use of the
        // statement.
        stmt.clearBindings();
 
        String PKDalvedorUser = entity.getPKDalvedorUser();
        if (PKDalvedorUser != null) {
            stmt.bindString(1, PKDalvedorUser);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(2, UserName);
        }
 
        String HeadUrl = entity.getHeadUrl();
        if (HeadUrl != null) {
            stmt.bindString(3, HeadUrl);
        }
 
        String Cellphone = entity.getCellphone();
        if (Cellphone != null) {
            stmt.bindString(4, Cellphone);
        }
        // UserType is a primitive int, so it is always bound, widened to long, which matches its
        // NOT NULL column.
        stmt.bindLong(5, entity.getUserType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DalvedorUsersEntity entity) {
        // Raw Android SQLiteStatement twin of the overload above, and the two must bind the same
        // indexes.
        stmt.clearBindings();
 
        String PKDalvedorUser = entity.getPKDalvedorUser();
        if (PKDalvedorUser != null) {
            stmt.bindString(1, PKDalvedorUser);
        }
 
        String UserName = entity.getUserName();
        if (UserName != null) {
            stmt.bindString(2, UserName);
        }
 
        String HeadUrl = entity.getHeadUrl();
        if (HeadUrl != null) {
            stmt.bindString(3, HeadUrl);
        }
 
        String Cellphone = entity.getCellphone();
        if (Cellphone != null) {
            stmt.bindString(4, Cellphone);
        }
        stmt.bindLong(5, entity.getUserType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is column offset+0, and a NULL stored there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DalvedorUsersEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor, so with offset 2 the key
        // comes from column 2 and UserType from column 6. Text columns are null-checked, while
        // UserType is read directly because its column is NOT NULL.
        DalvedorUsersEntity entity = new DalvedorUsersEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKDalvedorUser
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // UserName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // HeadUrl
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Cellphone
            cursor.getInt(offset + 4) // UserType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DalvedorUsersEntity entity, int offset) {
        // Overwrites each field of an existing instance in place, using the same offsets as the
        // constructor path.
        entity.setPKDalvedorUser(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHeadUrl(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCellphone(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setUserType(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DalvedorUsersEntity entity, long rowId) {
        // The rowId SQLite assigns is ignored and the entity's own string is kept as the key, so
        // the key must be set before insert, because a null fails the NOT NULL primary-key column.
        return entity.getPKDalvedorUser();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DalvedorUsersEntity entity) {
        // Returns null for a null entity instead of dereferencing it.
        if(entity != null) {
            return entity.getPKDalvedorUser();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DalvedorUsersEntity entity) {
        // An entity counts as keyed only when PKDalvedorUser is non-null.
        return entity.getPKDalvedorUser() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run update operations on this entity type.
        return true;
    }
    
}
