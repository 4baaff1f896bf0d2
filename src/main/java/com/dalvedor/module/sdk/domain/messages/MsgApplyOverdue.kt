/*
 * Gson model for an overdue-application notice with fixed message type 104; the preview shows
 * description, and search text is left to the IMessage default.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 消息-申请逾期
 */
data class MsgApplyOverdue(
    val businessType: Int = 0,
    val houseType: Int = 0,
    val pkObject: String = "",
    val description: String = ""
) : IMessage {

    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 104

    override val searchContent: String get() {
        return super.searchContent
    }

    override val messagePreview: String get() {
        return description
    }
}
