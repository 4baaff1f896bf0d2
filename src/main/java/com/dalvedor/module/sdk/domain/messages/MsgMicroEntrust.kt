/*
 * Registration notice whose objectType picks both a title and a body line; the preview joins them,
 * for example type 2 gives the bracketed sale title followed by the landlord sale sentence.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgMicroEntrust(
    val pkObject: String = "",
    val objectType: Int = 1,
    val fromType: String = "",
    val cellphone: String = "",
    val customerName: String = ""
) : IMessage {
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 203

    override val messagePreview: String
        get() {
            return "「${getTitle()}」${getContent()}"
        }

    /**
     * Types outside 1 to 4 yield empty text here and in getContent, so the preview is just the
     * empty brackets.
     */
    fun getTitle(): String = when (objectType) {
        1 -> "有房出租"
        2 -> "有房出售"
        3 -> "租房登记"
        4 -> "买房登记"
        else -> ""
    }

    fun getContent(): String = when (objectType) {
        1 -> "刚刚有房东登记了出租房源,请尽快处理"
        2 -> "刚刚有房东登记了出售房源,请尽快处理"
        3 -> "刚刚有客户登记了租房需求,请尽快处理"
        4 -> "刚刚有客户登记了买房需求,请尽快处理"
        else -> ""
    }
}
