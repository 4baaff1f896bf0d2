/*
 * Maps PosterItemEntity to the PosterItem SQLite table for greenDAO. Properties names the 17
 * columns, createTable and dropTable manage the schema, bindValues copies an entity into a
 * prepared statement, and readEntity builds or refills an entity from a cursor row. All of these
 * use one column order, from pkUser at index 0 to switchState at 16. Statement slots are that
 * index plus one, and cursor positions are the offset plus that index, so a column that is added
 * or moved must change in all of them together. The entity has no key: the key hooks return null
 * or false, and the insert row id is dropped.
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
 * DAO for table "PosterItem".
*/
public class PosterItemEntityDao extends AbstractDao<PosterItemEntity, Void> {

    /**
     * Table name; matches the quoted name in createTable and dropTable.
     */
    public static final String TABLENAME = "PosterItem";

    /**
     * Properties of entity PosterItemEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first Property argument is the column index, which readEntity adds to the cursor
         * offset and bindValues raises by one. The false marks the column as not a primary key.
         * The last argument is the SQL column name that createTable uses.
         */
        public final static Property PkUser = new Property(0, String.class, "pkUser", false, "PKUser");
        public final static Property PkHouse = new Property(1, String.class, "pkHouse", false, "PKHouse");
        public final static Property Type = new Property(2, int.class, "type", false, "Type");
        public final static Property Title = new Property(3, String.class, "title", false, "Title");
        public final static Property Sort = new Property(4, int.class, "sort", false, "Sort");
        public final static Property MaxLength = new Property(5, int.class, "maxLength", false, "MaxLength");
        public final static Property ItemType = new Property(6, int.class, "itemType", false, "ItemType");
        public final static Property Content = new Property(7, String.class, "content", false, "Content");
        public final static Property Desc1 = new Property(8, String.class, "desc1", false, "Desc1");
        public final static Property IsShowCheck = new Property(9, boolean.class, "isShowCheck", false, "IsShowCheck");
        public final static Property IsCheck = new Property(10, boolean.class, "isCheck", false, "IsCheck");
        public final static Property IsCanDrag = new Property(11, boolean.class, "isCanDrag", false, "IsCanDrag");
        public final static Property IsShowSwitch = new Property(12, boolean.class, "isShowSwitch", false, "IsShowSwitch");
        public final static Property IsShowDivider = new Property(13, boolean.class, "isShowDivider", false, "IsShowDivider");
        public final static Property IsShowDesc2 = new Property(14, boolean.class, "isShowDesc2", false, "IsShowDesc2");
        public final static Property Desc2 = new Property(15, String.class, "desc2", false, "Desc2");
        public final static Property SwitchState = new Property(16, boolean.class, "switchState", false, "SwitchState");
    }


    /**
     * Builds the DAO from a config alone, without a session.
     */
    public PosterItemEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Builds the DAO with the DaoSession that owns it.
     */
    public PosterItemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS "PosterItem"
        // (...), so running it against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Text columns may be NULL. Int and boolean columns are NOT NULL, and booleans are stored
        // as INTEGER 1 or 0. This matches bindValues, which always binds them, and readEntity,
        // which reads them without a null check.
        db.execSQL("CREATE TABLE " + constraint + "\"PosterItem\" (" +
                "\"PKUser\" TEXT," + // 0: pkUser
                "\"PKHouse\" TEXT," + // 1: pkHouse
                "\"Type\" INTEGER NOT NULL ," + // 2: type
                "\"Title\" TEXT," + // 3: title
                "\"Sort\" INTEGER NOT NULL ," + // 4: sort
                "\"MaxLength\" INTEGER NOT NULL ," + // 5: maxLength
                "\"ItemType\" INTEGER NOT NULL ," + // 6: itemType
                "\"Content\" TEXT," + // 7: content
                "\"Desc1\" TEXT," + // 8: desc1
                "\"IsShowCheck\" INTEGER NOT NULL ," + // 9: isShowCheck
                "\"IsCheck\" INTEGER NOT NULL ," + // 10: isCheck
                "\"IsCanDrag\" INTEGER NOT NULL ," + // 11: isCanDrag
                "\"IsShowSwitch\" INTEGER NOT NULL ," + // 12: isShowSwitch
                "\"IsShowDivider\" INTEGER NOT NULL ," + // 13: isShowDivider
                "\"IsShowDesc2\" INTEGER NOT NULL ," + // 14: isShowDesc2
                "\"Desc2\" TEXT," + // 15: desc2
                "\"SwitchState\" INTEGER NOT NULL );"); // 16: switchState
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes SQLite fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PosterItem\"";
        db.execSQL(sql);
    }

    /**
     * Binds the entity into a statement whose slots run from 1 to 17 in column order.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, PosterItemEntity entity) {
        // Statements are reused across entities. Clearing first means a null string, which is
        // simply not bound below, goes in as NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(1, pkUser);
        }
 
        String pkHouse = entity.getPkHouse();
        if (pkHouse != null) {
            stmt.bindString(2, pkHouse);
        }
        // Int columns are bound unconditionally, since they are NOT NULL and a Java int is never
        // null.
        stmt.bindLong(3, entity.getType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getSort());
        stmt.bindLong(6, entity.getMaxLength());
        stmt.bindLong(7, entity.getItemType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        String desc1 = entity.getDesc1();
        if (desc1 != null) {
            stmt.bindString(9, desc1);
        }
        // Booleans become 1 or 0; for example, isCheck true binds 1 in slot 11.
        stmt.bindLong(10, entity.getIsShowCheck() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsCanDrag() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsShowSwitch() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsShowDivider() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsShowDesc2() ? 1L: 0L);
 
        String desc2 = entity.getDesc2();
        if (desc2 != null) {
            stmt.bindString(16, desc2);
        }
        stmt.bindLong(17, entity.getSwitchState() ? 1L: 0L);
    }

    /**
     * Same binding for Android's SQLiteStatement. The two bindValues methods must stay identical
     * so that rows written through either path match.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, PosterItemEntity entity) {
        stmt.clearBindings();
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(1, pkUser);
        }
 
        String pkHouse = entity.getPkHouse();
        if (pkHouse != null) {
            stmt.bindString(2, pkHouse);
        }
        stmt.bindLong(3, entity.getType());
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(4, title);
        }
        stmt.bindLong(5, entity.getSort());
        stmt.bindLong(6, entity.getMaxLength());
        stmt.bindLong(7, entity.getItemType());
 
        String content = entity.getContent();
        if (content != null) {
            stmt.bindString(8, content);
        }
 
        String desc1 = entity.getDesc1();
        if (desc1 != null) {
            stmt.bindString(9, desc1);
        }
        stmt.bindLong(10, entity.getIsShowCheck() ? 1L: 0L);
        stmt.bindLong(11, entity.getIsCheck() ? 1L: 0L);
        stmt.bindLong(12, entity.getIsCanDrag() ? 1L: 0L);
        stmt.bindLong(13, entity.getIsShowSwitch() ? 1L: 0L);
        stmt.bindLong(14, entity.getIsShowDivider() ? 1L: 0L);
        stmt.bindLong(15, entity.getIsShowDesc2() ? 1L: 0L);
 
        String desc2 = entity.getDesc2();
        if (desc2 != null) {
            stmt.bindString(16, desc2);
        }
        stmt.bindLong(17, entity.getSwitchState() ? 1L: 0L);
    }

    /**
     * There is no key column, so there is no key to read.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity from the row starting at offset, passing columns in the constructor's
     * parameter order. NULL text columns become null strings. A boolean column is true for any
     * nonzero value, so a stored 2 reads as true, and saving the entity writes it back as 1.
     */
    @Override
    public PosterItemEntity readEntity(Cursor cursor, int offset) {
        PosterItemEntity entity = new PosterItemEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkUser
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkHouse
            cursor.getInt(offset + 2), // type
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // title
            cursor.getInt(offset + 4), // sort
            cursor.getInt(offset + 5), // maxLength
            cursor.getInt(offset + 6), // itemType
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // content
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // desc1
            cursor.getShort(offset + 9) != 0, // isShowCheck
            cursor.getShort(offset + 10) != 0, // isCheck
            cursor.getShort(offset + 11) != 0, // isCanDrag
            cursor.getShort(offset + 12) != 0, // isShowSwitch
            cursor.getShort(offset + 13) != 0, // isShowDivider
            cursor.getShort(offset + 14) != 0, // isShowDesc2
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // desc2
            cursor.getShort(offset + 16) != 0 // switchState
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row. It uses the same offsets as the
     * other readEntity, so a refilled entity matches a freshly built one.
     */
    @Override
    public void readEntity(Cursor cursor, PosterItemEntity entity, int offset) {
        entity.setPkUser(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkHouse(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setType(cursor.getInt(offset + 2));
        entity.setTitle(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setSort(cursor.getInt(offset + 4));
        entity.setMaxLength(cursor.getInt(offset + 5));
        entity.setItemType(cursor.getInt(offset + 6));
        entity.setContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDesc1(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setIsShowCheck(cursor.getShort(offset + 9) != 0);
        entity.setIsCheck(cursor.getShort(offset + 10) != 0);
        entity.setIsCanDrag(cursor.getShort(offset + 11) != 0);
        entity.setIsShowSwitch(cursor.getShort(offset + 12) != 0);
        entity.setIsShowDivider(cursor.getShort(offset + 13) != 0);
        entity.setIsShowDesc2(cursor.getShort(offset + 14) != 0);
        entity.setDesc2(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setSwitchState(cursor.getShort(offset + 16) != 0);
     }
    
    /**
     * The insert row id is not kept, because the entity has no key field to hold it.
     */
    @Override
    protected final Void updateKeyAfterInsert(PosterItemEntity entity, long rowId) {
        return null;
    }
    
    /**
     * Returns a null key for every entity.
     */
    @Override
    public Void getKey(PosterItemEntity entity) {
        return null;
    }
    
    /**
     * Returns false for every entity, since none carries a key field.
     */
    @Override
    public boolean hasKey(PosterItemEntity entity) {
        return false;
    }

    /**
     * Every field has a setter, so existing entity objects can be refilled in place by the
     * three-argument readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
