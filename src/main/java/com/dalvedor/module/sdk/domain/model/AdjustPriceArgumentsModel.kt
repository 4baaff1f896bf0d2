package com.dalvedor.module.sdk.domain.model

/**
 * 调价
 */
data class AdjustPriceArgumentsModel(
    var HouseInfo: String = "",//	房源信息	string
    var PriceTotalBefore: Double = 0.0, //	调前总价	double
    var PriceUnitBefore: Int = 0, //	调前单价	int
    var PriceTotalAfter: Double = 0.0, //	调后总价	double
    var PriceUnitAfter: Int = 0, //	调后单价	int
    var Reason: String = "", //	调价理由	string
    var PKUserChange: String = "", //	调价人PK	string
    var OriginalBasePrice: Double = 0.0, //	原始底价	double
    var BasePrice: Double = 0.0, //	底价/非标底价	double
    var OriginalBasePriceUnit: Int = 0, //	原始底价单价	int
    var BasePriceUnit: Int = 0, //	底价/非标底价单价	int
    var AreaTotal: Double = 0.0 //	面积	double
)
