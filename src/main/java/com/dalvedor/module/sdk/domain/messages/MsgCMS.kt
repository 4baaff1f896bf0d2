/*
 * Message from the message center service, with a link, title, description, an image path with its
 * width and height, and push task and push record ids.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 消息中心服务的消息
 */
data class MsgCMS(
    var url: String = "",
    var title: String = "",
    var description : String = "",
    var imagePath : String = "",
    var width : Int = 0,
    var height : Int = 0,
    var pushTaskID : Int = 0,
    var pkPushRecord : String = "")
    : IMessage{

    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 101

    override val searchContent: String get() = super.searchContent

    /**
     * The preview shows only the title; the description is not used.
     */
    override val messagePreview: String get() {
        return title
    }

}
