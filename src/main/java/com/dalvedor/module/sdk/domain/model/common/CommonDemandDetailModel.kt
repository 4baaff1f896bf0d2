package com.dalvedor.module.sdk.domain.model.common

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * 求租求购模型
 */
data class CommonDemandDetailModel(

    @SerializedName("housetype")
    var houseType: Int? = 0,
    @SerializedName("pkcompanydemand")
    var pkCompanyDemand: String? = ""

): BaseEntity()
