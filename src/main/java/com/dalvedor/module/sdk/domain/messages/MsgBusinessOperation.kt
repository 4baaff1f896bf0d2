/*
 * Image-and-text announcement message with a title, a list of content strings, business, notice
 * and house type codes and two key ids, tagged 140; its title serves as the preview.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 公告消息 图文
 * */
data class MsgBusinessOperation(
    var title: String = "",//消息标题
    var content:ArrayList<String> = arrayListOf(),// 消息内容
    var businessType: Int = 1,//业务类型
    var noticeType: Int = 1,//公告类型
    var pkObject: String = "",//业务主键id
    var houseType:Int = 1,//房源类型
    var pkUser: String = "",//用户主键
) : IMessage{

    /**
     * Gson reads the type tag from either the "messageType" or the "MessageType" key.
     */
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 140

    override val searchContent: String get() = super.searchContent

    override val messagePreview: String get() = title

}
