package com.dalvedor.module.sdk.domain.model

import com.google.gson.annotations.SerializedName

/**
 * 调价
 */
data class AdjustPriceArgumentsModel(
    @SerializedName("HouseInfo") var houseInfo: String = "",//	房源信息	string
    @SerializedName("PriceTotalBefore") var priceTotalBefore: Double = 0.0, //	调前总价	double
    @SerializedName("PriceUnitBefore") var priceUnitBefore: Int = 0, //	调前单价	int
    @SerializedName("PriceTotalAfter") var priceTotalAfter: Double = 0.0, //	调后总价	double
    @SerializedName("PriceUnitAfter") var priceUnitAfter: Int = 0, //	调后单价	int
    @SerializedName("Reason") var reason: String = "", //	调价理由	string
    var PKUserChange: String = "", //	调价人PK	string
    @SerializedName("OriginalBasePrice") var originalBasePrice: Double = 0.0, //	原始底价	double
    @SerializedName("BasePrice") var basePrice: Double = 0.0, //	底价/非标底价	double
    @SerializedName("OriginalBasePriceUnit") var originalBasePriceUnit: Int = 0, //	原始底价单价	int
    @SerializedName("BasePriceUnit") var basePriceUnit: Int = 0, //	底价/非标底价单价	int
    @SerializedName("AreaTotal") var areaTotal: Double = 0.0 //	面积	double
)
