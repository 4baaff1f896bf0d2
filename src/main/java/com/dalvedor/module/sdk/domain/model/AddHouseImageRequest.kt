package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity

/**
 * ImageModels may be empty; nothing here requires a non-empty list.
 */
data class AddHouseImageRequest(
    val HouseType: Int,
    val PKCompany: String,
    val PKHouseDeal: String,
    val ImageModels: List<HouseImagesEntity>,
) : BaseEntity()
