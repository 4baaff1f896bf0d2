/*
 * Maps PosterEditSaveEntity objects to the posterEditSave SQLite table through greenDAO's
 * AbstractDao, keyed by the timestamp string. createTable and dropTable manage the fourteen-column
 * schema. The two bindValues overloads copy entity fields into statement slots 1 to 14, while
 * readEntity, readKey and the key methods map cursor rows and entities back. Property ordinals,
 * createTable column order, bind slots (ordinal + 1) and cursor offsets (offset + ordinal) all
 * describe one layout, so adding or moving a column means changing every one of them together.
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
 * DAO for table "posterEditSave".
*/
public class PosterEditSaveEntityDao extends AbstractDao<PosterEditSaveEntity, String> {

    /**
     * createTable and dropTable repeat this table name as a literal instead of referencing the
     * constant.
     */
    public static final String TABLENAME = "posterEditSave";

    /**
     * Properties of entity PosterEditSaveEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * This is the only property with the primary-key flag set, and its column is named
         * TIMESTAMP rather than timestamp.
         */
        public final static Property Timestamp = new Property(0, String.class, "timestamp", true, "TIMESTAMP");
        public final static Property PosterCategory = new Property(1, int.class, "posterCategory", false, "posterCategory");
        public final static Property SortValue = new Property(2, int.class, "sortValue", false, "sortValue");
        public final static Property Description = new Property(3, String.class, "description", false, "description");
        public final static Property Title = new Property(4, String.class, "title", false, "title");
        public final static Property BottomDescription = new Property(5, String.class, "bottomDescription", false, "bottomDescription");
        public final static Property BgPath = new Property(6, String.class, "bgPath", false, "bgPath");
        public final static Property QRCode = new Property(7, String.class, "QRCode", false, "QRCode");
        public final static Property Logo = new Property(8, String.class, "logo", false, "logo");
        public final static Property PkUser = new Property(9, String.class, "PkUser", false, "PkUser");
        /**
         * Declared as boolean but kept in an INTEGER column, with bindValues and readEntity doing
         * the conversion.
         */
        public final static Property IsCreateCode = new Property(10, boolean.class, "isCreateCode", false, "isCreateCode");
        /**
         * From here on the column names start with a capital letter while the field names do not,
         * so queries should take column names from these Property objects.
         */
        public final static Property LayoutType = new Property(11, int.class, "layoutType", false, "LayoutType");
        public final static Property LocalPath = new Property(12, String.class, "localPath", false, "LocalPath");
        public final static Property StaffData = new Property(13, String.class, "staffData", false, "StaffData");
    }


    public PosterEditSaveEntityDao(DaoConfig config) {
        super(config);
    }
    
    public PosterEditSaveEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With an empty constraint, CREATE TABLE fails if the table already exists. With IF NOT
        // EXISTS it does nothing instead.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // TIMESTAMP is TEXT PRIMARY KEY NOT NULL, so a second insert with the same timestamp
        // conflicts with the first. An entity with a null timestamp leaves slot 1 unbound, and
        // SQLite rejects the row.
        db.execSQL("CREATE TABLE " + constraint + "\"posterEditSave\" (" + //
                "\"TIMESTAMP\" TEXT PRIMARY KEY NOT NULL ," + // 0: timestamp
                "\"posterCategory\" INTEGER NOT NULL ," + // 1: posterCategory
                "\"sortValue\" INTEGER NOT NULL ," + // 2: sortValue
                "\"description\" TEXT," + // 3: description
                "\"title\" TEXT," + // 4: title
                "\"bottomDescription\" TEXT," + // 5: bottomDescription
                "\"bgPath\" TEXT," + // 6: bgPath
                "\"QRCode\" TEXT," + // 7: QRCode
                "\"logo\" TEXT," + // 8: logo
                "\"PkUser\" TEXT," + // 9: PkUser
                "\"isCreateCode\" INTEGER NOT NULL ," + // 10: isCreateCode
                "\"LayoutType\" INTEGER NOT NULL ," + // 11: layoutType
                "\"LocalPath\" TEXT," + // 12: localPath
                "\"StaffData\" TEXT);"); // 13: staffData
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"posterEditSave\"";
        // When ifExists is false, SQLite raises an error if the table is absent.
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PosterEditSaveEntity entity) {
        // Clearing first stops a reused statement from carrying an earlier entity's string into a
        // slot that is skipped because the current value is null. Skipped slots then write NULL.
        stmt.clearBindings();
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(1, timestamp);
        }
        // Primitive fields are bound unconditionally. For example, posterCategory 3 binds 3L at
        // slot 2, and sortValue 0 binds 0L at slot 3.
        stmt.bindLong(2, entity.getPosterCategory());
        stmt.bindLong(3, entity.getSortValue());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String bottomDescription = entity.getBottomDescription();
        if (bottomDescription != null) {
            stmt.bindString(6, bottomDescription);
        }
 
        String bgPath = entity.getBgPath();
        if (bgPath != null) {
            stmt.bindString(7, bgPath);
        }
 
        String QRCode = entity.getQRCode();
        if (QRCode != null) {
            stmt.bindString(8, QRCode);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(9, logo);
        }
 
        String PkUser = entity.getPkUser();
        if (PkUser != null) {
            stmt.bindString(10, PkUser);
        }
        // SQLite has no boolean type, so true becomes 1L and false becomes 0L. readEntity maps any
        // nonzero value back to true.
        stmt.bindLong(11, entity.getIsCreateCode() ? 1L: 0L);
        stmt.bindLong(12, entity.getLayoutType());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(13, localPath);
        }
 
        String staffData = entity.getStaffData();
        if (staffData != null) {
            stmt.bindString(14, staffData);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PosterEditSaveEntity entity) {
        // Uses the same slot layout as the DatabaseStatement overload above, but for a raw Android
        // SQLiteStatement. The two overloads must change together.
        stmt.clearBindings();
 
        String timestamp = entity.getTimestamp();
        if (timestamp != null) {
            stmt.bindString(1, timestamp);
        }
        stmt.bindLong(2, entity.getPosterCategory());
        stmt.bindLong(3, entity.getSortValue());
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(4, description);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }
 
        String bottomDescription = entity.getBottomDescription();
        if (bottomDescription != null) {
            stmt.bindString(6, bottomDescription);
        }
 
        String bgPath = entity.getBgPath();
        if (bgPath != null) {
            stmt.bindString(7, bgPath);
        }
 
        String QRCode = entity.getQRCode();
        if (QRCode != null) {
            stmt.bindString(8, QRCode);
        }
 
        String logo = entity.getLogo();
        if (logo != null) {
            stmt.bindString(9, logo);
        }
 
        String PkUser = entity.getPkUser();
        if (PkUser != null) {
            stmt.bindString(10, PkUser);
        }
        stmt.bindLong(11, entity.getIsCreateCode() ? 1L: 0L);
        stmt.bindLong(12, entity.getLayoutType());
 
        String localPath = entity.getLocalPath();
        if (localPath != null) {
            stmt.bindString(13, localPath);
        }
 
        String staffData = entity.getStaffData();
        if (staffData != null) {
            stmt.bindString(14, staffData);
        }
    }

    @Override
    protected final String updateKeyAfterInsert(PosterEditSaveEntity entity, long rowId) {
        // The key is the TIMESTAMP text column, not the SQLite rowid, so rowId is ignored and the
        // entity's own timestamp is returned.
        return entity.getTimestamp();
    }
    
    @Override
    public String getKey(PosterEditSaveEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getTimestamp();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(PosterEditSaveEntity entity) {
        // An entity counts as keyed exactly when its timestamp is non-null.
        return entity.getTimestamp() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
    @Override
    public PosterEditSaveEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order, which equals column order. With
        // offset 0, isCreateCode comes from index 10 and layoutType from index 11. With offset 5
        // they shift to 15 and 16.
        PosterEditSaveEntity entity = new PosterEditSaveEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // timestamp
            cursor.getInt(offset + 1), // posterCategory
            cursor.getInt(offset + 2), // sortValue
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // description
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // bottomDescription
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // bgPath
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // QRCode
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // logo
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // PkUser
            cursor.getShort(offset + 10) != 0, // isCreateCode
            cursor.getInt(offset + 11), // layoutType
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // localPath
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13) // staffData
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, PosterEditSaveEntity entity, int offset) {
        // Refreshes an existing instance in place, using the same column mapping as the
        // constructor path above. A NULL text column sets its field to null.
        entity.setTimestamp(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPosterCategory(cursor.getInt(offset + 1));
        entity.setSortValue(cursor.getInt(offset + 2));
        entity.setDescription(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setBottomDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBgPath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setQRCode(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLogo(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPkUser(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        // Reads the 1 or 0 written by bindValues. The != 0 test turns 1 into true and 0 into
        // false.
        entity.setIsCreateCode(cursor.getShort(offset + 10) != 0);
        entity.setLayoutType(cursor.getInt(offset + 11));
        entity.setLocalPath(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setStaffData(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
     }
    
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, because TIMESTAMP is the first column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    
    
}
