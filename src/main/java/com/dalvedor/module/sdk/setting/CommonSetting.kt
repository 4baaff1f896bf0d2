/*
 * Holds company-level settings (feature switches, number prefixes, duplicate rules, protection
 * periods and required-field flags) as mutable properties, most of them Int flags with a default
 * value. When Gson fills the object, each property name serves as its JSON key, except
 * demandCreatorImmutable, whose key comes from @SerializedName. Gson writes fields by reflection
 * rather than through setters, so the String? properties declare getters that turn a stored null
 * into an empty string.
 */
package com.dalvedor.module.sdk.setting

import com.google.gson.annotations.SerializedName

/**
 * The class has no constructor parameters, so Gson can use its no-arg constructor, and the
 * initializers below stay in place as defaults for any key the JSON leaves out.
 */
class CommonSetting {

    /**
     * 开启新增跟进模板
     */
    var CommonTrackTemplateEnabled: Int = 0

    /**
     * 1 公司总开关，公司级别开启群功能
     */
    var GroupEnabled: Int = 0

    var MediationCooperation: Int = 0

    /**
     * 1 新增房源默认私密
     *=> 新增房源默认为私密状态
     */
    var DealPrivateForNew: Int = 0

    /**
     * Starts at 1, while the matching DealPrivateForNew starts at 0, so an absent key leaves the
     * two settings different.
     */
    var DemandPrivateForNew: Int = 1

    var AutoPublishToWeb: Int = 0

    /**
     * If the JSON gives null, the field stores null but reads as an empty string; the other prefix
     * and separator properties below follow the same pattern.
     */
    var HouseNumberRuleDescription: String? = ""
        get() {
            return field ?: ""
        }

    var HouseNumberSeparator: String? = ""
        get() {
            return field ?: ""
        }

    var DealNewNumberPrefix: String? = ""
        get() {
            return field ?: ""
        }

    var DealRentNumberPrefix: String? = ""
        get() {
            return field ?: ""
        }

    var DealSecondNumberPrefix: String? = ""
        get() {
            return field ?: ""
        }

    var DemandNewNumberPrefix: String? = ""
        get() {
            return field ?: ""
        }

    var DemandSecondNumberPrefix: String? = ""
        get() {
            return field ?: ""
        }

    var DemandRentNumberPrefix: String? = ""
        get() {
            return field ?: ""
        }

    /**
     * @desc 新增房源/求租/求购重复房源规则 - 房源重复规则
     */
    var HouseDuplicateRule: Int = 1

    /**
     * @desc 新增房源/求租/求购重复房源规则 - 求租/求购重复规则 ;
     */
    var DemandDuplicateRule: Int = 2

    /**
     * Like the two duplicate rules above, it keeps its initializer when the key is missing: 1, 2
     * and 0 respectively.
     */
    var DemandDuplicateRange: Int = 0

    var NeedNotAddTrackingHours: Int = 8

    var PriceChangeEffectiveDay: Int = 0

    var ViewVIPHouseVarInternalHouses: Int = 0//浏览预览房源VIP房源限制内部房源

    var TrackingCharLengthLimit: Int = 0//简析长度限制

    var ViewDoorNumberTrackingWriteInLog: Int = 0

    //办客带看是否允许自定义标签
    var DemandsVisitsAllowFreeInput = 0
    var IsFirstLoadWeizhan: Int = 0
    var IsFirstLoadStartPage: Int = 0

    var ImageAddCountEnabled: Int = 0 //设置图片是否可以设置添加数量
    /**
     * Defaults to 1 together with ImageAddCountEnabled defaulting to 0, so with no server value
     * the count is 1 and the switch is off.
     */
    var ImageAddCount: Int = 1//添加图片的数量

    var TempLockTimeEnabled: Int = 0//是否开启临时锁钟
    /**
     * The default 24 pairs with TempLockTimeUnit 0 below; the two values are read together.
     */
    var TempLockTime: Int = 24  //临时锁钟时间
    var TempLockTimeUnit: Int = 0

    //查看钥匙记录开关...
    var ViewKeyLogEnabled: Int = 0//是否可以看钥匙记录开关
    var SoftLokerSeconds: Int = 0

    var EasteEnabled: Int = 0//组团
    var UniversityEnabled: Int = 0//去大学
    var RegionEnabled: Int = 0//地域

    var FeedbackEnabled: Int = 0

    /**
     *（交易相关的）后台模块:(房勘模块)
     */
    var PCSurveyEnabled: Int = 0//(房勘模块)

    var IsAutoNumber: Int = 0

    /**
     * => 房源编号购置规则 0 用户自定义 1 系统自动生成 2 系统生成无法修改 3:系统生存不可修改+是否展示分配
     * 2 与 3 均 为系统生存不可修改，唯一的区别在于分配的展示
     */
    var NumberAutoType: Int = 1

    var IsAutoHouseKeyNumber: Int = 0
    /**
     * The initial text is only kept while the key is absent; an explicit null from the JSON reads
     * back as an empty string, not as this text.
     */
    var NetworkHouseCustomTag: String? = "自定义"
        get() {
            return field ?: ""
        }

