package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 普通文本(简单文本)类型消息
 */
data class MsgText(val message: String = "") : IMessage, IStatusMessage {
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 1
    override val messagePreview: String get() = message

    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    override var sendStatus: Int = 0
}
