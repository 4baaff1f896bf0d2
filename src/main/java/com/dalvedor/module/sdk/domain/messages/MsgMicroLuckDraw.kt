/*
 * Gson-mapped lucky-wheel draw message, type code 205, whose list preview embeds the prize the
 * customer won.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 微站-大转盘抽奖数据
 */
data class MsgMicroLuckDraw(
    val fromType: String = "",
    val cellphone: String = "",
    val customerName: String = "",
    val raffleResult: String = ""
) : IMessage {
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 205

    /**
     * The prize text is appended verbatim, so an empty raffleResult leaves the sentence ending at
     * 抽中了.
     */
    override val messagePreview: String
        get() = "「大转盘抽奖」有客户参与了大转盘抽奖并抽中了$raffleResult"
}
