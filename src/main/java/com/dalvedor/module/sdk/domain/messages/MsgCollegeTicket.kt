/*
 * Academy reminder message with a title, content text, reminder type and ticket id, tagged 130;
 * its preview is the title.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 学院提醒
 */
data class MsgCollegeTicket(
    var title: String = "",
    var content: String = "",
    var remindType: Int = 1,
    var ticketID: String = ""
) : IMessage{

    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 130

    override val searchContent: String get() = super.searchContent

    override val messagePreview: String get()  = title

}
