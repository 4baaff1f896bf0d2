/*
 * Carries one day's micro-site statistics counters and rankings as a chat message of type 207;
 * every field defaults to empty or zero, so a parser can fill in only the keys it finds, and the
 * preview is a fixed label that shows none of the numbers.
 */
package com.dalvedor.module.sdk.domain.messages

import com.google.gson.annotations.SerializedName

/**
 * @description 微站数据统计消息
 */
data class MsgMicroStatistics(

    /**
     * 访问日期
     */
    var staDate: String = "",

    /**
     * 点击量
     */
    var totalVisitCount: Int = 0,

    /**
     * 发起聊天数
     */
    var imChatUser: Int = 0,

    /**
     * 转发数
     */
    var shareCountSta: Int = 0,

    /**
     * 委托数
     */
    var delegateTotal: Int = 0,

    /**
     * 线路图访问量
     */
    var roadMapVisitorCount: Int = 0,

    /**
     * 预约看房数
     */
    var appointmentCount: Int = 0,

    /**
     * 图中经纪人点访问量
     */
    var roadMapAgentHitCount: Int = 0,

    /**
     * 通话数
     */
    var phoneTotal: Int = 0,

    /**
     * 我的分享数排名
     */
    var myIShareRank: Int = 0,

    /**
     * 我的分享访问量
     */
    var myIShareVisit: Int = 0,

    /**
     * 我的聊天数排名
     */
    var myChatIMUserRank: Int = 0,

    /**
     * 我的聊天访问量
     */
    var myChatIMUserCount: Int = 0

) : IMessage {

    /**
     * Written under messageType; on reading, either messageType or MessageType is accepted.
     */
    @SerializedName(
        value = "messageType",
        alternate = ["MessageType"]
    )
    /**
     * Declared in the body, so equals, hashCode, copy and toString ignore it.
     */
    override val messageType: Int = 207

    override val messagePreview: String get() {
        return "「微站数据统计」"
    }
}
