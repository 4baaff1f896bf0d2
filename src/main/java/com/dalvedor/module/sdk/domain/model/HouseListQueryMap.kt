/*
 * Holds the filters of a house-list search as mutable fields and turns them into request parameter
 * maps. Unset filters use sentinel values: -1 for numbers, "" for strings, and -2 for
 * businessState. The constructor and resetMap fill in defaults, some of them read from Session and
 * DalvedorPermission. isDefault tells whether the user has narrowed the search. toQueryMap builds
 * a flat String map, and toQueryMapList builds a typed map whose keywords come from
 * getKeywordsList. Both builders recompute the three permission-scope fields from the current
 * houseType and write them back before emitting them, which is why they are @Synchronized.
 * validate decides which fields are left out.
 */
package com.dalvedor.module.sdk.domain.model

import android.text.TextUtils
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import java.io.Serializable

/**
 * Each filter is a plain var with no validation on assignment. The rules live in validate and the
 * two map builders: what counts as unset, and which keys are sent. Serializable lets an instance
 * be passed whole, for example between screens, as long as KeywordModel is serializable too.
 */
class HouseListQueryMap : Serializable {

    /**
     * 查询条件：用户Id
     */
    var pkUser: String

    /**
     * 查询条件：房源所属人
     */
    var pkUserOwner: String

    /**
     * 查询条件：大区域
     */
    var pkCompanyRegion: String

    /**
     * 查询条件：小区域(部门Id)、即组织节点id
     */
    var pkCompanyDepartment: String

    /**
     * 查询条件：小组Id
     */
    var pkCompanyGroup: String

    /**
     * 查询条件：公司Id
     */
    var pkCompany: String

    /**
     * 查询条件：小区名称(绑定搜索)
     */
    var pkCommunity: String

    /**
     * 查询条件：所属板块
     */
    var pkBlock: String

    /**
     * 查询条件：所属片区
     */
    var pkDistrict: String

    /**
     * 搜索条件：小区名称
     */
    var intentionCommunity: String

    /**
     * 关键字（目前用于批量更新房源多小区关键字搜索）
     */
    var keyword: String

    /**
     * 查询关键字熟悉
     * 0小区名称，1 房源编号,2 产权编号,3 门牌号码,4楼栋单元号码,5栋座名称
     * null: 智能模式，房源标题，产权编号，跟进内容，房源地址
     */
    var keywordType: Int

    /**
     * 关键字列表
     */
    var keywords: ArrayList<KeywordModel>

    /**
     * 查询条件：物业类型id
     */
    var pkBuildingType: String

    /**
     * 查询条件：装修类型
     */
    var pkDecoration: String

    /**
     * 房源标签
     */
    var pkHouseTags: String

    /**
     * 查询条件：朝向
     */
    var direction: String

    /**
     * 房源类型 0-二手房 1-出租房 2-新房
     */
    var houseType: Int

    /**
     * 查询条件：归属小区
     */
    var communityType: Int

    /**
     * 查询条件：出租类型
     */
    var rentType: Int

    /**
     * 查询条件：付款方式
     */
    var payType: Int

    /**
     * 查询条件：产权
     */
    var ownership: Int

    /**
     * 查询条件：房源来源 0:自助录入 1:安居客 2:房天下 3:中介超市  4:百里通
     */
    var businessSource: Int

    /**
     * 查询条件：修改院
     * 获取一周内修改过的房源，即modifier=1
     * 获取从未更新过的房源，即modifier=0
     */
    var modifier: Int

    /**
     * 查询条件：X小时未修改/更新（过期）
     * 默认为-1，跟进类型有4：5:7:9
     */
    var overdueDays: Int

    /**
     * 是否是过期房源
     * 1:是 0:非过期 -1不限
     */
    var isOverdue: Int

    /**
     * 查询条件：楼龄 0:二年以内 3:10年以内 4:10年以上
     */
    var houseYearsType: Int

    /**
     * 查询条件：房由结构
     */
    var structure: Int

    /**
     * 查询条件：[房源状态](HouseBusinessStateEnum.value) 不传此参数或者传递null默认查未删除的房源
     */
    var businessState: Int

    /**
     * 排序：0 默认排序1 时间正序,-1 时间倒叙,2 价格正序,-2 价格倒叙
     */
    var sortedMode: Int

    /**
     * 0 正序 , 1 倒序
     */
    var sortTopStatus: Int

    /**
     * 查询条件：最低楼层
     */
    var minFloor: Int

    /**
     * 查询条件：最高楼层
     */
    var maxFloor: Int

    /**
     * 查询条件：最低总层数
     */
    var minFloorTotal: Int

    /**
     * 查询条件：最高总层数
     */
    var maxFloorTotal: Int

    /**
     * 查询条件：最小建筑面积（平米）
     */
    var minArea: Int

    /**
     * 查询条件：最大建筑面积（平米）
     */
    var maxArea: Int

    /**
     * 查询条件：最小使用面积（平米）
     */
    var minAreaAvailable: Int

    /**
     * 查询条件：最大使用面积（平米）
     */
    var maxAreaAvailable: Int

    /**
     * 查询条件：最低售价（万元
     */
    var minPrice: Long

    /**
     * 查询条件：最高售价（万元）
     */
    var maxPrice: Long

    /**
     * 查询条件：最小租金（元）
     */
    var minPricePerSquareMeter: Int

    /**
     * 查询条件：最大租金（元）
     */
    var maxPricePerSquareMeter: Int

    /**
     * 查询条件：房源状态 (0 出售中
     */
    var status: Int

    /**
     * 是否只显示高质量 1:显示 0 or null:不显示
     */
    var isHighQuality: Int

    /**
     * 查询条件：户型（主卧
     */
    var roomCounts: String

    /**
     * 查询条件：户型（客厅
     */
    var hallCounts: String

    /**
     * 查询条件：户型（厨卫
     */
    var toiletCounts: String

    /**
     * 查询条件：是否看房有钥匙 1
     */
    var hasKey: Int

    /**
     * 查询条件：钥匙类型
     */
    var keyTypes: String

    /**
     * 查询条件：是否出售或出租 2
     */
    var isSaleAndRental: Int

    /**
     * 查询条件：房源图片 1
     */
    var hasImages: Int

