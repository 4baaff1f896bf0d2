/*
 * Notice of type 120 that a listing's price changed, built like the customer-state notice; its
 * preview is title unchanged, and the type key accepts either capitalisation.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * @description 房源价格修改消息
 */
data class MsgModifyHousePrice(

    var title: String = "",

    var content: String = "",

    var pkObject: String = "",

    var houseType: Int = 0

) : IMessage {

    @SerializedName(
        value = "messageType",
        alternate = ["MessageType"]
    )
    override val messageType: Int = 120

    override val messagePreview: String get() {
        return title
    }

}
