/*
 * Type-103 message holding an amount and a description, which is also its preview, plus a type
 * flag that defaults to TYPE_INCOME.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgDalvedorCoin(val amount: Int = 0, val description: String = "", val type: Int = TYPE_INCOME) : IMessage {
    @SerializedName("messageType", alternate = ["MessageType"])
    override val messageType: Int = 103
    override val messagePreview: String
        get() = description
}
