/*
 * Type-106 message holding a single key string, empty by default, with an empty preview.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgDeleteFriend(val pkUserFriend: String = "") : IMessage {
    @SerializedName("messageType", alternate = ["MessageType"])
    override val messageType: Int = 106
    override val messagePreview: String
        get() = ""
}
