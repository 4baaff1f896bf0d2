/*
 * Maps HouseImageTags objects to and from the five-column "HouseImageTags" SQLite table through
 * greenDAO's AbstractDao, keyed by the string PKHouseImageTag. createTable and dropTable manage
 * the schema. The two bindValues overloads copy an entity into statement parameters for writes,
 * and readKey and both readEntity methods rebuild a key or an entity from a cursor row.
 * Properties, the CREATE TABLE text, the bind indexes and the cursor offsets share one column
 * order, so adding or moving a column means changing all four together.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HouseImageTagsDao extends AbstractDao<HouseImageTags, String> {

    public static final String TABLENAME = "HouseImageTags";

    /**
     * Each Property gives the zero-based column ordinal, the Java type, the entity field name,
     * whether it is the primary key, and the SQL column name; the ordinal is the cursor offset
     * readEntity uses.
     */
    public static class Properties {
        public final static Property PkHouseImageTag = new Property(0, String.class, "pkHouseImageTag", true, "PKHouseImageTag");
        public final static Property PkCompany = new Property(1, String.class, "pkCompany", false, "PKCompany");
        public final static Property Name = new Property(2, String.class, "name", false, "Name");
        public final static Property SortValue = new Property(3, int.class, "sortValue", false, "SortValue");
        public final static Property DeleteStatus = new Property(4, int.class, "deleteStatus", false, "DeleteStatus");
    }


    public HouseImageTagsDao(DaoConfig config) {
        super(config);
    }
    
    public HouseImageTagsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS, so running it
        // against a database that already has the table does nothing instead of throwing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"HouseImageTags\" (" + //
                "\"PKHouseImageTag\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkHouseImageTag
                "\"PKCompany\" TEXT," + // 1: pkCompany
                "\"Name\" TEXT," + // 2: name
                "\"SortValue\" INTEGER NOT NULL ," + // 3: sortValue
                "\"DeleteStatus\" INTEGER NOT NULL );"); // 4: deleteStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HouseImageTags\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseImageTags entity) {
        // The statement can be reused across entities, so clearing first makes a skipped null
        // field bind as SQL NULL instead of keeping the previous entity's value; a null key leaves
        // parameter 1 NULL, which the NOT NULL primary key rejects.
        stmt.clearBindings();
 
        String pkHouseImageTag = entity.getPkHouseImageTag();
        if (pkHouseImageTag != null) {
            stmt.bindString(1, pkHouseImageTag);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(2, pkCompany);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // Bind indexes are one-based while Property ordinals are zero-based, so sortValue (ordinal
        // 3) binds at index 4 and deleteStatus (ordinal 4) at index 5.
        stmt.bindLong(4, entity.getSortValue());
        stmt.bindLong(5, entity.getDeleteStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseImageTags entity) {
        // Same binding as the DatabaseStatement overload but on a raw Android SQLiteStatement; the
        // two must stay identical column for column.
        stmt.clearBindings();
 
        String pkHouseImageTag = entity.getPkHouseImageTag();
        if (pkHouseImageTag != null) {
            stmt.bindString(1, pkHouseImageTag);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(2, pkCompany);
        }
 
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getSortValue());
        stmt.bindLong(5, entity.getDeleteStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset marks where this entity's columns start in the row, and the key is the first of
        // them.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HouseImageTags readEntity(Cursor cursor, int offset) {
        // Values are passed positionally in the HouseImageTags constructor's parameter order; with
        // offset 5, for example, pkHouseImageTag comes from column 5 and deleteStatus from column
        // 9.
        HouseImageTags entity = new HouseImageTags( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkHouseImageTag
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkCompany
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.getInt(offset + 3), // sortValue
            cursor.getInt(offset + 4) // deleteStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HouseImageTags entity, int offset) {
        entity.setPkHouseImageTag(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkCompany(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortValue(cursor.getInt(offset + 3));
        entity.setDeleteStatus(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(HouseImageTags entity, long rowId) {
        // The key is a string set before insert, so the SQLite rowId argument is ignored and the
        // entity's own PKHouseImageTag is returned unchanged.
        return entity.getPkHouseImageTag();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(HouseImageTags entity) {
        if(entity != null) {
            return entity.getPkHouseImageTag();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HouseImageTags entity) {
        // Expects a non-null entity, unlike getKey; true only once a key is set.
        return entity.getPkHouseImageTag() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