    /**
     * 查询条件：VR图片 1
     */
    var hasVRImage: Int

    /**
     * 查询条件：是否有视频 1
     */
    var hasVideo: Int

    /**
     * 查询条件：是否有车位 1
     */
    var hasGarage: Int

    /**
     * 查询条件：是否有电梯 1
     */
    var hasElevator: Int

    /**
     * 是否有附件
     */
    var hasAccessoryFile: Int

    /**
     * 查询条件：是否有底价 0 1 -1
     */
    var hasInternalPrice: Int

    /**
     * 查询条件：是否签过独家委托
     */
    var mlsHouse: Int

    /**
     * 查询条件：是否设置定制装修 0 1 -1
     */
    var decorationPlan: Int

    /**
     * 查询条件：收藏状态 (1收藏房源, 0不限)
     */
    var favoriteStatus: Int

    /**
     * 查询条件：最小纬度
     */
    var minLatitude: String

    /**
     * 查询条件：最小经度
     */
    var minLongitude: String

    /**
     * 查询条件：最大纬度
     */
    var maxLatitude: String

    /**
     * 查询条件：最大经度
     */
    var maxLongitude: String

    /**
     * 权限范畴：(上级可管理的下级房源)
     */
    var permissionScope: Int

    /**
     * 查看范畴: (还在公盘的房源, 即除我和同事以外的房源+全盘授权房源), 传0或不传: 业务不做处理, 1: 大区房源, 2:部门房源, 3:小组房源, 4:同事房源, 5:个人房源, 6:全盘授权房源
     */
    var publicPermissionScope: Int

    /**
     * 查看范畴: (还在私盘的房源, 即我和同事的房源 - 全盘授权房源), 传0或不传: 业务不做处理, 1: 大区房源, 2:部门房源, 3:小组房源, 4:同事房源, 5:个人房源, 6:全盘授权房源
     */
    var privatePermissionScope: Int

    /**
     * 带看锁定权限范畴
     * 查看范畴: 1: 大区房源, 2:部门房源, 3:小组房源, 4:同事房源, 5:个人房源, 6:全盘授权房源
     */
    var lockPermissionScope: Int

    /**
     * 查看上次跟进人是房源所有人的跟进记录
     */
    var isLastTrackRefOwner: Int

    /**
     * 查询条件：是否开启合作模式
     */
    var isOpenDealMode: Int

    /**
     * 查询条件：房源交易类型:1代表0-两年以内，2代表3-5年以内，3代表6-10年以内，4代表10年以上
     */
    var delegateType: Int

    /**
     * 查询条件：是否有实勘
     */
    var hasSurvey: Int

    /**
     * 查询条件：应分业绩项目（分佣规则）
     */
    var pkAchievementShareRatioSettingNew: String

    /**
     * 业务员名称/姓名 模糊搜索
     */
    var businessName: String

    /**
     * 查询条件： 门牌号
     */
    var doorNumber: String

    /**
     * 查询条件：栋座名称
     */
    var buildingNumber: String

    /**
     * 查询条件：单元号
     */
    var unitNumber: String

    /**
     * 精装
     */
    var refinedDecoration: Int

    /**
     * 租期结束的开始时间
     */
    var rentEndTimeStart: String

    /**
     * 租期结束的结束时间
     */
    var rentEndTimeEnd: String

    /**
     * 租期结束的时间类型：0：月底，1：本周，2：7天内，3：1个月内，4：3个月内，5:过期
     */
    var rentEndTimeType: Int

    /**
     * 是否是无地段房源
     * (0:or null 按地段查, 1:无地段)
     * */
    var isDistrictUnLimit: Boolean
    var buildingNumberSearchMode: Int
    /**
     * Defaults to 0, not -1. Because validate(0) is true, both builders send it unless it is set
     * to -1, and isDefault treats only 0 as unchanged.
     */
    var updatePriceType: Int

