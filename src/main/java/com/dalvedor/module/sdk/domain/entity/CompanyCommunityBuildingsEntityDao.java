/*
 * greenDAO mapping between CompanyCommunityBuildingsEntity and the SQLite table
 * CompanyCommunityBuildings. createTable and dropTable manage the schema, the two bindValues
 * overloads copy entity fields into insert or update statements, and the readEntity methods copy a
 * cursor row back into an entity. One column order is shared by the Properties ordinals, the
 * CREATE TABLE text, the 1-based bind indices and the 0-based cursor offsets, so adding or moving
 * a column means editing all four together. The key is the caller-supplied string
 * PKCompanyCommunityBuilding, not a database-generated row id.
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
 * DAO for table "CompanyCommunityBuildings".
 */
public class CompanyCommunityBuildingsEntityDao extends AbstractDao<CompanyCommunityBuildingsEntity, String> {

    /**
     * The SQL strings below repeat this name as a literal rather than using the constant, so a
     * rename must change them too.
     */
    public static final String TABLENAME = "CompanyCommunityBuildings";

    /**
     * 属性集合.
     */
    public static class Properties {

        public final static Property PKCompanyCommunityBuilding = new Property(0, String.class, "PKCompanyCommunityBuilding", true, "PKCompanyCommunityBuilding");

        public final static Property PKCompanyCommunity = new Property(1, String.class, "PKCompanyCommunity", false, "PKCompanyCommunity");

        public final static Property CompanyCommunityBuildingID = new Property(2, int.class, "CompanyCommunityBuildingID", false, "CompanyCommunityBuildingID");

        public final static Property Floors = new Property(3, int.class, "Floors", false, "Floors");

        public final static Property Stairs = new Property(4, int.class, "Stairs", false, "Stairs");

        public final static Property StairHouseholds = new Property(5, int.class, "StairHouseholds", false, "StairHouseholds");

        public final static Property HasElevator = new Property(6, int.class, "HasElevator", false, "HasElevator");

        public final static Property Units = new Property(7, int.class, "Units", false, "Units");

        public final static Property UnitType = new Property(8, String.class, "UnitType", false, "UnitType");

        public final static Property Name = new Property(9, String.class, "Name", false, "Name");

        public final static Property MinFloors = new Property(10, int.class, "MinFloors", false, "MinFloors");

        public final static Property MaxFloors = new Property(11, int.class, "MaxFloors", false, "MaxFloors");

    }

    public CompanyCommunityBuildingsEntityDao(DaoConfig config) {
        super(config);
    }

    public CompanyCommunityBuildingsEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it
        // against an existing table is a no-op instead of an SQL error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // String fields become nullable TEXT and int fields INTEGER NOT NULL; since a Java int can
        // never be null, binding an entity never trips those NOT NULL constraints.
        db.execSQL("CREATE TABLE " + constraint + "\"CompanyCommunityBuildings\" (" +
                "\"PKCompanyCommunityBuilding\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKCompanyCommunityBuilding
                "\"PKCompanyCommunity\" TEXT," + // 1: PKCompanyCommunity
                "\"CompanyCommunityBuildingID\" INTEGER NOT NULL ," + // 2: CompanyCommunityBuildingID
                "\"Floors\" INTEGER NOT NULL ," + // 3: Floors
                "\"Stairs\" INTEGER NOT NULL ," + // 4: Stairs
                "\"StairHouseholds\" INTEGER NOT NULL ," + // 5: StairHouseholds
                "\"HasElevator\" INTEGER NOT NULL ," + // 6: HasElevator
                "\"Units\" INTEGER NOT NULL ," + // 7: Units
                "\"UnitType\" TEXT," + // 8: UnitType
                "\"Name\" TEXT," + // 9: Name
                "\"MinFloors\" INTEGER NOT NULL ," + // 10: MinFloors
                "\"MaxFloors\" INTEGER NOT NULL );"); // 11: MaxFloors
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // For ifExists true this yields DROP TABLE IF EXISTS "CompanyCommunityBuildings", which
        // succeeds even when the table is absent.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"CompanyCommunityBuildings\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, CompanyCommunityBuildingsEntity entity) {
        // Statements are reused across entities, and null strings are skipped below rather than
        // bound, so without clearing, a null field would inherit the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();

        String PKCompanyCommunityBuilding = entity.getPKCompanyCommunityBuilding();
        // A null key is left unbound and so reaches SQLite as NULL, which the PRIMARY KEY NOT NULL
        // column rejects on insert.
        if (PKCompanyCommunityBuilding != null) {
            stmt.bindString(1, PKCompanyCommunityBuilding);
        }

