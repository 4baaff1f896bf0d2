/*
 * Persists CompanyVipInfoEntity in the CompanyVipInfo table through greenDAO, with five columns
 * whose Java property names equal their column names. bindValues copies an entity into a prepared
 * statement, readEntity builds or refills one from a cursor row, and the key methods expose the
 * text CompanyVipRuleID. VipLevel and MinValue stay nullable Integer values end to end: they are
 * left unbound on write when null and read back as null when the column is NULL.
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
 * DAO for table "CompanyVipInfo".
*/
public class CompanyVipInfoEntityDao extends AbstractDao<CompanyVipInfoEntity, String> {

    public static final String TABLENAME = "CompanyVipInfo";

    /**
     * Properties of entity CompanyVipInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key, which is cursor offset 0 and statement parameter 1; the
         * other ordinals follow the same shift by one.
         */
        public final static Property CompanyVipRuleID = new Property(0, String.class, "CompanyVipRuleID", true, "CompanyVipRuleID");
        /**
         * Integer.class matches the nullable INTEGER column that createTable declares without NOT
         * NULL.
         */
        public final static Property VipLevel = new Property(1, Integer.class, "VipLevel", false, "VipLevel");
        public final static Property VipName = new Property(2, String.class, "VipName", false, "VipName");
        public final static Property MinValue = new Property(3, Integer.class, "MinValue", false, "MinValue");
        public final static Property VipRights = new Property(4, String.class, "VipRights", false, "VipRights");
    }


    public CompanyVipInfoEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CompanyVipInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS makes repeated creation a no-op; without it, creating an existing table
        // raises an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"CompanyVipInfo\" (" + //
                "\"CompanyVipRuleID\" TEXT PRIMARY KEY NOT NULL ," + // 0: CompanyVipRuleID
                "\"VipLevel\" INTEGER," + // 1: VipLevel
                "\"VipName\" TEXT," + // 2: VipName
                "\"MinValue\" INTEGER," + // 3: MinValue
                "\"VipRights\" TEXT);"); // 4: VipRights
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CompanyVipInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyVipInfoEntity entity) {
        // Clearing first matters because the statement is reused; a null VipLevel or MinValue then
        // binds as NULL instead of the previous entity's number.
        stmt.clearBindings();
 
        String CompanyVipRuleID = entity.getCompanyVipRuleID();
        if (CompanyVipRuleID != null) {
            stmt.bindString(1, CompanyVipRuleID);
        }
 
        Integer VipLevel = entity.getVipLevel();
        if (VipLevel != null) {
            // The Integer is unboxed and widened to long for binding, and SQLite stores it as an
            // INTEGER.
            stmt.bindLong(2, VipLevel);
        }
 
        String VipName = entity.getVipName();
        if (VipName != null) {
            stmt.bindString(3, VipName);
        }
 
        Integer MinValue = entity.getMinValue();
        if (MinValue != null) {
            stmt.bindLong(4, MinValue);
        }
 
        String VipRights = entity.getVipRights();
        if (VipRights != null) {
            stmt.bindString(5, VipRights);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyVipInfoEntity entity) {
        // Mirror of the DatabaseStatement overload for the platform SQLiteStatement; the two must
        // be kept in step.
        stmt.clearBindings();
 
        String CompanyVipRuleID = entity.getCompanyVipRuleID();
        if (CompanyVipRuleID != null) {
            stmt.bindString(1, CompanyVipRuleID);
        }
 
        Integer VipLevel = entity.getVipLevel();
        if (VipLevel != null) {
            stmt.bindLong(2, VipLevel);
        }
 
        String VipName = entity.getVipName();
        if (VipName != null) {
            stmt.bindString(3, VipName);
        }
 
        Integer MinValue = entity.getMinValue();
        if (MinValue != null) {
            stmt.bindLong(4, MinValue);
        }
 
        String VipRights = entity.getVipRights();
        if (VipRights != null) {
            stmt.bindString(5, VipRights);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key from the first column of the entity's block in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CompanyVipInfoEntity readEntity(Cursor cursor, int offset) {
        // Arguments go to the entity constructor positionally in ordinal order. For the Integer
        // columns, a ternary of null and getInt has type Integer, so NULL stays null instead of
        // becoming 0; a stored VipLevel of 2 reaches the entity as Integer 2.
        CompanyVipInfoEntity entity = new CompanyVipInfoEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // CompanyVipRuleID
            cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1), // VipLevel
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // VipName
            cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3), // MinValue
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4) // VipRights
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CompanyVipInfoEntity entity, int offset) {
        // Refills an existing entity with the same null handling as the constructor path.
        entity.setCompanyVipRuleID(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setVipLevel(cursor.isNull(offset + 1) ? null : cursor.getInt(offset + 1));
        entity.setVipName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMinValue(cursor.isNull(offset + 3) ? null : cursor.getInt(offset + 3));
        entity.setVipRights(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CompanyVipInfoEntity entity, long rowId) {
        // rowId is not used; the caller-provided CompanyVipRuleID is the key, so it must be set
        // before insert or the NOT NULL primary key rejects the row.
        return entity.getCompanyVipRuleID();
    }
    
    @Override
    public String getKey(CompanyVipInfoEntity entity) {
        if(entity != null) {
            // A null entity returns a null key instead of throwing.
            return entity.getCompanyVipRuleID();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CompanyVipInfoEntity entity) {
        // Dereferences the entity, so a null argument throws NullPointerException.
        return entity.getCompanyVipRuleID() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
