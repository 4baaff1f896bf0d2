/*
 * Binds the entity DAOs to one SQLite schema through greenDAO. The static createAllTables and
 * dropAllTables methods run each DAO's table statement. OpenHelper creates every table the first
 * time a database file is opened, and DevOpenHelper handles a version change by dropping and
 * recreating them. Constructing a DaoMaster over an open database registers each DAO class, and
 * newSession passes the collected configs to a DaoSession, through which callers reach the DAOs.
 * The usual order is: open a helper, get a writable Database, build a DaoMaster, then call
 * newSession. SCHEMA_VERSION is the one number that both the helper and the master rely on.
 */
package com.dalvedor.module.sdk.domain.entity;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 87): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * SQLiteOpenHelper stores this version in the database file and compares it on every open.
     * Raising it sends an existing file at an older version through onUpgrade; for example, a file
     * at 86 opened with 87 leads to onUpgrade(db, 86, 87). The same value goes to
     * AbstractDaoMaster, so a mismatch between the helper and the master cannot arise here.
     */
    public static final int SCHEMA_VERSION = 87;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        // No transaction is opened here. Called directly, a failure partway through leaves the
        // earlier tables in place. Called from a helper's onCreate or onUpgrade,
        // SQLiteOpenHelper's own transaction rolls the whole batch back.
        ApplicationLogsEntityDao.createTable(db, ifNotExists);
        ApprovalSettingEntityDao.createTable(db, ifNotExists);
        ApprovalUserEntityDao.createTable(db, ifNotExists);
        AttachmentsEntityDao.createTable(db, ifNotExists);
        AttendanceRulesEntityDao.createTable(db, ifNotExists);
        AttendanceSpecialDaysEntityDao.createTable(db, ifNotExists);
        AttendanceTimesEntityDao.createTable(db, ifNotExists);
        BlocksEntityDao.createTable(db, ifNotExists);
        BuildingTypeFacilityEntityDao.createTable(db, ifNotExists);
        BuildingTypesEntityDao.createTable(db, ifNotExists);
        BusinessRelatedUserEntityDao.createTable(db, ifNotExists);
        BusinessTrackingEntityDao.createTable(db, ifNotExists);
        BusinessTrackingFilesEntityDao.createTable(db, ifNotExists);
        CertificationDataEntityDao.createTable(db, ifNotExists);
        CertificationProblemEntityDao.createTable(db, ifNotExists);
        CertificationRecordEntityDao.createTable(db, ifNotExists);
        ChatMessageEntityDao.createTable(db, ifNotExists);
        CitiesEntityDao.createTable(db, ifNotExists);
        CommunitiesEntityDao.createTable(db, ifNotExists);
        CompaniesEntityDao.createTable(db, ifNotExists);
        CompanyBlocksEntityDao.createTable(db, ifNotExists);
        CompanyCommunitiesEntityDao.createTable(db, ifNotExists);
        CompanyCommunityBuildingsEntityDao.createTable(db, ifNotExists);
        CompanyDemandNewEntityDao.createTable(db, ifNotExists);
        CompanyDemandRentEntityDao.createTable(db, ifNotExists);
        CompanyDemandSecondEntityDao.createTable(db, ifNotExists);
        CompanyDepartmentsEntityDao.createTable(db, ifNotExists);
        CompanyDistrictsEntityDao.createTable(db, ifNotExists);
        CompanyGroupUsersEntityDao.createTable(db, ifNotExists);
        CompanyGroupsEntityDao.createTable(db, ifNotExists);
        CompanyRegionDepartmentsEntityDao.createTable(db, ifNotExists);
        CompanyRegionsEntityDao.createTable(db, ifNotExists);
        CompanySettingOverdueEntityDao.createTable(db, ifNotExists);
        CompanyUsersEntityDao.createTable(db, ifNotExists);
        CompanyVipInfoEntityDao.createTable(db, ifNotExists);
        ContractProcedureTemplateEntityDao.createTable(db, ifNotExists);
        CourseAdsEntityDao.createTable(db, ifNotExists);
        CourseAlbumsEntityDao.createTable(db, ifNotExists);
        CourseExamRecordsEntityDao.createTable(db, ifNotExists);
        CourseWatchedRecordsEntityDao.createTable(db, ifNotExists);
        CoursesEntityDao.createTable(db, ifNotExists);
        CustomerVisitHousesEntityDao.createTable(db, ifNotExists);
        CustomersEntityDao.createTable(db, ifNotExists);
        DKCoverEntityDao.createTable(db, ifNotExists);
        DKMusicEntityDao.createTable(db, ifNotExists);
        DKTemplateEntityDao.createTable(db, ifNotExists);
        DKTitleEntityDao.createTable(db, ifNotExists);
        DecorationsEntityDao.createTable(db, ifNotExists);
        DemandCustomersEntityDao.createTable(db, ifNotExists);
        DemandTagsEntityDao.createTable(db, ifNotExists);
        DistrictsEntityDao.createTable(db, ifNotExists);
        EstateKeywordHistoryEntityDao.createTable(db, ifNotExists);
        ExcludedRemindersEntityDao.createTable(db, ifNotExists);
        FacilitiesEntityDao.createTable(db, ifNotExists);
        FavoriteHousesEntityDao.createTable(db, ifNotExists);
        FeatureEventTracksEntityDao.createTable(db, ifNotExists);
        DalvedorMobilePermissionsEntityDao.createTable(db, ifNotExists);
        DalvedorReminderGroupsEntityDao.createTable(db, ifNotExists);
        DalvedorReminderUsersEntityDao.createTable(db, ifNotExists);
        DalvedorRemindersEntityDao.createTable(db, ifNotExists);
        DalvedorRemindersInstanceEntityDao.createTable(db, ifNotExists);
        DalvedorUserFriendsEntityDao.createTable(db, ifNotExists);
        DalvedorUsersEntityDao.createTable(db, ifNotExists);
        HouseDealTagsEntityDao.createTable(db, ifNotExists);
        HouseDemandIntentionHousesEntityDao.createTable(db, ifNotExists);
        HouseDemandListModelEntityDao.createTable(db, ifNotExists);
        HouseDemandNewEntityDao.createTable(db, ifNotExists);
        HouseDemandRentEntityDao.createTable(db, ifNotExists);
        HouseDemandSecondEntityDao.createTable(db, ifNotExists);
        HouseDetailEntityDao.createTable(db, ifNotExists);
        HouseImageTagsDao.createTable(db, ifNotExists);
        HouseImagesEntityDao.createTable(db, ifNotExists);
        HouseImagesVREntityDao.createTable(db, ifNotExists);
        HouseKeysEntityDao.createTable(db, ifNotExists);
        HouseListEntityDao.createTable(db, ifNotExists);
        HouseListTemplateEntityDao.createTable(db, ifNotExists);
        HousePosterSettingEntityDao.createTable(db, ifNotExists);
        HousePosterSettingUserEntityDao.createTable(db, ifNotExists);
        HouseTagsEntityDao.createTable(db, ifNotExists);
        HouseVideosDao.createTable(db, ifNotExists);
        KeyRecordsEntityDao.createTable(db, ifNotExists);
        KeywordHistoryEntityDao.createTable(db, ifNotExists);
        MobileAttendanceUsersEntityDao.createTable(db, ifNotExists);
        MobileSettingsUserEntityDao.createTable(db, ifNotExists);
        PosterEditSaveEntityDao.createTable(db, ifNotExists);
        PosterItemEntityDao.createTable(db, ifNotExists);
        PricesEntityDao.createTable(db, ifNotExists);
        ProvincesEntityDao.createTable(db, ifNotExists);
        PublicHolidaysEntityDao.createTable(db, ifNotExists);
        RegionsEntityDao.createTable(db, ifNotExists);
        RelatedInfoEntityDao.createTable(db, ifNotExists);
        SNSUserFriendsDao.createTable(db, ifNotExists);
        SNSUsersDao.createTable(db, ifNotExists);
        SignRecordsEntityDao.createTable(db, ifNotExists);
        SoftCrashLogsEntityDao.createTable(db, ifNotExists);
        SoftLogsEntityDao.createTable(db, ifNotExists);
        SplitSettingModelEntityDao.createTable(db, ifNotExists);
        TableLastSyncTimeEntityDao.createTable(db, ifNotExists);
        TestCityEntityDao.createTable(db, ifNotExists);
        TrackEventEntityDao.createTable(db, ifNotExists);
        UserCardSettingEntityDao.createTable(db, ifNotExists);
        UserCityCodeEntityDao.createTable(db, ifNotExists);
        UserModelEntityDao.createTable(db, ifNotExists);
        VipHouseKeywordHistoryEntityDao.createTable(db, ifNotExists);
        // Creation order does not matter to these calls, because each one issues only its own
        // table statement. A new DAO can go anywhere in the list, as long as it is also added to
        // the other two lists.
        XHWPhotoEntityDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        // Only the tables listed below are dropped. A table whose DAO is no longer listed stays in
        // the file untouched.
        ApplicationLogsEntityDao.dropTable(db, ifExists);
        ApprovalSettingEntityDao.dropTable(db, ifExists);
        ApprovalUserEntityDao.dropTable(db, ifExists);
        AttachmentsEntityDao.dropTable(db, ifExists);
        AttendanceRulesEntityDao.dropTable(db, ifExists);
        AttendanceSpecialDaysEntityDao.dropTable(db, ifExists);
        AttendanceTimesEntityDao.dropTable(db, ifExists);
        BlocksEntityDao.dropTable(db, ifExists);
        BuildingTypeFacilityEntityDao.dropTable(db, ifExists);
        BuildingTypesEntityDao.dropTable(db, ifExists);
        BusinessRelatedUserEntityDao.dropTable(db, ifExists);
        BusinessTrackingEntityDao.dropTable(db, ifExists);
        BusinessTrackingFilesEntityDao.dropTable(db, ifExists);
        CertificationDataEntityDao.dropTable(db, ifExists);
        CertificationProblemEntityDao.dropTable(db, ifExists);
        CertificationRecordEntityDao.dropTable(db, ifExists);
        ChatMessageEntityDao.dropTable(db, ifExists);
        CitiesEntityDao.dropTable(db, ifExists);
        CommunitiesEntityDao.dropTable(db, ifExists);
        CompaniesEntityDao.dropTable(db, ifExists);
        CompanyBlocksEntityDao.dropTable(db, ifExists);
        CompanyCommunitiesEntityDao.dropTable(db, ifExists);
        CompanyCommunityBuildingsEntityDao.dropTable(db, ifExists);
        CompanyDemandNewEntityDao.dropTable(db, ifExists);
        CompanyDemandRentEntityDao.dropTable(db, ifExists);
        CompanyDemandSecondEntityDao.dropTable(db, ifExists);
        CompanyDepartmentsEntityDao.dropTable(db, ifExists);
        CompanyDistrictsEntityDao.dropTable(db, ifExists);
        CompanyGroupUsersEntityDao.dropTable(db, ifExists);
        CompanyGroupsEntityDao.dropTable(db, ifExists);
        CompanyRegionDepartmentsEntityDao.dropTable(db, ifExists);
        CompanyRegionsEntityDao.dropTable(db, ifExists);
        CompanySettingOverdueEntityDao.dropTable(db, ifExists);
        CompanyUsersEntityDao.dropTable(db, ifExists);
        CompanyVipInfoEntityDao.dropTable(db, ifExists);
        ContractProcedureTemplateEntityDao.dropTable(db, ifExists);
        CourseAdsEntityDao.dropTable(db, ifExists);
        CourseAlbumsEntityDao.dropTable(db, ifExists);
        CourseExamRecordsEntityDao.dropTable(db, ifExists);
        CourseWatchedRecordsEntityDao.dropTable(db, ifExists);
        CoursesEntityDao.dropTable(db, ifExists);
        CustomerVisitHousesEntityDao.dropTable(db, ifExists);
        CustomersEntityDao.dropTable(db, ifExists);
        DKCoverEntityDao.dropTable(db, ifExists);
        DKMusicEntityDao.dropTable(db, ifExists);
        DKTemplateEntityDao.dropTable(db, ifExists);
        DKTitleEntityDao.dropTable(db, ifExists);
        DecorationsEntityDao.dropTable(db, ifExists);
        DemandCustomersEntityDao.dropTable(db, ifExists);
        DemandTagsEntityDao.dropTable(db, ifExists);
        DistrictsEntityDao.dropTable(db, ifExists);
        EstateKeywordHistoryEntityDao.dropTable(db, ifExists);
        ExcludedRemindersEntityDao.dropTable(db, ifExists);
        FacilitiesEntityDao.dropTable(db, ifExists);
        FavoriteHousesEntityDao.dropTable(db, ifExists);
        FeatureEventTracksEntityDao.dropTable(db, ifExists);
        DalvedorMobilePermissionsEntityDao.dropTable(db, ifExists);
        DalvedorReminderGroupsEntityDao.dropTable(db, ifExists);
        DalvedorReminderUsersEntityDao.dropTable(db, ifExists);
        DalvedorRemindersEntityDao.dropTable(db, ifExists);
        DalvedorRemindersInstanceEntityDao.dropTable(db, ifExists);
        DalvedorUserFriendsEntityDao.dropTable(db, ifExists);
        DalvedorUsersEntityDao.dropTable(db, ifExists);
        HouseDealTagsEntityDao.dropTable(db, ifExists);
        HouseDemandIntentionHousesEntityDao.dropTable(db, ifExists);
        HouseDemandListModelEntityDao.dropTable(db, ifExists);
        HouseDemandNewEntityDao.dropTable(db, ifExists);
        HouseDemandRentEntityDao.dropTable(db, ifExists);
        HouseDemandSecondEntityDao.dropTable(db, ifExists);
        HouseDetailEntityDao.dropTable(db, ifExists);
        HouseImageTagsDao.dropTable(db, ifExists);
        HouseImagesEntityDao.dropTable(db, ifExists);
        HouseImagesVREntityDao.dropTable(db, ifExists);
        HouseKeysEntityDao.dropTable(db, ifExists);
        HouseListEntityDao.dropTable(db, ifExists);
        HouseListTemplateEntityDao.dropTable(db, ifExists);
        HousePosterSettingEntityDao.dropTable(db, ifExists);
        HousePosterSettingUserEntityDao.dropTable(db, ifExists);
        HouseTagsEntityDao.dropTable(db, ifExists);
        HouseVideosDao.dropTable(db, ifExists);
        KeyRecordsEntityDao.dropTable(db, ifExists);
        KeywordHistoryEntityDao.dropTable(db, ifExists);
        MobileAttendanceUsersEntityDao.dropTable(db, ifExists);
        MobileSettingsUserEntityDao.dropTable(db, ifExists);
        PosterEditSaveEntityDao.dropTable(db, ifExists);
        PosterItemEntityDao.dropTable(db, ifExists);
        PricesEntityDao.dropTable(db, ifExists);
        ProvincesEntityDao.dropTable(db, ifExists);
        PublicHolidaysEntityDao.dropTable(db, ifExists);
        RegionsEntityDao.dropTable(db, ifExists);
        RelatedInfoEntityDao.dropTable(db, ifExists);
        SNSUserFriendsDao.dropTable(db, ifExists);
        SNSUsersDao.dropTable(db, ifExists);
        SignRecordsEntityDao.dropTable(db, ifExists);
        SoftCrashLogsEntityDao.dropTable(db, ifExists);
        SoftLogsEntityDao.dropTable(db, ifExists);
        SplitSettingModelEntityDao.dropTable(db, ifExists);
        TableLastSyncTimeEntityDao.dropTable(db, ifExists);
        TestCityEntityDao.dropTable(db, ifExists);
        TrackEventEntityDao.dropTable(db, ifExists);
        UserCardSettingEntityDao.dropTable(db, ifExists);
        UserCityCodeEntityDao.dropTable(db, ifExists);
        UserModelEntityDao.dropTable(db, ifExists);
        VipHouseKeywordHistoryEntityDao.dropTable(db, ifExists);
        XHWPhotoEntityDao.dropTable(db, ifExists);
    }
    
    /**
     * Supplies onCreate only. What happens when the stored version differs from SCHEMA_VERSION is
     * left to subclasses such as DevOpenHelper. Both constructors fix the version to
     * SCHEMA_VERSION, so callers cannot open the file at any other version.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name) {
            // The name is the database file name handed to SQLiteOpenHelper. A null name gives an
            // in-memory database that disappears when it is closed.
            super(context, name, SCHEMA_VERSION);
        }

        public OpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            // The factory lets queries return a custom Cursor subclass. Passing null keeps the
            // platform's default cursors.
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // Passing false means a table that unexpectedly already exists makes creation fail. It
            // is not silently kept with whatever columns it had.
            createAllTables(db, false);
        }
    }
    
    /** WARNING: Drops all table on Upgrade! Use only during development. */
    public static class DevOpenHelper extends OpenHelper {
        /**
         * Opening through this helper means any raise of SCHEMA_VERSION wipes all listed tables on
         * the next open.
         */
        public DevOpenHelper(Context context, String name) {
            super(context, name);
        }

        public DevOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
            super(context, name, factory);
        }

        @Override
        public void onUpgrade(Database db, int oldVersion, int newVersion) {
            Log.i("greenDAO", "Upgrading schema from version " + oldVersion + " to " + newVersion + " by dropping all tables");
            // ifExists is true because the older schema may lack tables added since. Without it,
            // the upgrade would fail on the first absent one.
            dropAllTables(db, true);
            // Recreates every table at the current schema, so the database ends up empty at the
            // new version. Creation cannot collide, because every listed table was just dropped.
            // Tables that are not listed were never dropped, but none of them are listed for
            // creation either.
            onCreate(db);
        }
    }

    /**
     * Each call builds a new DevOpenHelper and opens the file for writing. An older file therefore
     * has all its data dropped before the session is returned. The session uses the Session
     * identity scope. Nothing here keeps or closes the helper, so the returned session is the only
     * handle to the open database.
     */
    public static DaoSession newDevSession(Context context, String name) {
        // getWritableDb opens or creates the file. It runs onCreate or onUpgrade before returning,
        // so the tables match SCHEMA_VERSION by the time DaoMaster is built.
        Database db = new DevOpenHelper(context, name).getWritableDb();
        DaoMaster daoMaster = new DaoMaster(db);
        return daoMaster.newSession();
    }

    /**
     * Wraps a raw platform SQLiteDatabase in greenDAO's StandardDatabase adapter, so the rest of
     * the class works only through the Database interface.
     */
    public DaoMaster(SQLiteDatabase db) {
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // The superclass keeps the database and SCHEMA_VERSION. Each registerDaoClass call below
        // reads a DAO class's table and column description into a DaoConfig and stores it in
        // daoConfigMap under that class. A session can only serve DAOs whose configs were
        // collected here.
        super(db, SCHEMA_VERSION);
        registerDaoClass(ApplicationLogsEntityDao.class);
        registerDaoClass(ApprovalSettingEntityDao.class);
        registerDaoClass(ApprovalUserEntityDao.class);
        registerDaoClass(AttachmentsEntityDao.class);
        registerDaoClass(AttendanceRulesEntityDao.class);
        registerDaoClass(AttendanceSpecialDaysEntityDao.class);
        registerDaoClass(AttendanceTimesEntityDao.class);
        registerDaoClass(BlocksEntityDao.class);
        registerDaoClass(BuildingTypeFacilityEntityDao.class);
        registerDaoClass(BuildingTypesEntityDao.class);
        registerDaoClass(BusinessRelatedUserEntityDao.class);
        registerDaoClass(BusinessTrackingEntityDao.class);
        registerDaoClass(BusinessTrackingFilesEntityDao.class);
        registerDaoClass(CertificationDataEntityDao.class);
        registerDaoClass(CertificationProblemEntityDao.class);
        registerDaoClass(CertificationRecordEntityDao.class);
        registerDaoClass(ChatMessageEntityDao.class);
        registerDaoClass(CitiesEntityDao.class);
        registerDaoClass(CommunitiesEntityDao.class);
        registerDaoClass(CompaniesEntityDao.class);
        registerDaoClass(CompanyBlocksEntityDao.class);
        registerDaoClass(CompanyCommunitiesEntityDao.class);
        registerDaoClass(CompanyCommunityBuildingsEntityDao.class);
        registerDaoClass(CompanyDemandNewEntityDao.class);
        registerDaoClass(CompanyDemandRentEntityDao.class);
        registerDaoClass(CompanyDemandSecondEntityDao.class);
        registerDaoClass(CompanyDepartmentsEntityDao.class);
        registerDaoClass(CompanyDistrictsEntityDao.class);
        registerDaoClass(CompanyGroupUsersEntityDao.class);
        registerDaoClass(CompanyGroupsEntityDao.class);
        registerDaoClass(CompanyRegionDepartmentsEntityDao.class);
        registerDaoClass(CompanyRegionsEntityDao.class);
        registerDaoClass(CompanySettingOverdueEntityDao.class);
        registerDaoClass(CompanyUsersEntityDao.class);
        registerDaoClass(CompanyVipInfoEntityDao.class);
        registerDaoClass(ContractProcedureTemplateEntityDao.class);
        registerDaoClass(CourseAdsEntityDao.class);
        registerDaoClass(CourseAlbumsEntityDao.class);
        registerDaoClass(CourseExamRecordsEntityDao.class);
        registerDaoClass(CourseWatchedRecordsEntityDao.class);
        registerDaoClass(CoursesEntityDao.class);
        registerDaoClass(CustomerVisitHousesEntityDao.class);
        registerDaoClass(CustomersEntityDao.class);
        registerDaoClass(DKCoverEntityDao.class);
        registerDaoClass(DKMusicEntityDao.class);
        registerDaoClass(DKTemplateEntityDao.class);
        registerDaoClass(DKTitleEntityDao.class);
        registerDaoClass(DecorationsEntityDao.class);
        registerDaoClass(DemandCustomersEntityDao.class);
        registerDaoClass(DemandTagsEntityDao.class);
        registerDaoClass(DistrictsEntityDao.class);
        registerDaoClass(EstateKeywordHistoryEntityDao.class);
        registerDaoClass(ExcludedRemindersEntityDao.class);
        registerDaoClass(FacilitiesEntityDao.class);
        registerDaoClass(FavoriteHousesEntityDao.class);
        registerDaoClass(FeatureEventTracksEntityDao.class);
        registerDaoClass(DalvedorMobilePermissionsEntityDao.class);
        registerDaoClass(DalvedorReminderGroupsEntityDao.class);
        registerDaoClass(DalvedorReminderUsersEntityDao.class);
        registerDaoClass(DalvedorRemindersEntityDao.class);
        registerDaoClass(DalvedorRemindersInstanceEntityDao.class);
        registerDaoClass(DalvedorUserFriendsEntityDao.class);
        registerDaoClass(DalvedorUsersEntityDao.class);
        registerDaoClass(HouseDealTagsEntityDao.class);
        registerDaoClass(HouseDemandIntentionHousesEntityDao.class);
        registerDaoClass(HouseDemandListModelEntityDao.class);
        registerDaoClass(HouseDemandNewEntityDao.class);
        registerDaoClass(HouseDemandRentEntityDao.class);
        registerDaoClass(HouseDemandSecondEntityDao.class);
        registerDaoClass(HouseDetailEntityDao.class);
        registerDaoClass(HouseImageTagsDao.class);
        registerDaoClass(HouseImagesEntityDao.class);
        registerDaoClass(HouseImagesVREntityDao.class);
        registerDaoClass(HouseKeysEntityDao.class);
        registerDaoClass(HouseListEntityDao.class);
        registerDaoClass(HouseListTemplateEntityDao.class);
        registerDaoClass(HousePosterSettingEntityDao.class);
        registerDaoClass(HousePosterSettingUserEntityDao.class);
        registerDaoClass(HouseTagsEntityDao.class);
        registerDaoClass(HouseVideosDao.class);
        registerDaoClass(KeyRecordsEntityDao.class);
        registerDaoClass(KeywordHistoryEntityDao.class);
        registerDaoClass(MobileAttendanceUsersEntityDao.class);
        registerDaoClass(MobileSettingsUserEntityDao.class);
        registerDaoClass(PosterEditSaveEntityDao.class);
        registerDaoClass(PosterItemEntityDao.class);
        registerDaoClass(PricesEntityDao.class);
        registerDaoClass(ProvincesEntityDao.class);
        registerDaoClass(PublicHolidaysEntityDao.class);
        registerDaoClass(RegionsEntityDao.class);
        registerDaoClass(RelatedInfoEntityDao.class);
        registerDaoClass(SNSUserFriendsDao.class);
        registerDaoClass(SNSUsersDao.class);
        registerDaoClass(SignRecordsEntityDao.class);
        registerDaoClass(SoftCrashLogsEntityDao.class);
        registerDaoClass(SoftLogsEntityDao.class);
        registerDaoClass(SplitSettingModelEntityDao.class);
        registerDaoClass(TableLastSyncTimeEntityDao.class);
        registerDaoClass(TestCityEntityDao.class);
        registerDaoClass(TrackEventEntityDao.class);
        registerDaoClass(UserCardSettingEntityDao.class);
        registerDaoClass(UserCityCodeEntityDao.class);
        registerDaoClass(UserModelEntityDao.class);
        registerDaoClass(VipHouseKeywordHistoryEntityDao.class);
        // Registration issues no SQL. The tables must already exist, through a helper or
        // createAllTables, before any DAO from a session queries them.
        registerDaoClass(XHWPhotoEntityDao.class);
    }
    
    /**
     * Uses the Session identity scope. Within one session, loading the same key twice returns the
     * same cached entity object instead of a new one. Two sessions share the database but not each
     * other's cache.
     */
    public DaoSession newSession() {
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }
    
    /**
     * Lets the caller choose the cache behaviour. For example, IdentityScopeType.None makes every
     * load build a fresh entity object, so changes to one copy are not seen through another.
     */
    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }
    
}
