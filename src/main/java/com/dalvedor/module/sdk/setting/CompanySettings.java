/*
 * A single shared cache of the current company's settings. Each getInstance call creates or
 * rebuilds the instance when needed. It then reloads the company row for the session's PKCompany
 * from SQLite and copies the parsed commonSetting JSON into the public fields, so the fields are
 * refreshed on every call and not only on creation. The other getters parse further JSON columns
 * of that same row on demand. The REQUIRE_DEMAND_ flags are tested against the demand masks in
 * isDemandFieldRequired.
 */
package com.dalvedor.module.sdk.setting;

import android.text.TextUtils;

import com.dalvedor.module.sdk.db.SQLiteManager;
import com.dalvedor.module.sdk.domain.entity.CompaniesEntity;
import com.dalvedor.module.sdk.domain.model.HouseType;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * 公司设置
 */
public class CompanySettings {

    /**
     * While true, the next getInstance throws away the current instance and builds a fresh one,
     * then resets this to false. It is volatile so a write from another thread is seen there.
     */
    public static volatile boolean ReLoginSetting = true;

    private static CompanySettings companySettings;

    /**
     * Checked together with ReLoginSetting to force a rebuild; a rebuild clears it.
     */
    private boolean needReload = false;

    public static final int ACHIEVEMENT_MODE = 1;

    /**
     * Powers of two, so several of these can be combined in one int mask.
     */
    public static final int DEALS = 512;
    public static final int DEALS_ADDED = 2;
    public static final int DEALS_BUSINESS = 64;
    public static final int DEALS_INVALID = 256;
    public static final int DEALS_INVALID_CALL = 32;
    public static final int DEALS_LIKED = 2;
    public static final int DEALS_NO_SALE = 16;
    public static final int DEALS_SALED = 128;
    public static final int DEALS_TRACKING = 8;
    public static final int DEALS_URGENT_SALE = 4;
    public static final int DEALS_VISIT = 32;
    public static final int DEALS_WAITING_TRAIL = 8;
    public static final int DEAL_NORMAL = 1;
    public static final int DEAL_OVERDUE = 128;
    public static final int DEMANDS = 1024;
    public static final int DEMANDS_ADD = 4;
    public static final int DEMANDS_TRAKING = 16;
    public static final int DEMANDS_VISIT = 64;
    public static final int DEMAND_OVERDUE = 256;
    public static final int KEYS = 2048;

    /**
     * Powers of two, so a set of holidays fits in one int.
     */
    public static final int NEW_YEAR_DAY = 1;
    public static final int SPRING_DAY = 2;
    public static final int TOMB_SWEEPING_DAY = 4;
    public static final int INTERNATIONAL_LABOUR_DAY = 8;
    public static final int DRAGON_BOAT_DAY = 16;
    public static final int MID_AUTUMN_DAY = 32;
    public static final int NATIONAL_DAY = 64;

    // 需求必填字段位标志
    public static final int REQUIRE_DEMAND_NAME = 1;
    /**
     * Callers pass one of these as fieldValue to isDemandFieldRequired, which ANDs it with
     * DemandReqFR, FS or FN. For example, a mask of 6 requires both phone and total price.
     */
    public static final int REQUIRE_DEMAND_PHONE = 2;
    public static final int REQUIRE_DEMAND_TOTAL_PRICE = 4;
    public static final int REQUIRE_DEMAND_UNIT_PRICE = 8;
    public static final int REQUIRE_DEMAND_AREA = 16;
    public static final int REQUIRE_DEMAND_FLOOR = 32;
    public static final int REQUIRE_DEMAND_DISTRICT = 64;
    public static final int REQUIRE_DEMAND_BLOCK = 128;
    public static final int REQUIRE_DEMAND_INTENTION_COMMUNITY = 256;
    public static final int REQUIRE_DEMAND_ROOM_TYPE = 512;
    public static final int REQUIRE_DEMAND_MONTH_RENT = 1024;
    public static final int REQUIRE_DEMAND_SOURCE = 2048;
    public static final int REQUIRE_DEMAND_TAG = 4096;

    /**
     * The company row loaded by getInstance. setCompanySetting and the JSON getters all read it,
     * so it must be non-null before any of them runs.
     */
    public CompaniesEntity companiesEntity;

    public boolean UseAuto = true;// 系统自动生成房源编号
    public int AutoType = 1;// 自动编号模式


    public boolean UseAttendance;// 开启考勤
    public String HouseNumberSeparator = "";// 房源编号分隔符号


    public int UniversityEnabled = 0;// 是否开启大学房源

    public int needNotAddTrackingHours = 8;// 匹配房源修改后，多少个小时之内的跟进不再添加系统跟进记录

