/*
 * Pairs one HousesEntity for selling houses with one for rent houses; both are required, immutable
 * and non-null.
 */
package com.dalvedor.module.sdk.setting

data class PriceAdjustmentSettingEntity(
        val SellingHouses: HousesEntity,
        val RentHouses: HousesEntity) {

    /**
     * Each side carries its own Type, Range and Related values.
     */
    data class HousesEntity(
            val Type: Int,
            val Range: Double,
            val Related: Int)
}
