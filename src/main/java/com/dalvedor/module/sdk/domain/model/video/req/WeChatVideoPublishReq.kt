/*
 * Mutable video publish request: paths, account, title, dimensions, size, duration and place
 * coordinates, each defaulting to empty or zero.
 */
package com.dalvedor.module.sdk.domain.model.video.req

data class WeChatVideoPublishReq(
    var videoPath: String = "",
    var coverPath: String = "",
    var openId_wechatchannels: String = "",
    var title: String = "",
    var width: Int = 0,
    var height: Int = 0,
    var size: Long = 0L,
    var duration: Int = 0,

    var poi_name: String = "",
    var latitude: Double = 0.0,
    var longitude: Double = 0.0
)
