/*
 * Gson-mapped micro-site statistics message, type code 201, holding mutable per-date counts and
 * rankings. Most counts arrive as strings, while the two ranks and imChatUserCountAgent are
 * integers and default to 0.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * 微站-微站数据统计
 */
data class MsgMicroStatistic(
    var statisticsDate: String = "",
    var weizhanIShareCountAgent: String = "",
    var weizhanIShareRank: Int = 0,
    var imChatUserCountAgent: Int = 0,
    var imChatUserRank: Int = 0,
    var weizhanVisitCount: String = "",
    var weizhanIShareCount: String = "",
    var imChatUserCount: String = "",
    var delegateSellCount: String = "",
    var delegateRentCount: String = "",
    var delegateSellRegisterCount: String = "",
    var delegateRentRegisterCount: String = ""
) : IMessage {
    /**
     * Either JSON key spelling fills this code; output always uses messageType.
     */
    @SerializedName(value = "messageType", alternate = ["MessageType"])
    override val messageType: Int = 201

    /**
     * Getter-only property with no backing field, so Gson neither reads nor writes it; the label
     * ignores every statistic.
     */
    override val messagePreview: String
        get() = "「微站数据统计」"
}
