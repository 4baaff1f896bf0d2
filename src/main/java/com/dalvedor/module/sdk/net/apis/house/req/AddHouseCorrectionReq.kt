/*
 * Mutable holder whose six fields all have defaults, so callers may set only some.
 */
package com.dalvedor.module.sdk.net.apis.house.req

data class AddHouseCorrectionReq(
    var pkHouse: String = "",
    var houseType: Int = 0,
    var houseInfo: String = "",
    var description: String = "",
    var imageJson:String = "",
    var reasonJson:String=""
)
