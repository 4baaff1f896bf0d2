/*
 * Declares two Retrofit POST calls that return RxJava Observables wrapping NetBean results. The
 * visitor list call sends form-encoded fields, while the scene QR code call sends a request object
 * as the body.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.usersettings.bean.AddSceneQRCodeReq
import com.dalvedor.module.sdk.net.apis.usersettings.bean.AddSceneQRCodeRes

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

interface WZDataNew {
    //客户动态（浮窗 、 微分享、微分享支付）接口
    @FormUrlEncoded
    @POST("/api/visitor/mobile/getVisitorList")
    fun getVisitorListNew(@FieldMap map: Map<String, @JvmSuppressWildcards Any>): Observable<NetBean<WZDynamicMessageBeanNew>>

    /**
     * Without FormUrlEncoded, the configured converter serializes req into the request body.
     */
    @POST("/api/WeixinGateway/SceneQRCode/AddSceneQRCode")
    fun addSceneQRCode(@Body req: AddSceneQRCodeReq): Observable<NetBean<AddSceneQRCodeRes>>
}