    /**
     * Builds a query with the defaults shown below, using the logged-in user and company from
     * Session. houseType must be assigned before the permission scopes further down, because each
     * scope calls HouseType.valueOf(houseType).
     */
    constructor() {
        // Taken from the session here. The builders also fall back to Session.getPKUser() whenever
        // pkUser is empty.
        pkUser = Session.getPKUser()
        pkUserOwner = ""
        pkCompanyRegion = ""
        pkCompanyDepartment = ""
        pkCompanyGroup = ""
        pkCompany = Session.getPKCompany()
        pkCommunity = ""
        pkBlock = ""
        pkDistrict = ""
        intentionCommunity = ""
        keyword = ""
        // -1 is NONE, so no keywordType key is sent until a caller picks one.
        keywordType = -1
        keywords = ArrayList<KeywordModel>()
        pkBuildingType = ""
        pkDecoration = ""
        pkHouseTags = ""
        direction = ""
        // Must stay above the scope calculations that read it.
        houseType = HouseType.Second.value
        // Both 1 and 0 pass validate, so communityType is always sent by both builders.
        communityType = if (Session.getEnabledPriCommunity()) 1 else 0
        rentType = -1
        payType = -1
        ownership = -1
        businessSource = -1
        modifier = -1
        // -2 is not NONE, so validate would accept it anyway. Both builders write businessState
        // unconditionally, so the default -2 is sent as is. isDefault also compares against -2
        // rather than -1.
        businessState = -2
        roomCounts = ""
        hallCounts = ""
        toiletCounts = ""
        isSaleAndRental = -1
        hasKey = -1
        keyTypes = ""
        hasImages = -1
        hasVRImage = -1
        hasVideo = -1
        hasGarage = -1
        hasElevator = -1
        hasAccessoryFile = -1
        hasInternalPrice = -1
        mlsHouse = -1
        decorationPlan = -1
        isHighQuality = -1
        // 5 or 0; both pass validate, so permissionScope is always sent.
        permissionScope = if (DalvedorPermission.hasPermission(PermissionType.ManageSpecial)) 5 else 0
        // A system admin gets 5. Otherwise, if the user holds ViewPublicHouseBaseInfo for the
        // current house type, the entity's scopeValue is used, or 0 if the entity or its scope is
        // null. Without the permission the value is 0. Example: non-admin with the permission and
        // scopeValue 2 gives 2. The same value is recomputed in both map builders, so this initial
        // value is replaced there.
        publicPermissionScope =
            if (Session.getIsLoggedAsSysAdmin()) 5 else (if (DalvedorPermission.hasPermission(
                    PermissionType.ViewPublicHouseBaseInfo,
                    HouseType.valueOf(houseType)
                )
            ) (DalvedorPermission.getPermissionEntity(PermissionType.ViewPublicHouseBaseInfo)?.permissionScope?.scopeValue
                ?: 0) else 0)
        // Same rule as publicPermissionScope, using ViewPrivateHouseBaseInfo.
        privatePermissionScope =
            if (Session.getIsLoggedAsSysAdmin()) 5 else (if (DalvedorPermission.hasPermission(
                    PermissionType.ViewPrivateHouseBaseInfo,
                    HouseType.valueOf(houseType)
                )
            ) (DalvedorPermission.getPermissionEntity(PermissionType.ViewPrivateHouseBaseInfo)?.permissionScope?.scopeValue
                ?: 0) else 0)
        // Same rule again, using ViewLockBaseInfo. The admin shortcut also yields 5.
        lockPermissionScope =
            if (Session.getIsLoggedAsSysAdmin()) 5 else (if (DalvedorPermission.hasPermission(
                    PermissionType.ViewLockBaseInfo,
                    HouseType.valueOf(houseType)
                )
            ) (DalvedorPermission.getPermissionEntity(PermissionType.ViewLockBaseInfo)?.permissionScope?.scopeValue
                ?: 0) else 0
            )
        // Stored as 1/0 from a session Boolean, so it always passes validate.
        isLastTrackRefOwner = if (Session.getIsLastTrackRefOwner()) 1 else 0
        // Copied straight from the session. It is left out of the maps only if the session returns
        // -1.
        isOpenDealMode = Session.getOpenDealMode()
        overdueDays = -1
        isOverdue = -1
        houseYearsType = -1
        structure = -1
        // 0 passes validate, so default sorting is still sent explicitly as sortedMode=0.
        sortedMode = 0
        // 0无评分,1评分由高到低,-1评分由低到高,2挂牌价格由高到低,-2挂牌价格由低到高
        sortTopStatus = 1
        minFloor = -1
        maxFloor = -1
        minFloorTotal = -1
        maxFloorTotal = -1
        minArea = -1
        maxArea = -1
        minAreaAvailable = -1
        maxAreaAvailable = -1
        // Long fields. validate compares them with NONE.toLong(), so -1L is the unset value here.
        minPrice = -1
        maxPrice = -1
        minPricePerSquareMeter = -1
        maxPricePerSquareMeter = -1
        status = -1
        favoriteStatus = -1
        minLatitude = ""
        minLongitude = ""
        maxLatitude = ""
        maxLongitude = ""
        // Not read by either map builder or by isDefault. Only getValueFrom copies it.
        isDistrictUnLimit = false
        delegateType = -1
        hasSurvey = -1
        pkAchievementShareRatioSettingNew = ""
        businessName = ""
        doorNumber = ""
        buildingNumber = ""
        unitNumber = ""
        // 0 is the default mode forwarded inside the type-6 keyword built by getKeywordsList.
        buildingNumberSearchMode = 0
        refinedDecoration = -1
        updatePriceType = 0
        rentEndTimeStart = ""
        rentEndTimeEnd = ""
        rentEndTimeType = -1
    }

    /**
     * 重置查询条件
     */
    fun resetMap() {
        // Restores the defaults for the listed fields, reading Session and permissions again as
        // the constructor does. houseType is not reassigned, so a reset keeps the current house
        // type. publicPermissionScope, privatePermissionScope and lockPermissionScope are not
        // touched here; the map builders recompute them anyway.
        this.pkUser = Session.getPKUser()
        this.pkUserOwner = ""
        this.pkCompanyRegion = ""
        this.pkCompanyDepartment = ""
        this.pkCompanyGroup = ""
        this.pkCompany = Session.getPKCompany()
        this.pkCommunity = ""
        this.pkBlock = ""
        this.pkDistrict = ""
        this.intentionCommunity = ""
        this.keyword = ""
        this.keywordType = -1
        // A new list is assigned instead of clearing the old one. After getValueFrom another
        // instance may hold the same list object, and this leaves that instance's keywords intact.
        this.keywords = ArrayList<KeywordModel>()
        this.pkBuildingType = ""
        this.pkDecoration = ""
        this.pkHouseTags = ""
        this.direction = ""
        this.communityType = if (Session.getEnabledPriCommunity()) 1 else 0
        this.rentType = -1
        this.payType = -1
        this.ownership = -1
        this.businessSource = -1
        this.modifier = -1
        this.businessState = -2
        this.roomCounts = ""
        this.hallCounts = ""
        this.toiletCounts = ""
        this.isSaleAndRental = -1
        this.hasKey = -1
        this.keyTypes = ""
        this.hasImages = -1
        this.hasVRImage = -1
        this.hasVideo = -1
        this.hasGarage = -1
        this.hasElevator = -1
        this.hasAccessoryFile = -1
        this.hasInternalPrice = -1
        this.mlsHouse = -1
        this.decorationPlan = -1
        this.isHighQuality = -1
        // Recomputed because the permission set may have changed since construction.
        this.permissionScope = if (DalvedorPermission.hasPermission(PermissionType.ManageSpecial)) 5 else 0
        this.isLastTrackRefOwner = if (Session.getIsLastTrackRefOwner()) 1 else 0
        this.isOpenDealMode = Session.getOpenDealMode()
        this.isOverdue = -1
        this.houseYearsType = -1
        this.structure = -1
        this.sortedMode = 0
        // 0无评分,1评分由高到低,-1评分由低到高,2挂牌价格由高到低,-2挂牌价格由低到高
        this.sortTopStatus = 1
        this.minFloor = -1
        this.maxFloor = -1
        this.minFloorTotal = -1
        this.maxFloorTotal = -1
        this.minArea = -1
        this.maxArea = -1
        this.minAreaAvailable = -1
        this.maxAreaAvailable = -1
        this.minPrice = -1
        this.maxPrice = -1
        this.minPricePerSquareMeter = -1
        this.maxPricePerSquareMeter = -1
        this.status = -1
        this.favoriteStatus = -1
        this.minLatitude = ""
        this.minLongitude = ""
        this.maxLatitude = ""
        this.maxLongitude = ""
        // Only reset here, but as noted above no builder sends it.
        isDistrictUnLimit = false
        this.delegateType = -1
        this.hasSurvey = -1
        this.pkAchievementShareRatioSettingNew = ""
        this.businessName = ""
        this.doorNumber = ""
        this.buildingNumber = ""
        this.unitNumber = ""
        this.buildingNumberSearchMode = 0
        this.refinedDecoration = -1
        this.updatePriceType = 0
        this.rentEndTimeStart = ""
        this.rentEndTimeEnd = ""
        this.rentEndTimeType = -1

    }

