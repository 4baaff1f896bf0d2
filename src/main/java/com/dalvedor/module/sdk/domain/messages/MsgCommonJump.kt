/*
 * Holds a message with title, content, mo, type and push texts, which Gson fills from either
 * capitalized or lowercase JSON keys, and presents it as an IMessage with its title as preview.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgCommonJump(
    @SerializedName(value = "Title", alternate = ["title"])
    var title: String = "",
    @SerializedName(value = "Content", alternate = ["content"])
    var content: String = "",
    @SerializedName(value = "Mo", alternate = ["mo"])
    var mo: String = "",
    @SerializedName(value = "Type", alternate = ["type"])
    var type: String = "",
    @SerializedName(value = "PushTitle", alternate = ["pushTitle"])
    var pushTitle: String = "",
    @SerializedName(value = "PushContent", alternate = ["pushContent"])
    var pushContent: String = ""
) : IMessage {
    /**
     * Starts at 180. Gson reads the key messageType or MessageType and writes it as messageType.
     */
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 180
    /**
     * This getter has no backing field, so Gson neither reads nor writes it.
     */
    override val messagePreview: String
        get() = title
}
