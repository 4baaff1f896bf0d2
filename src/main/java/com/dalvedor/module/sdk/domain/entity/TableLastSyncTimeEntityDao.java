/*
 * Maps TableLastSyncTimeEntity objects to rows of the SQLite table TableLastSyncTime for greenDAO.
 * The table has no primary key, which is why the key type is Void. Instead, a unique index over
 * TableName, PKUser and PKObject, created together with the table, keeps rows distinct. The
 * Properties ordinals, column order, bind positions and cursor offsets share one order, PKObject
 * first and PKUser last, and all four columns are nullable text.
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
* DAO for table "TableLastSyncTime".
*/
public class TableLastSyncTimeEntityDao extends AbstractDao<TableLastSyncTimeEntity, Void> {

    public static final String TABLENAME = "TableLastSyncTime";

    /**
     * Properties of entity TableLastSyncTimeEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * None of these properties is flagged as a primary key.
         */
        public final static Property PKObject = new Property(0, String.class, "PKObject", false, "PKObject");
        public final static Property TableName = new Property(1, String.class, "TableName", false, "TableName");
        public final static Property LastSyncTime = new Property(2, String.class, "LastSyncTime", false, "LastSyncTime");
        public final static Property PKUser = new Property(3, String.class, "PKUser", false, "PKUser");
    };


    public TableLastSyncTimeEntityDao(DaoConfig config) {
        super(config);
    }
    
    public TableLastSyncTimeEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The same IF NOT EXISTS prefix is applied to both the table statement and the index
        // statement, so a repeated call with ifNotExists true skips both.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // None of the four TEXT columns is NOT NULL. The unique index created next rejects a
        // second row with the same TableName, PKUser and PKObject. SQLite treats NULLs as distinct
        // in a unique index, so rows with a NULL in any of these columns never collide.
        db.execSQL("CREATE TABLE " + constraint + "\"TableLastSyncTime\" (" + //
                "\"PKObject\" TEXT," + // 0: PKObject
                "\"TableName\" TEXT," + // 1: TableName
                "\"LastSyncTime\" TEXT," + // 2: LastSyncTime
                "\"PKUser\" TEXT);"); // 3: PKUser
        // Add Indexes
        db.execSQL("CREATE UNIQUE INDEX " + constraint + "IDX_TableLastSyncTime_TableName_PKUser_PKObject ON \"TableLastSyncTime\"" +
                " (\"TableName\" ASC,\"PKUser\" ASC,\"PKObject\" ASC);");
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // Dropping the table also removes its unique index in SQLite. With ifExists false, a
        // missing table raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TableLastSyncTime\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, TableLastSyncTimeEntity entity) {
        // Every field is nullable and skipped when null. Clearing first keeps values bound for an
        // earlier entity on a reused statement out of this row.
        stmt.clearBindings();
 
        String PKObject = entity.getPKObject();
        if (PKObject != null) {
            stmt.bindString(1, PKObject);
        }
 
        String TableName = entity.getTableName();
        if (TableName != null) {
            stmt.bindString(2, TableName);
        }
 
        String LastSyncTime = entity.getLastSyncTime();
        if (LastSyncTime != null) {
            stmt.bindString(3, LastSyncTime);
        }
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(4, PKUser);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TableLastSyncTimeEntity entity) {
        // Uses the same mapping as the DatabaseStatement overload, but on Android's
        // SQLiteStatement; both must stay identical.
        stmt.clearBindings();
 
        String PKObject = entity.getPKObject();
        if (PKObject != null) {
            stmt.bindString(1, PKObject);
        }
 
        String TableName = entity.getTableName();
        if (TableName != null) {
            stmt.bindString(2, TableName);
        }
 
        String LastSyncTime = entity.getLastSyncTime();
        if (LastSyncTime != null) {
            stmt.bindString(3, LastSyncTime);
        }
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(4, PKUser);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column to read, so every row reads as keyless.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public TableLastSyncTimeEntity readEntity(Cursor cursor, int offset) {
        // Reads the four text columns starting at offset and turns NULL into null.
        TableLastSyncTimeEntity entity = new TableLastSyncTimeEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKObject
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // TableName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // LastSyncTime
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // PKUser
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TableLastSyncTimeEntity entity, int offset) {
        // Refills an existing entity in place, using the same columns in the same order as the
        // constructor path.
        entity.setPKObject(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setTableName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLastSyncTime(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPKUser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(TableLastSyncTimeEntity entity, long rowId) {
        // The table has no primary key
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(TableLastSyncTimeEntity entity) {
        // Returns null even for a non-null entity, because no field acts as a key. Together with
        // hasKey returning false, no entity of this type ever has a key.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(TableLastSyncTimeEntity entity) {
        return false;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