    public int DupDemandRejection = 2;//需求重复处理规则
    public int DupHouseRejection = 1;//房源重复处理规则
    public int DupHouseCriteria = 0;// 房源重复判断字段
    public String DealNew = "";// 业绩新房房源编号前缀
    public String DemandNew = "";// 需求新房房源编号前缀
    public String DealRent = "";// 业绩出租房源编号前缀
    public String DemandRent = "";// 需求出租房源编号前缀
    public String DealSecond = "";// 业绩二手房房源编号前缀
    public String DemandSecond = "";// 需求二手房房源编号前缀

    public int DisableVirtualDemandModifier = -1;// -1=>无  1="不显示同部门" 2="不显示同门店"
    public int DisableVirtualDealStatus = 0;      // 0=可以显示  1="不显示有售房源" 2="不显示无售房源"


    public int EnableVirtualDealSetting = 0;// 是否可以显示虚拟房源
    public boolean RecPhone = true;//是否录入房源手机号
    public boolean APDW = false;//房源信息自动发布至网络

    public String VHCC = "自定义";// 网络VIP房源自定义标签

    public boolean DemandPrivate = true;// 新建需求默认隐私
    public boolean DealModifier = true;//新建业绩录入人或负责人
    public boolean DemandModifier = true;//新建需求录入人或负责人

    public int FeedbackEnabled = 0;// 是否启用预约反馈

    public boolean DealIsPrivate;// 新建业绩默认隐私

    /**
     * Each of these three is a bit mask of REQUIRE_DEMAND_ flags copied from the common settings.
     */
    public int DemandReqFR;// 出租需求必填字段
    public int DemandReqFS;// 二手房需求必填字段
    public int DemandReqFN;// 新房需求必填字段

    public int DealWatchPhoneTimes;// 业绩一天可查看业主电话次数
    public int DemandWatchPhoneTimes;// 需求一天可查看客户电话次数

    public int EasteEnabled = 0;// 是否启用新房

    public int TrackingCharLengthLimit = 5;// 限制跟进最小字符数量

    public int PriceChangeEffectiveDay = 30;// 设置房源改价后修改过的售价生效时间

    public String UDSetting; // UD转化设置

    public int iIHNoticefrequency;

    public boolean ViewVIPHouseVarInternalHouses;// 查看Vip房源看内盟内部房源

    /**
     * 门号是否作为跟进内容保存至日志
     */
    public int TALSetting;

    public boolean isPILink = false;  // 页面置顶联系方式同时显示

    public boolean EnableGroup = false;// 启用分组功能

    public boolean EnableRegion = false;// 启用营业区域


    private CompanySettings() {
    }

