/*
 * Type-9000 message built from a template ID, names, an amount kept as a string and a numeric
 * house type. Its preview is always empty.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgDealReport(
    val templateID: Int = 1,
    val communityName: String = "",
    val departmentName: String = "",
    val userName: String = "",
    val amount: String = "",
    val houseType: Int = 0,
) : IMessage {
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 9000
    override val messagePreview: String
        get() = ""
}
