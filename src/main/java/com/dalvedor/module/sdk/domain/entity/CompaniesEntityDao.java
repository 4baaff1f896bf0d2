/*
 * Maps CompaniesEntity objects to and from the SQLite table Companies for greenDAO, using the text
 * pkCompany as the entity key. createTable and dropTable manage the schema. bindValues copies
 * entity fields into an insert or update statement, and the two readEntity methods copy a cursor
 * row into a new entity or an existing one. All of these depend on one fixed column order, from 0
 * for PKCompany to 16 for HouseCorrectionSetting, which the Properties ordinals and the entity
 * constructor share. The key methods let AbstractDao identify rows by pkCompany.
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
 * DAO for table "Companies".
*/
public class CompaniesEntityDao extends AbstractDao<CompaniesEntity, String> {

    /**
     * This is the table name used in the SQL below. It is public so that other code can refer to
     * the table without repeating the string.
     */
    public static final String TABLENAME = "Companies";

    /**
     * Properties of entity CompaniesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the ordinal, Java type, entity field name, primary-key flag and
         * column name. The ordinal equals the column's position in createTable and the cursor
         * offset used in readEntity. Only PkCompany has the key flag set.
         */
        public final static Property PkCompany = new Property(0, String.class, "pkCompany", true, "PKCompany");
        public final static Property Company = new Property(1, String.class, "company", false, "Company");
        public final static Property CompanyCommunitiesStatus = new Property(2, int.class, "companyCommunitiesStatus", false, "CompanyCommunitiesStatus");
        public final static Property PkCity = new Property(3, String.class, "pkCity", false, "PKCity");
        public final static Property DeleteStatus = new Property(4, int.class, "deleteStatus", false, "DeleteStatus");
        public final static Property CompID = new Property(5, int.class, "compID", false, "CompID");
        public final static Property ContractSettings = new Property(6, String.class, "contractSettings", false, "ContractSettings");
        public final static Property ContractRequiredFields = new Property(7, String.class, "contractRequiredFields", false, "ContractRequiredFields");

        public final static Property HouseCustomFields = new Property(8, String.class, "houseCustomFields", false, "HouseCustomFields");

        public final static Property HouseRequiredFields = new Property(9, String.class, "houseRequiredFields", false, "HouseRequiredFields");

        public final static Property CommonSetting = new Property(10, String.class, "commonSetting", false, "CommonSetting");

        public final static Property ShortName = new Property(11, String.class, "shortName", false, "ShortName");

