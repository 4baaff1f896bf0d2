/*
 * Groups general Retrofit endpoints for company settings, contacts, keywords, batch sync,
 * permissions and account or device binding. Every path starts with a slash, which Retrofit
 * resolves from the host root of the base URL rather than appending to the base URL's path.
 * Methods returning Call send nothing until execute or enqueue is called, while the rest return
 * RxJava Observables. getFriendByCellphone fills PKUser from Session.getPKUser() at each call
 * unless the caller passes one.
 */
package com.dalvedor.module.sdk.net.apis

import com.dalvedor.module.sdk.domain.model.DataTable
import com.dalvedor.module.sdk.domain.model.HouseIndexUserKeywordModel
import com.dalvedor.module.sdk.domain.model.MobilePermissionsModel
import com.dalvedor.module.sdk.domain.model.NewBatchChangeModel
import com.dalvedor.module.sdk.domain.model.main.res.ExceptionBusinessTrackingRes
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.setting.CompanySetting
import com.dalvedor.module.sdk.setting.Session

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 综合接口
 */
interface ServiceApi {
    /**
     * 获取公司的其他参数配置
     */
    @GET("/Company/GetCompanySetting")
    fun getCompanySetting(): Observable<NetBean<CompanySetting>>

    /**
     * 通过手机号查好友（）
     */
    @GET("/ChatMessage/GetFriendByCellphone")
    fun getFriendByCellphone(
        @Query("cellphone") cellphone: String,
        @Query("PKUser") pkUser: String = Session.getPKUser()
    ): Call<NetBean<Map<String, String>>>

    /**
     * 根据手机号获取邀请列表
     */
    @Headers("noHeader:1")
    @GET("/Service/Mobile/SNS/SNSGetInvitationListByCellphone.ashx")
    fun getInvitationListByCellphone(
        @Query("Cellphone") cellphone: String
    ): Call<Array<DataTable>>

    /***
     * 获取异常商机数量
     *
     */
    @GET("/BusinessTracking/GetExceptionalBusinessTracking")
    fun getExceptionalBusinessTracking(): Observable<NetBean<ExceptionBusinessTrackingRes>>

    /***
     * 获取userkeyword表中的关键词
     *
     */
    @GET("/VIPHouse/GetHouseIndexKeywordsByKeyword")
    fun getHouseIndexKeywordsByKeyword(
        @Query("PKCity") pkCity: String,
        @Query("PKUser") pkUser: String,
        @Query("Keyword") keyword: String
    ): Call<NetBean<List<HouseIndexUserKeywordModel>>>

    /**
     * Sends both values as query parameters on a GET, so the new name travels in the URL.
     */
    @GET("/Account/UpdateUserName")
    fun updateUserName(@Query("pkUser") pkUser: String, @Query("userName") userName: String): Call<NetBean<Any>>

    /**
     * 获取同步批次数据
     */
    @GET("/Sync/GetMobileBatch")
    fun getMobileBatch(
        @Query("PKCity") pkCity: String,
        @Query("PKCompany") pkCompany: String,
        @Query("SyncTime") syncTime: Long,
        @Query("PageIndex") pageIndex: Int
    ): Call<NewBatchChangeModel>

    @GET("/Permission/GetMobilePermission")
    fun getMobilePermission(): Observable<NetBean<List<MobilePermissionsModel>>>

    /**
     * Adds a noHeader header with value 1, as getInvitationListByCellphone does, and posts the map
     * as the request body.
     */
    @Headers("noHeader:1")
    @POST("/Account/UpdateBindCellphone")
    fun updateBindedCellphone(
        @Body map: Map<String, String>
    ): Observable<NetBean<String>>

    /**
     * Passes the user key and device ID as query parameters and returns a Call that the caller
     * must run.
     */
    @GET("/Mobile/BindToDevice")
    fun bindToDevice(
        @Query(value = "pkUser") pkUser: String,
        @Query(value = "deviceID") deviceID: String,
    ): Call<NetBean<Any>>

    /**
     * Posts the map as the body like updateBindedCellphone, but without the noHeader header.
     */
    @POST("/Account/UnbindCellphone")
    fun unbindCellphone(@Body map: Map<String, String>): Observable<NetBean<Any>>
}
