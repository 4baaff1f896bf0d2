/*
 * Maps BusinessTrackingFilesEntity to the SQLite table BusinessTrackingFiles through greenDAO's
 * AbstractDao, with a Long key. The layout follows one ordering: property ordinal n is column n in
 * CREATE TABLE, bind parameter n + 1 and cursor column offset + n. The key is an INTEGER PRIMARY
 * KEY, which SQLite treats as the row id. updateKeyAfterInsert copies the row id back into the
 * entity after each insert.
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
 * The Long key type boxes the entity's primitive long id.
 */
public class BusinessTrackingFilesEntityDao extends AbstractDao<BusinessTrackingFilesEntity, Long> {

    public static final String TABLENAME = "BusinessTrackingFiles";

    /**
     * Properties of entity BusinessTrackingFilesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, long-typed, with the primary-key flag set; readKey relies on it being first.
         */
        public final static Property BusinessTrackingFileID = new Property(0, long.class, "BusinessTrackingFileID", true, "BusinessTrackingFileID");
        public final static Property PKBusinessTracking = new Property(1, String.class, "PKBusinessTracking", false, "PKBusinessTracking");
        public final static Property PKCompany = new Property(2, String.class, "PKCompany", false, "PKCompany");
        public final static Property FileUrl = new Property(3, String.class, "FileUrl", false, "FileUrl");
        public final static Property FileType = new Property(4, int.class, "FileType", false, "FileType");
        /**
         * A long, matching getLong and bindLong below, so sizes above the int range still fit.
         */
        public final static Property FileSize = new Property(5, long.class, "FileSize", false, "FileSize");
        public final static Property ArgumentsJson = new Property(6, String.class, "ArgumentsJson", false, "ArgumentsJson");
        public final static Property UpdateTime = new Property(7, String.class, "UpdateTime", false, "UpdateTime");
        /**
         * Last ordinal, 8. A new column takes ordinal 9 and must be added in the same place in
         * createTable, in both bindValues methods and in both readEntity methods.
         */
        public final static Property DeleteStatus = new Property(8, int.class, "DeleteStatus", false, "DeleteStatus");
    }

    public BusinessTrackingFilesEntityDao(DaoConfig config) {
        super(config);
    }

    public BusinessTrackingFilesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // INTEGER PRIMARY KEY makes this column SQLite's row id, so the value bound at parameter 1
        // becomes the row id of the inserted row.
        db.execSQL("CREATE TABLE " + constraint + "\"BusinessTrackingFiles\" (" + //
                "\"BusinessTrackingFileID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: BusinessTrackingFileID
                "\"PKBusinessTracking\" TEXT," + // 1: PKBusinessTracking
                "\"PKCompany\" TEXT," + // 2: PKCompany
                "\"FileUrl\" TEXT," + // 3: FileUrl
                "\"FileType\" INTEGER NOT NULL ," + // 4: FileType
                "\"FileSize\" INTEGER NOT NULL ," + // 5: FileSize
                "\"ArgumentsJson\" TEXT," + // 6: ArgumentsJson
                "\"UpdateTime\" TEXT," + // 7: UpdateTime
                "\"DeleteStatus\" INTEGER NOT NULL );"); // 8: DeleteStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"BusinessTrackingFiles\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, BusinessTrackingFilesEntity entity) {
        // Resets earlier values so that any string left unbound below is written as NULL.
        stmt.clearBindings();
        // The id is bound on every write because the field is a primitive long. A new entity left
        // at 0 is therefore stored with id 0 rather than given a fresh row id, so callers must
        // assign distinct ids.
        stmt.bindLong(1, entity.getBusinessTrackingFileID());
 
        // Strings are bound only when non-null, at index ordinal + 1.
        String PKBusinessTracking = entity.getPKBusinessTracking();
        if (PKBusinessTracking != null) {
            stmt.bindString(2, PKBusinessTracking);
        }
 
        String PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindString(3, PKCompany);
        }
 
        String FileUrl = entity.getFileUrl();
        if (FileUrl != null) {
            stmt.bindString(4, FileUrl);
        }
        // int and long columns are always bound.
        stmt.bindLong(5, entity.getFileType());
        stmt.bindLong(6, entity.getFileSize());
 
        String ArgumentsJson = entity.getArgumentsJson();
        if (ArgumentsJson != null) {
            stmt.bindString(7, ArgumentsJson);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(8, UpdateTime);
        }
        stmt.bindLong(9, entity.getDeleteStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, BusinessTrackingFilesEntity entity) {
        // Same bindings for Android's SQLiteStatement; keep both overloads identical.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getBusinessTrackingFileID());
 
        String PKBusinessTracking = entity.getPKBusinessTracking();
        if (PKBusinessTracking != null) {
            stmt.bindString(2, PKBusinessTracking);
        }
 
        String PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindString(3, PKCompany);
        }
 
        String FileUrl = entity.getFileUrl();
        if (FileUrl != null) {
            stmt.bindString(4, FileUrl);
        }
        stmt.bindLong(5, entity.getFileType());
        stmt.bindLong(6, entity.getFileSize());
 
        String ArgumentsJson = entity.getArgumentsJson();
        if (ArgumentsJson != null) {
            stmt.bindString(7, ArgumentsJson);
        }
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(8, UpdateTime);
        }
        stmt.bindLong(9, entity.getDeleteStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the key with getLong and no isNull check, so the result is always a non-null Long.
        return cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override    
    public BusinessTrackingFilesEntity readEntity(Cursor cursor, int offset) {
        // Builds the entity through the nine-argument constructor, whose parameter order matches
        // these offsets.
        BusinessTrackingFilesEntity entity = new BusinessTrackingFilesEntity( //
            cursor.getLong(offset + 0), // BusinessTrackingFileID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKBusinessTracking
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PKCompany
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // FileUrl
            cursor.getInt(offset + 4), // FileType
            cursor.getLong(offset + 5), // FileSize
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // ArgumentsJson
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // UpdateTime
            cursor.getInt(offset + 8) // DeleteStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, BusinessTrackingFilesEntity entity, int offset) {
        // Refills an existing instance through setters in the same column order.
        entity.setBusinessTrackingFileID(cursor.getLong(offset + 0));
        entity.setPKBusinessTracking(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPKCompany(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setFileUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileType(cursor.getInt(offset + 4));
        entity.setFileSize(cursor.getLong(offset + 5));
        entity.setArgumentsJson(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUpdateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeleteStatus(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(BusinessTrackingFilesEntity entity, long rowId) {
        // Writes the SQLite row id into the entity and returns it as the key. With an explicitly
        // bound id the two are equal; for example, binding 42 gives rowId 42.
        entity.setBusinessTrackingFileID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(BusinessTrackingFilesEntity entity) {
        // A null entity gives a null key. Otherwise the primitive id is boxed, so a new entity
        // reports key 0, not null.
        if(entity != null) {
            return entity.getBusinessTrackingFileID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(BusinessTrackingFilesEntity entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Lets greenDAO update loaded instances in place through the setter-based readEntity.
        return true;
    }
    
}
