/*
 * Maps DemandTagsEntity objects to the "DemandTags" table through greenDAO, with pkDemandTag as a
 * text primary key. bindValues writes the five columns in ordinal order, readEntity and readKey
 * read them back, and the key methods all use pkDemandTag. The key is assigned by the caller, not
 * generated by the database, so updateKeyAfterInsert returns the entity's own value and ignores
 * the row id. Column ordinal n is read at cursor offset + n and bound at statement index n + 1.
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
 * DAO for table "DemandTags".
*/
public class DemandTagsEntityDao extends AbstractDao<DemandTagsEntity, String> {

    public static final String TABLENAME = "DemandTags";

    /**
     * Properties of entity DemandTagsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Java name pkDemandTag maps to the column "PKDemandTag", and the primary-key flag is
         * true here. Queries built from these Properties use the column names shown, not the field
         * names.
         */
        public final static Property PkDemandTag = new Property(0, String.class, "pkDemandTag", true, "PKDemandTag");
        public final static Property PkCompany = new Property(1, String.class, "pkCompany", false, "PKCompany");
        public final static Property DemandTagName = new Property(2, String.class, "demandTagName", false, "DemandTagName");
        public final static Property SortValue = new Property(3, int.class, "sortValue", false, "SortValue");
        public final static Property DeleteStatus = new Property(4, int.class, "deleteStatus", false, "DeleteStatus");
    }


    public DemandTagsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DemandTagsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PKDemandTag is TEXT PRIMARY KEY NOT NULL, so each row needs a distinct, non-null tag
        // key. SortValue and DeleteStatus are NOT NULL, and bindValues always binds them.
        db.execSQL("CREATE TABLE " + constraint + "\"DemandTags\" (" +
                "\"PKDemandTag\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkDemandTag
                "\"PKCompany\" TEXT," + // 1: pkCompany
                "\"DemandTagName\" TEXT," + // 2: demandTagName
                "\"SortValue\" INTEGER NOT NULL ," + // 3: sortValue
                "\"DeleteStatus\" INTEGER NOT NULL );"); // 4: deleteStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DemandTags\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DemandTagsEntity entity) {
        // Clearing resets all parameters to NULL, so a skipped null string does not keep the
        // previous entity's value.
        stmt.clearBindings();
 
        String pkDemandTag = entity.getPkDemandTag();
        // If pkDemandTag is null nothing is bound, so NULL reaches the NOT NULL key column and
        // SQLite rejects the row. The key must be set before insert.
        if (pkDemandTag != null) {
            stmt.bindString(1, pkDemandTag);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(2, pkCompany);
        }
 
        String demandTagName = entity.getDemandTagName();
        if (demandTagName != null) {
            stmt.bindString(3, demandTagName);
        }
        // Primitive ints, so they are always bound at indexes 4 and 5.
        stmt.bindLong(4, entity.getSortValue());
        stmt.bindLong(5, entity.getDeleteStatus());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DemandTagsEntity entity) {
        // Must stay identical to the DatabaseStatement overload, because greenDAO may bind through
        // either statement type.
        stmt.clearBindings();
 
        String pkDemandTag = entity.getPkDemandTag();
        if (pkDemandTag != null) {
            stmt.bindString(1, pkDemandTag);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(2, pkCompany);
        }
 
        String demandTagName = entity.getDemandTagName();
        if (demandTagName != null) {
            stmt.bindString(3, demandTagName);
        }
        stmt.bindLong(4, entity.getSortValue());
        stmt.bindLong(5, entity.getDeleteStatus());
    }

    /**
     * Reads only the key column at offset + 0; a NULL there yields null.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DemandTagsEntity readEntity(Cursor cursor, int offset) {
        // The constructor arguments follow ordinals 0 to 4. The checked field is not among them,
        // so it stays false.
        DemandTagsEntity entity = new DemandTagsEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkDemandTag
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkCompany
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // demandTagName
            cursor.getInt(offset + 3), // sortValue
            cursor.getInt(offset + 4) // deleteStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DemandTagsEntity entity, int offset) {
        // Refills an existing object, including its key, from the same five columns.
        entity.setPkDemandTag(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkCompany(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDemandTagName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortValue(cursor.getInt(offset + 3));
        entity.setDeleteStatus(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DemandTagsEntity entity, long rowId) {
        // The row id is ignored: for example, with pkDemandTag "t1" and row id 7, the key stays
        // "t1".
        return entity.getPkDemandTag();
    }
    
    /**
     * Returns null for a null entity instead of throwing.
     */
    @Override
    public String getKey(DemandTagsEntity entity) {
        if(entity != null) {
            return entity.getPkDemandTag();
        } else {
            return null;
        }
    }

    /**
     * Unlike getKey this reads the entity directly, so a null entity throws. An entity counts as
     * keyed only once pkDemandTag is set.
     */
    @Override
    public boolean hasKey(DemandTagsEntity entity) {
        return entity.getPkDemandTag() != null;
    }

    /**
     * Allows greenDAO to refresh existing instances through the setter-based readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
