/*
 * Groups a HouseType, PKCompany and PKHouseDeal with a list of HouseImagesVREntity items as a
 * BaseEntity.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntity

data class AddHouseVRRequest(
    val HouseType: Int,
    val PKCompany: String,
    val PKHouseDeal: String,
    val VRModels: List<HouseImagesVREntity>,
) : BaseEntity()
