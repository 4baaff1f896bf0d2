/*
 * Declares Retrofit endpoints for virtual phone calls: three bind variants that set up a call, an
 * availability lookup by share type, and saving a white record.
 */
package com.dalvedor.module.sdk.net.apis.virtual

import com.dalvedor.module.sdk.domain.model.SaveVirtualPhoneWhiteRecordReq
import com.dalvedor.module.sdk.domain.model.VirtualBean
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.virtual.bean.VirtualPhoneUserAvailInfo

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

interface VirtualApi {
    /**
     * Each bind call sends the same fixed headers and takes a RequestBody the caller has already
     * built, so the caller sets its content and media type.
     */
    @Headers("Accept:application/json", "ContentType:application/json;charset=utf-8")
    @POST("/VirtualPhone/BindAXB")
    fun callPhone(@Body body: RequestBody): Observable<NetBean<VirtualBean>>

    @Headers("Accept:application/json", "ContentType:application/json;charset=utf-8")
    @POST("/VirtualPhone/BindAXBDoubleCall")
    fun callSinglePhone(@Body body: RequestBody): Observable<NetBean<VirtualBean>>

    // 同时显示A和X
    @Headers("Accept:application/json", "ContentType:application/json;charset=utf-8")
    @POST("/VirtualPhone/BindAXBShowA")
    fun callAXBShowA(@Body body: RequestBody): Observable<NetBean<VirtualBean>>

    @GET("/VirtualPhone/GetVPUserPhoneInfo")
    fun getUserAvailStatus(@Query("shareType") shareType: Int):  Observable<NetBean<VirtualPhoneUserAvailInfo>>

    /**
     * The model object is passed directly and serialized by the configured converter, unlike the
     * bind calls.
     */
    @POST("/VirtualPhone/SaveVirtualPhoneWhiteRecord")
    fun saveVirtualPhoneWhiteRecord(@Body model: SaveVirtualPhoneWhiteRecordReq):  Observable<NetBean<Int>>
}
