/*
 * Maps CurrencyRecordsEntity to the CurrencyRecords table for greenDAO. The bindValues overloads
 * copy fields into statement slots 1 to 6, and the readEntity methods rebuild them from cursor
 * columns offset to offset+5. The column order in createTable, the Property ordinals, the bind
 * slots and the cursor offsets form one sequence, so they must change together. PKUser is the only
 * field converted on the way, through uuidConverter, and every other value is stored as given.
 */
package com.dalvedor.soft.android.DataModel.Entity;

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
 * DAO for table "CurrencyRecords", keyed by PKCurrencyRecord so that insertOrReplace replaces a row the server sends again.
 * PKUser columns are stored as 16-byte BLOBs like module.sdk's tables, so "where PKUser=X'..'"
 * queries match them.
 */
public class CurrencyRecordsEntityDao extends AbstractDao<CurrencyRecordsEntity, String> {

    public static final String TABLENAME = "CurrencyRecords";

    /**
     * Each ordinal is the column's position. PKUser is typed byte[] because the column holds the
     * converted bytes, not the entity's String.
     */
    public static class Properties {
        public final static Property PKCurrencyRecord = new Property(0, String.class, "PKCurrencyRecord", true, "PKCurrencyRecord");
        public final static Property PKUser = new Property(1, byte[].class, "PKUser", false, "PKUser");
        public final static Property Type = new Property(2, int.class, "Type", false, "Type");
        public final static Property Amount = new Property(3, int.class, "Amount", false, "Amount");
        public final static Property Description = new Property(4, String.class, "Description", false, "Description");
        public final static Property CreateTime = new Property(5, String.class, "CreateTime", false, "CreateTime");
    }

    private final UUID2BytesConverter uuidConverter = new UUID2BytesConverter();

    public CurrencyRecordsEntityDao(DaoConfig config) {
        super(config);
    }

    public CurrencyRecordsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS and does nothing
        // when the table already exists. With false, an existing table makes SQLite raise an
        // error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"CurrencyRecords\" (" +
                "\"PKCurrencyRecord\" TEXT PRIMARY KEY NOT NULL," +
                "\"PKUser\" BLOB," +
                "\"Type\" INTEGER NOT NULL," +
                "\"Amount\" INTEGER NOT NULL," +
                "\"Description\" TEXT," +
                "\"CreateTime\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CurrencyRecords\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrencyRecordsEntity entity) {
        // A statement can be reused for many rows and keeps its earlier bindings, so they are
        // cleared first. A null field is then left unbound and stored as NULL, rather than as the
        // previous row's value.
        stmt.clearBindings();
        if (entity.getPKCurrencyRecord() != null) stmt.bindString(1, entity.getPKCurrencyRecord());
        // UUID.fromString throws IllegalArgumentException when PKUser is not UUID text, which
        // aborts the insert or update.
        if (entity.getPKUser() != null) stmt.bindBlob(2, uuidConverter.convertToDatabaseValue(UUID.fromString(entity.getPKUser())));
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getAmount());
        if (entity.getDescription() != null) stmt.bindString(5, entity.getDescription());
        if (entity.getCreateTime() != null) stmt.bindString(6, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrencyRecordsEntity entity) {
        // Used when greenDAO works on a raw SQLiteStatement. It must bind exactly the same slots
        // as the DatabaseStatement overload.
        stmt.clearBindings();
        if (entity.getPKCurrencyRecord() != null) stmt.bindString(1, entity.getPKCurrencyRecord());
        if (entity.getPKUser() != null) stmt.bindBlob(2, uuidConverter.convertToDatabaseValue(UUID.fromString(entity.getPKUser())));
        stmt.bindLong(3, entity.getType());
        stmt.bindLong(4, entity.getAmount());
        if (entity.getDescription() != null) stmt.bindString(5, entity.getDescription());
        if (entity.getCreateTime() != null) stmt.bindString(6, entity.getCreateTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor, and column offset+0 is the
        // primary key.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CurrencyRecordsEntity readEntity(Cursor cursor, int offset) {
        // PKUser bytes go back through UUID.toString, which yields lowercase hex, so a value bound
        // as uppercase text reads back lowercased. Type and Amount use getInt without a null check
        // because their columns are NOT NULL.
        return new CurrencyRecordsEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : uuidConverter.convertToEntityProperty(cursor.getBlob(offset + 1)).toString(),
            cursor.getInt(offset + 2),
            cursor.getInt(offset + 3),
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4),
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5)
        );
    }

    @Override
    public void readEntity(Cursor cursor, CurrencyRecordsEntity entity, int offset) {
        // Overwrites every stored field of an existing instance in place.
        entity.setPKCurrencyRecord(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKUser(cursor.isNull(offset + 1) ? null : uuidConverter.convertToEntityProperty(cursor.getBlob(offset + 1)).toString());
        entity.setType(cursor.getInt(offset + 2));
        entity.setAmount(cursor.getInt(offset + 3));
        entity.setDescription(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
    }

    @Override
    protected final String updateKeyAfterInsert(CurrencyRecordsEntity entity, long rowId) {
        // The text primary key is the key itself, so the SQLite rowId is not used.
        return entity.getPKCurrencyRecord();
    }

    @Override
    public String getKey(CurrencyRecordsEntity entity) {
        return entity != null ? entity.getPKCurrencyRecord() : null;
    }

    @Override
    public boolean hasKey(CurrencyRecordsEntity entity) {
        return entity.getPKCurrencyRecord() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
