/*
 * Plain data holders for visitor activity: a total count, a list of visitor event records, and one
 * nested listing per record. Every property is mutable and has a default, so each class can be
 * built with no arguments and filled in afterwards.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Nothing here ties visitorCount to the size of messageModels, so the two can disagree.
 */
class WZDynamicMessageBean(
    /**
     * 访客总数
     */
    var visitorCount: Int = 0,

    /**
     * 访客列表
     */
    var messageModels: MutableList<MessageModelsBean> = mutableListOf()
) : BaseEntity() {

    /**
     * The Int codes in fromType, blackListStatus, eventType and isFromShare are only described by
     * their comments and never checked. pkHouse and houseType repeat fields of visitHouse, and
     * nothing keeps the two copies in step.
     */
    class MessageModelsBean(
        //Id
        var pkDalvedorUser: String? = "",

        var featureID: Int = 0,

        //来源类型（2：小程序；50：官网）
        var fromType: Int = 0,

        //最后访问时间
        var lastVisitTime: String? = "",

        //点击次数
        var hitCountTotal: Int = 0,

        //微站APPID
        var weizhanAPPID: Int = 0,

        //黑名单状态（0：不是黑名单；1：是黑名单）
        var blackListStatus: Int = 0,

        //详情json
        var requestUrl: String = "",

        var weChatHeadImage: String? = "",

        var nickName: String? = "",

        //房产楼盘编号
        var houseDealID: Int = 0,

        //来访时长(秒)
        var tpDatediffSS: Int = 0,

        //事件类型(1:来访登记;2:来访签到;3:微信分享;4:拨打电话;5:咨询预约)
        var eventType: Int = 0,

        //是否下属分享(0：客户本人信息；1：客户下属信息)
        var isFromShare: Int = 0,

        var shareNickName: String = "",

        var fromShareVisitorCustomerName: String = "",

        var pkDalvedorUserShare: String = "",

        //拜访客户姓名
        var visitorCustomerName: String = "",

        //客户主键
        var pkCompanyDemand: String = "",

        //房源ID
        var pkHouse: String? = "",

        var houseType: Int = 0,

        var community: String = "",

        // 分享带过来的个人客户id
        var fromSharePKCompanyDemand: String = "",

        var visitHouse: VisitHouse = VisitHouse()

    ) : BaseEntity()


    /**
     * Unlike the other two classes, this one does not extend BaseEntity. Counts, area and prices
     * all default to zero.
     */
    class VisitHouse(

        //楼盘ID
        var pkHouseDeal: String = "",

        //房源ID
        var pkHouse: String? = "",


        var houseType: Int = 0,

        //缩略图
        var indexImagePath: String? = "",

        //房间数
        var roomCount: Int = 0,

        //厅数
        var hallCount: Int = 0,

        //厕所数
        var toiletCount: Int = 0,

        //面积
        var areaTotal: Double = 0.0,

        //总价
        var priceTotal: Double = 0.0,

        //租金
        var rentPrice: Double = 0.0,

        //租金单位
        var rentPriceUnit: Int = 0,

        var community: String = ""

    )

}