    /**
     * 仅重置houseListQueryMap下部分字段
     * 不在重置范围内的参数有 pkUser pkCompany delegateType businessName等
     */
    fun resetKeyWord() {
        // Clears only the free-text keyword. keywordType, keywords and the building/unit/door
        // fields stay. getKeywordsList will still produce their entries, and it no longer prepends
        // the free-text one.
        keyword = ""
    }

    /**
     * 是否为默认条件
     */
    fun isDefault(): Boolean {
        // Returns true only when each listed field holds its unset value. pkUser, pkCompany,
        // pkCommunity, keywordType, houseType, communityType, the permission scopes, sortedMode,
        // sortTopStatus, overdueDays, isDistrictUnLimit and buildingNumberSearchMode are not
        // checked, so changing only those still counts as default. Range fields accept 0 as well
        // as -1, and favoriteStatus accepts 0 or -1. Example: minArea=0 is still default,
        // minArea=50 is not. updatePriceType must be 0, and businessState must be -2.
        return (this.pkUserOwner == ""
                && this.pkCompanyRegion == ""
                && this.pkCompanyDepartment == ""
                && this.pkCompanyGroup == ""
                && this.pkBlock == ""
                && this.pkDistrict == ""
                && this.intentionCommunity == ""
                && this.keyword == ""
                && this.keywords.isEmpty()
                && this.pkBuildingType == ""
                && this.pkDecoration == ""
                && this.pkHouseTags == ""
                && this.direction == ""
                && this.rentType == -1
                && this.payType == -1
                && this.ownership == -1
                && this.businessSource == -1
                && this.modifier == -1
                && this.businessState == -2
                && this.roomCounts == ""
                && this.hallCounts == ""
                && this.toiletCounts == ""
                && this.isSaleAndRental == -1
                && this.hasKey == -1
                && this.keyTypes == ""
                && this.hasImages == -1
                && this.hasVRImage == -1
                && this.hasVideo == -1
                && this.hasGarage == -1
                && this.hasElevator == -1
                && this.hasAccessoryFile == -1
                && this.hasInternalPrice == -1
                && this.mlsHouse == -1
                && this.decorationPlan == -1
                && this.isHighQuality == -1
                && this.isOverdue == -1
                && this.houseYearsType == -1
                && this.structure == -1
                && (this.minFloor == -1 || this.minFloor == 0)
                && (this.maxFloor == -1 || this.maxFloor == 0)
                && (this.minFloorTotal == -1 || this.minFloorTotal == 0)
                && (this.maxFloorTotal == -1 || this.maxFloorTotal == 0)
                && (this.minArea == -1 || this.minArea == 0)
                && (this.maxArea == -1 || this.maxArea == 0)
                && (this.minAreaAvailable == -1 || this.minAreaAvailable == 0)
                && (this.maxAreaAvailable == -1 || this.maxAreaAvailable == 0)
                && (this.minPrice == -1L || this.minPrice == 0L)
                && (this.maxPrice == -1L || this.maxPrice == 0L) && (this.minPricePerSquareMeter == -1 || this.minPricePerSquareMeter == 0) && (this.maxPricePerSquareMeter == -1 || this.maxPricePerSquareMeter == 0) && (this.status == -1) && (this.favoriteStatus == -1 || this.favoriteStatus == 0) && this.delegateType == -1 && this.hasSurvey == -1 && this.pkAchievementShareRatioSettingNew == "" && this.businessName == "" && this.doorNumber == "" && this.buildingNumber == "" && this.unitNumber == "" && this.refinedDecoration == -1 && this.updatePriceType == 0 && this.rentEndTimeStart == "" && this.rentEndTimeEnd == "" && this.rentEndTimeType == -1)
    }

