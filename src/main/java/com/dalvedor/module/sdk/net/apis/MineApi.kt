/*
 * Declares the Retrofit calls for the user's own account area: phone and problem updates,
 * certification, recharge rules, attendance holidays and sign records, course orders and
 * exchanges, coupon counts, album member lists and company credit lookups. Updates mostly post a
 * caller-built RequestBody. Reads use query keys.
 */
package com.dalvedor.module.sdk.net.apis

import com.dalvedor.module.sdk.domain.dto.PublicHolidaysDTO
import com.dalvedor.module.sdk.domain.model.CollegeAlbumUserModel
import com.dalvedor.module.sdk.domain.model.CollegeOrderBean
import com.dalvedor.module.sdk.domain.model.PrepayRuleBean
import com.dalvedor.module.sdk.domain.model.SignLatestEntity
import com.dalvedor.module.sdk.domain.model.mine.CompanyCreditInfoModel
import com.dalvedor.module.sdk.net.NetBean
import com.google.gson.JsonObject

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * updatePhone uses GET, so the phone number travels in the URL query. In getUserWithAlbum the
 * keyword is nullable, and Retrofit drops a null query value entirely, so no keyword key is sent
 * at all.
 */
interface MineApi {
    /**
     * 更新手机号
     */
    @GET("/Account/UpdatePhone")
    fun updatePhone(@Query("phone") phone: String): Observable<NetBean<Any>>

    /**
     * 更新问题接口
     */
    @POST("/Account/UpdateProblem")
    fun updateProblem(@Body requestBody: RequestBody): Observable<NetBean<Any>>

    /**
     * No year is passed, so the year returned is decided outside the client.
     */
    @GET("/Attendance/GetCurrentYearPublicHolidays")
    fun getCurrentYearPublicHolidays(): Observable<NetBean<List<PublicHolidaysDTO>>>

    /**
     * Takes no arguments and returns a single record rather than a list.
     */
    @GET("/Attendance/GetLatestSignRecord")
    fun getLatestSignRecord(): Observable<NetBean<SignLatestEntity>>

    /**
     * 认证接口
     */
    @POST("/Account/InsertOrUpdateCertify")
    fun insertOrUpdateCertify(@Body requestBody: RequestBody): Observable<NetBean<Any>>

    /**
     * 获取充值规则
     */
    @GET("/Account/GetRechargeInfo")
    fun getRechargeInfo(): Observable<NetBean<PrepayRuleBean>>

    /**
     * 生成云大学订单
     */
    @POST("/api/dalvedorOrder/createUniversityOrder")
    @Streaming
    fun addUniversityOrderTask(@Body requestBody: RequestBody): Observable<NetBean<CollegeOrderBean>>

    /**
     * 兑换课程
     */
    @POST("/api/companyUser/exchangeCourse")
    fun exchangeCourse(@Body requestBody: RequestBody): Observable<NetBean<Any>>

    /**
     * 获取体验券
     */
    @GET("/api/companyUser/getExperienceCouponCount")
    fun getExperienceCouponCount(@Query("pkUser") pkUser: String): Observable<NetBean<JsonObject>>

    /**
     * 获取成员相册
     */
    @GET("/api/company/GetUserListWithAlbum")
    fun getUserWithAlbum(
        @Query("pkCompany") pkCompany: String, @Query("objectID") objectID: String,
        @Query("objectType") objectType: Int, @Query("keyword") keyword: String?
    ): Observable<NetBean<List<CollegeAlbumUserModel>>>

    // 获取公司信用信息
    @GET("/Account/GeCompanyCreditInfo")
    fun getCompanyCreditInfo(@Query("keyword") keyword: String): Observable<NetBean<List<CompanyCreditInfoModel>>>
}
