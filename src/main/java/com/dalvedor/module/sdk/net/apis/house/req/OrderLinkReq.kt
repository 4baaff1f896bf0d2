/*
 * Holds a house's identity, layout counts and total area as a mutable payload; only community
 * accepts null.
 */
package com.dalvedor.module.sdk.net.apis.house.req

data class OrderLinkReq(
    var pkHouse: String = "",
    var houseType: Int = 1,
    var community: String? = "",
    var houseNumber: String = "",
    var roomCount: Int = 0,
    var hallCount: Int = 0,
    var toiletCount: Int = 0,
    var areaTotal: Double = 0.0,
    var houseStageID: Int = 0
)
