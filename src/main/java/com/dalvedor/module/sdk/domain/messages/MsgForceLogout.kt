/*
 * Forced-logout message with a fixed type code; its preview is just the carried text, empty by
 * default.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 强制登出
 */
data class MsgForceLogout(
    val message: String = ""
) : IMessage {

    /**
     * Gson reads this code under either key casing.
     */
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 9001

    override val messagePreview: String
        get() {
            return message
        }
}
