/*
 * Persists UserCityCodeEntity objects in the UserCityCode SQLite table through greenDAO, with the
 * pkUser string as primary key. Column positions match in createTable, the Properties ordinals,
 * both bindValues overloads and both readEntity methods, in the order PKUser, Cellphone, CityCode,
 * LoginType, LastSyncTime. AbstractDao binds an entity's fields into statements when writing and
 * rebuilds or refills entities from cursor rows when reading. Because the key is an application
 * string, it never comes from SQLite's row id.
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
 * EntityDao, 用于表示用户所在的城市
 */
public class UserCityCodeEntityDao extends AbstractDao<UserCityCodeEntity, String> {

    /**
     * Must match the quoted table name that createTable and dropTable spell out literally.
     */
    public static final String TABLENAME = "UserCityCode";

    /** Properties of entity UserCityCodeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /** PkUser */
        public final static Property PkUser = new Property(0, String.class, "pkUser", true, "PKUser");
        /** Cellphone */
        public final static Property Cellphone = new Property(1, String.class, "cellphone", false, "Cellphone");
        /** CityCode */
        public final static Property CityCode = new Property(2, String.class, "cityCode", false, "CityCode");
        /** LoginType */
        public final static Property LoginType = new Property(3, int.class, "loginType", false, "LoginType");
        /** LastSyncTime*/
        public final static Property LastSyncTime = new Property(4, long.class, "lastSyncTime", false, "LastSyncTime");
    }


    public UserCityCodeEntityDao(DaoConfig config) {
        super(config);
    }

    public UserCityCodeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder sb = new StringBuilder();
        // The two primitive fields, LoginType and LastSyncTime, get NOT NULL columns. The three
        // strings stay nullable, except PKUser as the primary key.
        sb.append("CREATE TABLE ")
            .append(ifNotExists ? "IF NOT EXISTS " : "")
            .append("\"UserCityCode\" (")
            .append("\"PKUser\" TEXT PRIMARY KEY NOT NULL ,") // 0
            .append("\"Cellphone\" TEXT,") // 1
            .append("\"CityCode\" TEXT,") // 2
            .append("\"LoginType\" INTEGER NOT NULL ,") // 3
            .append("\"LastSyncTime\" INTEGER NOT NULL );"); // 4
        db.execSQL(sb.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserCityCode\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserCityCodeEntity entity) {
        // Clears earlier values so that a skipped null string is written as NULL rather than the
        // last entity's value.
        stmt.clearBindings();

        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            // Bind positions are ordinals plus one: pkUser is ordinal 0 and parameter 1. A null
            // pkUser leaves it NULL, which the NOT NULL key column refuses.
            stmt.bindString(1, pkUser);
        }

        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(2, cellphone);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(3, cityCode);
        }

        // Primitives are bound unconditionally: loginType (ordinal 3) goes to parameter 4 widened
        // to long, and lastSyncTime (ordinal 4) goes to parameter 5.
        stmt.bindLong(4, entity.getLoginType());
        stmt.bindLong(5, entity.getLastSyncTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserCityCodeEntity entity) {
        stmt.clearBindings();

        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(1, pkUser);
        }

        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(2, cellphone);
        }

        String cityCode = entity.getCityCode();
        if (cityCode != null) {
            stmt.bindString(3, cityCode);
        }

        stmt.bindLong(4, entity.getLoginType());
        stmt.bindLong(5, entity.getLastSyncTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset lets the row start at any cursor column: with offset 2, pkUser is read at column
        // 2 and lastSyncTime at column 6.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public UserCityCodeEntity readEntity(Cursor cursor, int offset) {
        // Only the string columns are null-checked. loginType and lastSyncTime use getInt and
        // getLong directly, since their columns are NOT NULL.
        UserCityCodeEntity entity = new UserCityCodeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkUser
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // cellphone
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // cityCode
            cursor.getInt(offset + 3), // loginType
            cursor.getLong(offset + 4) // lastSyncTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, UserCityCodeEntity entity, int offset) {
        entity.setPkUser(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCellphone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCityCode(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLoginType(cursor.getInt(offset + 3));
        entity.setLastSyncTime(cursor.getLong(offset + 4));
    }

    @Override
    protected final String updateKeyAfterInsert(UserCityCodeEntity entity, long rowId) {
        // Returns the entity's own pkUser and ignores rowId, because the table is keyed by that
        // string.
        return entity.getPkUser();
    }

    @Override
    public String getKey(UserCityCodeEntity entity) {
        if(entity != null) {
            return entity.getPkUser();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserCityCodeEntity entity) {
        // Dereferences entity without a null check, so a null argument throws
        // NullPointerException, whereas getKey returns null.
        return entity.getPkUser() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
