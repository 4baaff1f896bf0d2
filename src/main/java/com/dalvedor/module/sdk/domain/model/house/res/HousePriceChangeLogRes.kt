package com.dalvedor.module.sdk.domain.model.house.res

/**
 * Each price has its own unit code, so original and current values may use different units.
 */
data class HousePriceChangeLogRes(
    val PKHouseDeal: String,
    val PKUser: String,
    val CreateTime: String,
    val Description: String,
    val OriginalListingPrice: Double,
    val ListingPrice: Double,
    val ListingChanges: Double,
    val OriginalBasePrice: Double,
    val BasePrice: Double,
    val BasePriceChanges: Double,
    val OriginalListingPriceUnit: Int,
    val ListingPriceUnit: Int,
    val OriginalBasePriceUnit: Int,
    val BasePriceUnit: Int,
)
