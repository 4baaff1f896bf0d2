/*
 * Price range read by Gson, with each field bound to the capitalised JSON key in its
 * SerializedName; as a data class it compares by value.
 */
package com.dalvedor.module.biz.house.filter.model

import com.google.gson.annotations.SerializedName

data class FilterPrices(
    @SerializedName("Description") val description: String,
    @SerializedName("Minimum") val minimum: Int,
    @SerializedName("Maximum") val maximum: Int,
    @SerializedName("HouseType") val houseType: Int
)
