/*
 * Gson model for an attendance-record change notice with fixed message type 301; its preview is a
 * constant label that ignores title, content, type and date.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 消息消息-修改考勤记录
 */
data class MsgAttendanceRecord(
    var title: String = "",
    var content: String = "",
    var type: Int = 0,
    var date: String = ""       // 考勤日期
) : IMessage {

    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 301

    override val searchContent: String get() {
        return super.searchContent
    }

    override val messagePreview: String get() {
        return "修改考勤记录"
    }
}
