/*
 * Holds short-video app settings: a consultation phone number in a nested model, and
 * wechatchannels_status, which defaults to 1; no field carries a serialized-name annotation.
 */
package com.dalvedor.module.sdk.domain.model.video

data class ShortVidoAppConfigDataModel(
    val consultation: ShortVidoAppConfigModel,
    //微信视频号是否开通
    val wechatchannels_status:Int = 1
){
    data class ShortVidoAppConfigModel(
        //咨询电话
        val cellphone: String = "",
    )
}
