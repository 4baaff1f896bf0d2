/*
 * Maps ChatMessageEntity to the ChatMessage table for greenDAO. createTable and dropTable manage
 * the schema, the bindValues pair copies an entity into a prepared insert or update statement, and
 * readKey and readEntity rebuild keys and entities from cursor rows. One column order is shared by
 * all of them: Properties ordinal n is cursor offset n and statement parameter n + 1. The key is
 * the text id supplied by the caller, so inserts never take a generated row id.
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
 * DAO for table "ChatMessage".
*/
public class ChatMessageEntityDao extends AbstractDao<ChatMessageEntity, String> {

    public static final String TABLENAME = "ChatMessage";

    /**
     * Properties of entity ChatMessageEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, property name, primary-key flag and column name;
         * ordinals must stay in table column order because readEntity and bindValues use the same
         * positions.
         */
        public final static Property Id = new Property(0, String.class, "id", true, "id");
        /**
         * The Java names from and to differ from their column names userFrom and userTo, and
         * QueryBuilder conditions built from these Property objects use the column name.
         */
        public final static Property From = new Property(1, String.class, "from", false, "userFrom");
        public final static Property To = new Property(2, String.class, "to", false, "userTo");
        public final static Property Ope = new Property(3, String.class, "ope", false, "ope");
        public final static Property Body = new Property(4, String.class, "body", false, "body");
        public final static Property Timestamp = new Property(5, long.class, "timestamp", false, "timestamp");
        public final static Property Type = new Property(6, int.class, "type", false, "type");
        public final static Property Preview = new Property(7, String.class, "preview", false, "preview");
        public final static Property SearchContent = new Property(8, String.class, "searchContent", false, "searchContent");
    }


    public ChatMessageEntityDao(DaoConfig config) {
        super(config);
    }
    
    public ChatMessageEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "ChatMessage" and
        // does nothing when the table already exists; with false, creating an existing table
        // raises an error.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // timestamp and type are NOT NULL to match the primitive long and int fields, while the
        // nullable text columns correspond to reference fields.
        db.execSQL("CREATE TABLE " + constraint + "\"ChatMessage\" (" + //
                "\"id\" TEXT PRIMARY KEY NOT NULL ," + // 0: id
                "\"userFrom\" TEXT," + // 1: from
                "\"userTo\" TEXT," + // 2: to
                "\"ope\" TEXT," + // 3: ope
                "\"body\" TEXT," + // 4: body
                "\"timestamp\" INTEGER NOT NULL ," + // 5: timestamp
                "\"type\" INTEGER NOT NULL ," + // 6: type
                "\"preview\" TEXT," + // 7: preview
                "\"searchContent\" TEXT);"); // 8: searchContent
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ChatMessage\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, ChatMessageEntity entity) {
        // Statements are reused between entities, so clearing first resets every parameter to
        // NULL; without it a null field would keep the value bound for the previous entity.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            // A null id leaves parameter 1 NULL, which the NOT NULL primary key rejects on insert.
            stmt.bindString(1, id);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(2, from);
        }
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(3, to);
        }
 
        String ope = entity.getOpe();
        if (ope != null) {
            stmt.bindString(4, ope);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(5, body);
        }
        // Primitives are always bound, and type widens from int to long; for example Timestamp has
        // ordinal 5 and so goes to parameter 6.
        stmt.bindLong(6, entity.getTimestamp());
        stmt.bindLong(7, entity.getType());
 
        String preview = entity.getPreview();
        if (preview != null) {
            stmt.bindString(8, preview);
        }
 
        String searchContent = entity.getSearchContent();
        if (searchContent != null) {
            stmt.bindString(9, searchContent);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, ChatMessageEntity entity) {
        // Same bindings as the DatabaseStatement overload, applied to the platform
        // SQLiteStatement; the two bodies must be changed together.
        stmt.clearBindings();
 
        String id = entity.getId();
        if (id != null) {
            stmt.bindString(1, id);
        }
 
        String from = entity.getFrom();
        if (from != null) {
            stmt.bindString(2, from);
        }
 
        String to = entity.getTo();
        if (to != null) {
            stmt.bindString(3, to);
        }
 
        String ope = entity.getOpe();
        if (ope != null) {
            stmt.bindString(4, ope);
        }
 
        String body = entity.getBody();
        if (body != null) {
            stmt.bindString(5, body);
        }
        stmt.bindLong(6, entity.getTimestamp());
        stmt.bindLong(7, entity.getType());
 
        String preview = entity.getPreview();
        if (preview != null) {
            stmt.bindString(8, preview);
        }
 
        String searchContent = entity.getSearchContent();
        if (searchContent != null) {
            stmt.bindString(9, searchContent);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the entity's block, which starts at offset in the cursor
        // row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public ChatMessageEntity readEntity(Cursor cursor, int offset) {
        // Each nullable column is checked with isNull so SQL NULL becomes Java null, while
        // timestamp and type are read directly because their columns are NOT NULL. With offset 3,
        // for example, body is read from cursor column 7.
        ChatMessageEntity entity = new ChatMessageEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // from
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // to
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ope
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // body
            cursor.getLong(offset + 5), // timestamp
            cursor.getInt(offset + 6), // type
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // preview
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8) // searchContent
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, ChatMessageEntity entity, int offset) {
        // Refills an existing instance with the same column mapping as the constructor path.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setFrom(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTo(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setOpe(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBody(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setTimestamp(cursor.getLong(offset + 5));
        entity.setType(cursor.getInt(offset + 6));
        entity.setPreview(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setSearchContent(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
     }
    
    @Override
    protected final String updateKeyAfterInsert(ChatMessageEntity entity, long rowId) {
        // The row id is ignored; the key is the caller-set text id, returned unchanged.
        return entity.getId();
    }
    
    @Override
    public String getKey(ChatMessageEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(ChatMessageEntity entity) {
        // Unlike getKey this dereferences the entity, so it needs a non-null argument.
        return entity.getId() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
