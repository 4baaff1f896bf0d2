/*
 * Holds process-wide session state as static fields. Public flags and counters are read and
 * written directly by other code, while private fields cache values behind getters. Each caching
 * getter returns its field once it is set, and otherwise loads the value from the login or active
 * shared-preference bean supplied by SharePrefManager and keeps it. Several getters skip the cache
 * and read the bean on every call. clean() empties the caches, so the next getter calls read
 * whatever preferences hold at that point.
 */
package com.dalvedor.module.sdk.setting;

import android.text.TextUtils;

import com.dalvedor.base.uuid.UUIDs;
import com.dalvedor.module.sdk.domain.entity.UserModelEntity;
import com.dalvedor.module.sdk.domain.sp.ActiveSpBean;
import com.dalvedor.module.sdk.domain.sp.LoginSpBean;
import com.dalvedor.module.sdk.utils.SharePrefManager;

import kotlin.Unit;

public class Session {
    public static boolean DebugStatus = false;
    /**
     * These server base addresses are non-final, so any code can reassign them, and later readers
     * see the new value.
     */
    public static String ClientServer = "https://clientapi.dalvedor.com";
    public static String SyncServer = "https://apimo.dalvedor.com";
    public static final String SharedPreference = "SharedPreference";
    public static final String UUIDDefaultValue = "00000000-0000-0000-0000-000000000000";
    public static int IsSubscribeVIPHouse = 0;
    public static int NewCountVIPHouseSecond = 0;
    public static int newCountVIPHouseRent = 0;
    public static int AppointmentVisitCount = 0;
    public static boolean ContactsSyncOver = false;
    @Deprecated
    public static boolean IsWorkingOffLine = false;
    public static boolean IsWorkingOnWIFI = false;
    public static double MineLatitude = 0d;
    public static double MineLongitude = 0d;
    public static String MinePlace = null;
    public static boolean IsNewEstateAvailable = false;
    public static boolean isDebug = false;
    public static int TodayMineSecond = 0;
    public static int TodayMineRent = 0;
    public static boolean isDalvedor = true;
    public static int feedbackCount = 0;
    /**
     * clean() leaves this field and the other public fields except showDesc untouched, so whoever
     * sets them must also reset them.
     */
    public static UserModelEntity myself = null;
    public static int noticeBoardCount = 0;
    public static boolean isSupportLibJpeg = false;
    public static boolean isMarketingVipEnd = false;
    public static String RentDatePicker = "";
    public static String SecondDatePicker = "";
    public static boolean showDesc = false;

    public static boolean loginForTest = false;

    /**
     * These are cached copies of login-preference strings. An empty or null field means not loaded
     * yet, so a stored empty value is fetched again on every getter call.
     */
    private static String pkUser = "";
    private static String pkCompanyGroup = "";
    private static String pkCompanyLargeArea = "";
    private static String pkCompanyRegion = "";
    private static String pkCompany = "";
    private static String userEmail = "";
    private static String baseFileDir = "";

    private static String pkCity = "";
    private static String pkDepartment = "";
    private static String pkDalvedorRole = "";

    private static String companyName = "";
    private static String departmentName = "";
    private static String userName = "";
    private static String cellphone = "";
    private static String cityName = "";
    private static String cityPinyin = "";
    private static String cityCode = "";

    /**
     * This one is cached from the active-preference bean rather than the login bean.
     */
    private static String macAddress = "";

    /**
     * These are cached ints from the active-preference bean. The value 0 marks not loaded, so a
     * stored value of 0 is read from preferences again on every getter call.
     */
    private static int dealSellWarningDays = 0;
    private static int dealSellOverdueDays = 0;
    private static int dealRentWarningDays = 0;
    private static int dealRentOverdueDays = 0;

