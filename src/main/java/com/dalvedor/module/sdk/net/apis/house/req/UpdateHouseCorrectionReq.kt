/*
 * Holds a correction report for one house; every field has a default, so a no-argument instance
 * can be built and filled field by field.
 */
package com.dalvedor.module.sdk.net.apis.house.req

data class UpdateHouseCorrectionReq(
    var houseCorrectionRecordId: Int = 0,
    var pkHouse: String = "",
    var houseType: Int = 0,
    var houseInfo: String = "",
    var description: String = "",
    var imageJson: String = "",
    var reasonJson: String = ""
)