        String PKCompanyCommunity = entity.getPKCompanyCommunity();
        if (PKCompanyCommunity != null) {
            stmt.bindString(2, PKCompanyCommunity);
        }
        // Parameter index is column index plus one: Floors is column 3 and parameter 4, MaxFloors
        // column 11 and parameter 12.
        stmt.bindLong(3, entity.getCompanyCommunityBuildingID());
        stmt.bindLong(4, entity.getFloors());
        stmt.bindLong(5, entity.getStairs());
        stmt.bindLong(6, entity.getStairHouseholds());
        stmt.bindLong(7, entity.getHasElevator());
        stmt.bindLong(8, entity.getUnits());

        String UnitType = entity.getUnitType();
        if (UnitType != null) {
            stmt.bindString(9, UnitType);
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(10, Name);
        }
        stmt.bindLong(11, entity.getMinFloors());
        stmt.bindLong(12, entity.getMaxFloors());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, CompanyCommunityBuildingsEntity entity) {
        stmt.clearBindings();

        String PKCompanyCommunityBuilding = entity.getPKCompanyCommunityBuilding();
        if (PKCompanyCommunityBuilding != null) {
            stmt.bindString(1, PKCompanyCommunityBuilding);
        }

        String PKCompanyCommunity = entity.getPKCompanyCommunity();
        if (PKCompanyCommunity != null) {
            stmt.bindString(2, PKCompanyCommunity);
        }
        stmt.bindLong(3, entity.getCompanyCommunityBuildingID());
        stmt.bindLong(4, entity.getFloors());
        stmt.bindLong(5, entity.getStairs());
        stmt.bindLong(6, entity.getStairHouseholds());
        stmt.bindLong(7, entity.getHasElevator());
        stmt.bindLong(8, entity.getUnits());

        String UnitType = entity.getUnitType();
        if (UnitType != null) {
            stmt.bindString(9, UnitType);
        }

        String Name = entity.getName();
        if (Name != null) {
            stmt.bindString(10, Name);
        }
        stmt.bindLong(11, entity.getMinFloors());
        stmt.bindLong(12, entity.getMaxFloors());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The offset lets the entity's columns start partway through a wider row; the key is
        // always the first of its twelve columns.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public CompanyCommunityBuildingsEntity readEntity(Cursor cursor, int offset) {
        // Arguments follow the entity constructor's parameter order, which must match the cursor
        // offsets 0 to 11.
        CompanyCommunityBuildingsEntity entity = new CompanyCommunityBuildingsEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKCompanyCommunityBuilding
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKCompanyCommunity
                cursor.getInt(offset + 2), // CompanyCommunityBuildingID
                cursor.getInt(offset + 3), // Floors
                cursor.getInt(offset + 4), // Stairs
                cursor.getInt(offset + 5), // StairHouseholds
                cursor.getInt(offset + 6), // HasElevator
                cursor.getInt(offset + 7), // Units
                cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // UnitType
                cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // Name
                cursor.getInt(offset + 10), // MinFloors
                cursor.getInt(offset + 11) // MaxFloors
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, CompanyCommunityBuildingsEntity entity, int offset) {
        // Fills an existing instance rather than creating one, so every field, including the key,
        // is overwritten with the row's values.
        entity.setPKCompanyCommunityBuilding(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKCompanyCommunity(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setCompanyCommunityBuildingID(cursor.getInt(offset + 2));
        entity.setFloors(cursor.getInt(offset + 3));
        entity.setStairs(cursor.getInt(offset + 4));
        entity.setStairHouseholds(cursor.getInt(offset + 5));
        entity.setHasElevator(cursor.getInt(offset + 6));
        entity.setUnits(cursor.getInt(offset + 7));
        entity.setUnitType(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setName(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setMinFloors(cursor.getInt(offset + 10));
        entity.setMaxFloors(cursor.getInt(offset + 11));
    }

    @Override
    protected final String updateKeyAfterInsert(CompanyCommunityBuildingsEntity entity, long rowId) {
        // The rowId is ignored because the key is the caller's string, not SQLite's integer row
        // id, so insertion never changes the entity's key.
        return entity.getPKCompanyCommunityBuilding();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(CompanyCommunityBuildingsEntity entity) {
        // Null-safe: a null entity yields a null key instead of throwing.
        if (entity != null) {
            return entity.getPKCompanyCommunityBuilding();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(CompanyCommunityBuildingsEntity entity) {
        // Unlike getKey, this dereferences the entity directly, so a null argument throws
        // NullPointerException.
        return entity.getPKCompanyCommunityBuilding() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true lets greenDAO write read values back into existing entities and update
        // rows by key.
        return true;
    }

}
