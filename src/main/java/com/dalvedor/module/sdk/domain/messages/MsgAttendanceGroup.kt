/*
 * Gson model for an attendance-group notice, message type 300, previewed from its numeric type
 * code rather than its title or content.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 消息消息-员工考勤组
 */
data class MsgAttendanceGroup(
    var title: String = "",
    var content: String = "",
    var type: Int = 0       // 1=开启考勤，2=关闭考勤，3=加入考勤组，4=移除考勤组，5=修改考勤组通知
) : IMessage {

    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 300

    override val searchContent: String get() {
        return super.searchContent
    }

    override val messagePreview: String get() {
        // Codes 1 to 5 map to the labels listed beside the type field; any other code, including
        // the default 0, gives an empty preview.
        when (type) {
            1 -> {
                return "开启考勤"
            }
            2 -> {
                return "关闭考勤"
            }

            3 -> {
                return "加入考勤组"
            }

            4 -> {
                return "移除考勤组"
            }

            5 -> {
                return "修改考勤组通知"
            }

            else -> return ""
        }
    }
}
