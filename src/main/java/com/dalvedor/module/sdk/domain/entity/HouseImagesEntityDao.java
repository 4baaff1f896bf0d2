/*
 * Maps HouseImagesEntity objects to and from the sixteen-column "HouseImages" SQLite table through
 * greenDAO's AbstractDao, keyed by the PKHouseImage string. createTable and dropTable manage the
 * schema. The two bindValues overloads turn an entity into statement parameters for inserts and
 * updates, and readKey and the two readEntity methods rebuild a key or an entity from a cursor
 * row. Properties, the CREATE TABLE column list, the bind indexes and the cursor offsets all share
 * one column order, and the entity's sixteen-argument constructor follows it too, so a schema
 * change has to touch each of them in step.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

public class HouseImagesEntityDao extends AbstractDao<HouseImagesEntity, String> {

    public static final String TABLENAME = "HouseImages";

    /**
     * Each entry's first argument is the zero-based column position, the boolean marks the primary
     * key, and the last string is the SQL column name; greenDAO query conditions built from these
     * constants use that name, so it must match the CREATE TABLE text.
     */
    public static class Properties {
        public final static Property PKHouseImage = new Property(0, String.class, "PKHouseImage", true, "PKHouseImage");
        public final static Property PKUser = new Property(1, String.class, "PKUser", false, "PKUser");
        public final static Property PKHouse = new Property(2, String.class, "PKHouse", false, "PKHouse");
        public final static Property PKHouseSurvey = new Property(3, String.class, "PKHouseSurvey", false, "PKHouseSurvey");
        public final static Property ImgPath = new Property(4, String.class, "ImgPath", false, "ImgPath");
        public final static Property ImgType = new Property(5, String.class, "ImgType", false, "ImgType");
        public final static Property ImgSize_Big = new Property(6, long.class, "ImgSize_Big", false, "ImgSize_Big");
        public final static Property CreateTime = new Property(7, String.class, "CreateTime", false, "CreateTime");
        public final static Property DeleteStatus = new Property(8, int.class, "DeleteStatus", false, "DeleteStatus");
        public final static Property SortValue = new Property(9, int.class, "SortValue", false, "SortValue");
        public final static Property ImageStatus = new Property(10, int.class, "ImageStatus", false, "ImageStatus");
        public final static Property PKHouseImageTag = new Property(11, String.class, "PKHouseImageTag", false, "PKHouseImageTag");
        public final static Property GroupType = new Property(12, int.class, "GroupType", false, "GroupType");
        public final static Property DisplayModelInWebsite = new Property(13, int.class, "DisplayModelInWebsite", false, "DisplayModelInWebsite");
        public final static Property FloorplanSource = new Property(14, int.class, "FloorplanSource", false, "FloorplanSource");
        public final static Property HouseStageID = new Property(15, int.class, "HouseStageID", false, "HouseStageID");
    }


    public HouseImagesEntityDao(DaoConfig config) {
        super(config);
    }

    public HouseImagesEntityDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is inserted only when ifNotExists is true; without it, creating over an
        // existing table makes execSQL throw.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column whose entity field is a primitive long or int is declared NOT NULL, and
        // readEntity relies on that by reading those columns with getLong or getInt and no isNull
        // check; the String columns other than the key accept NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"HouseImages\" (" + //
                "\"PKHouseImage\" TEXT PRIMARY KEY NOT NULL ," + // 0: PKHouseImage
                "\"PKUser\" TEXT," + // 1: PKUser
                "\"PKHouse\" TEXT," + // 2: PKHouse
                "\"PKHouseSurvey\" TEXT," + // 3: PKHouseSurvey
                "\"ImgPath\" TEXT," + // 4: ImgPath
                "\"ImgType\" TEXT," + // 5: ImgType
                "\"ImgSize_Big\" INTEGER NOT NULL ," + // 6: ImgSize_Big
                "\"CreateTime\" TEXT," + // 7: CreateTime
                "\"DeleteStatus\" INTEGER NOT NULL ," + // 8: DeleteStatus
                "\"SortValue\" INTEGER NOT NULL ," + // 9: SortValue
                "\"ImageStatus\" INTEGER NOT NULL ," + // 10: ImageStatus
                "\"PKHouseImageTag\" TEXT," + // 11: PKHouseImageTag
                "\"GroupType\" INTEGER NOT NULL ," + // 12: GroupType
                "\"DisplayModelInWebsite\" INTEGER NOT NULL ," + // 13: DisplayModelInWebsite
                "\"FloorplanSource\" INTEGER NOT NULL ," + // 14: FloorplanSource
                "\"HouseStageID\" INTEGER NOT NULL );"); // 15: HouseStageID
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is absent throws instead of doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HouseImages\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HouseImagesEntity entity) {
        // Clearing first is what lets a null String field reach the database as NULL, since a
        // skipped bindString would otherwise leave whatever the previous entity bound at that
        // index. A null PKHouseImage leaves parameter 1 NULL, which the NOT NULL primary key
        // refuses.
        stmt.clearBindings();

        String PKHouseImage = entity.getPKHouseImage();
        if (PKHouseImage != null) {
            stmt.bindString(1, PKHouseImage);
        }

        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(2, PKUser);
        }

        String PKHouse = entity.getPKHouse();
        if (PKHouse != null) {
            stmt.bindString(3, PKHouse);
        }

        String PKHouseSurvey = entity.getPKHouseSurvey();
        if (PKHouseSurvey != null) {
            stmt.bindString(4, PKHouseSurvey);
        }

        String ImgPath = entity.getImgPath();
        if (ImgPath != null) {
            stmt.bindString(5, ImgPath);
        }

        String ImgType = entity.getImgType();
        if (ImgType != null) {
            stmt.bindString(6, ImgType);
        }
        // Bind indexes are one-based, one above the Property ordinal: ImgSize_Big is ordinal 6 and
        // binds at 7, HouseStageID is ordinal 15 and binds at 16.
        stmt.bindLong(7, entity.getImgSize_Big());

        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(8, CreateTime);
        }
        // Integer fields all go through bindLong; the int values widen to long without loss.
        stmt.bindLong(9, entity.getDeleteStatus());
        stmt.bindLong(10, entity.getSortValue());
        stmt.bindLong(11, entity.getImageStatus());

        String PKHouseImageTag = entity.getPKHouseImageTag();
        if (PKHouseImageTag != null) {
            stmt.bindString(12, PKHouseImageTag);
        }
        stmt.bindLong(13, entity.getGroupType());
        stmt.bindLong(14, entity.getDisplayModelInWebsite());
        stmt.bindLong(15, entity.getFloorplanSource());
        stmt.bindLong(16, entity.getHouseStageID());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HouseImagesEntity entity) {
        // Mirror of the DatabaseStatement overload for a raw Android SQLiteStatement; a change to
        // either overload has to be made to the other, or writes through the two paths would store
        // different rows.
        stmt.clearBindings();

        String PKHouseImage = entity.getPKHouseImage();
        if (PKHouseImage != null) {
            stmt.bindString(1, PKHouseImage);
        }

        String PKUser = entity.getPKUser();
        if (PKUser != null) {
            stmt.bindString(2, PKUser);
        }

        String PKHouse = entity.getPKHouse();
        if (PKHouse != null) {
            stmt.bindString(3, PKHouse);
        }

        String PKHouseSurvey = entity.getPKHouseSurvey();
        if (PKHouseSurvey != null) {
            stmt.bindString(4, PKHouseSurvey);
        }

        String ImgPath = entity.getImgPath();
        if (ImgPath != null) {
            stmt.bindString(5, ImgPath);
        }

        String ImgType = entity.getImgType();
        if (ImgType != null) {
            stmt.bindString(6, ImgType);
        }
        stmt.bindLong(7, entity.getImgSize_Big());

        String CreateTime = entity.getCreateTime();
        if (CreateTime != null) {
            stmt.bindString(8, CreateTime);
        }
        stmt.bindLong(9, entity.getDeleteStatus());
        stmt.bindLong(10, entity.getSortValue());
        stmt.bindLong(11, entity.getImageStatus());

        String PKHouseImageTag = entity.getPKHouseImageTag();
        if (PKHouseImageTag != null) {
            stmt.bindString(12, PKHouseImageTag);
        }
        stmt.bindLong(13, entity.getGroupType());
        stmt.bindLong(14, entity.getDisplayModelInWebsite());
        stmt.bindLong(15, entity.getFloorplanSource());
        stmt.bindLong(16, entity.getHouseStageID());
    }

    @Override
    public String readKey(Cursor cursor, int offset) {
        // Reads only the first of this entity's columns, which is the key; offset is non-zero when
        // the entity's columns start part way through a wider cursor row.
        return cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0);
    }

    /**
     * @inheritdoc
     */
    @Override
    public HouseImagesEntity readEntity(Cursor cursor, int offset) {
        // Values are passed positionally, so they must line up with the HouseImagesEntity
        // constructor's parameters; with offset 0, column 9 feeds sortValue and column 15 feeds
        // houseStageId, and with offset 4 the same fields come from columns 13 and 19.
        HouseImagesEntity entity = new HouseImagesEntity( //
                cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0), // PKHouseImage
                cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // PKUser
                cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // PKHouse
                cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // PKHouseSurvey
                cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // ImgPath
                cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // ImgType
                cursor.getLong(offset + 6), // ImgSize_Big
                cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // CreateTime
                cursor.getInt(offset + 8), // DeleteStatus
                cursor.getInt(offset + 9), // SortValue
                cursor.getInt(offset + 10), // ImageStatus
                cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // PKHouseImageTag
                cursor.getInt(offset + 12), // GroupType
                cursor.getInt(offset + 13), // DisplayModelInWebsite
                cursor.getInt(offset + 14), // FloorplanSource
                cursor.getInt(offset + 15) // HouseStageID
        );
        return entity;
    }

    /**
     * @inheritdoc
     */
    @Override
    public void readEntity(Cursor cursor, HouseImagesEntity entity, int offset) {
        // Refills an existing instance field by field instead of building a new one, using the
        // same offsets as the constructor-based readEntity.
        entity.setPKHouseImage(cursor.isNull(offset + 0) ? null : cursor.getString(offset + 0));
        entity.setPKUser(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setPKHouse(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPKHouseSurvey(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setImgPath(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setImgType(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setImgSize_Big(cursor.getLong(offset + 6));
        entity.setCreateTime(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setDeleteStatus(cursor.getInt(offset + 8));
        entity.setSortValue(cursor.getInt(offset + 9));
        entity.setImageStatus(cursor.getInt(offset + 10));
        entity.setPKHouseImageTag(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setGroupType(cursor.getInt(offset + 12));
        entity.setDisplayModelInWebsite(cursor.getInt(offset + 13));
        entity.setFloorplanSource(cursor.getInt(offset + 14));
        entity.setHouseStageID(cursor.getInt(offset + 15));
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final String updateKeyAfterInsert(HouseImagesEntity entity, long rowId) {
        // The key is a string chosen before insert, so the SQLite rowId argument is ignored and
        // the entity's PKHouseImage is returned as is.
        return entity.getPKHouseImage();
    }

    /**
     * @inheritdoc
     */
    @Override
    public String getKey(HouseImagesEntity entity) {
        // Returns null for a null entity instead of throwing.
        if (entity != null) {
            return entity.getPKHouseImage();
        } else {
            return null;
        }
    }

    /**
     * @inheritdoc
     */
    @Override
    public boolean hasKey(HouseImagesEntity entity) {
        // Expects a non-null entity, unlike getKey; true only when a key is already set.
        return entity.getPKHouseImage() != null;
    }

    /**
     * @inheritdoc
     */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