    private static int demandSellWarningDays = 0;
    private static int demandSellOverdueDays = 0;
    private static int demandRentOverdueDays = 0;
    private static int demandRentWarningDays = 0;
    private static int communityMode = 0;
    private static int isDisplayDealReport = 0;
    private static int sendScope = 0;

    private static int autoSendMessageEnable = 0;

    /**
     * The bean is resolved from SharePrefManager each time this is called; only the getters that
     * keep a field avoid repeated lookups.
     */
    private static LoginSpBean getLoginSpBean() {
        return SharePrefManager.Companion.getLoginSp();
    }

    private static ActiveSpBean getActiveSpBean() {
        return SharePrefManager.Companion.getActiveSpBean();
    }

    /**
     * The cached value is returned, or loaded from the login bean when the field is empty. For
     * example, the first call after clean() reads preferences, and later calls return the field
     * without touching them.
     */
    public static String getPKUser() {
        if (TextUtils.isEmpty(pkUser)) {
            pkUser = getLoginSpBean().getPKUser();
        }
        return pkUser;
    }

    public static String getPKCompany() {
        if (TextUtils.isEmpty(pkCompany)) {
            pkCompany = getLoginSpBean().getPKCompany();
        }
        return pkCompany;
    }


    public static String getPKCompanyRegion() {
        if (TextUtils.isEmpty(pkCompanyRegion)) {
            pkCompanyRegion = getLoginSpBean().getPKCompanyRegion();
        }
        return pkCompanyRegion;
    }

    public static String getPKCompanyLargeArea() {
        if (TextUtils.isEmpty(pkCompanyLargeArea)) {
            pkCompanyLargeArea = getLoginSpBean().getPKCompanyLargeArea();
        }
        return pkCompanyLargeArea;
    }

    public static String getPKCompanyGroup() {
        if (TextUtils.isEmpty(pkCompanyGroup)) {
            pkCompanyGroup = getLoginSpBean().getPKCompanyGroup();
        }
        return pkCompanyGroup;
    }


    public static String getBaseFileDir() {
        if (TextUtils.isEmpty(baseFileDir)) {
            baseFileDir = getLoginSpBean().getBaseFileDir();
        }
        return baseFileDir;
    }

    public static String getUserEmail() {
        if (TextUtils.isEmpty(userEmail)) {
            userEmail = getLoginSpBean().getUserEmail();
        }
        return userEmail;
    }

    public static String getPKCity() {
        if (TextUtils.isEmpty(pkCity)) {
            pkCity = getLoginSpBean().getPkCity();
        }

        return pkCity;
    }

    public static String getPKDepartment() {
        if (TextUtils.isEmpty(pkDepartment)) {
            pkDepartment = getLoginSpBean().getPKDepartment();
        }
        return pkDepartment;
    }

    public static String getPKDalvedorRole() {
        if (TextUtils.isEmpty(pkDalvedorRole)) {
            pkDalvedorRole = getLoginSpBean().getPkDalvedorRole();
        }
        return pkDalvedorRole;
    }

    public static String getCityName() {
        if (TextUtils.isEmpty(cityName)) {
            cityName = getLoginSpBean().getCityName();
        }
        return cityName;
    }

    public static String getCityPinyin() {
        if (TextUtils.isEmpty(cityPinyin)) {
            cityPinyin = getLoginSpBean().getCityPinyin();
        }
        return cityPinyin;
    }

    public static String getCityCode() {
        if (TextUtils.isEmpty(cityCode)) {
            cityCode = getLoginSpBean().getCityCode();
        }
        return cityCode;
    }

    public static String getCompanyName() {
        if (TextUtils.isEmpty(companyName)) {
            companyName = getLoginSpBean().getCompanyName();
        }
        return companyName;
    }

    public static String getDepartmentName() {
        if (TextUtils.isEmpty(departmentName)) {
            departmentName = getLoginSpBean().getDepartmentName();
        }
        return departmentName;
    }

