/*
 * Holds a count and a mutable list of records, each record nesting one VisitHouse; all three
 * classes are plain mutable property holders with no behavior of their own.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Every constructor parameter has a default, so the class can be built with no arguments;
 * totalCount is stored on its own and is never derived from visitorList's size.
 */
class WZDynamicMessageBeanNew(
    var totalCount: Int = 0,
    var visitorList: MutableList<MessageModelsBean> = mutableListOf()
) : BaseEntity() {
    /**
     * Declared nested rather than inner, so instances keep no reference to an outer object.
     * Several String fields are nullable yet default to empty, so callers must still handle null
     * there.
     */
    class MessageModelsBean(
        var pkDalvedorUser: String? = "",
        var featureID: Int = 0,
        var fromType: Int = 0,
        var lastVisitTime: String? = "",
        var hitCountTotal: Int = 0,
        var chatIMCount: Int = 0,
        var houseForwardCount: Int = 0,
        var weizhanAPPID: Int = 0,
        var blackListStatus: Int = 0,
        var requestUrl: String = "",
        var weChatHeadImage: String? = "",
        var nickName: String? = "",
        var houseDealID: Int = 0,
        var robStatus: Int = 0,
        var demandHouseType: Int = 0,
        var relationCustomerDemandStatus: Int = 0,
        var pkCompanyDemand: String = "",
        var demandCustomerName: String = "",
        var cellphone: String = "",
        var tpDatediffSS: Int = 0,
        var eventType: Int = 0,
        var isFromShare: Int = 0,
        var shareNickName: String = "",
        var fromShareVisitorCustomerName: String = "",
        var pkDalvedorUserShare: String = "",
        var visitorCustomerName: String = "",
        var userType: Int = 0,
        var visitHouse: VisitHouse = VisitHouse()
    )


    /**
     * Each record gets its own fresh VisitHouse by default, because the default expression runs on
     * every construction rather than sharing one instance.
     */
    class VisitHouse(
        var pkHouseDeal: String = "",
        var pkHouse: String? = "",
        var houseType: Int = 0,
        var indexImagePath: String? = "",
        var roomCount: Int = 0,
        var hallCount: Int = 0,
        var toiletCount: Int = 0,
        var areaTotal: Double = 0.0,
        var priceTotal: Double = 0.0,
        var rentPrice: Double = 0.0,
        var rentPriceUnit: Int = 0,
        var community: String = "",
    )
}
