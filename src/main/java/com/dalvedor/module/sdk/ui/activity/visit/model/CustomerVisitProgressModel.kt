/*
 * Holds per-house progress entries and one overall progress number, read from JSON by Gson.
 */
package com.dalvedor.module.sdk.ui.activity.visit.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * When reading, Gson accepts either key casing, such as progress or Progress, and it writes the
 * lowercase key.
 */
data class CustomerVisitProgressModel(
    @SerializedName(
        value = "houseProgress",
        alternate = ["HouseProgress"]
    ) val houseProgress: ArrayList<CustomerVisitHouseProgress>,
    @SerializedName(
        value = "progress",
        alternate = ["Progress"]
    ) val progress: Int
) : BaseEntity()
