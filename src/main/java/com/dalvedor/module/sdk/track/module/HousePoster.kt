/*
 * Holds event ids 1, 2, 5, 7, 8 and 9 for poster generation, saving and sharing. HousePostData is
 * the payload Gson serializes into Event.
 */
package com.dalvedor.module.sdk.track.module

import com.dalvedor.module.sdk.track.EventData
import com.google.gson.annotations.SerializedName

object HousePoster {

    const val event_generate = 1        //生成海报

    const val event_save = 2            //保存成功

    const val event_share = 5           //生成分享图片

    const val event_share_method = 7    //用哪种方式分享出去

    const val event_share_result = 8    //判断分享是否成功

    const val event_create_three = 9    //分享成功图片生成，弹出的三种分享形式

    /**
     * With the defaults, callers set only the fields relevant to an event. The default Gson leaves
     * out fields that are still null. houseType has no SerializedName, so its key stays
     * "houseType".
     */
    data class HousePostData(

            //模式
            var mode: Int = -1,

            //是否是微站
            @SerializedName("is_weizhan")
            var isWeiZhan: Boolean = false,

            //是否是小程序
            @SerializedName("is_miniprogram")
            var isMiniProgram: Boolean = false,

            //名称
            var name: String = "",

            //简介
            var intro: String = "",

            //分享方式
            @SerializedName("share_type")
            var shareType: String? = null,

            //true表示分享成功
            @SerializedName("is_success")
            var isSuccess: Boolean? = null,

            //分享失败原因
            @SerializedName("fail_reason")
            var failReason: String? = null,

            //房源类型
            val houseType:Int = 0

    ) : EventData()

}
