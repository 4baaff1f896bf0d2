/*
 * Maps CertificationDataEntity to and from the CertificationData SQLite table for greenDAO. The
 * same column sequence runs through the Properties ordinals, the column order in createTable, the
 * bind indexes in both bindValues overloads and the cursor offsets in readEntity. Ordinal n is
 * bind index n + 1 and cursor column offset + n. The primary key is the string pkCompany, which
 * the caller supplies rather than SQLite. That is why key handling after insert simply reads it
 * back from the entity.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CertificationDataEntityDao extends AbstractDao<CertificationDataEntity, String> {
    /**
     * Must match the literal table name in createTable and dropTable and the nameInDb on the
     * entity.
     */
    public static final String TABLENAME = "CertificationData";

    /**
     * Each Property records ordinal, Java type, field name, whether it is the primary key and the
     * column name. Queries built from these resolve to the quoted column names in createTable.
     * Only PkCompany is flagged as the key.
     */
    public static class Properties {
        public final static Property PkCompany = new Property(0, String.class, "pkCompany", true, "PKCompany");
        public final static Property CertifyCellphone = new Property(1, String.class, "certifyCellphone", false, "CertifyCellphone");
        public final static Property LegalPersonName = new Property(2, String.class, "legalPersonName", false, "LegalPersonName");
        public final static Property LegalPersonIDNumber = new Property(3, String.class, "legalPersonIDNumber", false, "LegalPersonIDNumber");
        public final static Property IdCardFrontImagePath = new Property(4, String.class, "idCardFrontImagePath", false, "IDCardFrontImagePath");
        public final static Property IdCardReverseImagePath = new Property(5, String.class, "idCardReverseImagePath", false, "IDCardReverseImagePath");
        public final static Property RegisterCompanyName = new Property(6, String.class, "registerCompanyName", false, "RegisterCompanyName");
        public final static Property BusinessLicenseName = new Property(7, String.class, "businessLicenseName", false, "BusinessLicenseName");
        /**
         * Example: SocialCreditCode has ordinal 8, so bindValues binds it at index 9 and
         * readEntity reads it at offset + 8.
         */
        public final static Property SocialCreditCode = new Property(8, String.class, "socialCreditCode", false, "SocialCreditCode");
        public final static Property BusinessLicenseImagePath = new Property(9, String.class, "businessLicenseImagePath", false, "BusinessLicenseImagePath");
    }


    public CertificationDataEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning DaoSession to the base class together with the table config.
     */
    public CertificationDataEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // against an existing table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // This column order defines the row layout that readKey and readEntity read positionally.
        // PKCompany is the only NOT NULL column; every other column accepts NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CertificationData\" (" +
                "\"PKCompany\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkCompany
                "\"CertifyCellphone\" TEXT," + // 1: certifyCellphone
                "\"LegalPersonName\" TEXT," + // 2: legalPersonName
                "\"LegalPersonIDNumber\" TEXT," + // 3: legalPersonIDNumber
                "\"IDCardFrontImagePath\" TEXT," + // 4: idCardFrontImagePath
                "\"IDCardReverseImagePath\" TEXT," + // 5: idCardReverseImagePath
                "\"RegisterCompanyName\" TEXT," + // 6: registerCompanyName
                "\"BusinessLicenseName\" TEXT," + // 7: businessLicenseName
                "\"SocialCreditCode\" TEXT," + // 8: socialCreditCode
                "\"BusinessLicenseImagePath\" TEXT);"); // 9: businessLicenseImagePath
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there makes execSQL fail. Callers
        // unsure whether the table exists should pass true.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CertificationData\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CertificationDataEntity entity) {
        // Clearing first matters because fields that are null below are skipped rather than bound.
        // clearBindings makes those parameters NULL instead of leaving the previous entity's
        // values in a reused statement.
        stmt.clearBindings();

        String pkCompany = entity.getPkCompany();
        // A null key stays unbound and so is written as NULL, which the NOT NULL primary key
        // rejects. pkCompany must therefore be set before saving.
        if (pkCompany != null) {
            stmt.bindString(1, pkCompany);
        }

        String certifyCellphone = entity.getCertifyCellphone();
        if (certifyCellphone != null) {
            stmt.bindString(2, certifyCellphone);
        }

        String legalPersonName = entity.getLegalPersonName();
        if (legalPersonName != null) {
            stmt.bindString(3, legalPersonName);
        }

        String legalPersonIDNumber = entity.getLegalPersonIDNumber();
        if (legalPersonIDNumber != null) {
            stmt.bindString(4, legalPersonIDNumber);
        }

        String idCardFrontImagePath = entity.getIdCardFrontImagePath();
        if (idCardFrontImagePath != null) {
            stmt.bindString(5, idCardFrontImagePath);
        }

        String idCardReverseImagePath = entity.getIdCardReverseImagePath();
        if (idCardReverseImagePath != null) {
            stmt.bindString(6, idCardReverseImagePath);
        }

        String registerCompanyName = entity.getRegisterCompanyName();
        if (registerCompanyName != null) {
            stmt.bindString(7, registerCompanyName);
        }

        String businessLicenseName = entity.getBusinessLicenseName();
        if (businessLicenseName != null) {
            stmt.bindString(8, businessLicenseName);
        }

        String socialCreditCode = entity.getSocialCreditCode();
        if (socialCreditCode != null) {
            stmt.bindString(9, socialCreditCode);
        }

        String businessLicenseImagePath = entity.getBusinessLicenseImagePath();
        if (businessLicenseImagePath != null) {
            // Index 10 is the last of the ten parameters and corresponds to ordinal 9.
            stmt.bindString(10, businessLicenseImagePath);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CertificationDataEntity entity) {
        // Performs the same binding against a raw Android SQLiteStatement. Both overloads must be
        // changed together so writes behave alike whichever statement type is used.
        stmt.clearBindings();

        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(1, pkCompany);
        }

        String certifyCellphone = entity.getCertifyCellphone();
        if (certifyCellphone != null) {
            stmt.bindString(2, certifyCellphone);
        }

        String legalPersonName = entity.getLegalPersonName();
        if (legalPersonName != null) {
            stmt.bindString(3, legalPersonName);
        }

        String legalPersonIDNumber = entity.getLegalPersonIDNumber();
        if (legalPersonIDNumber != null) {
            stmt.bindString(4, legalPersonIDNumber);
        }

        String idCardFrontImagePath = entity.getIdCardFrontImagePath();
        if (idCardFrontImagePath != null) {
            stmt.bindString(5, idCardFrontImagePath);
        }

        String idCardReverseImagePath = entity.getIdCardReverseImagePath();
        if (idCardReverseImagePath != null) {
            stmt.bindString(6, idCardReverseImagePath);
        }

        String registerCompanyName = entity.getRegisterCompanyName();
        if (registerCompanyName != null) {
            stmt.bindString(7, registerCompanyName);
        }

        String businessLicenseName = entity.getBusinessLicenseName();
        if (businessLicenseName != null) {
            stmt.bindString(8, businessLicenseName);
        }

        String socialCreditCode = entity.getSocialCreditCode();
        if (socialCreditCode != null) {
            stmt.bindString(9, socialCreditCode);
        }

        String businessLicenseImagePath = entity.getBusinessLicenseImagePath();
        if (businessLicenseImagePath != null) {
            stmt.bindString(10, businessLicenseImagePath);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, so only offset itself is read. A NULL
        // cell yields null, not an empty string.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CertificationDataEntity readEntity(Cursor cursor, int offset) {
        // The offset lets this layout be read when the entity's columns start partway through a
        // wider cursor. For example, with offset 4, legalPersonName (ordinal 2) comes from cursor
        // column 6.
        CertificationDataEntity entity = new CertificationDataEntity(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkCompany
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // certifyCellphone
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // legalPersonName
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // legalPersonIDNumber
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // idCardFrontImagePath
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // idCardReverseImagePath
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // registerCompanyName
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // businessLicenseName
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // socialCreditCode
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // businessLicenseImagePath
        );
        return entity;
    }

     /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CertificationDataEntity entity, int offset) {
        // Refreshes an existing instance in place by overwriting every field from the current row,
        // key included. Any unsaved changes on that object are replaced.
        entity.setPkCompany(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCertifyCellphone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLegalPersonName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLegalPersonIDNumber(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIdCardFrontImagePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setIdCardReverseImagePath(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setRegisterCompanyName(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBusinessLicenseName(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSocialCreditCode(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setBusinessLicenseImagePath(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CertificationDataEntity entity, long rowId) {
        // The rowId from the insert is ignored because the key is a text column chosen by the
        // caller, not the rowid.
        return entity.getPkCompany();
    }

    /** @inheritdoc */
    @Override
    public String getKey(CertificationDataEntity entity) {
        // A null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getPkCompany();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CertificationDataEntity entity) {
        // An entity counts as keyed whenever pkCompany is non-null, so an empty string still
        // counts as a key.
        return entity.getPkCompany() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports true, consistent with the setter-based readEntity above that updates instances
        // in place.
        return true;
    }
    
}
