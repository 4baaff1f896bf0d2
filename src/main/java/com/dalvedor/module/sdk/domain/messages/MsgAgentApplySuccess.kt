/*
 * Gson model for an agent-application notice with fixed message type 131; the preview is its
 * title.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 消息消息-代理申请通知
 */
data class MsgAgentApplySuccess(
    var title: String = "",
    var content: String = "",
    var type: Int = 0
) : IMessage {

    /**
     * Written under the messageType key, but parsing also accepts the capitalised MessageType key.
     */
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 131

    override val searchContent: String get() {
        return super.searchContent
    }

    override val messagePreview: String get() {
        return title
    }
}
