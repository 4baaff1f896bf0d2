/*
 * Attendance-statistics message that picks its preview label from the numeric type; Gson reads the
 * message type under either key spelling.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgAttendanceStatistic(var title: String = "", var content: String = "", var type: Int = 0,var date: String="", var beginDate: String = "", var endDate: String = ""):
    IMessage {

    @SerializedName("messageType", alternate = ["MessageType"])
    override val messageType: Int = 303

    override val messagePreview: String
        get() {
            // For example, type 2 gives the personal monthly report label, and any code outside
            // 1–4 gives an empty preview.
            return when(type){
                1->"个人考勤周报"
                2->"个人考勤月报"
                3->"团队考勤周报"
                4->"团队考勤月报"
                else->""
            }
        }
}
