package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * <pre>
 * describe:成长值模型
 * </pre>}
 */
data class GrowthRecordModel(
    val CurrentGrowthValue: Int,
    val GrowthValueChange: Int,
    val CreateTime: String,
    val GrowthValueText: String
):BaseEntity()
