package com.dalvedor.module.sdk.domain.model.common

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * 房源模型
 */
data class CommonHouseDetailModel(

    @SerializedName("housetype")
    var houseType: Int? = 0,
    @SerializedName("fromtype")
    var fromType: Int? = 0,
    @SerializedName("pkhouse")
    var pkHouse: String? = "",
    @SerializedName("pkdeal")
    var pkDeal: String? = ""
): BaseEntity()
