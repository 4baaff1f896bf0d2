/*
 * Maps HouseImagesVREntity to the SQLite table HouseImagesVR for greenDAO, keyed by the string
 * PKHouseImagesVR. Properties fixes each field's ordinal, which is also its cursor column offset
 * and, plus one, its statement binding index, so createTable, both bindValues methods and both
 * readEntity methods must list columns in the same order. greenDAO calls bindValues when writing
 * rows and readEntity when loading them, while getKey, readKey and updateKeyAfterInsert let it
 * track entities by the string key. createTable and dropTable are static, so schema setup can run
 * without a DAO instance.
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
 * DAO for table "HouseImagesVR".
*/
public class HouseImagesVREntityDao extends AbstractDao<HouseImagesVREntity, String> {

    /**
     * The table name is also written literally in createTable and dropTable; renaming it means
     * changing all three.
     */
    public static final String TABLENAME = "HouseImagesVR";

    /**
     * Properties of entity HouseImagesVREntity.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Arguments are ordinal, Java type, field name, primary-key flag and column name; only
         * this property is flagged as the key. Ordinals run 0 to 17 without gaps and must match
         * the column order in createTable.
         */
        public final static Property PKHouseImagesVR = new Property(0, String.class, "PKHouseImagesVR", true, "PKHouseImagesVR");
        public final static Property PKHouse = new Property(1, String.class, "PKHouse", false, "PKHouse");
        public final static Property PKUser = new Property(2, String.class, "PKUser", false, "PKUser");
        public final static Property ImgPath = new Property(3, String.class, "ImgPath", false, "ImgPath");
        public final static Property IndexImgPath = new Property(4, String.class, "IndexImgPath", false, "IndexImgPath");
        public final static Property ImgSize = new Property(5, long.class, "ImgSize", false, "ImgSize");
        public final static Property IndexImgSize = new Property(6, long.class, "IndexImgSize", false, "IndexImgSize");
        public final static Property SortValue = new Property(7, int.class, "SortValue", false, "SortValue");
        public final static Property VRImageTag = new Property(8, String.class, "VRImageTag", false, "VRImageTag");
        public final static Property CreateTime = new Property(9, String.class, "CreateTime", false, "CreateTime");
        public final static Property DeleteStatus = new Property(10, int.class, "DeleteStatus", false, "DeleteStatus");
        public final static Property VoiceIntroducePath = new Property(11, String.class, "VoiceIntroducePath", false, "VoiceIntroducePath");
        /**
         * The field name is lowercase isAdded to match the entity field, while the column is
         * IsAdded to match the schema.
         */
        public final static Property IsAdded = new Property(12, boolean.class, "isAdded", false, "IsAdded");
        public final static Property DisplayModelInWebsite = new Property(13, int.class, "DisplayModelInWebsite", false, "DisplayModelInWebsite");
        public final static Property VRID = new Property(14, int.class, "VRID", false, "VRID");
        public final static Property VRType = new Property(15, int.class, "VRType", false, "VRType");
        public final static Property CallbackStatus = new Property(16, int.class, "CallbackStatus", false, "CallbackStatus");
        public final static Property HouseStageID = new Property(17, int.class, "HouseStageID", false, "HouseStageID");
    }


    public HouseImagesVREntityDao(DaoConfig config) {
        super(config);
    }
    
    public HouseImagesVREntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /** Creates the underlying database table. */
    public static void createTable(Database db, boolean ifNotExists) {
        // The trailing space keeps the clause apart from the quoted table name when it is present.
        String constraint = ifNotExists? "IF NOT EXISTS ": "";
        // Primitive fields become NOT NULL INTEGER columns, the boolean included as 0 or 1, while
        // String fields other than the key may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HouseImagesVR\" (" + //
                "\"PKHouseImagesVR\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKHouseImagesVR
                "\"PKHouse\" TEXT," + // 1: PKHouse
                "\"PKUser\" TEXT," + // 2: PKUser
                "\"ImgPath\" TEXT," + // 3: ImgPath
                "\"IndexImgPath\" TEXT," + // 4: IndexImgPath
                "\"ImgSize\" INTEGER NOT NULL ," + // 5: ImgSize
                "\"IndexImgSize\" INTEGER NOT NULL ," + // 6: IndexImgSize
                "\"SortValue\" INTEGER NOT NULL ," + // 7: SortValue
                "\"VRImageTag\" TEXT," + // 8: VRImageTag
                "\"CreateTime\" TEXT," + // 9: CreateTime
                "\"DeleteStatus\" INTEGER NOT NULL ," + // 10: DeleteStatus
                "\"VoiceIntroducePath\" TEXT," + // 11: VoiceIntroducePath
                "\"IsAdded\" INTEGER NOT NULL ," + // 12: isAdded
                "\"DisplayModelInWebsite\" INTEGER NOT NULL ," + // 13: DisplayModelInWebsite
                "\"VRID\" INTEGER NOT NULL ," + // 14: VRID
                "\"VRType\" INTEGER NOT NULL ," + // 15: VRType
                "\"CallbackStatus\" INTEGER NOT NULL ," + // 16: CallbackStatus
                "\"HouseStageID\" INTEGER NOT NULL );"); // 17: HouseStageID
    }

    /** Drops the underlying database table. */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that does not exist makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HouseImagesVR\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseImagesVREntity entity) {
        // Clearing first matters because null strings are skipped instead of bound; without it a
        // reused statement would keep the previous entity's value at that index, while after
        // clearing the column gets NULL.
        stmt.clearBindings();
 
        String PKHouseImagesVR = entity.getPKHouseImagesVR();
        if (PKHouseImagesVR != null) {
            // Binding indexes are one-based, so each is the property ordinal plus one:
            // PKHouseImagesVR with ordinal 0 binds at 1, HouseStageID with ordinal 17 at 18.
            stmt.bindString(1, PKHouseImagesVR);
        }
 
        String PKHouse = entity.getPKHouse();
        if (PKHouse != null) {
            stmt.bindString(2, PKHouse);
        }
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(3, PKUser);
        }
 
        String ImgPath = entity.getImgPath();
        if (ImgPath != null) {
            stmt.bindString(4, ImgPath);
        }
 
        String IndexImgPath = entity.getIndexImgPath();
        if (IndexImgPath != null) {
            stmt.bindString(5, IndexImgPath);
        }
        stmt.bindLong(6, entity.getImgSize());
        stmt.bindLong(7, entity.getIndexImgSize());
        stmt.bindLong(8, entity.getSortValue());
 
        String VRImageTag = entity.getVRImageTag();
        if (VRImageTag != null) {
            stmt.bindString(9, VRImageTag);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(10, CreateTime);
        }
        stmt.bindLong(11, entity.getDeleteStatus());
 
        String VoiceIntroducePath = entity.getVoiceIntroducePath();
        if (VoiceIntroducePath != null) {
            stmt.bindString(12, VoiceIntroducePath);
        }
        // The boolean is written as 1 for true and 0 for false, which readEntity turns back with a
        // nonzero test.
        stmt.bindLong(13, entity.getIsAdded() ? 1L: 0L);
        stmt.bindLong(14, entity.getDisplayModelInWebsite());
        stmt.bindLong(15, entity.getVRID());
        stmt.bindLong(16, entity.getVRType());
        stmt.bindLong(17, entity.getCallbackStatus());
        stmt.bindLong(18, entity.getHouseStageID());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseImagesVREntity entity) {
        // Same bindings as the DatabaseStatement version, for the raw Android statement type; the
        // two lists must stay identical.
        stmt.clearBindings();
 
        String PKHouseImagesVR = entity.getPKHouseImagesVR();
        if (PKHouseImagesVR != null) {
            stmt.bindString(1, PKHouseImagesVR);
        }
 
        String PKHouse = entity.getPKHouse();
        if (PKHouse != null) {
            stmt.bindString(2, PKHouse);
        }
 
        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(3, PKUser);
        }
 
        String ImgPath = entity.getImgPath();
        if (ImgPath != null) {
            stmt.bindString(4, ImgPath);
        }
 
        String IndexImgPath = entity.getIndexImgPath();
        if (IndexImgPath != null) {
            stmt.bindString(5, IndexImgPath);
        }
        stmt.bindLong(6, entity.getImgSize());
        stmt.bindLong(7, entity.getIndexImgSize());
        stmt.bindLong(8, entity.getSortValue());
 
        String VRImageTag = entity.getVRImageTag();
        if (VRImageTag != null) {
            stmt.bindString(9, VRImageTag);
        }
 
        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(10, CreateTime);
        }
        stmt.bindLong(11, entity.getDeleteStatus());
 
        String VoiceIntroducePath = entity.getVoiceIntroducePath();
        if (VoiceIntroducePath != null) {
            stmt.bindString(12, VoiceIntroducePath);
        }
        stmt.bindLong(13, entity.getIsAdded() ? 1L: 0L);
        stmt.bindLong(14, entity.getDisplayModelInWebsite());
        stmt.bindLong(15, entity.getVRID());
        stmt.bindLong(16, entity.getVRType());
        stmt.bindLong(17, entity.getCallbackStatus());
        stmt.bindLong(18, entity.getHouseStageID());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // The key is the first column of the row segment starting at offset, matching ordinal 0.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }    

    @Override
    public HouseImagesVREntity readEntity(Cursor cursor, int offset) {
        // Column offsets equal the property ordinals and the constructor takes arguments in that
        // order; text columns are checked with isNull so SQL NULL becomes Java null, while NOT
        // NULL integer columns are read directly.
        HouseImagesVREntity entity = new HouseImagesVREntity( //
            cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKHouseImagesVR
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKHouse
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PKUser
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ImgPath
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // IndexImgPath
            cursor.getLong(offset + 5), // ImgSize
            cursor.getLong(offset + 6), // IndexImgSize
            cursor.getInt(offset + 7), // SortValue
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // VRImageTag
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // CreateTime
            cursor.getInt(offset + 10), // DeleteStatus
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // VoiceIntroducePath
            cursor.getShort(offset + 12) != 0, // isAdded
            cursor.getInt(offset + 13), // DisplayModelInWebsite
            cursor.getInt(offset + 14), // VRID
            cursor.getInt(offset + 15), // VRType
            cursor.getInt(offset + 16), // CallbackStatus
            cursor.getInt(offset + 17) // HouseStageID
        );
        return entity;
    }
     
    @Override
    public void readEntity(Cursor cursor, HouseImagesVREntity entity, int offset) {
        // Refills an existing instance in place with the same column mapping as the constructing
        // readEntity, so the two must change together.
        entity.setPKHouseImagesVR(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKHouse(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPKUser(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setImgPath(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setIndexImgPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImgSize(cursor.getLong(offset + 5));
        entity.setIndexImgSize(cursor.getLong(offset + 6));
        entity.setSortValue(cursor.getInt(offset + 7));
        entity.setVRImageTag(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCreateTime(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setDeleteStatus(cursor.getInt(offset + 10));
        entity.setVoiceIntroducePath(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        // Any nonzero stored value reads as true: 1 gives true and 0 gives false.
        entity.setIsAdded(cursor.getShort(offset + 12) != 0);
        entity.setDisplayModelInWebsite(cursor.getInt(offset + 13));
        entity.setVRID(cursor.getInt(offset + 14));
        entity.setVRType(cursor.getInt(offset + 15));
        entity.setCallbackStatus(cursor.getInt(offset + 16));
        entity.setHouseStageID(cursor.getInt(offset + 17));
     }
    
    @Override
    protected final String updateKeyAfterInsert(HouseImagesVREntity entity, long rowId) {
        // The key is the text column the entity already carries, so the SQLite rowId is ignored
        // and the entity is left unchanged.
        return entity.getPKHouseImagesVR();
    }
    
    @Override
    public String getKey(HouseImagesVREntity entity) {
        // A null entity yields a null key instead of an exception.
        if(entity != null) {
            return entity.getPKHouseImagesVR();
        } else {
            return null;
        }
    }

    @Override
    public boolean hasKey(HouseImagesVREntity entity) {
        // An entity counts as keyed whenever its ID string is non-null, so an empty string still
        // counts.
        return entity.getPKHouseImagesVR() != null;
    }

    @Override
    protected final boolean isEntityUpdateable() {
        // Returning true tells greenDAO that entities of this type may be updated.
        return true;
    }
    
}
