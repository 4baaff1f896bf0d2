/*
 * Maps HousePosterSettingUserEntity objects to the housePosterSettingUser table through greenDAO,
 * keyed by the PKUser text column. The columns keep one order everywhere: the Properties ordinals,
 * the CREATE TABLE list, the bind indices (ordinal plus one) and the cursor indices (offset plus
 * ordinal). All three columns are text and only the key is NOT NULL, so either sort value may be
 * stored and read back as NULL.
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
 * DAO for table "housePosterSettingUser".
*/
public class HousePosterSettingUserEntityDao extends AbstractDao<HousePosterSettingUserEntity, String> {

    public static final String TABLENAME = "housePosterSettingUser";

    /**
     * Properties of entity HousePosterSettingUserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Marked as the primary key, and its column name PKUSER is what queries built from this
         * property refer to.
         */
        public final static Property PKUser = new Property(0, String.class, "PKUser", true, "PKUSER");
        public final static Property SortValueForDefault = new Property(1, String.class, "SortValueForDefault", false, "SORT_VALUE_FOR_DEFAULT");
        public final static Property SortValueForRent = new Property(2, String.class, "SortValueForRent", false, "SORT_VALUE_FOR_RENT");
    }

    public HousePosterSettingUserEntityDao(DaoConfig config) {
        super(config);
    }
    
    public HousePosterSettingUserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true adds IF NOT EXISTS, so creating over an existing table is a no-op.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"housePosterSettingUser\" (" +
                "\"PKUSER\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKUser
                "\"SORT_VALUE_FOR_DEFAULT\" TEXT," + // 1: SortValueForDefault
                "\"SORT_VALUE_FOR_RENT\" TEXT);"); // 2: SortValueForRent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"housePosterSettingUser\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HousePosterSettingUserEntity entity) {
        // The statement may be reused, so clearing stops a null sort value from inheriting the
        // previous entity's binding. After the reset, an unbound parameter is written as NULL.
        stmt.clearBindings();
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            // A null PKUser leaves parameter 1 unbound, and the row then breaks the NOT NULL key
            // constraint.
            stmt.bindString(1, PKUser);
        }
 
        String SortValueForDefault = entity.getSortValueForDefault();
        if (SortValueForDefault != null) {
            stmt.bindString(2, SortValueForDefault);
        }
 
        String SortValueForRent = entity.getSortValueForRent();
        if (SortValueForRent != null) {
            stmt.bindString(3, SortValueForRent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HousePosterSettingUserEntity entity) {
        stmt.clearBindings();
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(1, PKUser);
        }
 
        String SortValueForDefault = entity.getSortValueForDefault();
        if (SortValueForDefault != null) {
            stmt.bindString(2, SortValueForDefault);
        }
 
        String SortValueForRent = entity.getSortValueForRent();
        if (SortValueForRent != null) {
            stmt.bindString(3, SortValueForRent);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads just the key at offset, so at offset 0 it reads column 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HousePosterSettingUserEntity readEntity(Cursor cursor, int offset) {
        // Builds a fresh entity from three consecutive columns starting at offset, and NULL cells
        // become null fields.
        HousePosterSettingUserEntity entity = new HousePosterSettingUserEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKUser
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // SortValueForDefault
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // SortValueForRent
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HousePosterSettingUserEntity entity, int offset) {
        // Overwrites every field of the given entity, so a NULL column clears a field that was set
        // before.
        entity.setPKUser(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setSortValueForDefault(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setSortValueForRent(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(HousePosterSettingUserEntity entity, long rowId) {
        // The key is the entity's own text value, so the SQLite rowId plays no part and the
        // existing PKUser is returned.
        return entity.getPKUser();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(HousePosterSettingUserEntity entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getPKUser();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(HousePosterSettingUserEntity entity) {
        // Needs a non-null entity, and reports whether PKUser has been assigned.
        return entity.getPKUser() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true allows greenDAO to update and refresh these entities.
        return true;
    }

}