    /**
     * 生成字符串形式的查询参数，值为-1或空字符串的字段不纳入查询
     */
    @Synchronized
    fun toQueryMap(): HashMap<String, String> {
        // Produces String values only: numbers go through toString(), and keywords is not
        // included. doorNumber, buildingNumber and unitNumber are sent as flat keys here. The
        // method writes the three scope fields, and @Synchronized serialises it with
        // toQueryMapList on the same instance.
        val queryMap = HashMap<String, String>()
        // The key is spelled "pKUser". An empty pkUser falls back to the session user, so this key
        // is always present.
        queryMap["pKUser"] = if (validate(pkUser)) {
            pkUser
        } else {
            Session.getPKUser()
        }
        if (validate(pkUserOwner)) queryMap["pkUserOwner"] = pkUserOwner
        if (validate(pkCompanyRegion)) queryMap["pkCompanyRegion"] = pkCompanyRegion
        if (validate(pkCompanyDepartment)) queryMap["pkCompanyDepartment"] = pkCompanyDepartment
        if (validate(pkCompanyGroup)) queryMap["pkCompanyGroup"] = pkCompanyGroup
        if (validate(pkCompany)) queryMap["pkCompany"] = pkCompany
        if (validate(pkCommunity)) queryMap["pkCommunity"] = pkCommunity
        // Keys "pKBlock" and "pKDistrict" differ in case from the field names. The server-side
        // names must match these spellings.
        if (validate(pkBlock)) queryMap["pKBlock"] = pkBlock
        if (validate(pkDistrict)) queryMap["pKDistrict"] = pkDistrict
        if (validate(intentionCommunity)) queryMap["intentionCommunity"] = intentionCommunity
        // The trimmed text decides whether to send, but the untrimmed text is sent. "  " is
        // dropped, while " a " goes out as " a ".
        if (validate(keyword.trim())) queryMap["keyword"] = keyword
        if (validate(keywordType)) queryMap["keywordType"] = keywordType.toString()
        if (validate(pkBuildingType)) queryMap["pkBuildingType"] = pkBuildingType
        if (validate(pkDecoration)) queryMap["pkDecoration"] = pkDecoration
        if (validate(pkHouseTags)) queryMap["pkHouseTags"] = pkHouseTags
        if (validate(direction)) queryMap["direction"] = direction
        if (validate(houseType)) queryMap["houseType"] = houseType.toString()
        if (validate(communityType)) queryMap["communityType"] = communityType.toString()
        if (validate(rentType)) queryMap["rentType"] = rentType.toString()
        if (validate(payType)) queryMap["payType"] = payType.toString()
        if (validate(ownership)) queryMap["ownership"] = ownership.toString()
        if (validate(businessSource)) queryMap["businessSource"] = businessSource.toString()
        if (validate(modifier)) queryMap["modifier"] = modifier.toString()
        // Sent without validate, so even -1 would be sent if assigned.
        queryMap["businessState"] = businessState.toString()
        if (validate(roomCounts)) queryMap["roomCounts"] = roomCounts
        if (validate(hallCounts)) queryMap["hallCounts"] = hallCounts
        if (validate(toiletCounts)) queryMap["toiletCounts"] = toiletCounts
        if (validate(isSaleAndRental)) queryMap["isSaleAndRental"] = isSaleAndRental.toString()
        if (validate(hasKey)) queryMap["hasKey"] = hasKey.toString()
        if (validate(keyTypes)) queryMap["keyTypes"] = keyTypes
        if (validate(hasImages)) queryMap["hasImages"] = hasImages.toString()
        if (validate(hasVRImage)) queryMap["hasVRImage"] = hasVRImage.toString()
        if (validate(hasVideo)) queryMap["hasVideo"] = hasVideo.toString()
        if (validate(hasGarage)) queryMap["hasGarage"] = hasGarage.toString()
        if (validate(hasElevator)) queryMap["hasElevator"] = hasElevator.toString()
        if (validate(hasAccessoryFile)) queryMap["hasAccessoryFile"] = hasAccessoryFile.toString()
        if (validate(hasInternalPrice)) queryMap["hasInternalPrice"] = hasInternalPrice.toString()
        if (validate(mlsHouse)) queryMap["mlsHouse"] = mlsHouse.toString()
        if (validate(decorationPlan)) queryMap["decorationPlan"] = decorationPlan.toString()
        if (validate(isHighQuality)) queryMap["isHighQuality"] = isHighQuality.toString()
        if (validate(permissionScope)) queryMap["permissionScope"] = permissionScope.toString()
        // Overwrites the field each time a map is built, so any value a caller assigned to
        // publicPermissionScope is replaced. The current houseType is used, so switching house
        // type after construction changes the scope sent. Example: an admin always gets 5 whatever
        // the permissions.
        publicPermissionScope =
            if (Session.getIsLoggedAsSysAdmin()) 5 else (if (DalvedorPermission.hasPermission(
                    PermissionType.ViewPublicHouseBaseInfo,
                    HouseType.valueOf(houseType)
                )
            ) (DalvedorPermission.getPermissionEntity(PermissionType.ViewPublicHouseBaseInfo)?.permissionScope?.scopeValue
                ?: 0) else 0)
        privatePermissionScope =
            if (Session.getIsLoggedAsSysAdmin()) 5 else (if (DalvedorPermission.hasPermission(
                    PermissionType.ViewPrivateHouseBaseInfo,
                    HouseType.valueOf(houseType)
                )
            ) (DalvedorPermission.getPermissionEntity(PermissionType.ViewPrivateHouseBaseInfo)?.permissionScope?.scopeValue
                ?: 0) else 0)
        lockPermissionScope =
            if (Session.getIsLoggedAsSysAdmin()) 5 else (if (DalvedorPermission.hasPermission(
                    PermissionType.ViewLockBaseInfo,
                    HouseType.valueOf(houseType)
                )
            ) (DalvedorPermission.getPermissionEntity(PermissionType.ViewLockBaseInfo)?.permissionScope?.scopeValue
                ?: 0) else 0
            )
        // 0 from the scope rule passes validate and is sent. Only -1 would be dropped, and the
        // rule above never produces -1 unless scopeValue itself is -1.
        if (validate(publicPermissionScope)) queryMap["publicPermissionScope"] =
            publicPermissionScope.toString()
        if (validate(privatePermissionScope)) queryMap["privatePermissionScope"] =
            privatePermissionScope.toString()
        if (validate(lockPermissionScope)) queryMap["lockPermissionScope"] =
            lockPermissionScope.toString()
        if (validate(isLastTrackRefOwner)) queryMap["isLastTrackRefOwner"] =
            isLastTrackRefOwner.toString()
        if (validate(isOpenDealMode)) queryMap["isOpenDealMode"] = isOpenDealMode.toString()
        // overdueDays is sent here, but isDefault and resetMap do not look at it.
        if (validate(overdueDays)) queryMap["overdueDays"] = overdueDays.toString()
        if (validate(isOverdue)) queryMap["isOverdue"] = isOverdue.toString()
        if (validate(houseYearsType)) queryMap["houseYearsType"] = houseYearsType.toString()
        if (validate(structure)) queryMap["structure"] = structure.toString()
        // With the defaults, sortedMode=0 and sortTopStatus=1 are both sent.
        if (validate(sortedMode)) queryMap["sortedMode"] = sortedMode.toString()
        if (validate(sortTopStatus)) queryMap["sortTopStatus"] = sortTopStatus.toString()
        if (validate(minFloor)) queryMap["minFloor"] = minFloor.toString()
        if (validate(maxFloor)) queryMap["maxFloor"] = maxFloor.toString()
        if (validate(minFloorTotal)) queryMap["minFloorTotal"] = minFloorTotal.toString()
        if (validate(maxFloorTotal)) queryMap["maxFloorTotal"] = maxFloorTotal.toString()
        if (validate(minArea)) queryMap["minArea"] = minArea.toString()
        if (validate(maxArea)) queryMap["maxArea"] = maxArea.toString()
        if (validate(minAreaAvailable)) queryMap["minAreaAvailable"] = minAreaAvailable.toString()
        if (validate(maxAreaAvailable)) queryMap["maxAreaAvailable"] = maxAreaAvailable.toString()
        // minPrice and maxPrice are Long, so validate takes its Long branch.
        if (validate(minPrice)) queryMap["minPrice"] = minPrice.toString()
        if (validate(maxPrice)) queryMap["maxPrice"] = maxPrice.toString()
        if (validate(minPricePerSquareMeter)) queryMap["minPricePerSquareMeter"] = minPricePerSquareMeter.toString()
        if (validate(maxPricePerSquareMeter)) queryMap["maxPricePerSquareMeter"] = maxPricePerSquareMeter.toString()
        if (validate(status)) queryMap["status"] = status.toString()
        if (validate(favoriteStatus)) queryMap["favoriteStatus"] = favoriteStatus.toString()
        if (validate(minLatitude)) queryMap["minLatitude"] = minLatitude
        if (validate(minLongitude)) queryMap["minLongitude"] = minLongitude
        if (validate(maxLatitude)) queryMap["maxLatitude"] = maxLatitude
        if (validate(maxLongitude)) queryMap["maxLongitude"] = maxLongitude
        if (validate(delegateType)) queryMap["delegateType"] = delegateType.toString()
        if (validate(hasSurvey)) queryMap["hasSurvey"] = hasSurvey.toString()
        if (validate(pkAchievementShareRatioSettingNew)) queryMap["pkAchievementShareRatioSettingNew"] =
            pkAchievementShareRatioSettingNew
        if (validate(businessName)) queryMap["businessName"] = businessName
        // Only this String map sends door, building and unit numbers as separate keys.
        // toQueryMapList carries them inside the keywords list instead.
        if (validate(doorNumber)) queryMap["doorNumber"] = doorNumber
        if (validate(buildingNumber)) queryMap["buildingNumber"] = buildingNumber
        if (validate(unitNumber)) queryMap["unitNumber"] = unitNumber
        if (validate(refinedDecoration)) queryMap["refinedDecoration"] = refinedDecoration.toString()
        if (validate(updatePriceType)) queryMap["updatePriceType"] = updatePriceType.toString()
        if (validate(rentEndTimeStart)) queryMap["rentEndTimeStart"] = rentEndTimeStart
        if (validate(rentEndTimeEnd)) queryMap["rentEndTimeEnd"] = rentEndTimeEnd

        return queryMap
    }

