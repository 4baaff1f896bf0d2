/*
 * Maps ObjectImagesEntity objects to rows of the ObjectImages SQLite table through greenDAO's
 * AbstractDao, using one column order in Properties, createTable, both bindValues overloads and
 * both readEntity overloads. The two UUID fields are stored as BLOBs through one
 * UUID2BytesConverter each, and the four string fields as TEXT; all six columns accept NULL. The
 * key type is Void, so no row key is read, assigned after insert or reported for an entity.
 */
package com.dalvedor.soft.android.DataModel.Entity;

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
 * DAO for table "ObjectImages".
*/
public class ObjectImagesEntityDao extends AbstractDao<ObjectImagesEntity, Void> {

    /**
     * Must match the quoted table name written into the SQL of createTable and dropTable.
     */
    public static final String TABLENAME = "ObjectImages";

    /**
     * Properties of entity ObjectImagesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 5 are column positions: property n is read from cursor column offset + n
         * and bound at statement index n + 1. Both UUID columns are declared with their stored
         * byte[] type, and none of the six properties is a primary key.
         */
        public final static Property PKObjectImage = new Property(0, byte[].class, "PKObjectImage", false, "PKObjectImage");
        public final static Property PKObject = new Property(1, byte[].class, "PKObject", false, "PKObject");
        public final static Property TableName = new Property(2, String.class, "TableName", false, "TableName");
        public final static Property CreateTime = new Property(3, String.class, "CreateTime", false, "CreateTime");
        public final static Property Path = new Property(4, String.class, "Path", false, "Path");
        public final static Property Type = new Property(5, String.class, "Type", false, "Type");
    }

    /**
     * One converter per UUID column, turning a UUID into bytes for bindBlob and bytes from getBlob
     * back into a UUID.
     */
    private final UUID2BytesConverter PKObjectImageConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKObjectConverter = new UUID2BytesConverter();

    public ObjectImagesEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ObjectImagesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the IF NOT EXISTS clause makes SQLite skip creation when the table
        // already exists instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // No column has NOT NULL or PRIMARY KEY, so every field may be stored as NULL and a row
        // has only SQLite's implicit rowid.
        db.execSQL("CREATE TABLE " + constraint + "\"ObjectImages\" (" + //
                "\"PKObjectImage\" BLOB," + // 0: PKObjectImage
                "\"PKObject\" BLOB," + // 1: PKObject
                "\"TableName\" TEXT," + // 2: TableName
                "\"CreateTime\" TEXT," + // 3: CreateTime
                "\"Path\" TEXT," + // 4: Path
                "\"Type\" TEXT);"); // 5: Type
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, execSQL raises an SQL error when the table is missing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ObjectImages\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ObjectImagesEntity entity) {
        // Clearing the statement's bindings first means each null field skipped below binds as SQL
        // NULL rather than the value left from the previous entity.
        stmt.clearBindings();
 
        // Bind index is ordinal plus one: PKObjectImage, ordinal 0, binds at 1 and Type, ordinal
        // 5, binds at 6.
        UUID PKObjectImage = entity.getPKObjectImage();
        if (PKObjectImage != null) {
            stmt.bindBlob(1, PKObjectImageConverter.convertToDatabaseValue(PKObjectImage));
        }
 
        UUID PKObject = entity.getPKObject();
        if (PKObject != null) {
            stmt.bindBlob(2, PKObjectConverter.convertToDatabaseValue(PKObject));
        }
 
        String TableName = entity.getTableName();
        if (TableName != null) {
            stmt.bindString(3, TableName);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(4, CreateTime);
        }
 
        String Path = entity.getPath();
        if (Path != null) {
            stmt.bindString(5, Path);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(6, Type);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ObjectImagesEntity entity) {
        // Mirrors the DatabaseStatement overload for a raw Android SQLiteStatement; both must keep
        // the same indices and null checks.
        stmt.clearBindings();
 
        UUID PKObjectImage = entity.getPKObjectImage();
        if (PKObjectImage != null) {
            stmt.bindBlob(1, PKObjectImageConverter.convertToDatabaseValue(PKObjectImage));
        }
 
        UUID PKObject = entity.getPKObject();
        if (PKObject != null) {
            stmt.bindBlob(2, PKObjectConverter.convertToDatabaseValue(PKObject));
        }
 
        String TableName = entity.getTableName();
        if (TableName != null) {
            stmt.bindString(3, TableName);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(4, CreateTime);
        }
 
        String Path = entity.getPath();
        if (Path != null) {
            stmt.bindString(5, Path);
        }
 
        String Type = entity.getType();
        if (Type != null) {
            stmt.bindString(6, Type);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // The key type is Void, so there is no key column to read.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public ObjectImagesEntity readEntity(Cursor cursor, int offset) {
        // offset is the cursor index of the first ObjectImages column; with offset 2, Path
        // (ordinal 4) is read from column 6. Each column is tested with isNull first, so SQL NULL
        // becomes Java null without passing through the converter or getString.
        ObjectImagesEntity entity = new ObjectImagesEntity( //
            cursor.isNull(offset + 0) ? null : PKObjectImageConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // PKObjectImage
            cursor.isNull(offset + 1) ? null : PKObjectConverter.convertToEntityProperty(cursor.getBlob(offset + 1)), // PKObject
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // TableName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // CreateTime
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Path
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5) // Type
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, ObjectImagesEntity entity, int offset) {
        // Fills an existing instance through its setters, with the same offsets and null checks as
        // the constructor-based readEntity; mapping changes must go into both.
        entity.setPKObjectImage(cursor.isNull(offset + 0) ? null : PKObjectImageConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setPKObject(cursor.isNull(offset + 1) ? null : PKObjectConverter.convertToEntityProperty(cursor.getBlob(offset + 1)));
        entity.setTableName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(ObjectImagesEntity entity, long rowId) {
        // With no key to set, the new rowId is discarded and null is returned.
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(ObjectImagesEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(ObjectImagesEntity entity) {
        // Matches getKey returning null: no ObjectImagesEntity is reported as carrying a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
