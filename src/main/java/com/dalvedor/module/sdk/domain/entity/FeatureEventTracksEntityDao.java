/*
 * Maps FeatureEventTracksEntity to the SQLite table FeatureEventTracks through greenDAO. Its three
 * UUID fields pass through UUID2BytesConverter instances: bindValues turns each non-null UUID into
 * a blob for the statement, and the readEntity overloads turn each non-null blob back into a UUID.
 * Column position ties everything together, with property ordinal n being statement parameter n+1
 * and cursor column offset+n. No property is flagged as a key, so the key methods return null or
 * false even though PKFeatureEventTrack is unique.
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
 * DAO for table "FeatureEventTracks".
*/
public class FeatureEventTracksEntityDao extends AbstractDao<FeatureEventTracksEntity, Void> {

    public static final String TABLENAME = "FeatureEventTracks";

    /**
     * Properties of entity FeatureEventTracks.<br/>
     * Can be used for QueryBuilder and for referencing column names.
    */
    public static class Properties {
        /**
         * The UUID columns are typed byte[], their stored form, so values compared against them in
         * queries must be blobs, not UUID objects.
         */
        public final static Property PKFeatureEventTrack = new Property(0, byte[].class, "PKFeatureEventTrack", false, "PKFeatureEventTrack");
        public final static Property FeatureId = new Property(1, int.class, "FeatureId", false, "FeatureId");
        public final static Property FunctionId = new Property(2, int.class, "FunctionId", false, "FunctionId");
        public final static Property PKCompany = new Property(3, byte[].class, "PKCompany", false, "PKCompany");
        public final static Property HitCounts = new Property(4, int.class, "HitCounts", false, "HitCounts");
        public final static Property LastVisitTime = new Property(5, String.class, "LastVisitTime", false, "LastVisitTime");
        public final static Property PKUserLastVisit = new Property(6, byte[].class, "PKUserLastVisit", false, "PKUserLastVisit");
        public final static Property CreateTime = new Property(7, String.class, "CreateTime", false, "CreateTime");
    }

    /**
     * One converter per UUID column; each is used only for its own column, in both directions.
     */
    private final UUID2BytesConverter PKFeatureEventTrackConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKCompanyConverter = new UUID2BytesConverter();
    private final UUID2BytesConverter PKUserLastVisitConverter = new UUID2BytesConverter();

    public FeatureEventTracksEntityDao(DaoConfig config) {
        super(config);
    }
    
    public FeatureEventTracksEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // PKFeatureEventTrack is BLOB UNIQUE but nullable, so a second insert with the same UUID
        // fails while SQLite still allows several rows with NULL there. The int fields map to
        // INTEGER NOT NULL and the time strings to nullable TEXT.
        db.execSQL("CREATE TABLE " + constraint + "\"FeatureEventTracks\" (" + //
                "\"PKFeatureEventTrack\" BLOB UNIQUE ," + // 0: PKFeatureEventTrack
                "\"FeatureId\" INTEGER NOT NULL ," + // 1: FeatureId
                "\"FunctionId\" INTEGER NOT NULL ," + // 2: FunctionId
                "\"PKCompany\" BLOB," + // 3: PKCompany
                "\"HitCounts\" INTEGER NOT NULL ," + // 4: HitCounts
                "\"LastVisitTime\" TEXT," + // 5: LastVisitTime
                "\"PKUserLastVisit\" BLOB," + // 6: PKUserLastVisit
                "\"CreateTime\" TEXT);"); // 7: CreateTime
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"FeatureEventTracks\"";
        db.execSQL(sql);
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(DatabaseStatement stmt, FeatureEventTracksEntity entity) {
        // Clearing first matters because statements may be reused; a null PKCompany, for instance,
        // would otherwise keep the previous entity's blob.
        stmt.clearBindings();
 
        UUID PKFeatureEventTrack = entity.getPKFeatureEventTrack();
        if (PKFeatureEventTrack != null) {
            // Null UUIDs are skipped rather than passed to the converter, which leaves the
            // parameter NULL.
            stmt.bindBlob(1, PKFeatureEventTrackConverter.convertToDatabaseValue(PKFeatureEventTrack));
        }
        // FeatureId and FunctionId are primitive ints for NOT NULL columns, so they are always
        // bound, at parameters 2 and 3 for ordinals 1 and 2.
        stmt.bindLong(2, entity.getFeatureId());
        stmt.bindLong(3, entity.getFunctionId());
 
        UUID PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindBlob(4, PKCompanyConverter.convertToDatabaseValue(PKCompany));
        }
        // HitCounts lands at parameter 5 and LastVisitTime at 6; blob, int and text binds
        // interleave, so keep the indices sequential when adding a column.
        stmt.bindLong(5, entity.getHitCounts());
 
