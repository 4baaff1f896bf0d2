/*
 * Maps PersonalShareEmojiEntity objects to rows of the PersonalShareEmoji SQLite table through
 * greenDAO's AbstractDao, keyed by a nullable Long in the "_id" column. createTable and dropTable
 * manage the table itself. bindValues writes an entity's four fields into statement slots 1 to 4
 * in column order, and readEntity reads them back from cursor columns offset+0 to offset+3 in the
 * same order. The user key goes through PKUserConverter in both directions and is stored as a
 * BLOB. After an insert, updateKeyAfterInsert copies the new row id into the entity so that later
 * updates and deletes can find the row.
 */
package com.dalvedor.soft.android.DataModel.Entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvedor.module.sdk.db.UUID2BytesConverter;
import com.dalvedor.soft.android.presentation.MultipleShare.entities.PersonalShareEmojiEntity;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class PersonalShareEmojiEntityDao extends AbstractDao<PersonalShareEmojiEntity, Long> {
    public static final String TABLENAME = "PersonalShareEmoji";

    /**
     * Properties of entity PersonalShareEmojiEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 and the "_id" column make EmojiID the primary key. Each ordinal must match the
         * bind slot (ordinal + 1) and the cursor offset (offset + ordinal) used in the methods
         * below.
         */
        public final static Property EmojiID = new Property(0, Long.class, "EmojiID", true, "_id");
        public final static Property PKUser = new Property(1, byte[].class, "PKUser", false, "PKUser");
        public final static Property ImagePath = new Property(2, String.class, "ImagePath", false, "ImagePath");
        public final static Property CreateTime = new Property(3, String.class, "CreateTime", false, "CreateTime");
    }

    /**
     * The same converter instance serves both bindValues overloads and both readEntity methods, so
     * the bytes written and the value read back go through one conversion pair.
     */
    private final UUID2BytesConverter PKUserConverter = new UUID2BytesConverter();

    public PersonalShareEmojiEntityDao(DaoConfig config) {
        super(config);
    }

    public PersonalShareEmojiEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS
        // "PersonalShareEmoji" (...). With false, creating a table that already exists makes the
        // SQL fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // "_id" INTEGER PRIMARY KEY makes the column SQLite's row id, so an insert that leaves
        // slot 1 unbound gets a generated id. The other three columns are NOT NULL, so a null
        // value in any of them cannot be stored.
        db.execSQL("CREATE TABLE " + constraint + "\"PersonalShareEmoji\" (" +
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: EmojiID
                "\"PKUser\" BLOB NOT NULL ," + // 1: PKUser
                "\"ImagePath\" TEXT NOT NULL ," + // 2: ImagePath
                "\"CreateTime\" TEXT NOT NULL );"); // 3: CreateTime
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"PersonalShareEmoji\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, PersonalShareEmojiEntity entity) {
        // greenDAO reuses statements, so bindings are cleared first; otherwise a null EmojiID
        // would leave the previous entity's id still bound in slot 1.
        stmt.clearBindings();
 
        Long EmojiID = entity.getEmojiID();
        // Leaving slot 1 as NULL when the id is null lets SQLite assign the row id on insert.
        if (EmojiID != null) {
            stmt.bindLong(1, EmojiID);
        }
        stmt.bindBlob(2, PKUserConverter.convertToDatabaseValue(entity.getPKUser()));
        stmt.bindString(3, entity.getImagePath());
        stmt.bindString(4, entity.getCreateTime());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, PersonalShareEmojiEntity entity) {
        // Same binding as the DatabaseStatement overload but for the platform SQLiteStatement;
        // both must stay in step with the column order.
        stmt.clearBindings();
 
        Long EmojiID = entity.getEmojiID();
        if (EmojiID != null) {
            stmt.bindLong(1, EmojiID);
        }
        stmt.bindBlob(2, PKUserConverter.convertToDatabaseValue(entity.getPKUser()));
        stmt.bindString(3, entity.getImagePath());
        stmt.bindString(4, entity.getCreateTime());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // The key is read from column offset+0, and a SQL NULL becomes a null Long rather than 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public PersonalShareEmojiEntity readEntity(Cursor cursor, int offset) {
        // Constructor arguments follow column order: offset+0 is the id, +1 is the user-key blob
        // passed through the converter, +2 is the image path and +3 is the create time.
        PersonalShareEmojiEntity entity = new PersonalShareEmojiEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // EmojiID
            PKUserConverter.convertToEntityProperty(cursor.getBlob(offset + 1)), // PKUser
            cursor.getString(offset + 2), // ImagePath
            cursor.getString(offset + 3) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, PersonalShareEmojiEntity entity, int offset) {
        // Refreshes an existing entity in place, using the same column offsets as the
        // constructor-based readEntity above.
        entity.setEmojiID(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setPKUser(PKUserConverter.convertToEntityProperty(cursor.getBlob(offset + 1)));
        entity.setImagePath(cursor.getString(offset + 2));
        entity.setCreateTime(cursor.getString(offset + 3));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(PersonalShareEmojiEntity entity, long rowId) {
        // For an INTEGER PRIMARY KEY table the row id is the _id value, so it becomes EmojiID. For
        // example, an insert that yields rowId 7 leaves getEmojiID() returning 7.
        entity.setEmojiID(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(PersonalShareEmojiEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getEmojiID();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(PersonalShareEmojiEntity entity) {
        // An entity not yet inserted has a null EmojiID and so reports no key.
        return entity.getEmojiID() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO run updates and refreshes against these rows.
        return true;
    }
    
}
