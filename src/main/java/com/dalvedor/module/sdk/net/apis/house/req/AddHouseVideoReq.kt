/*
 * Mutable request body for one house video, holding its video and cover image paths, size,
 * duration, sort value, tag and description.
 */
package com.dalvedor.module.sdk.net.apis.house.req

data class AddHouseVideoReq(
    var houseType: Int,
    var pkHouseVideo: String,
    var pkHouse: String,
    var videoPath: String,
    var indexImgPath: String,
    var videoSize: Long,
    var sortValue: Int,
    var houseVideoTag: String,
    var duration: Int,
    var houseStageID: Int,
    var description: String,
)
