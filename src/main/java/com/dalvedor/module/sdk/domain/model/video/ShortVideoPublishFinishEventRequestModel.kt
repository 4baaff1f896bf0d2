/*
 * Holds the request body for a short-video publish-finish event; pk_company, fx_short_video_id,
 * object_id and action_type get explicit JSON names, while end and pk_house are keyed by their
 * property names.
 */
package com.dalvedor.module.sdk.domain.model.video

import com.google.gson.annotations.SerializedName

data class ShortVideoPublishFinishEventRequestModel(
    //公司编号
    @SerializedName("pk_company")
    var pkCompany: String = "",
    //发布的短视频 ID
    @SerializedName("fx_short_video_id")
    var fxShortVideoId: Int =  0,
    //对象ID
    @SerializedName("object_id")
    var objectId: Int = 0,
    //发布类型
    @SerializedName("action_type")
    var actionType: Int = 1,
    //结束标志
    var end:String = "",
    //房源id
    var pk_house:String = ""
)
