/*
 * Maps CitiesEntity objects to rows of the SQLite table "Cities" for greenDAO's AbstractDao, with
 * the text column PKCity as the primary key. Four places describe the same eleven columns: the
 * Properties ordinals, the column order in createTable, the 1-based bind indexes in both
 * bindValues overloads and the 0-based cursor offsets in readEntity. Each property therefore sits
 * at bind index ordinal + 1 and at cursor position offset + ordinal. Writes flow from the entity
 * through bindValues into a statement, reads flow from a cursor through readEntity, and readKey
 * reads only the first column. Adding or reordering a column means changing all of these places
 * together.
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
 * DAO for table "Cities".
 */
public class CitiesEntityDao extends AbstractDao<CitiesEntity, String> {

    /**
     * Must equal the quoted table name inside the createTable and dropTable SQL, which spell the
     * name out instead of using this constant.
     */
    public static final String TABLENAME = "Cities";

    /**
     * Properties of entity CitiesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property takes ordinal, Java type, property name, primary-key flag and column name;
         * the ordinal is the column's position in createTable and its cursor offset. Only PkCity
         * is flagged as primary key, matching PRIMARY KEY NOT NULL in the table.
         */
        public final static Property PkCity = new Property(0, String.class, "pkCity", true, "PKCity");
        public final static Property PkProvince = new Property(1, String.class, "pkProvince", false, "PKProvince");
        public final static Property PkPriceTypeNew = new Property(2, String.class, "pkPriceTypeNew", false, "PKPriceTypeNew");
        public final static Property PkPriceTypeRent = new Property(3, String.class, "pkPriceTypeRent", false, "PKPriceTypeRent");
        public final static Property PkPriceTypeSecond = new Property(4, String.class, "pkPriceTypeSecond", false, "PKPriceTypeSecond");
        /**
         * CityID and Enabled are primitive int, so their columns are NOT NULL and they are bound
         * and read without any null check.
         */
        public final static Property CityID = new Property(5, int.class, "cityID", false, "CityID");
        public final static Property Enabled = new Property(6, int.class, "enabled", false, "Enabled");
        public final static Property City = new Property(7, String.class, "city", false, "City");
        public final static Property Domain = new Property(8, String.class, "domain", false, "Domain");
        public final static Property CityPinyin = new Property(9, String.class, "cityPinyin", false, "CityPinyin");
        public final static Property CityPinyinAbbr = new Property(10, String.class, "cityPinyinAbbr", false, "CityPinyinAbbr");
    }


    public CitiesEntityDao(DaoConfig config) {
        super(config);
    }

    public CitiesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true an existing table is left untouched; with false, creating over an
        // existing table makes execSQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"Cities\" (" +
                "\"PKCity\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkCity
                "\"PKProvince\" TEXT," + // 1: pkProvince
                "\"PKPriceTypeNew\" TEXT," + // 2: pkPriceTypeNew
                "\"PKPriceTypeRent\" TEXT," + // 3: pkPriceTypeRent
                "\"PKPriceTypeSecond\" TEXT," + // 4: pkPriceTypeSecond
                "\"CityID\" INTEGER NOT NULL ," + // 5: cityID
                "\"Enabled\" INTEGER NOT NULL ," + // 6: enabled
                "\"City\" TEXT," + // 7: city
                "\"Domain\" TEXT," + // 8: domain
                "\"CityPinyin\" TEXT," + // 9: cityPinyin
                "\"CityPinyinAbbr\" TEXT);"); // 10: cityPinyinAbbr
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Cities\"";
        db.execSQL(sql);
    }

    /**
     * Copies the entity into a statement in column order. clearBindings runs first because the
     * statement may be reused for several entities. A null field is skipped rather than bound, so
     * without the clear it would keep the previous entity's value instead of becoming NULL. For
     * example, a null pkProvince leaves index 2 unbound and the row stores NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CitiesEntity entity) {
        stmt.clearBindings();
 
        String pkCity = entity.getPkCity();
        if (pkCity != null) {
            stmt.bindString(1, pkCity);
        }
 
        String pkProvince = entity.getPkProvince();
        if (pkProvince != null) {
            stmt.bindString(2, pkProvince);
        }
 
        String pkPriceTypeNew = entity.getPkPriceTypeNew();
        if (pkPriceTypeNew != null) {
            stmt.bindString(3, pkPriceTypeNew);
        }
 
        String pkPriceTypeRent = entity.getPkPriceTypeRent();
        if (pkPriceTypeRent != null) {
            stmt.bindString(4, pkPriceTypeRent);
        }
 
        String pkPriceTypeSecond = entity.getPkPriceTypeSecond();
        if (pkPriceTypeSecond != null) {
            stmt.bindString(5, pkPriceTypeSecond);
        }
        // Primitive ints are always bound. Index 6 is ordinal 5 plus one, since statement indexes
        // start at 1.
        stmt.bindLong(6, entity.getCityID());
        stmt.bindLong(7, entity.getEnabled());
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }
 
        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(9, domain);
        }
 
        String cityPinyin = entity.getCityPinyin();
        if (cityPinyin != null) {
            stmt.bindString(10, cityPinyin);
        }
 
        String cityPinyinAbbr = entity.getCityPinyinAbbr();
        if (cityPinyinAbbr != null) {
            stmt.bindString(11, cityPinyinAbbr);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload but against Android's SQLiteStatement; both
     * overloads must list the same fields at the same indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CitiesEntity entity) {
        stmt.clearBindings();
 
        String pkCity = entity.getPkCity();
        if (pkCity != null) {
            stmt.bindString(1, pkCity);
        }
 
        String pkProvince = entity.getPkProvince();
        if (pkProvince != null) {
            stmt.bindString(2, pkProvince);
        }
 
        String pkPriceTypeNew = entity.getPkPriceTypeNew();
        if (pkPriceTypeNew != null) {
            stmt.bindString(3, pkPriceTypeNew);
        }
 
        String pkPriceTypeRent = entity.getPkPriceTypeRent();
        if (pkPriceTypeRent != null) {
            stmt.bindString(4, pkPriceTypeRent);
        }
 
        String pkPriceTypeSecond = entity.getPkPriceTypeSecond();
        if (pkPriceTypeSecond != null) {
            stmt.bindString(5, pkPriceTypeSecond);
        }
        stmt.bindLong(6, entity.getCityID());
        stmt.bindLong(7, entity.getEnabled());
 
        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(8, city);
        }
 
        String domain = entity.getDomain();
        if (domain != null) {
            stmt.bindString(9, domain);
        }
 
        String cityPinyin = entity.getCityPinyin();
        if (cityPinyin != null) {
            stmt.bindString(10, cityPinyin);
        }
 
        String cityPinyinAbbr = entity.getCityPinyinAbbr();
        if (cityPinyinAbbr != null) {
            stmt.bindString(11, cityPinyinAbbr);
        }
    }

    /**
     * The key is the first column counted from offset, and a NULL there gives a null key.
     */
    @Override
    public String readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CitiesEntity readEntity(Cursor cursor, int offset) {
        // Arguments are read in column order from offset + 0 to offset + 10, and offset lets this
        // entity's columns start later in a wider cursor. Text columns turn NULL into null, while
        // cityID and enabled use getInt directly because their columns are NOT NULL.
        CitiesEntity entity = new CitiesEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkCity
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkProvince
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // pkPriceTypeNew
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkPriceTypeRent
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pkPriceTypeSecond
            cursor.getInt(offset + 5), // cityID
            cursor.getInt(offset + 6), // enabled
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // city
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // domain
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // cityPinyin
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // cityPinyinAbbr
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CitiesEntity entity, int offset) {
        // Refills an existing entity through its setters with the same column-to-field mapping as
        // the constructor form above; the two must change together.
        entity.setPkCity(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkProvince(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPkPriceTypeNew(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPkPriceTypeRent(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPkPriceTypeSecond(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCityID(cursor.getInt(offset + 5));
        entity.setEnabled(cursor.getInt(offset + 6));
        entity.setCity(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDomain(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCityPinyin(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCityPinyinAbbr(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CitiesEntity entity, long rowId) {
        // The key is the text PKCity already set on the entity, so the SQLite rowid returned by
        // the insert is not used.
        return entity.getPkCity();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CitiesEntity entity) {
        // A null entity yields a null key instead of a call on null.
        if(entity != null) {
            return entity.getPkCity();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CitiesEntity entity) {
        // An entity counts as keyed only when pkCity is non-null.
        return entity.getPkCity() != null;
    }

    /**
     * Reports to AbstractDao that entities of this class can be changed in place, which the
     * in-place readEntity overload above supports.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
