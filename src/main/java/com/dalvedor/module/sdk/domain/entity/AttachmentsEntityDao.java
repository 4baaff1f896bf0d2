/*
 * Maps AttachmentsEntity objects to rows of the Attachments table for greenDAO. createTable and
 * dropTable manage the schema, the two bindValues methods copy an entity's fields into a prepared
 * statement for insert or update, and readKey and the two readEntity methods rebuild entities from
 * cursor rows. All of these share one column order, the ordinals 0 to 11 in Properties: a
 * statement slot is the ordinal plus one, and a cursor column is the offset plus the ordinal. The
 * primary key is the PKAttachment text the caller supplies, never the SQLite row id.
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
 * DAO for table "Attachments".
*/
public class AttachmentsEntityDao extends AbstractDao<AttachmentsEntity, String> {

    /**
     * Table name as written in the quoted CREATE and DROP literals below; it has to stay equal to
     * them.
     */
    public static final String TABLENAME = "Attachments";

    /**
     * Properties of entity AttachmentsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the only property flagged as primary key. Each ordinal is the column
         * position used by createTable and readEntity, and plus one it is the bind slot in
         * bindValues: FileType has ordinal 8, bind slot 9 and cursor column offset + 8.
         */
        public final static Property PKAttachment = new Property(0, String.class, "PKAttachment", true, "PKAttachment");
        public final static Property FileName = new Property(1, String.class, "FileName", false, "FileName");
        public final static Property PKOperator = new Property(2, String.class, "PKOperator", false, "PKOperator");
        public final static Property PKObject = new Property(3, String.class, "PKObject", false, "PKObject");
        public final static Property FileServerPath = new Property(4, String.class, "FileServerPath", false, "FileServerPath");
        public final static Property UploadTime = new Property(5, String.class, "UploadTime", false, "UploadTime");
        /**
         * The int properties map to INTEGER NOT NULL columns, so they are always bound and read
         * without a null check, and a row can never hold NULL there.
         */
        public final static Property DeleteStatus = new Property(6, int.class, "DeleteStatus", false, "DeleteStatus");
        public final static Property FileSize = new Property(7, int.class, "FileSize", false, "FileSize");
        public final static Property FileType = new Property(8, String.class, "FileType", false, "FileType");
        public final static Property BusinessType = new Property(9, int.class, "BusinessType", false, "BusinessType");
        public final static Property HouseType = new Property(10, int.class, "HouseType", false, "HouseType");
        public final static Property SecretStatus = new Property(11, int.class, "SecretStatus", false, "SecretStatus");
    }


    public AttachmentsEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the owning DaoSession to the base class along with the config.
     */
    public AttachmentsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"Attachments\" (" + //
                "\"PKAttachment\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKAttachment
                "\"FileName\" TEXT," + // 1: FileName
                "\"PKOperator\" TEXT," + // 2: PKOperator
                "\"PKObject\" TEXT," + // 3: PKObject
                "\"FileServerPath\" TEXT," + // 4: FileServerPath
                "\"UploadTime\" TEXT," + // 5: UploadTime
                "\"DeleteStatus\" INTEGER NOT NULL ," + // 6: DeleteStatus
                "\"FileSize\" INTEGER NOT NULL ," + // 7: FileSize
                "\"FileType\" TEXT," + // 8: FileType
                "\"BusinessType\" INTEGER NOT NULL ," + // 9: BusinessType
                "\"HouseType\" INTEGER NOT NULL ," + // 10: HouseType
                "\"SecretStatus\" INTEGER NOT NULL );"); // 11: SecretStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping a table that is not there does nothing instead of throwing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Attachments\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AttachmentsEntity entity) {
        // Resets every slot to NULL first. A null String field is simply left unbound, so without
        // this reset a reused statement would keep the value bound for an earlier entity.
        stmt.clearBindings();
 
        // SQLite parameter slots start at 1, so each field binds at its Properties ordinal plus
        // one, with PKAttachment at slot 1.
        String PKAttachment = entity.getPKAttachment();
        if (PKAttachment != null) {
            stmt.bindString(1, PKAttachment);
        }
 
        String FileName = entity.getFileName();
        if (FileName != null) {
            stmt.bindString(2, FileName);
        }
 
        String PKOperator = entity.getPKOperator();
        if (PKOperator != null) {
            stmt.bindString(3, PKOperator);
        }
 
        String PKObject = entity.getPKObject();
        if (PKObject != null) {
            stmt.bindString(4, PKObject);
        }
 
        String FileServerPath = entity.getFileServerPath();
        if (FileServerPath != null) {
            stmt.bindString(5, FileServerPath);
        }
 
        String UploadTime = entity.getUploadTime();
        if (UploadTime != null) {
            stmt.bindString(6, UploadTime);
        }
        // Int fields are bound unconditionally because their columns are NOT NULL and a primitive
        // int has no null case.
        stmt.bindLong(7, entity.getDeleteStatus());
        stmt.bindLong(8, entity.getFileSize());
 
        String FileType = entity.getFileType();
        if (FileType != null) {
            stmt.bindString(9, FileType);
        }
        stmt.bindLong(10, entity.getBusinessType());
        stmt.bindLong(11, entity.getHouseType());
        stmt.bindLong(12, entity.getSecretStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AttachmentsEntity entity) {
        // Same binding as the DatabaseStatement overload, for the plain Android statement type.
        // The two have to change together, or writes through one path would fill columns
        // differently from the other.
        stmt.clearBindings();
 
        String PKAttachment = entity.getPKAttachment();
        if (PKAttachment != null) {
            stmt.bindString(1, PKAttachment);
        }
 
        String FileName = entity.getFileName();
        if (FileName != null) {
            stmt.bindString(2, FileName);
        }
 
        String PKOperator = entity.getPKOperator();
        if (PKOperator != null) {
            stmt.bindString(3, PKOperator);
        }
 
        String PKObject = entity.getPKObject();
        if (PKObject != null) {
            stmt.bindString(4, PKObject);
        }
 
        String FileServerPath = entity.getFileServerPath();
        if (FileServerPath != null) {
            stmt.bindString(5, FileServerPath);
        }
 
        String UploadTime = entity.getUploadTime();
        if (UploadTime != null) {
            stmt.bindString(6, UploadTime);
        }
        stmt.bindLong(7, entity.getDeleteStatus());
        stmt.bindLong(8, entity.getFileSize());
 
        String FileType = entity.getFileType();
        if (FileType != null) {
            stmt.bindString(9, FileType);
        }
        stmt.bindLong(10, entity.getBusinessType());
        stmt.bindLong(11, entity.getHouseType());
        stmt.bindLong(12, entity.getSecretStatus());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of this entity's block in the row, at offset + 0; a NULL
        // there gives a null key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AttachmentsEntity readEntity(Cursor cursor, int offset) {
        // offset lets this read an entity that starts partway through a wider row: with offset 3,
        // UploadTime comes from column 8 and SecretStatus from column 14. TEXT columns go through
        // isNull so a NULL column gives a null field, while INTEGER columns are read directly
        // since they are NOT NULL.
        AttachmentsEntity entity = new AttachmentsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKAttachment
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // FileName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PKOperator
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PKObject
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // FileServerPath
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // UploadTime
            cursor.getInt(offset + 6), // DeleteStatus
            cursor.getInt(offset + 7), // FileSize
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // FileType
            cursor.getInt(offset + 9), // BusinessType
            cursor.getInt(offset + 10), // HouseType
            cursor.getInt(offset + 11) // SecretStatus
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AttachmentsEntity entity, int offset) {
        // Overwrites every field of an existing instance in place, using the same column positions
        // as the constructing form above.
        entity.setPKAttachment(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFileName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPKOperator(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPKObject(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setFileServerPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setUploadTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeleteStatus(cursor.getInt(offset + 6));
        entity.setFileSize(cursor.getInt(offset + 7));
        entity.setFileType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBusinessType(cursor.getInt(offset + 9));
        entity.setHouseType(cursor.getInt(offset + 10));
        entity.setSecretStatus(cursor.getInt(offset + 11));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(AttachmentsEntity entity, long rowId) {
        // The key is the PKAttachment text set before the insert, so rowId is ignored and the
        // entity's own key comes back unchanged.
        return entity.getPKAttachment();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(AttachmentsEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getPKAttachment();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(AttachmentsEntity entity) {
        // Dereferences entity directly, so it must not be null; an entity whose PKAttachment is
        // still null counts as having no key.
        return entity.getPKAttachment() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class refill existing instances through the three-argument
        // readEntity.
        return true;
    }
    
}
