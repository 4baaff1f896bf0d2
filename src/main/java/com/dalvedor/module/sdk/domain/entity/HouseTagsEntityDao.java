/*
 * Maps HouseTagsEntity objects to the HouseTags table through greenDAO, keyed by the tag ID text
 * column. Only six of the entity's fields are columns, and SyncTime and HasChecked are neither
 * bound nor read, so they never reach the database. Each column keeps one position across
 * Properties, CREATE TABLE, bindValues (ordinal plus one) and the cursor reads (offset plus
 * ordinal). The two int fields map to NOT NULL columns and are always bound, while the text fields
 * are bound only when non-null.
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
 * DAO for table "HouseTags".
*/
public class HouseTagsEntityDao extends AbstractDao<HouseTagsEntity, String> {

    public static final String TABLENAME = "HouseTags";

    /**
     * Properties of entity HouseTagsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Unlike the other DAOs here, the column names keep mixed case, such as PKHouseTag, and
         * queries built from these properties use that exact text.
         */
        public final static Property PkHouseTag = new Property(0, String.class, "pkHouseTag", true, "PKHouseTag");
        public final static Property PkCompany = new Property(1, String.class, "pkCompany", false, "PKCompany");
        public final static Property HouseTagName = new Property(2, String.class, "houseTagName", false, "HouseTagName");
        /**
         * A primitive int, so the column is NOT NULL and a tag whose sort value was never set
         * stores 0.
         */
        public final static Property SortValue = new Property(3, int.class, "sortValue", false, "SortValue");
        public final static Property SpecialTagFlag = new Property(4, String.class, "specialTagFlag", false, "SpecialTagFlag");
        public final static Property DeleteStatus = new Property(5, int.class, "deleteStatus", false, "DeleteStatus");
    }

    public HouseTagsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HouseTagsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // SortValue and DeleteStatus are NOT NULL because the entity holds them as primitives that
        // cannot be null.
        db.execSQL("CREATE TABLE " + constraint + "\"HouseTags\" (" +
                "\"PKHouseTag\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkHouseTag
                "\"PKCompany\" TEXT," + // 1: pkCompany
                "\"HouseTagName\" TEXT," + // 2: houseTagName
                "\"SortValue\" INTEGER NOT NULL ," + // 3: sortValue
                "\"SpecialTagFlag\" TEXT," + // 4: specialTagFlag
                "\"DeleteStatus\" INTEGER NOT NULL );"); // 5: deleteStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HouseTags\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseTagsEntity entity) {
        // Clearing resets leftovers from a reused statement, so a null name or flag writes NULL
        // instead of the previous tag's value.
        stmt.clearBindings();
 
        String pkHouseTag = entity.getPkHouseTag();
        if (pkHouseTag != null) {
            // A null tag ID leaves parameter 1 unbound, and SQLite then rejects the row under the
            // NOT NULL primary key.
            stmt.bindString(1, pkHouseTag);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(2, pkCompany);
        }
 
        String houseTagName = entity.getHouseTagName();
        if (houseTagName != null) {
            stmt.bindString(3, houseTagName);
        }
        // Bound unconditionally, with the int widened to long, so a sortValue of 5 is stored as
        // INTEGER 5.
        stmt.bindLong(4, entity.getSortValue());
 
        String specialTagFlag = entity.getSpecialTagFlag();
        if (specialTagFlag != null) {
            stmt.bindString(5, specialTagFlag);
        }
        stmt.bindLong(6, entity.getDeleteStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseTagsEntity entity) {
        stmt.clearBindings();
 
        String pkHouseTag = entity.getPkHouseTag();
        if (pkHouseTag != null) {
            stmt.bindString(1, pkHouseTag);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(2, pkCompany);
        }
 
        String houseTagName = entity.getHouseTagName();
        if (houseTagName != null) {
            stmt.bindString(3, houseTagName);
        }
        stmt.bindLong(4, entity.getSortValue());
 
        String specialTagFlag = entity.getSpecialTagFlag();
        if (specialTagFlag != null) {
            stmt.bindString(5, specialTagFlag);
        }
        stmt.bindLong(6, entity.getDeleteStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the tag ID alone at offset, so an entity can be identified before it is built.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HouseTagsEntity readEntity(Cursor cursor, int offset) {
        // Uses the six-argument constructor, so every tag loaded here has SyncTime 0 and
        // HasChecked false.
        HouseTagsEntity entity = new HouseTagsEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkHouseTag
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkCompany
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // houseTagName
            cursor.getInt(offset + 3), // sortValue
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // specialTagFlag
            cursor.getInt(offset + 5) // deleteStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HouseTagsEntity entity, int offset) {
        // Refreshes in place and leaves SyncTime and HasChecked on the passed entity untouched, so
        // a checked state set in memory survives a reload.
        entity.setPkHouseTag(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkCompany(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHouseTagName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        // Read without a null check because the column is declared NOT NULL.
        entity.setSortValue(cursor.getInt(offset + 3));
        entity.setSpecialTagFlag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeleteStatus(cursor.getInt(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(HouseTagsEntity entity, long rowId) {
        // The key is the tag ID supplied by the entity, so rowId is unused and the ID is returned
        // as is.
        return entity.getPkHouseTag();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(HouseTagsEntity entity) {
        // A null entity yields a null key.
        if(entity != null) {
            return entity.getPkHouseTag();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HouseTagsEntity entity) {
        // Requires a non-null entity, and returns true only once pkHouseTag is set.
        return entity.getPkHouseTag() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
