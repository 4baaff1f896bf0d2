/*
 * Maps UserCardSettingEntity objects to rows of the UserCardSetting SQLite table for greenDAO,
 * keyed by the pkUser string. Four places follow one column layout: the Properties ordinals, the
 * column order in createTable, the parameter indexes in both bindValues overloads and the cursor
 * offsets in both readEntity methods. In that layout PKUser is first and CardBackgroundImagePath
 * is seventh, so adding or moving a column means changing all four places together. AbstractDao
 * calls bindValues when writing rows and readKey or readEntity when loading them.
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
 * EntityDao, 用于表示名片属性设置
 */
public class UserCardSettingEntityDao extends AbstractDao<UserCardSettingEntity, String> {

    public static final String TABLENAME = "UserCardSetting";

    /** Properties of entity UserCardSettingEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /** PkUser */
        public final static Property PkUser = new Property(0, String.class, "pkUser", true, "PKUser");
        /** OutTitle */
        public final static Property OutTitle = new Property(1, String.class, "outTitle", false, "OutTitle");
        /** ShowName */
        public final static Property ShowName = new Property(2, String.class, "showName", false, "ShowName");
        /** ShowTel */
        public final static Property ShowTel = new Property(3, String.class, "showTel", false, "ShowTel");
        /** WechatQRCodePath */
        public final static Property WechatQRCodePath = new Property(4, String.class, "wechatQRCodePath", false, "WechatQRCodePath");
        /** ShowQRCodeType */
        public final static Property ShowQRCodeType = new Property(5, int.class, "showQRCodeType", false, "ShowQRCodeType");
        /** CardBackgroundImagePath */
        public final static Property CardBackgroundImagePath = new Property(6, String.class, "cardBackgroundImagePath", false, "CardBackgroundImagePath");
    }


    public UserCardSettingEntityDao(DaoConfig config) {
        super(config);
    }
    
    public UserCardSettingEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        StringBuilder sb = new StringBuilder();
        // Only PKUser and ShowQRCodeType are NOT NULL, and the five other TEXT columns hold NULL
        // for null string fields. With ifNotExists true, an existing table is left as it is,
        // including its old columns.
        sb.append("CREATE TABLE ")
            .append(ifNotExists ? "IF NOT EXISTS " : "")
            .append("\"UserCardSetting\" (")
            .append("\"PKUser\" TEXT PRIMARY KEY NOT NULL ,") // 0
            .append("\"OutTitle\" TEXT,") // 1
            .append("\"ShowName\" TEXT,") // 2
            .append("\"ShowTel\" TEXT,") // 3
            .append("\"WechatQRCodePath\" TEXT,") // 4
            .append("\"ShowQRCodeType\" INTEGER NOT NULL ,") // 5
            .append("\"CardBackgroundImagePath\" TEXT);"); // 6
        db.execSQL(sb.toString());
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a missing table makes execSQL fail, while true turns that
        // case into a no-op.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"UserCardSetting\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserCardSettingEntity entity) {
        // Reset first because a null field skips its bind, and without the reset a reused
        // statement would keep the previous entity's value instead of NULL.
        stmt.clearBindings();
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            // Parameter indexes are 1-based, one above the Properties ordinal. A null pkUser
            // leaves parameter 1 NULL, which the PRIMARY KEY NOT NULL column rejects.
            stmt.bindString(1, pkUser);
        }
 
        String outTitle = entity.getOutTitle();
        if (outTitle != null) {
            stmt.bindString(2, outTitle);
        }
 
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(3, showName);
        }
 
        String showTel = entity.getShowTel();
        if (showTel != null) {
            stmt.bindString(4, showTel);
        }
 
        String wechatQRCodePath = entity.getWechatQRCodePath();
        if (wechatQRCodePath != null) {
            stmt.bindString(5, wechatQRCodePath);
        }
        // showQRCodeType is a primitive int, so it is always bound, widened to long, for its NOT
        // NULL column. For example, ordinal 5 becomes parameter 6.
        stmt.bindLong(6, entity.getShowQRCodeType());
 
        String cardBackgroundImagePath = entity.getCardBackgroundImagePath();
        if (cardBackgroundImagePath != null) {
            stmt.bindString(7, cardBackgroundImagePath);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserCardSettingEntity entity) {
        // Same mapping as the DatabaseStatement overload, here for a plain Android
        // SQLiteStatement, so any change must be made in both.
        stmt.clearBindings();
 
        String pkUser = entity.getPkUser();
        if (pkUser != null) {
            stmt.bindString(1, pkUser);
        }
 
        String outTitle = entity.getOutTitle();
        if (outTitle != null) {
            stmt.bindString(2, outTitle);
        }
 
        String showName = entity.getShowName();
        if (showName != null) {
            stmt.bindString(3, showName);
        }
 
        String showTel = entity.getShowTel();
        if (showTel != null) {
            stmt.bindString(4, showTel);
        }
 
        String wechatQRCodePath = entity.getWechatQRCodePath();
        if (wechatQRCodePath != null) {
            stmt.bindString(5, wechatQRCodePath);
        }
        stmt.bindLong(6, entity.getShowQRCodeType());
 
        String cardBackgroundImagePath = entity.getCardBackgroundImagePath();
        if (cardBackgroundImagePath != null) {
            stmt.bindString(7, cardBackgroundImagePath);
        }
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this entity's first column, so with offset 3 the key comes
        // from column 3.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public UserCardSettingEntity readEntity(Cursor cursor, int offset) {
        // Nullable TEXT columns are checked with isNull so that NULL becomes a Java null. Column
        // offset+5 is read with getInt directly because the schema forbids NULL there.
        UserCardSettingEntity entity = new UserCardSettingEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkUser
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // outTitle
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // showName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // showTel
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // wechatQRCodePath
            cursor.getInt(offset + 5), // showQRCodeType
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // cardBackgroundImagePath
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, UserCardSettingEntity entity, int offset) {
        // Overwrites every field of an existing instance, using the same column order as the
        // constructor-based readEntity.
        entity.setPkUser(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOutTitle(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setShowName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setShowTel(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setWechatQRCodePath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setShowQRCodeType(cursor.getInt(offset + 5));
        entity.setCardBackgroundImagePath(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    @Override
    protected final String updateKeyAfterInsert(UserCardSettingEntity entity, long rowId) {
        // The key is the pkUser string set by the caller, not the SQLite row id, so rowId is
        // ignored.
        return entity.getPkUser();
    }
    
    @Override
    public String getKey(UserCardSettingEntity entity) {
        if(entity != null) {
            return entity.getPkUser();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(UserCardSettingEntity entity) {
        // Unlike getKey, this dereferences entity directly, so a null entity throws
        // NullPointerException.
        return entity.getPkUser() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
