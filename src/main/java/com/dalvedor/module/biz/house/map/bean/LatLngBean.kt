/*
 * Holds one latitude/longitude pair as a BaseEntity, read by the map view model.
 */
package com.dalvedor.module.biz.house.map.bean

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class LatLngBean(
    val Latitude: Double,
    val Longitude: Double
) : BaseEntity()
