/*
 * Settings-change message, tagged 9002, whose only payload is an integer type code.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 修改设置
 */
data class MsgChangeSetting(
    val type: Int = 1
) : IMessage{

    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 9002

    override val searchContent: String get() = super.searchContent

    /**
     * The preview is that code as text, e.g. type 1 gives "1".
     */
    override val messagePreview: String get() = type.toString()

}
