/*
 * Payload of an agent application. Every parameter has a default, so the JVM gets a no-argument
 * constructor, and the preview shows the title.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 代理申请消息内容
 */
data class MsgAgentApply(

    /** 申请信息 */
    var title: String = "",

    var content: String = "",

    /** 公司名称 */
    var company: String = "",

    /** 联系人 */
    var userName: String = "",

    /** 联系电话 */
    var phone: String = "",

    /** 申请理由 */
    var reason: String = "",

    var pkObject: String = "",

    /** 申请人 */
    var pkUser: String = "",

    var status: String = ""

) : IMessage {

    /**
     * The key is read as "messageType" or "MessageType"; 132 marks an agent application.
     */
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 132

    override val messagePreview: String
        get() = title
}
