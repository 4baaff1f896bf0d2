/*
 * Holds an approval result message for Gson, tagged type 111, where content is a list of lines and
 * status is a raw integer.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgPassRejectApproval(
    var approvalType: Int = 0,
    var approvalID: Int = 0,
    var title: String = "",
    var content: ArrayList<String> = arrayListOf(),
    var status: Int = 0
) : IMessage {
    @SerializedName(alternate = ["MessageType"], value = "messageType")
    override val messageType: Int = 111

    override val searchContent: String get() {
        return super.searchContent
    }
    
    /**
     * The preview uses only the title and leaves content and status out.
     */
    override val messagePreview: String get() {
        return title
    }
}
