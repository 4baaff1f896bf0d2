package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgReportMark(
        val type: Int = 0,
        val title: String = "",
        val content: String = "",
        val reportId: String = ""
) : IMessage {
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 134

    /**
     * Preview shows content only; type, title and reportId never appear in it.
     */
    override val messagePreview: String get() = content
}
