/*
 * Mutable Gson-serialized request data for promoting a Douyin video, holding video, cover, house
 * and account fields; two fields use snake_case JSON names, and every field defaults to an empty
 * string or zero.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * 抖音视频推广网络请求体
 */
data class VideoPopularizeRequestBody(

    var pkDouyinVideo: String = "",
    var itemId: String = "",
    var videoId: String = "",
    var videoPath: String = "",
    var openId: String = "",
    var accessToken: String = "",
    var pkUser: String = "",
    var houseType: Int = 0,
    var pkHouseDeal: String = "",
    var photoId: String = "",
    var coverPath: String = "",
    var title: String = "",
    @SerializedName("fx_short_video_id")
    var fxShortVideoId: Int = 0,
    @SerializedName("video_source")
    var videoSource: Int = 0,
    var width: Int = 0,
    var height: Int = 0,
    var size: Long = 0,
    var duration: Int = 0


) : BaseEntity() {
    /**
     * Resets only the video and cover paths, so the ids, title and size metadata stay set for
     * reuse.
     */
    fun clear() {
        videoPath = ""
        coverPath = ""
    }

    /**
     * Empties the account and item identifiers but keeps the house, title and media fields.
     */
    fun clearChannel() {
        itemId = ""
        videoId = ""
        openId = ""
        accessToken = ""
        photoId = ""
    }
}
