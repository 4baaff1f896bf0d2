/*
 * Retrofit declarations for the SMS code and mobile endpoints. Each call returns an RxJava
 * Observable of a NetBean, and the request is sent only when something subscribes.
 */
package com.dalvedor.module.sdk.net.apis.sms

import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface SmsApi {

    /**
     * The leading slash makes each path resolve against the host root, not against any path
     * segment in the base URL.
     */
    @POST("/Sms/RequestSmsCodeNew")
    fun requestSmsCode(@Body requestBody: RequestBody): Observable<NetBean<Int>>

    @POST("/Sms/VerifySmsCode")
    fun verifySmsCode(@Body requestBody: RequestBody): Observable<NetBean<Int>>

    @GET("/Mobile/ApplyUseMobile")
    fun applyUseMobile(@Query("email") email: String): Observable<NetBean<Int>>

    @GET("/Mobile/GetVipHousePriceList")
    fun getVipHousePriceList(): Observable<NetBean<ArrayList<VipHousePriceModel>>>
}
