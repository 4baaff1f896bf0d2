/*
 * Identifies one house by key string and type, defaulting to empty and 0.
 */
package com.dalvedor.module.sdk.domain.model.video.req

data class VRDetailReq(
    val pkHouse: String="",
    val houseType: Int=0,
)
