/*
 * Holds a community message as an IMessage with its title as preview. Its fields carry no
 * SerializedName, so JSON keys must match the property names exactly.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgCommunity(
    var title: String = "",
    var content: String = "",
    var pkCommunity: String = "",
) : IMessage {
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 126

    override val messagePreview: String
        get() = title

}
