/*
 * Maps CustomerVisitHousesEntity objects to the CustomerVisitHouses SQLite table through
 * greenDAO's AbstractDao, keyed by the int CustomerVisitHouseID boxed as an Integer. The two UUID
 * fields pass through a UUID2BytesConverter on the way in and on the way out. That is why they are
 * stored as BLOB columns and declared as byte[] in Properties. All seven columns share one order,
 * ordinal 0 to 6, across Properties, createTable, bindValues and readEntity, with statement
 * parameters at ordinal plus one.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvedor.module.sdk.db.UUID2BytesConverter;

import java.util.UUID;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CustomerVisitHousesEntityDao extends AbstractDao<CustomerVisitHousesEntity, Integer> {

    public static final String TABLENAME = "CustomerVisitHouses";

    /**
     * Properties of entity CustomerVisitHousesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {

        public final static Property CustomerVisitHouseID = new Property(0, int.class,
                "CustomerVisitHouseID", true, "CustomerVisitHouseID");

        /**
         * Declared as byte[] because the property describes the stored BLOB column, not the
         * entity's UUID field.
         */
        public final static Property PKCustomerVisitRecord = new Property(1, byte[].class,
                "PKCustomerVisitRecord", false, "PKCustomerVisitRecord");

        public final static Property PKHouse = new Property(2, byte[].class, "PKHouse", false,
                "PKHouse");

        public final static Property IntentionLevel = new Property(3, int.class, "IntentionLevel",
                false, "IntentionLevel");

        public final static Property Progress = new Property(4, int.class, "Progress", false,
                "Progress");

        public final static Property UpdateTime = new Property(5, String.class, "UpdateTime", false,
                "UpdateTime");

        public final static Property DeleteStatus = new Property(6, int.class, "DeleteStatus",
                false, "DeleteStatus");
    }

    /**
     * One converter serves each UUID column. bindValues calls convertToDatabaseValue on it, and
     * readEntity calls convertToEntityProperty on the same instance.
     */
    private final UUID2BytesConverter PKCustomerVisitRecordConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKHouseConverter = new UUID2BytesConverter();

    public CustomerVisitHousesEntityDao(DaoConfig config) {
        super(config);
    }

    public CustomerVisitHousesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The key column is an INTEGER PRIMARY KEY, which SQLite treats as the rowid. Because the
        // entity always supplies the value, rows are stored under the caller's ID.
        db.execSQL("CREATE TABLE " + constraint + "\"CustomerVisitHouses\" (" + //
                "\"CustomerVisitHouseID\" INTEGER PRIMARY KEY NOT NULL ," + // 0: CustomerVisitHouseID
                "\"PKCustomerVisitRecord\" BLOB," + // 1: PKCustomerVisitRecord
                "\"PKHouse\" BLOB," + // 2: PKHouse
                "\"IntentionLevel\" INTEGER NOT NULL ," + // 3: IntentionLevel
                "\"Progress\" INTEGER NOT NULL ," + // 4: Progress
                "\"UpdateTime\" TEXT," + // 5: UpdateTime
                "\"DeleteStatus\" INTEGER NOT NULL );"); // 6: DeleteStatus
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // When ifExists is false and the table is absent, SQLite rejects the DROP and execSQL
        // fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CustomerVisitHouses\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomerVisitHousesEntity entity) {
        // Clears old bindings because a null UUID or a null UpdateTime is skipped and would
        // otherwise keep the previous entity's value.
        stmt.clearBindings();
        // The key is a primitive and is always bound, so an entity whose ID was never set is
        // written with ID 0.
        stmt.bindLong(1, entity.getCustomerVisitHouseID());

        UUID PKCustomerVisitRecord = entity.getPKCustomerVisitRecord();
        if (PKCustomerVisitRecord != null) {
            // Only a non-null UUID goes through the converter; a null one leaves parameter 2 NULL.
            stmt.bindBlob(2, PKCustomerVisitRecordConverter.convertToDatabaseValue(PKCustomerVisitRecord));
        }

        UUID PKHouse = entity.getPKHouse();
        if (PKHouse != null) {
            stmt.bindBlob(3, PKHouseConverter.convertToDatabaseValue(PKHouse));
        }
        stmt.bindLong(4, entity.getIntentionLevel());
        stmt.bindLong(5, entity.getProgress());

        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(6, UpdateTime);
        }
        // DeleteStatus is a NOT NULL column and is written as a plain number like the other ints.
        stmt.bindLong(7, entity.getDeleteStatus());
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomerVisitHousesEntity entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement. Both overloads
        // must keep the same parameter order and null handling.
        stmt.clearBindings();
        stmt.bindLong(1, entity.getCustomerVisitHouseID());

        UUID PKCustomerVisitRecord = entity.getPKCustomerVisitRecord();
        if (PKCustomerVisitRecord != null) {
            stmt.bindBlob(2, PKCustomerVisitRecordConverter.convertToDatabaseValue(PKCustomerVisitRecord));
        }

        UUID PKHouse = entity.getPKHouse();
        if (PKHouse != null) {
            stmt.bindBlob(3, PKHouseConverter.convertToDatabaseValue(PKHouse));
        }
        stmt.bindLong(4, entity.getIntentionLevel());
        stmt.bindLong(5, entity.getProgress());

        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(6, UpdateTime);
        }
        stmt.bindLong(7, entity.getDeleteStatus());
    }

    @Override
    public Integer readKey(Cursor cursor, int offset) {
        // Reads the key without an isNull check, since the column is NOT NULL; the int is boxed to
        // an Integer.
        return cursor.getInt(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public CustomerVisitHousesEntity readEntity(Cursor cursor, int offset) {
        // Blob columns are checked for NULL before conversion, so the converter only ever receives
        // stored bytes. For a row read from offset 0, PKHouse comes from index 2 and
        // IntentionLevel from index 3.
        CustomerVisitHousesEntity entity = new CustomerVisitHousesEntity( //
                cursor.getInt(offset + 0), // CustomerVisitHouseID
                cursor.isNull(offset + 1) ? null : PKCustomerVisitRecordConverter.convertToEntityProperty(cursor.getBlob(offset + 1)), // PKCustomerVisitRecord
                cursor.isNull(offset + 2) ? null : PKHouseConverter.convertToEntityProperty(cursor.getBlob(offset + 2)), // PKHouse
                cursor.getInt(offset + 3), // IntentionLevel
                cursor.getInt(offset + 4), // Progress
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // UpdateTime
                cursor.getInt(offset + 6) // DeleteStatus
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CustomerVisitHousesEntity entity, int offset) {
        // Fills an existing entity from the same positions the constructor-based overload uses,
        // replacing every field.
        entity.setCustomerVisitHouseID(cursor.getInt(offset + 0));
        entity.setPKCustomerVisitRecord(cursor.isNull(offset + 1) ? null : PKCustomerVisitRecordConverter.convertToEntityProperty(cursor.getBlob(offset + 1)));
        entity.setPKHouse(cursor.isNull(offset + 2) ? null : PKHouseConverter.convertToEntityProperty(cursor.getBlob(offset + 2)));
        entity.setIntentionLevel(cursor.getInt(offset + 3));
        entity.setProgress(cursor.getInt(offset + 4));
        entity.setUpdateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeleteStatus(cursor.getInt(offset + 6));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Integer updateKeyAfterInsert(CustomerVisitHousesEntity entity, long rowId) {
        // Returns the entity's own ID instead of rowId. Since that ID was bound into the INTEGER
        // PRIMARY KEY column, the two hold the same value.
        return entity.getCustomerVisitHouseID();
    }

    /**
     * @inheritdoc
     */
    @Override
    public Integer getKey(CustomerVisitHousesEntity entity) {
        // A null entity gives a null key instead of an exception.
        if (entity != null) {
            return entity.getCustomerVisitHouseID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CustomerVisitHousesEntity entity) {
        throw new UnsupportedOperationException("Unsupported for entities with a non-null key");
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        // Tells AbstractDao that entities of this type may be updated.
        return true;
    }

}
