/*
 * Maps DistrictsEntity to the SQLite table Districts through greenDAO's AbstractDao, which calls
 * the overrides here: bindValues fills an insert or update statement from an entity, and
 * readEntity builds or refills an entity from a cursor row. The three UUID fields pass through
 * UUID2BytesConverter instances and are stored as BLOBs, while strings and ints go in directly.
 * The table has no primary key, so the key type is Void and every key hook returns null or false.
 * Properties, createTable, both bindValues and both readEntity share one column order and must be
 * kept in step.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvedor.module.sdk.db.UUID2BytesConverter;

import java.util.UUID;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class DistrictsEntityDao extends AbstractDao<DistrictsEntity, Void> {

    public static final String TABLENAME = "Districts";

    /**
     * Properties of entity DistrictsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal is the cursor column after offset and one less than the bind index, so Border
         * (6) is bound at 7 and read at offset + 6. UUID properties are typed byte[] because the
         * column holds the converted bytes.
         */
        public final static Property PKDistrict = new Property(0, byte[].class, "PKDistrict", false, "PKDistrict");
        public final static Property PKCity = new Property(1, byte[].class, "PKCity", false, "PKCity");
        public final static Property PKUser = new Property(2, byte[].class, "PKUser", false, "PKUser");
        public final static Property District = new Property(3, String.class, "District", false, "District");
        public final static Property DistrictID = new Property(4, int.class, "DistrictID", false, "DistrictID");
        public final static Property IsChecked = new Property(5, int.class, "IsChecked", false, "IsChecked");
        public final static Property Border = new Property(6, String.class, "Border", false, "Border");
        public final static Property Latitude = new Property(7, String.class, "Latitude", false, "Latitude");
        public final static Property Longitude = new Property(8, String.class, "Longitude", false, "Longitude");
    }

    /**
     * One converter per UUID column; each is used by both bindValues overloads and both readEntity
     * overloads.
     */
    private final UUID2BytesConverter PKDistrictConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKCityConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKUserConverter = new UUID2BytesConverter();

    public DistrictsEntityDao(DaoConfig config) {
        super(config);
    }

    public DistrictsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space in "IF NOT EXISTS " keeps it apart from the table name; with true the
        // statement reads CREATE TABLE IF NOT EXISTS "Districts" and is a no-op on an existing
        // table, with false it fails there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PKDistrict is UNIQUE, so inserting a second row with the same district bytes fails,
        // though SQLite lets several rows leave it NULL; DistrictID and IsChecked are NOT NULL to
        // match the primitive ints that bindValues always binds.
        db.execSQL("CREATE TABLE " + constraint + "\"Districts\" (" + //
                "\"PKDistrict\" BLOB UNIQUE ," + // 0: PKDistrict
                "\"PKCity\" BLOB," + // 1: PKCity
                "\"PKUser\" BLOB," + // 2: PKUser
                "\"District\" TEXT," + // 3: District
                "\"DistrictID\" INTEGER NOT NULL ," + // 4: DistrictID
                "\"IsChecked\" INTEGER NOT NULL ," + // 5: IsChecked
                "\"Border\" TEXT," + // 6: Border
                "\"Latitude\" TEXT," + // 7: Latitude
                "\"Longitude\" TEXT);"); // 8: Longitude
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Districts\"";
        db.execSQL(sql);
    }

    @Override
    public Void getKey(DistrictsEntity entity) {
        // No key column exists, so AbstractDao has no key for key-based load, update or delete;
        // rows can only be selected by queries on Properties.
        return null;
    }

    @Override
    public boolean hasKey(DistrictsEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets AbstractDao overwrite an existing instance field by field, which the three-argument
        // readEntity does through the setters.
        return true;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DistrictsEntity entity) {
        // greenDAO reuses prepared statements, so old values are cleared first; a null field below
        // is then skipped and its parameter stays NULL instead of keeping the previous entity's
        // value.
        stmt.clearBindings();

        // Bind indexes are 1-based, one above each Property ordinal: PKDistrict is ordinal 0 and
        // parameter 1.
        UUID PKDistrict = entity.getPKDistrict();
        if (PKDistrict != null) {
            stmt.bindBlob(1, PKDistrictConverter.convertToDatabaseValue(PKDistrict));
        }

        UUID PKCity = entity.getPKCity();
        if (PKCity != null) {
            stmt.bindBlob(2, PKCityConverter.convertToDatabaseValue(PKCity));
        }

        UUID PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindBlob(3, PKUserConverter.convertToDatabaseValue(PKUser));
        }

        String District = entity.getDistrict();
        if (District != null) {
            stmt.bindString(4, District);
        }
        // The int fields need no null check because primitives always hold a value; bindLong
        // widens them to long.
        stmt.bindLong(5, entity.getDistrictID());
        stmt.bindLong(6, entity.getIsChecked());

        String Border = entity.getBorder();
        if (Border != null) {
            stmt.bindString(7, Border);
        }

        String Latitude = entity.getLatitude();
        if (Latitude != null) {
            stmt.bindString(8, Latitude);
        }

        String Longitude = entity.getLongitude();
        if (Longitude != null) {
            stmt.bindString(9, Longitude);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DistrictsEntity entity) {
        // Same bindings as the DatabaseStatement overload, used when greenDAO holds a raw Android
        // SQLiteStatement; any column change must be made in both.
        stmt.clearBindings();

        UUID PKDistrict = entity.getPKDistrict();
        if (PKDistrict != null) {
            stmt.bindBlob(1, PKDistrictConverter.convertToDatabaseValue(PKDistrict));
        }

        UUID PKCity = entity.getPKCity();
        if (PKCity != null) {
            stmt.bindBlob(2, PKCityConverter.convertToDatabaseValue(PKCity));
        }

        UUID PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindBlob(3, PKUserConverter.convertToDatabaseValue(PKUser));
        }

        String District = entity.getDistrict();
        if (District != null) {
            stmt.bindString(4, District);
        }
        stmt.bindLong(5, entity.getDistrictID());
        stmt.bindLong(6, entity.getIsChecked());

        String Border = entity.getBorder();
        if (Border != null) {
            stmt.bindString(7, Border);
        }

        String Latitude = entity.getLatitude();
        if (Latitude != null) {
            stmt.bindString(8, Latitude);
        }

        String Longitude = entity.getLongitude();
        if (Longitude != null) {
            stmt.bindString(9, Longitude);
        }
    }

    @Override
    public DistrictsEntity readEntity(Cursor cursor, int offset) {
        // Columns are read at offset plus ordinal so the entity's columns can start past column 0
        // of the row; each nullable column is tested with isNull first so SQL NULL becomes a Java
        // null and never reaches the converter.
        DistrictsEntity entity = new DistrictsEntity( //
                cursor.isNull(offset + 0) ? null : PKDistrictConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // PKDistrict
                cursor.isNull(offset + 1) ? null : PKCityConverter.convertToEntityProperty(cursor.getBlob(offset + 1)), // PKCity
                cursor.isNull(offset + 2) ? null : PKUserConverter.convertToEntityProperty(cursor.getBlob(offset + 2)), // PKUser
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // District
                cursor.getInt(offset + 4), // DistrictID
                cursor.getInt(offset + 5), // IsChecked
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // Border
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Latitude
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // Longitude
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, DistrictsEntity entity, int offset) {
        // Refills an instance already held, with the same column mapping as the constructor call
        // above.
        entity.setPKDistrict(cursor.isNull(offset + 0) ? null : PKDistrictConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setPKCity(cursor.isNull(offset + 1) ? null : PKCityConverter.convertToEntityProperty(cursor.getBlob(offset + 1)));
        entity.setPKUser(cursor.isNull(offset + 2) ? null : PKUserConverter.convertToEntityProperty(cursor.getBlob(offset + 2)));
        entity.setDistrict(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDistrictID(cursor.getInt(offset + 4));
        entity.setIsChecked(cursor.getInt(offset + 5));
        entity.setBorder(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLatitude(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLongitude(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
    }

    @Override
    protected final Void updateKeyAfterInsert(DistrictsEntity entity, long rowId) {
        // The SQLite rowId is ignored because no key property exists to receive it.
        return null;
    }
}
