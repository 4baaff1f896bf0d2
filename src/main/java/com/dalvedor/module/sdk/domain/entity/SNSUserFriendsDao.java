/*
 * Maps SNSUserFriends objects to rows of the SNSUserFriends table for greenDAO, keyed by the text
 * column PKSNSUserFriend. createTable and dropTable manage the schema. The two bindValues
 * overloads write the nine fields at bind indexes 1 to 9, and readKey and the readEntity overloads
 * read them back from cursor offsets 0 to 8. The key comes from the caller, not from SQLite, so it
 * must be set on the entity before insert.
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
 * DAO for table "SNSUserFriends".
*/
public class SNSUserFriendsDao extends AbstractDao<SNSUserFriends, String> {

    public static final String TABLENAME = "SNSUserFriends";

    /**
     * Properties of entity SNSUserFriends.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The true flag marks PKSNSUserFriend as the primary key, matching the PRIMARY KEY column
         * in createTable and this DAO's String key type. Ordinals 0 to 8 are the cursor offsets
         * and are each one less than the bind index.
         */
        public final static Property PKSNSUserFriend = new Property(0, String.class, "PKSNSUserFriend", true, "PKSNSUserFriend");
        public final static Property PKUser = new Property(1, String.class, "PKUser", false, "PKUser");
        public final static Property PKUserFriend = new Property(2, String.class, "PKUserFriend", false, "PKUserFriend");
        public final static Property UserNameAlias = new Property(3, String.class, "UserNameAlias", false, "UserNameAlias");
        public final static Property CreateTime = new Property(4, String.class, "CreateTime", false, "CreateTime");
        public final static Property LastMessagePreview = new Property(5, String.class, "LastMessagePreview", false, "LastMessagePreview");
        public final static Property LastMessageTime = new Property(6, String.class, "LastMessageTime", false, "LastMessageTime");
        public final static Property UnreadMessageCount = new Property(7, int.class, "UnreadMessageCount", false, "UnreadMessageCount");
        public final static Property IsTop = new Property(8, int.class, "IsTop", false, "IsTop");
    }


    public SNSUserFriendsDao(DaoConfig config) {
        super(config);
    }
    
    public SNSUserFriendsDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        db.execSQL("CREATE TABLE " + constraint + "\"SNSUserFriends\" (" + //
                "\"PKSNSUserFriend\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKSNSUserFriend
                "\"PKUser\" TEXT," + // 1: PKUser
                "\"PKUserFriend\" TEXT," + // 2: PKUserFriend
                "\"UserNameAlias\" TEXT," + // 3: UserNameAlias
                "\"CreateTime\" TEXT," + // 4: CreateTime
                "\"LastMessagePreview\" TEXT," + // 5: LastMessagePreview
                "\"LastMessageTime\" TEXT," + // 6: LastMessageTime
                "\"UnreadMessageCount\" INTEGER NOT NULL ," + // 7: UnreadMessageCount
                "\"IsTop\" INTEGER NOT NULL );"); // 8: IsTop
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SNSUserFriends\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, SNSUserFriends entity) {
        // Clearing bindings first makes every skipped null field bind as NULL instead of keeping a
        // value from an earlier use of the same statement.
        stmt.clearBindings();
 
        String PKSNSUserFriend = entity.getPKSNSUserFriend();
        if (PKSNSUserFriend != null) {
            stmt.bindString(1, PKSNSUserFriend);
        }
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(2, PKUser);
        }
 
        String PKUserFriend = entity.getPKUserFriend();
        if (PKUserFriend != null) {
            stmt.bindString(3, PKUserFriend);
        }
 
        String UserNameAlias = entity.getUserNameAlias();
        if (UserNameAlias != null) {
            stmt.bindString(4, UserNameAlias);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(5, CreateTime);
        }
 
        String LastMessagePreview = entity.getLastMessagePreview();
        if (LastMessagePreview != null) {
            stmt.bindString(6, LastMessagePreview);
        }
 
        String LastMessageTime = entity.getLastMessageTime();
        if (LastMessageTime != null) {
            stmt.bindString(7, LastMessageTime);
        }
        // The ints are bound with no null check, through bindLong into the INTEGER columns.
        stmt.bindLong(8, entity.getUnreadMessageCount());
        stmt.bindLong(9, entity.getIsTop());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, SNSUserFriends entity) {
        // Mirror of the DatabaseStatement overload for a plain SQLiteStatement; any change to
        // indexes or null handling must be made in both.
        stmt.clearBindings();
 
        String PKSNSUserFriend = entity.getPKSNSUserFriend();
        if (PKSNSUserFriend != null) {
            stmt.bindString(1, PKSNSUserFriend);
        }
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(2, PKUser);
        }
 
        String PKUserFriend = entity.getPKUserFriend();
        if (PKUserFriend != null) {
            stmt.bindString(3, PKUserFriend);
        }
 
        String UserNameAlias = entity.getUserNameAlias();
        if (UserNameAlias != null) {
            stmt.bindString(4, UserNameAlias);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(5, CreateTime);
        }
 
        String LastMessagePreview = entity.getLastMessagePreview();
        if (LastMessagePreview != null) {
            stmt.bindString(6, LastMessagePreview);
        }
 
        String LastMessageTime = entity.getLastMessageTime();
        if (LastMessageTime != null) {
            stmt.bindString(7, LastMessageTime);
        }
        stmt.bindLong(8, entity.getUnreadMessageCount());
        stmt.bindLong(9, entity.getIsTop());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the key from this entity's first column, offset + 0, returning null when that
        // column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public SNSUserFriends readEntity(Cursor cursor, int offset) {
        // Values are passed positionally to the nine-argument constructor, so their order must
        // match its parameters; with offset 0, UnreadMessageCount comes from column 7 and IsTop
        // from column 8.
        SNSUserFriends entity = new SNSUserFriends( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKSNSUserFriend
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKUser
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PKUserFriend
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // UserNameAlias
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // CreateTime
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // LastMessagePreview
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // LastMessageTime
            cursor.getInt(offset + 7), // UnreadMessageCount
            cursor.getInt(offset + 8) // IsTop
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, SNSUserFriends entity, int offset) {
        // Overwrites every field of an existing instance, including its key, from the row at the
        // same offsets as the overload above.
        entity.setPKSNSUserFriend(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPKUserFriend(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserNameAlias(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setCreateTime(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setLastMessagePreview(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastMessageTime(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setUnreadMessageCount(cursor.getInt(offset + 7));
        entity.setIsTop(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(SNSUserFriends entity, long rowId) {
        // The SQLite row id is ignored because the key is the caller-set text value, not the
        // rowid; the entity's own key is returned unchanged.
        return entity.getPKSNSUserFriend();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SNSUserFriends entity) {
        // A null entity yields a null key rather than an exception.
        if(entity != null) {
            return entity.getPKSNSUserFriend();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(SNSUserFriends entity) {
        // True only when the text key has been set.
        return entity.getPKSNSUserFriend() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
