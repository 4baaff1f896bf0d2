/*
 * Stores ContractProcedureTemplateEntity in the ContractProcedureTemplate table through greenDAO,
 * using a Long key that the database can generate. An entity inserted with a null id gets a value
 * from SQLite, and updateKeyAfterInsert copies it back into the entity so later updates and
 * deletes address the same row. Property ordinals, cursor offsets and statement parameters share
 * one order, with parameters shifted by one. Tasks is stored as opaque text, and no JSON handling
 * happens here.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.internal.DaoConfig;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;

/** 
 * DAO for table "ContractProcedureTemplate".
*/
public class ContractProcedureTemplateEntityDao extends AbstractDao<ContractProcedureTemplateEntity, Long> {

    public static final String TABLENAME = "ContractProcedureTemplate";

    /**
     * Properties of entity ContractProcedureTemplateEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Long.class with the primary-key flag maps to the INTEGER PRIMARY KEY column below, which
         * SQLite treats as the row id.
         */
        public final static Property ContractProcedureTemplateID = new Property(0, Long.class, "ContractProcedureTemplateID", true, "ContractProcedureTemplateID");
        public final static Property PKCompany = new Property(1, String.class, "PKCompany", false, "PKCompany");
        /**
         * HouseType and DeleteStatus use int.class, matching their NOT NULL columns.
         */
        public final static Property HouseType = new Property(2, int.class, "HouseType", false, "HouseType");
        public final static Property Name = new Property(3, String.class, "Name", false, "Name");
        public final static Property Tasks = new Property(4, String.class, "Tasks", false, "Tasks");
        public final static Property DeleteStatus = new Property(5, int.class, "DeleteStatus", false, "DeleteStatus");
    }


    public ContractProcedureTemplateEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ContractProcedureTemplateEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // INTEGER PRIMARY KEY without NOT NULL lets an insert leave the id NULL, in which case
        // SQLite picks the next row id.
        db.execSQL("CREATE TABLE " + constraint + "\"ContractProcedureTemplate\" (" + //
                "\"ContractProcedureTemplateID\" INTEGER PRIMARY KEY ," + // 0: ContractProcedureTemplateID
                "\"PKCompany\" TEXT," + // 1: PKCompany
                "\"HouseType\" INTEGER NOT NULL ," + // 2: HouseType
                "\"Name\" TEXT," + // 3: Name
                "\"Tasks\" TEXT," + // 4: Tasks
                "\"DeleteStatus\" INTEGER NOT NULL );"); // 5: DeleteStatus
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ContractProcedureTemplate\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ContractProcedureTemplateEntity entity) {
        // Clearing resets all parameters to NULL, so an unset id or string on this entity never
        // inherits the value bound for the previous one.
        stmt.clearBindings();
 
        Long ContractProcedureTemplateID = entity.getContractProcedureTemplateID();
        if (ContractProcedureTemplateID != null) {
            // Bound only when present; a null id leaves parameter 1 NULL, so SQLite generates the
            // key.
            stmt.bindLong(1, ContractProcedureTemplateID);
        }
 
        String PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindString(2, PKCompany);
        }
        // Primitive int fields are always bound, widened to long.
        stmt.bindLong(3, entity.getHouseType());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String Tasks = entity.getTasks();
        if (Tasks != null) {
            stmt.bindString(5, Tasks);
        }
        stmt.bindLong(6, entity.getDeleteStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ContractProcedureTemplateEntity entity) {
        // Same bindings for the platform SQLiteStatement; both overloads must be changed together.
        stmt.clearBindings();
 
        Long ContractProcedureTemplateID = entity.getContractProcedureTemplateID();
        if (ContractProcedureTemplateID != null) {
            stmt.bindLong(1, ContractProcedureTemplateID);
        }
 
        String PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindString(2, PKCompany);
        }
        stmt.bindLong(3, entity.getHouseType());
 
        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(4, Name);
        }
 
        String Tasks = entity.getTasks();
        if (Tasks != null) {
            stmt.bindString(5, Tasks);
        }
        stmt.bindLong(6, entity.getDeleteStatus());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the Long key from the first column of the entity block, mapping NULL to null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    @Override
    public ContractProcedureTemplateEntity readEntity(Cursor cursor, int offset) {
        // Values go to the six-argument constructor positionally, and HouseType and DeleteStatus
        // skip the isNull check because their columns are NOT NULL. With offset 0, for example,
        // Tasks comes from cursor column 4.
        ContractProcedureTemplateEntity entity = new ContractProcedureTemplateEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // ContractProcedureTemplateID
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKCompany
            cursor.getInt(offset + 2), // HouseType
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // Name
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // Tasks
            cursor.getInt(offset + 5) // DeleteStatus
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ContractProcedureTemplateEntity entity, int offset) {
        // Overwrites every field of the given entity from the row, using the same mapping as the
        // constructor path.
        entity.setContractProcedureTemplateID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPKCompany(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setHouseType(cursor.getInt(offset + 2));
        entity.setName(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTasks(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setDeleteStatus(cursor.getInt(offset + 5));
     }
    
    @Override
    protected final Long updateKeyAfterInsert(ContractProcedureTemplateEntity entity, long rowId) {
        // Because the key column is the row id, rowId is the key itself; an insert that produced
        // row 7 sets the entity's id to 7 and returns 7.
        entity.setContractProcedureTemplateID(rowId);
        return rowId;
    }
    
    @Override
    public Long getKey(ContractProcedureTemplateEntity entity) {
        // Returns null both for a null entity and for an entity not yet inserted.
        if(entity != null) {
            return entity.getContractProcedureTemplateID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ContractProcedureTemplateEntity entity) {
        // False means the entity has no id yet; a null entity throws here.
        return entity.getContractProcedureTemplateID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
