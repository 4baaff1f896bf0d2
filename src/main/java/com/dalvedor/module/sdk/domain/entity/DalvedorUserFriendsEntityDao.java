/*
 * Maps DalvedorUserFriendsEntity objects to rows of the DalvedorUserFriends table through
 * greenDAO's AbstractDao, keyed by the caller-supplied text PKDalvedorUserFriend instead of a
 * database-assigned id. The Properties ordinals set the column order that both bindValues
 * overloads (parameter index = ordinal + 1) and both readEntity methods (cursor column = offset +
 * ordinal) rely on, so a schema change must touch all of them. Because the key lives on the
 * entity, updateKeyAfterInsert, getKey and hasKey all just read PKDalvedorUserFriend.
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
 * DAO for table "DalvedorUserFriends".
 */
public class DalvedorUserFriendsEntityDao extends AbstractDao<DalvedorUserFriendsEntity, String> {

    /**
     * Must match the quoted table name in createTable and dropTable.
     */
    public static final String TABLENAME = "DalvedorUserFriends";

    /**
     * Properties of entity DalvedorUserFriendsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property carries the primary-key flag, and its property and column names are
         * both PKDalvedorUserFriend.
         */
        public final static Property PKDalvedorUserFriend = new Property(0, String.class, "PKDalvedorUserFriend", true, "PKDalvedorUserFriend");
        public final static Property PKUser = new Property(1, String.class, "PKUser", false, "PKUser");
        public final static Property PKUserFriend = new Property(2, String.class, "PKUserFriend", false, "PKUserFriend");
        public final static Property UserNameAlias = new Property(3, String.class, "UserNameAlias", false, "UserNameAlias");
        /**
         * HouseType and UnreadMessageCount are primitive ints on NOT NULL columns, so they are
         * always bound and never read as null.
         */
        public final static Property HouseType = new Property(4, int.class, "HouseType", false, "HouseType");
        public final static Property CreateTime = new Property(5, String.class, "CreateTime", false, "CreateTime");
        public final static Property LastMessagePreview = new Property(6, String.class, "LastMessagePreview", false, "LastMessagePreview");
        public final static Property LastMessageTime = new Property(7, String.class, "LastMessageTime", false, "LastMessageTime");
        public final static Property UnreadMessageCount = new Property(8, int.class, "UnreadMessageCount", false, "UnreadMessageCount");
    }


    public DalvedorUserFriendsEntityDao(DaoConfig config) {
        super(config);
    }

    public DalvedorUserFriendsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, a repeated createTable does nothing; with false, it fails once
        // the table exists.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PKDalvedorUserFriend is TEXT PRIMARY KEY NOT NULL, so a null key fails the insert, and a
        // plain insert of a key that already exists fails with a constraint error.
        db.execSQL("CREATE TABLE " + constraint + "\"DalvedorUserFriends\" (" + //
                "\"PKDalvedorUserFriend\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKDalvedorUserFriend
                "\"PKUser\" TEXT," + // 1: PKUser
                "\"PKUserFriend\" TEXT," + // 2: PKUserFriend
                "\"UserNameAlias\" TEXT," + // 3: UserNameAlias
                "\"HouseType\" INTEGER NOT NULL ," + // 4: HouseType
                "\"CreateTime\" TEXT," + // 5: CreateTime
                "\"LastMessagePreview\" TEXT," + // 6: LastMessagePreview
                "\"LastMessageTime\" TEXT," + // 7: LastMessageTime
                "\"UnreadMessageCount\" INTEGER NOT NULL );"); // 8: UnreadMessageCount
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQLite error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"DalvedorUserFriends\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, DalvedorUserFriendsEntity entity) {
        // Resets all nine parameters to NULL so a skipped null field never keeps a value bound for
        // an earlier entity.
        stmt.clearBindings();
 
        // The key is bound at index 1 like any other column. There is no generated id, so if it is
        // null the row is rejected.
        String PKDalvedorUserFriend = entity.getPKDalvedorUserFriend();
        if (PKDalvedorUserFriend != null) {
            stmt.bindString(1, PKDalvedorUserFriend);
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
        // Primitive fields are bound without a null check, which satisfies the NOT NULL columns 5
        // and 9.
        stmt.bindLong(5, entity.getHouseType());
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(6, CreateTime);
        }
 
        String LastMessagePreview = entity.getLastMessagePreview();
        if (LastMessagePreview != null) {
            stmt.bindString(7, LastMessagePreview);
        }
 
        String LastMessageTime = entity.getLastMessageTime();
        if (LastMessageTime != null) {
            stmt.bindString(8, LastMessageTime);
        }
        stmt.bindLong(9, entity.getUnreadMessageCount());
    }

    /**
     * Mirrors the DatabaseStatement overload on Android's SQLiteStatement; keep both in the same
     * index order.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, DalvedorUserFriendsEntity entity) {
        stmt.clearBindings();
 
        String PKDalvedorUserFriend = entity.getPKDalvedorUserFriend();
        if (PKDalvedorUserFriend != null) {
            stmt.bindString(1, PKDalvedorUserFriend);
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
        stmt.bindLong(5, entity.getHouseType());
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(6, CreateTime);
        }
 
        String LastMessagePreview = entity.getLastMessagePreview();
        if (LastMessagePreview != null) {
            stmt.bindString(7, LastMessagePreview);
        }
 
        String LastMessageTime = entity.getLastMessageTime();
        if (LastMessageTime != null) {
            stmt.bindString(8, LastMessageTime);
        }
        stmt.bindLong(9, entity.getUnreadMessageCount());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads the text key at offset + 0, returning null if that column is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public DalvedorUserFriendsEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow DalvedorUserFriendsEntity's nine-argument constructor; column offset+n
        // holds property ordinal n.
        DalvedorUserFriendsEntity entity = new DalvedorUserFriendsEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKDalvedorUserFriend
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKUser
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PKUserFriend
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // UserNameAlias
            cursor.getInt(offset + 4), // HouseType
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // CreateTime
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // LastMessagePreview
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // LastMessageTime
            cursor.getInt(offset + 8) // UnreadMessageCount
        );
        // With offset 2, for example, the key comes from column 2 and UnreadMessageCount from
        // column 10.
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, DalvedorUserFriendsEntity entity, int offset) {
        // Overwrites all nine fields of the given entity, key included, from the row at offset.
        entity.setPKDalvedorUserFriend(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPKUserFriend(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setUserNameAlias(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setHouseType(cursor.getInt(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setLastMessagePreview(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setLastMessageTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        // getInt without isNull means a NULL here would read as 0, though the NOT NULL column
        // should not hold one.
        entity.setUnreadMessageCount(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(DalvedorUserFriendsEntity entity, long rowId) {
        // The SQLite rowId is ignored, because the key is the text already on the entity. An
        // entity keyed "a1" inserted as rowId 5 returns "a1".
        return entity.getPKDalvedorUserFriend();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(DalvedorUserFriendsEntity entity) {
        if(entity != null) {
            // Returns null both for a null entity and for an entity whose key was never set.
            return entity.getPKDalvedorUserFriend();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(DalvedorUserFriendsEntity entity) {
        // entity must not be null here; a null PKDalvedorUserFriend means the entity has no key yet.
        return entity.getPKDalvedorUserFriend() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
