/*
 * Payload of an add-friend request; the text doubles as the preview.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 添加好友消息
 */
data class MsgAddFriend(

    val pkUserFriend: String = "",

    val message: String = ""

) : IMessage {

    /**
     * JSON may spell the key either way; 105 identifies this message kind.
     */
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType = 105

    var status: Int = 0

    override val messagePreview: String
        get() = message
}
