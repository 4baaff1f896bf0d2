/*
 * Payload telling the applicant that an agent application failed. It carries the reason and the
 * upper agent's contact, and previews by title.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 代理申请 失败 消息内容
 */
data class MsgAgentApplyFail(

    /** 申请信息 */
    var title: String = "",

    var content: String = "",

    /** 上级代理人 */
    var leader: String = "",

    var phone: String = "",

    var status: String = "",

    /** 申请失败原因 */
    var reason: String = ""

) : IMessage {

    /**
     * 133 marks a failed application; both key spellings are accepted.
     */
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 133

    override val messagePreview: String
        get() = title
}
