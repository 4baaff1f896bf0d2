/*
 * Holds one visitor's row for a list, with visit, chat and forward counts, last visit time,
 * blacklist and grab status and profile fields, and passes it between Android components as a
 * Parcelable.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * Only primary-constructor properties are parceled, so unreadCount reads 0 on any copy rebuilt
 * from a parcel; cellphone defaults to null while the other nullable strings default to empty.
 */
@Parcelize
data class MicroVisitorListBean(
    var pkDalvedorUser: String? = "",
    var hitCountTotal: Int = 0,
    var chatIMCount: Int = 0,
    var houseForwardCount: Int = 0,
    var lastVisitTime: String? = "",
    var tpDatediffSSTotal: String = "",
    var blackListStatus: Int = 0, // 0：正常  1：黑名单
    var weChatHeadImage: String? = "",
    var nickName: String? = "",
    var durationDays: Int = 0,
    var cellphone: String? = null,
    var robStatus: Int = -2, //抢客状态 -2:无数据 0:抢客成功 1:主动客户 2:抢客锁定(在24小时内产生聊天的其他经纪人抢到客户了)
    var demandCustomerName: String? = "" //求租客户标签
) : Parcelable {
    //未读消息数量 (not written to the parcel)
    var unreadCount = 0
}
