/*
 * Builds one data-access object per persisted entity type on a single greenDAO database and gives
 * callers two ways to reach them: typed getters, or the base session's lookup keyed by entity
 * class. The constructor takes a shared map of prototype configurations keyed by DAO class. For
 * each entry it clones the prototype, gives the clone an identity scope of the requested kind,
 * builds the DAO over that clone with this session as owner, and registers the DAO under its
 * entity class. The cloned configurations are the state the session shares with its DAOs, since
 * each holds the per-type object cache that clear() empties. Construction must finish before any
 * getter is used. clear() may run at any later time and drops every cache without touching stored
 * rows.
 */
package com.dalvedor.module.sdk.domain.entity;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * The base session holds the database handle and the map from entity class to DAO that registerDao
 * fills. It also provides the generic insert, load, update, delete and query helpers that look up
 * DAOs through that map. This subclass contributes the per-type configuration and DAO fields, the
 * constructor that wires them together, a bulk cache reset, and one getter per DAO.
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Each configuration field holds this session's private clone of a prototype from the
     * constructor's map. The clone carries the copied table metadata plus the identity scope
     * created for it during construction. The DAO built from a clone keeps a reference to that
     * same scope, so clearing it through the configuration empties the cache the DAO consults on
     * its next load.
     */
    private final DaoConfig applicationLogsEntityDaoConfig;
    private final DaoConfig approvalSettingEntityDaoConfig;
    private final DaoConfig approvalUserEntityDaoConfig;
    private final DaoConfig attachmentsEntityDaoConfig;
    private final DaoConfig attendanceRulesEntityDaoConfig;
    private final DaoConfig attendanceSpecialDaysEntityDaoConfig;
    private final DaoConfig attendanceTimesEntityDaoConfig;
    /**
     * Configurations are per entity type, so caches never mix across types. A BlocksEntity and a
     * CompanyBlocksEntity that both have key 3 live in two unrelated caches, and evicting one
     * leaves the other in place.
     */
    private final DaoConfig blocksEntityDaoConfig;
    private final DaoConfig buildingTypeFacilityEntityDaoConfig;
    private final DaoConfig buildingTypesEntityDaoConfig;
    private final DaoConfig businessRelatedUserEntityDaoConfig;
    private final DaoConfig businessTrackingEntityDaoConfig;
    private final DaoConfig businessTrackingFilesEntityDaoConfig;
    private final DaoConfig certificationDataEntityDaoConfig;
    private final DaoConfig certificationProblemEntityDaoConfig;
    private final DaoConfig certificationRecordEntityDaoConfig;
    private final DaoConfig chatMessageEntityDaoConfig;
    private final DaoConfig citiesEntityDaoConfig;
    private final DaoConfig communitiesEntityDaoConfig;
    private final DaoConfig companiesEntityDaoConfig;
    private final DaoConfig companyBlocksEntityDaoConfig;
    private final DaoConfig companyCommunitiesEntityDaoConfig;
    private final DaoConfig companyCommunityBuildingsEntityDaoConfig;
    /**
     * The New, Rent and Second variants here, and the matching house-demand trio further down, are
     * six separate types. Each has its own configuration and cache, so an object cached for one
     * variant is never returned by another variant's DAO, even when the keys coincide.
     */
    private final DaoConfig companyDemandNewEntityDaoConfig;
    private final DaoConfig companyDemandRentEntityDaoConfig;
    private final DaoConfig companyDemandSecondEntityDaoConfig;
    private final DaoConfig companyDepartmentsEntityDaoConfig;
    private final DaoConfig companyDistrictsEntityDaoConfig;
    private final DaoConfig companyGroupUsersEntityDaoConfig;
    private final DaoConfig companyGroupsEntityDaoConfig;
    private final DaoConfig companyRegionDepartmentsEntityDaoConfig;
    private final DaoConfig companyRegionsEntityDaoConfig;
    private final DaoConfig companySettingOverdueEntityDaoConfig;
    private final DaoConfig companyUsersEntityDaoConfig;
    private final DaoConfig companyVipInfoEntityDaoConfig;
    private final DaoConfig contractProcedureTemplateEntityDaoConfig;
    private final DaoConfig courseAdsEntityDaoConfig;
    private final DaoConfig courseAlbumsEntityDaoConfig;
    private final DaoConfig courseExamRecordsEntityDaoConfig;
    private final DaoConfig courseWatchedRecordsEntityDaoConfig;
    private final DaoConfig coursesEntityDaoConfig;
    private final DaoConfig customerVisitHousesEntityDaoConfig;
    private final DaoConfig customersEntityDaoConfig;
    /**
     * The four DK-prefixed configurations go through exactly the same steps as every other type.
     * Nothing in the session treats them differently, and their position in the field list has no
     * effect at run time.
     */
    private final DaoConfig dKCoverEntityDaoConfig;
    private final DaoConfig dKMusicEntityDaoConfig;
    private final DaoConfig dKTemplateEntityDaoConfig;
    private final DaoConfig dKTitleEntityDaoConfig;
    private final DaoConfig decorationsEntityDaoConfig;
    private final DaoConfig demandCustomersEntityDaoConfig;
    private final DaoConfig demandTagsEntityDaoConfig;
    private final DaoConfig districtsEntityDaoConfig;
    private final DaoConfig estateKeywordHistoryEntityDaoConfig;
    private final DaoConfig excludedRemindersEntityDaoConfig;
    private final DaoConfig facilitiesEntityDaoConfig;
    private final DaoConfig favoriteHousesEntityDaoConfig;
    private final DaoConfig featureEventTracksEntityDaoConfig;
    /**
     * The prefixed group starting here comes after FeatureEventTracks instead of in strict
     * alphabetical order. The construction, registration and clear() blocks below keep the same
     * order, so the blocks can be compared line by line when adding or removing a type.
     */
    private final DaoConfig dalvedorMobilePermissionsEntityDaoConfig;
    private final DaoConfig dalvedorReminderGroupsEntityDaoConfig;
    private final DaoConfig dalvedorReminderUsersEntityDaoConfig;
    private final DaoConfig dalvedorRemindersEntityDaoConfig;
    private final DaoConfig dalvedorRemindersInstanceEntityDaoConfig;
    private final DaoConfig dalvedorUserFriendsEntityDaoConfig;
    private final DaoConfig dalvedorUsersEntityDaoConfig;
    private final DaoConfig houseDealTagsEntityDaoConfig;
    private final DaoConfig houseDemandIntentionHousesEntityDaoConfig;
    private final DaoConfig houseDemandListModelEntityDaoConfig;
    private final DaoConfig houseDemandNewEntityDaoConfig;
    private final DaoConfig houseDemandRentEntityDaoConfig;
    private final DaoConfig houseDemandSecondEntityDaoConfig;
    private final DaoConfig houseDetailEntityDaoConfig;
    /**
     * For this type, and for the video and the two SNS types further down, the DAO class and the
     * entity class have no Entity suffix (HouseImageTagsDao handling HouseImageTags). A search for
     * names ending in EntityDao therefore misses these four.
     */
    private final DaoConfig houseImageTagsDaoConfig;
    private final DaoConfig houseImagesEntityDaoConfig;
    private final DaoConfig houseImagesVREntityDaoConfig;
    private final DaoConfig houseKeysEntityDaoConfig;
    private final DaoConfig houseListEntityDaoConfig;
    private final DaoConfig houseListTemplateEntityDaoConfig;
    private final DaoConfig housePosterSettingEntityDaoConfig;
    private final DaoConfig housePosterSettingUserEntityDaoConfig;
    private final DaoConfig houseTagsEntityDaoConfig;
    private final DaoConfig houseVideosDaoConfig;
    private final DaoConfig keyRecordsEntityDaoConfig;
    private final DaoConfig keywordHistoryEntityDaoConfig;
    private final DaoConfig mobileAttendanceUsersEntityDaoConfig;
    private final DaoConfig mobileSettingsUserEntityDaoConfig;
    private final DaoConfig posterEditSaveEntityDaoConfig;
    private final DaoConfig posterItemEntityDaoConfig;
    private final DaoConfig pricesEntityDaoConfig;
    private final DaoConfig provincesEntityDaoConfig;
    private final DaoConfig publicHolidaysEntityDaoConfig;
    private final DaoConfig regionsEntityDaoConfig;
    private final DaoConfig relatedInfoEntityDaoConfig;
    private final DaoConfig sNSUserFriendsDaoConfig;
    private final DaoConfig sNSUsersDaoConfig;
    private final DaoConfig signRecordsEntityDaoConfig;
    private final DaoConfig softCrashLogsEntityDaoConfig;
    private final DaoConfig softLogsEntityDaoConfig;
    private final DaoConfig splitSettingModelEntityDaoConfig;
    /**
     * Like every other field in this block, it is final. It can only be assigned once, in the
     * constructor, and the reference can never be swapped for a different configuration later in
     * the session's life.
     */
    private final DaoConfig tableLastSyncTimeEntityDaoConfig;
    private final DaoConfig testCityEntityDaoConfig;
    private final DaoConfig trackEventEntityDaoConfig;
    private final DaoConfig userCardSettingEntityDaoConfig;
    private final DaoConfig userCityCodeEntityDaoConfig;
    private final DaoConfig userModelEntityDaoConfig;
    private final DaoConfig vipHouseKeywordHistoryEntityDaoConfig;
    /**
     * Last configuration field. The DAO fields that follow correspond to these one to one by name.
     * Keeping both lists aligned is what lets each construction line below pair a DAO with its own
     * clone.
     */
    private final DaoConfig xHWPhotoEntityDaoConfig;

    /**
     * Each DAO reference is final and assigned exactly once in the constructor, from the clone
     * with the matching name. Once construction has succeeded, every getter therefore returns a
     * non-null DAO. A constructor that throws partway leaves no session object for anyone to use.
     */
    private final ApplicationLogsEntityDao applicationLogsEntityDao;
    private final ApprovalSettingEntityDao approvalSettingEntityDao;
    private final ApprovalUserEntityDao approvalUserEntityDao;
    private final AttachmentsEntityDao attachmentsEntityDao;
    private final AttendanceRulesEntityDao attendanceRulesEntityDao;
    private final AttendanceSpecialDaysEntityDao attendanceSpecialDaysEntityDao;
    private final AttendanceTimesEntityDao attendanceTimesEntityDao;
    private final BlocksEntityDao blocksEntityDao;
    private final BuildingTypeFacilityEntityDao buildingTypeFacilityEntityDao;
    private final BuildingTypesEntityDao buildingTypesEntityDao;
    private final BusinessRelatedUserEntityDao businessRelatedUserEntityDao;
    private final BusinessTrackingEntityDao businessTrackingEntityDao;
    private final BusinessTrackingFilesEntityDao businessTrackingFilesEntityDao;
    private final CertificationDataEntityDao certificationDataEntityDao;
    private final CertificationProblemEntityDao certificationProblemEntityDao;
    private final CertificationRecordEntityDao certificationRecordEntityDao;
    private final ChatMessageEntityDao chatMessageEntityDao;
    private final CitiesEntityDao citiesEntityDao;
    private final CommunitiesEntityDao communitiesEntityDao;
    private final CompaniesEntityDao companiesEntityDao;
    private final CompanyBlocksEntityDao companyBlocksEntityDao;
    private final CompanyCommunitiesEntityDao companyCommunitiesEntityDao;
    private final CompanyCommunityBuildingsEntityDao companyCommunityBuildingsEntityDao;
    private final CompanyDemandNewEntityDao companyDemandNewEntityDao;
    private final CompanyDemandRentEntityDao companyDemandRentEntityDao;
    private final CompanyDemandSecondEntityDao companyDemandSecondEntityDao;
    private final CompanyDepartmentsEntityDao companyDepartmentsEntityDao;
    private final CompanyDistrictsEntityDao companyDistrictsEntityDao;
    private final CompanyGroupUsersEntityDao companyGroupUsersEntityDao;
    private final CompanyGroupsEntityDao companyGroupsEntityDao;
    private final CompanyRegionDepartmentsEntityDao companyRegionDepartmentsEntityDao;
    private final CompanyRegionsEntityDao companyRegionsEntityDao;
    private final CompanySettingOverdueEntityDao companySettingOverdueEntityDao;
    private final CompanyUsersEntityDao companyUsersEntityDao;
    private final CompanyVipInfoEntityDao companyVipInfoEntityDao;
    private final ContractProcedureTemplateEntityDao contractProcedureTemplateEntityDao;
    private final CourseAdsEntityDao courseAdsEntityDao;
    private final CourseAlbumsEntityDao courseAlbumsEntityDao;
    private final CourseExamRecordsEntityDao courseExamRecordsEntityDao;
    private final CourseWatchedRecordsEntityDao courseWatchedRecordsEntityDao;
    private final CoursesEntityDao coursesEntityDao;
    private final CustomerVisitHousesEntityDao customerVisitHousesEntityDao;
    private final CustomersEntityDao customersEntityDao;
    /**
     * The DK-prefixed DAO fields use a lowercase d followed by an uppercase K. The getters below
     * keep that capitalization, so callers use getDKCoverEntityDao and its siblings.
     */
    private final DKCoverEntityDao dKCoverEntityDao;
    private final DKMusicEntityDao dKMusicEntityDao;
    private final DKTemplateEntityDao dKTemplateEntityDao;
    private final DKTitleEntityDao dKTitleEntityDao;
    private final DecorationsEntityDao decorationsEntityDao;
    private final DemandCustomersEntityDao demandCustomersEntityDao;
    private final DemandTagsEntityDao demandTagsEntityDao;
    private final DistrictsEntityDao districtsEntityDao;
    private final EstateKeywordHistoryEntityDao estateKeywordHistoryEntityDao;
    private final ExcludedRemindersEntityDao excludedRemindersEntityDao;
    private final FacilitiesEntityDao facilitiesEntityDao;
    private final FavoriteHousesEntityDao favoriteHousesEntityDao;
    private final FeatureEventTracksEntityDao featureEventTracksEntityDao;
    /**
     * The DAOs for the prefixed group are declared in the same relative position as their
     * configurations above. This is not required by Java, but it keeps each field easy to find
     * next to its counterpart in the other blocks.
     */
    private final DalvedorMobilePermissionsEntityDao dalvedorMobilePermissionsEntityDao;
    private final DalvedorReminderGroupsEntityDao dalvedorReminderGroupsEntityDao;
    private final DalvedorReminderUsersEntityDao dalvedorReminderUsersEntityDao;
    private final DalvedorRemindersEntityDao dalvedorRemindersEntityDao;
    private final DalvedorRemindersInstanceEntityDao dalvedorRemindersInstanceEntityDao;
    private final DalvedorUserFriendsEntityDao dalvedorUserFriendsEntityDao;
    private final DalvedorUsersEntityDao dalvedorUsersEntityDao;
    private final HouseDealTagsEntityDao houseDealTagsEntityDao;
    private final HouseDemandIntentionHousesEntityDao houseDemandIntentionHousesEntityDao;
    private final HouseDemandListModelEntityDao houseDemandListModelEntityDao;
    private final HouseDemandNewEntityDao houseDemandNewEntityDao;
    private final HouseDemandRentEntityDao houseDemandRentEntityDao;
    private final HouseDemandSecondEntityDao houseDemandSecondEntityDao;
    private final HouseDetailEntityDao houseDetailEntityDao;
    private final HouseImageTagsDao houseImageTagsDao;
    private final HouseImagesEntityDao houseImagesEntityDao;
    private final HouseImagesVREntityDao houseImagesVREntityDao;
    private final HouseKeysEntityDao houseKeysEntityDao;
    private final HouseListEntityDao houseListEntityDao;
    private final HouseListTemplateEntityDao houseListTemplateEntityDao;
    private final HousePosterSettingEntityDao housePosterSettingEntityDao;
    private final HousePosterSettingUserEntityDao housePosterSettingUserEntityDao;
    private final HouseTagsEntityDao houseTagsEntityDao;
    private final HouseVideosDao houseVideosDao;
    private final KeyRecordsEntityDao keyRecordsEntityDao;
    private final KeywordHistoryEntityDao keywordHistoryEntityDao;
    private final MobileAttendanceUsersEntityDao mobileAttendanceUsersEntityDao;
    private final MobileSettingsUserEntityDao mobileSettingsUserEntityDao;
    private final PosterEditSaveEntityDao posterEditSaveEntityDao;
    private final PosterItemEntityDao posterItemEntityDao;
    private final PricesEntityDao pricesEntityDao;
    private final ProvincesEntityDao provincesEntityDao;
    private final PublicHolidaysEntityDao publicHolidaysEntityDao;
    private final RegionsEntityDao regionsEntityDao;
    private final RelatedInfoEntityDao relatedInfoEntityDao;
    /**
     * For these two fields the lowercase s followed by NS comes from the SNS class names. The
     * matching getters are getSNSUserFriendsDao and getSNSUsersDao.
     */
    private final SNSUserFriendsDao sNSUserFriendsDao;
    private final SNSUsersDao sNSUsersDao;
    private final SignRecordsEntityDao signRecordsEntityDao;
    private final SoftCrashLogsEntityDao softCrashLogsEntityDao;
    private final SoftLogsEntityDao softLogsEntityDao;
    private final SplitSettingModelEntityDao splitSettingModelEntityDao;
    private final TableLastSyncTimeEntityDao tableLastSyncTimeEntityDao;
    private final TestCityEntityDao testCityEntityDao;
    private final TrackEventEntityDao trackEventEntityDao;
    private final UserCardSettingEntityDao userCardSettingEntityDao;
    private final UserCityCodeEntityDao userCityCodeEntityDao;
    private final UserModelEntityDao userModelEntityDao;
    private final VipHouseKeywordHistoryEntityDao vipHouseKeywordHistoryEntityDao;
    /**
     * Last DAO field. Adding an entity type means adding a field here and a configuration field
     * above. It also needs a clone-and-scope pair, a construction line, a registration, a clear()
     * line and a getter, all further down.
     */
    private final XHWPhotoEntityDao xHWPhotoEntityDao;

    /**
     * Expects daoConfigMap to hold one prototype DaoConfig for each DAO class used below, keyed by
     * the DAO class itself. If a key is missing, get returns null and the chained clone() throws
     * NullPointerException, which aborts construction. The type argument applies to every entity
     * type alike: IdentityScopeType.Session gives each DAO its own identity cache, and
     * IdentityScopeType.None gives none. The map is only read, never modified, so one map can back
     * several sessions at once.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // Java requires the base constructor to run before any field is touched. It stores db for
        // the base session's own database work, for example running a block inside a transaction.
        super(db);

        // Cloning gives this session its own copy of the prototype, so the identity scope set on
        // the next line belongs only to this session. If the map's own entry were scoped instead,
        // a second session built from the same map would overwrite the scope the first session's
        // DAO expects.
        applicationLogsEntityDaoConfig = daoConfigMap.get(ApplicationLogsEntityDao.class).clone();
        // This call must come before the matching DAO is constructed further down, because the DAO
        // takes the configuration's identity scope when it is built. Scoping afterwards would
        // leave the DAO without the cache that clear() later empties. With Session scope, loading
        // key 7 twice through the DAO yields one object. With None it yields two separate objects.
        applicationLogsEntityDaoConfig.initIdentityScope(type);

        // The same clone-then-scope pair repeats for each entity type. The pairs do not depend on
        // each other, so their relative order has no effect, but within each pair the clone must
        // come before initIdentityScope.
        approvalSettingEntityDaoConfig = daoConfigMap.get(ApprovalSettingEntityDao.class).clone();
        approvalSettingEntityDaoConfig.initIdentityScope(type);

        approvalUserEntityDaoConfig = daoConfigMap.get(ApprovalUserEntityDao.class).clone();
        approvalUserEntityDaoConfig.initIdentityScope(type);

        // The kind of cache created depends on whether the prototype marks its key as numeric. A
        // numeric key gets a cache specialised for long keys, and any other key type gets a
        // general object-keyed cache. Either way, the DAO uses whatever scope ends up on this
        // clone.
        attachmentsEntityDaoConfig = daoConfigMap.get(AttachmentsEntityDao.class).clone();
        attachmentsEntityDaoConfig.initIdentityScope(type);

        attendanceRulesEntityDaoConfig = daoConfigMap.get(AttendanceRulesEntityDao.class).clone();
        attendanceRulesEntityDaoConfig.initIdentityScope(type);

        // The lookup is split across two lines only for formatting. It is the same get-then-clone
        // keyed by a DAO class as in the one-line pairs.
        attendanceSpecialDaysEntityDaoConfig = daoConfigMap.get
                (AttendanceSpecialDaysEntityDao.class).clone();
        attendanceSpecialDaysEntityDaoConfig.initIdentityScope(type);

        attendanceTimesEntityDaoConfig = daoConfigMap.get(AttendanceTimesEntityDao.class).clone();
        attendanceTimesEntityDaoConfig.initIdentityScope(type);

        blocksEntityDaoConfig = daoConfigMap.get(BlocksEntityDao.class).clone();
        blocksEntityDaoConfig.initIdentityScope(type);

        buildingTypeFacilityEntityDaoConfig = daoConfigMap.get
                (BuildingTypeFacilityEntityDao.class).clone();
        buildingTypeFacilityEntityDaoConfig.initIdentityScope(type);

        buildingTypesEntityDaoConfig = daoConfigMap.get(BuildingTypesEntityDao.class).clone();
        buildingTypesEntityDaoConfig.initIdentityScope(type);

        businessRelatedUserEntityDaoConfig = daoConfigMap.get
                (BusinessRelatedUserEntityDao.class).clone();
        businessRelatedUserEntityDaoConfig.initIdentityScope(type);

        businessTrackingEntityDaoConfig = daoConfigMap.get(BusinessTrackingEntityDao.class).clone();
        businessTrackingEntityDaoConfig.initIdentityScope(type);

        businessTrackingFilesEntityDaoConfig = daoConfigMap.get
                (BusinessTrackingFilesEntityDao.class).clone();
        businessTrackingFilesEntityDaoConfig.initIdentityScope(type);

        certificationDataEntityDaoConfig = daoConfigMap.get(CertificationDataEntityDao.class)
                .clone();
        certificationDataEntityDaoConfig.initIdentityScope(type);

        certificationProblemEntityDaoConfig = daoConfigMap.get
                (CertificationProblemEntityDao.class).clone();
        certificationProblemEntityDaoConfig.initIdentityScope(type);

        certificationRecordEntityDaoConfig = daoConfigMap.get(CertificationRecordEntityDao.class)
                .clone();
        certificationRecordEntityDaoConfig.initIdentityScope(type);

        // Keys in the map are DAO classes, not entity classes. Looking up ChatMessageEntity.class
        // here would return null, and the clone() call would throw at once.
        chatMessageEntityDaoConfig = daoConfigMap.get(ChatMessageEntityDao.class).clone();
        chatMessageEntityDaoConfig.initIdentityScope(type);

        citiesEntityDaoConfig = daoConfigMap.get(CitiesEntityDao.class).clone();
        citiesEntityDaoConfig.initIdentityScope(type);

        communitiesEntityDaoConfig = daoConfigMap.get(CommunitiesEntityDao.class).clone();
        communitiesEntityDaoConfig.initIdentityScope(type);

        companiesEntityDaoConfig = daoConfigMap.get(CompaniesEntityDao.class).clone();
        companiesEntityDaoConfig.initIdentityScope(type);

        companyBlocksEntityDaoConfig = daoConfigMap.get(CompanyBlocksEntityDao.class).clone();
        companyBlocksEntityDaoConfig.initIdentityScope(type);

        companyCommunitiesEntityDaoConfig = daoConfigMap.get
                (CompanyCommunitiesEntityDao.class).clone();
        companyCommunitiesEntityDaoConfig.initIdentityScope(type);

        companyCommunityBuildingsEntityDaoConfig = daoConfigMap.get
                (CompanyCommunityBuildingsEntityDao.class).clone();
        companyCommunityBuildingsEntityDaoConfig.initIdentityScope(type);

        // Each variant of the company demand types gets its own clone, even when the prototypes
        // carry similar metadata. Sharing one clone between variants would make their DAOs share a
        // single cache and mix objects of different classes under the same key.
        companyDemandNewEntityDaoConfig = daoConfigMap.get(CompanyDemandNewEntityDao.class).clone();
        companyDemandNewEntityDaoConfig.initIdentityScope(type);

        companyDemandRentEntityDaoConfig = daoConfigMap.get(CompanyDemandRentEntityDao.class)
                .clone();
        companyDemandRentEntityDaoConfig.initIdentityScope(type);

        companyDemandSecondEntityDaoConfig = daoConfigMap.get
                (CompanyDemandSecondEntityDao.class).clone();
        companyDemandSecondEntityDaoConfig.initIdentityScope(type);

        companyDepartmentsEntityDaoConfig = daoConfigMap.get(CompanyDepartmentsEntityDao.class)
                .clone();
        companyDepartmentsEntityDaoConfig.initIdentityScope(type);

        companyDistrictsEntityDaoConfig = daoConfigMap.get(CompanyDistrictsEntityDao.class)
                .clone();
        companyDistrictsEntityDaoConfig.initIdentityScope(type);

        companyGroupUsersEntityDaoConfig = daoConfigMap.get
                (CompanyGroupUsersEntityDao.class).clone();
        companyGroupUsersEntityDaoConfig.initIdentityScope(type);

        companyGroupsEntityDaoConfig = daoConfigMap.get(CompanyGroupsEntityDao.class).clone();
        companyGroupsEntityDaoConfig.initIdentityScope(type);

        companyRegionDepartmentsEntityDaoConfig = daoConfigMap.get
                (CompanyRegionDepartmentsEntityDao.class).clone();
        companyRegionDepartmentsEntityDaoConfig.initIdentityScope(type);

        companyRegionsEntityDaoConfig = daoConfigMap.get(CompanyRegionsEntityDao.class).clone();
        companyRegionsEntityDaoConfig.initIdentityScope(type);

        companySettingOverdueEntityDaoConfig = daoConfigMap.get
                (CompanySettingOverdueEntityDao.class).clone();
        companySettingOverdueEntityDaoConfig.initIdentityScope(type);

        companyUsersEntityDaoConfig = daoConfigMap.get(CompanyUsersEntityDao.class).clone();
        companyUsersEntityDaoConfig.initIdentityScope(type);

        companyVipInfoEntityDaoConfig = daoConfigMap.get(CompanyVipInfoEntityDao.class).clone();
        companyVipInfoEntityDaoConfig.initIdentityScope(type);

        contractProcedureTemplateEntityDaoConfig = daoConfigMap.get
                (ContractProcedureTemplateEntityDao.class).clone();
        contractProcedureTemplateEntityDaoConfig.initIdentityScope(type);

        courseAdsEntityDaoConfig = daoConfigMap.get(CourseAdsEntityDao.class).clone();
        courseAdsEntityDaoConfig.initIdentityScope(type);

        courseAlbumsEntityDaoConfig = daoConfigMap.get(CourseAlbumsEntityDao.class).clone();
        courseAlbumsEntityDaoConfig.initIdentityScope(type);

        courseExamRecordsEntityDaoConfig = daoConfigMap.get
                (CourseExamRecordsEntityDao.class).clone();
        courseExamRecordsEntityDaoConfig.initIdentityScope(type);

        courseWatchedRecordsEntityDaoConfig = daoConfigMap.get
                (CourseWatchedRecordsEntityDao.class).clone();
        courseWatchedRecordsEntityDaoConfig.initIdentityScope(type);

        coursesEntityDaoConfig = daoConfigMap.get(CoursesEntityDao.class).clone();
        coursesEntityDaoConfig.initIdentityScope(type);

        customerVisitHousesEntityDaoConfig = daoConfigMap.get(CustomerVisitHousesEntityDao.class)
                .clone();
        customerVisitHousesEntityDaoConfig.initIdentityScope(type);

        customersEntityDaoConfig = daoConfigMap.get(CustomersEntityDao.class).clone();
        customersEntityDaoConfig.initIdentityScope(type);

        // The four DK-prefixed types are cloned and scoped exactly like the rest, with no per-type
        // exceptions.
        dKCoverEntityDaoConfig = daoConfigMap.get(DKCoverEntityDao.class).clone();
        dKCoverEntityDaoConfig.initIdentityScope(type);

        dKMusicEntityDaoConfig = daoConfigMap.get(DKMusicEntityDao.class).clone();
        dKMusicEntityDaoConfig.initIdentityScope(type);

        dKTemplateEntityDaoConfig = daoConfigMap.get(DKTemplateEntityDao.class).clone();
        dKTemplateEntityDaoConfig.initIdentityScope(type);

        dKTitleEntityDaoConfig = daoConfigMap.get(DKTitleEntityDao.class).clone();
        dKTitleEntityDaoConfig.initIdentityScope(type);

        decorationsEntityDaoConfig = daoConfigMap.get(DecorationsEntityDao.class).clone();
        decorationsEntityDaoConfig.initIdentityScope(type);

        demandCustomersEntityDaoConfig = daoConfigMap.get(DemandCustomersEntityDao.class).clone();
        demandCustomersEntityDaoConfig.initIdentityScope(type);

        demandTagsEntityDaoConfig = daoConfigMap.get(DemandTagsEntityDao.class).clone();
        demandTagsEntityDaoConfig.initIdentityScope(type);

        districtsEntityDaoConfig = daoConfigMap.get(DistrictsEntityDao.class).clone();
        districtsEntityDaoConfig.initIdentityScope(type);

        estateKeywordHistoryEntityDaoConfig = daoConfigMap.get(EstateKeywordHistoryEntityDao.class)
                .clone();
        estateKeywordHistoryEntityDaoConfig.initIdentityScope(type);

        excludedRemindersEntityDaoConfig = daoConfigMap.get(ExcludedRemindersEntityDao.class)
                .clone();
        excludedRemindersEntityDaoConfig.initIdentityScope(type);

        facilitiesEntityDaoConfig = daoConfigMap.get(FacilitiesEntityDao.class).clone();
        facilitiesEntityDaoConfig.initIdentityScope(type);

        favoriteHousesEntityDaoConfig = daoConfigMap.get(FavoriteHousesEntityDao.class).clone();
        favoriteHousesEntityDaoConfig.initIdentityScope(type);

        featureEventTracksEntityDaoConfig = daoConfigMap.get(FeatureEventTracksEntityDao.class)
                .clone();
        featureEventTracksEntityDaoConfig.initIdentityScope(type);

        // The prefixed group keeps the same clone-and-scope pattern. Its place after
        // FeatureEventTracks is mirrored in the construction, registration and clear() blocks, so
        // a new type in this group needs a line in each of those places.
        dalvedorMobilePermissionsEntityDaoConfig = daoConfigMap.get
                (DalvedorMobilePermissionsEntityDao.class).clone();
        dalvedorMobilePermissionsEntityDaoConfig.initIdentityScope(type);

        dalvedorReminderGroupsEntityDaoConfig = daoConfigMap.get(DalvedorReminderGroupsEntityDao.class)
                .clone();
        dalvedorReminderGroupsEntityDaoConfig.initIdentityScope(type);

        dalvedorReminderUsersEntityDaoConfig = daoConfigMap.get(DalvedorReminderUsersEntityDao.class)
                .clone();
        dalvedorReminderUsersEntityDaoConfig.initIdentityScope(type);

        dalvedorRemindersEntityDaoConfig = daoConfigMap.get(DalvedorRemindersEntityDao.class).clone();
        dalvedorRemindersEntityDaoConfig.initIdentityScope(type);

        dalvedorRemindersInstanceEntityDaoConfig = daoConfigMap.get
                (DalvedorRemindersInstanceEntityDao.class).clone();
        dalvedorRemindersInstanceEntityDaoConfig.initIdentityScope(type);

        dalvedorUserFriendsEntityDaoConfig = daoConfigMap.get(DalvedorUserFriendsEntityDao.class)
                .clone();
        dalvedorUserFriendsEntityDaoConfig.initIdentityScope(type);

        dalvedorUsersEntityDaoConfig = daoConfigMap.get(DalvedorUsersEntityDao.class).clone();
        dalvedorUsersEntityDaoConfig.initIdentityScope(type);

        houseDealTagsEntityDaoConfig = daoConfigMap.get(HouseDealTagsEntityDao.class).clone();
        houseDealTagsEntityDaoConfig.initIdentityScope(type);

        houseDemandIntentionHousesEntityDaoConfig = daoConfigMap.get
                (HouseDemandIntentionHousesEntityDao.class).clone();
        houseDemandIntentionHousesEntityDaoConfig.initIdentityScope(type);

        houseDemandListModelEntityDaoConfig = daoConfigMap.get
                (HouseDemandListModelEntityDao.class).clone();
        houseDemandListModelEntityDaoConfig.initIdentityScope(type);

        houseDemandNewEntityDaoConfig = daoConfigMap.get(HouseDemandNewEntityDao.class).clone();
        houseDemandNewEntityDaoConfig.initIdentityScope(type);

        houseDemandRentEntityDaoConfig = daoConfigMap.get(HouseDemandRentEntityDao.class).clone();
        houseDemandRentEntityDaoConfig.initIdentityScope(type);

        houseDemandSecondEntityDaoConfig = daoConfigMap.get
                (HouseDemandSecondEntityDao.class).clone();
        houseDemandSecondEntityDaoConfig.initIdentityScope(type);

        houseDetailEntityDaoConfig = daoConfigMap.get(HouseDetailEntityDao.class).clone();
        houseDetailEntityDaoConfig.initIdentityScope(type);

        // For this type and for the video and SNS types, the map key is a DAO class without the
        // Entity suffix. The key must match the class exactly as declared, or the lookup misses
        // and clone() throws.
        houseImageTagsDaoConfig = daoConfigMap.get(HouseImageTagsDao.class).clone();
        houseImageTagsDaoConfig.initIdentityScope(type);

        houseImagesEntityDaoConfig = daoConfigMap.get(HouseImagesEntityDao.class).clone();
        houseImagesEntityDaoConfig.initIdentityScope(type);

        houseImagesVREntityDaoConfig = daoConfigMap.get(HouseImagesVREntityDao.class).clone();
        houseImagesVREntityDaoConfig.initIdentityScope(type);

        houseKeysEntityDaoConfig = daoConfigMap.get(HouseKeysEntityDao.class).clone();
        houseKeysEntityDaoConfig.initIdentityScope(type);

        houseListEntityDaoConfig = daoConfigMap.get(HouseListEntityDao.class).clone();
        houseListEntityDaoConfig.initIdentityScope(type);

        houseListTemplateEntityDaoConfig = daoConfigMap.get(HouseListTemplateEntityDao.class)
                .clone();
        houseListTemplateEntityDaoConfig.initIdentityScope(type);

        housePosterSettingEntityDaoConfig = daoConfigMap.get(HousePosterSettingEntityDao.class)
                .clone();
        housePosterSettingEntityDaoConfig.initIdentityScope(type);

        housePosterSettingUserEntityDaoConfig = daoConfigMap.get
                (HousePosterSettingUserEntityDao.class).clone();
        housePosterSettingUserEntityDaoConfig.initIdentityScope(type);

        houseTagsEntityDaoConfig = daoConfigMap.get(HouseTagsEntityDao.class).clone();
        houseTagsEntityDaoConfig.initIdentityScope(type);

        // The video type is keyed by HouseVideosDao. Like the image-tag entry above, a lookup that
        // guessed an Entity-suffixed name would fail here.
        houseVideosDaoConfig = daoConfigMap.get(HouseVideosDao.class).clone();
        houseVideosDaoConfig.initIdentityScope(type);

        keyRecordsEntityDaoConfig = daoConfigMap.get(KeyRecordsEntityDao.class).clone();
        keyRecordsEntityDaoConfig.initIdentityScope(type);

        keywordHistoryEntityDaoConfig = daoConfigMap.get(KeywordHistoryEntityDao.class).clone();
        keywordHistoryEntityDaoConfig.initIdentityScope(type);

        mobileAttendanceUsersEntityDaoConfig = daoConfigMap.get
                (MobileAttendanceUsersEntityDao.class).clone();
        mobileAttendanceUsersEntityDaoConfig.initIdentityScope(type);

        mobileSettingsUserEntityDaoConfig = daoConfigMap.get(MobileSettingsUserEntityDao.class)
                .clone();
        mobileSettingsUserEntityDaoConfig.initIdentityScope(type);

        posterEditSaveEntityDaoConfig = daoConfigMap.get(PosterEditSaveEntityDao.class).clone();
        posterEditSaveEntityDaoConfig.initIdentityScope(type);

        posterItemEntityDaoConfig = daoConfigMap.get(PosterItemEntityDao.class).clone();
        posterItemEntityDaoConfig.initIdentityScope(type);

        pricesEntityDaoConfig = daoConfigMap.get(PricesEntityDao.class).clone();
        pricesEntityDaoConfig.initIdentityScope(type);

        provincesEntityDaoConfig = daoConfigMap.get(ProvincesEntityDao.class).clone();
        provincesEntityDaoConfig.initIdentityScope(type);

        publicHolidaysEntityDaoConfig = daoConfigMap.get(PublicHolidaysEntityDao.class).clone();
        publicHolidaysEntityDaoConfig.initIdentityScope(type);

        regionsEntityDaoConfig = daoConfigMap.get(RegionsEntityDao.class).clone();
        regionsEntityDaoConfig.initIdentityScope(type);

        relatedInfoEntityDaoConfig = daoConfigMap.get(RelatedInfoEntityDao.class).clone();
        relatedInfoEntityDaoConfig.initIdentityScope(type);

        // Both SNS entries are looked up by their suffix-less DAO classes. Their clones are scoped
        // in the same way as every other type's.
        sNSUserFriendsDaoConfig = daoConfigMap.get(SNSUserFriendsDao.class).clone();
        sNSUserFriendsDaoConfig.initIdentityScope(type);

        sNSUsersDaoConfig = daoConfigMap.get(SNSUsersDao.class).clone();
        sNSUsersDaoConfig.initIdentityScope(type);

        signRecordsEntityDaoConfig = daoConfigMap.get(SignRecordsEntityDao.class).clone();
        signRecordsEntityDaoConfig.initIdentityScope(type);

        softCrashLogsEntityDaoConfig = daoConfigMap.get(SoftCrashLogsEntityDao.class).clone();
        softCrashLogsEntityDaoConfig.initIdentityScope(type);

        softLogsEntityDaoConfig = daoConfigMap.get(SoftLogsEntityDao.class).clone();
        softLogsEntityDaoConfig.initIdentityScope(type);

        splitSettingModelEntityDaoConfig = daoConfigMap.get(SplitSettingModelEntityDao.class)
                .clone();
        splitSettingModelEntityDaoConfig.initIdentityScope(type);

        tableLastSyncTimeEntityDaoConfig = daoConfigMap.get(TableLastSyncTimeEntityDao.class)
                .clone();
        tableLastSyncTimeEntityDaoConfig.initIdentityScope(type);

        // Handled the same way as its neighbours. The session applies no special treatment to any
        // type based on its name.
        testCityEntityDaoConfig = daoConfigMap.get(TestCityEntityDao.class).clone();
        testCityEntityDaoConfig.initIdentityScope(type);

        trackEventEntityDaoConfig = daoConfigMap.get(TrackEventEntityDao.class).clone();
        trackEventEntityDaoConfig.initIdentityScope(type);

        userCardSettingEntityDaoConfig = daoConfigMap.get(UserCardSettingEntityDao.class).clone();
        userCardSettingEntityDaoConfig.initIdentityScope(type);

        userCityCodeEntityDaoConfig = daoConfigMap.get(UserCityCodeEntityDao.class).clone();
        userCityCodeEntityDaoConfig.initIdentityScope(type);

        userModelEntityDaoConfig = daoConfigMap.get(UserModelEntityDao.class).clone();
        userModelEntityDaoConfig.initIdentityScope(type);

        vipHouseKeywordHistoryEntityDaoConfig = daoConfigMap.get
                (VipHouseKeywordHistoryEntityDao.class).clone();
        vipHouseKeywordHistoryEntityDaoConfig.initIdentityScope(type);

        // Last clone-and-scope pair. From here on, each configuration a DAO needs already exists
        // with its scope in place, so the construction block can run.
        xHWPhotoEntityDaoConfig = daoConfigMap.get(XHWPhotoEntityDao.class).clone();
        xHWPhotoEntityDaoConfig.initIdentityScope(type);

        // Each DAO is built from this session's clone, never from the map's prototype, and
        // receives this session as its owner. Building from the prototype would skip the identity
        // scope prepared above and bind the DAO to whatever scope a different session had set.
        applicationLogsEntityDao = new ApplicationLogsEntityDao(applicationLogsEntityDaoConfig,
                this);
        // Passing this before the constructor has finished means a DAO built early sees a session
        // whose later DAO fields are still null. A DAO constructor that called back into this
        // session's getters during construction would get null for every DAO not yet created.
        approvalSettingEntityDao = new ApprovalSettingEntityDao(approvalSettingEntityDaoConfig,
                this);
        approvalUserEntityDao = new ApprovalUserEntityDao(approvalUserEntityDaoConfig, this);
        attachmentsEntityDao = new AttachmentsEntityDao(attachmentsEntityDaoConfig, this);
        attendanceRulesEntityDao = new AttendanceRulesEntityDao(attendanceRulesEntityDaoConfig,
                this);
        attendanceSpecialDaysEntityDao = new AttendanceSpecialDaysEntityDao
                (attendanceSpecialDaysEntityDaoConfig, this);
        attendanceTimesEntityDao = new AttendanceTimesEntityDao(attendanceTimesEntityDaoConfig,
                this);
        blocksEntityDao = new BlocksEntityDao(blocksEntityDaoConfig, this);
        buildingTypeFacilityEntityDao = new BuildingTypeFacilityEntityDao
                (buildingTypeFacilityEntityDaoConfig, this);
        buildingTypesEntityDao = new BuildingTypesEntityDao(buildingTypesEntityDaoConfig, this);
        businessRelatedUserEntityDao = new BusinessRelatedUserEntityDao
                (businessRelatedUserEntityDaoConfig, this);
        businessTrackingEntityDao = new BusinessTrackingEntityDao(businessTrackingEntityDaoConfig,
                this);
        businessTrackingFilesEntityDao = new BusinessTrackingFilesEntityDao
                (businessTrackingFilesEntityDaoConfig, this);
        certificationDataEntityDao = new CertificationDataEntityDao
                (certificationDataEntityDaoConfig, this);
        certificationProblemEntityDao = new CertificationProblemEntityDao
                (certificationProblemEntityDaoConfig, this);
        certificationRecordEntityDao = new CertificationRecordEntityDao
                (certificationRecordEntityDaoConfig, this);
        // The order of the construction lines does not matter for correctness, because each one
        // only needs its own configuration, and every configuration was cloned and scoped above.
        // The order matches the other blocks only to keep them comparable.
        chatMessageEntityDao = new ChatMessageEntityDao(chatMessageEntityDaoConfig, this);
        citiesEntityDao = new CitiesEntityDao(citiesEntityDaoConfig, this);
        communitiesEntityDao = new CommunitiesEntityDao(communitiesEntityDaoConfig, this);
        companiesEntityDao = new CompaniesEntityDao(companiesEntityDaoConfig, this);
        companyBlocksEntityDao = new CompanyBlocksEntityDao(companyBlocksEntityDaoConfig, this);
        companyCommunitiesEntityDao = new CompanyCommunitiesEntityDao
                (companyCommunitiesEntityDaoConfig, this);
        companyCommunityBuildingsEntityDao = new CompanyCommunityBuildingsEntityDao
                (companyCommunityBuildingsEntityDaoConfig, this);
        companyDemandNewEntityDao = new CompanyDemandNewEntityDao(companyDemandNewEntityDaoConfig,
                this);
        companyDemandRentEntityDao = new CompanyDemandRentEntityDao
                (companyDemandRentEntityDaoConfig, this);
        companyDemandSecondEntityDao = new CompanyDemandSecondEntityDao
                (companyDemandSecondEntityDaoConfig, this);
        companyDepartmentsEntityDao = new CompanyDepartmentsEntityDao
                (companyDepartmentsEntityDaoConfig, this);
        companyDistrictsEntityDao = new CompanyDistrictsEntityDao
                (companyDistrictsEntityDaoConfig, this);
        companyGroupUsersEntityDao = new CompanyGroupUsersEntityDao
                (companyGroupUsersEntityDaoConfig, this);
        companyGroupsEntityDao = new CompanyGroupsEntityDao(companyGroupsEntityDaoConfig, this);
        companyRegionDepartmentsEntityDao = new CompanyRegionDepartmentsEntityDao
                (companyRegionDepartmentsEntityDaoConfig, this);
        companyRegionsEntityDao = new CompanyRegionsEntityDao(companyRegionsEntityDaoConfig, this);
        companySettingOverdueEntityDao = new CompanySettingOverdueEntityDao
                (companySettingOverdueEntityDaoConfig, this);
        companyUsersEntityDao = new CompanyUsersEntityDao(companyUsersEntityDaoConfig, this);
        companyVipInfoEntityDao = new CompanyVipInfoEntityDao(companyVipInfoEntityDaoConfig, this);
        contractProcedureTemplateEntityDao = new ContractProcedureTemplateEntityDao
                (contractProcedureTemplateEntityDaoConfig, this);
        courseAdsEntityDao = new CourseAdsEntityDao(courseAdsEntityDaoConfig, this);
        courseAlbumsEntityDao = new CourseAlbumsEntityDao(courseAlbumsEntityDaoConfig, this);
        courseExamRecordsEntityDao = new CourseExamRecordsEntityDao
                (courseExamRecordsEntityDaoConfig, this);
        courseWatchedRecordsEntityDao = new CourseWatchedRecordsEntityDao
                (courseWatchedRecordsEntityDaoConfig, this);
        coursesEntityDao = new CoursesEntityDao(coursesEntityDaoConfig, this);
        customerVisitHousesEntityDao = new CustomerVisitHousesEntityDao
                (customerVisitHousesEntityDaoConfig, this);
        customersEntityDao = new CustomersEntityDao(customersEntityDaoConfig, this);
        // The DK-prefixed DAOs are constructed like the others, each from its own clone and with
        // this session as owner.
        dKCoverEntityDao = new DKCoverEntityDao(dKCoverEntityDaoConfig, this);
        dKMusicEntityDao = new DKMusicEntityDao(dKMusicEntityDaoConfig, this);
        dKTemplateEntityDao = new DKTemplateEntityDao(dKTemplateEntityDaoConfig, this);
        dKTitleEntityDao = new DKTitleEntityDao(dKTitleEntityDaoConfig, this);
        decorationsEntityDao = new DecorationsEntityDao(decorationsEntityDaoConfig, this);
        demandCustomersEntityDao = new DemandCustomersEntityDao(demandCustomersEntityDaoConfig,
                this);
        demandTagsEntityDao = new DemandTagsEntityDao(demandTagsEntityDaoConfig, this);
        districtsEntityDao = new DistrictsEntityDao(districtsEntityDaoConfig, this);
        estateKeywordHistoryEntityDao = new EstateKeywordHistoryEntityDao
                (estateKeywordHistoryEntityDaoConfig, this);
        excludedRemindersEntityDao = new ExcludedRemindersEntityDao
                (excludedRemindersEntityDaoConfig, this);
        facilitiesEntityDao = new FacilitiesEntityDao(facilitiesEntityDaoConfig, this);
        favoriteHousesEntityDao = new FavoriteHousesEntityDao(favoriteHousesEntityDaoConfig, this);
        featureEventTracksEntityDao = new FeatureEventTracksEntityDao
                (featureEventTracksEntityDaoConfig, this);
        // The prefixed group's DAOs come in the same position as their configurations, which keeps
        // this block in step with the field list and the clear() block.
        dalvedorMobilePermissionsEntityDao = new DalvedorMobilePermissionsEntityDao
                (dalvedorMobilePermissionsEntityDaoConfig, this);
        dalvedorReminderGroupsEntityDao = new DalvedorReminderGroupsEntityDao
                (dalvedorReminderGroupsEntityDaoConfig, this);
        dalvedorReminderUsersEntityDao = new DalvedorReminderUsersEntityDao
                (dalvedorReminderUsersEntityDaoConfig, this);
        dalvedorRemindersEntityDao = new DalvedorRemindersEntityDao(dalvedorRemindersEntityDaoConfig, this);
        dalvedorRemindersInstanceEntityDao = new DalvedorRemindersInstanceEntityDao
                (dalvedorRemindersInstanceEntityDaoConfig, this);
        dalvedorUserFriendsEntityDao = new DalvedorUserFriendsEntityDao
                (dalvedorUserFriendsEntityDaoConfig, this);
        dalvedorUsersEntityDao = new DalvedorUsersEntityDao(dalvedorUsersEntityDaoConfig, this);
        houseDealTagsEntityDao = new HouseDealTagsEntityDao(houseDealTagsEntityDaoConfig, this);
        houseDemandIntentionHousesEntityDao = new HouseDemandIntentionHousesEntityDao
                (houseDemandIntentionHousesEntityDaoConfig, this);
        houseDemandListModelEntityDao = new HouseDemandListModelEntityDao
                (houseDemandListModelEntityDaoConfig, this);
        houseDemandNewEntityDao = new HouseDemandNewEntityDao(houseDemandNewEntityDaoConfig, this);
        houseDemandRentEntityDao = new HouseDemandRentEntityDao(houseDemandRentEntityDaoConfig,
                this);
        houseDemandSecondEntityDao = new HouseDemandSecondEntityDao
                (houseDemandSecondEntityDaoConfig, this);
        houseDetailEntityDao = new HouseDetailEntityDao(houseDetailEntityDaoConfig, this);
        houseImageTagsDao = new HouseImageTagsDao(houseImageTagsDaoConfig, this);
        houseImagesEntityDao = new HouseImagesEntityDao(houseImagesEntityDaoConfig, this);
        houseImagesVREntityDao = new HouseImagesVREntityDao(houseImagesVREntityDaoConfig, this);
        houseKeysEntityDao = new HouseKeysEntityDao(houseKeysEntityDaoConfig, this);
        houseListEntityDao = new HouseListEntityDao(houseListEntityDaoConfig, this);
        houseListTemplateEntityDao = new HouseListTemplateEntityDao
                (houseListTemplateEntityDaoConfig, this);
        housePosterSettingEntityDao = new HousePosterSettingEntityDao
                (housePosterSettingEntityDaoConfig, this);
        housePosterSettingUserEntityDao = new HousePosterSettingUserEntityDao
                (housePosterSettingUserEntityDaoConfig, this);
        houseTagsEntityDao = new HouseTagsEntityDao(houseTagsEntityDaoConfig, this);
        // The video DAO and the two SNS DAOs use suffix-less class names. They are registered
        // further down under the entity classes HouseVideos, SNSUsers and SNSUserFriends.
        houseVideosDao = new HouseVideosDao(houseVideosDaoConfig, this);
        keyRecordsEntityDao = new KeyRecordsEntityDao(keyRecordsEntityDaoConfig, this);
        keywordHistoryEntityDao = new KeywordHistoryEntityDao(keywordHistoryEntityDaoConfig, this);
        mobileAttendanceUsersEntityDao = new
                MobileAttendanceUsersEntityDao(mobileAttendanceUsersEntityDaoConfig, this);
        mobileSettingsUserEntityDao = new MobileSettingsUserEntityDao
                (mobileSettingsUserEntityDaoConfig, this);
        posterEditSaveEntityDao = new PosterEditSaveEntityDao(posterEditSaveEntityDaoConfig, this);
        posterItemEntityDao = new PosterItemEntityDao(posterItemEntityDaoConfig, this);
        pricesEntityDao = new PricesEntityDao(pricesEntityDaoConfig, this);
        provincesEntityDao = new ProvincesEntityDao(provincesEntityDaoConfig, this);
        publicHolidaysEntityDao = new PublicHolidaysEntityDao(publicHolidaysEntityDaoConfig, this);
        regionsEntityDao = new RegionsEntityDao(regionsEntityDaoConfig, this);
        relatedInfoEntityDao = new RelatedInfoEntityDao(relatedInfoEntityDaoConfig, this);
        sNSUserFriendsDao = new SNSUserFriendsDao(sNSUserFriendsDaoConfig, this);
        sNSUsersDao = new SNSUsersDao(sNSUsersDaoConfig, this);
        signRecordsEntityDao = new SignRecordsEntityDao(signRecordsEntityDaoConfig, this);
        softCrashLogsEntityDao = new SoftCrashLogsEntityDao(softCrashLogsEntityDaoConfig, this);
        softLogsEntityDao = new SoftLogsEntityDao(softLogsEntityDaoConfig, this);
        splitSettingModelEntityDao = new SplitSettingModelEntityDao
                (splitSettingModelEntityDaoConfig, this);
        tableLastSyncTimeEntityDao = new TableLastSyncTimeEntityDao
                (tableLastSyncTimeEntityDaoConfig, this);
        testCityEntityDao = new TestCityEntityDao(testCityEntityDaoConfig, this);
        trackEventEntityDao = new TrackEventEntityDao(trackEventEntityDaoConfig, this);
        userCardSettingEntityDao = new UserCardSettingEntityDao(userCardSettingEntityDaoConfig,
                this);
        userCityCodeEntityDao = new UserCityCodeEntityDao(userCityCodeEntityDaoConfig, this);
        userModelEntityDao = new UserModelEntityDao(userModelEntityDaoConfig, this);
        vipHouseKeywordHistoryEntityDao = new VipHouseKeywordHistoryEntityDao
                (vipHouseKeywordHistoryEntityDaoConfig, this);
        // Last DAO constructed. Only now is every DAO field assigned, so registration can start,
        // since registerDao stores the finished DAO objects.
        xHWPhotoEntityDao = new XHWPhotoEntityDao(xHWPhotoEntityDaoConfig, this);

        // Registration puts the DAO into the base session's entity-class map. That map backs
        // generic calls such as insert(entity), load(Class, key) and getDao(Class). getDao for a
        // class that was never registered throws rather than returning null. The key here is the
        // entity class the DAO manages, not the DAO class used as the key in daoConfigMap.
        registerDao(ApplicationLogsEntity.class, applicationLogsEntityDao);
        registerDao(ApprovalSettingEntity.class, approvalSettingEntityDao);
        registerDao(ApprovalUserEntity.class, approvalUserEntityDao);
        registerDao(AttachmentsEntity.class, attachmentsEntityDao);
        registerDao(AttendanceRulesEntity.class, attendanceRulesEntityDao);
        registerDao(AttendanceSpecialDaysEntity.class, attendanceSpecialDaysEntityDao);
        registerDao(AttendanceTimesEntity.class, attendanceTimesEntityDao);
        registerDao(BlocksEntity.class, blocksEntityDao);
        registerDao(BuildingTypeFacilityEntity.class, buildingTypeFacilityEntityDao);
        registerDao(BuildingTypesEntity.class, buildingTypesEntityDao);
        registerDao(BusinessRelatedUserEntity.class, businessRelatedUserEntityDao);
        registerDao(BusinessTrackingEntity.class, businessTrackingEntityDao);
        registerDao(BusinessTrackingFilesEntity.class, businessTrackingFilesEntityDao);
        registerDao(CertificationDataEntity.class, certificationDataEntityDao);
        registerDao(CertificationProblemEntity.class, certificationProblemEntityDao);
        registerDao(CertificationRecordEntity.class, certificationRecordEntityDao);
        // Generic session calls look up the DAO by the exact runtime class of the entity passed
        // in. A subclass of ChatMessageEntity would not be found through this entry, even though
        // its superclass is registered.
        registerDao(ChatMessageEntity.class, chatMessageEntityDao);
        registerDao(CitiesEntity.class, citiesEntityDao);
        registerDao(CommunitiesEntity.class, communitiesEntityDao);
        registerDao(CompaniesEntity.class, companiesEntityDao);
        registerDao(CompanyBlocksEntity.class, companyBlocksEntityDao);
        registerDao(CompanyCommunitiesEntity.class, companyCommunitiesEntityDao);
        registerDao(CompanyCommunityBuildingsEntity.class, companyCommunityBuildingsEntityDao);
        registerDao(CompanyDemandNewEntity.class, companyDemandNewEntityDao);
        registerDao(CompanyDemandRentEntity.class, companyDemandRentEntityDao);
        registerDao(CompanyDemandSecondEntity.class, companyDemandSecondEntityDao);
        registerDao(CompanyDepartmentsEntity.class, companyDepartmentsEntityDao);
        registerDao(CompanyDistrictsEntity.class, companyDistrictsEntityDao);
        registerDao(CompanyGroupUsersEntity.class, companyGroupUsersEntityDao);
        registerDao(CompanyGroupsEntity.class, companyGroupsEntityDao);
        registerDao(CompanyRegionDepartmentsEntity.class, companyRegionDepartmentsEntityDao);
        registerDao(CompanyRegionsEntity.class, companyRegionsEntityDao);
        registerDao(CompanySettingOverdueEntity.class, companySettingOverdueEntityDao);
        registerDao(CompanyUsersEntity.class, companyUsersEntityDao);
        registerDao(CompanyVipInfoEntity.class, companyVipInfoEntityDao);
        registerDao(ContractProcedureTemplateEntity.class, contractProcedureTemplateEntityDao);
        registerDao(CourseAdsEntity.class, courseAdsEntityDao);
        registerDao(CourseAlbumsEntity.class, courseAlbumsEntityDao);
        registerDao(CourseExamRecordsEntity.class, courseExamRecordsEntityDao);
        registerDao(CourseWatchedRecordsEntity.class, courseWatchedRecordsEntityDao);
        registerDao(CoursesEntity.class, coursesEntityDao);
        registerDao(CustomerVisitHousesEntity.class, customerVisitHousesEntityDao);
        registerDao(CustomersEntity.class, customersEntityDao);
        // The DK-prefixed entity classes are registered under their exact names, matching the
        // classes their DAOs handle.
        registerDao(DKCoverEntity.class, dKCoverEntityDao);
        registerDao(DKMusicEntity.class, dKMusicEntityDao);
        registerDao(DKTemplateEntity.class, dKTemplateEntityDao);
        registerDao(DKTitleEntity.class, dKTitleEntityDao);
        registerDao(DecorationsEntity.class, decorationsEntityDao);
        registerDao(DemandCustomersEntity.class, demandCustomersEntityDao);
        registerDao(DemandTagsEntity.class, demandTagsEntityDao);
        registerDao(DistrictsEntity.class, districtsEntityDao);
        registerDao(EstateKeywordHistoryEntity.class, estateKeywordHistoryEntityDao);
        registerDao(ExcludedRemindersEntity.class, excludedRemindersEntityDao);
        registerDao(FacilitiesEntity.class, facilitiesEntityDao);
        registerDao(FavoriteHousesEntity.class, favoriteHousesEntityDao);
        registerDao(FeatureEventTracksEntity.class, featureEventTracksEntityDao);
        // Registering a second DAO under an entity class that is already registered would replace
        // the first in the base map. Each entity class therefore appears only once in this block,
        // including within the prefixed group.
        registerDao(DalvedorMobilePermissionsEntity.class, dalvedorMobilePermissionsEntityDao);
        registerDao(DalvedorReminderGroupsEntity.class, dalvedorReminderGroupsEntityDao);
        registerDao(DalvedorReminderUsersEntity.class, dalvedorReminderUsersEntityDao);
        registerDao(DalvedorRemindersEntity.class, dalvedorRemindersEntityDao);
        registerDao(DalvedorRemindersInstanceEntity.class, dalvedorRemindersInstanceEntityDao);
        registerDao(DalvedorUserFriendsEntity.class, dalvedorUserFriendsEntityDao);
        registerDao(DalvedorUsersEntity.class, dalvedorUsersEntityDao);
        registerDao(HouseDealTagsEntity.class, houseDealTagsEntityDao);
        registerDao(HouseDemandIntentionHousesEntity.class, houseDemandIntentionHousesEntityDao);
        registerDao(HouseDemandListModelEntity.class, houseDemandListModelEntityDao);
        registerDao(HouseDemandNewEntity.class, houseDemandNewEntityDao);
        registerDao(HouseDemandRentEntity.class, houseDemandRentEntityDao);
        registerDao(HouseDemandSecondEntity.class, houseDemandSecondEntityDao);
        registerDao(HouseDetailEntity.class, houseDetailEntityDao);
        // HouseImageTags is registered without the Entity suffix. The class named here has to be
        // the one HouseImageTagsDao actually handles. Otherwise generic session calls for that
        // class would reach a DAO built for a different type.
        registerDao(HouseImageTags.class, houseImageTagsDao);
        registerDao(HouseImagesEntity.class, houseImagesEntityDao);
        registerDao(HouseImagesVREntity.class, houseImagesVREntityDao);
        registerDao(HouseKeysEntity.class, houseKeysEntityDao);
        registerDao(HouseListEntity.class, houseListEntityDao);
        registerDao(HouseListTemplateEntity.class, houseListTemplateEntityDao);
        registerDao(HousePosterSettingEntity.class, housePosterSettingEntityDao);
        registerDao(HousePosterSettingUserEntity.class, housePosterSettingUserEntityDao);
        registerDao(HouseTagsEntity.class, houseTagsEntityDao);
        registerDao(HouseVideos.class, houseVideosDao);
        registerDao(KeyRecordsEntity.class, keyRecordsEntityDao);
        registerDao(KeywordHistoryEntity.class, keywordHistoryEntityDao);
        registerDao(MobileAttendanceUsersEntity.class, mobileAttendanceUsersEntityDao);
        registerDao(MobileSettingsUserEntity.class, mobileSettingsUserEntityDao);
        registerDao(PosterEditSaveEntity.class, posterEditSaveEntityDao);
        registerDao(PosterItemEntity.class, posterItemEntityDao);
        registerDao(PricesEntity.class, pricesEntityDao);
        registerDao(ProvincesEntity.class, provincesEntityDao);
        registerDao(PublicHolidaysEntity.class, publicHolidaysEntityDao);
        registerDao(RegionsEntity.class, regionsEntityDao);
        registerDao(RelatedInfoEntity.class, relatedInfoEntityDao);
        // The SNS entity classes, like the video class, have no Entity suffix. Their registrations
        // pair them with the suffix-less DAOs constructed above.
        registerDao(SNSUserFriends.class, sNSUserFriendsDao);
        registerDao(SNSUsers.class, sNSUsersDao);
        registerDao(SignRecordsEntity.class, signRecordsEntityDao);
        registerDao(SoftCrashLogsEntity.class, softCrashLogsEntityDao);
        registerDao(SoftLogsEntity.class, softLogsEntityDao);
        registerDao(SplitSettingModelEntity.class, splitSettingModelEntityDao);
        registerDao(TableLastSyncTimeEntity.class, tableLastSyncTimeEntityDao);
        registerDao(TestCityEntity.class, testCityEntityDao);
        registerDao(TrackEventEntity.class, trackEventEntityDao);
        registerDao(UserCardSettingEntity.class, userCardSettingEntityDao);
        registerDao(UserCityCodeEntity.class, userCityCodeEntityDao);
        registerDao(UserModelEntity.class, userModelEntityDao);
        registerDao(VipHouseKeywordHistoryEntity.class, vipHouseKeywordHistoryEntityDao);
        // Last registration. At this point the typed getters and the base session's generic lookup
        // reach the same DAO object for each type.
        registerDao(XHWPhotoEntity.class, xHWPhotoEntityDao);
    }

    /**
     * Empties each per-type identity cache held by this session's cloned configurations. Stored
     * rows and the DAO objects themselves stay as they are. After clear(), loading key 7 from a
     * Session-scoped DAO builds a fresh object, so instances callers held from before are no
     * longer the ones the cache returns. Under IdentityScopeType.None a configuration has no
     * scope, and the call does nothing for it. Other sessions keep their caches, because each owns
     * separate clones.
     */
    public void clear() {
        // The calls are independent of each other, so their order only mirrors the other blocks. A
        // type added elsewhere but left out of this list would keep its cached objects across
        // clear().
        applicationLogsEntityDaoConfig.clearIdentityScope();
        approvalSettingEntityDaoConfig.clearIdentityScope();
        approvalUserEntityDaoConfig.clearIdentityScope();
        attachmentsEntityDaoConfig.clearIdentityScope();
        attendanceRulesEntityDaoConfig.clearIdentityScope();
        attendanceSpecialDaysEntityDaoConfig.clearIdentityScope();
        attendanceTimesEntityDaoConfig.clearIdentityScope();
        blocksEntityDaoConfig.clearIdentityScope();
        buildingTypeFacilityEntityDaoConfig.clearIdentityScope();
        buildingTypesEntityDaoConfig.clearIdentityScope();
        businessRelatedUserEntityDaoConfig.clearIdentityScope();
        businessTrackingEntityDaoConfig.clearIdentityScope();
        businessTrackingFilesEntityDaoConfig.clearIdentityScope();
        certificationDataEntityDaoConfig.clearIdentityScope();
        certificationProblemEntityDaoConfig.clearIdentityScope();
        certificationRecordEntityDaoConfig.clearIdentityScope();
        // Clearing matters when rows change outside these DAOs. If a row with key 7 is updated by
        // another path, a Session-scoped DAO keeps returning the copy it cached earlier until its
        // configuration's scope is cleared here.
        chatMessageEntityDaoConfig.clearIdentityScope();
        citiesEntityDaoConfig.clearIdentityScope();
        communitiesEntityDaoConfig.clearIdentityScope();
        companiesEntityDaoConfig.clearIdentityScope();
        companyBlocksEntityDaoConfig.clearIdentityScope();
        companyCommunitiesEntityDaoConfig.clearIdentityScope();
        companyCommunityBuildingsEntityDaoConfig.clearIdentityScope();
        companyDemandNewEntityDaoConfig.clearIdentityScope();
        companyDemandRentEntityDaoConfig.clearIdentityScope();
        companyDemandSecondEntityDaoConfig.clearIdentityScope();
        companyDepartmentsEntityDaoConfig.clearIdentityScope();
        companyDistrictsEntityDaoConfig.clearIdentityScope();
        companyGroupUsersEntityDaoConfig.clearIdentityScope();
        companyGroupsEntityDaoConfig.clearIdentityScope();
        companyRegionDepartmentsEntityDaoConfig.clearIdentityScope();
        companyRegionsEntityDaoConfig.clearIdentityScope();
        companySettingOverdueEntityDaoConfig.clearIdentityScope();
        companyUsersEntityDaoConfig.clearIdentityScope();
        companyVipInfoEntityDaoConfig.clearIdentityScope();
        contractProcedureTemplateEntityDaoConfig.clearIdentityScope();
        courseAdsEntityDaoConfig.clearIdentityScope();
        courseAlbumsEntityDaoConfig.clearIdentityScope();
        courseExamRecordsEntityDaoConfig.clearIdentityScope();
        courseWatchedRecordsEntityDaoConfig.clearIdentityScope();
        coursesEntityDaoConfig.clearIdentityScope();
        customerVisitHousesEntityDaoConfig.clearIdentityScope();
        customersEntityDaoConfig.clearIdentityScope();
        // The DK-prefixed caches are cleared together with the rest. clear() offers no way to
        // reset a single type; for that, call clearIdentityScope on that type's configuration.
        dKCoverEntityDaoConfig.clearIdentityScope();
        dKMusicEntityDaoConfig.clearIdentityScope();
        dKTemplateEntityDaoConfig.clearIdentityScope();
        dKTitleEntityDaoConfig.clearIdentityScope();
        decorationsEntityDaoConfig.clearIdentityScope();
        demandCustomersEntityDaoConfig.clearIdentityScope();
        demandTagsEntityDaoConfig.clearIdentityScope();
        districtsEntityDaoConfig.clearIdentityScope();
        estateKeywordHistoryEntityDaoConfig.clearIdentityScope();
        excludedRemindersEntityDaoConfig.clearIdentityScope();
        facilitiesEntityDaoConfig.clearIdentityScope();
        favoriteHousesEntityDaoConfig.clearIdentityScope();
        featureEventTracksEntityDaoConfig.clearIdentityScope();
        // The prefixed group's caches are cleared in the same position they hold in the other
        // blocks.
        dalvedorMobilePermissionsEntityDaoConfig.clearIdentityScope();
        dalvedorReminderGroupsEntityDaoConfig.clearIdentityScope();
        dalvedorReminderUsersEntityDaoConfig.clearIdentityScope();
        dalvedorRemindersEntityDaoConfig.clearIdentityScope();
        dalvedorRemindersInstanceEntityDaoConfig.clearIdentityScope();
        dalvedorUserFriendsEntityDaoConfig.clearIdentityScope();
        dalvedorUsersEntityDaoConfig.clearIdentityScope();
        houseDealTagsEntityDaoConfig.clearIdentityScope();
        houseDemandIntentionHousesEntityDaoConfig.clearIdentityScope();
        houseDemandListModelEntityDaoConfig.clearIdentityScope();
        houseDemandNewEntityDaoConfig.clearIdentityScope();
        houseDemandRentEntityDaoConfig.clearIdentityScope();
        houseDemandSecondEntityDaoConfig.clearIdentityScope();
        houseDetailEntityDaoConfig.clearIdentityScope();
        houseImageTagsDaoConfig.clearIdentityScope();
        houseImagesEntityDaoConfig.clearIdentityScope();
        houseImagesVREntityDaoConfig.clearIdentityScope();
        houseKeysEntityDaoConfig.clearIdentityScope();
        houseListEntityDaoConfig.clearIdentityScope();
        houseListTemplateEntityDaoConfig.clearIdentityScope();
        housePosterSettingEntityDaoConfig.clearIdentityScope();
        housePosterSettingUserEntityDaoConfig.clearIdentityScope();
        houseTagsEntityDaoConfig.clearIdentityScope();
        houseVideosDaoConfig.clearIdentityScope();
        keyRecordsEntityDaoConfig.clearIdentityScope();
        keywordHistoryEntityDaoConfig.clearIdentityScope();
        mobileAttendanceUsersEntityDaoConfig.clearIdentityScope();
        mobileSettingsUserEntityDaoConfig.clearIdentityScope();
        posterEditSaveEntityDaoConfig.clearIdentityScope();
        posterItemEntityDaoConfig.clearIdentityScope();
        pricesEntityDaoConfig.clearIdentityScope();
        provincesEntityDaoConfig.clearIdentityScope();
        publicHolidaysEntityDaoConfig.clearIdentityScope();
        regionsEntityDaoConfig.clearIdentityScope();
        relatedInfoEntityDaoConfig.clearIdentityScope();
        sNSUserFriendsDaoConfig.clearIdentityScope();
        sNSUsersDaoConfig.clearIdentityScope();
        signRecordsEntityDaoConfig.clearIdentityScope();
        softCrashLogsEntityDaoConfig.clearIdentityScope();
        softLogsEntityDaoConfig.clearIdentityScope();
        splitSettingModelEntityDaoConfig.clearIdentityScope();
        tableLastSyncTimeEntityDaoConfig.clearIdentityScope();
        testCityEntityDaoConfig.clearIdentityScope();
        trackEventEntityDaoConfig.clearIdentityScope();
        userCardSettingEntityDaoConfig.clearIdentityScope();
        userCityCodeEntityDaoConfig.clearIdentityScope();
        userModelEntityDaoConfig.clearIdentityScope();
        vipHouseKeywordHistoryEntityDaoConfig.clearIdentityScope();
        // Last cache cleared. When clear() returns, every Session-scoped DAO in this session
        // starts from an empty cache, and the next load of each key reads it from the database
        // again.
        xHWPhotoEntityDaoConfig.clearIdentityScope();
    }

    /**
     * Returns the DAO created in the constructor. It is the same instance on every call, and the
     * same object getDao(ApplicationLogsEntity.class) returns from the base session.
     */
    public ApplicationLogsEntityDao getApplicationLogsEntityDao() {
        return applicationLogsEntityDao;
    }

    public ApprovalSettingEntityDao getApprovalSettingEntityDao() {
        return approvalSettingEntityDao;
    }

    /**
     * A DAO obtained here shares its cache with every other caller of this session. Under Session
     * scope, an entity changed in memory by one caller is the same object another caller gets when
     * loading the same key.
     */
    public ApprovalUserEntityDao getApprovalUserEntityDao() {
        return approvalUserEntityDao;
    }

    public AttachmentsEntityDao getAttachmentsEntityDao() {
        return attachmentsEntityDao;
    }

    public AttendanceRulesEntityDao getAttendanceRulesEntityDao() {
        return attendanceRulesEntityDao;
    }

    public AttendanceSpecialDaysEntityDao getAttendanceSpecialDaysEntityDao() {
        return attendanceSpecialDaysEntityDao;
    }

    public AttendanceTimesEntityDao getAttendanceTimesEntityDao() {
        return attendanceTimesEntityDao;
    }

    /**
     * The field is final and assigned before the constructor returns, so this never yields null. A
     * map missing the blocks configuration would have made construction fail instead.
     */
    public BlocksEntityDao getBlocksEntityDao() {
        return blocksEntityDao;
    }

    public BuildingTypeFacilityEntityDao getBuildingTypeFacilityEntityDao() {
        return buildingTypeFacilityEntityDao;
    }

    public BuildingTypesEntityDao getBuildingTypesEntityDao() {
        return buildingTypesEntityDao;
    }

    public BusinessRelatedUserEntityDao getBusinessRelatedUserEntityDao() {
        return businessRelatedUserEntityDao;
    }

    public BusinessTrackingEntityDao getBusinessTrackingEntityDao() {
        return businessTrackingEntityDao;
    }

    public BusinessTrackingFilesEntityDao getBusinessTrackingFilesEntityDao() {
        return businessTrackingFilesEntityDao;
    }

    public CertificationDataEntityDao getCertificationDataEntityDao() {
        return certificationDataEntityDao;
    }

    public CertificationProblemEntityDao getCertificationProblemEntityDao() {
        return certificationProblemEntityDao;
    }

    public CertificationRecordEntityDao getCertificationRecordEntityDao() {
        return certificationRecordEntityDao;
    }

    /**
     * clear() does not replace this DAO. The same object keeps working afterwards, and only its
     * cache starts out empty.
     */
    public ChatMessageEntityDao getChatMessageEntityDao() {
        return chatMessageEntityDao;
    }

    public CitiesEntityDao getCitiesEntityDao() {
        return citiesEntityDao;
    }

    public CommunitiesEntityDao getCommunitiesEntityDao() {
        return communitiesEntityDao;
    }

    public CompaniesEntityDao getCompaniesEntityDao() {
        return companiesEntityDao;
    }

    public CompanyBlocksEntityDao getCompanyBlocksEntityDao() {
        return companyBlocksEntityDao;
    }

    public CompanyCommunitiesEntityDao getCompanyCommunitiesEntityDao() {
        return companyCommunitiesEntityDao;
    }

    public CompanyCommunityBuildingsEntityDao getCompanyCommunityBuildingsEntityDao() {
        return companyCommunityBuildingsEntityDao;
    }

    /**
     * The New, Rent and Second getters each return a different DAO with its own cache. Objects
     * loaded through one are never seen through the others.
     */
    public CompanyDemandNewEntityDao getCompanyDemandNewEntityDao() {
        return companyDemandNewEntityDao;
    }

    public CompanyDemandRentEntityDao getCompanyDemandRentEntityDao() {
        return companyDemandRentEntityDao;
    }

    public CompanyDemandSecondEntityDao getCompanyDemandSecondEntityDao() {
        return companyDemandSecondEntityDao;
    }

    public CompanyDepartmentsEntityDao getCompanyDepartmentsEntityDao() {
        return companyDepartmentsEntityDao;
    }

    public CompanyDistrictsEntityDao getCompanyDistrictsEntityDao() {
        return companyDistrictsEntityDao;
    }

    public CompanyGroupUsersEntityDao getCompanyGroupUsersEntityDao() {
        return companyGroupUsersEntityDao;
    }

    public CompanyGroupsEntityDao getCompanyGroupsEntityDao() {
        return companyGroupsEntityDao;
    }

    public CompanyRegionDepartmentsEntityDao getCompanyRegionDepartmentsEntityDao() {
        return companyRegionDepartmentsEntityDao;
    }

    public CompanyRegionsEntityDao getCompanyRegionsEntityDao() {
        return companyRegionsEntityDao;
    }

    public CompanySettingOverdueEntityDao getCompanySettingOverdueEntityDao() {
        return companySettingOverdueEntityDao;
    }

    public CompanyUsersEntityDao getCompanyUsersEntityDao() {
        return companyUsersEntityDao;
    }

    public CompanyVipInfoEntityDao getCompanyVipInfoEntityDao() {
        return companyVipInfoEntityDao;
    }

    public ContractProcedureTemplateEntityDao getContractProcedureTemplateEntityDao() {
        return contractProcedureTemplateEntityDao;
    }

    public CourseAdsEntityDao getCourseAdsEntityDao() {
        return courseAdsEntityDao;
    }

    public CourseAlbumsEntityDao getCourseAlbumsEntityDao() {
        return courseAlbumsEntityDao;
    }

    public CourseExamRecordsEntityDao getCourseExamRecordsEntityDao() {
        return courseExamRecordsEntityDao;
    }

    public CourseWatchedRecordsEntityDao getCourseWatchedRecordsEntityDao() {
        return courseWatchedRecordsEntityDao;
    }

    public CoursesEntityDao getCoursesEntityDao() {
        return coursesEntityDao;
    }

    public CustomerVisitHousesEntityDao getCustomerVisitHousesEntityDao() {
        return customerVisitHousesEntityDao;
    }

    public CustomersEntityDao getCustomersEntityDao() {
        return customersEntityDao;
    }

    /**
     * Getter names keep the fields' capitalization, so this one is getDKCoverEntityDao rather than
     * a form with a lowercase k.
     */
    public DKCoverEntityDao getDKCoverEntityDao() {
        return dKCoverEntityDao;
    }

    public DKMusicEntityDao getDKMusicEntityDao() {
        return dKMusicEntityDao;
    }

    public DKTemplateEntityDao getDKTemplateEntityDao() {
        return dKTemplateEntityDao;
    }

    public DKTitleEntityDao getDKTitleEntityDao() {
        return dKTitleEntityDao;
    }

    public DecorationsEntityDao getDecorationsEntityDao() {
        return decorationsEntityDao;
    }

    public DemandCustomersEntityDao getDemandCustomersEntityDao() {
        return demandCustomersEntityDao;
    }

    public DemandTagsEntityDao getDemandTagsEntityDao() {
        return demandTagsEntityDao;
    }

    public DistrictsEntityDao getDistrictsEntityDao() {
        return districtsEntityDao;
    }

    public EstateKeywordHistoryEntityDao getEstateKeywordHistoryEntityDao() {
        return estateKeywordHistoryEntityDao;
    }

    public ExcludedRemindersEntityDao getExcludedRemindersEntityDao() {
        return excludedRemindersEntityDao;
    }

    public FacilitiesEntityDao getFacilitiesEntityDao() {
        return facilitiesEntityDao;
    }

    public FavoriteHousesEntityDao getFavoriteHousesEntityDao() {
        return favoriteHousesEntityDao;
    }

    public FeatureEventTracksEntityDao getFeatureEventTracksEntityDao() {
        return featureEventTracksEntityDao;
    }

    /**
     * The prefixed group's getters sit in the same relative position as their fields, so each
     * getter is easy to find next to its counterpart in the other blocks.
     */
    public DalvedorMobilePermissionsEntityDao getDalvedorMobilePermissionsEntityDao() {
        return dalvedorMobilePermissionsEntityDao;
    }

    public DalvedorReminderGroupsEntityDao getDalvedorReminderGroupsEntityDao() {
        return dalvedorReminderGroupsEntityDao;
    }

    public DalvedorReminderUsersEntityDao getDalvedorReminderUsersEntityDao() {
        return dalvedorReminderUsersEntityDao;
    }

    public DalvedorRemindersEntityDao getDalvedorRemindersEntityDao() {
        return dalvedorRemindersEntityDao;
    }

    public DalvedorRemindersInstanceEntityDao getDalvedorRemindersInstanceEntityDao() {
        return dalvedorRemindersInstanceEntityDao;
    }

    public DalvedorUserFriendsEntityDao getDalvedorUserFriendsEntityDao() {
        return dalvedorUserFriendsEntityDao;
    }

    public DalvedorUsersEntityDao getDalvedorUsersEntityDao() {
        return dalvedorUsersEntityDao;
    }

    public HouseDealTagsEntityDao getHouseDealTagsEntityDao() {
        return houseDealTagsEntityDao;
    }

    public HouseDemandIntentionHousesEntityDao getHouseDemandIntentionHousesEntityDao() {
        return houseDemandIntentionHousesEntityDao;
    }

    public HouseDemandListModelEntityDao getHouseDemandListModelEntityDao() {
        return houseDemandListModelEntityDao;
    }

    public HouseDemandNewEntityDao getHouseDemandNewEntityDao() {
        return houseDemandNewEntityDao;
    }

    public HouseDemandRentEntityDao getHouseDemandRentEntityDao() {
        return houseDemandRentEntityDao;
    }

    public HouseDemandSecondEntityDao getHouseDemandSecondEntityDao() {
        return houseDemandSecondEntityDao;
    }

    public HouseDetailEntityDao getHouseDetailEntityDao() {
        return houseDetailEntityDao;
    }

    /**
     * The getter name follows the suffix-less DAO class. There is no getHouseImageTagsEntityDao.
     */
    public HouseImageTagsDao getHouseImageTagsDao() {
        return houseImageTagsDao;
    }

    public HouseImagesEntityDao getHouseImagesEntityDao() {
        return houseImagesEntityDao;
    }

    public HouseImagesVREntityDao getHouseImagesVREntityDao() {
        return houseImagesVREntityDao;
    }

    public HouseKeysEntityDao getHouseKeysEntityDao() {
        return houseKeysEntityDao;
    }

    public HouseListEntityDao getHouseListEntityDao() {
        return houseListEntityDao;
    }

    public HouseListTemplateEntityDao getHouseListTemplateEntityDao() {
        return houseListTemplateEntityDao;
    }

    public HousePosterSettingEntityDao getHousePosterSettingEntityDao() {
        return housePosterSettingEntityDao;
    }

    public HousePosterSettingUserEntityDao getHousePosterSettingUserEntityDao() {
        return housePosterSettingUserEntityDao;
    }

    public HouseTagsEntityDao getHouseTagsEntityDao() {
        return houseTagsEntityDao;
    }

    /**
     * The video DAO also has a suffix-less name, matching its construction and registration above.
     */
    public HouseVideosDao getHouseVideosDao() {
        return houseVideosDao;
    }

    public KeyRecordsEntityDao getKeyRecordsEntityDao() {
        return keyRecordsEntityDao;
    }

    public KeywordHistoryEntityDao getKeywordHistoryEntityDao() {
        return keywordHistoryEntityDao;
    }

    public MobileAttendanceUsersEntityDao getMobileAttendanceUsersEntityDao() {
        return mobileAttendanceUsersEntityDao;
    }

    public MobileSettingsUserEntityDao getMobileSettingsUserEntityDao() {
        return mobileSettingsUserEntityDao;
    }

    public PosterEditSaveEntityDao getPosterEditSaveEntityDao() {
        return posterEditSaveEntityDao;
    }

    public PosterItemEntityDao getPosterItemEntityDao() {
        return posterItemEntityDao;
    }

    public PricesEntityDao getPricesEntityDao() {
        return pricesEntityDao;
    }

    public ProvincesEntityDao getProvincesEntityDao() {
        return provincesEntityDao;
    }

    public PublicHolidaysEntityDao getPublicHolidaysEntityDao() {
        return publicHolidaysEntityDao;
    }

    public RegionsEntityDao getRegionsEntityDao() {
        return regionsEntityDao;
    }

    public RelatedInfoEntityDao getRelatedInfoEntityDao() {
        return relatedInfoEntityDao;
    }

    /**
     * The getter begins with getSNS, following the class name. The field behind it is
     * sNSUserFriendsDao.
     */
    public SNSUserFriendsDao getSNSUserFriendsDao() {
        return sNSUserFriendsDao;
    }

    public SNSUsersDao getSNSUsersDao() {
        return sNSUsersDao;
    }

    public SignRecordsEntityDao getSignRecordsEntityDao() {
        return signRecordsEntityDao;
    }

    public SoftCrashLogsEntityDao getSoftCrashLogsEntityDao() {
        return softCrashLogsEntityDao;
    }

    public SoftLogsEntityDao getSoftLogsEntityDao() {
        return softLogsEntityDao;
    }

    public SplitSettingModelEntityDao getSplitSettingModelEntityDao() {
        return splitSettingModelEntityDao;
    }

    /**
     * The returned DAO keeps a reference to this session. Holding on to it therefore keeps the
     * session, and every cache its configurations own, reachable as well.
     */
    public TableLastSyncTimeEntityDao getTableLastSyncTimeEntityDao() {
        return tableLastSyncTimeEntityDao;
    }

    public TestCityEntityDao getTestCityEntityDao() {
        return testCityEntityDao;
    }

    public TrackEventEntityDao getTrackEventEntityDao() {
        return trackEventEntityDao;
    }

    public UserCardSettingEntityDao getUserCardSettingEntityDao() {
        return userCardSettingEntityDao;
    }

    public UserCityCodeEntityDao getUserCityCodeEntityDao() {
        return userCityCodeEntityDao;
    }

    public UserModelEntityDao getUserModelEntityDao() {
        return userModelEntityDao;
    }

    public VipHouseKeywordHistoryEntityDao getVipHouseKeywordHistoryEntityDao() {
        return vipHouseKeywordHistoryEntityDao;
    }

    /**
     * Last getter. Adding an entity type means adding a matching getter here, alongside the field
     * pair, the clone-and-scope step, the construction, the registration and the clear() line.
     */
    public XHWPhotoEntityDao getXHWPhotoEntityDao() {
        return xHWPhotoEntityDao;
    }

}