    public static String getCellphone() {
        if (TextUtils.isEmpty(cellphone)) {
            cellphone = getLoginSpBean().getCellphone();
        }
        return cellphone;
    }

    /**
     * This setter writes through: it updates the cache, then persists the value through
     * getThenSaveLoginSp, whose Kotlin lambda must return Unit.INSTANCE when written in Java.
     * Without the cache update, getCellphone would keep returning the old non-empty value until
     * clean().
     */
    public static void setCellphone(final String cellphone) {
        Session.cellphone = cellphone;
        SharePrefManager.Companion.getThenSaveLoginSp(it -> {
            it.setCellphone(cellphone);
            return Unit.INSTANCE;
        });
    }

    public static String getUserName() {
        if (TextUtils.isEmpty(userName)) {
            userName = getLoginSpBean().getUserName();
        }
        return userName;
    }

    /**
     * This value is not cached, so each call reads the active bean and sees changes to preferences
     * at once.
     */
    public static String getContactInfo() {
        return getActiveSpBean().getContactInfo();
    }

    public static String getMacAddress() {
        if (TextUtils.isEmpty(macAddress)) {
            macAddress = getActiveSpBean().getMacAddress();
        }
        return macAddress;
    }

    /**
     * The boolean getters below are not cached; each one reads its preference bean on every call.
     */
    public static boolean getIsLoggedAsSysAdmin() {
        return getLoginSpBean().getIsLoggedAsSysAdmin();
    }

    public static boolean getHadUploadHeadImg() {
        return getActiveSpBean().getHadUploadHeadImg();
    }

    public static boolean getEnabledPriCommunity() {
        return getLoginSpBean().getEnabledPriCommunity();
    }

    public static boolean getHasMyPhotoChanged() {
        return getActiveSpBean().getHasMyPhotoChanged();
    }

    public static boolean getIsLastTrackRefOwner() {
        return getActiveSpBean().isLastTrackRefOwner();
    }

    /**
     * If preferences hold 30, the first call stores 30 and later calls skip the read. If they hold
     * 0, every call reads them again.
     */
    public static int getDealSellWarningDays() {
        if (dealSellWarningDays == 0) {
            dealSellWarningDays = getActiveSpBean().getDealSellWarningDays();
        }
        return dealSellWarningDays;
    }

    public static int getDealSellOverdueDays() {
        if (dealSellOverdueDays == 0) {
            dealSellOverdueDays = getActiveSpBean().getDealSellOverdueDays();
        }
        return dealSellOverdueDays;
    }

    public static int getDealRentWarningDays() {
        if (dealRentWarningDays == 0) {
            dealRentWarningDays = getActiveSpBean().getDealRentWarningDays();
        }
        return dealRentWarningDays;
    }

    public static int getDealRentOverdueDays() {
        if (dealRentOverdueDays == 0) {
            dealRentOverdueDays = getActiveSpBean().getDealRentOverdueDays();
        }
        return dealRentOverdueDays;
    }

    public static int getDemandSellWarningDays() {
        if (demandSellWarningDays == 0) {
            demandSellWarningDays = getActiveSpBean().getDemandSellWarningDays();
        }
        return demandSellWarningDays;
    }

    public static int getDemandSellOverdueDays() {
        if (demandSellOverdueDays == 0) {
            demandSellOverdueDays = getActiveSpBean().getDemandSellOverdueDays();
        }
        return demandSellOverdueDays;
    }

    public static int getDemandRentWarningDays() {
        if (demandRentWarningDays == 0) {
            demandRentWarningDays = getActiveSpBean().getDemandRentWarningDays();
        }
        return demandRentWarningDays;
    }

    public static int getDemandRentOverdueDays() {
        if (demandRentOverdueDays == 0) {
            demandRentOverdueDays = getActiveSpBean().getDemandRentOverdueDays();
        }
        return demandRentOverdueDays;
    }

