/*
 * Carries one price change entry for a house deal, read with Gson. Each annotated property takes
 * its value from the capitalized JSON key named in its SerializedName. Listing and base prices
 * each come as original, current and change amounts in Double, each price with an Int unit code.
 */
package com.dalvedor.module.sdk.domain.model.house.res

import com.google.gson.annotations.SerializedName

data class HousePriceChangeLogRes(
    val PKHouseDeal: String,
    val PKUser: String,
    @SerializedName("CreateTime") val createTime: String,
    @SerializedName("Description") val description: String,
    @SerializedName("OriginalListingPrice") val originalListingPrice: Double,
    @SerializedName("ListingPrice") val listingPrice: Double,
    @SerializedName("ListingChanges") val listingChanges: Double,
    @SerializedName("OriginalBasePrice") val originalBasePrice: Double,
    @SerializedName("BasePrice") val basePrice: Double,
    @SerializedName("BasePriceChanges") val basePriceChanges: Double,
    @SerializedName("OriginalListingPriceUnit") val originalListingPriceUnit: Int,
    @SerializedName("ListingPriceUnit") val listingPriceUnit: Int,
    @SerializedName("OriginalBasePriceUnit") val originalBasePriceUnit: Int,
    @SerializedName("BasePriceUnit") val basePriceUnit: Int,
)
