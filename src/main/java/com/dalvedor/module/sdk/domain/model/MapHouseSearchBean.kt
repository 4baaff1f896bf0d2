/*
 * Holds a community's house count, district and block, read by Gson from capitalized JSON keys.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * The JvmName annotations name pkCommunity's Java accessors getPKCommunity and setPKCommunity
 * rather than getPkCommunity.
 */
class MapHouseSearchBean(
    @SerializedName("HouseCount") var houseCount: Int,
    @SerializedName("Community") var community: String,
    @SerializedName("District") var district: String,
    @SerializedName("Block") var block: String,
    @SerializedName("PKCommunity") @get:JvmName("getPKCommunity") @set:JvmName("setPKCommunity") var pkCommunity: String
) : BaseEntity()
