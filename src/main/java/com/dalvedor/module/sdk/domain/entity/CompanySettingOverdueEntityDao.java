/*
 * Maps CompanySettingOverdueEntity objects to rows of the CompanySettingOverdue SQLite table
 * through greenDAO's AbstractDao, keyed by the text column PKCompany. Four places describe the
 * same nineteen columns in the same order: the Properties ordinals, the column order in
 * createTable, the bind indexes in bindValues (ordinal plus one) and the cursor offsets in both
 * readEntity methods. A column that is added or moved must be changed in all four together. Writes
 * go through bindValues, which stores each boolean as 1 or 0. Reads go back through readEntity,
 * which turns any nonzero stored value into true.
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
 * DAO for table "CompanySettingOverdue".
*/
public class CompanySettingOverdueEntityDao extends AbstractDao<CompanySettingOverdueEntity, String> {

    /**
     * Table name that matches the quoted name in createTable and dropTable; renaming the table
     * means changing all three.
     */
    public static final String TABLENAME = "CompanySettingOverdue";

    /**
     * Properties of entity CompanySettingOverdueEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Only this property is flagged as the primary key (fourth argument true), and its ordinal
         * 0 is the column offset that readKey reads.
         */
        public final static Property PkCompany = new Property(0, String.class, "pkCompany", true, "PKCompany");
        public final static Property OpenDealMode = new Property(1, int.class, "openDealMode", false, "OpenDealMode");
        public final static Property IsOpenDemandMode = new Property(2, boolean.class, "isOpenDemandMode", false, "IsOpenDemandMode");
        public final static Property IsLastTrackRefOwner = new Property(3, boolean.class, "isLastTrackRefOwner", false, "IsLastTrackRefOwner");
        public final static Property DealSellScope = new Property(4, int.class, "dealSellScope", false, "DealSellScope");
        public final static Property DealRentScope = new Property(5, int.class, "dealRentScope", false, "DealRentScope");
        public final static Property DemandSellScope = new Property(6, int.class, "demandSellScope", false, "DemandSellScope");
        public final static Property DemandRentScope = new Property(7, int.class, "demandRentScope", false, "DemandRentScope");
        public final static Property IsDealNeedApprove = new Property(8, boolean.class, "isDealNeedApprove", false, "IsDealNeedApprove");
        /**
         * Unlike its neighbours, this column name starts with a lowercase letter. It must stay
         * spelled exactly as in createTable, because queries built from this property use the
         * string as the column name.
         */
        public final static Property IsDemandNeedApprove = new Property(9, boolean.class, "isDemandNeedApprove", false, "isDemandNeedApprove");
        public final static Property DealSellWarningDays = new Property(10, int.class, "dealSellWarningDays", false, "DealSellWarningDays");
        public final static Property DealSellOverdueDays = new Property(11, int.class, "dealSellOverdueDays", false, "DealSellOverdueDays");
        public final static Property DealRentWarningDays = new Property(12, int.class, "dealRentWarningDays", false, "DealRentWarningDays");
        public final static Property DealRentOverdueDays = new Property(13, int.class, "dealRentOverdueDays", false, "DealRentOverdueDays");
        public final static Property DemandSellWarningDays = new Property(14, int.class, "demandSellWarningDays", false, "DemandSellWarningDays");
        public final static Property DemandSellOverdueDays = new Property(15, int.class, "demandSellOverdueDays", false, "DemandSellOverdueDays");
        public final static Property DemandRentWarningDays = new Property(16, int.class, "demandRentWarningDays", false, "DemandRentWarningDays");
        public final static Property DemandRentOverdueDays = new Property(17, int.class, "demandRentOverdueDays", false, "DemandRentOverdueDays");
        /**
         * Ordinal 18 is the last column, so one entity spans nineteen cursor columns starting at
         * the offset passed to readEntity.
         */
        public final static Property DealAutoApprovedModifier = new Property(18, int.class, "dealAutoApprovedModifier", false, "DealAutoApprovedModifier");
    }


    public CompanySettingOverdueEntityDao(DaoConfig config) {
        super(config);
    }
    
    public CompanySettingOverdueEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, the statement becomes CREATE TABLE IF NOT EXISTS and does nothing
        // when the table is already there; with false, creating an existing table makes execSQL
        // fail.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Every column is NOT NULL. The int and boolean fields are primitives and are bound
        // unconditionally, so pkCompany is the only field whose value can be missing.
        db.execSQL("CREATE TABLE " + constraint + "\"CompanySettingOverdue\" (" +
                "\"PKCompany\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkCompany
                "\"OpenDealMode\" INTEGER NOT NULL ," + // 1: openDealMode
                "\"IsOpenDemandMode\" INTEGER NOT NULL ," + // 2: isOpenDemandMode
                "\"IsLastTrackRefOwner\" INTEGER NOT NULL ," + // 3: isLastTrackRefOwner
                "\"DealSellScope\" INTEGER NOT NULL ," + // 4: dealSellScope
                "\"DealRentScope\" INTEGER NOT NULL ," + // 5: dealRentScope
                "\"DemandSellScope\" INTEGER NOT NULL ," + // 6: demandSellScope
                "\"DemandRentScope\" INTEGER NOT NULL ," + // 7: demandRentScope
                "\"IsDealNeedApprove\" INTEGER NOT NULL ," + // 8: isDealNeedApprove
                "\"isDemandNeedApprove\" INTEGER NOT NULL ," + // 9: isDemandNeedApprove
                "\"DealSellWarningDays\" INTEGER NOT NULL ," + // 10: dealSellWarningDays
                "\"DealSellOverdueDays\" INTEGER NOT NULL ," + // 11: dealSellOverdueDays
                "\"DealRentWarningDays\" INTEGER NOT NULL ," + // 12: dealRentWarningDays
                "\"DealRentOverdueDays\" INTEGER NOT NULL ," + // 13: dealRentOverdueDays
                "\"DemandSellWarningDays\" INTEGER NOT NULL ," + // 14: demandSellWarningDays
                "\"DemandSellOverdueDays\" INTEGER NOT NULL ," + // 15: demandSellOverdueDays
                "\"DemandRentWarningDays\" INTEGER NOT NULL ," + // 16: demandRentWarningDays
                "\"DemandRentOverdueDays\" INTEGER NOT NULL ," + // 17: demandRentOverdueDays
                "\"DealAutoApprovedModifier\" INTEGER NOT NULL );"); // 18: dealAutoApprovedModifier
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CompanySettingOverdue\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanySettingOverdueEntity entity) {
        // Clearing first makes any slot skipped below become NULL. Without it, a skipped slot
        // (pkCompany when it is null) would keep the previous entity's value if the statement is
        // reused.
        stmt.clearBindings();
 
        String pkCompany = entity.getPkCompany();
        // A null key leaves slot 1 NULL, which the NOT NULL primary key column rejects, so a row
        // can only be stored with a non-null pkCompany.
        if (pkCompany != null) {
            stmt.bindString(1, pkCompany);
        }
        // The bind index is the property ordinal plus one. For example, openDealMode has ordinal 1
        // and binds at 2, and dealAutoApprovedModifier has ordinal 18 and binds at 19.
        stmt.bindLong(2, entity.getOpenDealMode());
        // Booleans are stored as 1 or 0, and readEntity reads them back with getShort(...) != 0.
        stmt.bindLong(3, entity.getIsOpenDemandMode() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsLastTrackRefOwner() ? 1L: 0L);
        stmt.bindLong(5, entity.getDealSellScope());
        stmt.bindLong(6, entity.getDealRentScope());
        stmt.bindLong(7, entity.getDemandSellScope());
        stmt.bindLong(8, entity.getDemandRentScope());
        stmt.bindLong(9, entity.getIsDealNeedApprove() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsDemandNeedApprove() ? 1L: 0L);
        stmt.bindLong(11, entity.getDealSellWarningDays());
        stmt.bindLong(12, entity.getDealSellOverdueDays());
        stmt.bindLong(13, entity.getDealRentWarningDays());
        stmt.bindLong(14, entity.getDealRentOverdueDays());
        stmt.bindLong(15, entity.getDemandSellWarningDays());
        stmt.bindLong(16, entity.getDemandSellOverdueDays());
        stmt.bindLong(17, entity.getDemandRentWarningDays());
        stmt.bindLong(18, entity.getDemandRentOverdueDays());
        stmt.bindLong(19, entity.getDealAutoApprovedModifier());
    }

    /**
     * Same binding as the DatabaseStatement overload, but for Android's SQLiteStatement. The two
     * bodies must stay identical, or rows written through one path would differ from rows written
     * through the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanySettingOverdueEntity entity) {
        stmt.clearBindings();
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(1, pkCompany);
        }
        stmt.bindLong(2, entity.getOpenDealMode());
        stmt.bindLong(3, entity.getIsOpenDemandMode() ? 1L: 0L);
        stmt.bindLong(4, entity.getIsLastTrackRefOwner() ? 1L: 0L);
        stmt.bindLong(5, entity.getDealSellScope());
        stmt.bindLong(6, entity.getDealRentScope());
        stmt.bindLong(7, entity.getDemandSellScope());
        stmt.bindLong(8, entity.getDemandRentScope());
        stmt.bindLong(9, entity.getIsDealNeedApprove() ? 1L: 0L);
        stmt.bindLong(10, entity.getIsDemandNeedApprove() ? 1L: 0L);
        stmt.bindLong(11, entity.getDealSellWarningDays());
        stmt.bindLong(12, entity.getDealSellOverdueDays());
        stmt.bindLong(13, entity.getDealRentWarningDays());
        stmt.bindLong(14, entity.getDealRentOverdueDays());
        stmt.bindLong(15, entity.getDemandSellWarningDays());
        stmt.bindLong(16, entity.getDemandSellOverdueDays());
        stmt.bindLong(17, entity.getDemandRentWarningDays());
        stmt.bindLong(18, entity.getDemandRentOverdueDays());
        stmt.bindLong(19, entity.getDealAutoApprovedModifier());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the key column at the entity's starting offset; a NULL cell gives a null key
        // instead of an exception.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public CompanySettingOverdueEntity readEntity(Cursor cursor, int offset) {
        // Builds a new entity through the all-arguments constructor, whose parameter order must
        // match the column order. With offset 3, pkCompany comes from cursor column 3 and
        // dealAutoApprovedModifier from column 21. Any nonzero value in a boolean column reads as
        // true, so only a stored 0 gives false.
        CompanySettingOverdueEntity entity = new CompanySettingOverdueEntity(
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkCompany
            cursor.getInt(offset + 1), // openDealMode
            cursor.getShort(offset + 2) != 0, // isOpenDemandMode
            cursor.getShort(offset + 3) != 0, // isLastTrackRefOwner
            cursor.getInt(offset + 4), // dealSellScope
            cursor.getInt(offset + 5), // dealRentScope
            cursor.getInt(offset + 6), // demandSellScope
            cursor.getInt(offset + 7), // demandRentScope
            cursor.getShort(offset + 8) != 0, // isDealNeedApprove
            cursor.getShort(offset + 9) != 0, // isDemandNeedApprove
            cursor.getInt(offset + 10), // dealSellWarningDays
            cursor.getInt(offset + 11), // dealSellOverdueDays
            cursor.getInt(offset + 12), // dealRentWarningDays
            cursor.getInt(offset + 13), // dealRentOverdueDays
            cursor.getInt(offset + 14), // demandSellWarningDays
            cursor.getInt(offset + 15), // demandSellOverdueDays
            cursor.getInt(offset + 16), // demandRentWarningDays
            cursor.getInt(offset + 17), // demandRentOverdueDays
            cursor.getInt(offset + 18) // dealAutoApprovedModifier
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, CompanySettingOverdueEntity entity, int offset) {
        // Refreshes the caller's existing entity in place, using the same column mapping as the
        // constructor form, so the same object is updated rather than replaced.
        entity.setPkCompany(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setOpenDealMode(cursor.getInt(offset + 1));
        entity.setIsOpenDemandMode(cursor.getShort(offset + 2) != 0);
        entity.setIsLastTrackRefOwner(cursor.getShort(offset + 3) != 0);
        entity.setDealSellScope(cursor.getInt(offset + 4));
        entity.setDealRentScope(cursor.getInt(offset + 5));
        entity.setDemandSellScope(cursor.getInt(offset + 6));
        entity.setDemandRentScope(cursor.getInt(offset + 7));
        entity.setIsDealNeedApprove(cursor.getShort(offset + 8) != 0);
        entity.setIsDemandNeedApprove(cursor.getShort(offset + 9) != 0);
        entity.setDealSellWarningDays(cursor.getInt(offset + 10));
        entity.setDealSellOverdueDays(cursor.getInt(offset + 11));
        entity.setDealRentWarningDays(cursor.getInt(offset + 12));
        entity.setDealRentOverdueDays(cursor.getInt(offset + 13));
        entity.setDemandSellWarningDays(cursor.getInt(offset + 14));
        entity.setDemandSellOverdueDays(cursor.getInt(offset + 15));
        entity.setDemandRentWarningDays(cursor.getInt(offset + 16));
        entity.setDemandRentOverdueDays(cursor.getInt(offset + 17));
        entity.setDealAutoApprovedModifier(cursor.getInt(offset + 18));
     }
    
    @Override
    protected final String updateKeyAfterInsert(CompanySettingOverdueEntity entity, long rowId) {
        // The rowId returned by the insert is ignored because the key is the text column
        // PKCompany, which the entity already carries before the insert.
        return entity.getPkCompany();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(CompanySettingOverdueEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getPkCompany();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(CompanySettingOverdueEntity entity) {
        // Reports a key only when pkCompany is non-null. Unlike getKey, it reads the entity
        // directly, so it expects a non-null argument.
        return entity.getPkCompany() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true marks entities of this table as updatable; the setter-based readEntity
        // above is what refreshes one from a cursor.
        return true;
    }
    
}
