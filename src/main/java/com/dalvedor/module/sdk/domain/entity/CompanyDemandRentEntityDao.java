/*
 * Maps CompanyDemandRentEntity objects to rows of the CompanyDemandRent SQLite table for
 * greenDAO's AbstractDao. createTable and dropTable manage the schema, the two bindValues methods
 * write an entity's fields into an insert or update statement, and the two readEntity methods
 * rebuild an entity from a cursor row. All of them rely on one shared column order, fixed by the
 * ordinals in Properties, so adding or moving a column means changing the table SQL, both binders
 * and both readers together. Six UUID fields pass through converter instances that turn a UUID
 * into the byte array stored as a BLOB, and back again. The table has no primary key, so every key
 * method returns null or false.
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

/**
 * The key type is Void because no column is declared as a primary key, and the key methods below
 * never produce a value.
 */
public class CompanyDemandRentEntityDao extends AbstractDao<CompanyDemandRentEntity, Void> {

    public static final String TABLENAME = "CompanyDemandRent";

    /**
     * Each Property gives the column ordinal, the stored Java type, the property name, a false
     * primary-key flag and the column name. The UUID fields are typed byte[] because that is what
     * the converters store. The ordinal is the cursor offset used by readEntity and is one less
     * than the statement index used by bindValues; for example, Status is ordinal 4 and is bound
     * at index 5.
     */
    public static class Properties {
        public final static Property PKCompanyDemandRent = new Property(0, byte[].class, "PKCompanyDemandRent", false, "PKCompanyDemandRent");
        public final static Property PKHouseDemandRent = new Property(1, byte[].class, "PKHouseDemandRent", false, "PKHouseDemandRent");
        public final static Property PKUser = new Property(2, byte[].class, "PKUser", false, "PKUser");
        public final static Property PKCompany = new Property(3, byte[].class, "PKCompany", false, "PKCompany");
        public final static Property Status = new Property(4, int.class, "Status", false, "Status");
        public final static Property PKCustomer = new Property(5, byte[].class, "PKCustomer", false, "PKCustomer");
        public final static Property PKUserOwner = new Property(6, byte[].class, "PKUserOwner", false, "PKUserOwner");
        public final static Property DeleteStatus = new Property(7, int.class, "DeleteStatus", false, "DeleteStatus");
        public final static Property DemandNumber = new Property(8, String.class, "DemandNumber", false, "DemandNumber");
        public final static Property DemandState = new Property(9, int.class, "DemandState", false, "DemandState");
        public final static Property Modifier = new Property(10, int.class, "Modifier", false, "Modifier");
        public final static Property LastTrackingTime = new Property(11, String.class, "LastTrackingTime", false, "LastTrackingTime");
        public final static Property BusinessSource = new Property(12, int.class, "BusinessSource", false, "BusinessSource");
        public final static Property LastTrackingTimeOwner = new Property(13, String.class, "LastTrackingTimeOwner", false, "LastTrackingTimeOwner");
        public final static Property IsOverdue = new Property(14, int.class, "IsOverdue", false, "IsOverdue");
        public final static Property TopStatus = new Property(15, int.class, "TopStatus", false, "TopStatus");
        public final static Property VisitProgress = new Property(16, int.class, "VisitProgress", false, "VisitProgress");
    }

    /**
     * Each UUID column has its own converter held by the DAO instance, not created per row.
     * bindValues uses it to produce the BLOB, and readEntity uses it to turn the BLOB back into a
     * UUID.
     */
    private final UUID2BytesConverter PKCompanyDemandRentConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKHouseDemandRentConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKUserConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKCompanyConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKCustomerConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKUserOwnerConverter = new UUID2BytesConverter();

    public CompanyDemandRentEntityDao(DaoConfig config) {
        super(config);
    }

