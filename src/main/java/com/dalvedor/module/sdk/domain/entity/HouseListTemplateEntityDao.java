/*
 * Maps HouseListTemplateEntity objects to rows of the SQLite table HouseListTemplate through
 * greenDAO, using eleven columns in Property-ordinal order: ordinal n is statement parameter n+1
 * and cursor column offset+n. The table declares no primary key and the key type is Void. readKey,
 * getKey and updateKeyAfterInsert all return null and hasKey returns false, so this DAO reports no
 * identity for any row. Writes go through the two matching bindValues methods and reads through
 * the two readEntity methods, and all four must keep the column order of createTable.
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
 * DAO for table "HouseListTemplate".
 */
public class HouseListTemplateEntityDao extends AbstractDao<HouseListTemplateEntity, Void> {

    /**
     * Table name; createTable and dropTable write the same name again as a literal.
     */
    public static final String TABLENAME = "HouseListTemplate";

    /**
     * Properties of entity HouseListTemplateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Every property here passes false as the primary-key flag. That includes TemplateID, a
         * nullable Long mapped to a plain INTEGER column rather than a key.
         */
        public final static Property TemplateID = new Property(0, Long.class, "templateID", false, "TemplateID");
        public final static Property PkUser = new Property(1, String.class, "pkUser", false, "PKUser");
        public final static Property Name = new Property(2, String.class, "name", false, "Name");
        /**
         * The int properties Type, SortValue and IsEdited become INTEGER NOT NULL columns, whereas
         * the Long properties become nullable INTEGER columns.
         */
        public final static Property Type = new Property(3, int.class, "type", false, "Type");
        public final static Property Title = new Property(4, String.class, "title", false, "Title");
        public final static Property Description = new Property(5, String.class, "description", false, "Description");
        public final static Property ImageUrlAndroid = new Property(6, String.class, "imageUrlAndroid", false, "ImageUrlAndroid");
        public final static Property SortValue = new Property(7, int.class, "sortValue", false, "SortValue");
        public final static Property IsEdited = new Property(8, int.class, "isEdited", false, "IsEdited");
        /**
         * SyncTime is a nullable Long: it is bound only when set and is read back as null when the
         * column is NULL.
         */
        public final static Property SyncTime = new Property(9, Long.class, "syncTime", false, "SyncTime");
        /**
         * The last ordinal is 10, so a row has 11 columns and bindValues ends at parameter 11.
         */
        public final static Property ImagePath = new Property(10, String.class, "imagePath", false, "ImagePath");

    }


    public HouseListTemplateEntityDao(DaoConfig config) {
        super(config);
    }

    public HouseListTemplateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only on request; without it, creating a table that already exists
        // fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No PRIMARY KEY clause appears, so SQLite keeps only its internal row id and accepts
        // duplicate TemplateID values.
        db.execSQL("CREATE TABLE " + constraint + "\"HouseListTemplate\" (" + //
                "\"TemplateID\" INTEGER," + // 0: templateID
                "\"PKUser\" TEXT," + // 1: pkUser
                "\"Name\" TEXT," + // 2: name
                "\"Type\" INTEGER NOT NULL ," + // 3: type
                "\"Title\" TEXT," + // 4: title
                "\"Description\" TEXT," + // 5: description
                "\"ImageUrlAndroid\" TEXT," + // 6: imageUrlAndroid
                "\"SortValue\" INTEGER NOT NULL ," + // 7: sortValue
                "\"IsEdited\" INTEGER NOT NULL ," + // 8: isEdited
                "\"SyncTime\" INTEGER," + // 9: syncTime
                "\"ImagePath\" TEXT);");
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HouseListTemplate\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseListTemplateEntity entity) {
        // Clears the reused statement first, so each null field skipped below ends up as NULL
        // rather than the previous entity's value.
        stmt.clearBindings();

        // templateID is a boxed Long, so it is null-checked like the Strings; bindLong unboxes it,
        // so a value of 7L goes to parameter 1 as 7.
        Long templateID = entity.getTemplateID();
        if (templateID != null) {
            stmt.bindLong(1, templateID);
        }

        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(2, pkUser);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        // type is a primitive int and is always bound, at parameter 4 for ordinal 3.
        stmt.bindLong(4, entity.getType());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }

        String imageUrlAndroid = entity.getImageUrlAndroid();
        if (imageUrlAndroid != null) {
            stmt.bindString(7, imageUrlAndroid);
        }
        stmt.bindLong(8, entity.getSortValue());
        stmt.bindLong(9, entity.getIsEdited());

        Long syncTime = entity.getSyncTime();
        if (syncTime != null) {
            stmt.bindLong(10, syncTime);
        }

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(11, imagePath);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; both must
     * change together.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseListTemplateEntity entity) {
        stmt.clearBindings();

        Long templateID = entity.getTemplateID();
        if (templateID != null) {
            stmt.bindLong(1, templateID);
        }

        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(2, pkUser);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }
        stmt.bindLong(4, entity.getType());

        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(5, title);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(6, description);
        }

        String imageUrlAndroid = entity.getImageUrlAndroid();
        if (imageUrlAndroid != null) {
            stmt.bindString(7, imageUrlAndroid);
        }
        stmt.bindLong(8, entity.getSortValue());
        stmt.bindLong(9, entity.getIsEdited());

        Long syncTime = entity.getSyncTime();
        if (syncTime != null) {
            stmt.bindLong(10, syncTime);
        }

        String imagePath = entity.getImagePath();
        if (imagePath != null) {
            stmt.bindString(11, imagePath);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so offset is ignored and the result is
        // null.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public HouseListTemplateEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow ordinal order. The Long columns TemplateID and SyncTime use
        // isNull before getLong, so NULL stays null instead of becoming 0.
        HouseListTemplateEntity entity = new HouseListTemplateEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // templateID
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkUser
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
                cursor.getInt(offset + 3), // type
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // title
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // description
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // imageUrlAndroid
                cursor.getInt(offset + 7), // sortValue
                cursor.getInt(offset + 8), // isEdited
                cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9), // syncTime
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // imagePath
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, HouseListTemplateEntity entity, int offset) {
        // Refills an existing entity in place, using the same offset+ordinal positions as the
        // constructing readEntity.
        entity.setTemplateID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPkUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setType(cursor.getInt(offset + 3));
        entity.setTitle(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDescription(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImageUrlAndroid(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setSortValue(cursor.getInt(offset + 7));
        entity.setIsEdited(cursor.getInt(offset + 8));
        entity.setSyncTime(cursor.isNull(offset + 9) ? null : cursor.getLong(offset + 9));
        entity.setImagePath(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * The row id SQLite assigns on insert is discarded, and nothing is written back to the entity.
     */
    @Override
    protected final Void updateKeyAfterInsert(HouseListTemplateEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(HouseListTemplateEntity entity) {
        // Returns null for every entity, a null one included, because the key type is Void.
        return null;
    }

    @Override
    public boolean hasKey(HouseListTemplateEntity entity) {
        // Returns false for every entity, so greenDAO never sees an entity of this type as already
        // having a key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Lets instances be modified in place, as the setter-based readEntity does.
        return true;
    }

}
