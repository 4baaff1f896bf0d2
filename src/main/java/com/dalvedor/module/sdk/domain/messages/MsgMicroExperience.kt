/*
 * Experience-coupon message holding a title, a list of hint lines and a separate push title and
 * body; only the title, which defaults to its fixed label, feeds the preview.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 微站体验券消息
 */
data class MsgMicroExperience(
    var title: String = "微站体验券",
    /** 内容提示 */
    var content: MutableList<String> = mutableListOf<String>(),
    /** 推送标题 */
    var pushTitle: String = "",
    /** 推送内容 */
    var pushBody: String = ""
) : IMessage {
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 112

    override val messagePreview: String
        get() {
            return title
        }
}
