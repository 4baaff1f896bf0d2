/*
 * Gson model for a pending-approval message with fixed type 110; the preview is the title.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

import java.util.ArrayList

/**
 * 消息-待审批
 */
data class MsgApproval(
    var approvalType: Int = 0,
    var approvalID: Int = 0,
    var title: String = "",
    var content: ArrayList<String> = arrayListOf(),
    var status: Int = 0
) : IMessage {

    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 110

    override val messagePreview: String get() {
        return title
    }

    /**
     * Search text is only the approval ID in decimal, e.g. 42 gives "42" and an unset ID gives
     * "0".
     */
    override val searchContent: String get() {
        return approvalID.toString()
    }
}
