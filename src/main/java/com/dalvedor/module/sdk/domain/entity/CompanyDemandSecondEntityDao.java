/*
 * Maps CompanyDemandSecondEntity objects to rows of the CompanyDemandSecond table for greenDAO's
 * AbstractDao, which calls the hooks overridden here when it writes, reads and refreshes entities.
 * On a write, bindValues turns each UUID field into a byte array through its own converter and
 * binds each field at position ordinal + 1. On a read, readEntity takes columns at offset +
 * ordinal and turns blobs back into UUIDs. Properties, createTable, both bindValues overloads and
 * both readEntity overloads share one column order, so adding or moving a column means changing
 * all of them together. The key type is Void, so each key hook returns null or false.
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
 * DAO for table "CompanyDemandSecond".
 */
public class CompanyDemandSecondEntityDao extends AbstractDao<CompanyDemandSecondEntity, Void> {

    /**
     * createTable and dropTable write the same name literally instead of using this constant, so
     * renaming the table means changing all three places.
     */
    public static final String TABLENAME = "CompanyDemandSecond";

    /**
     * Properties of entity CompanyDemandSecondEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No property here is flagged as a primary key (the fourth argument is false), not even
         * PKCompanyDemandSecond, which matches the Void key type of the DAO; each ordinal must
         * equal the column's position in createTable.
         */
        public final static Property PKCompanyDemandSecond = new Property(0, byte[].class, "PKCompanyDemandSecond", false, "PKCompanyDemandSecond");
        public final static Property PKHouseDemandSecond = new Property(1, byte[].class, "PKHouseDemandSecond", false, "PKHouseDemandSecond");
        /**
         * Worked example: PayType has ordinal 2, so bindValues binds it at index 3 and readEntity
         * reads it at offset + 2, because statement parameters count from 1 while cursor columns
         * count from 0.
         */
        public final static Property PayType = new Property(2, int.class, "PayType", false, "PayType");
        public final static Property PKUser = new Property(3, byte[].class, "PKUser", false, "PKUser");
        public final static Property PKCompany = new Property(4, byte[].class, "PKCompany", false, "PKCompany");
        public final static Property Status = new Property(5, int.class, "Status", false, "Status");
        public final static Property PKCustomer = new Property(6, byte[].class, "PKCustomer", false, "PKCustomer");
        public final static Property PKUserOwner = new Property(7, byte[].class, "PKUserOwner", false, "PKUserOwner");
        public final static Property DeleteStatus = new Property(8, int.class, "DeleteStatus", false, "DeleteStatus");
        /**
         * String properties map to TEXT columns that may hold NULL, while the int properties map
         * to INTEGER NOT NULL columns.
         */
        public final static Property DemandNumber = new Property(9, String.class, "DemandNumber", false, "DemandNumber");
        public final static Property DemandState = new Property(10, int.class, "DemandState", false, "DemandState");
        public final static Property Modifier = new Property(11, int.class, "Modifier", false, "Modifier");
        public final static Property LastTrackingTime = new Property(12, String.class, "LastTrackingTime", false, "LastTrackingTime");
        public final static Property BusinessSource = new Property(13, int.class, "BusinessSource", false, "BusinessSource");
        public final static Property LastTrackingTimeOwner = new Property(14, String.class, "LastTrackingTimeOwner", false, "LastTrackingTimeOwner");
        public final static Property IsOverdue = new Property(15, int.class, "IsOverdue", false, "IsOverdue");
        public final static Property TopStatus = new Property(16, int.class, "TopStatus", false, "TopStatus");
        public final static Property VisitProgress = new Property(17, int.class, "VisitProgress", false, "VisitProgress");
    }

    /**
     * Each UUID column has its own converter; the converter turns the entity's UUID into the byte
     * array stored in a BLOB column and turns the blob back into a UUID on read.
     */
    private final UUID2BytesConverter PKCompanyDemandSecondConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKHouseDemandSecondConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKUserConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKCompanyConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKCustomerConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKUserOwnerConverter = new UUID2BytesConverter();

    public CompanyDemandSecondEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Constructor that hands the owning DaoSession to the base class along with the config.
     */
    public CompanyDemandSecondEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With the prefix, creating a table that already exists does nothing; without it, SQLite
        // raises an error on the second run.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // UNIQUE on PKCompanyDemandSecond is the table's only uniqueness rule; SQLite counts NULLs
        // as distinct under UNIQUE, so many rows may lack that value at once.
        db.execSQL("CREATE TABLE " + constraint + "\"CompanyDemandSecond\" (" + //
                "\"PKCompanyDemandSecond\" BLOB UNIQUE ," + // 0: PKCompanyDemandSecond
                "\"PKHouseDemandSecond\" BLOB," + // 1: PKHouseDemandSecond
                "\"PayType\" INTEGER NOT NULL ," + // 2: PayType
                "\"PKUser\" BLOB," + // 3: PKUser
                "\"PKCompany\" BLOB," + // 4: PKCompany
                "\"Status\" INTEGER NOT NULL ," + // 5: Status
                "\"PKCustomer\" BLOB," + // 6: PKCustomer
                "\"PKUserOwner\" BLOB," + // 7: PKUserOwner
                "\"DeleteStatus\" INTEGER NOT NULL ," + // 8: DeleteStatus
                "\"DemandNumber\" TEXT," + // 9: DemandNumber
                "\"DemandState\" INTEGER NOT NULL ," + // 10: DemandState
                "\"Modifier\" INTEGER NOT NULL ," + // 11: Modifier
                "\"LastTrackingTime\" TEXT," + // 12: LastTrackingTime
                "\"BusinessSource\" INTEGER NOT NULL ," + // 13: BusinessSource
                "\"LastTrackingTimeOwner\" TEXT," + // 14: LastTrackingTimeOwner
                "\"IsOverdue\" INTEGER NOT NULL ," + // 15: IsOverdue
                "\"TopStatus\" INTEGER NOT NULL ," + // 16: TopStatus
                "\"VisitProgress\" INTEGER NOT NULL );"); // 17: VisitProgress
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS stops a drop of a missing table from raising an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CompanyDemandSecond\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyDemandSecondEntity entity) {
        // Clearing first resets every parameter to NULL, so a null field skipped below is written
        // as NULL instead of keeping a value bound for an earlier entity when the statement is
        // reused.
        stmt.clearBindings();
 
        // A null UUID is left unbound and so becomes NULL; a non-null one goes through the
        // matching converter to a byte array.
        UUID PKCompanyDemandSecond = entity.getPKCompanyDemandSecond();
        if (PKCompanyDemandSecond != null) {
            stmt.bindBlob(1, PKCompanyDemandSecondConverter.convertToDatabaseValue(PKCompanyDemandSecond));
        }
 
        UUID PKHouseDemandSecond = entity.getPKHouseDemandSecond();
        if (PKHouseDemandSecond != null) {
            stmt.bindBlob(2, PKHouseDemandSecondConverter.convertToDatabaseValue(PKHouseDemandSecond));
        }
        // int fields have no null case, so they are always bound, widened to long.
        stmt.bindLong(3, entity.getPayType());
 
        UUID PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindBlob(4, PKUserConverter.convertToDatabaseValue(PKUser));
        }
 
        UUID PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindBlob(5, PKCompanyConverter.convertToDatabaseValue(PKCompany));
        }
        stmt.bindLong(6, entity.getStatus());
 
        UUID PKCustomer = entity.getPKCustomer();
        if (PKCustomer != null) {
            stmt.bindBlob(7, PKCustomerConverter.convertToDatabaseValue(PKCustomer));
        }
 
        UUID PKUserOwner = entity.getPKUserOwner();
        if (PKUserOwner != null) {
            stmt.bindBlob(8, PKUserOwnerConverter.convertToDatabaseValue(PKUserOwner));
        }
        stmt.bindLong(9, entity.getDeleteStatus());
 
        String DemandNumber = entity.getDemandNumber();
        if (DemandNumber != null) {
            stmt.bindString(10, DemandNumber);
        }
        stmt.bindLong(11, entity.getDemandState());
        stmt.bindLong(12, entity.getModifier());
 
        String LastTrackingTime = entity.getLastTrackingTime();
        if (LastTrackingTime != null) {
            stmt.bindString(13, LastTrackingTime);
        }
        stmt.bindLong(14, entity.getBusinessSource());
 
        String LastTrackingTimeOwner = entity.getLastTrackingTimeOwner();
        if (LastTrackingTimeOwner != null) {
            stmt.bindString(15, LastTrackingTimeOwner);
        }
        stmt.bindLong(16, entity.getIsOverdue());
        stmt.bindLong(17, entity.getTopStatus());
        // VisitProgress, ordinal 17, fills index 18, the last of the eighteen parameters.
        stmt.bindLong(18, entity.getVisitProgress());
    }

    /**
     * Same binding as the DatabaseStatement overload, applied to Android's own SQLiteStatement;
     * the two bodies must stay identical or rows written by the two paths would differ.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyDemandSecondEntity entity) {
        stmt.clearBindings();
 
        UUID PKCompanyDemandSecond = entity.getPKCompanyDemandSecond();
        if (PKCompanyDemandSecond != null) {
            stmt.bindBlob(1, PKCompanyDemandSecondConverter.convertToDatabaseValue(PKCompanyDemandSecond));
        }
 
        UUID PKHouseDemandSecond = entity.getPKHouseDemandSecond();
        if (PKHouseDemandSecond != null) {
            stmt.bindBlob(2, PKHouseDemandSecondConverter.convertToDatabaseValue(PKHouseDemandSecond));
        }
        stmt.bindLong(3, entity.getPayType());
 
        UUID PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindBlob(4, PKUserConverter.convertToDatabaseValue(PKUser));
        }
 
        UUID PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindBlob(5, PKCompanyConverter.convertToDatabaseValue(PKCompany));
        }
        stmt.bindLong(6, entity.getStatus());
 
        UUID PKCustomer = entity.getPKCustomer();
        if (PKCustomer != null) {
            stmt.bindBlob(7, PKCustomerConverter.convertToDatabaseValue(PKCustomer));
        }
 
        UUID PKUserOwner = entity.getPKUserOwner();
        if (PKUserOwner != null) {
            stmt.bindBlob(8, PKUserOwnerConverter.convertToDatabaseValue(PKUserOwner));
        }
        stmt.bindLong(9, entity.getDeleteStatus());
 
        String DemandNumber = entity.getDemandNumber();
        if (DemandNumber != null) {
            stmt.bindString(10, DemandNumber);
        }
        stmt.bindLong(11, entity.getDemandState());
        stmt.bindLong(12, entity.getModifier());
 
        String LastTrackingTime = entity.getLastTrackingTime();
        if (LastTrackingTime != null) {
            stmt.bindString(13, LastTrackingTime);
        }
        stmt.bindLong(14, entity.getBusinessSource());
 
        String LastTrackingTimeOwner = entity.getLastTrackingTimeOwner();
        if (LastTrackingTimeOwner != null) {
            stmt.bindString(15, LastTrackingTimeOwner);
        }
        stmt.bindLong(16, entity.getIsOverdue());
        stmt.bindLong(17, entity.getTopStatus());
        stmt.bindLong(18, entity.getVisitProgress());
    }

    /**
     * With no key column there is no key to read from a row, so the result is null.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /**
     * Builds a new entity through its all-fields constructor; offset is where this table's columns
     * begin in the cursor row, and column i is read at offset + i.
     */
    @Override
    public CompanyDemandSecondEntity readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull first, so a NULL blob or text gives null and
        // a converter is never handed a null byte array; int columns are read directly.
        CompanyDemandSecondEntity entity = new CompanyDemandSecondEntity( //
            cursor.isNull(offset + 0) ? null : PKCompanyDemandSecondConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // PKCompanyDemandSecond
            cursor.isNull(offset + 1) ? null : PKHouseDemandSecondConverter.convertToEntityProperty(cursor.getBlob(offset + 1)), // PKHouseDemandSecond
            cursor.getInt(offset + 2), // PayType
            cursor.isNull(offset + 3) ? null : PKUserConverter.convertToEntityProperty(cursor.getBlob(offset + 3)), // PKUser
            cursor.isNull(offset + 4) ? null : PKCompanyConverter.convertToEntityProperty(cursor.getBlob(offset + 4)), // PKCompany
            cursor.getInt(offset + 5), // Status
            cursor.isNull(offset + 6) ? null : PKCustomerConverter.convertToEntityProperty(cursor.getBlob(offset + 6)), // PKCustomer
            cursor.isNull(offset + 7) ? null : PKUserOwnerConverter.convertToEntityProperty(cursor.getBlob(offset + 7)), // PKUserOwner
            cursor.getInt(offset + 8), // DeleteStatus
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // DemandNumber
            cursor.getInt(offset + 10), // DemandState
            cursor.getInt(offset + 11), // Modifier
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // LastTrackingTime
            cursor.getInt(offset + 13), // BusinessSource
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // LastTrackingTimeOwner
            cursor.getInt(offset + 15), // IsOverdue
            cursor.getInt(offset + 16), // TopStatus
            cursor.getInt(offset + 17) // VisitProgress
        );
        return entity;
    }
     
    /**
     * Overwrites every field of an existing entity from the row, using the same offsets as the
     * constructing overload; the two must be kept in step.
     */
    @Override
    public void readEntity(Cursor cursor, CompanyDemandSecondEntity entity, int offset) {
        entity.setPKCompanyDemandSecond(cursor.isNull(offset + 0) ? null : PKCompanyDemandSecondConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setPKHouseDemandSecond(cursor.isNull(offset + 1) ? null : PKHouseDemandSecondConverter.convertToEntityProperty(cursor.getBlob(offset + 1)));
        entity.setPayType(cursor.getInt(offset + 2));
        entity.setPKUser(cursor.isNull(offset + 3) ? null : PKUserConverter.convertToEntityProperty(cursor.getBlob(offset + 3)));
        entity.setPKCompany(cursor.isNull(offset + 4) ? null : PKCompanyConverter.convertToEntityProperty(cursor.getBlob(offset + 4)));
        entity.setStatus(cursor.getInt(offset + 5));
        entity.setPKCustomer(cursor.isNull(offset + 6) ? null : PKCustomerConverter.convertToEntityProperty(cursor.getBlob(offset + 6)));
        entity.setPKUserOwner(cursor.isNull(offset + 7) ? null : PKUserOwnerConverter.convertToEntityProperty(cursor.getBlob(offset + 7)));
        entity.setDeleteStatus(cursor.getInt(offset + 8));
        entity.setDemandNumber(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDemandState(cursor.getInt(offset + 10));
        entity.setModifier(cursor.getInt(offset + 11));
        entity.setLastTrackingTime(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setBusinessSource(cursor.getInt(offset + 13));
        entity.setLastTrackingTimeOwner(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsOverdue(cursor.getInt(offset + 15));
        entity.setTopStatus(cursor.getInt(offset + 16));
        entity.setVisitProgress(cursor.getInt(offset + 17));
     }
    
    /**
     * No entity field stores the row id SQLite assigns on insert, so rowId is ignored and null is
     * returned as the Void key.
     */
    @Override
    protected final Void updateKeyAfterInsert(CompanyDemandSecondEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Returns null for any entity, since entities of this table carry no key in the DAO's sense.
     */
    @Override
    public Void getKey(CompanyDemandSecondEntity entity) {
        return null;
    }

    /**
     * Reports for every entity that it has no key.
     */
    @Override
    public boolean hasKey(CompanyDemandSecondEntity entity) {
        return false;
    }

    /**
     * Declares that existing entity objects may be refilled from a cursor, which the in-place
     * readEntity overload carries out.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
