/*
 * Link-style message with an image and its dimensions; the preview is just the title, so an empty
 * title gives an empty preview.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgAuthorApply(var url: String = "", var title: String = "", var description: String = "", var imagePath: String = "",var width: Int = 0,var height: Int = 0) : IMessage{

    @SerializedName("messageType", alternate = ["MessageType"])
    override val messageType: Int = 108

    override val messagePreview: String
        get() = title
}