        String LastVisitTime = entity.getLastVisitTime();
        if (LastVisitTime != null) {
            stmt.bindString(6, LastVisitTime);
        }
 
        UUID PKUserLastVisit = entity.getPKUserLastVisit();
        if (PKUserLastVisit != null) {
            stmt.bindBlob(7, PKUserLastVisitConverter.convertToDatabaseValue(PKUserLastVisit));
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(8, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    protected final void bindValues(SQLiteStatement stmt, FeatureEventTracksEntity entity) {
        // Identical to the DatabaseStatement overload, for the framework statement type; any
        // column change must be made in both.
        stmt.clearBindings();
 
        UUID PKFeatureEventTrack = entity.getPKFeatureEventTrack();
        if (PKFeatureEventTrack != null) {
            stmt.bindBlob(1, PKFeatureEventTrackConverter.convertToDatabaseValue(PKFeatureEventTrack));
        }
        stmt.bindLong(2, entity.getFeatureId());
        stmt.bindLong(3, entity.getFunctionId());
 
        UUID PKCompany = entity.getPKCompany();
        if (PKCompany != null) {
            stmt.bindBlob(4, PKCompanyConverter.convertToDatabaseValue(PKCompany));
        }
        stmt.bindLong(5, entity.getHitCounts());
 
        String LastVisitTime = entity.getLastVisitTime();
        if (LastVisitTime != null) {
            stmt.bindString(6, LastVisitTime);
        }
 
        UUID PKUserLastVisit = entity.getPKUserLastVisit();
        if (PKUserLastVisit != null) {
            stmt.bindBlob(7, PKUserLastVisitConverter.convertToDatabaseValue(PKUserLastVisit));
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(8, CreateTime);
        }
    }

    /** @inheritdoc */
    @Override
    public Void readKey(Cursor cursor, int offset) {
        // With no key column there is nothing to read, so this always returns null.
        return null;
    }    

    /** @inheritdoc */
    @Override
    public FeatureEventTracksEntity readEntity(Cursor cursor, int offset) {
        // Each blob column is checked with isNull before conversion, so the converter never
        // receives a NULL; the ints are read directly because their columns are NOT NULL. Example:
        // with offset 0, column 3 becomes PKCompany and column 6 becomes PKUserLastVisit.
        FeatureEventTracksEntity entity = new FeatureEventTracksEntity( //
            cursor.isNull(offset + 0) ? null : PKFeatureEventTrackConverter.convertToEntityProperty(cursor.getBlob(offset + 0)), // PKFeatureEventTrack
            cursor.getInt(offset + 1), // FeatureId
            cursor.getInt(offset + 2), // FunctionId
            cursor.isNull(offset + 3) ? null : PKCompanyConverter.convertToEntityProperty(cursor.getBlob(offset + 3)), // PKCompany
            cursor.getInt(offset + 4), // HitCounts
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // LastVisitTime
            cursor.isNull(offset + 6) ? null : PKUserLastVisitConverter.convertToEntityProperty(cursor.getBlob(offset + 6)), // PKUserLastVisit
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7) // CreateTime
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, FeatureEventTracksEntity entity, int offset) {
        // Refills an existing instance through its setters, using the same offsets and null checks
        // as the constructing overload.
        entity.setPKFeatureEventTrack(cursor.isNull(offset + 0) ? null : PKFeatureEventTrackConverter.convertToEntityProperty(cursor.getBlob(offset + 0)));
        entity.setFeatureId(cursor.getInt(offset + 1));
        entity.setFunctionId(cursor.getInt(offset + 2));
        entity.setPKCompany(cursor.isNull(offset + 3) ? null : PKCompanyConverter.convertToEntityProperty(cursor.getBlob(offset + 3)));
        entity.setHitCounts(cursor.getInt(offset + 4));
        entity.setLastVisitTime(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPKUserLastVisit(cursor.isNull(offset + 6) ? null : PKUserLastVisitConverter.convertToEntityProperty(cursor.getBlob(offset + 6)));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
     }
    
    /** @inheritdoc */
    @Override
    protected final Void updateKeyAfterInsert(FeatureEventTracksEntity entity, long rowId) {
        // Unsupported or missing PK type
        return null;
    }
    
    /** @inheritdoc */
    @Override
    public Void getKey(FeatureEventTracksEntity entity) {
        // No key property exists, so rows cannot be identified by key through this DAO; the stored
        // UUID stays an ordinary column.
        return null;
    }

    /** @inheritdoc */
    @Override
    public boolean hasKey(FeatureEventTracksEntity entity) {
        // Always false for the same reason, whatever the entity's UUID holds.
        return false;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Declares the entity mutable, which the setter-based readEntity overload relies on.
        return true;
    }
    
}
