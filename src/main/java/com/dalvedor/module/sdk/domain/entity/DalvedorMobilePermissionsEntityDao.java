/*
 * Maps DalvedorMobilePermissionsEntity objects to rows of the DalvedorMobilePermissions SQLite
 * table through greenDAO's AbstractDao. Four places must agree on column position: Properties,
 * createTable, the two bindValues overloads and the two readEntity overloads. Property ordinal n
 * is bind index n+1 and cursor column offset+n. The two UUID fields are stored as BLOB through
 * UUID2BytesConverter, and the PermissionType and PermissionScope fields are stored as INTEGER
 * through their converters. A null object field is left unbound and so is written as NULL.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvedor.module.sdk.db.Int2PermissionScopeConverter;
import com.dalvedor.module.sdk.db.Int2PermissionTypeConverter;
import com.dalvedor.module.sdk.db.UUID2BytesConverter;
import com.dalvedor.module.sdk.setting.PermissionScope;
import com.dalvedor.module.sdk.setting.PermissionType;

import java.util.UUID;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * Persists DalvedorMobilePermissionsEntity rows. The key type is Void because the table has no
 * primary key: getKey always returns null and hasKey always false, so no entity is ever treated as
 * having a key.
 */
public class DalvedorMobilePermissionsEntityDao extends AbstractDao<DalvedorMobilePermissionsEntity, Void> {

    /**
     * The createTable and dropTable SQL repeat this name as a literal, so renaming the table means
     * changing all three places.
     */
    public static final String TABLENAME = "DalvedorMobilePermissions";