    public static int getCommunityMode() {
        if (communityMode == 0) {
            communityMode = getActiveSpBean().getCommunityMode();
        }
        return communityMode;
    }

    /**
     * This value is read straight from the active bean on each call. The one below returns a boxed
     * Boolean, and unboxing it into a boolean throws NullPointerException if it is null.
     */
    public static int getWubaRentPrivacyPhone() {
        return getActiveSpBean().getWubaRentPrivacyPhone();
    }

    public static Boolean getWubaSecondInnerJump() {
        return getActiveSpBean().getWubaSecondInnerJump();
    }

    /**
     * sendScope, autoSendMessageEnable and isDisplayDealReport use the same 0-means-unloaded cache
     * as the day counts.
     */
    public static int getSendScope() {
        if (sendScope == 0) {
            sendScope = getActiveSpBean().getSendScope();
        }
        return sendScope;
    }

    public static int getAutoSendMessageEnable() {
        if (autoSendMessageEnable == 0) {
            autoSendMessageEnable = getActiveSpBean().getAutoSendMessageEnable();
        }
        return autoSendMessageEnable;
    }

    public static int getIsDisplayDealReport() {
        if (isDisplayDealReport == 0) {
            isDisplayDealReport = getActiveSpBean().isDisplayDealReport();
        }
        return isDisplayDealReport;
    }

    /**
     * This value is not cached, so it reflects the stored login state even when clean() has not
     * been called.
     */
    public static boolean getIsLogin() {
        return getLoginSpBean().getIsLogin();
    }

    /**
     * The hex forms go through the caching getters, so they load the key if needed and then
     * convert it with UUIDs. The conversion runs on every call, because the result itself is not
     * kept.
     */
    public static String getPkCityHex() {
        return UUIDs.convertUUIDStringToHexString(getPKCity());
    }

    public static String getPKCompanyHex() {
        return UUIDs.convertUUIDStringToHexString(getPKCompany());

    }

    public static String getPKUserHex() {
        return UUIDs.convertUUIDStringToHexString(getPKUser());
    }

    public static String getPKCompanyRegionHex() {
        return UUIDs.convertUUIDStringToHexString(getPKCompanyRegion());
    }

    public static String getPKCompanyGroupHex() {
        return UUIDs.convertUUIDStringToHexString(getPKCompanyGroup());
    }

    /**
     * These values are read from SharePrefManager directly rather than from a bean, with no cache.
     */
    public static int getOpenDealMode() {
        return SharePrefManager.Companion.getOpenDealMode();
    }

    public static boolean getIsOpenDemandMode() {
        return SharePrefManager.Companion.getIsOpenDemandMode();
    }


    /**
     * Empties every private cache so that the next getter call reloads from preferences. Stored
     * preferences are not changed. Any new cached field needs its reset added here, or it keeps
     * the previous value across sessions.
     */
    public static void clean() {
        pkUser = "";
        pkCompany = "";
        pkCompanyRegion = "";
        pkCompanyLargeArea = "";
        pkCompanyGroup = "";
        baseFileDir = "";
        userEmail = "";

        pkDepartment = "";
        pkDalvedorRole = "";
        companyName = "";
        departmentName = "";
        cellphone = "";
        userName = "";

        pkCity = "";
        cityName = "";
        cityPinyin = "";
        cityCode = "";
        macAddress = "";


        // Each int returns to 0, the not-loaded marker the getters test.
        dealSellWarningDays = 0;
        dealSellOverdueDays = 0;
        dealRentWarningDays = 0;
        dealRentOverdueDays = 0;

        demandSellWarningDays = 0;
        demandSellOverdueDays = 0;
        demandRentOverdueDays = 0;
        demandRentWarningDays = 0;
        communityMode = 0;
        sendScope = 0;
        autoSendMessageEnable = 0;
        isDisplayDealReport = 0;
        // showDesc is the only public field reset here.
        showDesc = false;

    }
}
