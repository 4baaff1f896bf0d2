package com.dalvedor.module.sdk.domain.messages

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * 未读消息实体
 */
class UnreadClientMessages : BaseEntity() {
    @SerializedName("UnreadMessages")
    var messages = arrayListOf<MessageBody<IMessage>>()

    @SerializedName("LastPreviewTime")
    var lastPreviewTime: String = ""
}
