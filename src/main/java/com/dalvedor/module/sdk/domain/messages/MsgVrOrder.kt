package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgVrOrder(
        val message: String = "",
        val vrOrderId: Int = -1,
        val orderStatus: Int = 0,
        val houseInfo: String = ""
) : IMessage {
    /**
     * Written as messageType; parsing accepts either messageType or MessageType as the key.
     */
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 117

    override val messagePreview: String get() = message
}
