/*
 * Groups a HouseType, PKCompany and PKHouseDeal with a list of HouseImagesEntity items, which Gson
 * writes under the key ImageModels.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.google.gson.annotations.SerializedName

data class AddHouseImageRequest(
    val HouseType: Int,
    val PKCompany: String,
    val PKHouseDeal: String,
    @SerializedName("ImageModels") val imageModels: List<HouseImagesEntity>,
) : BaseEntity()
