/*
 * Maps HouseDetailEntity objects to the SQLite table "HouseDetail" through greenDAO's AbstractDao,
 * using four TEXT columns. The string pkHouseDeal is the primary key. bindValues writes the fields
 * at indices 1 to 4, and readEntity reads them from cursor columns offset to offset + 3. The key
 * methods all resolve to pkHouseDeal, which the caller must supply because it is never generated.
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
 * DAO for table "HouseDetail".
 */
public class HouseDetailEntityDao extends AbstractDao<HouseDetailEntity, String> {

    /**
     * The DDL below repeats this name as a literal, so both must change together.
     */
    public static final String TABLENAME = "HouseDetail";

    /**
     * Properties of entity HouseDetailEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The true argument marks pkHouseDeal as the primary key; it is the only property so
         * marked.
         */
        public final static Property PkHouseDeal = new Property(0, String.class, "pkHouseDeal", true, "pkHouseDeal");
        public final static Property PkUser = new Property(1, String.class, "pkUser", false, "pkUser");
        public final static Property PkHouse = new Property(2, String.class, "pkHouse", false, "pkHouse");
        public final static Property Data = new Property(3, String.class, "data", false, "data");
    }


    public HouseDetailEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HouseDetailEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists = true yields "CREATE TABLE IF NOT EXISTS \"HouseDetail\" ...",
        // which is harmless when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // pkHouseDeal is TEXT PRIMARY KEY NOT NULL. An entity with a null pkHouseDeal leaves index
        // 1 unbound, and its insert is rejected by the NOT NULL constraint.
        db.execSQL("CREATE TABLE " + constraint + "\"HouseDetail\" (" + //
                "\"pkHouseDeal\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkHouseDeal
                "\"pkUser\" TEXT," + // 1: pkUser
                "\"pkHouse\" TEXT," + // 2: pkHouse
                "\"data\" TEXT);"); // 3: data
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HouseDetail\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseDetailEntity entity) {
        // Clearing first resets every parameter to NULL, so fields skipped as null below do not
        // carry over values from a previous row.
        stmt.clearBindings();
 
        String pkHouseDeal = entity.getPkHouseDeal();
        if (pkHouseDeal != null) {
            stmt.bindString(1, pkHouseDeal);
        }
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(2, pkUser);
        }
 
        String pkHouse = entity.getPkHouse();
        if (pkHouse != null) {
            stmt.bindString(3, pkHouse);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseDetailEntity entity) {
        // Does the same work as the DatabaseStatement overload, for Android's SQLiteStatement;
        // keep the two in step.
        stmt.clearBindings();
 
        String pkHouseDeal = entity.getPkHouseDeal();
        if (pkHouseDeal != null) {
            stmt.bindString(1, pkHouseDeal);
        }
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(2, pkUser);
        }
 
        String pkHouse = entity.getPkHouse();
        if (pkHouse != null) {
            stmt.bindString(3, pkHouse);
        }
 
        String data = entity.getData();
        if (data != null) {
            stmt.bindString(4, data);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns, at offset + 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HouseDetailEntity readEntity(Cursor cursor, int offset) {
        // Arguments are passed by position in column order; each value is read as null if its
        // column is NULL.
        HouseDetailEntity entity = new HouseDetailEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkHouseDeal
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkUser
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkHouse
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // data
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HouseDetailEntity entity, int offset) {
        entity.setPkHouseDeal(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPkHouse(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setData(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(HouseDetailEntity entity, long rowId) {
        // The SQLite rowId is ignored; the key is the caller-assigned pkHouseDeal, which the
        // insert does not change.
        return entity.getPkHouseDeal();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(HouseDetailEntity entity) {
        // Returns null for a null entity instead of reading its field.
        if(entity != null) {
            return entity.getPkHouseDeal();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HouseDetailEntity entity) {
        // An entity counts as keyed once pkHouseDeal is non-null; an empty string still counts as
        // a key.
        return entity.getPkHouseDeal() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
