/*
 * Maps CertificationRecordEntity to the CertificationRecord table for greenDAO, keyed by the
 * company string. The Properties list fixes eight columns in one order. createTable and both
 * overloads each of bindValues and readEntity must follow that order, so adding or moving a column
 * means changing each of them. createTable and dropTable are static, which lets MigrationHelper
 * call them by reflection. The other methods are overrides that the AbstractDao base calls on
 * insert, load and update.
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
 * DAO for table "CertificationRecord".
*/
public class CertificationRecordEntityDao extends AbstractDao<CertificationRecordEntity, String> {

    /**
     * Must match the quoted name that createTable and dropTable spell out instead of using this
     * constant.
     */
    public static final String TABLENAME = "CertificationRecord";

    /**
     * Properties of entity CertificationRecordEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The arguments are ordinal, Java type, field name, primary-key flag and column name. The
         * ordinal is the column's position, so bindValues uses ordinal plus 1 and readEntity uses
         * offset plus ordinal.
         */
        public final static Property PkCompany = new Property(0, String.class, "pkCompany", true, "PKCompany");
        public final static Property PkUser = new Property(1, String.class, "pkUser", false, "PKUser");
        /**
         * The two int properties become NOT NULL INTEGER columns. Each String property other than
         * the key is nullable TEXT.
         */
        public final static Property CertifyType = new Property(2, int.class, "certifyType", false, "CertifyType");
        public final static Property CertifyStatus = new Property(3, int.class, "certifyStatus", false, "CertifyStatus");
        public final static Property UpdateTime = new Property(4, String.class, "updateTime", false, "UpdateTime");
        public final static Property LastSubmitTime = new Property(5, String.class, "lastSubmitTime", false, "LastSubmitTime");
        public final static Property ApproveTime = new Property(6, String.class, "approveTime", false, "ApproveTime");
        public final static Property DealDescription = new Property(7, String.class, "dealDescription", false, "DealDescription");
    }


    public CertificationRecordEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CertificationRecordEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the call does nothing on an existing table; MigrationHelper passes
        // false right after dropping the table.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PKCompany is TEXT, so it is not an alias of SQLite's rowid and must be supplied on each
        // insert.
        db.execSQL("CREATE TABLE " + constraint + "\"CertificationRecord\" (" + //
                "\"PKCompany\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkCompany
                "\"PKUser\" TEXT," + // 1: pkUser
                "\"CertifyType\" INTEGER NOT NULL ," + // 2: certifyType
                "\"CertifyStatus\" INTEGER NOT NULL ," + // 3: certifyStatus
                "\"UpdateTime\" TEXT," + // 4: updateTime
                "\"LastSubmitTime\" TEXT," + // 5: lastSubmitTime
                "\"ApproveTime\" TEXT," + // 6: approveTime
                "\"DealDescription\" TEXT);"); // 7: dealDescription
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true, dropping an absent table does nothing, which MigrationHelper relies
        // on for tables it never saved.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CertificationRecord\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CertificationRecordEntity entity) {
        // The statement is reused between entities, so without this a null field would keep the
        // previous entity's value. Binding A with pkUser set and then B with a null pkUser would
        // store A's pkUser for B.
        stmt.clearBindings();
 
        String pkCompany = entity.getPkCompany();
        // Null fields are skipped and stay NULL after clearBindings, so a null key is rejected by
        // the NOT NULL constraint.
        if (pkCompany != null) {
            stmt.bindString(1, pkCompany);
        }
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(2, pkUser);
        }
        // Primitive ints are bound without a null check, each at its ordinal plus 1.
        stmt.bindLong(3, entity.getCertifyType());
        stmt.bindLong(4, entity.getCertifyStatus());
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(5, updateTime);
        }
 
        String lastSubmitTime = entity.getLastSubmitTime();
        if (lastSubmitTime != null) {
            stmt.bindString(6, lastSubmitTime);
        }
 
        String approveTime = entity.getApproveTime();
        if (approveTime != null) {
            stmt.bindString(7, approveTime);
        }
 
        String dealDescription = entity.getDealDescription();
        if (dealDescription != null) {
            stmt.bindString(8, dealDescription);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CertificationRecordEntity entity) {
        stmt.clearBindings();
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(1, pkCompany);
        }
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(2, pkUser);
        }
        stmt.bindLong(3, entity.getCertifyType());
        stmt.bindLong(4, entity.getCertifyStatus());
 
        String updateTime = entity.getUpdateTime();
        if (updateTime != null) {
            stmt.bindString(5, updateTime);
        }
 
        String lastSubmitTime = entity.getLastSubmitTime();
        if (lastSubmitTime != null) {
            stmt.bindString(6, lastSubmitTime);
        }
 
        String approveTime = entity.getApproveTime();
        if (approveTime != null) {
            stmt.bindString(7, approveTime);
        }
 
        String dealDescription = entity.getDealDescription();
        if (dealDescription != null) {
            stmt.bindString(8, dealDescription);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's first column sits in the cursor, 0 for a query on this
        // table alone; the key is the first column.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public CertificationRecordEntity readEntity(Cursor cursor, int offset) {
        // The arguments follow the Properties order; the two int columns are NOT NULL, so they are
        // read without a null check.
        CertificationRecordEntity entity = new CertificationRecordEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkCompany
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkUser
            cursor.getInt(offset + 2), // certifyType
            cursor.getInt(offset + 3), // certifyStatus
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // updateTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // lastSubmitTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // approveTime
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // dealDescription
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, CertificationRecordEntity entity, int offset) {
        // Refills an existing instance in place, using the same offsets as the constructor form
        // above.
        entity.setPkCompany(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCertifyType(cursor.getInt(offset + 2));
        entity.setCertifyStatus(cursor.getInt(offset + 3));
        entity.setUpdateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastSubmitTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setApproveTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setDealDescription(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CertificationRecordEntity entity, long rowId) {
        return entity.getPkCompany();
    }
    
    @Override
    public String getKey(CertificationRecordEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getPkCompany();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CertificationRecordEntity entity) {
        // An entity whose pkCompany is null counts as having no key; unlike getKey, a null entity
        // throws here.
        return entity.getPkCompany() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
