/*
 * Maps FacilitiesEntity to the SQLite table Facilities through greenDAO. createTable and dropTable
 * manage the schema, the bindValues overloads write an entity's three fields into a statement, and
 * the readEntity overloads rebuild or refill an entity from a cursor row. Column position is the
 * shared contract: property ordinals 0 to 2, statement parameters 1 to 3 and cursor columns
 * offset+0 to offset+2, so all of these methods must change together. No column is flagged as a
 * key, so the key methods return null or false.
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
 * DAO for table "Facilities".
*/
public class FacilitiesEntityDao extends AbstractDao<FacilitiesEntity, Void> {

    public static final String TABLENAME = "Facilities";

    /**
     * Properties of entity FacilitiesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The fourth argument false marks PKFacility as an ordinary column despite its name, which
         * is why the key methods report no key.
         */
        public final static Property PKFacility = new Property(0, String.class, "PKFacility", false, "PKFacility");
        public final static Property FacilityID = new Property(1, int.class, "FacilityID", false, "FacilityID");
        public final static Property Facility = new Property(2, String.class, "Facility", false, "Facility");
    }


    public FacilitiesEntityDao(DaoConfig config) {
        super(config);
    }
    
    public FacilitiesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "Facilities"
        // (...), so running it against an existing schema does nothing; with false it raises an
        // error if the table already exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"Facilities\" (" + //
                "\"PKFacility\" TEXT," + // 0: PKFacility
                "\"FacilityID\" INTEGER NOT NULL ," + // 1: FacilityID
                "\"Facility\" TEXT);"); // 2: Facility
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Facilities\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FacilitiesEntity entity) {
        // The statement may be reused, so clearing first keeps a null field from inheriting the
        // previous entity's value; parameters left unbound read as NULL.
        stmt.clearBindings();
 
        String PKFacility = entity.getPKFacility();
        if (PKFacility != null) {
            stmt.bindString(1, PKFacility);
        }
        // FacilityID is a primitive int and its column is NOT NULL, so it is always bound;
        // parameter 2 corresponds to property ordinal 1.
        stmt.bindLong(2, entity.getFacilityID());
 
        String Facility = entity.getFacility();
        if (Facility != null) {
            stmt.bindString(3, Facility);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FacilitiesEntity entity) {
        // Same binding as the DatabaseStatement overload, for the framework statement type; any
        // edit must be mirrored in both.
        stmt.clearBindings();
 
        String PKFacility = entity.getPKFacility();
        if (PKFacility != null) {
            stmt.bindString(1, PKFacility);
        }
        stmt.bindLong(2, entity.getFacilityID());
 
        String Facility = entity.getFacility();
        if (Facility != null) {
            stmt.bindString(3, Facility);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    /** @inheritdoc */
    @Override
    public FacilitiesEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the constructor's parameter order; the int column is read without a
        // null check because the schema forbids NULL there.
        FacilitiesEntity entity = new FacilitiesEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKFacility
            cursor.getInt(offset + 1), // FacilityID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2) // Facility
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FacilitiesEntity entity, int offset) {
        entity.setPKFacility(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFacilityID(cursor.getInt(offset + 1));
        entity.setFacility(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(FacilitiesEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(FacilitiesEntity entity) {
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FacilitiesEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
