/*
 * Maps CompanyDemandNewEntity objects to and from rows of the CompanyDemandNew SQLite table.
 * Eighteen columns follow one fixed order, and that order is shared by the Properties ordinals,
 * the column list in createTable, the 1-based bind indexes in both bindValues overloads and the
 * cursor offsets in both readEntity overloads. A column added or moved must therefore change in
 * all of those places together. The six UUID fields are stored as BLOBs through per-column
 * converters, int fields as INTEGER and strings as TEXT. The key type is Void, and every key
 * method returns null or false, so the DAO gives no entity a key.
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
 * DAO for table "CompanyDemandNew".
 */
public class CompanyDemandNewEntityDao extends AbstractDao<CompanyDemandNewEntity, Void> {

    /**
     * This constant matches the literal used by createTable and dropTable, but both build their
     * SQL from hard-coded strings rather than from this constant, so renaming the table means
     * editing all three.
     */
    public static final String TABLENAME = "CompanyDemandNew";

    /**
     * Properties of entity CompanyDemandNewEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property's first argument is its ordinal. The ordinal equals the cursor offset read
         * in readEntity and is one less than the bind index used in bindValues; for example,
         * PayType is ordinal 2, is read from offset+2 and is bound at index 3. The fourth argument
         * is false for every property, so none is declared a primary key.
         */
        public final static Property PKCompanyDemandNew = new Property(0, byte[].class, "PKCompanyDemandNew", false, "PKCompanyDemandNew");
        public final static Property PKHouseDemandNew = new Property(1, byte[].class, "PKHouseDemandNew", false, "PKHouseDemandNew");
        /**
         * Each int property maps to an INTEGER NOT NULL column. Each UUID field is declared here
         * as byte[] because the BLOB bytes, not the UUID, are what the column holds.
         */
        public final static Property PayType = new Property(2, int.class, "PayType", false, "PayType");
        public final static Property PKUser = new Property(3, byte[].class, "PKUser", false, "PKUser");
        public final static Property PKCompany = new Property(4, byte[].class, "PKCompany", false, "PKCompany");
        public final static Property Status = new Property(5, int.class, "Status", false, "Status");
        public final static Property PKCustomer = new Property(6, byte[].class, "PKCustomer", false, "PKCustomer");
        public final static Property PKUserOwner = new Property(7, byte[].class, "PKUserOwner", false, "PKUserOwner");
        public final static Property DeleteStatus = new Property(8, int.class, "DeleteStatus", false, "DeleteStatus");
        public final static Property DemandNumber = new Property(9, String.class, "DemandNumber", false, "DemandNumber");
        public final static Property DemandState = new Property(10, int.class, "DemandState", false, "DemandState");
        public final static Property Modifier = new Property(11, int.class, "Modifier", false, "Modifier");
        public final static Property LastTrackingTime = new Property(12, String.class, "LastTrackingTime", false, "LastTrackingTime");
        public final static Property BusinessSource = new Property(13, int.class, "BusinessSource", false, "BusinessSource");
        public final static Property LastTrackingTimeOwner = new Property(14, String.class, "LastTrackingTimeOwner", false, "LastTrackingTimeOwner");
        public final static Property IsOverdue = new Property(15, int.class, "IsOverdue", false, "IsOverdue");
        public final static Property TopStatus = new Property(16, int.class, "TopStatus", false, "TopStatus");
        public final static Property VisitProgress = new Property(17, int.class, "VisitProgress", false, "VisitProgress");
    };


    /**
     * There is one converter per UUID column. Each converter turns the entity's UUID into the
     * byte[] bound to its BLOB column, and turns a read byte[] back into a UUID. The instances
     * belong to this DAO and are reused for every row.
     */
    private final UUID2BytesConverter PKCompanyDemandNewConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKHouseDemandNewConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKUserConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKCompanyConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKCustomerConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKUserOwnerConverter = new UUID2BytesConverter();

    public CompanyDemandNewEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Passes the session to the superclass along with the config; neither constructor does
     * anything beyond calling super.
     */
    public CompanyDemandNewEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists set to true, the statement becomes CREATE TABLE IF NOT EXISTS
        // "CompanyDemandNew" (...). Calling it on a database that already has the table then does
        // nothing instead of raising an SQL error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PKCompanyDemandNew is the only column with a UNIQUE constraint, so inserting a second
        // row with the same UUID bytes fails, while SQLite still lets any number of rows leave
        // that column NULL. Every INTEGER column is NOT NULL, matching the primitive int fields.
        // The BLOB and TEXT columns allow NULL, matching the nullable UUID and String fields.
        db.execSQL("CREATE TABLE " + constraint + "\"CompanyDemandNew\" (" + //
                "\"PKCompanyDemandNew\" BLOB UNIQUE ," + // 0: PKCompanyDemandNew
                "\"PKHouseDemandNew\" BLOB," + // 1: PKHouseDemandNew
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
        // With ifExists set to false and no such table present, execSQL fails instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CompanyDemandNew\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyDemandNewEntity entity) {
        // Clearing first matters when the statement is reused for several entities. Nullable
        // fields are bound only when they are non-null, so without this step a null UUID or string
        // would be saved with the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, so the column at ordinal n binds at index n+1. A null UUID is
        // skipped, which leaves the parameter NULL after clearBindings.
        UUID PKCompanyDemandNew = entity.getPKCompanyDemandNew();
        if (PKCompanyDemandNew != null) {
            stmt.bindBlob(1, PKCompanyDemandNewConverter.convertToDatabaseValue(PKCompanyDemandNew));
        }
 
        UUID PKHouseDemandNew = entity.getPKHouseDemandNew();
        if (PKHouseDemandNew != null) {
            stmt.bindBlob(2, PKHouseDemandNewConverter.convertToDatabaseValue(PKHouseDemandNew));
        }
        // The int fields are bound without a null check because primitives cannot be null and
        // their columns are NOT NULL.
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

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyDemandNewEntity entity) {
        // Performs the same binding as the DatabaseStatement overload, but against Android's
        // SQLiteStatement. The two overloads must stay identical in index order and null handling,
        // or rows written through one path would differ from rows written through the other.
        stmt.clearBindings();
 
        UUID PKCompanyDemandNew = entity.getPKCompanyDemandNew();
        if (PKCompanyDemandNew != null) {
            stmt.bindBlob(1, PKCompanyDemandNewConverter.convertToDatabaseValue(PKCompanyDemandNew));
        }
 
        UUID PKHouseDemandNew = entity.getPKHouseDemandNew();
        if (PKHouseDemandNew != null) {
            stmt.bindBlob(2, PKHouseDemandNewConverter.convertToDatabaseValue(PKHouseDemandNew));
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

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // Always returns null without reading any column, since the key type is Void.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public CompanyDemandNewEntity readEntity(Cursor cursor, int offset) {
        // offset is the index of this entity's first column in the cursor, so the method also
        // works when these columns follow others in the row. For example, with offset 5, PayType
        // is read from cursor column 7 and VisitProgress from column 22. Each nullable column is
        // checked with isNull first, so a NULL column yields null without reaching a converter or
        // getString. The argument order must match the entity constructor's parameter order.
        CompanyDemandNewEntity entity = new CompanyDemandNewEntity( //
            cursor.isNull(offset + 0) ? null : PKCompanyDemandNewConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // PKCompanyDemandNew
            cursor.isNull(offset + 1) ? null : PKHouseDemandNewConverter.convertToEntityProperty(cursor.getBlob(offset + 1)), // PKHouseDemandNew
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
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CompanyDemandNewEntity entity, int offset) {
        // Overwrites every field of an existing entity in place, using the same offsets and null
        // checks as the constructing overload. A NULL column therefore resets a previously set
        // UUID or string to null rather than leaving its old value.
        entity.setPKCompanyDemandNew(cursor.isNull(offset + 0) ? null : PKCompanyDemandNewConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setPKHouseDemandNew(cursor.isNull(offset + 1) ? null : PKHouseDemandNewConverter.convertToEntityProperty(cursor.getBlob(offset + 1)));
        // getInt is used without an isNull check because every int column is declared NOT NULL.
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
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CompanyDemandNewEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(CompanyDemandNewEntity entity) {
        // Returns null for every entity because the key type is Void.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CompanyDemandNewEntity entity) {
        // Returns false for every entity, even when PKCompanyDemandNew is set, because no column
        // is declared as the key.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