    /**
     * 当值为Int类型-1或String类型“”时，代表不纳入查询字段(同toQueryMap保持-致)
     * 设置了keywords字段的时候门牌号等信息不传递
     */
    @Synchronized
    fun toQueryMapList(): HashMap<String, Any> {
        // Values keep their types: Int, Long and String, plus a List of HouseKeywordModel under
        // "keywords". As the KDoc says, the flat doorNumber/buildingNumber/unitNumber keys are not
        // put here. Their values reach the map through the type-6 keyword from getKeywordsList.
        val queryMap = HashMap<String, Any>()
        queryMap["pKUser"] = if (validate(pkUser)) {
            pkUser
        } else {
            Session.getPKUser()
        }
        if (validate(pkUserOwner)) queryMap["pkUserOwner"] = pkUserOwner
        if (validate(pkCompanyRegion)) queryMap["pkCompanyRegion"] = pkCompanyRegion
        if (validate(pkCompanyDepartment)) queryMap["pkCompanyDepartment"] = pkCompanyDepartment
        if (validate(pkCompanyGroup)) queryMap["pkCompanyGroup"] = pkCompanyGroup
        if (validate(pkCompany)) queryMap["pkCompany"] = pkCompany
        if (validate(pkCommunity)) queryMap["pkCommunity"] = pkCommunity
        if (validate(pkBlock)) queryMap["pKBlock"] = pkBlock
        if (validate(pkDistrict)) queryMap["pKDistrict"] = pkDistrict
        if (validate(intentionCommunity)) queryMap["intentionCommunity"] = intentionCommunity
        // Converts each KeywordModel into a HouseKeywordModel. For keyword types 1 and 7 the
        // second argument is the entry's pkCommunity; for any other type it is the entry's text.
        // Example: an entry of type 1 with pkCommunity "c1" is sent with "c1" in that slot, while
        // type 0 sends its keyword text.
        val keywordList = getKeywordsList().map {
            // 类型1和7的关键字按小区Id传递
            if (it.keywordType == 1 || it.keywordType == 7) {
                HouseKeywordModel(
                    it.keywordType,
                    it.pkCommunity,
                    it.buildingNumber,
                    it.unitNumber,
                    it.doorNumber,
                    it.buildingNumberSearchMode
                )
            } else {
                HouseKeywordModel(
                    it.keywordType,
                    it.keyword,
                    it.buildingNumber,
                    it.unitNumber,
                    it.doorNumber,
                    it.buildingNumberSearchMode
                )
            }
        }
        // An empty list adds no "keywords" key at all. The keyword text is never sent as a flat
        // key in this map.
        if (keywordList.isNotEmpty()) queryMap["keywords"] = keywordList
        if (validate(pkBuildingType)) queryMap["pkBuildingType"] = pkBuildingType
        if (validate(pkDecoration)) queryMap["pkDecoration"] = pkDecoration
        if (validate(pkHouseTags)) queryMap["pkHouseTags"] = pkHouseTags
        if (validate(direction)) queryMap["direction"] = direction
        // Same validate rules as toQueryMap, but the Int is stored directly instead of as a
        // String.
        if (validate(houseType)) queryMap["houseType"] = houseType
        if (validate(communityType)) queryMap["communityType"] = communityType
        if (validate(rentType)) queryMap["rentType"] = rentType
        if (validate(payType)) queryMap["payType"] = payType
        if (validate(ownership)) queryMap["ownership"] = ownership
        if (validate(businessSource)) queryMap["businessSource"] = businessSource
        if (validate(modifier)) queryMap["modifier"] = modifier
        // Sent without validate, matching toQueryMap.
        queryMap["businessState"] = businessState
        if (validate(roomCounts)) queryMap["roomCounts"] = roomCounts
        if (validate(hallCounts)) queryMap["hallCounts"] = hallCounts
        if (validate(toiletCounts)) queryMap["toiletCounts"] = toiletCounts
        if (validate(isSaleAndRental)) queryMap["isSaleAndRental"] = isSaleAndRental
        if (validate(hasKey)) queryMap["hasKey"] = hasKey
        if (validate(keyTypes)) queryMap["keyTypes"] = keyTypes
        if (validate(hasImages)) queryMap["hasImages"] = hasImages
        if (validate(hasVRImage)) queryMap["hasVRImage"] = hasVRImage
        if (validate(hasVideo)) queryMap["hasVideo"] = hasVideo
        if (validate(hasGarage)) queryMap["hasGarage"] = hasGarage
        if (validate(hasElevator)) queryMap["hasElevator"] = hasElevator
        if (validate(hasAccessoryFile)) queryMap["hasAccessoryFile"] = hasAccessoryFile
        if (validate(hasInternalPrice)) queryMap["hasInternalPrice"] = hasInternalPrice
        if (validate(mlsHouse)) queryMap["mlsHouse"] = mlsHouse
        if (validate(decorationPlan)) queryMap["decorationPlan"] = decorationPlan
        if (validate(isHighQuality)) queryMap["isHighQuality"] = isHighQuality
        if (validate(permissionScope)) queryMap["permissionScope"] = permissionScope
        // Recomputed and written back exactly as in toQueryMap. This is why both builders mutate
        // state and are synchronized.
        publicPermissionScope =
            if (Session.getIsLoggedAsSysAdmin()) 5 else (if (DalvedorPermission.hasPermission(
                    PermissionType.ViewPublicHouseBaseInfo,
                    HouseType.valueOf(houseType)
                )
            ) (DalvedorPermission.getPermissionEntity(PermissionType.ViewPublicHouseBaseInfo)?.permissionScope?.scopeValue
                ?: 0) else 0)
        privatePermissionScope =
            if (Session.getIsLoggedAsSysAdmin()) 5 else (if (DalvedorPermission.hasPermission(
                    PermissionType.ViewPrivateHouseBaseInfo,
                    HouseType.valueOf(houseType)
                )
            ) (DalvedorPermission.getPermissionEntity(PermissionType.ViewPrivateHouseBaseInfo)?.permissionScope?.scopeValue
                ?: 0) else 0)
        lockPermissionScope =
            if (Session.getIsLoggedAsSysAdmin()) 5 else (if (DalvedorPermission.hasPermission(
                    PermissionType.ViewLockBaseInfo,
                    HouseType.valueOf(houseType)
                )
            ) (DalvedorPermission.getPermissionEntity(PermissionType.ViewLockBaseInfo)?.permissionScope?.scopeValue
                ?: 0) else 0
            )
        if (validate(publicPermissionScope)) queryMap["publicPermissionScope"] =
            publicPermissionScope
        if (validate(privatePermissionScope)) queryMap["privatePermissionScope"] =
            privatePermissionScope
        if (validate(lockPermissionScope)) queryMap["lockPermissionScope"] = lockPermissionScope
        if (validate(isLastTrackRefOwner)) queryMap["isLastTrackRefOwner"] = isLastTrackRefOwner
        if (validate(isOpenDealMode)) queryMap["isOpenDealMode"] = isOpenDealMode
        if (validate(overdueDays)) queryMap["overdueDays"] = overdueDays
        if (validate(isOverdue)) queryMap["isOverdue"] = isOverdue
        if (validate(houseYearsType)) queryMap["houseYearsType"] = houseYearsType
        if (validate(structure)) queryMap["structure"] = structure
        if (validate(sortedMode)) queryMap["sortedMode"] = sortedMode
        if (validate(sortTopStatus)) queryMap["sortTopStatus"] = sortTopStatus
        if (validate(minFloor)) queryMap["minFloor"] = minFloor
        if (validate(maxFloor)) queryMap["maxFloor"] = maxFloor
        if (validate(minFloorTotal)) queryMap["minFloorTotal"] = minFloorTotal
        if (validate(maxFloorTotal)) queryMap["maxFloorTotal"] = maxFloorTotal
        if (validate(minArea)) queryMap["minArea"] = minArea
        if (validate(maxArea)) queryMap["maxArea"] = maxArea
        if (validate(minAreaAvailable)) queryMap["minAreaAvailable"] = minAreaAvailable
        if (validate(maxAreaAvailable)) queryMap["maxAreaAvailable"] = maxAreaAvailable
        // Stored as Long, so a serializer receives a 64-bit number here while the other ranges are
        // Int.
        if (validate(minPrice)) queryMap["minPrice"] = minPrice
        if (validate(maxPrice)) queryMap["maxPrice"] = maxPrice
        if (validate(minPricePerSquareMeter)) queryMap["minPricePerSquareMeter"] =
            minPricePerSquareMeter
        if (validate(maxPricePerSquareMeter)) queryMap["maxPricePerSquareMeter"] =
            maxPricePerSquareMeter
        if (validate(status)) queryMap["status"] = status
        if (validate(favoriteStatus)) queryMap["favoriteStatus"] = favoriteStatus
        if (validate(minLatitude)) queryMap["minLatitude"] = minLatitude
        if (validate(minLongitude)) queryMap["minLongitude"] = minLongitude
        if (validate(maxLatitude)) queryMap["maxLatitude"] = maxLatitude
        if (validate(maxLongitude)) queryMap["maxLongitude"] = maxLongitude
        if (validate(delegateType)) queryMap["delegateType"] = delegateType
        if (validate(hasSurvey)) queryMap["hasSurvey"] = hasSurvey
        if (validate(pkAchievementShareRatioSettingNew)) queryMap["pkAchievementShareRatioSettingNew"] =
            pkAchievementShareRatioSettingNew
        // The door/building/unit keys are deliberately absent; see the keyword list above.
        if (validate(businessName)) queryMap["businessName"] = businessName
        if (validate(refinedDecoration)) queryMap["refinedDecoration"] = refinedDecoration
        if (validate(updatePriceType)) queryMap["updatePriceType"] = updatePriceType
        if (validate(rentEndTimeStart)) queryMap["rentEndTimeStart"] = rentEndTimeStart
        if (validate(rentEndTimeEnd)) queryMap["rentEndTimeEnd"] = rentEndTimeEnd
        return queryMap
    }

