/*
 * Maps TestCityEntity objects to and from the SQLite table "TestCity" for greenDAO's AbstractDao,
 * keyed by the String PKCity. createTable and dropTable issue the schema statements. bindValues
 * copies an entity's fields into the numbered parameters of an insert or update statement, and
 * readKey and the two readEntity methods turn a cursor row back into a key or an entity. All of
 * these depend on one shared column order, from PKCity at index 0 to CityPinyinAbbr at index 10,
 * which must stay the same in Properties, the CREATE TABLE text, the bind indices and the cursor
 * offsets.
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
 * DAO for table "TestCity".
*/
public class TestCityEntityDao extends AbstractDao<TestCityEntity, String> {

    public static final String TABLENAME = "TestCity";

    /**
     * Properties of entity TestCityEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. Only
         * PKCity has the flag set, matching the PRIMARY KEY column in createTable.
         */
        public final static Property PKCity = new Property(0, String.class, "PKCity", true, "PKCity");
        public final static Property PKProvince = new Property(1, String.class, "PKProvince", false, "PKProvince");
        public final static Property PKPriceTypeNew = new Property(2, String.class, "PKPriceTypeNew", false, "PKPriceTypeNew");
        public final static Property PKPriceTypeRent = new Property(3, String.class, "PKPriceTypeRent", false, "PKPriceTypeRent");
        public final static Property PKPriceTypeSecond = new Property(4, String.class, "PKPriceTypeSecond", false, "PKPriceTypeSecond");
        /**
         * Declared as int.class rather than Integer, matching the entity's primitive field and the
         * NOT NULL column.
         */
        public final static Property CityID = new Property(5, int.class, "CityID", false, "CityID");
        public final static Property Enabled = new Property(6, int.class, "Enabled", false, "Enabled");
        public final static Property City = new Property(7, String.class, "City", false, "City");
        public final static Property Domain = new Property(8, String.class, "Domain", false, "Domain");
        public final static Property CityPinyin = new Property(9, String.class, "CityPinyin", false, "CityPinyin");
        public final static Property CityPinyinAbbr = new Property(10, String.class, "CityPinyinAbbr", false, "CityPinyinAbbr");
    }


    public TestCityEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TestCityEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "TestCity" (...),
        // so running it on a database that already has the table does nothing instead of raising
        // an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"TestCity\" (" + //
                "\"PKCity\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKCity
                "\"PKProvince\" TEXT," + // 1: PKProvince
                "\"PKPriceTypeNew\" TEXT," + // 2: PKPriceTypeNew
                "\"PKPriceTypeRent\" TEXT," + // 3: PKPriceTypeRent
                "\"PKPriceTypeSecond\" TEXT," + // 4: PKPriceTypeSecond
                "\"CityID\" INTEGER NOT NULL ," + // 5: CityID
                "\"Enabled\" INTEGER NOT NULL ," + // 6: Enabled
                "\"City\" TEXT," + // 7: City
                "\"Domain\" TEXT," + // 8: Domain
                "\"CityPinyin\" TEXT," + // 9: CityPinyin
                "\"CityPinyinAbbr\" TEXT);"); // 10: CityPinyinAbbr
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // For example, ifExists true gives DROP TABLE IF EXISTS "TestCity". With false, SQLite
        // fails when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TestCity\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TestCityEntity entity) {
        // The statement may be reused for several entities, so it is cleared first. A field that
        // is null now is skipped below; without the clear it would keep the previous entity's
        // value instead of being NULL.
        stmt.clearBindings();
 
        String PKCity = entity.getPKCity();
        if (PKCity != null) {
            // Statement parameters are 1-based, so each field binds at its Property ordinal plus
            // one; PKCity is ordinal 0 and parameter 1. The column is NOT NULL, so an entity whose
            // PKCity is null leaves this parameter NULL and SQLite rejects the row.
            stmt.bindString(1, PKCity);
        }
 
        String PKProvince = entity.getPKProvince();
        if (PKProvince != null) {
            stmt.bindString(2, PKProvince);
        }
 
        String PKPriceTypeNew = entity.getPKPriceTypeNew();
        if (PKPriceTypeNew != null) {
            stmt.bindString(3, PKPriceTypeNew);
        }
 
        String PKPriceTypeRent = entity.getPKPriceTypeRent();
        if (PKPriceTypeRent != null) {
            stmt.bindString(4, PKPriceTypeRent);
        }
 
        String PKPriceTypeSecond = entity.getPKPriceTypeSecond();
        if (PKPriceTypeSecond != null) {
            stmt.bindString(5, PKPriceTypeSecond);
        }
        // The two int fields are bound without a check because primitives cannot be null; bindLong
        // widens them to long.
        stmt.bindLong(6, entity.getCityID());
        stmt.bindLong(7, entity.getEnabled());
 
        String City = entity.getCity();
        if (City != null) {
            stmt.bindString(8, City);
        }
 
        String Domain = entity.getDomain();
        if (Domain != null) {
            stmt.bindString(9, Domain);
        }
 
        String CityPinyin = entity.getCityPinyin();
        if (CityPinyin != null) {
            stmt.bindString(10, CityPinyin);
        }
 
        String CityPinyinAbbr = entity.getCityPinyinAbbr();
        if (CityPinyinAbbr != null) {
            stmt.bindString(11, CityPinyinAbbr);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, TestCityEntity entity) {
        // The same binding as the DatabaseStatement overload, written for Android's own
        // SQLiteStatement. The two bodies must change together or the two statement paths will
        // store different columns.
        stmt.clearBindings();
 
        String PKCity = entity.getPKCity();
        if (PKCity != null) {
            stmt.bindString(1, PKCity);
        }
 
        String PKProvince = entity.getPKProvince();
        if (PKProvince != null) {
            stmt.bindString(2, PKProvince);
        }
 
        String PKPriceTypeNew = entity.getPKPriceTypeNew();
        if (PKPriceTypeNew != null) {
            stmt.bindString(3, PKPriceTypeNew);
        }
 
        String PKPriceTypeRent = entity.getPKPriceTypeRent();
        if (PKPriceTypeRent != null) {
            stmt.bindString(4, PKPriceTypeRent);
        }
 
        String PKPriceTypeSecond = entity.getPKPriceTypeSecond();
        if (PKPriceTypeSecond != null) {
            stmt.bindString(5, PKPriceTypeSecond);
        }
        stmt.bindLong(6, entity.getCityID());
        stmt.bindLong(7, entity.getEnabled());
 
        String City = entity.getCity();
        if (City != null) {
            stmt.bindString(8, City);
        }
 
        String Domain = entity.getDomain();
        if (Domain != null) {
            stmt.bindString(9, Domain);
        }
 
        String CityPinyin = entity.getCityPinyin();
        if (CityPinyin != null) {
            stmt.bindString(10, CityPinyin);
        }
 
        String CityPinyinAbbr = entity.getCityPinyinAbbr();
        if (CityPinyinAbbr != null) {
            stmt.bindString(11, CityPinyinAbbr);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column counted from offset. The offset lets this entity's columns
        // start partway along a cursor row that carries other columns first.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public TestCityEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its ordinal, so with offset 0 CityID comes from
        // column 5 and City from column 7. String columns are checked with isNull first, so SQL
        // NULL becomes Java null.
        TestCityEntity entity = new TestCityEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKCity
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKProvince
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PKPriceTypeNew
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PKPriceTypeRent
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PKPriceTypeSecond
            cursor.getInt(offset + 5), // CityID
            cursor.getInt(offset + 6), // Enabled
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // City
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // Domain
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CityPinyin
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // CityPinyinAbbr
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, TestCityEntity entity, int offset) {
        // Refills an existing entity in place, using the same column mapping as the
        // constructor-based readEntity and overwriting every field, the key included.
        entity.setPKCity(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKProvince(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPKPriceTypeNew(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPKPriceTypeRent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPKPriceTypeSecond(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityID(cursor.getInt(offset + 5));
        entity.setEnabled(cursor.getInt(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDomain(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCityPinyin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCityPinyinAbbr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    @Override
    protected final String updateKeyAfterInsert(TestCityEntity entity, long rowId) {
        // The key is the caller-supplied text PKCity, so the SQLite rowId from the insert is
        // ignored and the entity is left unchanged.
        return entity.getPKCity();
    }
    
    @Override
    public String getKey(TestCityEntity entity) {
        // A null entity gives a null key instead of throwing.
        if(entity != null) {
            return entity.getPKCity();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(TestCityEntity entity) {
        // Only a null PKCity counts as a missing key.
        return entity.getPKCity() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells AbstractDao that instances of this entity can be modified after
        // creation, which is what the setter-based readEntity does.
        return true;
    }
    
}