    var NoDoorRulesOnlyNumber: Int = 0
    var HouseKeyNumberAutoType: Int = 1
    /**
     * Declared as non-null String with no fallback getter, unlike the String? properties above.
     */
    var HouseKeyNumberPrefix: String = ""
    var IsRepeatHouseKeyNumber: Int = 1

    var IsHardboundRoom: Int = 0
    var AttendanceEnabled: Int = 0
    var StatisticsBoardDisplayvarue: Int = 0
    var EmptyViewRequiredRemark: Int = 1
    var AttendanceConfirmed: Int = 0
    var AllowVirtualDaysOfHouse: Int = 0

    /**
     * => 是否开启虚拟成交(1为：开启，0为：关闭。)
     */
    var EnableVirtualDealSetting: Int = 0
    var DisableVirtualDealStatus: Int = 0
    var DisableVirtualDealScope: Int = 0
    /**
     * Defaults to -1, outside the 0/1 range of the surrounding flags, as does
     * DisableVirtualDemandModifier.
     */
    var DisableVirtualDealModifier: Int = -1
    var DisableVirtualDemandModifier: Int = -1

    var MustRelateSaleAndRental: Int = 0

    var VisitLocationRequired: Int = 0//是否需要开启定位服务 1 开启
    var VisitImageRequired: Int = 0//是否需要拍照 1是  2否

    /**
     * Only this property has a Kotlin name that differs from its JSON key, so the annotation is
     * what maps the capitalized key onto it.
     */
    @SerializedName("DemandCreatorImmutable") var demandCreatorImmutable: Int = 0

    /**
     * => 房源修改人新增时（0：不违规，1：违规）
     */
    var DealModifierForNew: Int = 0

    /**
     * => 求租/求购修改人新增时（0：不违规，1：违规）
     */
    var DemandModifierForNew: Int = 0

    var HouseDuplicateFields: Int = 0

    var HouseStateMustReason: Int = 0

    /**
     * 租售关联核查
     */
    var NeedCheckSaleAndRental: Int = 0

    var AddHouseProtectEnabled: Int = 0//是否开启失效或非当前公司房源保护

    /**
     * => 是否允许修改无效房源的基础数据
     */
    var AllowUpdateInvalidHouseBaseData: Int = 0

    /**
     * => 开启特殊房源自动下架
     */
    var SpecialHouseAutoOffline: Int = 0

    /**
     * (1根据无效房源类型，0根据归属)
     */
    var SpecialHouseAutoOfflineType: Int = 0

    /**
     * => 非归属佣金为0不扣除业主激活
     */
    var NotDeductOwnerEnabled: Int = 0

    var NotDeductOwnerFunction: Int = 0

    var SellProtecteFunction: Int = 0

    /**
     * => 出租房源保护期时间描述
     */
    var RentProtecteFunction: Int = 0

    var SellActivationProtecteFunction: Int = 0

    var RentActivationProtecteFunction: Int = 0

    /**
     * => 出售房源保护期
     */
    var SellCreatorProtectDay: Int = 0
    /**
     * The sell and rent protection days are split by creator and owner, and all four start at 0.
     */
    var SellOwnerProtectDay: Int = 0
    var RentCreatorProtectDay: Int = 0
    var RentOwnerProtectDay: Int = 0

    var SellActivationHouseDurationValue: Int = 0

    /**
     * => 出租保护期
     */
    var RentHouseDurationValue: Int = 0

    var RentActivationHouseDurationValue: Int = 0

    var SellHouseDurationValue: Int = 0
    var DealWatchPhoneTimes: Int = 0
    var DemandWatchPhoneTimes: Int = 0
    var ShowSecrecyInfoTogether: Int = 0

    /*当前用户所属公司是否开始了中介合作*/
    var MediationAllianceEnabled: Int = 0//是否开启中介联盟功能 1：开启，0：关闭。
    var KeyVoucherRequired: Int = 0//是否需要凭证

    var VirtualPhoneEnabled: Int = 0

    /**
     * A Boolean rather than an Int flag, so the JSON must carry true or false for this key.
     */
    var CanAddSurveyAgain: Boolean = false

    var ShowBuildingNumberPlaintextInHouseListAllowed = 0

    /**
     * => 价格调整详情
     */
    var PriceAdjustmentSetting: PriceAdjustmentSettingEntity? = null

    var EntrustRequiredFields: EntrustRequiredFieldsEntity? = null

    /**
     * => 实勘相册是否按照名下房源分类
     */
    var SurveyMobilePhotoAlbum: Int = 0

    /**
     * => 求购/求租必填字段
     */
    var DemandSecondRequiredFields: Int = 0
    /**
     * Each demand type has its own required-fields value, and all three start at 0.
     */
    var DemandRentRequiredFields: Int = 0
    var DemandNewRequiredFields: Int = 0

    var ActiveHouseCheckRequired: Int = 0

    var ActivationHouseProtectEnabled: Int = 0

    var ActiveHouseProtectEnabled: Int = 0
}
