/*
 * Link message carrying URL, title, description and icon path, with a send status that starts at 0
 * and a fixed bracketed preview label.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgLink(var url: String = "", var title: String = "", var description: String = "", var iconPath: String = "") : IMessage, IStatusMessage {
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 3
    override var sendStatus: Int = 0

    override val messagePreview: String
        get() {
            return "「链接消息」"
        }
}
