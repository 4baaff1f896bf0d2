/*
 * List filter and paging values, defaulting to page 1 and an empty keyword.
 */
package com.dalvedor.module.sdk.domain.model.video.req

data class VRListReq(
    var houseType: Int=1,
    var shot_status: Int = -100,
    var keyword: String = "",
    var isMyHouse: Int = 0,
    var sourceType: Int = 0,
    var page: Int = 1,
)
