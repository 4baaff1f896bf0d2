package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgUniversityComment(
    val courseID: String = "",
    val objectType: Int = 1
) : IMessage {
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 107

    /**
     * objectType 1, the default, gives the first label; every other value gives the second.
     */
    override val messagePreview: String get() = if (objectType == 1) "「移入精选」" else "「讲师回复」"
}
