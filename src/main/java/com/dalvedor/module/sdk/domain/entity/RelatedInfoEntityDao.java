/*
 * Maps RelatedInfoEntity objects to rows of the RelatedInfo SQLite table for greenDAO. The static
 * createTable and dropTable methods manage the schema. The bindValues overloads copy an entity's
 * fifteen fields into a statement, and the readEntity overloads turn a cursor row back into an
 * entity. One column order is shared by the Properties ordinals, the CREATE TABLE text, the
 * 1-based bind indexes and the cursor offsets, so all four must change together. The entity has no
 * primary key, so the key methods return null or false, and its UUID is stored as a blob through
 * one shared converter.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.dalvedor.module.sdk.db.UUID2BytesConverter;

import java.util.UUID;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "RelatedInfo".
 */
public class RelatedInfoEntityDao extends AbstractDao<RelatedInfoEntity, Void> {

    /**
     * Table name used in the DDL below; it differs from the entity class name, so raw SQL against
     * this data must use this name rather than the class name.
     */
    public static final String TABLENAME = "RelatedInfo";

    /**
     * Properties of entity RelatedInfoEntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The first argument is the column ordinal. It matches the cursor offset in readEntity and
         * is one less than the bind index in bindValues: Latitude is ordinal 8, read at offset + 8
         * and bound at index 9. The false flag on every entry marks none of them as primary key,
         * which is why the key methods below return nothing.
         */
        public final static Property PKObject = new Property(0, byte[].class, "PKObject", false, "PKObject");
        public final static Property TrackingCount = new Property(1, int.class, "TrackingCount", false, "TrackingCount");
        public final static Property HouseImageCount = new Property(2, int.class, "HouseImageCount", false, "HouseImageCount");
        public final static Property LastTrackingTime = new Property(3, String.class, "LastTrackingTime", false, "LastTrackingTime");
        public final static Property IsShared = new Property(4, int.class, "IsShared", false, "IsShared");
        public final static Property OnlineStatus = new Property(5, int.class, "OnlineStatus", false, "OnlineStatus");
        public final static Property TodayWatchphoneCount = new Property(6, int.class, "TodayWatchphoneCount", false, "TodayWatchphoneCount");
        public final static Property TrackingContent = new Property(7, String.class, "TrackingContent", false, "TrackingContent");
        public final static Property Latitude = new Property(8, double.class, "Latitude", false, "Latitude");
        public final static Property Longitude = new Property(9, double.class, "Longitude", false, "Longitude");
        public final static Property FavoriteStatus = new Property(10, int.class, "FavoriteStatus", false, "FavoriteStatus");
        public final static Property UpdateTime = new Property(11, String.class, "UpdateTime", false, "UpdateTime");
        public final static Property TrackingType = new Property(12, int.class, "TrackingType", false, "TrackingType");
        public final static Property BusinessType = new Property(13, int.class, "BusinessType", false, "BusinessType");
        public final static Property ApprovalTypes = new Property(14, String.class, "ApprovalTypes", false, "ApprovalTypes");
    }

    /**
     * A single converter per DAO turns the UUID into the byte array written to PKObject and back
     * again on read; both bindValues overloads and both readEntity overloads share it.
     */
    private final UUID2BytesConverter PKObjectConverter = new UUID2BytesConverter();

    public RelatedInfoEntityDao(DaoConfig config) {
        super(config);
    }
    
    public RelatedInfoEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so calling it on
        // a database that already has the table does nothing instead of failing.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PKObject is UNIQUE but nullable: two rows with the same non-null UUID violate the
        // constraint, while SQLite lets any number of rows leave it NULL. The int and double
        // properties map to NOT NULL columns, and the String and blob properties map to nullable
        // ones.
        db.execSQL("CREATE TABLE " + constraint + "\"RelatedInfo\" (" + //
                "\"PKObject\" BLOB UNIQUE ," + // 0: PKObject
                "\"TrackingCount\" INTEGER NOT NULL ," + // 1: TrackingCount
                "\"HouseImageCount\" INTEGER NOT NULL ," + // 2: HouseImageCount
                "\"LastTrackingTime\" TEXT," + // 3: LastTrackingTime
                "\"IsShared\" INTEGER NOT NULL ," + // 4: IsShared
                "\"OnlineStatus\" INTEGER NOT NULL ," + // 5: OnlineStatus
                "\"TodayWatchphoneCount\" INTEGER NOT NULL ," + // 6: TodayWatchphoneCount
                "\"TrackingContent\" TEXT," + // 7: TrackingContent
                "\"Latitude\" REAL NOT NULL ," + // 8: Latitude
                "\"Longitude\" REAL NOT NULL ," + // 9: Longitude
                "\"FavoriteStatus\" INTEGER NOT NULL ," + // 10: FavoriteStatus
                "\"UpdateTime\" TEXT," + // 11: UpdateTime
                "\"TrackingType\" INTEGER NOT NULL ," + // 12: TrackingType
                "\"BusinessType\" INTEGER NOT NULL ," + // 13: BusinessType
                "\"ApprovalTypes\" TEXT);"); // 14: ApprovalTypes
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true this yields DROP TABLE IF EXISTS, so dropping a table that is not
        // there does not raise an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"RelatedInfo\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, RelatedInfoEntity entity) {
        // Clearing first matters because null fields below are skipped rather than bound; on a
        // reused statement a skipped index would otherwise keep the previous entity's value
        // instead of becoming NULL.
        stmt.clearBindings();
 
        UUID PKObject = entity.getPKObject();
        // A null UUID is left unbound, so the row stores NULL and the UNIQUE check does not apply
        // to it.
        if (PKObject != null) {
            stmt.bindBlob(1, PKObjectConverter.convertToDatabaseValue(PKObject));
        }
        stmt.bindLong(2, entity.getTrackingCount());
        stmt.bindLong(3, entity.getHouseImageCount());
 
        String LastTrackingTime = entity.getLastTrackingTime();
        if (LastTrackingTime != null) {
            stmt.bindString(4, LastTrackingTime);
        }
        stmt.bindLong(5, entity.getIsShared());
        stmt.bindLong(6, entity.getOnlineStatus());
        stmt.bindLong(7, entity.getTodayWatchphoneCount());
 
        String TrackingContent = entity.getTrackingContent();
        if (TrackingContent != null) {
            stmt.bindString(8, TrackingContent);
        }
        // The coordinates are bound with no null check, matching their NOT NULL REAL columns.
        stmt.bindDouble(9, entity.getLatitude());
        stmt.bindDouble(10, entity.getLongitude());
        stmt.bindLong(11, entity.getFavoriteStatus());
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(12, UpdateTime);
        }
        stmt.bindLong(13, entity.getTrackingType());
        stmt.bindLong(14, entity.getBusinessType());
 
        String ApprovalTypes = entity.getApprovalTypes();
        if (ApprovalTypes != null) {
            stmt.bindString(15, ApprovalTypes);
        }
    }

    /**
     * Same binding as the DatabaseStatement overload, for a plain Android SQLiteStatement; the two
     * must keep identical indexes and null handling, or rows written through one path would read
     * back differently from the other.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, RelatedInfoEntity entity) {
        stmt.clearBindings();
 
        UUID PKObject = entity.getPKObject();
        if (PKObject != null) {
            stmt.bindBlob(1, PKObjectConverter.convertToDatabaseValue(PKObject));
        }
        stmt.bindLong(2, entity.getTrackingCount());
        stmt.bindLong(3, entity.getHouseImageCount());
 
        String LastTrackingTime = entity.getLastTrackingTime();
        if (LastTrackingTime != null) {
            stmt.bindString(4, LastTrackingTime);
        }
        stmt.bindLong(5, entity.getIsShared());
        stmt.bindLong(6, entity.getOnlineStatus());
        stmt.bindLong(7, entity.getTodayWatchphoneCount());
 
        String TrackingContent = entity.getTrackingContent();
        if (TrackingContent != null) {
            stmt.bindString(8, TrackingContent);
        }
        stmt.bindDouble(9, entity.getLatitude());
        stmt.bindDouble(10, entity.getLongitude());
        stmt.bindLong(11, entity.getFavoriteStatus());
 
        String UpdateTime = entity.getUpdateTime();
        if (UpdateTime != null) {
            stmt.bindString(12, UpdateTime);
        }
        stmt.bindLong(13, entity.getTrackingType());
        stmt.bindLong(14, entity.getBusinessType());
 
        String ApprovalTypes = entity.getApprovalTypes();
        if (ApprovalTypes != null) {
            stmt.bindString(15, ApprovalTypes);
        }
    }

    /**
     * With a Void key type there is no key column to read, so null is returned for every row.
     */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        return null;
    }    

    @Override
    public RelatedInfoEntity readEntity(Cursor cursor, int offset) {
        // Column i of the entity sits at cursor position offset + i, so with offset 0 PKObject is
        // column 0 and ApprovalTypes is column 14; a larger offset reads this entity from a row
        // whose earlier columns hold other data. Nullable columns are checked with isNull first so
        // that NULL stays null instead of being converted.
        RelatedInfoEntity entity = new RelatedInfoEntity( //
            cursor.isNull(offset + 0) ? null : PKObjectConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // PKObject
            cursor.getInt(offset + 1), // TrackingCount
            cursor.getInt(offset + 2), // HouseImageCount
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // LastTrackingTime
            cursor.getInt(offset + 4), // IsShared
            cursor.getInt(offset + 5), // OnlineStatus
            cursor.getInt(offset + 6), // TodayWatchphoneCount
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // TrackingContent
            cursor.getDouble(offset + 8), // Latitude
            cursor.getDouble(offset + 9), // Longitude
            cursor.getInt(offset + 10), // FavoriteStatus
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // UpdateTime
            cursor.getInt(offset + 12), // TrackingType
            cursor.getInt(offset + 13), // BusinessType
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14) // ApprovalTypes
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, RelatedInfoEntity entity, int offset) {
        // Refreshes an existing instance in place, using the same offsets and null checks as the
        // overload that builds a new entity.
        entity.setPKObject(cursor.isNull(offset + 0) ? null : PKObjectConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setTrackingCount(cursor.getInt(offset + 1));
        entity.setHouseImageCount(cursor.getInt(offset + 2));
        entity.setLastTrackingTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIsShared(cursor.getInt(offset + 4));
        entity.setOnlineStatus(cursor.getInt(offset + 5));
        entity.setTodayWatchphoneCount(cursor.getInt(offset + 6));
        entity.setTrackingContent(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setLatitude(cursor.getDouble(offset + 8));
        entity.setLongitude(cursor.getDouble(offset + 9));
        entity.setFavoriteStatus(cursor.getInt(offset + 10));
        entity.setUpdateTime(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setTrackingType(cursor.getInt(offset + 12));
        entity.setBusinessType(cursor.getInt(offset + 13));
        entity.setApprovalTypes(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(RelatedInfoEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /**
     * This entity has no key, so getKey is null and hasKey is false for every instance; any
     * operation that needs a key gets none from this DAO.
     */
    @Override
    public Void getKey(RelatedInfoEntity entity) {
        return null;
    }

    @Override
    public boolean hasKey(RelatedInfoEntity entity) {
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }
    
}
