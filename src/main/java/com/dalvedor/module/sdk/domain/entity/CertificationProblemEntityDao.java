/*
 * Maps CertificationProblemEntity to the CertificationProblem table for greenDAO. Per company it
 * stores a cellphone and three question and three answer text columns. One column sequence runs
 * throughout: Properties ordinal n is column n in createTable, bind index n + 1 in bindValues, and
 * cursor column offset + n in readEntity. Because the key pkCompany comes from the caller, the
 * insert step assigns none.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class CertificationProblemEntityDao extends AbstractDao<CertificationProblemEntity, String> {
    /**
     * Must equal the quoted table name used in createTable and dropTable.
     */
    public static final String TABLENAME = "CertificationProblem";

    public static class Properties {
        /**
         * PkCompany is the single key property. The three questions come before the three answers,
         * so Question2 (ordinal 3) and Answer2 (ordinal 6) sit three columns apart rather than
         * side by side.
         */
        public final static Property PkCompany = new Property(0, String.class, "pkCompany", true, "PKCompany");
        public final static Property CertifyCellphone = new Property(1, String.class, "certifyCellphone", false, "CertifyCellphone");
        public final static Property Question1 = new Property(2, String.class, "question1", false, "Question1");
        public final static Property Question2 = new Property(3, String.class, "question2", false, "Question2");
        public final static Property Question3 = new Property(4, String.class, "question3", false, "Question3");
        public final static Property Answer1 = new Property(5, String.class, "answer1", false, "Answer1");
        public final static Property Answer2 = new Property(6, String.class, "answer2", false, "Answer2");
        public final static Property Answer3 = new Property(7, String.class, "answer3", false, "Answer3");
    }


    public CertificationProblemEntityDao(DaoConfig config) {
        super(config);
    }

    /**
     * Passes the owning DaoSession to the base class together with the table config.
     */
    public CertificationProblemEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS turns a repeated create into a no-op rather than an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PKCompany is the only NOT NULL column. These eight columns must keep this order because
        // readKey and readEntity read them by position.
        db.execSQL("CREATE TABLE " + constraint + "\"CertificationProblem\" (" +
                "\"PKCompany\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkCompany
                "\"CertifyCellphone\" TEXT," + // 1: certifyCellphone
                "\"Question1\" TEXT," + // 2: question1
                "\"Question2\" TEXT," + // 3: question2
                "\"Question3\" TEXT," + // 4: question3
                "\"Answer1\" TEXT," + // 5: answer1
                "\"Answer2\" TEXT," + // 6: answer2
                "\"Answer3\" TEXT);"); // 7: answer3
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping an absent table makes execSQL raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CertificationProblem\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CertificationProblemEntity entity) {
        // Clearing is needed because null fields are skipped below. Without it, a reused statement
        // would keep the previous entity's values in those slots instead of NULL.
        stmt.clearBindings();

        String pkCompany = entity.getPkCompany();
        // Leaving a null key unbound stores NULL, which the NOT NULL primary key refuses, so
        // pkCompany has to be set before an insert.
        if (pkCompany != null) {
            stmt.bindString(1, pkCompany);
        }

        String certifyCellphone = entity.getCertifyCellphone();
        if (certifyCellphone != null) {
            stmt.bindString(2, certifyCellphone);
        }

        String question1 = entity.getQuestion1();
        if (question1 != null) {
            stmt.bindString(3, question1);
        }

        String question2 = entity.getQuestion2();
        if (question2 != null) {
            stmt.bindString(4, question2);
        }

        String question3 = entity.getQuestion3();
        if (question3 != null) {
            stmt.bindString(5, question3);
        }

        String answer1 = entity.getAnswer1();
        if (answer1 != null) {
            stmt.bindString(6, answer1);
        }

        String answer2 = entity.getAnswer2();
        if (answer2 != null) {
            stmt.bindString(7, answer2);
        }

        String answer3 = entity.getAnswer3();
        if (answer3 != null) {
            // Answer3 has ordinal 7 and therefore bind index 8, the last parameter.
            stmt.bindString(8, answer3);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CertificationProblemEntity entity) {
        // Mirrors the DatabaseStatement overload for a plain Android SQLiteStatement; any column
        // change must be made in both.
        stmt.clearBindings();

        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(1, pkCompany);
        }

        String certifyCellphone = entity.getCertifyCellphone();
        if (certifyCellphone != null) {
            stmt.bindString(2, certifyCellphone);
        }

        String question1 = entity.getQuestion1();
        if (question1 != null) {
            stmt.bindString(3, question1);
        }

        String question2 = entity.getQuestion2();
        if (question2 != null) {
            stmt.bindString(4, question2);
        }

        String question3 = entity.getQuestion3();
        if (question3 != null) {
            stmt.bindString(5, question3);
        }

        String answer1 = entity.getAnswer1();
        if (answer1 != null) {
            stmt.bindString(6, answer1);
        }

        String answer2 = entity.getAnswer2();
        if (answer2 != null) {
            stmt.bindString(7, answer2);
        }

        String answer3 = entity.getAnswer3();
        if (answer3 != null) {
            stmt.bindString(8, answer3);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block in the cursor, so only offset itself
        // is read.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /** @inheritdoc */
    @Override
    public CertificationProblemEntity readEntity(Cursor cursor, int offset) {
        // Example: with offset 2, answer1 (ordinal 5) is read from cursor column 7.
        CertificationProblemEntity entity = new CertificationProblemEntity(
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkCompany
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // certifyCellphone
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // question1
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // question2
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // question3
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // answer1
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // answer2
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // answer3
        );
        return entity;
    }

     /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CertificationProblemEntity entity, int offset) {
        // Overwrites all eight fields of the given instance from the current cursor row, the key
        // included.
        entity.setPkCompany(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCertifyCellphone(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQuestion1(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setQuestion2(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setQuestion3(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setAnswer1(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setAnswer2(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setAnswer3(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }

    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(CertificationProblemEntity entity, long rowId) {
        // The key is the caller's text value, so the rowid returned by the insert is not used.
        return entity.getPkCompany();
    }

    /** @inheritdoc */
    @Override
    public String getKey(CertificationProblemEntity entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getPkCompany();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(CertificationProblemEntity entity) {
        // Any non-null string, including an empty one, counts as having a key.
        return entity.getPkCompany() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Reports true, matching the setter-based readEntity that updates instances in place.
        return true;
    }
    
}
