package com.dalvedor.soft.android.DataModel.Entity;

import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * The app's own tables beside module.sdk's schema: the master registers the app DAOs on top of
 * module.sdk's, creates their tables if they are missing, and opens sessions that hold both.
 */
public class DaoMaster extends com.dalvedor.module.sdk.domain.entity.DaoMaster {

    public DaoMaster(Database db) {
        super(db);
        createAppTables(db, true);
        registerDaoClass(CourseCommentsEntityDao.class);
        registerDaoClass(CurrencyRecordsEntityDao.class);
        registerDaoClass(CurrencyTaskRecordsEntityDao.class);
        registerDaoClass(CurrencyTasksEntityDao.class);
        registerDaoClass(HouseListModelEntityDao.class);
        registerDaoClass(HouseSurveyRecordsEntityDao.class);
        registerDaoClass(ObjectImagesEntityDao.class);
        registerDaoClass(PersonalShareEmojiEntityDao.class);
    }

    /**
     * Only the app's tables; module.sdk's are created by its own master when the database opens.
     */
    public static void createAppTables(Database db, boolean ifNotExists) {
        CourseCommentsEntityDao.createTable(db, ifNotExists);
        CurrencyRecordsEntityDao.createTable(db, ifNotExists);
        CurrencyTaskRecordsEntityDao.createTable(db, ifNotExists);
        CurrencyTasksEntityDao.createTable(db, ifNotExists);
        HouseListModelEntityDao.createTable(db, ifNotExists);
        HouseSurveyRecordsEntityDao.createTable(db, ifNotExists);
        ObjectImagesEntityDao.createTable(db, ifNotExists);
        PersonalShareEmojiEntityDao.createTable(db, ifNotExists);
    }

    @Override
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    @Override
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
}
