package com.dalvedor.module.sdk.domain.model.house.req

/**
 * 房屋修改实体
 */

data class CreateHousePriceChangeLogReq(
    /**
     * 房源Id
     */
    var pkHouse: String = "",
    /**
     * 发布人userid
     */
    var pkUser: String = "",
    /**
     * 备注
     */
    var description: String = "",
    /**
     * 上一次卖价 原售价
     */
    var originalListingPrice: Double = 0.0,
    /**
     * 变更后的卖价 新的售价
     */
    var listingPrice: Double = 0.0,
    /**
     * 上一次底价  原底价
     */
    var originalBasePrice: Double = 0.0,
    /**
     * 变更后的底价 新底价
     */
    var basePrice: Double = 0.0,
    /**
     * 修改前的价格单位(卖价)
     */
    var originalListingPriceUnit: Int = 0,
    /**
     * 修改后的价格单位
     */
    var listingPriceUnit: Int = 0,
    /**
     * 原底价单位
     */
    var originalBasePriceUnit: Int = 0,
    /**
     * 变更后的底价单位
     */
    var basePriceUnit: Int = 0,
    var negotiatorPKUser : String = "",
    /**
     * 房屋类别
     */
    var houseType : Int = 1

)
