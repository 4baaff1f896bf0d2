/*
 * Declares the Retrofit calls for client demands: checking for duplicates, adding or updating,
 * reading detail, assigning to a pool or a user, reading visitor statistics and counting remaining
 * private slots. The duplicate check and add-or-update take a raw RequestBody, so the caller must
 * serialise the JSON and set its media type. The other POST calls pass typed models through the
 * configured converter.
 */
package com.dalvedor.module.sdk.net.apis

import com.dalvedor.module.sdk.domain.model.DemandDuplicateModel
import com.dalvedor.module.sdk.domain.model.DemandVisitorInfo
import com.dalvedor.module.sdk.domain.model.HouseDemandDetailModel
import com.dalvedor.module.sdk.domain.model.demand.DemandVisitorRequestModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.house.req.ResidualPrivateCountReq

import io.reactivex.Observable

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit sends Boolean and Int query values as their string form. For example, isOpenDemandMode
 * goes out as true or false, while isLastTrackRefOwner, isOverdue and needNotAddTrackingHours go
 * out as decimal integers. assignToUser needs the target user key as well as the demand key and
 * house type that assignToPool uses.
 */
interface DemandApi {
    // 获取客源重复数据
    @POST("/HouseDemand/GetDuplicateDemand")
    fun getDuplicateDemand(
        @Body requestBody: RequestBody
    ): Observable<NetBean<ArrayList<DemandDuplicateModel>>>

    /**
     * 添加客源
     */
    @POST("/HouseDemand/AddOrUpdateHouseDemand")
    fun addOrUpdateHouseDemand(@Body requestBody: RequestBody): Observable<NetBean<Any>>

    /**
     * 客源详情
     */
    @GET("/HouseDemand/GetHouseDemandDetailInfo")
    fun getHouseDemandDetailInfo(
        @Query("pkUser") pkUser: String, @Query("houseType") houseType: Int,
        @Query("pkCompanyDemand") pkCompanyDemand: String, @Query("pkHouseDemand") pkHouseDemand: String,
        @Query("isOpenDemandMode") isOpenDemandMode: Boolean,
        @Query("needNotAddTrackingHours") needNotAddTrackingHours: Int
    ): Observable<NetBean<HouseDemandDetailModel>>

    /**
     * 获取登记中客源 可划转用户
     */
    @GET("/HouseDemand/AssignToPool")
    fun assignToPool(
        @Query("pkCompanyDemand") pkCompanyDemand: String, @Query("houseType") houseType: Int
    ): Observable<NetBean<Any>>

    /**
     * 可划转用户
     */
    @GET("/HouseDemand/AssignToUser")
    fun assignToUser(
        @Query("pkUserTo") pkUserTo: String, @Query("pkCompanyDemand") pkCompanyDemand: String, @Query("houseType") houseType: Int,
        @Query("isLastTrackRefOwner") isLastTrackRefOwner: Int, @Query("isOverdue") isOverdue: Int
    ): Observable<NetBean<Any>>

    /**
     * 通过调查表的方式获取访客信息
     */
    @POST("/api/visitor/mobile/demandStatistic")
    fun getDemandVisitorInfo(@Body demandVisitorRequestModel: DemandVisitorRequestModel): Observable<NetBean<DemandVisitorInfo>>

    /**
     * Note the /Demand prefix here, unlike the /HouseDemand prefix on the other calls. The server
     * path is taken exactly as written. The typed request is serialised by the converter, and the
     * reply carries an Int.
     */
    @POST("/Demand/ResidualPrivateCount")
    fun residualPrivateCount(@Body body: ResidualPrivateCountReq): Observable<NetBean<Int>>

}
