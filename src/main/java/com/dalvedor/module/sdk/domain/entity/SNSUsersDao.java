/*
 * Maps SNSUsers objects to rows of the "SNSUsers" SQLite table through greenDAO's AbstractDao,
 * keyed by the PKUser text column. Four things describe the same seven columns in the same order:
 * the Properties ordinals, the column list in createTable, the 1-based bind slots in bindValues
 * and the 0-based cursor offsets in readEntity. A column that is added or moved has to change in
 * all four. Writes go through bindValues. Reads go through readKey and the two readEntity forms,
 * which take a starting offset. The key comes from the entity itself, so SQLite never generates
 * it.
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
 * DAO for table "SNSUsers".
 */
public class SNSUsersDao extends AbstractDao<SNSUsers, String> {

    /**
     * Must equal the quoted table name written by createTable and dropTable.
     */
    public static final String TABLENAME = "SNSUsers";

    /**
     * Properties of entity SNSUsers.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property carries an ordinal, Java type, field name, primary-key flag and column
         * name. The ordinal is the position readEntity reads at offset + ordinal, and the bind
         * slot is ordinal + 1.
         */
        public final static Property PkUser = new Property(0, String.class, "pkUser", true, "PKUser");
        public final static Property HeadFolder = new Property(1, String.class, "headFolder", false, "HeadFolder");
        public final static Property UserName = new Property(2, String.class, "userName", false, "UserName");
        /**
         * The three counts are primitive ints, which is why createTable declares them INTEGER NOT
         * NULL and readEntity reads them without an isNull check.
         */
        public final static Property CountHouseSecond = new Property(3, int.class, "countHouseSecond", false, "CountHouseSecond");
        public final static Property CountHouseRent = new Property(4, int.class, "countHouseRent", false, "CountHouseRent");
        public final static Property CountHouseDemand = new Property(5, int.class, "countHouseDemand", false, "CountHouseDemand");
        public final static Property Cellphone = new Property(6, String.class, "cellphone", false, "Cellphone");
    }


    public SNSUsersDao(DaoConfig config) {
        super(config);
    }
    
    public SNSUsersDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SNSUsers\" (" +
                "\"PKUser\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkUser
                "\"HeadFolder\" TEXT," + // 1: headFolder
                "\"UserName\" TEXT," + // 2: userName
                "\"CountHouseSecond\" INTEGER NOT NULL ," + // 3: countHouseSecond
                "\"CountHouseRent\" INTEGER NOT NULL ," + // 4: countHouseRent
                "\"CountHouseDemand\" INTEGER NOT NULL ," + // 5: countHouseDemand
                "\"Cellphone\" TEXT);"); // 6: cellphone
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SNSUsers\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SNSUsers entity) {
        // The statement is reused across entities and a null field skips its bind. Without
        // clearing first, that slot would keep the previous entity's value instead of becoming
        // NULL.
        stmt.clearBindings();
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            // A null pkUser leaves slot 1 as NULL, which the PRIMARY KEY NOT NULL column refuses,
            // so an entity needs its key set before it is written.
            stmt.bindString(1, pkUser);
        }
 
        String headFolder = entity.getHeadFolder();
        if (headFolder != null) {
            stmt.bindString(2, headFolder);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
        // Slot is ordinal + 1: countHouseSecond has ordinal 3 and binds to slot 4. The primitive
        // counts are always bound, with 0 when unset.
        stmt.bindLong(4, entity.getCountHouseSecond());
        stmt.bindLong(5, entity.getCountHouseRent());
        stmt.bindLong(6, entity.getCountHouseDemand());
 
        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(7, cellphone);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SNSUsers entity) {
        // Same mapping as the DatabaseStatement overload, for the Android SQLiteStatement type.
        // The two bodies have to stay identical.
        stmt.clearBindings();
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(1, pkUser);
        }
 
        String headFolder = entity.getHeadFolder();
        if (headFolder != null) {
            stmt.bindString(2, headFolder);
        }
 
        String userName = entity.getUserName();
        if (userName != null) {
            stmt.bindString(3, userName);
        }
        stmt.bindLong(4, entity.getCountHouseSecond());
        stmt.bindLong(5, entity.getCountHouseRent());
        stmt.bindLong(6, entity.getCountHouseDemand());
 
        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(7, cellphone);
        }
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, keeping SQL NULL as a null String.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SNSUsers readEntity(Cursor cursor, int offset) {
        // The offset lets this row sit inside a wider result. With offset 0 it reads columns 0 to
        // 6; if seven other columns come first, offset 7 reads columns 7 to 13.
        SNSUsers entity = new SNSUsers(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkUser
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // headFolder
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // userName
            cursor.getInt(offset + 3), // countHouseSecond
            cursor.getInt(offset + 4), // countHouseRent
            cursor.getInt(offset + 5), // countHouseDemand
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // cellphone
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SNSUsers entity, int offset) {
        // Refreshes an existing instance in place, column by column, with the same null handling
        // as the constructor path above.
        entity.setPkUser(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setHeadFolder(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setUserName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setCountHouseSecond(cursor.getInt(offset + 3));
        entity.setCountHouseRent(cursor.getInt(offset + 4));
        entity.setCountHouseDemand(cursor.getInt(offset + 5));
        entity.setCellphone(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(SNSUsers entity, long rowId) {
        // The rowId from SQLite is ignored because the key is the text PKUser the entity already
        // holds.
        return entity.getPkUser();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SNSUsers entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getPkUser();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SNSUsers entity) {
        // Unlike getKey, this dereferences entity directly, so a null entity throws
        // NullPointerException.
        return entity.getPkUser() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows by key instead of only
        // inserting.
        return true;
    }
    
}