    public CompanyDemandRentEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, creating a table that already exists does nothing instead of
        // raising an SQL error, so repeated schema setup does not fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The integer columns are NOT NULL because they come from Java int fields, which are
        // always bound. The BLOB and TEXT columns allow NULL for absent UUIDs and strings. The
        // UNIQUE constraint on PKCompanyDemandRent makes a second insert with the same id fail,
        // although SQLite still accepts several rows whose id is NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CompanyDemandRent\" (" +
                "\"PKCompanyDemandRent\" BLOB UNIQUE ," + // 0: PKCompanyDemandRent
                "\"PKHouseDemandRent\" BLOB," + // 1: PKHouseDemandRent
                "\"PKUser\" BLOB," + // 2: PKUser
                "\"PKCompany\" BLOB," + // 3: PKCompany
                "\"Status\" INTEGER NOT NULL ," + // 4: Status
                "\"PKCustomer\" BLOB," + // 5: PKCustomer
                "\"PKUserOwner\" BLOB," + // 6: PKUserOwner
                "\"DeleteStatus\" INTEGER NOT NULL ," + // 7: DeleteStatus
                "\"DemandNumber\" TEXT," + // 8: DemandNumber
                "\"DemandState\" INTEGER NOT NULL ," + // 9: DemandState
                "\"Modifier\" INTEGER NOT NULL ," + // 10: Modifier
                "\"LastTrackingTime\" TEXT," + // 11: LastTrackingTime
                "\"BusinessSource\" INTEGER NOT NULL ," + // 12: BusinessSource
                "\"LastTrackingTimeOwner\" TEXT," + // 13: LastTrackingTimeOwner
                "\"IsOverdue\" INTEGER NOT NULL ," + // 14: IsOverdue
                "\"TopStatus\" INTEGER NOT NULL ," + // 15: TopStatus
                "\"VisitProgress\" INTEGER NOT NULL );"); // 16: VisitProgress
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CompanyDemandRent\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyDemandRentEntity entity) {
        // Statements are reused between entities, so clearing first matters. A null field skips
        // its bind, and without this call its slot would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();

        // A nullable field is bound only when present; an absent UUID is left unbound and so is
        // stored as NULL. Statement indexes start at 1, one above the Properties ordinal.
        UUID PKCompanyDemandRent = entity.getPKCompanyDemandRent();
        if (PKCompanyDemandRent != null) {
            stmt.bindBlob(1, PKCompanyDemandRentConverter.convertToDatabaseValue(PKCompanyDemandRent));
        }

        UUID PKHouseDemandRent = entity.getPKHouseDemandRent();
        if (PKHouseDemandRent != null) {
            stmt.bindBlob(2, PKHouseDemandRentConverter.convertToDatabaseValue(PKHouseDemandRent));
        }

        UUID PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindBlob(3, PKUserConverter.convertToDatabaseValue(PKUser));
        }

        UUID PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindBlob(4, PKCompanyConverter.convertToDatabaseValue(PKCompany));
        }
        // Primitive fields are bound unconditionally, matching their NOT NULL columns, and each
        // int widens to a long without loss.
        stmt.bindLong(5, entity.getStatus());

        UUID PKCustomer = entity.getPKCustomer();
        if (PKCustomer != null) {
            stmt.bindBlob(6, PKCustomerConverter.convertToDatabaseValue(PKCustomer));
        }

        UUID PKUserOwner = entity.getPKUserOwner();
        if (PKUserOwner != null) {
            stmt.bindBlob(7, PKUserOwnerConverter.convertToDatabaseValue(PKUserOwner));
        }
        stmt.bindLong(8, entity.getDeleteStatus());

        // A null string is left unbound and stored as NULL, which is distinct from an empty
        // string.
        String DemandNumber = entity.getDemandNumber();
        if (DemandNumber != null) {
            stmt.bindString(9, DemandNumber);
        }
        stmt.bindLong(10, entity.getDemandState());
        stmt.bindLong(11, entity.getModifier());

        String LastTrackingTime = entity.getLastTrackingTime();
        if (LastTrackingTime != null) {
            stmt.bindString(12, LastTrackingTime);
        }
        stmt.bindLong(13, entity.getBusinessSource());

        String LastTrackingTimeOwner = entity.getLastTrackingTimeOwner();
        if (LastTrackingTimeOwner != null) {
            stmt.bindString(14, LastTrackingTimeOwner);
        }
        stmt.bindLong(15, entity.getIsOverdue());
        stmt.bindLong(16, entity.getTopStatus());
        stmt.bindLong(17, entity.getVisitProgress());
    }

    /**
     * This overload binds the same values for a raw Android SQLiteStatement. It must stay in step
     * with the Database overload, with identical indexes and null handling, or rows written
     * through one path would differ from rows written through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyDemandRentEntity entity) {
        stmt.clearBindings();

        UUID PKCompanyDemandRent = entity.getPKCompanyDemandRent();
        if (PKCompanyDemandRent != null) {
            stmt.bindBlob(1, PKCompanyDemandRentConverter.convertToDatabaseValue(PKCompanyDemandRent));
        }

        UUID PKHouseDemandRent = entity.getPKHouseDemandRent();
        if (PKHouseDemandRent != null) {
            stmt.bindBlob(2, PKHouseDemandRentConverter.convertToDatabaseValue(PKHouseDemandRent));
        }

        UUID PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindBlob(3, PKUserConverter.convertToDatabaseValue(PKUser));
        }

        UUID PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindBlob(4, PKCompanyConverter.convertToDatabaseValue(PKCompany));
        }
        stmt.bindLong(5, entity.getStatus());

        UUID PKCustomer = entity.getPKCustomer();
        if (PKCustomer != null) {
            stmt.bindBlob(6, PKCustomerConverter.convertToDatabaseValue(PKCustomer));
        }

        UUID PKUserOwner = entity.getPKUserOwner();
        if (PKUserOwner != null) {
            stmt.bindBlob(7, PKUserOwnerConverter.convertToDatabaseValue(PKUserOwner));
        }
        stmt.bindLong(8, entity.getDeleteStatus());

        String DemandNumber = entity.getDemandNumber();
        if (DemandNumber != null) {
            stmt.bindString(9, DemandNumber);
        }
        stmt.bindLong(10, entity.getDemandState());
        stmt.bindLong(11, entity.getModifier());

        String LastTrackingTime = entity.getLastTrackingTime();
        if (LastTrackingTime != null) {
            stmt.bindString(12, LastTrackingTime);
        }
        stmt.bindLong(13, entity.getBusinessSource());

        String LastTrackingTimeOwner = entity.getLastTrackingTimeOwner();
        if (LastTrackingTimeOwner != null) {
            stmt.bindString(14, LastTrackingTimeOwner);
        }
        stmt.bindLong(15, entity.getIsOverdue());
        stmt.bindLong(16, entity.getTopStatus());
        stmt.bindLong(17, entity.getVisitProgress());
    }

    /**
     * No key column exists, so there is nothing to read at offset and the result is always null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CompanyDemandRentEntity readEntity(Cursor cursor, int offset) {
        // Each column is read at offset plus its Properties ordinal, since the cursor may hold
        // other columns ahead of this entity's. For example, with offset 3, DemandNumber (ordinal
        // 8) comes from column 11. Nullable columns are checked with isNull first, so a NULL
        // becomes a null field instead of being handed to a converter. The argument order must
        // match the entity constructor's parameter order.
        CompanyDemandRentEntity entity = new CompanyDemandRentEntity(
            cursor.isNull(offset + 0) ? null : PKCompanyDemandRentConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // PKCompanyDemandRent
            cursor.isNull(offset + 1) ? null : PKHouseDemandRentConverter.convertToEntityProperty(cursor.getBlob(offset + 1)), // PKHouseDemandRent
            cursor.isNull(offset + 2) ? null : PKUserConverter.convertToEntityProperty(cursor.getBlob(offset + 2)), // PKUser
            cursor.isNull(offset + 3) ? null : PKCompanyConverter.convertToEntityProperty(cursor.getBlob(offset + 3)), // PKCompany
            cursor.getInt(offset + 4), // Status
            cursor.isNull(offset + 5) ? null : PKCustomerConverter.convertToEntityProperty(cursor.getBlob(offset + 5)), // PKCustomer
            cursor.isNull(offset + 6) ? null : PKUserOwnerConverter.convertToEntityProperty(cursor.getBlob(offset + 6)), // PKUserOwner
            cursor.getInt(offset + 7), // DeleteStatus
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // DemandNumber
            cursor.getInt(offset + 9), // DemandState
            cursor.getInt(offset + 10), // Modifier
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // LastTrackingTime
            cursor.getInt(offset + 12), // BusinessSource
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // LastTrackingTimeOwner
            cursor.getInt(offset + 14), // IsOverdue
            cursor.getInt(offset + 15), // TopStatus
            cursor.getInt(offset + 16) // VisitProgress
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CompanyDemandRentEntity entity, int offset) {
        // Refreshes an existing instance in place from a cursor row, using the same offsets and
        // null checks as the readEntity that builds a new instance.
        entity.setPKCompanyDemandRent(cursor.isNull(offset + 0) ? null : PKCompanyDemandRentConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setPKHouseDemandRent(cursor.isNull(offset + 1) ? null : PKHouseDemandRentConverter.convertToEntityProperty(cursor.getBlob(offset + 1)));
        entity.setPKUser(cursor.isNull(offset + 2) ? null : PKUserConverter.convertToEntityProperty(cursor.getBlob(offset + 2)));
        entity.setPKCompany(cursor.isNull(offset + 3) ? null : PKCompanyConverter.convertToEntityProperty(cursor.getBlob(offset + 3)));
        // The integer columns are NOT NULL, so getInt is called without an isNull check.
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setPKCustomer(cursor.isNull(offset + 5) ? null : PKCustomerConverter.convertToEntityProperty(cursor.getBlob(offset + 5)));
        entity.setPKUserOwner(cursor.isNull(offset + 6) ? null : PKUserOwnerConverter.convertToEntityProperty(cursor.getBlob(offset + 6)));
        entity.setDeleteStatus(cursor.getInt(offset + 7));
        entity.setDemandNumber(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setDemandState(cursor.getInt(offset + 9));
        entity.setModifier(cursor.getInt(offset + 10));
        entity.setLastTrackingTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setBusinessSource(cursor.getInt(offset + 12));
        entity.setLastTrackingTimeOwner(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setIsOverdue(cursor.getInt(offset + 14));
        entity.setTopStatus(cursor.getInt(offset + 15));
        entity.setVisitProgress(cursor.getInt(offset + 16));
    }

    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CompanyDemandRentEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CompanyDemandRentEntity entity) {
        // Always null, since entities of this table carry no key value.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CompanyDemandRentEntity entity) {
        // Returning false reports every entity to AbstractDao as having no key, whatever its UUID
        // fields hold.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
