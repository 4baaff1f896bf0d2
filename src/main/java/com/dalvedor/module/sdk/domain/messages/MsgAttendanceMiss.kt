/*
 * Gson model for a missed-punch notice with fixed message type 302; the preview is a constant
 * label, so title, content and date never affect it.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 消息消息-缺卡处理
 */
data class MsgAttendanceMiss(
    var title: String = "",
    var content: String = "",
    var type: Int = 0,
    var date: String = ""       // 缺卡日期
) : IMessage {

    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 302

    override val searchContent: String get() {
        return super.searchContent
    }

    override val messagePreview: String get() {
        return "缺卡提醒"
    }
}
