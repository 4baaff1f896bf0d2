/*
 * General business notification with a title, content, a type string and a separate push title and
 * push content, tagged 180; its preview is the title.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 通用业务通知消息
 */
data class MsgCommon(
    @SerializedName(value = "Title", alternate = ["title"])
    var title: String = "",
    @SerializedName(value = "Content", alternate = ["content"])
    var content: String = "",
    @SerializedName(value = "Type", alternate = ["type"])
    var type: String = "",
    @SerializedName(value = "PushTitle", alternate = ["pushTitle"])
    var pushTitle: String = "",
    @SerializedName(value = "PushContent", alternate = ["pushContent"])
    var pushContent: String = "") : IMessage{

    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 180
    override val searchContent: String get() = super.searchContent
    override val messagePreview: String get() {
        return title
    }
}
