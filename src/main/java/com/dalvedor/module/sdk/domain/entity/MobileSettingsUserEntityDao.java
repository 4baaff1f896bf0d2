/*
 * Maps MobileSettingsUserEntity objects to the MobileSettingsUser table through greenDAO's
 * AbstractDao with no primary key, which is why the key type is Void. createTable builds the table
 * plus a unique index on pkUser and ModuleName. bindValues writes the five fields into statement
 * slots 1 to 5, and readEntity rebuilds entities from cursor columns offset+0 to offset+4. getKey,
 * hasKey and readKey yield no key, so rows are told apart only by the unique pkUser and ModuleName
 * pair, never by a key the DAO can look up.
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
 * DAO for table "MobileSettingsUser".
*/
public class MobileSettingsUserEntityDao extends AbstractDao<MobileSettingsUserEntity, Void> {

    public static final String TABLENAME = "MobileSettingsUser";

    /**
     * Properties of entity MobileSettingsUserEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property PkUser = new Property(0, String.class, "pkUser", false, "pkUser");
        public final static Property ModuleName = new Property(1, String.class, "ModuleName", false, "ModuleName");
        public final static Property DisplayStatus = new Property(2, int.class, "DisplayStatus", false, "DisplayStatus");
        public final static Property SortValue = new Property(3, int.class, "SortValue", false, "SortValue");
        /**
         * The field is Type but the column is TYPE, so raw SQL must use this Property's column
         * name rather than the field name.
         */
        public final static Property Type = new Property(4, int.class, "Type", false, "TYPE");
    }


    public MobileSettingsUserEntityDao(DaoConfig config) {
        super(config);
    }
    
    public MobileSettingsUserEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The three int columns are NOT NULL and always bound through bindLong, so an entity never
        // writes NULL to them. The two TEXT columns accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"MobileSettingsUser\" (" + //
                "\"pkUser\" TEXT," + // 0: pkUser
                "\"ModuleName\" TEXT," + // 1: ModuleName
                "\"DisplayStatus\" INTEGER NOT NULL ," + // 2: DisplayStatus
                "\"SortValue\" INTEGER NOT NULL ," + // 3: SortValue
                "\"TYPE\" INTEGER NOT NULL );"); // 4: Type
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_MobileSettingsUser_pkUser_ModuleName" +
                " ON \"MobileSettingsUser\"" +
                " (\"pkUser\" ASC," +
                "\"ModuleName\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"MobileSettingsUser\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, MobileSettingsUserEntity entity) {
        // Clearing first stops a reused statement from carrying an earlier entity's string into a
        // slot that is skipped because the current value is null.
        stmt.clearBindings();
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(1, pkUser);
        }
 
        String ModuleName = entity.getModuleName();
        if (ModuleName != null) {
            stmt.bindString(2, ModuleName);
        }
        // Primitive ints cannot be null, so these slots are bound unconditionally. For example,
        // SortValue 7 binds 7L at slot 4.
        stmt.bindLong(3, entity.getDisplayStatus());
        stmt.bindLong(4, entity.getSortValue());
        stmt.bindLong(5, entity.getType());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, MobileSettingsUserEntity entity) {
        stmt.clearBindings();
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(1, pkUser);
        }
 
        String ModuleName = entity.getModuleName();
        if (ModuleName != null) {
            stmt.bindString(2, ModuleName);
        }
        stmt.bindLong(3, entity.getDisplayStatus());
        stmt.bindLong(4, entity.getSortValue());
        stmt.bindLong(5, entity.getType());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public MobileSettingsUserEntity readEntity(Cursor cursor, int offset) {
        MobileSettingsUserEntity entity = new MobileSettingsUserEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkUser
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // ModuleName
            cursor.getInt(offset + 2), // DisplayStatus
            cursor.getInt(offset + 3), // SortValue
            cursor.getInt(offset + 4) // Type
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, MobileSettingsUserEntity entity, int offset) {
        entity.setPkUser(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setModuleName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        // getInt needs no null check because createTable declares these columns NOT NULL.
        entity.setDisplayStatus(cursor.getInt(offset + 2));
        entity.setSortValue(cursor.getInt(offset + 3));
        entity.setType(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(MobileSettingsUserEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(MobileSettingsUserEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(MobileSettingsUserEntity entity) {
        // Always false, because the entity has no key field.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
