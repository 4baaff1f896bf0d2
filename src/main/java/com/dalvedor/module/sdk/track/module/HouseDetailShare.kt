/*
 * Holds event ids 41 to 52 for share targets, passed as the createEvent id. They do not overlap
 * the other id groups listed here.
 */
package com.dalvedor.module.sdk.track.module

object HouseDetailShare {

    const val event_house_poster = 41        //分享到海报
    const val event_weixin = 42              //分享到微信会话
    const val event_weixin_friend_circle = 43//分享到微信朋友圈
    const val event_multi_image= 44
    const val event_house_copy= 45
    const val event_douyin= 46
    const val event_dalvedor_friend= 47
    const val event_qq= 48
    const val event_qq_zone= 49
    const val event_weibo= 50
    const val event_sms= 51
    const val event_copy= 52
}
