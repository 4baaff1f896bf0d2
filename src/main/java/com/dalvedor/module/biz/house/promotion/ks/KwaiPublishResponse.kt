/*
 * Holds the reply of the Kwai publish call: a result code and details of the published video.
 */
package com.dalvedor.module.biz.house.promotion.ks

import com.dalvedor.module.sdk.domain.entity.BaseEntity

class KwaiPublishResponse: BaseEntity() {

    var result: Int = -1

    /**
     * Defaults to an empty VideoInfo rather than null.
     */
    var video_info: VideoInfo = VideoInfo()

    class VideoInfo (
        val photo_id: String = "",
        val caption: String = "",
        val cover: String = "",
        val play_url: String = "",
        val create_time: String = "",
        val like_count: Int = 0,
        val comment_count: Int = 0,
        val view_count: Int = 0,
        val pending: Boolean = false
    ): BaseEntity()
}
