/*
 * Holds a house demand list response parsed by Gson: "TotalCount" fills totalCount, which defaults
 * to 0, and "HouseDemandListModels" fills the list, which stays null when the key is absent.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.HouseDemandListModelEntity
import com.google.gson.annotations.SerializedName

class HouseDemandListResponse : BaseEntity() {

    @SerializedName("TotalCount")
    var totalCount: Int = 0

    @SerializedName("HouseDemandListModels")
    var houseDemandListModelEntity: List<HouseDemandListModelEntity>? = null

}
