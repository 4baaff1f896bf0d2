/*
 * Maps CurrencyTaskRecordsEntity to the CurrencyTaskRecords table for greenDAO, writing fields
 * into statement slots 1 to 4 and reading them back from cursor columns offset to offset+3. The
 * column order in createTable, the Property ordinals, the bind slots and the cursor offsets form
 * one sequence that must change together. Only PKUser is converted, between UUID text and bytes;
 * the other three fields stay text.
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
 * DAO for table "CurrencyTaskRecords", keyed by PKCurrencyTaskRecord so that insertOrReplace replaces a row the server sends again.
 * PKUser columns are stored as 16-byte BLOBs like module.sdk's tables, so "where PKUser=X'..'"
 * queries match them.
 */
public class CurrencyTaskRecordsEntityDao extends AbstractDao<CurrencyTaskRecordsEntity, String> {

    public static final String TABLENAME = "CurrencyTaskRecords";

    /**
     * Ordinals match column positions. PKUser is byte[] because its column holds the converted
     * bytes rather than the entity's String.
     */
    public static class Properties {
        public final static Property PKCurrencyTaskRecord = new Property(0, String.class, "PKCurrencyTaskRecord", true, "PKCurrencyTaskRecord");
        public final static Property PKCurrencyTask = new Property(1, String.class, "PKCurrencyTask", false, "PKCurrencyTask");
        public final static Property PKUser = new Property(2, byte[].class, "PKUser", false, "PKUser");
        public final static Property CreateTime = new Property(3, String.class, "CreateTime", false, "CreateTime");
    }

    private final UUID2BytesConverter uuidConverter = new UUID2BytesConverter();

    public CurrencyTaskRecordsEntityDao(DaoConfig config) {
        super(config);
    }

    public CurrencyTaskRecordsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only the key is NOT NULL; every other field here is a String that may be null and is
        // stored as NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"CurrencyTaskRecords\" (" +
                "\"PKCurrencyTaskRecord\" TEXT PRIMARY KEY NOT NULL," +
                "\"PKCurrencyTask\" TEXT," +
                "\"PKUser\" BLOB," +
                "\"CreateTime\" TEXT);");
    }

    public static void dropTable(Database db, boolean ifExists) {
        db.execSQL("DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CurrencyTaskRecords\"");
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CurrencyTaskRecordsEntity entity) {
        // Earlier bindings survive on a reused statement, so they are cleared first. Each null
        // field is then skipped and stored as NULL.
        stmt.clearBindings();
        if (entity.getPKCurrencyTaskRecord() != null) stmt.bindString(1, entity.getPKCurrencyTaskRecord());
        if (entity.getPKCurrencyTask() != null) stmt.bindString(2, entity.getPKCurrencyTask());
        // A PKUser that is not UUID text makes UUID.fromString throw IllegalArgumentException, and
        // the write fails.
        if (entity.getPKUser() != null) stmt.bindBlob(3, uuidConverter.convertToDatabaseValue(UUID.fromString(entity.getPKUser())));
        if (entity.getCreateTime() != null) stmt.bindString(4, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CurrencyTaskRecordsEntity entity) {
        // Binds the same slots as the DatabaseStatement overload; greenDAO uses this one on a raw
        // SQLiteStatement.
        stmt.clearBindings();
        if (entity.getPKCurrencyTaskRecord() != null) stmt.bindString(1, entity.getPKCurrencyTaskRecord());
        if (entity.getPKCurrencyTask() != null) stmt.bindString(2, entity.getPKCurrencyTask());
        if (entity.getPKUser() != null) stmt.bindBlob(3, uuidConverter.convertToDatabaseValue(UUID.fromString(entity.getPKUser())));
        if (entity.getCreateTime() != null) stmt.bindString(4, entity.getCreateTime());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Column offset+0 is the primary key, and offset is where this entity's columns start in
        // the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    @Override
    public CurrencyTaskRecordsEntity readEntity(Cursor cursor, int offset) {
        // Each column is null-checked. PKUser bytes return through UUID.toString, so the text
        // comes back lowercase even if it was bound in uppercase.
        return new CurrencyTaskRecordsEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0),
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1),
            cursor.isNull(offset + 2) ? null : uuidConverter.convertToEntityProperty(cursor.getBlob(offset + 2)).toString(),
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3)
        );
    }

    @Override
    public void readEntity(Cursor cursor, CurrencyTaskRecordsEntity entity, int offset) {
        // Refills an existing instance's four fields in place.
        entity.setPKCurrencyTaskRecord(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKCurrencyTask(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPKUser(cursor.isNull(offset + 2) ? null : uuidConverter.convertToEntityProperty(cursor.getBlob(offset + 2)).toString());
        entity.setCreateTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
    }

    @Override
    protected final String updateKeyAfterInsert(CurrencyTaskRecordsEntity entity, long rowId) {
        // The key is PKCurrencyTaskRecord itself, so rowId goes unused.
        return entity.getPKCurrencyTaskRecord();
    }

    @Override
    public String getKey(CurrencyTaskRecordsEntity entity) {
        return entity != null ? entity.getPKCurrencyTaskRecord() : null;
    }

    @Override
    public boolean hasKey(CurrencyTaskRecordsEntity entity) {
        return entity.getPKCurrencyTaskRecord() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO refill existing instances through the three-argument
        // readEntity.
        return true;
    }
}
