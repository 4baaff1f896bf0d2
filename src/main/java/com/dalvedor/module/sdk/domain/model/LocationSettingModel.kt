/*
 * Holds an address, its display name, coordinates and SignRange, which defaults to 300.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * getAddressCompat tests isEmpty, so an AddressName of only spaces is still returned instead of
 * Address.
 */
data class LocationSettingModel(
    val Address: String = "",
    val Longitude: Double = 0.0,
    val Latitude: Double = 0.0,
    val AddressName: String = "",
    val SignRange: Int = 300
) : BaseEntity() {
    /**
     * 返回地址名优先 AddressName，AddressName 为空时使用 Address
     */
    fun getAddressCompat() = if (AddressName.isEmpty()) Address else AddressName
}