        public final static Property LogoUrl = new Property(12, String.class, "logoUrl", false, "LogoUrl");
        public final static Property ScoreEnable = new Property(13, int.class, "scoreEnable", false, "ScoreEnable");
        public final static Property SalaryBacktrack = new Property(14, int.class, "salaryBacktrack", false, "SalaryBacktrack");
        public final static Property TopSetting = new Property(15, String.class, "topSetting", false, "TopSetting");
        public final static Property HouseCorrectionSetting = new Property(16, String.class, "houseCorrectionSetting", false, "HouseCorrectionSetting");
    }


    public CompaniesEntityDao(DaoConfig config) {
        super(config);
    }
    
    /**
     * Takes the same config as the constructor above and also passes the DaoSession on to
     * AbstractDao.
     */
    public CompaniesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the SQL becomes CREATE TABLE IF NOT EXISTS "Companies" (...), so
        // running it on a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Column types follow the Java types. String fields become nullable TEXT, int fields
        // become INTEGER NOT NULL, and PKCompany is TEXT PRIMARY KEY NOT NULL, so a second row
        // with an existing pkCompany conflicts with the first.
        db.execSQL("CREATE TABLE " + constraint + "\"Companies\" (" + //
                "\"PKCompany\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkCompany
                "\"Company\" TEXT," + // 1: company
                "\"CompanyCommunitiesStatus\" INTEGER NOT NULL ," + // 2: companyCommunitiesStatus
                "\"PKCity\" TEXT," + // 3: pkCity
                "\"DeleteStatus\" INTEGER NOT NULL ," + // 4: deleteStatus
                "\"CompID\" INTEGER NOT NULL ," + // 5: compID
                "\"ContractSettings\" TEXT," + // 6: contractSettings
                "\"ContractRequiredFields\" TEXT," + // 7: contractRequiredFields
                "\"HouseCustomFields\" TEXT," + // 8: houseCustomFields
                "\"HouseRequiredFields\" TEXT," + // 9: houseRequiredFields
                "\"CommonSetting\" TEXT," + // 10: commonSetting
                "\"ShortName\" TEXT," + // 11: shortName
                "\"LogoUrl\" TEXT," + // 12: logoUrl
                "\"ScoreEnable\" INTEGER NOT NULL ," +  // 13: scoreEnable
                "\"SalaryBacktrack\" INTEGER NOT NULL ," + // 14 salaryBacktrack
                "\"TopSetting\" TEXT," + // 15 topSetting
                "\"HouseCorrectionSetting\" TEXT);");// 16 houseCorrectionSetting
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL raise an SQL
        // error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Companies\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompaniesEntity entity) {
        // The clear is needed because a statement may be reused. A null String field is skipped
        // below, and without the clear that index would keep the previous entity's value instead
        // of becoming NULL.
        stmt.clearBindings();
 
        // Bind indexes are 1-based, one above the column ordinal. For example, pkCompany (ordinal
        // 0) goes to index 1 and houseCorrectionSetting (ordinal 16) goes to index 17.
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            // A null pkCompany leaves index 1 unbound, which means NULL, and the NOT NULL
            // primary-key column rejects that. The key must therefore be set before the entity is
            // saved.
            stmt.bindString(1, pkCompany);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(2, company);
        }
        // Ints are bound with bindLong without a check, because an int cannot be null. A value
        // that was never set is written as 0.
        stmt.bindLong(3, entity.getCompanyCommunitiesStatus());
 
        String pkCity = entity.getPkCity();
        if (pkCity != null) {
            stmt.bindString(4, pkCity);
        }
        stmt.bindLong(5, entity.getDeleteStatus());
        stmt.bindLong(6, entity.getCompID());
 
        String contractSettings = entity.getContractSettings();
        if (contractSettings != null) {
            stmt.bindString(7, contractSettings);
        }

        String contractRequiredFields = entity.getContractRequiredFields();
        if (contractRequiredFields != null) {
            stmt.bindString(8, contractRequiredFields);
        }

        String houseCustomFields = entity.getHouseCustomFields();
        if (houseCustomFields != null) {
            stmt.bindString(9, houseCustomFields);
        }

        String houseRequiredFields = entity.getHouseRequiredFields();
        if (houseRequiredFields != null) {
            stmt.bindString(10, houseRequiredFields);
        }

        String commonSetting = entity.getCommonSetting();
        if (commonSetting != null) {
            stmt.bindString(11, commonSetting);
        }

        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(12, shortName);
        }

        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(13, logoUrl);
        }

        // scoreEnable and salaryBacktrack sit at indexes 14 and 15, between the LogoUrl and
        // TopSetting strings, matching their ordinals 13 and 14.
        stmt.bindLong(14, entity.getScoreEnable());
        stmt.bindLong(15, entity.getSalaryBacktrack());

        String topSetting = entity.getTopSetting();
        if (topSetting != null) {
            stmt.bindString(16, topSetting);
        }

        String houseCorrectionSetting = entity.getHouseCorrectionSetting();
        if (houseCorrectionSetting != null) {
            stmt.bindString(17, houseCorrectionSetting);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompaniesEntity entity) {
        // Makes the same bindings as the DatabaseStatement overload, but on the platform
        // SQLiteStatement. Any column change must be made in both overloads with the same indexes.
        stmt.clearBindings();
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(1, pkCompany);
        }
 
        String company = entity.getCompany();
        if (company != null) {
            stmt.bindString(2, company);
        }
        stmt.bindLong(3, entity.getCompanyCommunitiesStatus());
 
        String pkCity = entity.getPkCity();
        if (pkCity != null) {
            stmt.bindString(4, pkCity);
        }
        stmt.bindLong(5, entity.getDeleteStatus());
        stmt.bindLong(6, entity.getCompID());

        String contractSettings = entity.getContractSettings();
        if (contractSettings != null) {
            stmt.bindString(7, contractSettings);
        }

        String contractRequiredFields = entity.getContractRequiredFields();
        if (contractRequiredFields != null) {
            stmt.bindString(8, contractRequiredFields);
        }

        String houseCustomFields = entity.getHouseCustomFields();
        if (houseCustomFields != null) {
            stmt.bindString(9, houseCustomFields);
        }

        String houseRequiredFields = entity.getHouseRequiredFields();
        if (houseRequiredFields != null) {
            stmt.bindString(10, houseRequiredFields);
        }

        String commonSetting = entity.getCommonSetting();
        if (commonSetting != null) {
            stmt.bindString(11, commonSetting);
        }

        String shortName = entity.getShortName();
        if (shortName != null) {
            stmt.bindString(12, shortName);
        }

        String logoUrl = entity.getLogoUrl();
        if (logoUrl != null) {
            stmt.bindString(13, logoUrl);
        }

        stmt.bindLong(14, entity.getScoreEnable());
        stmt.bindLong(15, entity.getSalaryBacktrack());

        String topSetting = entity.getTopSetting();
        if (topSetting != null) {
            stmt.bindString(16, topSetting);
        }

        String houseCorrectionSetting = entity.getHouseCorrectionSetting();
        if (houseCorrectionSetting != null) {
            stmt.bindString(17, houseCorrectionSetting);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first of this entity's columns. It is read relative to offset, so the
        // method works wherever these columns start in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CompaniesEntity readEntity(Cursor cursor, int offset) {
        // Passes the arguments by position in column order. String columns go through isNull so
        // that SQL NULL becomes Java null. Integer columns are read directly because their NOT
        // NULL constraint keeps them filled.
        CompaniesEntity entity = new CompaniesEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkCompany
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // company
            cursor.getInt(offset + 2), // companyCommunitiesStatus
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkCity
            cursor.getInt(offset + 4), // deleteStatus
            cursor.getInt(offset + 5), // compID
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // contractSettings
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // contractRequiredFields
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // houseCustomFields
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // houseRequiredFields
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // commonSetting
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // shortName
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12),  // logoUrl
            cursor.getInt(offset + 13),  //  scoreEnable
            cursor.getInt(offset + 14), // salaryBacktrack
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15), // topSetting
            cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16) // houseCorrectionSetting
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CompaniesEntity entity, int offset) {
        // Overwrites every field of the given instance, including pkCompany, so afterwards it
        // mirrors the row exactly.
        entity.setPkCompany(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCompany(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompanyCommunitiesStatus(cursor.getInt(offset + 2));
        entity.setPkCity(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setDeleteStatus(cursor.getInt(offset + 4));
        entity.setCompID(cursor.getInt(offset + 5));
        entity.setContractSettings(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setContractRequiredFields(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setHouseCustomFields(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setHouseRequiredFields(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setCommonSetting(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setShortName(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setLogoUrl(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setScoreEnable(cursor.getInt(offset + 13));
        entity.setSalaryBacktrack(cursor.getInt(offset + 14));
        entity.setTopSetting(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
        entity.setHouseCorrectionSetting(cursor.isNull(offset + 16) ? null : cursor.getString(offset + 16));
    }
     
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CompaniesEntity entity, long rowId) {
        // The key is the text pkCompany that the caller supplied, so the rowId from the insert is
        // ignored and the existing key is returned unchanged.
        return entity.getPkCompany();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CompaniesEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getPkCompany();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CompaniesEntity entity) {
        // An entity whose pkCompany is still null counts as not yet having a key.
        return entity.getPkCompany() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Marks the entity type as mutable, so greenDAO may write new values into an existing
        // instance, as the setter-based readEntity does.
        return true;
    }
    
}
