/*
 * Maps PricesEntity to the Prices SQLite table for greenDAO, keeping one column order across
 * Properties, createTable, bindValues and readEntity: PKPrice at 0 through Sort at 6. Statement
 * slots are the index plus one, and cursor positions are the offset plus the index, so moving a
 * column means changing all four places together. The entity has no key: the key hooks return null
 * or false, and the insert row id is dropped.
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
 * DAO for table "Prices".
*/
public class PricesEntityDao extends AbstractDao<PricesEntity, Void> {

    public static final String TABLENAME = "Prices";

    /**
     * Properties of entity PricesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument of each Property is its column index, which bindValues raises by one
         * and readEntity adds to the offset. The false marks the column as not a primary key.
         */
        public final static Property PKPrice = new Property(0, String.class, "PKPrice", false, "PKPrice");
        public final static Property PKPriceType = new Property(1, String.class, "PKPriceType", false, "PKPriceType");
        public final static Property PriceID = new Property(2, int.class, "PriceID", false, "PriceID");
        public final static Property Description = new Property(3, String.class, "Description", false, "Description");
        public final static Property Minimum = new Property(4, int.class, "Minimum", false, "Minimum");
        public final static Property Maximum = new Property(5, int.class, "Maximum", false, "Maximum");
        public final static Property Sort = new Property(6, int.class, "Sort", false, "Sort");
    }


    public PricesEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PricesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes creating over an existing table do nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Text columns allow NULL. PriceID, Minimum, Maximum and Sort are NOT NULL, which matches
        // the unconditional int binds and the unchecked int reads.
        db.execSQL("CREATE TABLE " + constraint + "\"Prices\" (" +
                "\"PKPrice\" TEXT," + // 0: PKPrice
                "\"PKPriceType\" TEXT," + // 1: PKPriceType
                "\"PriceID\" INTEGER NOT NULL ," + // 2: PriceID
                "\"Description\" TEXT," + // 3: Description
                "\"Minimum\" INTEGER NOT NULL ," + // 4: Minimum
                "\"Maximum\" INTEGER NOT NULL ," + // 5: Maximum
                "\"Sort\" INTEGER NOT NULL );"); // 6: Sort
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a table that is not there makes SQLite fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Prices\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PricesEntity entity) {
        // Clearing first makes any null string, which is skipped below, go in as NULL rather than
        // a value left over from the previous entity.
        stmt.clearBindings();
 
        String PKPrice = entity.getPKPrice();
        if (PKPrice != null) {
            stmt.bindString(1, PKPrice);
        }
 
        String PKPriceType = entity.getPKPriceType();
        if (PKPriceType != null) {
            stmt.bindString(2, PKPriceType);
        }
        // PriceID, Minimum, Maximum and Sort are always bound, since a Java int is never null.
        stmt.bindLong(3, entity.getPriceID());
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(4, Description);
        }
        stmt.bindLong(5, entity.getMinimum());
        stmt.bindLong(6, entity.getMaximum());
        stmt.bindLong(7, entity.getSort());
    }

    /**
     * Android SQLiteStatement version of the method above; the two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PricesEntity entity) {
        stmt.clearBindings();
 
        String PKPrice = entity.getPKPrice();
        if (PKPrice != null) {
            stmt.bindString(1, PKPrice);
        }
 
        String PKPriceType = entity.getPKPriceType();
        if (PKPriceType != null) {
            stmt.bindString(2, PKPriceType);
        }
        stmt.bindLong(3, entity.getPriceID());
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(4, Description);
        }
        stmt.bindLong(5, entity.getMinimum());
        stmt.bindLong(6, entity.getMaximum());
        stmt.bindLong(7, entity.getSort());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public PricesEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity in constructor parameter order, and a NULL text column becomes a
        // null field. Int columns are read directly; for example, a row with Minimum 100 and
        // Maximum 500 gives getMinimum() 100 and getMaximum() 500.
        PricesEntity entity = new PricesEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKPrice
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKPriceType
            cursor.getInt(offset + 2), // PriceID
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Description
            cursor.getInt(offset + 4), // Minimum
            cursor.getInt(offset + 5), // Maximum
            cursor.getInt(offset + 6) // Sort
        );
        return entity;
    }
     
    /**
     * Refills an existing entity using the same offsets as the constructor path.
     */
    @Override
    public void readEntity(Cursor cursor, PricesEntity entity, int offset) {
        entity.setPKPrice(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKPriceType(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPriceID(cursor.getInt(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMinimum(cursor.getInt(offset + 4));
        entity.setMaximum(cursor.getInt(offset + 5));
        entity.setSort(cursor.getInt(offset + 6));
     }
    
    /**
     * There is no key field, so the insert row id is discarded.
     */
    @Override
    protected final Void updateKeyAfterInsert(PricesEntity entity, long rowId) {
        return null;
    }
    
    @Override
    public Void getKey(PricesEntity entity) {
        return null;
    }
    
    @Override
    public boolean hasKey(PricesEntity entity) {
        return false;
    }

    /**
     * Every field has a setter, so the three-argument readEntity can refill entities in place.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
