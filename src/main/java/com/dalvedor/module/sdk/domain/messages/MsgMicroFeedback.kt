/*
 * Gson-mapped customer feedback message from the micro site, tagged with type code 206 and listed
 * under a fixed preview label.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 微站-客户反馈数据
 */
data class MsgMicroFeedback(
    val feedbackContent: String = "",
    val fromType: String = "",
    val userName: String = "",
    val contractNumber: String = ""
) : IMessage {
    /**
     * Gson accepts either key spelling when reading but writes the code back as messageType.
     */
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 206

    override val messagePreview: String
        get() = "「客户反馈信息」"
}
