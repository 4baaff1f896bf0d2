/*
 * Voice message holding a path and a length string, with a mutable send status and a fixed
 * bracketed preview label.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgAudio(var voicePath: String = "",var length: String = "") : IMessage, IStatusMessage {
    override var sendStatus: Int = 0


    @SerializedName("messageType", alternate = ["MessageType"])
    override val messageType: Int = 4

    override val messagePreview: String
        get() = "「语音消息」"
}
