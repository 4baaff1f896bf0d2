/*
 * Holds event ids 20 to 28, passed as the id argument of TrackManager.createEvent. DouyinShareData
 * is a payload whose SerializedName names set snake_case JSON keys; title keeps its own name.
 */
package com.dalvedor.module.sdk.track.module

import com.dalvedor.module.sdk.track.EventData
import com.google.gson.annotations.SerializedName

object Douyin {

    const val event_share_result = 20

    const val event_progress = 21

    const val event_select = 22

    const val event_bind = 23

    const val event_bind_success = 24

    const val event_bind_fail = 25

    const val event_share_kwai_result = 26

    const val event_bind_kwai_success = 27

    const val event_bind_kwai_fail = 28

    data class DouyinShareData(
            @SerializedName("template_index")
            val templateIndex: Int,
            @SerializedName("music_index")
            val musicIndex: Int,
            val title: String,
            @SerializedName("cover_index")
            val coverIndex: Int
    ) : EventData()

}
