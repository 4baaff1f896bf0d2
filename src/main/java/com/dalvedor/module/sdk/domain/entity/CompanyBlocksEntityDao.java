/*
 * Maps CompanyBlocksEntity objects to and from the SQLite table CompanyBlocks for greenDAO. The
 * table has no primary key, so the key type is Void and every key method returns null or false.
 * Rows are told apart only by the UNIQUE PKCompanyBlock column. bindValues writes the fields to
 * statement indexes 1 to 6, and readEntity reads cursor offsets 0 to 5, both in the order of the
 * Properties ordinals and createTable.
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
 * DAO for table "CompanyBlocks".
*/
public class CompanyBlocksEntityDao extends AbstractDao<CompanyBlocksEntity, Void> {

    public static final String TABLENAME = "CompanyBlocks";

    /**
     * Properties of entity CompanyBlocksEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No Property has the primary-key flag set (the fourth argument is false in all six),
         * which is why the DAO's key type is Void.
         */
        public final static Property PKCompanyBlock = new Property(0, String.class, "PKCompanyBlock", false, "PKCompanyBlock");
        public final static Property PKCompany = new Property(1, String.class, "PKCompany", false, "PKCompany");
        public final static Property PKDistrict = new Property(2, String.class, "PKDistrict", false, "PKDistrict");
        public final static Property CompanyBlockID = new Property(3, int.class, "CompanyBlockID", false, "CompanyBlockID");
        public final static Property SortValue = new Property(4, int.class, "SortValue", false, "SortValue");
        public final static Property Name = new Property(5, String.class, "Name", false, "Name");
    }


    public CompanyBlocksEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CompanyBlocksEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this on a database that already has the table does
        // nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PKCompanyBlock is TEXT NOT NULL UNIQUE but not a primary key. A plain insert of a second
        // row with the same value fails on the constraint, while INSERT OR REPLACE deletes the old
        // row and then inserts the new one.
        db.execSQL("CREATE TABLE " + constraint + "\"CompanyBlocks\" (" + //
                "\"PKCompanyBlock\" TEXT NOT NULL UNIQUE ," + // 0: PKCompanyBlock
                "\"PKCompany\" TEXT," + // 1: PKCompany
                "\"PKDistrict\" TEXT," + // 2: PKDistrict
                "\"CompanyBlockID\" INTEGER NOT NULL ," + // 3: CompanyBlockID
                "\"SortValue\" INTEGER NOT NULL ," + // 4: SortValue
                "\"Name\" TEXT);"); // 5: Name
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CompanyBlocks\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyBlocksEntity entity) {
        stmt.clearBindings();
        // This value is bound without a null check, so PKCompanyBlock must be set before the
        // entity is saved. The column is NOT NULL as well.
        stmt.bindString(1, entity.getPKCompanyBlock());
 
        String PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindString(2, PKCompany);
        }
 
        String PKDistrict = entity.getPKDistrict();
        if (PKDistrict != null) {
            stmt.bindString(3, PKDistrict);
        }
        // Ints are always bound, so a CompanyBlockID or SortValue that was never set is stored as
        // 0.
        stmt.bindLong(4, entity.getCompanyBlockID());
        stmt.bindLong(5, entity.getSortValue());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(6, Name);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyBlocksEntity entity) {
        // Must stay identical to the DatabaseStatement overload above, indexes included.
        stmt.clearBindings();
        stmt.bindString(1, entity.getPKCompanyBlock());
 
        String PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindString(2, PKCompany);
        }
 
        String PKDistrict = entity.getPKDistrict();
        if (PKDistrict != null) {
            stmt.bindString(3, PKDistrict);
        }
        stmt.bindLong(4, entity.getCompanyBlockID());
        stmt.bindLong(5, entity.getSortValue());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(6, Name);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so callers always get null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CompanyBlocksEntity readEntity(Cursor cursor, int offset) {
        // Column 0 is read without an isNull check because its NOT NULL constraint keeps it
        // filled. The other string columns turn SQL NULL into Java null.
        CompanyBlocksEntity entity = new CompanyBlocksEntity( //
            cursor.getString(offset + 0), // PKCompanyBlock
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKCompany
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PKDistrict
            cursor.getInt(offset + 3), // CompanyBlockID
            cursor.getInt(offset + 4), // SortValue
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // Name
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CompanyBlocksEntity entity, int offset) {
        // Overwrites all six fields of the given instance from the row.
        entity.setPKCompanyBlock(cursor.getString(offset + 0));
        entity.setPKCompany(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPKDistrict(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCompanyBlockID(cursor.getInt(offset + 3));
        entity.setSortValue(cursor.getInt(offset + 4));
        entity.setName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CompanyBlocksEntity entity) {
        // Together with hasKey below, this reports that no entity has a key, so greenDAO has no
        // key with which to identify a stored row of this table.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CompanyBlocksEntity entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the entity type as mutable, so greenDAO may write values into an existing
        // instance, as the setter-based readEntity does.
        return true;
    }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CompanyBlocksEntity entity, long rowId) {
        // The entity has no primary key
        return null;
    }
}
