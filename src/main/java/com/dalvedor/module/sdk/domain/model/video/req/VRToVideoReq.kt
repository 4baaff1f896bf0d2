/*
 * Mutable house key, type and deal id, defaulting to empty and zero.
 */
package com.dalvedor.module.sdk.domain.model.video.req

data class VRToVideoReq (
    var pkHouse: String="",
    var houseType: Int=0,
    var houseDealDalvedorID: Int = 0,
)
