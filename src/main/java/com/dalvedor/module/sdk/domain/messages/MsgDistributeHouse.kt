/*
 * Type-109 message that previews its description. No property has a default, so Kotlin callers
 * pass all five values, and only pkOperation may be null.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

data class MsgDistributeHouse(
    val businessType: Int,
    val description: String,
    val pkOperation: String?,
    val amount: Int,
    val pkObject: String,
) : IMessage {
    @SerializedName("messageType", alternate = ["MessageType"])
    override val messageType: Int = 109
    override val messagePreview: String
        get() = description
}
