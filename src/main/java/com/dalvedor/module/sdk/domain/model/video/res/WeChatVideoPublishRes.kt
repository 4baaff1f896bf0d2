/*
 * A publish result flag plus a short-video ID defaulting to zero.
 */
package com.dalvedor.module.sdk.domain.model.video.res

data class WeChatVideoPublishRes(
    val result: Boolean,
    val fx_short_video_id: Int = 0,
)
