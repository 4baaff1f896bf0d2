/*
 * Gson-mapped record pairing a house key with an integer progress value and an intention flag.
 */
package com.dalvedor.module.sdk.ui.activity.visit.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

data class CustomerVisitHouseProgress(
    @SerializedName("pkHouse", alternate = ["PKHouse"])
    val pkHouse: String,
    @SerializedName("houseProgress", alternate = ["HouseProgress"])
    val houseProgress: Int,
    @SerializedName("isIntentionHouse", alternate = ["IsIntentionHouse"])
    val isIntentionHouse: Boolean
) : BaseEntity() {
}