    /**
     * Decides whether a field is sent. A String counts when it is non-empty, so " " passes. An Int
     * counts when it is not NONE (-1), so 0 passes. A Long counts when it is not -1L. Any other
     * type, including null and Boolean, returns false. That is one reason isDistrictUnLimit could
     * not be sent through this check.
     */
    private fun validate(value: Any?): Boolean {
        if (value is String) {
            return !TextUtils.isEmpty(value as String?)
        }
        if (value is Int) {
            return value != NONE
        }
        if (value is Long) {
            return value != NONE.toLong()
        }
        return false
    }

    /**
     * Copies filter fields from param into this instance. pkUser, pkCompany, communityType,
     * permissionScope, the three view scopes, isLastTrackRefOwner, isOpenDealMode and overdueDays
     * are not copied, so this instance keeps its own session-derived values for them.
     */
    fun getValueFrom(param: HouseListQueryMap) {
        this.pkUserOwner = param.pkUserOwner
        this.pkCompanyRegion = param.pkCompanyRegion
        this.pkCompanyDepartment = param.pkCompanyDepartment
        this.pkCompanyGroup = param.pkCompanyGroup
        this.pkCommunity = param.pkCommunity
        this.pkBlock = param.pkBlock
        this.pkDistrict = param.pkDistrict
        this.intentionCommunity = param.intentionCommunity
        this.keyword = param.keyword
        this.keywordType = param.keywordType
        // Assigns the same ArrayList reference, not a copy. Adding to or removing from keywords on
        // either instance afterwards is seen by both, until one of them assigns a new list, as
        // resetMap does.
        this.keywords = param.keywords
        this.pkBuildingType = param.pkBuildingType
        this.pkDecoration = param.pkDecoration
        this.pkHouseTags = param.pkHouseTags
        this.direction = param.direction
        this.houseType = param.houseType
        this.rentType = param.rentType
        this.payType = param.payType
        this.ownership = param.ownership
        this.businessSource = param.businessSource
        this.modifier = param.modifier
        this.businessState = param.businessState
        this.roomCounts = param.roomCounts
        this.hallCounts = param.hallCounts
        this.toiletCounts = param.toiletCounts
        this.isSaleAndRental = param.isSaleAndRental
        this.hasKey = param.hasKey
        this.keyTypes = param.keyTypes
        this.hasImages = param.hasImages
        this.hasVRImage = param.hasVRImage
        this.hasVideo = param.hasVideo
        this.hasGarage = param.hasGarage
        this.hasElevator = param.hasElevator
        this.hasAccessoryFile = param.hasAccessoryFile
        this.hasInternalPrice = param.hasInternalPrice
        this.mlsHouse = param.mlsHouse
        this.decorationPlan = param.decorationPlan
        this.isHighQuality = param.isHighQuality
        this.isOverdue = param.isOverdue
        this.houseYearsType = param.houseYearsType
        this.structure = param.structure
        this.sortedMode = param.sortedMode
        this.sortTopStatus = param.sortTopStatus
        this.minFloor = param.minFloor
        this.maxFloor = param.maxFloor
        this.minFloorTotal = param.minFloorTotal
        this.maxFloorTotal = param.maxFloorTotal
        this.minArea = param.minArea
        this.maxArea = param.maxArea
        this.maxAreaAvailable = param.maxAreaAvailable
        this.minAreaAvailable = param.minAreaAvailable
        this.minPrice = param.minPrice
        this.maxPrice = param.maxPrice
        this.minPricePerSquareMeter = param.minPricePerSquareMeter
        this.maxPricePerSquareMeter = param.maxPricePerSquareMeter
        this.status = param.status
        this.favoriteStatus = param.favoriteStatus
        this.minLatitude = param.minLatitude
        this.minLongitude = param.minLongitude
        this.maxLatitude = param.maxLatitude
        this.maxLongitude = param.maxLongitude
        this.isDistrictUnLimit = param.isDistrictUnLimit
        this.delegateType = param.delegateType
        this.hasSurvey = param.hasSurvey
        this.pkAchievementShareRatioSettingNew =
            param.pkAchievementShareRatioSettingNew
        this.businessName = param.businessName
        this.doorNumber = param.doorNumber
        this.buildingNumber = param.buildingNumber
        this.unitNumber = param.unitNumber
        this.buildingNumberSearchMode = param.buildingNumberSearchMode
        this.refinedDecoration = param.refinedDecoration
        this.updatePriceType = param.updatePriceType
        this.rentEndTimeStart = param.rentEndTimeStart
        this.rentEndTimeEnd = param.rentEndTimeEnd
        this.rentEndTimeType = param.rentEndTimeType
    }

