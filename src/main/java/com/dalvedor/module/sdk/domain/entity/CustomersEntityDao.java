/*
 * Maps CustomersEntity objects to and from the SQLite table Customers through greenDAO's
 * AbstractDao. Property ordinals, the CREATE TABLE column order, the cursor offsets in both
 * readEntity methods and the 1-based bind indexes in both bindValues methods all describe the same
 * 17 columns. An added or moved column therefore has to change every one of them together. UUID
 * fields pass through four UUID2BytesConverter instances to become BLOBs and back. The table has
 * no key column, so the DAO is declared with Void as its key type and every key hook reports that
 * there is no key.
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
 * DAO for table "Customers".
*/
public class CustomersEntityDao extends AbstractDao<CustomersEntity, Void> {

    /**
     * Same name as the one used in the SQL of createTable and dropTable, which spell it out rather
     * than reading this constant.
     */
    public static final String TABLENAME = "Customers";

    /**
     * Properties of entity CustomersEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name; the
         * ordinal equals the column's position in the table and its cursor offset. UUID properties
         * are declared byte[] because that is their stored form after conversion.
         */
        public final static Property PKCustomer = new Property(0, byte[].class, "PKCustomer", false, "PKCustomer");
        public final static Property PKUser = new Property(1, byte[].class, "PKUser", false, "PKUser");
        public final static Property PKCompany = new Property(2, byte[].class, "PKCompany", false, "PKCompany");
        public final static Property PKOwner = new Property(3, byte[].class, "PKOwner", false, "PKOwner");
        public final static Property CustomerID = new Property(4, int.class, "CustomerID", false, "CustomerID");
        public final static Property CustomerName = new Property(5, String.class, "CustomerName", false, "CustomerName");
        public final static Property CustomerType = new Property(6, int.class, "CustomerType", false, "CustomerType");
        public final static Property IsCustomerSell = new Property(7, int.class, "IsCustomerSell", false, "IsCustomerSell");
        public final static Property IsCustomerBuy = new Property(8, int.class, "IsCustomerBuy", false, "IsCustomerBuy");
        public final static Property Cellphone = new Property(9, String.class, "Cellphone", false, "Cellphone");
        public final static Property Email = new Property(10, String.class, "Email", false, "Email");
        public final static Property Sex = new Property(11, int.class, "Sex", false, "Sex");
        public final static Property IDNumber = new Property(12, String.class, "IDNumber", false, "IDNumber");
        public final static Property Address = new Property(13, String.class, "Address", false, "Address");
        public final static Property Description = new Property(14, String.class, "Description", false, "Description");
        public final static Property RegisterTime = new Property(15, String.class, "RegisterTime", false, "RegisterTime");
        public final static Property DeleteStatus = new Property(16, int.class, "DeleteStatus", false, "DeleteStatus");
    }

    /**
     * Each UUID column gets its own converter instance, used in both directions: to bytes in
     * bindValues and back to UUID in readEntity.
     */
    private final UUID2BytesConverter PKCustomerConverter = new UUID2BytesConverter();

    private final UUID2BytesConverter PKUserConverter = new UUID2BytesConverter();

    private final UUID2BytesConverter PKCompanyConverter = new UUID2BytesConverter();

    private final UUID2BytesConverter PKOwnerConverter = new UUID2BytesConverter();

    public CustomersEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CustomersEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // when the table already exists does nothing instead of raising an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive int fields map to INTEGER NOT NULL columns and object fields to nullable
        // columns. No column is declared PRIMARY KEY, matching the Void key type.
        db.execSQL("CREATE TABLE " + constraint + "\"Customers\" (" + //
                "\"PKCustomer\" BLOB," + // 0: PKCustomer
                "\"PKUser\" BLOB," + // 1: PKUser
                "\"PKCompany\" BLOB," + // 2: PKCompany
                "\"PKOwner\" BLOB," + // 3: PKOwner
                "\"CustomerID\" INTEGER NOT NULL ," + // 4: CustomerID
                "\"CustomerName\" TEXT," + // 5: CustomerName
                "\"CustomerType\" INTEGER NOT NULL ," + // 6: CustomerType
                "\"IsCustomerSell\" INTEGER NOT NULL ," + // 7: IsCustomerSell
                "\"IsCustomerBuy\" INTEGER NOT NULL ," + // 8: IsCustomerBuy
                "\"Cellphone\" TEXT," + // 9: Cellphone
                "\"Email\" TEXT," + // 10: Email
                "\"Sex\" INTEGER NOT NULL ," + // 11: Sex
                "\"IDNumber\" TEXT," + // 12: IDNumber
                "\"Address\" TEXT," + // 13: Address
                "\"Description\" TEXT," + // 14: Description
                "\"RegisterTime\" TEXT," + // 15: RegisterTime
                "\"DeleteStatus\" INTEGER NOT NULL );"); // 16: DeleteStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist fails with an SQL error; with
        // true it is a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Customers\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CustomersEntity entity) {
        // Statements are reused across rows, and nullable fields are bound only when non-null.
        // Clearing first resets every parameter to NULL; without it, a null field would keep the
        // previous entity's value.
        stmt.clearBindings();
 
        // A null UUID leaves parameter 1 unbound, so the row gets NULL; a non-null one is
        // converted to bytes and bound as a BLOB.
        UUID PKCustomer = entity.getPKCustomer();
        if (PKCustomer != null) {
            stmt.bindBlob(1, PKCustomerConverter.convertToDatabaseValue(PKCustomer));
        }
 
        UUID PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindBlob(2, PKUserConverter.convertToDatabaseValue(PKUser));
        }
 
        UUID PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindBlob(3, PKCompanyConverter.convertToDatabaseValue(PKCompany));
        }
 
        UUID PKOwner = entity.getPKOwner();
        if (PKOwner != null) {
            stmt.bindBlob(4, PKOwnerConverter.convertToDatabaseValue(PKOwner));
        }
        // Bind indexes are one more than the property ordinal because SQLite parameters start at
        // 1. For example, CustomerID is ordinal 4 and goes to index 5, and DeleteStatus is ordinal
        // 16 and goes to index 17.
        stmt.bindLong(5, entity.getCustomerID());
 
        String CustomerName = entity.getCustomerName();
        if (CustomerName != null) {
            stmt.bindString(6, CustomerName);
        }
        // Int fields are always bound, since they cannot be null and their columns reject NULL.
        stmt.bindLong(7, entity.getCustomerType());
        stmt.bindLong(8, entity.getIsCustomerSell());
        stmt.bindLong(9, entity.getIsCustomerBuy());
 
        String Cellphone = entity.getCellphone();
        if (Cellphone != null) {
            stmt.bindString(10, Cellphone);
        }
 
        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(11, Email);
        }
        stmt.bindLong(12, entity.getSex());
 
        String IDNumber = entity.getIDNumber();
        if (IDNumber != null) {
            stmt.bindString(13, IDNumber);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(14, Address);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(15, Description);
        }
 
        String RegisterTime = entity.getRegisterTime();
        if (RegisterTime != null) {
            stmt.bindString(16, RegisterTime);
        }
        stmt.bindLong(17, entity.getDeleteStatus());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for a raw Android SQLiteStatement. The
     * two bodies have to be kept identical, or rows would differ depending on which path greenDAO
     * takes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CustomersEntity entity) {
        stmt.clearBindings();
 
        UUID PKCustomer = entity.getPKCustomer();
        if (PKCustomer != null) {
            stmt.bindBlob(1, PKCustomerConverter.convertToDatabaseValue(PKCustomer));
        }
 
        UUID PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindBlob(2, PKUserConverter.convertToDatabaseValue(PKUser));
        }
 
        UUID PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindBlob(3, PKCompanyConverter.convertToDatabaseValue(PKCompany));
        }
 
        UUID PKOwner = entity.getPKOwner();
        if (PKOwner != null) {
            stmt.bindBlob(4, PKOwnerConverter.convertToDatabaseValue(PKOwner));
        }
        stmt.bindLong(5, entity.getCustomerID());
 
        String CustomerName = entity.getCustomerName();
        if (CustomerName != null) {
            stmt.bindString(6, CustomerName);
        }
        stmt.bindLong(7, entity.getCustomerType());
        stmt.bindLong(8, entity.getIsCustomerSell());
        stmt.bindLong(9, entity.getIsCustomerBuy());
 
        String Cellphone = entity.getCellphone();
        if (Cellphone != null) {
            stmt.bindString(10, Cellphone);
        }
 
        String Email = entity.getEmail();
        if (Email != null) {
            stmt.bindString(11, Email);
        }
        stmt.bindLong(12, entity.getSex());
 
        String IDNumber = entity.getIDNumber();
        if (IDNumber != null) {
            stmt.bindString(13, IDNumber);
        }
 
        String Address = entity.getAddress();
        if (Address != null) {
            stmt.bindString(14, Address);
        }
 
        String Description = entity.getDescription();
        if (Description != null) {
            stmt.bindString(15, Description);
        }
 
        String RegisterTime = entity.getRegisterTime();
        if (RegisterTime != null) {
            stmt.bindString(16, RegisterTime);
        }
        stmt.bindLong(17, entity.getDeleteStatus());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // There is no key column, so there is nothing to read; the result is always null.
        return null;
    }    

    @Override
    public CustomersEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments are read in column order starting at offset. A row whose entity
        // columns begin at column 3 yields PKCustomer from column 3 and DeleteStatus from column
        // 19. Nullable columns are tested with isNull, so a NULL gives a null field without
        // calling the converter or getString; the NOT NULL int columns are read with getInt
        // directly.
        CustomersEntity entity = new CustomersEntity( //
            cursor.isNull(offset + 0) ? null : PKCustomerConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // PKCustomer
            cursor.isNull(offset + 1) ? null : PKUserConverter.convertToEntityProperty(cursor.getBlob(offset + 1)), // PKUser
            cursor.isNull(offset + 2) ? null : PKCompanyConverter.convertToEntityProperty(cursor.getBlob(offset + 2)), // PKCompany
            cursor.isNull(offset + 3) ? null : PKOwnerConverter.convertToEntityProperty(cursor.getBlob(offset + 3)), // PKOwner
            cursor.getInt(offset + 4), // CustomerID
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CustomerName
            cursor.getInt(offset + 6), // CustomerType
            cursor.getInt(offset + 7), // IsCustomerSell
            cursor.getInt(offset + 8), // IsCustomerBuy
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Cellphone
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // Email
            cursor.getInt(offset + 11), // Sex
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // IDNumber
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // Address
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // Description
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // RegisterTime
            cursor.getInt(offset + 16) // DeleteStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CustomersEntity entity, int offset) {
        // Fills an existing instance instead of allocating one, using the same offsets and null
        // handling as the constructor-based readEntity; both must change together.
        entity.setPKCustomer(cursor.isNull(offset + 0) ? null : PKCustomerConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setPKUser(cursor.isNull(offset + 1) ? null : PKUserConverter.convertToEntityProperty(cursor.getBlob(offset + 1)));
        entity.setPKCompany(cursor.isNull(offset + 2) ? null : PKCompanyConverter.convertToEntityProperty(cursor.getBlob(offset + 2)));
        entity.setPKOwner(cursor.isNull(offset + 3) ? null : PKOwnerConverter.convertToEntityProperty(cursor.getBlob(offset + 3)));
        entity.setCustomerID(cursor.getInt(offset + 4));
        entity.setCustomerName(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setCustomerType(cursor.getInt(offset + 6));
        entity.setIsCustomerSell(cursor.getInt(offset + 7));
        entity.setIsCustomerBuy(cursor.getInt(offset + 8));
        entity.setCellphone(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setEmail(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setSex(cursor.getInt(offset + 11));
        entity.setIDNumber(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setAddress(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setDescription(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setRegisterTime(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setDeleteStatus(cursor.getInt(offset + 16));
     }
    
    @Override
    protected final Void updateKeyAfterInsert(CustomersEntity entity, long rowId) {
        // After an insert there is no key property to write the row id into, so the id is dropped
        // and null is returned.
        return null;
    }
    
    @Override
    public Void getKey(CustomersEntity entity) {
        // Always null for any entity, including a null one, because the entity has no key.
        return null;
    }

    @Override
    public boolean hasKey(CustomersEntity entity) {
        // Reports every entity as keyless, consistent with getKey.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