    /**
     * Builds the instance on first use and rebuilds it after relogin or reload. Every call then
     * queries the database and reapplies the settings, so callers share one object whose fields
     * may change under them.
     */
    public static synchronized CompanySettings getInstance() {
        if (companySettings == null) {
            synchronized (CompanySettings.class) {
                if (companySettings == null) {
                    // The instance is new anyway, so at first creation the relogin flag only needs
                    // clearing.
                    if (ReLoginSetting) {
                        ReLoginSetting = false;
                    }
                    companySettings = new CompanySettings();
                }
            }
        } else if (ReLoginSetting || companySettings.needReload) {
            synchronized (CompanySettings.class) {
                ReLoginSetting = false;
                companySettings = new CompanySettings();
                companySettings.needReload = false;
            }
        }
        
        // If no row matches, companiesEntity keeps its earlier value, which is null on a fresh
        // instance.
        String PKCompany = Session.getPKCompany();
        List<CompaniesEntity> list = SQLiteManager.queryRaw(CompaniesEntity.class, "WHERE PKCompany='" + PKCompany + "'");
        if (list.size() > 0) {
            companySettings.companiesEntity = list.get(0);
        }

        // A failure is only printed. Fields assigned before the failing step keep their new values
        // and the rest keep their earlier ones. A null companiesEntity leaves every field at its
        // default.
        try {
            companySettings.setCompanySetting();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return companySettings;
    }

    /**
     * Gson returns null for null or empty commonSetting text, and the first getter call then
     * throws, which the caller catches. Settings stored as 1/0 integers become booleans by
     * comparison with 1.
     */
    private void setCompanySetting() {
        Gson gson = new Gson();

        CommonSetting setting = gson.fromJson(this.companiesEntity.commonSetting, CommonSetting.class);


        UseAuto = setting.getIsAutoNumber() == 1;

        AutoType = setting.getNumberAutoType();

        UniversityEnabled = setting.getUniversityEnabled();

        needNotAddTrackingHours = setting.getNeedNotAddTrackingHours();

        DisableVirtualDemandModifier = setting.getDisableVirtualDemandModifier();
        DisableVirtualDealStatus = setting.getDisableVirtualDealStatus();
        EnableVirtualDealSetting = setting.getEnableVirtualDealSetting();
        FeedbackEnabled = setting.getFeedbackEnabled();
        DealNew = setting.getDealNewNumberPrefix();
        DealRent = setting.getDealRentNumberPrefix();
        DealSecond = setting.getDealSecondNumberPrefix();
        DemandNew = setting.getDemandNewNumberPrefix();
        DemandRent = setting.getDemandRentNumberPrefix();
        DemandSecond = setting.getDemandSecondNumberPrefix();

        // Null prefixes become empty strings, so callers can concatenate them without checks.
        DealNew = DealNew == null ? "" : DealNew;
        DealRent = DealRent == null ? "" : DealRent;
        DealSecond = DealSecond == null ? "" : DealSecond;
        DemandNew = DemandNew == null ? "" : DemandNew;
        DemandRent = DemandRent == null ? "" : DemandRent;
        DemandSecond = DemandSecond == null ? "" : DemandSecond;


        UseAttendance = setting.getAttendanceEnabled() == 1;
        // The stored value "NA" means no separator and is turned into an empty string.
        HouseNumberSeparator = setting.getHouseNumberSeparator();

        if (TextUtils.equals("NA", HouseNumberSeparator)) {
            HouseNumberSeparator = "";
        }
        DupHouseCriteria = setting.getHouseDuplicateFields();
        DealWatchPhoneTimes = setting.getDealWatchPhoneTimes();
        DemandWatchPhoneTimes = setting.getDemandWatchPhoneTimes();
        DupHouseRejection = setting.getHouseDuplicateRule();
        TrackingCharLengthLimit = setting.getTrackingCharLengthLimit();


        DealIsPrivate = setting.getDealPrivateForNew() == 1;
        DemandPrivate = setting.getDemandPrivateForNew() == 1;
        DealModifier = setting.getDealModifierForNew() == 1;
        DemandModifier = setting.getDemandModifierForNew() == 1;

        DemandReqFR = setting.getDemandRentRequiredFields();
        DemandReqFS = setting.getDemandSecondRequiredFields();
        DemandReqFN = setting.getDemandNewRequiredFields();

        DupDemandRejection = setting.getDemandDuplicateRule();

        ViewVIPHouseVarInternalHouses = setting.getViewVIPHouseVarInternalHouses() == 1;

        APDW = setting.getAutoPublishToWeb() == 1;

        isPILink = setting.getShowSecrecyInfoTogether() == 1;

        EnableGroup = setting.getGroupEnabled() == 1;
        EnableRegion = setting.getRegionEnabled() == 1;

        // Unlike the prefixes, this is not null-guarded, so a missing tag replaces the "自定义"
        // default with null.
        this.VHCC = setting.getNetworkHouseCustomTag();
        this.TALSetting = setting.getViewDoorNumberTrackingWriteInLog();
        this.PriceChangeEffectiveDay = setting.getPriceChangeEffectiveDay();

        this.EasteEnabled = setting.getEasteEnabled();


        // These fields are declared lower in the class; an instance method may use them regardless
        // of where they are declared.
        DemandDuplicateRange = setting.getDemandDuplicateRange();
        IsAutoHouseKeyNumber = setting.getIsAutoHouseKeyNumber();

        HouseKeyNumberAutoType = setting.getHouseKeyNumberAutoType();
        HouseKeyNumberPrefix = setting.getHouseKeyNumberPrefix();
        NotDeductOwnerEnabled = setting.getNotDeductOwnerEnabled();

        NotDeductOwnerFunction = setting.getNotDeductOwnerFunction();
        ActiveHouseProtectEnabled = setting.getActiveHouseProtectEnabled();

        SellCreatorProtectDay = setting.getSellCreatorProtectDay();
        RentCreatorProtectDay = setting.getRentCreatorProtectDay();
        SellOwnerProtectDay = setting.getSellOwnerProtectDay();
        RentOwnerProtectDay = setting.getRentOwnerProtectDay();

        CanAddSurveyAgain = setting.getCanAddSurveyAgain();
        VirtualPhoneEnabled = setting.getVirtualPhoneEnabled();
    }

    /**
     * Parses on every call and gives null when the column is null or empty, so callers must check
     * the result.
     */
    public HouseCustomFieldWrapper getHouseCustomFields() {
        Gson gson = new Gson();
        return gson.fromJson(this.companiesEntity.houseCustomFields, new TypeToken<HouseCustomFieldWrapper>() {
        }.getType());
    }

    /**
     * Rent and Second pick their own field sets; any other house type value gets the new-house
     * fields. Null or empty JSON requires no field.
     */
    public RequiredFields getHouseRequiredFields(int houseType) {
        Gson gson = new Gson();
        HouseRequiredFields houseRequiredFields = gson.fromJson(this.companiesEntity.houseRequiredFields, new TypeToken<HouseRequiredFields>() {
        }.getType());
        if (houseRequiredFields == null) {
            return new RequiredFields();
        }
        // Matched by numeric value, so houseType must use the HouseType values.
        if (houseType == HouseType.Rent.getValue()) {
            return houseRequiredFields.getRentFields();
        } else if (houseType == HouseType.Second.getValue()) {
            return houseRequiredFields.getSecondFields();
        } else {
            return houseRequiredFields.getNewFields();
        }
    }

    /**
     * May return null, unlike getTopSetting and getHouseCorrectionSetting, which substitute an
     * empty object.
     */
    public ContractRequiredFields getContractRequiredFields() {
        Gson gson = new Gson();
        return gson.fromJson(this.companiesEntity.contractRequiredFields, new TypeToken<ContractRequiredFields>() {
        }.getType());
    }

    public TopSetting getTopSetting() {
        Gson gson = new Gson();
        TopSetting topSetting = gson.fromJson(this.companiesEntity.topSetting, TopSetting.class);
        if (topSetting == null) {
            topSetting = new TopSetting();
        }
        return topSetting;
    }

    /**
     * Rent uses DemandReqFR, New uses DemandReqFN, and Second, any other type or null uses
     * DemandReqFS. For example, Rent with DemandReqFR = 18 (area 16 + phone 2):
     * REQUIRE_DEMAND_AREA gives 16 & 18 = 16, so it is required, while REQUIRE_DEMAND_NAME gives 1
     * & 18 = 0, so it is not.
     */
    public boolean isDemandFieldRequired(HouseType dt, int fieldValue) {
        boolean isRequired = false;
        if (dt == HouseType.Rent) {
            isRequired = (fieldValue & this.DemandReqFR) > 0;

        } else if (dt == HouseType.New) {
            isRequired = (fieldValue & this.DemandReqFN) > 0;

        } else {
            isRequired = (fieldValue & this.DemandReqFS) > 0;

        }
        return isRequired;
    }


    /**
     * 是否启用新房
     */
    public boolean useNewHouse() {
        // Only the value 1 enables new houses; 0 or any other number disables them.
        return this.EasteEnabled == 1;
    }

    /**
     * 是否自动生成钥匙编号
     */
    public int IsAutoHouseKeyNumber = 0;

    /**
     * 钥匙编号自动生成模式
     */
    public int HouseKeyNumberAutoType = 1;
    /**
     * 钥匙编号前缀
     */
    public String HouseKeyNumberPrefix = "";

    /**
     * 需求重复范围
     */
    public int DemandDuplicateRange = 0;

    /**
     * 不关联业主录业绩
     */
    public int NotDeductOwnerEnabled = 0;

    /**
     * Copied from the common settings together with NotDeductOwnerEnabled.
     */
    public int NotDeductOwnerFunction = 0;

    /**
     * 激活房源保护
     */
    public int ActiveHouseProtectEnabled = 0;

    /**
     * 录入人\负责人房源保护天数
     */
    public int SellCreatorProtectDay = 0;
    public int RentCreatorProtectDay = 0;
    public int SellOwnerProtectDay = 0;
    public int RentOwnerProtectDay = 0;


    public boolean CanAddSurveyAgain = false;//下架房源是否允许重新邀约

    /**
     * Stays at 1 until setCompanySetting loads a value.
     */
    public int VirtualPhoneEnabled = 1;

    /**
     * Parses a new object on each call; changing it does not touch this instance's fields.
     */
    public CommonSetting getCommonSetting() {
        Gson gson = new Gson();
        return gson.fromJson(this.companiesEntity.commonSetting, CommonSetting.class);
    }


    /**
     * An absent or empty column yields a default object instead of null.
     */
    public HouseCorrectionSettingEntity getHouseCorrectionSetting() {
        Gson gson = new Gson();
        HouseCorrectionSettingEntity houseCorrectionSettingEntity = gson.fromJson(this.companiesEntity.houseCorrectionSetting, HouseCorrectionSettingEntity.class);
        if (houseCorrectionSettingEntity == null) {
            houseCorrectionSettingEntity = new HouseCorrectionSettingEntity();
        }
        return houseCorrectionSettingEntity;
    }
}