    /**
     * Properties of entity DalvedorMobilePermissionsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Every property here has its primary-key flag set to false, which matches the Void key
         * type, even though the first column's name suggests a key.
         */
        public final static Property PkDalvedorMobilePermission = new Property(0, byte[].class, "pkDalvedorMobilePermission", false, "PKDalvedorMobilePermission");
        public final static Property PkUser = new Property(1, byte[].class, "pkUser", false, "PKUser");
        public final static Property PermissionID = new Property(2, Integer.class, "permissionID", false, "PermissionID");
        public final static Property PermissionScope = new Property(3, Integer.class, "permissionScope", false, "PermissionScope");
        /**
         * HouseTypes and Argument are primitive int, so they map to NOT NULL columns and are bound
         * on every write.
         */
        public final static Property HouseTypes = new Property(4, int.class, "houseTypes", false, "HouseTypes");
        public final static Property Argument = new Property(5, int.class, "argument", false, "Argument");
        public final static Property JsonArgument = new Property(6, String.class, "jsonArgument", false, "JsonArgument");
    }

    /**
     * Each converted column gets its own converter instance, so the two UUID columns use two
     * separate UUID2BytesConverter objects.
     */
    private final UUID2BytesConverter pkDalvedorMobilePermissionConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter pkUserConverter = new UUID2BytesConverter();
    private final Int2PermissionTypeConverter permissionIDConverter = new Int2PermissionTypeConverter();
    private final Int2PermissionScopeConverter permissionScopeConverter = new Int2PermissionScopeConverter();


    public DalvedorMobilePermissionsEntityDao(DaoConfig config) {
        super(config);
    }

    public DalvedorMobilePermissionsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // For example, ifNotExists=true produces CREATE TABLE IF NOT EXISTS
        // "DalvedorMobilePermissions" (...), which does nothing when the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // There is no PRIMARY KEY or UNIQUE constraint, so the table accepts several rows with the
        // same PKDalvedorMobilePermission.
        db.execSQL("CREATE TABLE " + constraint + "\"DalvedorMobilePermissions\" (" +
                "\"PKDalvedorMobilePermission\" BLOB," + // 0: pkDalvedorMobilePermission
                "\"PKUser\" BLOB," + // 1: pkUser
                "\"PermissionID\" INTEGER," + // 2: permissionID
                "\"PermissionScope\" INTEGER," + // 3: permissionScope
                "\"HouseTypes\" INTEGER NOT NULL ," + // 4: houseTypes
                "\"Argument\" INTEGER NOT NULL ," + // 5: argument
                "\"JsonArgument\" TEXT);"); // 6: jsonArgument
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists=false, SQLite raises an error when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DalvedorMobilePermissions\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DalvedorMobilePermissionsEntity entity) {
        // A compiled statement can serve several entities, so clearing first resets every
        // parameter to NULL. Without this, a null field would silently keep the previous entity's
        // value.
        stmt.clearBindings();
 
        UUID pkDalvedorMobilePermission = entity.getPkDalvedorMobilePermission();
        if (pkDalvedorMobilePermission != null) {
            // Bind indexes are 1-based. pkDalvedorMobilePermission has ordinal 0 and goes to index
            // 1.
            stmt.bindBlob(1, pkDalvedorMobilePermissionConverter.convertToDatabaseValue(pkDalvedorMobilePermission));
        }
 
        UUID pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindBlob(2, pkUserConverter.convertToDatabaseValue(pkUser));
        }
 
        PermissionType permissionID = entity.getPermissionID();
        if (permissionID != null) {
            // The converter's integer result goes to bindLong, which matches the INTEGER column
            // type declared in createTable.
            stmt.bindLong(3, permissionIDConverter.convertToDatabaseValue(permissionID));
        }
 
        PermissionScope permissionScope = entity.getPermissionScope();
        if (permissionScope != null) {
            stmt.bindLong(4, permissionScopeConverter.convertToDatabaseValue(permissionScope));
        }
        // These primitives are bound even when they are 0, so 0 is stored as 0 and never as NULL.
        stmt.bindLong(5, entity.getHouseTypes());
        stmt.bindLong(6, entity.getArgument());
 
        String jsonArgument = entity.getJsonArgument();
        if (jsonArgument != null) {
            stmt.bindString(7, jsonArgument);
        }
    }

    /**
     * This overload mirrors the DatabaseStatement one for a raw android SQLiteStatement, and any
     * column change must be made in both.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DalvedorMobilePermissionsEntity entity) {
        stmt.clearBindings();
 
        UUID pkDalvedorMobilePermission = entity.getPkDalvedorMobilePermission();
        if (pkDalvedorMobilePermission != null) {
            stmt.bindBlob(1, pkDalvedorMobilePermissionConverter.convertToDatabaseValue(pkDalvedorMobilePermission));
        }
 
        UUID pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindBlob(2, pkUserConverter.convertToDatabaseValue(pkUser));
        }
 
        PermissionType permissionID = entity.getPermissionID();
        if (permissionID != null) {
            stmt.bindLong(3, permissionIDConverter.convertToDatabaseValue(permissionID));
        }
 
        PermissionScope permissionScope = entity.getPermissionScope();
        if (permissionScope != null) {
            stmt.bindLong(4, permissionScopeConverter.convertToDatabaseValue(permissionScope));
        }
        stmt.bindLong(5, entity.getHouseTypes());
        stmt.bindLong(6, entity.getArgument());
 
        String jsonArgument = entity.getJsonArgument();
        if (jsonArgument != null) {
            stmt.bindString(7, jsonArgument);
        }
    }

    /**
     * The row has no key column, so nothing is read from the cursor.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DalvedorMobilePermissionsEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order. offset lets the entity's
        // columns start partway through a wider cursor row, for example in a joined query.
        DalvedorMobilePermissionsEntity entity = new DalvedorMobilePermissionsEntity( //
            cursor.isNull(offset + 0) ? null : pkDalvedorMobilePermissionConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // pkDalvedorMobilePermission
            cursor.isNull(offset + 1) ? null : pkUserConverter.convertToEntityProperty(cursor.getBlob(offset + 1)), // pkUser
            cursor.isNull(offset + 2) ? null : permissionIDConverter.convertToEntityProperty(cursor.getInt(offset + 2)), // permissionID
            cursor.isNull(offset + 3) ? null : permissionScopeConverter.convertToEntityProperty(cursor.getInt(offset + 3)), // permissionScope
            cursor.getInt(offset + 4), // houseTypes
            cursor.getInt(offset + 5), // argument
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // jsonArgument
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DalvedorMobilePermissionsEntity entity, int offset) {
        // Fills an existing entity in place with the same column mapping as the constructor-based
        // readEntity. Keep the two in sync.
        entity.setPkDalvedorMobilePermission(cursor.isNull(offset + 0) ? null : pkDalvedorMobilePermissionConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setPkUser(cursor.isNull(offset + 1) ? null : pkUserConverter.convertToEntityProperty(cursor.getBlob(offset + 1)));
        entity.setPermissionID(cursor.isNull(offset + 2) ? null : permissionIDConverter.convertToEntityProperty(cursor.getInt(offset + 2)));
        entity.setPermissionScope(cursor.isNull(offset + 3) ? null : permissionScopeConverter.convertToEntityProperty(cursor.getInt(offset + 3)));
        entity.setHouseTypes(cursor.getInt(offset + 4));
        entity.setArgument(cursor.getInt(offset + 5));
        entity.setJsonArgument(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DalvedorMobilePermissionsEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DalvedorMobilePermissionsEntity entity) {
        return null;
    }
    
    @Override
    public boolean hasKey(DalvedorMobilePermissionsEntity entity) {
        return false;
    }
    
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
