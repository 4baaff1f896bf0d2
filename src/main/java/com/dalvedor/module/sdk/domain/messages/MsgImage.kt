/*
 * Image message holding a path with width and height, plus a mutable send status starting at 0 and
 * a fixed bracketed preview.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgImage(var imagePath: String = "", var width: Int = 0, var height: Int = 0) : IMessage, IStatusMessage {

    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 2
    override var sendStatus: Int = 0

    override val messagePreview: String
        get() {
            return "「图片消息」"
        }
}
