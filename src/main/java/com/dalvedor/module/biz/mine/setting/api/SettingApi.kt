/*
 * Declares the Retrofit endpoints used by the settings screens, each returning an RxJava
 * Observable of a NetBean envelope. Callers get an implementation from ApiManager for a chosen
 * server and subscribe to it. The query endpoints pass parameters in the URL, and the unbind and
 * SMS calls send a request body.
 */
package com.dalvedor.module.biz.mine.setting.api

import com.dalvedor.module.biz.mine.setting.model.res.APPVersionInformationRes
import com.dalvedor.module.sdk.domain.model.EmptyBean
import com.dalvedor.module.sdk.net.NetBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Paths beginning with "/" resolve against the host root of the base URL, dropping any base path.
 * The other paths are appended to the base path.
 */
interface SettingApi {

    /**
     * 更新我的二维码
     *
     * @param pKUser 用户id
     * @param qrCodePath 二维码
     */
    @GET("UserSettings/UpdateUserCardQRCodePath")
    fun updateUserCardQRCodePath(
        @Query("pKUser") pKUser: String?,
        @Query("qrCodePath") qrCodePath: String?
    ): Observable<NetBean<EmptyBean?>>

    /**
     * 获取APP版本信息
     *
     */
    @POST("GetAPPVersionInformation")
    fun getAPPVersionInformation(
    ): Observable<NetBean<APPVersionInformationRes?>>

    /**
     * 获取用户是否已经注册
     *
     * @param cellphone 手机号
     */
    @GET("Register/GetCellphoneRegisteredStatus")
    fun getCellphoneRegisteredStatus(
        @Query("cellphone") cellphone: String?
    ): Observable<NetBean<Int?>>


    /**
     * 解绑手机号
     *
     */
    @POST("/Account/UnbindCellphone")
    fun unbindCellphone(
        @Body map: MutableMap<String, String>?
    ): Observable<NetBean<Any?>>

    /**
     * 发送验证码
     */
    @POST("/Sms/RequestSmsCodeNew")
    fun requestSmsCodeNew(
        @Body requestBody: RequestBody?
    ): Observable<NetBean<Int?>>
}
