/*
 * Maps SplitSettingModelEntity objects to rows of the SQLite table SplitSetting for greenDAO,
 * keyed by the String column pkAchievementShareRatioSettingNew. Several places share one order,
 * with the key first and businessType last: the Properties ordinals, the createTable column order,
 * the 1-based bind positions in both bindValues overloads and the cursor offsets in both
 * readEntity methods. A field change has to be made in each of them. The key is a text value
 * carried by the entity itself, so an insert produces no new key and updateKeyAfterInsert only
 * hands back the one already set.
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
* DAO for table "SplitSetting".
*/
public class SplitSettingModelEntityDao extends AbstractDao<SplitSettingModelEntity, String> {

    public static final String TABLENAME = "SplitSetting";

    /**
     * Properties of entity SplitSettingModelEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The third argument of each Property is the Java field name and the last is the column
         * name. rentType and secondType map to the columns RENT_TYPE and SECOND_TYPE, while every
         * other field uses its own name as its column name. Queries should therefore use these
         * Property objects rather than the field names.
         */
        public final static Property PkAchievementShareRatioSettingNew = new Property(0, String.class, "pkAchievementShareRatioSettingNew", true, "pkAchievementShareRatioSettingNew");
        public final static Property PkCompany = new Property(1, String.class, "pkCompany", false, "pkCompany");
        public final static Property TypeName = new Property(2, String.class, "typeName", false, "typeName");
        public final static Property Status = new Property(3, int.class, "status", false, "status");
        public final static Property RentType = new Property(4, double.class, "rentType", false, "RENT_TYPE");
        public final static Property NewType = new Property(5, double.class, "newType", false, "newType");
        public final static Property SecondType = new Property(6, double.class, "secondType", false, "SECOND_TYPE");
        public final static Property SortValue = new Property(7, int.class, "sortValue", false, "sortValue");
        public final static Property BusinessType = new Property(8, int.class, "businessType", false, "businessType");
    };


    public SplitSettingModelEntityDao(DaoConfig config) {
        super(config);
    }
    
    public SplitSettingModelEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // The key is TEXT PRIMARY KEY NOT NULL, so an entity must carry a non-null key before it
        // is inserted. The six numeric columns are NOT NULL to match their primitive fields, while
        // pkCompany and typeName accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"SplitSetting\" (" + //
                "\"pkAchievementShareRatioSettingNew\" TEXT PRIMARY KEY NOT NULL ," + // 0: pkAchievementShareRatioSettingNew
                "\"pkCompany\" TEXT," + // 1: pkCompany
                "\"typeName\" TEXT," + // 2: typeName
                "\"status\" INTEGER NOT NULL ," + // 3: status
                "\"RENT_TYPE\" REAL NOT NULL ," + // 4: rentType
                "\"newType\" REAL NOT NULL ," + // 5: newType
                "\"SECOND_TYPE\" REAL NOT NULL ," + // 6: secondType
                "\"sortValue\" INTEGER NOT NULL ," + // 7: sortValue
                "\"businessType\" INTEGER NOT NULL );"); // 8: businessType
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist raises an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"SplitSetting\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, SplitSettingModelEntity entity) {
        // The nullable String fields are skipped when null. Clearing first matters because
        // otherwise a value left bound from an earlier entity on a reused statement would be
        // written in place of NULL.
        stmt.clearBindings();
 
        String pkAchievementShareRatioSettingNew = entity.getPkAchievementShareRatioSettingNew();
        // A null key leaves parameter 1 NULL, which the NOT NULL primary key rejects when the row
        // is written.
        if (pkAchievementShareRatioSettingNew != null) {
            stmt.bindString(1, pkAchievementShareRatioSettingNew);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(2, pkCompany);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(3, typeName);
        }
        // Primitive fields are bound without null checks. The int values go through bindLong,
        // widened to long, and the three ratios through bindDouble. They sit at positions 4 to 9,
        // which are their ordinals plus one.
        stmt.bindLong(4, entity.getStatus());
        stmt.bindDouble(5, entity.getRentType());
        stmt.bindDouble(6, entity.getNewType());
        stmt.bindDouble(7, entity.getSecondType());
        stmt.bindLong(8, entity.getSortValue());
        stmt.bindLong(9, entity.getBusinessType());
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, SplitSettingModelEntity entity) {
        // Uses the same mapping as the DatabaseStatement overload, but on Android's
        // SQLiteStatement; both must stay identical.
        stmt.clearBindings();
 
        String pkAchievementShareRatioSettingNew = entity.getPkAchievementShareRatioSettingNew();
        if (pkAchievementShareRatioSettingNew != null) {
            stmt.bindString(1, pkAchievementShareRatioSettingNew);
        }
 
        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(2, pkCompany);
        }
 
        String typeName = entity.getTypeName();
        if (typeName != null) {
            stmt.bindString(3, typeName);
        }
        stmt.bindLong(4, entity.getStatus());
        stmt.bindDouble(5, entity.getRentType());
        stmt.bindDouble(6, entity.getNewType());
        stmt.bindDouble(7, entity.getSecondType());
        stmt.bindLong(8, entity.getSortValue());
        stmt.bindLong(9, entity.getBusinessType());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor. The key is read as text, and
        // NULL becomes null.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public SplitSettingModelEntity readEntity(Cursor cursor, int offset) {
        // The numeric columns are read without isNull checks because the table declares them NOT
        // NULL, while the three text columns turn NULL into null. The arguments follow the
        // constructor's order, which matches the column order.
        SplitSettingModelEntity entity = new SplitSettingModelEntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkAchievementShareRatioSettingNew
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // pkCompany
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // typeName
            cursor.getInt(offset + 3), // status
            cursor.getDouble(offset + 4), // rentType
            cursor.getDouble(offset + 5), // newType
            cursor.getDouble(offset + 6), // secondType
            cursor.getInt(offset + 7), // sortValue
            cursor.getInt(offset + 8) // businessType
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, SplitSettingModelEntity entity, int offset) {
        // Refills an existing entity in place, column by column, in the same order as the
        // constructor path.
        entity.setPkAchievementShareRatioSettingNew(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPkCompany(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setTypeName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setStatus(cursor.getInt(offset + 3));
        entity.setRentType(cursor.getDouble(offset + 4));
        entity.setNewType(cursor.getDouble(offset + 5));
        entity.setSecondType(cursor.getDouble(offset + 6));
        entity.setSortValue(cursor.getInt(offset + 7));
        entity.setBusinessType(cursor.getInt(offset + 8));
     }
    
    /** @inheritdoc */
    @Override
    protected final String updateKeyAfterInsert(SplitSettingModelEntity entity, long rowId) {
        // The key is not the SQLite row id, so rowId is ignored and the key already on the entity
        // is returned unchanged.
        return entity.getPkAchievementShareRatioSettingNew();
    }
    
    /** @inheritdoc */
    @Override
    public String getKey(SplitSettingModelEntity entity) {
        // A null entity yields a null key instead of throwing.
        if(entity != null) {
            return entity.getPkAchievementShareRatioSettingNew();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(SplitSettingModelEntity entity) {
        // Dereferences entity, so it must not be passed null. A null key string means the entity
        // has no key.
        return entity.getPkAchievementShareRatioSettingNew() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
