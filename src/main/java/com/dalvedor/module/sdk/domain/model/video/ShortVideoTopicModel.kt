/*
 * Describes one short-video topic; playscriptTopicId comes from "playscript_topic_id" and defaults
 * to 1, and title defaults to empty.
 */
package com.dalvedor.module.sdk.domain.model.video

import com.google.gson.annotations.SerializedName

class ShortVideoTopicModel(
    @SerializedName("playscript_topic_id")
    var playscriptTopicId: Int = 1,//短视频话题ID

    var title: String = ""//短视频话题名称
)
