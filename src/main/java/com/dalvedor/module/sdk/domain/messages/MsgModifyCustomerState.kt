/*
 * Notice of type 122 that a customer record's state changed; the preview is title as is, so an
 * empty title gives an empty preview.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * @description 客源状态修改消息
 */
data class MsgModifyCustomerState(

    var title: String = "",
    var content: String = "",
    var pkObject: String = "",
    var houseType: Int = 0

) : IMessage {

    @SerializedName(
        value = "messageType",
        alternate = ["MessageType"]
    )
    override val messageType: Int = 122

    override val messagePreview: String get() {
        return title
    }

}
