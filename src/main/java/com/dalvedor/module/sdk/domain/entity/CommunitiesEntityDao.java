/*
 * Maps CommunitiesEntity objects to the SQLite table "Communities" for greenDAO's AbstractDao,
 * without a primary key. The key type is Void, so readKey, getKey and updateKeyAfterInsert return
 * null and hasKey returns false. PKCommunity is only a UNIQUE column, so SQLite enforces distinct
 * values but no key is tracked on the entity. As in CitiesEntityDao, the Properties ordinals, the
 * createTable column order, the 1-based bind indexes and the cursor offsets describe the same ten
 * columns and must change together.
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
 * DAO for table "Communities".
 */
public class CommunitiesEntityDao extends AbstractDao<CommunitiesEntity, Void> {

    public static final String TABLENAME = "Communities";

    /**
     * Properties of entity CommunitiesEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * No property is flagged as primary key, and the property names here are the capitalised
         * field names of CommunitiesEntity.
         */
        public final static Property PKCommunity = new Property(0, String.class, "PKCommunity", false, "PKCommunity");
        public final static Property CommunityID = new Property(1, int.class, "CommunityID", false, "CommunityID");
        public final static Property Community = new Property(2, String.class, "Community", false, "Community");
        public final static Property PKUser = new Property(3, String.class, "PKUser", false, "PKUser");
        public final static Property PKBlock = new Property(4, String.class, "PKBlock", false, "PKBlock");
        public final static Property PKCompany = new Property(5, String.class, "PKCompany", false, "PKCompany");
        /**
         * The boolean lives in an INTEGER NOT NULL column as 1 or 0.
         */
        public final static Property IsChecked = new Property(6, boolean.class, "isChecked", false, "isChecked");
        public final static Property Address = new Property(7, String.class, "Address", false, "Address");
        public final static Property CommunityPinyin = new Property(8, String.class, "CommunityPinyin", false, "CommunityPinyin");
        public final static Property CommunityPinyinAbbr = new Property(9, String.class, "CommunityPinyinAbbr", false, "CommunityPinyinAbbr");
    }


    public CommunitiesEntityDao(DaoConfig config) {
        super(config);
    }

    public CommunitiesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // PKCommunity is UNIQUE but nullable. A second row with the same non-null value violates
        // the constraint, while SQLite allows several rows with NULL there.
        db.execSQL("CREATE TABLE " + constraint + "\"Communities\" (" +
                "\"PKCommunity\" TEXT UNIQUE ," + // 0: PKCommunity
                "\"CommunityID\" INTEGER NOT NULL ," + // 1: CommunityID
                "\"Community\" TEXT," + // 2: Community
                "\"PKUser\" TEXT," + // 3: PKUser
                "\"PKBlock\" TEXT," + // 4: PKBlock
                "\"PKCompany\" TEXT," + // 5: PKCompany
                "\"isChecked\" INTEGER NOT NULL ," + // 6: isChecked
                "\"Address\" TEXT," + // 7: Address
                "\"CommunityPinyin\" TEXT," + // 8: CommunityPinyin
                "\"CommunityPinyinAbbr\" TEXT);"); // 9: CommunityPinyinAbbr
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"Communities\"";
        db.execSQL(sql);
    }

    /**
     * clearBindings runs first so a skipped null field becomes NULL instead of keeping a value
     * bound for an earlier entity. Bind index is ordinal + 1, so PKCompany at ordinal 5 binds at
     * 6.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CommunitiesEntity entity) {
        stmt.clearBindings();

        String pKCommunity = entity.getPKCommunity();
        if (pKCommunity != null) {
            stmt.bindString(1, pKCommunity);
        }
        stmt.bindLong(2, entity.getCommunityID());

        String community = entity.getCommunity();
        if (community != null) {
            stmt.bindString(3, community);
        }

        String pKUser = entity.getPKUser();
        if (pKUser != null) {
            stmt.bindString(4, pKUser);
        }

        String pKBlock = entity.getPKBlock();
        if (pKBlock != null) {
            stmt.bindString(5, pKBlock);
        }

        String pKCompany = entity.getPKCompany();
        if (pKCompany != null) {
            stmt.bindString(6, pKCompany);
        }
        // Writing 1 or 0 here means the NOT NULL isChecked column always gets a value.
        stmt.bindLong(7, entity.getIsChecked() ? 1l: 0l);

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }

        String communityPinyin = entity.getCommunityPinyin();
        if (communityPinyin != null) {
            stmt.bindString(9, communityPinyin);
        }

        String communityPinyinAbbr = entity.getCommunityPinyinAbbr();
        if (communityPinyinAbbr != null) {
            stmt.bindString(10, communityPinyinAbbr);
        }
    }

    /**
     * Mirrors the DatabaseStatement overload for Android's SQLiteStatement; keep the two identical
     * in fields and indexes.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CommunitiesEntity entity) {
        stmt.clearBindings();

        String pKCommunity = entity.getPKCommunity();
        if (pKCommunity != null) {
            stmt.bindString(1, pKCommunity);
        }
        stmt.bindLong(2, entity.getCommunityID());

        String community = entity.getCommunity();
        if (community != null) {
            stmt.bindString(3, community);
        }

        String pKUser = entity.getPKUser();
        if (pKUser != null) {
            stmt.bindString(4, pKUser);
        }

        String pKBlock = entity.getPKBlock();
        if (pKBlock != null) {
            stmt.bindString(5, pKBlock);
        }

        String pKCompany = entity.getPKCompany();
        if (pKCompany != null) {
            stmt.bindString(6, pKCompany);
        }
        stmt.bindLong(7, entity.getIsChecked() ? 1l: 0l);

        String address = entity.getAddress();
        if (address != null) {
            stmt.bindString(8, address);
        }

        String communityPinyin = entity.getCommunityPinyin();
        if (communityPinyin != null) {
            stmt.bindString(9, communityPinyin);
        }

        String communityPinyinAbbr = entity.getCommunityPinyinAbbr();
        if (communityPinyinAbbr != null) {
            stmt.bindString(10, communityPinyinAbbr);
        }
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so the key is always null whatever the
        // cursor holds.
        return null;
    }

    /** @inheritdoc */
    @Override
    public CommunitiesEntity readEntity(Cursor cursor, int offset) {
        // Cursor values are passed by position to the ten-argument constructor, so their order
        // must match its parameters. isChecked is read as getShort != 0, so any non-zero stored
        // value reads as true: 1 gives true, 0 gives false.
        CommunitiesEntity entity = new CommunitiesEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKCommunity
            cursor.getInt(offset + 1), // CommunityID
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // Community
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PKUser
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // PKBlock
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // PKCompany
            cursor.getShort(offset + 6) != 0, // isChecked
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // Address
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // CommunityPinyin
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9) // CommunityPinyinAbbr
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CommunitiesEntity entity, int offset) {
        // Same column-to-field mapping as the constructor form, applied to an existing entity
        // through its setters.
        entity.setPKCommunity(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setCommunityID(cursor.getInt(offset + 1));
        entity.setCommunity(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPKUser(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPKBlock(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPKCompany(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setIsChecked(cursor.getShort(offset + 6) != 0);
        entity.setAddress(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCommunityPinyin(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCommunityPinyinAbbr(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(CommunitiesEntity entity, long rowId) {
        // The rowid from the insert is discarded because this table has no key to store on the
        // entity.
        return null;
    }

    /** @inheritdoc */
    @Override
    public Void getKey(CommunitiesEntity entity) {
        // Every entity reports a null key, consistent with hasKey returning false.
        return null;
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CommunitiesEntity entity) {
        // Every entity is treated as unkeyed, whatever its PKCommunity holds.
        return false;
    }

    /**
     * Returns true as CitiesEntityDao does, even though these entities carry no key.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
