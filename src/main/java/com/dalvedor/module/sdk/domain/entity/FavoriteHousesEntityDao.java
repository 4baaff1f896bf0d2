/*
 * Maps FavoriteHousesEntity to the SQLite table FavoriteHouses through greenDAO, keyed by the text
 * column PKFavoriteHouse. Writes go through the bindValues overloads, reads go through readEntity
 * and readKey, and the key methods let the base DAO identify rows by that string. Column position
 * is the contract they all share: property ordinal n is statement parameter n+1 and cursor column
 * offset+n.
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
 * DAO for table "FavoriteHouses".
*/
public class FavoriteHousesEntityDao extends AbstractDao<FavoriteHousesEntity, String> {

    public static final String TABLENAME = "FavoriteHouses";

    /**
     * Properties of entity FavoriteHouses.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * True here marks PKFavoriteHouse as the primary key; it is the only property flagged that
         * way.
         */
        public final static Property PKFavoriteHouse = new Property(0, String.class, "PKFavoriteHouse", true, "PKFavoriteHouse");
        public final static Property PKHouseDeal = new Property(1, String.class, "PKHouseDeal", false, "PKHouseDeal");
        public final static Property PKUser = new Property(2, String.class, "PKUser", false, "PKUser");
        public final static Property HouseType = new Property(3, int.class, "HouseType", false, "HouseType");
        public final static Property CreateTime = new Property(4, String.class, "CreateTime", false, "CreateTime");
        public final static Property DeleteStatus = new Property(5, int.class, "DeleteStatus", false, "DeleteStatus");
    }


    public FavoriteHousesEntityDao(DaoConfig config) {
        super(config);
    }
    
    public FavoriteHousesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is TEXT PRIMARY KEY NOT NULL, so an entity must carry its key before insert; a
        // null key leaves parameter 1 unbound and the insert fails the NOT NULL constraint. String
        // fields map to nullable TEXT and int fields to INTEGER NOT NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"FavoriteHouses\" (" + //
                "\"PKFavoriteHouse\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKFavoriteHouse
                "\"PKHouseDeal\" TEXT," + // 1: PKHouseDeal
                "\"PKUser\" TEXT," + // 2: PKUser
                "\"HouseType\" INTEGER NOT NULL ," + // 3: HouseType
                "\"CreateTime\" TEXT," + // 4: CreateTime
                "\"DeleteStatus\" INTEGER NOT NULL );"); // 5: DeleteStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FavoriteHouses\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FavoriteHousesEntity entity) {
        // Clearing matters because statements may be reused: a null PKUser, for example, would
        // otherwise keep the previous entity's user key.
        stmt.clearBindings();
 
        String PKFavoriteHouse = entity.getPKFavoriteHouse();
        if (PKFavoriteHouse != null) {
            stmt.bindString(1, PKFavoriteHouse);
        }
 
        String PKHouseDeal = entity.getPKHouseDeal();
        if (PKHouseDeal != null) {
            stmt.bindString(2, PKHouseDeal);
        }
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(3, PKUser);
        }
        // HouseType goes to parameter 4 although it is property 3; the same +1 shift applies to
        // every bind here.
        stmt.bindLong(4, entity.getHouseType());
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(5, CreateTime);
        }
        stmt.bindLong(6, entity.getDeleteStatus());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FavoriteHousesEntity entity) {
        // Mirrors the DatabaseStatement overload exactly, for the framework statement type; keep
        // both in step.
        stmt.clearBindings();
 
        String PKFavoriteHouse = entity.getPKFavoriteHouse();
        if (PKFavoriteHouse != null) {
            stmt.bindString(1, PKFavoriteHouse);
        }
 
        String PKHouseDeal = entity.getPKHouseDeal();
        if (PKHouseDeal != null) {
            stmt.bindString(2, PKHouseDeal);
        }
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(3, PKUser);
        }
        stmt.bindLong(4, entity.getHouseType());
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(5, CreateTime);
        }
        stmt.bindLong(6, entity.getDeleteStatus());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from the first selected column and returns null when that value is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public FavoriteHousesEntity readEntity(Cursor cursor, int offset) {
        // Example: with offset 0, column 3 supplies HouseType and column 5 supplies DeleteStatus,
        // and both are read with getInt because the schema makes them NOT NULL.
        FavoriteHousesEntity entity = new FavoriteHousesEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKFavoriteHouse
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKHouseDeal
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PKUser
            cursor.getInt(offset + 3), // HouseType
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CreateTime
            cursor.getInt(offset + 5) // DeleteStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FavoriteHousesEntity entity, int offset) {
        // Refills an existing instance through its setters in the same column order instead of
        // allocating a new one.
        entity.setPKFavoriteHouse(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKHouseDeal(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPKUser(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setHouseType(cursor.getInt(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeleteStatus(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(FavoriteHousesEntity entity, long rowId) {
        // The key is the entity's own text value, so the SQLite rowId is ignored and nothing on
        // the entity changes.
        return entity.getPKFavoriteHouse();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(FavoriteHousesEntity entity) {
        // Returns null for a null entity instead of failing.
        if(entity != null) {
            return entity.getPKFavoriteHouse();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FavoriteHousesEntity entity) {
        // Dereferences the entity, so the entity must not be null; an entity whose key is null
        // counts as having no key yet.
        return entity.getPKFavoriteHouse() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares the entity mutable, matching the setters that the in-place readEntity overload
        // uses.
        return true;
    }
    
}