    /**
     * Returns a fresh list each call; keywords itself is never modified. Stored keywords come
     * first. A type-6 entry from building/unit/door is then inserted at index 0, and after that
     * the free-text keyword entry is inserted at index 0. Example: keywords=[A], doorNumber="301",
     * keyword="x" gives [x-entry, type-6 entry, A].
     */
    fun getKeywordsList(): ArrayList<KeywordModel> {
        val tempList = ArrayList<KeywordModel>()
        if (keywords.isNotEmpty()) {
            tempList.addAll(keywords)
        }
        // Any one of the three being non-empty is enough to add the combined type-6 entry. The
        // empty strings fill its two text positions.
        if (buildingNumber.isNotEmpty() || unitNumber.isNotEmpty() || doorNumber.isNotEmpty()) {
            val keywordModel = KeywordModel(
                6,
                "",
                "",
                buildingNumber,
                unitNumber,
                doorNumber,
                buildingNumberSearchMode
            )
            // The duplicate check relies on KeywordModel's equals. If equals is identity-based, an
            // equal-looking entry already stored in keywords would not stop a second copy being
            // added.
            if (!tempList.contains(keywordModel)) {
                tempList.add(0, keywordModel)
            }
        }
        // Unlike toQueryMap, this checks the untrimmed text, so a keyword of only spaces still
        // produces an entry. keywordType may still be -1 here, and it is passed as given.
        if (keyword.isNotEmpty()) {
            val keywordModel = KeywordModel(keywordType, keyword, pkCommunity)
            if (!tempList.contains(keywordModel)) {
                tempList.add(0, keywordModel)
            }
        }

        return tempList
    }

    companion object {

        /**
         * The unset sentinel for Int and Long filters, compared against by validate.
         */
        const val NONE = -1
    }
}
