package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgReminder(var title: String = "", var content: String = "") : IMessage {
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 119


    /**
     * Preview is fixed text; title and content are not shown in it.
     */
    override val messagePreview get() = "待审批次日提醒"
}
