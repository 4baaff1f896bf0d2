/*
 * Live-start message with a title, content and an ID, previewed as a fixed label.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class LiveStartMessage(
    val title: String = "",
    val content: String = "",
    val dalvedorLiveID: Int
) : IMessage {
    /**
     * Gson reads this value from either a messageType or a MessageType key, and writes it back as
     * messageType.
     */
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = MESSAGE_TYPE_COURSE_LIVE

    override val messagePreview: String
        get() = "「开播提醒」"
}
