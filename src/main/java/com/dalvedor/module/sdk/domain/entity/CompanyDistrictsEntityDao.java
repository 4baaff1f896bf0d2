/*
 * Maps CompanyDistrictsEntity to the CompanyDistricts SQLite table through greenDAO's AbstractDao.
 * createTable and dropTable manage the schema, bindValues writes an entity into a prepared
 * statement, and the readEntity overloads rebuild or refill an entity from a cursor row. The three
 * UUID fields each pass through their own UUID2BytesConverter to become BLOB columns, and the two
 * ints map to INTEGER NOT NULL columns. The table has no primary key, so the key type is Void and
 * the key methods report none. Properties ordinals, CREATE TABLE order, bind indexes and cursor
 * offsets share one column order and must change together.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvedor.module.sdk.db.UUID2BytesConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 
 * DAO for table "CompanyDistricts".
*/
public class CompanyDistrictsEntityDao extends AbstractDao<CompanyDistrictsEntity, Void> {

    public static final String TABLENAME = "CompanyDistricts";

    /**
     * Properties of entity CompanyDistrictsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Declared as byte[] because that is the stored column type, while the entity holds a UUID
         * that the converter turns into these bytes; no property here is marked as the primary
         * key.
         */
        public final static Property PKCompanyDistrict = new Property(0, byte[].class, "PKCompanyDistrict", false, "PKCompanyDistrict");
        public final static Property PKCompany = new Property(1, byte[].class, "PKCompany", false, "PKCompany");
        public final static Property PKDistrict = new Property(2, byte[].class, "PKDistrict", false, "PKDistrict");
        public final static Property CompanyDistrictID = new Property(3, int.class, "CompanyDistrictID", false, "CompanyDistrictID");
        public final static Property SortValue = new Property(4, int.class, "SortValue", false, "SortValue");
    }

    /**
     * One converter per UUID column, used in both directions: UUID to bytes when binding, and
     * bytes back to UUID when reading.
     */
    private final UUID2BytesConverter PKCompanyDistrictConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKCompanyConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKDistrictConverter = new UUID2BytesConverter();

    public CompanyDistrictsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CompanyDistrictsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // When ifNotExists is true, the statement does nothing on an existing table instead of
        // failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on PKCompanyDistrict rejects a second row with the same non-null bytes, although
        // SQLite lets several rows hold NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"CompanyDistricts\" (" + //
                "\"PKCompanyDistrict\" BLOB UNIQUE ," + // 0: PKCompanyDistrict
                "\"PKCompany\" BLOB," + // 1: PKCompany
                "\"PKDistrict\" BLOB," + // 2: PKDistrict
                "\"CompanyDistrictID\" INTEGER NOT NULL ," + // 3: CompanyDistrictID
                "\"SortValue\" INTEGER NOT NULL );"); // 4: SortValue
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CompanyDistricts\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyDistrictsEntity entity) {
        // The statement is reused across entities, so clearing it first makes each null UUID below
        // go in as NULL instead of keeping the previous entity's blob.
        stmt.clearBindings();
 
        java.util.UUID PKCompanyDistrict = entity.getPKCompanyDistrict();
        if (PKCompanyDistrict != null) {
            // Bind indexes are one-based, so column 0 is parameter 1 here; SortValue, column 4,
            // ends up at parameter 5.
            stmt.bindBlob(1, PKCompanyDistrictConverter.convertToDatabaseValue(PKCompanyDistrict));
        }
 
        java.util.UUID PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindBlob(2, PKCompanyConverter.convertToDatabaseValue(PKCompany));
        }
 
        java.util.UUID PKDistrict = entity.getPKDistrict();
        if (PKDistrict != null) {
            stmt.bindBlob(3, PKDistrictConverter.convertToDatabaseValue(PKDistrict));
        }
        // The ints can never be null, so they are always bound, widened to long.
        stmt.bindLong(4, entity.getCompanyDistrictID());
        stmt.bindLong(5, entity.getSortValue());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyDistrictsEntity entity) {
        // Same bindings as the DatabaseStatement overload, for Android's own statement type; the
        // two must stay in step.
        stmt.clearBindings();
 
        java.util.UUID PKCompanyDistrict = entity.getPKCompanyDistrict();
        if (PKCompanyDistrict != null) {
            stmt.bindBlob(1, PKCompanyDistrictConverter.convertToDatabaseValue(PKCompanyDistrict));
        }
 
        java.util.UUID PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindBlob(2, PKCompanyConverter.convertToDatabaseValue(PKCompany));
        }
 
        java.util.UUID PKDistrict = entity.getPKDistrict();
        if (PKDistrict != null) {
            stmt.bindBlob(3, PKDistrictConverter.convertToDatabaseValue(PKDistrict));
        }
        stmt.bindLong(4, entity.getCompanyDistrictID());
        stmt.bindLong(5, entity.getSortValue());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CompanyDistrictsEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the row, so with offset 0 PKDistrict
        // comes from column 2 and SortValue from column 4. A NULL blob becomes a null UUID without
        // going through the converter.
        CompanyDistrictsEntity entity = new CompanyDistrictsEntity( //
            cursor.isNull(offset + 0) ? null : PKCompanyDistrictConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // PKCompanyDistrict
            cursor.isNull(offset + 1) ? null : PKCompanyConverter.convertToEntityProperty(cursor.getBlob(offset + 1)), // PKCompany
            cursor.isNull(offset + 2) ? null : PKDistrictConverter.convertToEntityProperty(cursor.getBlob(offset + 2)), // PKDistrict
            cursor.getInt(offset + 3), // CompanyDistrictID
            cursor.getInt(offset + 4) // SortValue
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CompanyDistrictsEntity entity, int offset) {
        // Overwrites every field of the given instance in place, using the same offsets and null
        // checks as the constructor form.
        entity.setPKCompanyDistrict(cursor.isNull(offset + 0) ? null : PKCompanyDistrictConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setPKCompany(cursor.isNull(offset + 1) ? null : PKCompanyConverter.convertToEntityProperty(cursor.getBlob(offset + 1)));
        entity.setPKDistrict(cursor.isNull(offset + 2) ? null : PKDistrictConverter.convertToEntityProperty(cursor.getBlob(offset + 2)));
        // The ints are read without a null check, relying on their NOT NULL columns.
        entity.setCompanyDistrictID(cursor.getInt(offset + 3));
        entity.setSortValue(cursor.getInt(offset + 4));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CompanyDistrictsEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CompanyDistrictsEntity entity) {
        // With a Void key, every entity gives null here and false from hasKey, whatever its field
        // values.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CompanyDistrictsEntity entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
