/*
 * Maps BlocksEntity objects to the Blocks table through greenDAO without any primary key. The key
 * type is Void, readKey, getKey and updateKeyAfterInsert return null, and hasKey returns false.
 * Writes go through the two bindValues overloads and reads through the readEntity overloads, using
 * the same eleven-column order as Properties and createTable. The table itself still enforces
 * PKBlock as unique, so SQLite rejects duplicate values rather than this class.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class BlocksEntityDao extends AbstractDao<BlocksEntity, Void> {
    /**
     * None of these descriptors is flagged as a primary key, which matches the Void key type. Each
     * ordinal is the column's position in the table.
     */
    public static class Properties {
        public static final Property PKBlock = new Property(0, String.class, "PKBlock", false, "PKBlock");
        public static final Property BlockID = new Property(1, Integer.TYPE, "BlockID", false, "BlockID");
        public static final Property PKDistrict = new Property(2, String.class, "PKDistrict", false, "PKDistrict");
        public static final Property Block = new Property(3, String.class, "Block", false, "Block");
        public static final Property IsChecked = new Property(4, Boolean.TYPE, "IsChecked", false, "IsChecked");
        public static final Property PKUser = new Property(5, String.class, "PKUser", false, "PKUser");
        public static final Property BlockPinyin = new Property(6, String.class, "BlockPinyin", false, "BlockPinyin");
        public static final Property BlockPinyinAbbr = new Property(7, String.class, "BlockPinyinAbbr", false, "BlockPinyinAbbr");
        public static final Property Border = new Property(8, String.class, "Border", false, "Border");
        public static final Property Latitude = new Property(9, String.class, "Latitude", false, "Latitude");
        public static final Property Longitude = new Property(10, String.class, "Longitude", false, "Longitude");
    }

    /**
     * This must agree with the table name written literally in createTable and dropTable, which do
     * not use this constant.
     */
    public static final String TABLENAME = "Blocks";

    public BlocksEntityDao(DaoConfig config) {
        super(config);
    }

    public BlocksEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * PKBlock is NOT NULL UNIQUE, so inserting a second row with the same value fails. BlockID and
     * IsChecked are NOT NULL, and the other text columns may be NULL. With ifNotExists false the
     * statement fails if the table already exists.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists
                ? "IF NOT EXISTS "
                : "";
        db.execSQL(
                "CREATE TABLE "
                        + constraint
                        + "\"Blocks\" ("
                        + "\"PKBlock\" TEXT NOT NULL UNIQUE ,"//0
                        + "\"BlockID\" INTEGER NOT NULL ,"//1
                        + "\"PKDistrict\" TEXT,"//2
                        + "\"Block\" TEXT,"//3
                        + "\"IsChecked\" INTEGER NOT NULL ,"//4
                        + "\"PKUser\" TEXT,"//5
                        + "\"BlockPinyin\" TEXT,"//6
                        + "\"BlockPinyinAbbr\" TEXT,"//7
                        + "\"Border\" TEXT,"//8
                        + "\"Latitude\" TEXT,"//9
                        + "\"Longitude\" TEXT);");
    }

    /**
     * With ifExists false, dropping a missing table raises an error; with true it does nothing.
     */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE "
                + (ifExists
                ? "IF EXISTS "
                : "")
                + "\"Blocks\"";
        db.execSQL(sql);
    }

    /**
     * Slot n holds Property ordinal n-1. PKBlock goes into slot 1 with no null check, so it must
     * be set before a write. Each nullable string is bound only when present; otherwise
     * clearBindings leaves it NULL.
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, BlocksEntity entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getPKBlock());
        stmt.bindLong(2, (long) entity.getBlockID());

        String PKDistrict = entity.getPKDistrict();
        if (PKDistrict != null) {
            stmt.bindString(3, PKDistrict);
        }

        String Block = entity.getBlock();
        if (Block != null) {
            stmt.bindString(4, Block);
        }
        // SQLite has no boolean type, so true is stored as 1 and false as 0. readEntity turns any
        // nonzero value back into true.
        stmt.bindLong(5, entity.getIsChecked() ?
                1L
                : 0L);

        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(6, PKUser);
        }

        String BlockPinyin = entity.getBlockPinyin();
        if (BlockPinyin != null) {
            stmt.bindString(7, BlockPinyin);
        }

        String BlockPinyinAbbr = entity.getBlockPinyinAbbr();
        if (BlockPinyinAbbr != null) {
            stmt.bindString(8, BlockPinyinAbbr);
        }

        String Border = entity.getBorder();
        if (Border != null) {
            stmt.bindString(9, Border);
        }

        String Latitude = entity.getLatitude();
        if (Latitude != null) {
            stmt.bindString(10, Latitude);
        }

        String Longitude = entity.getLongitude();
        if (Longitude != null) {
            stmt.bindString(11, Longitude);
        }

    }

    /**
     * Does the same binding as the DatabaseStatement overload for the raw Android statement; the
     * two must stay identical.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, BlocksEntity entity) {
        stmt.clearBindings();
        stmt.bindString(1, entity.getPKBlock());
        stmt.bindLong(2, (long) entity.getBlockID());

        String PKDistrict = entity.getPKDistrict();
        if (PKDistrict != null) {
            stmt.bindString(3, PKDistrict);
        }

        String Block = entity.getBlock();
        if (Block != null) {
            stmt.bindString(4, Block);
        }
        stmt.bindLong(5, entity.getIsChecked() ?
                1L
                : 0L);

        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(6, PKUser);
        }

        String BlockPinyin = entity.getBlockPinyin();
        if (BlockPinyin != null) {
            stmt.bindString(7, BlockPinyin);
        }

        String BlockPinyinAbbr = entity.getBlockPinyinAbbr();
        if (BlockPinyinAbbr != null) {
            stmt.bindString(8, BlockPinyinAbbr);
        }

        String Border = entity.getBorder();
        if (Border != null) {
            stmt.bindString(9, Border);
        }

        String Latitude = entity.getLatitude();
        if (Latitude != null) {
            stmt.bindString(10, Latitude);
        }

        String Longitude = entity.getLongitude();
        if (Longitude != null) {
            stmt.bindString(11, Longitude);
        }

    }

    /**
     * There is no key column, so this returns null whatever the cursor holds.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }

    /**
     * Builds an entity from eleven columns starting at offset. With offset 0, a 1 in column 4
     * gives IsChecked true and a NULL in column 9 gives a null Latitude. PKBlock and BlockID are
     * read without null checks, matching their NOT NULL columns.
     */
    @Override
    public BlocksEntity readEntity(Cursor cursor, int offset) {
        BlocksEntity entity = new BlocksEntity(
                cursor.getString(0 + offset),
                cursor.getInt(1 + offset),
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2),
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3),
                cursor.getShort(offset + 4) != 0,
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5),
                cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6),
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7),
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8),
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9),
                cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        return entity;
    }

    /**
     * Fills an existing instance in the same column order. Nullable fields are set to null when
     * their column is NULL, so no old value survives a refresh.
     */
    @Override
    public void readEntity(Cursor cursor, BlocksEntity entity, int offset) {
        entity.setPKBlock(cursor.getString(offset + 0));
        entity.setBlockID(cursor.getInt(offset + 1));
        entity.setPKDistrict(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setBlock(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsChecked(cursor.getShort(offset + 4) != 0);
        entity.setPKUser(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBlockPinyin(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setBlockPinyinAbbr(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setBorder(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setLatitude(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setLongitude(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
    }

    /**
     * There is no key to copy back, so the rowId is dropped and an insert leaves the entity
     * unchanged.
     */
    @Override
    protected final Void updateKeyAfterInsert(BlocksEntity entity, long rowId) {
        return null;
    }

    /**
     * Both branches return null, so callers get null for any entity as well as for null.
     */
    @Override
    public Void getKey(BlocksEntity entity) {
        if (entity != null) {
            return null;
        } else {
            return null;
        }
    }

    /**
     * Always false, so greenDAO treats every instance as having no key, and no row of this table
     * can be found by key.
     */
    @Override
    public boolean hasKey(BlocksEntity entity) {
        return false;
    }

    /**
     * Returning true tells greenDAO it may fill existing instances through the readEntity overload
     * that takes an entity.
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
}
