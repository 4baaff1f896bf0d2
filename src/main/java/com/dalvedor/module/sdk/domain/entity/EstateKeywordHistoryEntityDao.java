/*
 * Maps EstateKeywordHistoryEntity to the EstateKeywordHistory table for greenDAO: bindValues
 * stores the user UUID as converted bytes, the keyword as text and QueryTime as an integer, and
 * readEntity reverses this by column position. The table declares no primary key or unique
 * constraint, so the same user and keyword can be stored any number of times, and rows are
 * reachable only by queries on Properties.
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

public class EstateKeywordHistoryEntityDao extends AbstractDao<EstateKeywordHistoryEntity, Void> {
    public static final String TABLENAME = "EstateKeywordHistory";

    /**
     * Properties of entity EstateKeywordHistoryEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 2 give the cursor column after offset and, plus one, the bind index:
         * QueryTime is read at offset + 2 and bound at 3.
         */
        public final static Property PKUser = new Property(0, byte[].class, "PKUser", false, "PKUser");
        public final static Property Keyword = new Property(1, String.class, "Keyword", false, "Keyword");
        public final static Property QueryTime = new Property(2, long.class, "QueryTime", false, "QueryTime");
    }

    /**
     * Converts PKUser between UUID and the BLOB in column 0, in both directions.
     */
    private final UUID2BytesConverter PKUserConverter = new UUID2BytesConverter();

    public EstateKeywordHistoryEntityDao(DaoConfig config) {
        super(config);
    }

    public EstateKeywordHistoryEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Adds "IF NOT EXISTS " with its trailing space only when asked, so a call with false on
        // an existing table fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // QueryTime is NOT NULL because the field is a primitive long that bindValues always
        // binds.
        db.execSQL("CREATE TABLE " + constraint + "\"EstateKeywordHistory\" (" + //
                "\"PKUser\" BLOB," + // 0: PKUser
                "\"Keyword\" TEXT," + // 1: Keyword
                "\"QueryTime\" INTEGER NOT NULL );"); // 2: QueryTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"EstateKeywordHistory\"";
        db.execSQL(sql);
    }

    @Override
    public Void getKey(EstateKeywordHistoryEntity entity) {
        // No key column, so greenDAO has no key for key-based load, update or delete.
        return null;
    }

    @Override
    public boolean hasKey(EstateKeywordHistoryEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, EstateKeywordHistoryEntity entity) {
        // Clearing first keeps a reused statement from holding the previous entity's keyword or
        // user when the current one is null.
        stmt.clearBindings();

        UUID PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindBlob(1, PKUserConverter.convertToDatabaseValue(PKUser));
        }

        String Keyword = entity.getKeyword();
        if (Keyword != null) {
            stmt.bindString(2, Keyword);
        }
        // Bound without a check since a long cannot be null; an unset time is bound as 0.
        stmt.bindLong(3, entity.getQueryTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, EstateKeywordHistoryEntity entity) {
        // Same bindings as the DatabaseStatement overload, for a raw Android statement; keep both
        // in step.
        stmt.clearBindings();

        UUID PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindBlob(1, PKUserConverter.convertToDatabaseValue(PKUser));
        }

        String Keyword = entity.getKeyword();
        if (Keyword != null) {
            stmt.bindString(2, Keyword);
        }
        stmt.bindLong(3, entity.getQueryTime());
    }

    @Override
    public EstateKeywordHistoryEntity readEntity(Cursor cursor, int offset) {
        // QueryTime uses getLong with no isNull test, as the column cannot be NULL.
        EstateKeywordHistoryEntity entity = new EstateKeywordHistoryEntity( //
                cursor.isNull(offset + 0) ? null : PKUserConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // PKUser
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // Keyword
                cursor.getLong(offset + 2) // QueryTime
        );
        return entity;
    }

    @Override
    public void readEntity(Cursor cursor, EstateKeywordHistoryEntity entity, int offset) {
        entity.setPKUser(cursor.isNull(offset + 0) ? null : PKUserConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setKeyword(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setQueryTime(cursor.getLong(offset + 2));
    }

    @Override
    protected final Void updateKeyAfterInsert(EstateKeywordHistoryEntity entity, long rowId) {
        // rowId is dropped; there is no key field to set.
        return null;
    }
}
