/*
 * Message whose type code stays a settable constructor field defaulting to -1, with a preview that
 * is always empty.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgIgnore(@SerializedName(value = "messageType", alternate = ["MessageType"]) override var messageType: Int = -1) : IMessage {
    override val messagePreview: String
        get() {
            return ""
        }
}
