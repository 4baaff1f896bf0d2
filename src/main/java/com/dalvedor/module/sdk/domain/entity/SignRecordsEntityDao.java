/*
 * Maps SignRecordsEntity objects to the "SignRecords" table through greenDAO, keyed by the text
 * column PKSignRecord that the entity supplies. Every column is NOT NULL. Of the entity's String
 * fields, only the key is checked for null before binding or reading; the others go straight to
 * bindString and getString. As in the other DAOs, the Properties ordinals, the createTable column
 * order, the bind slots and the cursor offsets all have to stay in the same order.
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
 * DAO for table "SignRecords".
 */
public class SignRecordsEntityDao extends AbstractDao<SignRecordsEntity, String> {

    public static final String TABLENAME = "SignRecords";

    /**
     * Properties of entity SignRecordsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Field names and column names are the same here because the entity's public fields are
         * already capitalised like the columns.
         */
        public final static Property PKSignRecord = new Property(0, String.class, "PKSignRecord", true, "PKSignRecord");
        public final static Property PKUser = new Property(1, String.class, "PKUser", false, "PKUser");
        public final static Property SignTime = new Property(2, String.class, "SignTime", false, "SignTime");
        public final static Property SignType = new Property(3, int.class, "SignType", false, "SignType");
        public final static Property Address = new Property(4, String.class, "Address", false, "Address");
        public final static Property IsFastSign = new Property(5, int.class, "IsFastSign", false, "IsFastSign");
        public final static Property PKOutSignRecord = new Property(6, String.class, "PKOutSignRecord", false, "PKOutSignRecord");
    }


    public SignRecordsEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SignRecordsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is NOT NULL, so all seven values must be present on the entity before it is
        // written.
        db.execSQL("CREATE TABLE " + constraint + "\"SignRecords\" (" +
                "\"PKSignRecord\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKSignRecord
                "\"PKUser\" TEXT NOT NULL ," + // 1: PKUser
                "\"SignTime\" TEXT NOT NULL ," + // 2: SignTime
                "\"SignType\" INTEGER NOT NULL ," + // 3: SignType
                "\"Address\" TEXT NOT NULL ," + // 4: Address
                "\"IsFastSign\" INTEGER NOT NULL ," + // 5: IsFastSign
                "\"PKOutSignRecord\" TEXT NOT NULL );"); // 6: PKOutSignRecord
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SignRecords\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SignRecordsEntity entity) {
        // Clearing matters only for slot 1, the one slot that can be skipped; otherwise a null key
        // would carry over the previous entity's key.
        stmt.clearBindings();
 
        String PKSignRecord = entity.getPKSignRecord();
        if (PKSignRecord != null) {
            stmt.bindString(1, PKSignRecord);
        }
        // There is no null check on these Strings. Android's SQLiteStatement.bindString throws
        // IllegalArgumentException on null, so PKUser, SignTime, Address and PKOutSignRecord must
        // be non-null here.
        stmt.bindString(2, entity.getPKUser());
        stmt.bindString(3, entity.getSignTime());
        // Slot is ordinal + 1: SignType has ordinal 3 and binds to slot 4.
        stmt.bindLong(4, entity.getSignType());
        stmt.bindString(5, entity.getAddress());
        stmt.bindLong(6, entity.getIsFastSign());
        stmt.bindString(7, entity.getPKOutSignRecord());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SignRecordsEntity entity) {
        // Same mapping as the DatabaseStatement overload, for the Android SQLiteStatement type.
        // The two bodies have to stay identical.
        stmt.clearBindings();
 
        String PKSignRecord = entity.getPKSignRecord();
        if (PKSignRecord != null) {
            stmt.bindString(1, PKSignRecord);
        }
        stmt.bindString(2, entity.getPKUser());
        stmt.bindString(3, entity.getSignTime());
        stmt.bindLong(4, entity.getSignType());
        stmt.bindString(5, entity.getAddress());
        stmt.bindLong(6, entity.getIsFastSign());
        stmt.bindString(7, entity.getPKOutSignRecord());
    }

    /** @inheritdoc */
    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at offset + 0, keeping SQL NULL as a null String.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SignRecordsEntity readEntity(Cursor cursor, int offset) {
        // Only the key is null-checked; the other columns are read directly because the schema
        // forbids NULL in them. With offset 0 it reads columns 0 to 6, and with offset 7 it reads
        // columns 7 to 13.
        SignRecordsEntity entity = new SignRecordsEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKSignRecord
            cursor.getString(offset + 1), // PKUser
            cursor.getString(offset + 2), // SignTime
            cursor.getInt(offset + 3), // SignType
            cursor.getString(offset + 4), // Address
            cursor.getInt(offset + 5), // IsFastSign
            cursor.getString(offset + 6) // PKOutSignRecord
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SignRecordsEntity entity, int offset) {
        // Refreshes an existing instance in place using the same column order as the constructor
        // path.
        entity.setPKSignRecord(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKUser(cursor.getString(offset + 1));
        entity.setSignTime(cursor.getString(offset + 2));
        entity.setSignType(cursor.getInt(offset + 3));
        entity.setAddress(cursor.getString(offset + 4));
        entity.setIsFastSign(cursor.getInt(offset + 5));
        entity.setPKOutSignRecord(cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(SignRecordsEntity entity, long rowId) {
        // The rowId is ignored because the key is the entity's own PKSignRecord text.
        return entity.getPKSignRecord();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SignRecordsEntity entity) {
        // A null entity gives a null key rather than an exception.
        if(entity != null) {
            return entity.getPKSignRecord();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SignRecordsEntity entity) {
        // Dereferences entity without a null check, so a null entity throws NullPointerException.
        return entity.getPKSignRecord() != null;
    }

    /** @inheritdoc */
    @Override    
    protected final boolean isEntityUpdateable() {
        // Returning true lets the base class update existing rows by key.
        return true;
    }
    
}
