/*
 * Groups houseType, pkCompany and pkHouseDeal with a videos list; SerializedName maps them to the
 * JSON keys HouseType, PKCompany, PKHouseDeal and, for videos, HouseVideoModel.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.HouseVideos
import com.google.gson.annotations.SerializedName

data class AddHouseVideoRequest(
    @SerializedName("HouseType")
    val houseType: Int,
    @SerializedName("HouseVideoModel")
    val videos: List<HouseVideos>,
    @SerializedName("PKCompany")
    val pkCompany: String,
    @SerializedName("PKHouseDeal")
    val pkHouseDeal: String,
) : BaseEntity()
