/*
 * Maps DKTitleEntity objects to rows of the SQLite table DKTitle through greenDAO's AbstractDao,
 * keyed by a Long. The static createTable and dropTable manage the schema, the two bindValues
 * methods write an entity into a statement, and readKey and the two readEntity methods rebuild it
 * from a cursor. All of them share one column order: the Properties ordinal, the bind index one
 * higher and the cursor offset plus ordinal must match the CREATE TABLE order. After an insert,
 * updateKeyAfterInsert copies the new row ID back into the entity.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "DKTitle".
*/
public class DKTitleEntityDao extends AbstractDao<DKTitleEntity, Long> {

    /**
     * The same name is also written literally inside createTable and dropTable, so renaming the
     * table means changing all three strings.
     */
    public static final String TABLENAME = "DKTitle";

    /**
     * Properties of entity DKTitleEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 with the true flag marks the primary key; bind indices are ordinal plus one,
         * so this column is slot 1 in bindValues and offset + 0 in the readers.
         */
        public final static Property SpreadTitleTemplateID = new Property(0, Long.class, "spreadTitleTemplateID", true, "SpreadTitleTemplateID");
        public final static Property Title = new Property(1, String.class, "title", false, "Title");
        public final static Property CreateTime = new Property(2, String.class, "createTime", false, "CreateTime");
        public final static Property SortValue = new Property(3, int.class, "sortValue", false, "SortValue");
        public final static Property Status = new Property(4, int.class, "status", false, "Status");
    }


    public DKTitleEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DKTitleEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"DKTitle\" (" + //
                "\"SpreadTitleTemplateID\" INTEGER PRIMARY KEY ," + // 0: spreadTitleTemplateID
                "\"Title\" TEXT," + // 1: title
                "\"CreateTime\" TEXT," + // 2: createTime
                "\"SortValue\" INTEGER NOT NULL ," + // 3: sortValue
                "\"Status\" INTEGER NOT NULL );"); // 4: status
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DKTitle\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DKTitleEntity entity) {
        // Clearing first matters because a null key, title or createTime is skipped rather than
        // bound; a cleared slot goes in as NULL, while a value left from the previous entity on a
        // reused statement would otherwise be written again.
        stmt.clearBindings();
 
        Long spreadTitleTemplateID = entity.getSpreadTitleTemplateID();
        if (spreadTitleTemplateID != null) {
            // A null key stays unbound, so on insert SQLite picks the next rowid for this INTEGER
            // PRIMARY KEY column.
            stmt.bindLong(1, spreadTitleTemplateID);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
        // sortValue and status are primitives and are always bound, matching their NOT NULL
        // columns.
        stmt.bindLong(4, entity.getSortValue());
        stmt.bindLong(5, entity.getStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, DKTitleEntity entity) {
        // Same binding as the DatabaseStatement overload, for the platform SQLiteStatement; the
        // two bodies must be changed together.
        stmt.clearBindings();
 
        Long spreadTitleTemplateID = entity.getSpreadTitleTemplateID();
        if (spreadTitleTemplateID != null) {
            stmt.bindLong(1, spreadTitleTemplateID);
        }
 
        String title = entity.getTitle();
        if (title != null) {
            stmt.bindString(2, title);
        }
 
        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(3, createTime);
        }
        stmt.bindLong(4, entity.getSortValue());
        stmt.bindLong(5, entity.getStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public DKTitleEntity readEntity(Cursor cursor, int offset) {
        // The offset lets these columns start anywhere in a wider cursor row, e.g. with offset 2
        // the key is read from column 2 and status from column 6.
        DKTitleEntity entity = new DKTitleEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // spreadTitleTemplateID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // title
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // createTime
            cursor.getInt(offset + 3), // sortValue
            cursor.getInt(offset + 4) // status
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, DKTitleEntity entity, int offset) {
        entity.setSpreadTitleTemplateID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCreateTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSortValue(cursor.getInt(offset + 3));
        entity.setStatus(cursor.getInt(offset + 4));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(DKTitleEntity entity, long rowId) {
        // Receives the SQLite row ID after an insert, which for an INTEGER PRIMARY KEY is the key
        // itself, so hasKey is true from here on.
        entity.setSpreadTitleTemplateID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(DKTitleEntity entity) {
        if(entity != null) {
            return entity.getSpreadTitleTemplateID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(DKTitleEntity entity) {
        // Only a null key counts as missing; unlike getKey, there is no null check on the entity,
        // so a null argument throws NullPointerException.
        return entity.getSpreadTitleTemplateID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets AbstractDao perform updates on this entity type.
        return true;
    }
    
}
