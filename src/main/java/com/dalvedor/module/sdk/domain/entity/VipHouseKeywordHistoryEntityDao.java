/*
 * Maps VipHouseKeywordHistoryEntity objects to rows of the VipHouseKeywordHistory table through
 * greenDAO. greenDAO calls createTable and dropTable during schema setup, bindValues when
 * inserting or updating, and readEntity when loading query results. The column order must agree
 * across the Properties ordinals, the CREATE TABLE statement, the bind indexes and the cursor
 * offsets: table column n is Property ordinal n, bind parameter n+1 and cursor column offset+n.
 * The table has no primary key, so the key type is Void and every key method returns null or
 * false. The PKCity UUID goes through one converter field shared by writes and reads.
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

/**
 * DAO for table "VipHouseKeywordHistory".
 */
public class VipHouseKeywordHistoryEntityDao extends AbstractDao<VipHouseKeywordHistoryEntity, Void> {

    /**
     * Table name used by greenDAO and in queries; it must match the quoted name in createTable and
     * dropTable.
     */
    public static final String TABLENAME = "VipHouseKeywordHistory";

    /**
     * Properties of entity VipHouseKeywordHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal and the fourth marks a primary key; it is false
         * for all five properties, which is why the DAO's key type is Void.
         */
        public final static Property PKCity = new Property(0, byte[].class, "PKCity", false, "PKCity");
        public final static Property Keyword = new Property(1, String.class, "Keyword", false, "Keyword");
        public final static Property QueryTime = new Property(2, long.class, "QueryTime", false, "QueryTime");
        public final static Property PKUser = new Property(3, String.class, "PKUser", false, "PKUser");
        public final static Property SearchType = new Property(4, String.class, "SearchType", false, "SearchType");
    }

    /**
     * One converter serves both directions, so a PKCity that bindValues turns into bytes can be
     * turned back into a UUID by readEntity.
     */
    private final UUID2BytesConverter PKCityConverter = new UUID2BytesConverter();

    public VipHouseKeywordHistoryEntityDao(DaoConfig config) {
        super(config);
    }

    public VipHouseKeywordHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing schema does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VipHouseKeywordHistory\" (" + //
                "\"PKCity\" BLOB," + // 0: PKCity
                "\"Keyword\" TEXT," + // 1: Keyword
                "\"QueryTime\" INTEGER NOT NULL ," + // 2: QueryTime
                "\"PKUser\" TEXT," + // 3: PKUser
                "\"SearchType\" TEXT);"); // 4: SearchType
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VipHouseKeywordHistory\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VipHouseKeywordHistoryEntity entity) {
        // Statements are reused across inserts, so old bindings are cleared first. A null field is
        // then simply left unbound, and SQLite stores NULL for it rather than the previous
        // entity's value.
        stmt.clearBindings();

        UUID PKCity = entity.getPKCity();
        if (PKCity != null) {
            stmt.bindBlob(1, PKCityConverter.convertToDatabaseValue(PKCity));
        }

        String Keyword = entity.getKeyword();
        if (Keyword != null) {
            stmt.bindString(2, Keyword);
        }
        // QueryTime is a primitive long in a NOT NULL column, so it is always bound, with no null
        // check.
        stmt.bindLong(3, entity.getQueryTime());

        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(4, PKUser);
        }

        String SearchType = entity.getSearchType();
        if (SearchType != null) {
            stmt.bindString(5, SearchType);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VipHouseKeywordHistoryEntity entity) {
        // Same binding as the DatabaseStatement overload, but for the platform SQLiteStatement;
        // when a column is added or moved, both overloads must change together.
        stmt.clearBindings();

        UUID PKCity = entity.getPKCity();
        if (PKCity != null) {
            stmt.bindBlob(1, PKCityConverter.convertToDatabaseValue(PKCity));
        }

        String Keyword = entity.getKeyword();
        if (Keyword != null) {
            stmt.bindString(2, Keyword);
        }
        stmt.bindLong(3, entity.getQueryTime());

        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(4, PKUser);
        }

        String SearchType = entity.getSearchType();
        if (SearchType != null) {
            stmt.bindString(5, SearchType);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read.
        return null;
    }
    
    @Override    
    public VipHouseKeywordHistoryEntity readEntity(Cursor cursor, int offset) {
        // Columns are read relative to offset, so the entity can be taken from a cursor where its
        // columns do not start at 0; with offset 3, Keyword comes from column 4 and SearchType
        // from column 7. Each nullable column is checked with isNull first, while QueryTime is
        // read directly because the schema forbids NULL there.
        VipHouseKeywordHistoryEntity entity = new VipHouseKeywordHistoryEntity( //
            cursor.isNull(offset + 0) ? null : PKCityConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // PKCity
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Keyword
            cursor.getLong(offset + 2), // QueryTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PKUser
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // SearchType
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, VipHouseKeywordHistoryEntity entity, int offset) {
        // Refills an existing entity in place, using the same offsets and null checks as the
        // constructor path.
        entity.setPKCity(cursor.isNull(offset + 0) ? null : PKCityConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQueryTime(cursor.getLong(offset + 2));
        entity.setPKUser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSearchType(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    /**
     * The SQLite row id from the insert is discarded because the entity has no property to hold
     * it.
     */
    @Override
    protected final Void updateKeyAfterInsert(VipHouseKeywordHistoryEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(VipHouseKeywordHistoryEntity entity) {
        return null;
    }

    /**
     * Returning false tells greenDAO that no entity of this type carries a key.
     */
    @Override
    public boolean hasKey(VipHouseKeywordHistoryEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
