package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * <pre>
 * describe:成长值模型
 * </pre>}
 */
data class GrowthRecordModel(
    @SerializedName("CurrentGrowthValue") val currentGrowthValue: Int,
    @SerializedName("GrowthValueChange") val growthValueChange: Int,
    @SerializedName("CreateTime") val createTime: String,
    @SerializedName("GrowthValueText") val growthValueText: String
):BaseEntity()
