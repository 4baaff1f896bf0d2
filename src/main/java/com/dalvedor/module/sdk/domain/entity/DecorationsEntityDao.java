/*
 * Maps DecorationsEntity objects to rows of the "Decorations" table through greenDAO. createTable
 * and dropTable handle the schema, bindValues fills write statements, and readEntity turns cursor
 * rows back into objects. All of them share one column order: ordinal n is read from the cursor at
 * offset + n and bound at statement index n + 1. The table has no primary key, so the key type is
 * Void and every key method returns null or false.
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
 * DAO for table "Decorations".
*/
public class DecorationsEntityDao extends AbstractDao<DecorationsEntity, Void> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "Decorations";

    /**
     * Properties of entity DecorationsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name. No
         * property is marked as key, which matches a schema with no PRIMARY KEY.
         */
        public final static Property PKDecoration = new Property(0, String.class, "PKDecoration", false, "PKDecoration");
        public final static Property DecorationID = new Property(1, int.class, "DecorationID", false, "DecorationID");
        public final static Property Decoration = new Property(2, String.class, "Decoration", false, "Decoration");
    }


    public DecorationsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public DecorationsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // With ifNotExists true the SQL starts CREATE TABLE IF NOT EXISTS "Decorations", so an
        // existing table is left alone. PKDecoration has no UNIQUE or PRIMARY KEY, so duplicate
        // values are accepted.
        db.execSQL("CREATE TABLE " + constraint + "\"Decorations\" (" +
                "\"PKDecoration\" TEXT," + // 0: PKDecoration
                "\"DecorationID\" INTEGER NOT NULL ," + // 1: DecorationID
                "\"Decoration\" TEXT);"); // 2: Decoration
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Decorations\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DecorationsEntity entity) {
        // Statements are reused, and SQLite treats an unbound parameter as NULL. Clearing first
        // makes a skipped null string store NULL instead of the previous entity's value.
        stmt.clearBindings();
 
        String pKDecoration = entity.getPKDecoration();
        if (pKDecoration != null) {
            stmt.bindString(1, pKDecoration);
        }
        // A primitive int in a NOT NULL column, so it is always bound.
        stmt.bindLong(2, entity.getDecorationID());
 
        String decoration = entity.getDecoration();
        if (decoration != null) {
            stmt.bindString(3, decoration);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DecorationsEntity entity) {
        // Must bind the same indexes as the DatabaseStatement overload, because greenDAO may call
        // either one.
        stmt.clearBindings();
 
        String pKDecoration = entity.getPKDecoration();
        if (pKDecoration != null) {
            stmt.bindString(1, pKDecoration);
        }
        stmt.bindLong(2, entity.getDecorationID());
 
        String decoration = entity.getDecoration();
        if (decoration != null) {
            stmt.bindString(3, decoration);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DecorationsEntity readEntity(Cursor cursor, int offset) {
        DecorationsEntity entity = new DecorationsEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKDecoration
            cursor.getInt(offset + 1), // DecorationID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // Decoration
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DecorationsEntity entity, int offset) {
        // Refills an existing object in place instead of allocating a new one.
        entity.setPKDecoration(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setDecorationID(cursor.getInt(offset + 1));
        entity.setDecoration(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DecorationsEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    @Override
    public Void getKey(DecorationsEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(DecorationsEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
