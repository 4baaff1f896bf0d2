/*
 * Holds a mutable record pairing a key identifier with a house identifier and an integer house
 * type.
 */
package com.dalvedor.module.sdk.domain.model.house.res

data class HouseKeyRes(
    var PKHouseKey: String,
    var PKHouse: String,
    var HouseType: Int,
)
