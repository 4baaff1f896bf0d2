/*
 * Extends the module.sdk session with eight app DAOs so that one session reaches every table. The
 * constructor runs in three steps that must stay in this order. First it clones each app config
 * from daoConfigMap and gives the copy this session's identity scope. Then it builds each DAO on
 * its config, and finally it registers each DAO under its entity class. clear empties the parent's
 * caches and then the app's, and the getters hand out the DAOs built here.
 */
package com.dalvedor.soft.android.DataModel.Entity;

import com.dalvedor.soft.android.dalvedorCollege.entity.CourseCommentsEntity;
import com.dalvedor.soft.android.presentation.MultipleShare.entities.PersonalShareEmojiEntity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * A module.sdk session that also holds the app's DAOs, so one session reaches every table. Each
 * app config is cloned from daoConfigMap and gets this session's identity scope, as module.sdk
 * does for its own.
 */
public class DaoSession extends com.dalvedor.module.sdk.domain.entity.DaoSession {

    /**
     * Private copies of the master's configs, so the entities cached in this session are not
     * shared with another session.
     */
    private final DaoConfig courseCommentsEntityDaoConfig;
    private final DaoConfig currencyRecordsEntityDaoConfig;
    private final DaoConfig currencyTaskRecordsEntityDaoConfig;
    private final DaoConfig currencyTasksEntityDaoConfig;
    private final DaoConfig houseListModelEntityDaoConfig;
    private final DaoConfig houseSurveyRecordsEntityDaoConfig;
    private final DaoConfig objectImagesEntityDaoConfig;
    private final DaoConfig personalShareEmojiEntityDaoConfig;

    /**
     * Created once in the constructor and bound to this session. Each getter returns the same
     * instance for the life of the session.
     */
    private final CourseCommentsEntityDao courseCommentsEntityDao;
    private final CurrencyRecordsEntityDao currencyRecordsEntityDao;
    private final CurrencyTaskRecordsEntityDao currencyTaskRecordsEntityDao;
    private final CurrencyTasksEntityDao currencyTasksEntityDao;
    private final HouseListModelEntityDao houseListModelEntityDao;
    private final HouseSurveyRecordsEntityDao houseSurveyRecordsEntityDao;
    private final ObjectImagesEntityDao objectImagesEntityDao;
    private final PersonalShareEmojiEntityDao personalShareEmojiEntityDao;

    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // daoConfigMap must already hold an entry for each app DAO class. Map.get returns null for
        // a missing class, and the clone call below then throws NullPointerException.
        super(db, type, daoConfigMap);

        // Cloning leaves the master's config untouched, and initIdentityScope gives the copy a
        // fresh scope of the requested type. With IdentityScopeType.Session, loading the same key
        // twice in this session returns one object; with None, no scope is kept.
        courseCommentsEntityDaoConfig = daoConfigMap.get(CourseCommentsEntityDao.class).clone();
        courseCommentsEntityDaoConfig.initIdentityScope(type);

        currencyRecordsEntityDaoConfig = daoConfigMap.get(CurrencyRecordsEntityDao.class).clone();
        currencyRecordsEntityDaoConfig.initIdentityScope(type);

        currencyTaskRecordsEntityDaoConfig = daoConfigMap.get(CurrencyTaskRecordsEntityDao.class).clone();
        currencyTaskRecordsEntityDaoConfig.initIdentityScope(type);

        currencyTasksEntityDaoConfig = daoConfigMap.get(CurrencyTasksEntityDao.class).clone();
        currencyTasksEntityDaoConfig.initIdentityScope(type);

        houseListModelEntityDaoConfig = daoConfigMap.get(HouseListModelEntityDao.class).clone();
        houseListModelEntityDaoConfig.initIdentityScope(type);

        houseSurveyRecordsEntityDaoConfig = daoConfigMap.get(HouseSurveyRecordsEntityDao.class).clone();
        houseSurveyRecordsEntityDaoConfig.initIdentityScope(type);

        objectImagesEntityDaoConfig = daoConfigMap.get(ObjectImagesEntityDao.class).clone();
        objectImagesEntityDaoConfig.initIdentityScope(type);

