/*
 * Holds a house viewing-booking message for Gson, tagged type 204, whose customer fields are
 * read-only.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgOrderHouse(
    val fromType: String = "",
    val cellphone: String = "",
    val customerName: String = "",
    val pkObject: String = ""
) : IMessage {
    @SerializedName(alternate = ["MessageType"], value = "messageType")
    override val messageType: Int = 204

    override val searchContent: String get() {
        return super.searchContent
    }
    
    /**
     * The preview is fixed text that ignores every field, so it never shows the customer's name or
     * number.
     */
    override val messagePreview: String get() {
        return "「预约提醒」刚刚有客户预约了看房, 请尽快处理"
    }
}
