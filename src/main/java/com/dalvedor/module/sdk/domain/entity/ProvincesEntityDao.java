/*
 * Maps ProvincesEntity objects to rows of the Provinces SQLite table through greenDAO's
 * AbstractDao, with five columns whose positions are fixed by the Properties ordinals. createTable
 * and dropTable issue the DDL, the two bindValues forms copy an entity into a prepared statement
 * for writing, and the two readEntity forms turn a cursor row back into an entity. No column is
 * marked as primary key, so the key type is Void and each key method returns null or false,
 * leaving the base class no key to address a row by.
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
 * DAO for table "Provinces".
*/
public class ProvincesEntityDao extends AbstractDao<ProvincesEntity, Void> {

    /**
     * Table name as quoted in the DDL below; createTable and dropTable must use the same name.
     */
    public static final String TABLENAME = "Provinces";

    /**
     * Properties of entity ProvincesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It is the cursor offset used by readEntity
         * and, plus one, the bind index used by bindValues. The fourth argument false, as for
         * every property here, marks the column as not a primary key.
         */
        public final static Property PKProvince = new Property(0, String.class, "PKProvince", false, "PKProvince");
        /**
         * Declared int, so it maps to an INTEGER NOT NULL column and is always bound, never
         * skipped as null.
         */
        public final static Property ProvinceID = new Property(1, int.class, "ProvinceID", false, "ProvinceID");
        public final static Property PKRegion = new Property(2, String.class, "PKRegion", false, "PKRegion");
        public final static Property Province = new Property(3, String.class, "Province", false, "Province");
        /**
         * Ordinal 4 is the last column. A new property needs the next ordinal in createTable, both
         * bindValues and both readEntity.
         */
        public final static Property AsCityID = new Property(4, int.class, "AsCityID", false, "AsCityID");
    }


    public ProvincesEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ProvincesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "Provinces"
        // (...), so running it against an existing schema does not fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column order here must match the Properties ordinals, since reads and binds are
        // positional. The string fields are nullable TEXT and the two int fields are INTEGER NOT
        // NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"Provinces\" (" +
                "\"PKProvince\" TEXT," + // 0: PKProvince
                "\"ProvinceID\" INTEGER NOT NULL ," + // 1: ProvinceID
                "\"PKRegion\" TEXT," + // 2: PKRegion
                "\"Province\" TEXT," + // 3: Province
                "\"AsCityID\" INTEGER NOT NULL );"); // 4: AsCityID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL throws an SQL error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Provinces\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ProvincesEntity entity) {
        // Clearing first matters because a statement is reused across entities. A null string
        // field skips its bind, and without the clear the previous entity's value would stay bound
        // at that index instead of NULL.
        stmt.clearBindings();
 
        String PKProvince = entity.getPKProvince();
        if (PKProvince != null) {
            stmt.bindString(1, PKProvince);
        }
        // Bind index is ordinal plus one: ProvinceID is ordinal 1 and binds at 2.
        stmt.bindLong(2, entity.getProvinceID());
 
        String PKRegion = entity.getPKRegion();
        if (PKRegion != null) {
            stmt.bindString(3, PKRegion);
        }
 
        String Province = entity.getProvince();
        if (Province != null) {
            stmt.bindString(4, Province);
        }
        stmt.bindLong(5, entity.getAsCityID());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ProvincesEntity entity) {
        // Performs the same binding as the DatabaseStatement form above, but for the Android
        // SQLiteStatement; both forms must be changed together.
        stmt.clearBindings();
 
        String PKProvince = entity.getPKProvince();
        if (PKProvince != null) {
            stmt.bindString(1, PKProvince);
        }
        stmt.bindLong(2, entity.getProvinceID());
 
        String PKRegion = entity.getPKRegion();
        if (PKRegion != null) {
            stmt.bindString(3, PKRegion);
        }
 
        String Province = entity.getProvince();
        if (Province != null) {
            stmt.bindString(4, Province);
        }
        stmt.bindLong(5, entity.getAsCityID());
    }

    /**
     * No key column exists, so there is nothing to read and the result is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ProvincesEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal, so with offset 3 PKProvince comes from column 3
        // and AsCityID from column 7. Text columns are tested with isNull first. The int columns
        // are read directly because the table declares them NOT NULL.
        ProvincesEntity entity = new ProvincesEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKProvince
            cursor.getInt(offset + 1), // ProvinceID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PKRegion
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Province
            cursor.getInt(offset + 4) // AsCityID
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ProvincesEntity entity, int offset) {
        // Refills an existing entity in place with the same column mapping as the constructing
        // readEntity above; the two must stay in step.
        entity.setPKProvince(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setProvinceID(cursor.getInt(offset + 1));
        entity.setPKRegion(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setProvince(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setAsCityID(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ProvincesEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ProvincesEntity entity) {
        // Always null, because the entity has no mapped key field.
        return null;
    }
    
    @Override
    public boolean hasKey(ProvincesEntity entity) {
        // Always false, so every entity is treated as having no key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