        personalShareEmojiEntityDaoConfig = daoConfigMap.get(PersonalShareEmojiEntityDao.class).clone();
        personalShareEmojiEntityDaoConfig.initIdentityScope(type);

        // The DAOs are built only after every config has its scope, because a greenDAO DAO takes
        // the scope from its config when it is constructed.
        courseCommentsEntityDao = new CourseCommentsEntityDao(courseCommentsEntityDaoConfig, this);
        currencyRecordsEntityDao = new CurrencyRecordsEntityDao(currencyRecordsEntityDaoConfig, this);
        currencyTaskRecordsEntityDao = new CurrencyTaskRecordsEntityDao(currencyTaskRecordsEntityDaoConfig, this);
        currencyTasksEntityDao = new CurrencyTasksEntityDao(currencyTasksEntityDaoConfig, this);
        houseListModelEntityDao = new HouseListModelEntityDao(houseListModelEntityDaoConfig, this);
        houseSurveyRecordsEntityDao = new HouseSurveyRecordsEntityDao(houseSurveyRecordsEntityDaoConfig, this);
        objectImagesEntityDao = new ObjectImagesEntityDao(objectImagesEntityDaoConfig, this);
        personalShareEmojiEntityDao = new PersonalShareEmojiEntityDao(personalShareEmojiEntityDaoConfig, this);

        // Keys are entity classes, so session-wide calls that take an entity or its class, such as
        // insert or load, find the matching DAO. CourseCommentsEntity and PersonalShareEmojiEntity
        // are imported from other packages.
        registerDao(CourseCommentsEntity.class, courseCommentsEntityDao);
        registerDao(CurrencyRecordsEntity.class, currencyRecordsEntityDao);
        registerDao(CurrencyTaskRecordsEntity.class, currencyTaskRecordsEntityDao);
        registerDao(CurrencyTasksEntity.class, currencyTasksEntityDao);
        registerDao(HouseListModelEntity.class, houseListModelEntityDao);
        registerDao(HouseSurveyRecordsEntity.class, houseSurveyRecordsEntityDao);
        registerDao(ObjectImagesEntity.class, objectImagesEntityDao);
        registerDao(PersonalShareEmojiEntity.class, personalShareEmojiEntityDao);
    }

    @Override
    public void clear() {
        // Clears the parent first for module.sdk's caches, then each app scope. A config whose
        // type was None has no scope, so clearing it does nothing.
        super.clear();
        courseCommentsEntityDaoConfig.clearIdentityScope();
        currencyRecordsEntityDaoConfig.clearIdentityScope();
        currencyTaskRecordsEntityDaoConfig.clearIdentityScope();
        currencyTasksEntityDaoConfig.clearIdentityScope();
        houseListModelEntityDaoConfig.clearIdentityScope();
        houseSurveyRecordsEntityDaoConfig.clearIdentityScope();
        objectImagesEntityDaoConfig.clearIdentityScope();
        personalShareEmojiEntityDaoConfig.clearIdentityScope();
    }

    public CourseCommentsEntityDao getCourseCommentsEntityDao() {
        return courseCommentsEntityDao;
    }

    public CurrencyRecordsEntityDao getCurrencyRecordsEntityDao() {
        return currencyRecordsEntityDao;
    }

    public CurrencyTaskRecordsEntityDao getCurrencyTaskRecordsEntityDao() {
        return currencyTaskRecordsEntityDao;
    }

    public CurrencyTasksEntityDao getCurrencyTasksEntityDao() {
        return currencyTasksEntityDao;
    }

    public HouseListModelEntityDao getHouseListModelEntityDao() {
        return houseListModelEntityDao;
    }

    public HouseSurveyRecordsEntityDao getHouseSurveyRecordsEntityDao() {
        return houseSurveyRecordsEntityDao;
    }

    public ObjectImagesEntityDao getObjectImagesEntityDao() {
        return objectImagesEntityDao;
    }

    public PersonalShareEmojiEntityDao getPersonalShareEmojiEntityDao() {
        return personalShareEmojiEntityDao;
    }
}
