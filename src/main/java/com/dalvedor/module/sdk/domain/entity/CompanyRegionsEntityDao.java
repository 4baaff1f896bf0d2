/*
 * Reads and writes CompanyRegionsEntity objects against the CompanyRegions SQLite table through
 * greenDAO's AbstractDao. One seven-column order is shared by the Properties ordinals, the column
 * list in createTable, the parameter positions in both bindValues overloads and the cursor offsets
 * in both readEntity methods. Adding or moving a column therefore means changing each of them
 * together. The table has no primary key: the key type is Void and the key methods return null or
 * false, so no row can be addressed by key.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/** 公司片区表的 DAO.
 */
public class CompanyRegionsEntityDao extends AbstractDao<CompanyRegionsEntity, Void> {

    /**
     * createTable and dropTable repeat this name as a literal rather than reading the constant, so
     * the three must agree.
     */
    public static final String TABLENAME = "CompanyRegions";

    /**
     * Properties of entity CompanyRegionsEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property is built from an ordinal, a Java type, a field name, a primary-key flag
         * and a column name; every primary-key flag here is false.
         */
        public final static Property PkCompanyRegion = new Property(0, String.class, "pkCompanyRegion", false, "PKCompanyRegion");
        public final static Property Name = new Property(1, String.class, "name", false, "Name");
        public final static Property Description = new Property(2, String.class, "description", false, "Description");
        public final static Property PkCompany = new Property(3, String.class, "pkCompany", false, "PKCompany");
        public final static Property PkCreator = new Property(4, String.class, "pkCreator", false, "PKCreator");
        /**
         * createTime is held as a String and stored as TEXT, so this DAO does no date conversion;
         * the value is written and read back exactly as the entity holds it.
         */
        public final static Property CreateTime = new Property(5, String.class, "createTime", false, "CreateTime");
        /**
         * Ordinal 6 gives cursor offset + 6 and, with 1-based parameters, bind index 7.
         */
        public final static Property DeleteStatus = new Property(6, int.class, "deleteStatus", false, "DeleteStatus");
    }


    public CompanyRegionsEntityDao(DaoConfig config) {
        super(config);
    }

    public CompanyRegionsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Empty when ifNotExists is false, giving a plain CREATE TABLE that fails if the table
        // already exists.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only DeleteStatus carries NOT NULL; the six TEXT columns take NULL for any field the
        // entity leaves null.
        db.execSQL("CREATE TABLE " + constraint + "\"CompanyRegions\" (" +
                "\"PKCompanyRegion\" TEXT," + // 0: pkCompanyRegion
                "\"Name\" TEXT," + // 1: name
                "\"Description\" TEXT," + // 2: description
                "\"PKCompany\" TEXT," + // 3: pkCompany
                "\"PKCreator\" TEXT," + // 4: pkCreator
                "\"CreateTime\" TEXT," + // 5: createTime
                "\"DeleteStatus\" INTEGER NOT NULL );"); // 6: deleteStatus
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists adds IF EXISTS, so dropping an absent table is not an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CompanyRegions\"";
        db.execSQL(sql);
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyRegionsEntity entity) {
        // Resets all seven parameters to NULL first. The null checks below then skip binding, so a
        // null name or description lands in the row as NULL rather than as a value left from an
        // earlier entity bound to the same statement.
        stmt.clearBindings();

        String pkCompanyRegion = entity.getPkCompanyRegion();
        if (pkCompanyRegion != null) {
            stmt.bindString(1, pkCompanyRegion);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(4, pkCompany);
        }

        String pkCreator = entity.getPkCreator();
        if (pkCreator != null) {
            stmt.bindString(5, pkCreator);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        // Always bound, since an int cannot be null, which satisfies the column's NOT NULL.
        stmt.bindLong(7, entity.getDeleteStatus());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyRegionsEntity entity) {
        // Twin of the overload above for Android's SQLiteStatement; both must bind the same fields
        // at the same positions.
        stmt.clearBindings();

        String pkCompanyRegion = entity.getPkCompanyRegion();
        if (pkCompanyRegion != null) {
            stmt.bindString(1, pkCompanyRegion);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(2, name);
        }

        String description = entity.getDescription();
        if (description != null) {
            stmt.bindString(3, description);
        }

        String pkCompany = entity.getPkCompany();
        if (pkCompany != null) {
            stmt.bindString(4, pkCompany);
        }

        String pkCreator = entity.getPkCreator();
        if (pkCreator != null) {
            stmt.bindString(5, pkCreator);
        }

        String createTime = entity.getCreateTime();
        if (createTime != null) {
            stmt.bindString(6, createTime);
        }
        stmt.bindLong(7, entity.getDeleteStatus());
    }

    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With a Void key there is no key column to read, whatever the offset.
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public CompanyRegionsEntity readEntity(Cursor cursor, int offset) {
        // offset is where this entity's columns begin in the cursor row. With offset 0, name is
        // read from column 1 and deleteStatus from column 6, and the constructor arguments must
        // stay in this order.
        CompanyRegionsEntity entity = new CompanyRegionsEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // pkCompanyRegion
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // name
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // description
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // pkCompany
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // pkCreator
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // createTime
                cursor.getInt(offset + 6) // deleteStatus
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CompanyRegionsEntity entity, int offset) {
        // In-place variant that overwrites an existing object's fields; each setter receives null
        // for a NULL column, so earlier values are not kept.
        entity.setPkCompanyRegion(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDescription(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPkCompany(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setPkCreator(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCreateTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setDeleteStatus(cursor.getInt(offset + 6));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final Void updateKeyAfterInsert(CompanyRegionsEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }

    /**
     * @inheritdoc
     */
    @Override
    public Void getKey(CompanyRegionsEntity entity) {
        // Always null, matching hasKey returning false.
        return null;
    }

    @Override
    public boolean hasKey(CompanyRegionsEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Reports the entity type to AbstractDao as updateable.
        return true;
    }

}
