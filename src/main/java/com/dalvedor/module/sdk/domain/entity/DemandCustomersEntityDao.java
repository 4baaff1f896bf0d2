/*
 * Maps DemandCustomersEntity objects to the 16-column "DemandCustomers" table through greenDAO.
 * Two UUID properties are stored as BLOBs: bindValues turns each UUID into a blob through its
 * converter, and readEntity turns each blob back into a UUID. Every other column is a string or an
 * int copied as it is. Column ordinal n is read at cursor offset + n and bound at statement index
 * n + 1. For example, idNumber has ordinal 14, so it is read at offset + 14 and bound at index 15.
 * No property is declared as the greenDAO key, so the key type is Void.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvedor.module.sdk.db.UUID2BytesConverter;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "DemandCustomers".
*/
public class DemandCustomersEntityDao extends AbstractDao<DemandCustomersEntity, Void> {

    /**
     * Must match the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "DemandCustomers";

    /**
     * Properties of entity DemandCustomersEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The Java-side type is UUID, but the Property records byte[] because that is the column's
         * stored form. The primary-key flag is false even though the column is UNIQUE.
         */
        public final static Property PkDemandCustomer = new Property(0, byte[].class, "pkDemandCustomer", false, "pkDemandCustomer");
        public final static Property DemandCustomerID = new Property(1, int.class, "demandCustomerID", false, "demandCustomerID");
        public final static Property CustomerType = new Property(2, int.class, "customerType", false, "customerType");
        public final static Property CustomerName = new Property(3, String.class, "customerName", false, "customerName");
        public final static Property Cellphone = new Property(4, String.class, "cellphone", false, "cellphone");
        public final static Property PhotoPath = new Property(5, String.class, "photoPath", false, "photoPath");
        public final static Property Sex = new Property(6, String.class, "sex", false, "sex");
        public final static Property Age = new Property(7, String.class, "age", false, "age");
        public final static Property Domicile = new Property(8, String.class, "domicile", false, "domicile");
        public final static Property Address = new Property(9, String.class, "address", false, "address");
        public final static Property FamilyStructure = new Property(10, String.class, "familyStructure", false, "familyStructure");
        public final static Property IncomeDescription = new Property(11, String.class, "incomeDescription", false, "incomeDescription");
        public final static Property Description = new Property(12, String.class, "description", false, "description");
        /**
         * Stored as a blob in the same way as pkDemandCustomer, but the column has no uniqueness
         * constraint.
         */
        public final static Property PkDalvedorUser = new Property(13, byte[].class, "pkDalvedorUser", false, "pkDalvedorUser");
        public final static Property IdNumber = new Property(14, String.class, "idNumber", false, "idNumber");
        /**
         * An int in a NOT NULL column, so bindValues always writes it and readEntity reads it
         * without a null check.
         */
        public final static Property IsRelevantVisitor = new Property(15, int.class, "isRelevantVisitor", false, "isRelevantVisitor");
    }

    /**
     * Converts pkDemandCustomer between its UUID form on the entity and the blob passed to
     * bindBlob and read by getBlob.
     */
    private final UUID2BytesConverter pkDemandCustomerConverter = new UUID2BytesConverter();
    /**
     * A separate converter instance for pkDalvedorUser, applied the same way at column ordinal 13.
     */
    private final UUID2BytesConverter pkDalvedorUserConverter = new UUID2BytesConverter();

    public DemandCustomersEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * The overload that also receives a DaoSession, passed on to AbstractDao.
     */
    public DemandCustomersEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The UNIQUE constraint on pkDemandCustomer makes a second insert with the same non-null
        // UUID fail. SQLite counts NULLs as distinct, so many rows may leave it empty. The NOT
        // NULL columns are the three int properties, demandCustomerID, customerType and
        // isRelevantVisitor.
        db.execSQL("CREATE TABLE " + constraint + "\"DemandCustomers\" (" +
                "\"pkDemandCustomer\" BLOB UNIQUE ," + // 0: pkDemandCustomer
                "\"demandCustomerID\" INTEGER NOT NULL ," + // 1: demandCustomerID
                "\"customerType\" INTEGER NOT NULL ," + // 2: customerType
                "\"customerName\" TEXT," + // 3: customerName
                "\"cellphone\" TEXT," + // 4: cellphone
                "\"photoPath\" TEXT," + // 5: photoPath
                "\"sex\" TEXT," + // 6: sex
                "\"age\" TEXT," + // 7: age
                "\"domicile\" TEXT," + // 8: domicile
                "\"address\" TEXT," + // 9: address
                "\"familyStructure\" TEXT," + // 10: familyStructure
                "\"incomeDescription\" TEXT," + // 11: incomeDescription
                "\"description\" TEXT," + // 12: description
                "\"pkDalvedorUser\" BLOB," + // 13: pkDalvedorUser
                "\"idNumber\" TEXT," + // 14: idNumber
                "\"isRelevantVisitor\" INTEGER NOT NULL );"); // 15: isRelevantVisitor
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table raises an SQL error instead of doing
        // nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DemandCustomers\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, DemandCustomersEntity entity) {
        // Clearing matters because statements are reused and every nullable field below is bound
        // only when present. A skipped parameter then stays NULL instead of keeping the previous
        // entity's value.
        stmt.clearBindings();
 
        // A null UUID is never passed to the converter; the parameter is left unbound and stores
        // NULL.
        java.util.UUID pkDemandCustomer = entity.getPkDemandCustomer();
        if (pkDemandCustomer != null) {
            stmt.bindBlob(1, pkDemandCustomerConverter.convertToDatabaseValue(pkDemandCustomer));
        }
        // The int values are widened to long for bindLong; reading them back with getInt returns
        // the same value.
        stmt.bindLong(2, entity.getDemandCustomerID());
        stmt.bindLong(3, entity.getCustomerType());
 
        // Nullable string columns follow one pattern: bind at ordinal + 1 only when non-null,
        // otherwise store NULL.
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(4, customerName);
        }
 
        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(5, cellphone);
        }
 
        String photoPath = entity.getPhotoPath();
        if (photoPath != null) {
            stmt.bindString(6, photoPath);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(8, age);
        }
 
        String domicile = entity.getDomicile();
        if (domicile != null) {
            stmt.bindString(9, domicile);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        String familyStructure = entity.getFamilyStructure();
        if (familyStructure != null) {
            stmt.bindString(11, familyStructure);
        }
 
        String incomeDescription = entity.getIncomeDescription();
        if (incomeDescription != null) {
            stmt.bindString(12, incomeDescription);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(13, description);
        }
 
        // pkDalvedorUser has no UNIQUE constraint, so many customers may share the same value.
        java.util.UUID pkDalvedorUser = entity.getPkDalvedorUser();
        if (pkDalvedorUser != null) {
            stmt.bindBlob(14, pkDalvedorUserConverter.convertToDatabaseValue(pkDalvedorUser));
        }
 
        String idNumber = entity.getIdNumber();
        if (idNumber != null) {
            stmt.bindString(15, idNumber);
        }
        // The last parameter, index 16, matches the sixteen columns in createTable.
        stmt.bindLong(16, entity.getIsRelevantVisitor());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DemandCustomersEntity entity) {
        // Must bind exactly the same indexes and conversions as the DatabaseStatement overload, or
        // rows written through one statement type would differ from rows written through the
        // other.
        stmt.clearBindings();
 
        java.util.UUID pkDemandCustomer = entity.getPkDemandCustomer();
        if (pkDemandCustomer != null) {
            stmt.bindBlob(1, pkDemandCustomerConverter.convertToDatabaseValue(pkDemandCustomer));
        }
        stmt.bindLong(2, entity.getDemandCustomerID());
        stmt.bindLong(3, entity.getCustomerType());
 
        String customerName = entity.getCustomerName();
        if (customerName != null) {
            stmt.bindString(4, customerName);
        }
 
        String cellphone = entity.getCellphone();
        if (cellphone != null) {
            stmt.bindString(5, cellphone);
        }
 
        String photoPath = entity.getPhotoPath();
        if (photoPath != null) {
            stmt.bindString(6, photoPath);
        }
 
        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(7, sex);
        }
 
        String age = entity.getAge();
        if (age != null) {
            stmt.bindString(8, age);
        }
 
        String domicile = entity.getDomicile();
        if (domicile != null) {
            stmt.bindString(9, domicile);
        }
 
        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(10, address);
        }
 
        String familyStructure = entity.getFamilyStructure();
        if (familyStructure != null) {
            stmt.bindString(11, familyStructure);
        }
 
        String incomeDescription = entity.getIncomeDescription();
        if (incomeDescription != null) {
            stmt.bindString(12, incomeDescription);
        }
 
        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(13, description);
        }
 
        java.util.UUID pkDalvedorUser = entity.getPkDalvedorUser();
        if (pkDalvedorUser != null) {
            stmt.bindBlob(14, pkDalvedorUserConverter.convertToDatabaseValue(pkDalvedorUser));
        }
 
        String idNumber = entity.getIdNumber();
        if (idNumber != null) {
            stmt.bindString(15, idNumber);
        }
        stmt.bindLong(16, entity.getIsRelevantVisitor());
    }

    /**
     * No key column is declared, so there is no key to read from the row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public DemandCustomersEntity readEntity(Cursor cursor, int offset) {
        // Argument order must match the entity constructor. A blob column that is NULL yields null
        // without calling the converter; the int columns are NOT NULL, so getInt never meets a
        // NULL.
        DemandCustomersEntity entity = new DemandCustomersEntity(
            cursor.isNull(offset + 0) ? null : pkDemandCustomerConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // pkDemandCustomer
            cursor.getInt(offset + 1), // demandCustomerID
            cursor.getInt(offset + 2), // customerType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // customerName
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // cellphone
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // photoPath
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // sex
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // age
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // domicile
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // address
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // familyStructure
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // incomeDescription
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // description
            cursor.isNull(offset + 13) ? null : pkDalvedorUserConverter.convertToEntityProperty(cursor.getBlob(offset + 13)), // pkDalvedorUser
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // idNumber
            cursor.getInt(offset + 15) // isRelevantVisitor
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DemandCustomersEntity entity, int offset) {
        // Refills an existing object in place with the same column mapping as the
        // constructor-based readEntity.
        entity.setPkDemandCustomer(cursor.isNull(offset + 0) ? null : pkDemandCustomerConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setDemandCustomerID(cursor.getInt(offset + 1));
        entity.setCustomerType(cursor.getInt(offset + 2));
        entity.setCustomerName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCellphone(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhotoPath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setSex(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAge(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDomicile(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setAddress(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setFamilyStructure(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setIncomeDescription(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setDescription(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        // Uses the second converter so the two UUID columns are decoded independently.
        entity.setPkDalvedorUser(cursor.isNull(offset + 13) ? null : pkDalvedorUserConverter.convertToEntityProperty(cursor.getBlob(offset + 13)));
        entity.setIdNumber(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setIsRelevantVisitor(cursor.getInt(offset + 15));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(DemandCustomersEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * Key-based operations get no key from this DAO, even though pkDemandCustomer is unique in the
     * schema.
     */
    @Override
    public Void getKey(DemandCustomersEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(DemandCustomersEntity entity) {
        return false;
    }

    /**
     * Allows greenDAO to refill existing instances through the setter-based readEntity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
