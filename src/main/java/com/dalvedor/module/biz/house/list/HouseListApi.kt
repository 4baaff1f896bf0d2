/*
 * Declares the Retrofit endpoints for house lists, duplicate and sale-and-rent lookups, logs, VIP
 * import, settings, favorites, assignment, add-or-update and top status. Every response type is
 * NetBean with a per-endpoint payload. Methods returning an RxJava Observable send their request
 * only when subscribed, while the three returning a Retrofit Call wait for the caller to execute
 * or enqueue them. Paths without a leading slash resolve under the base URL's path, and paths
 * starting with a slash resolve from the host root.
 */
package com.dalvedor.module.biz.house.list

import com.dalvedor.module.biz.house.addedit.HouseAddEditPresenter
import com.dalvedor.module.biz.house.list.favorite.FavoriteListResponse
import com.dalvedor.module.biz.house.list.main.AddOrUpdateHouseResponse
import com.dalvedor.module.biz.house.list.main.HouseListResponse
import com.dalvedor.module.sdk.domain.entity.ApplicationLogsEntity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseAddUpdateParam
import com.dalvedor.module.sdk.domain.model.house.req.HouseTopStatusReq
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.house.req.ResidualPrivateCountReq
import com.dalvedor.module.sdk.net.apis.house.res.DuplicatedHouseRes
import com.dalvedor.module.sdk.net.apis.house.res.SaleAndRentHouseRes
import com.dalvedor.module.sdk.ui.activity.visit.model.BusinessTrackingModel

import io.reactivex.Observable

import java.util.ArrayList
import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface HouseListApi {
    /**
     * Sends pageIndex, pageSize and every queryMap entry as query parameters; Kotlin callers that
     * omit pageSize send 30, and a map key equal to either named parameter is sent twice.
     */
    @GET("House/HouseList_V1")
    fun getHouseList(
        @Query("pageIndex") pageIndex: Int,
        @QueryMap queryMap: HashMap<String, String>,
        @Query("pageSize") pageSize: Int = 30,
    ): Observable<NetBean<HouseListResponse>>

    /**
     * The RequestBody is sent exactly as the caller built it, so its content type and encoding are
     * the caller's choice; the payload type matches getHouseList.
     */
    @POST("House/HouseList_V2")
    fun getHouseList2(@Body body: RequestBody?): Observable<NetBean<HouseListResponse>>

    /**
     * Nothing is sent until the caller executes or enqueues the returned Call.
     */
    @GET("/BusinessTracking/GetBusinessTrackings")
    fun getBusinessTrackingsSync(
        @Query("PKObject") pkObject: String,
        @Query("rowVersion") rowVersion: String
    ): Call<NetBean<BusinessTrackingModel>>

    /**
     * Takes the same identity and address query parameters as getDuplicatedHouse, except dupType.
     */
    @GET("House/GetSaleAndRentHouse")
    fun getSaleAndRentHouse(
        @Query("pkHouse") pKHouse: String,
        @Query("pkCompany") pKCompany: String,
        @Query("houseType") houseType: Int,
        @Query("pkCommunity") pKCommunity: String,
        @Query("buildingNumber") buildingNumber: String,
        @Query("unitNumber") unitNumber: String,
        @Query("doorNumber") doorNumber: String,
        @Query("cellphone") cellphone: String,
        @Query("businessState") businessState: Int,
        @Query("pkUserOwner") pkUserOwner: String
    ): Observable<NetBean<SaleAndRentHouseRes>>

    /**
     * Like getBusinessTrackingsSync, this returns a Call that the caller runs itself, and its
     * payload is a list.
     */
    @GET("/ApplicationLog/GetApplicationLogs")
    fun getApplicationLogsSync(
        @Query("PKBusiness") PKBusiness: String,
        @Query("rowVersion") rowVersion: String
    ): Call<NetBean<ArrayList<ApplicationLogsEntity>>>

    /**
     * Form-encoded POST: each field goes into the body as name=value, and houseType is written as
     * decimal text.
     */
    @FormUrlEncoded
    @POST("/VipHouse/ImportVIPHouse")
    fun importVIPHouse(
        @Field("PKHouseCompany") pkHouseCompany: String,
        @Field("PKHouseVIPHouse") pkHouseVIPHouse: String,
        @Field("PKCompany") pkCompany: String,
        @Field("PKCompanyDepartment") pkCompanyDepartment: String,
        @Field("PKUser") pkUser: String,
        @Field("HouseType") houseType: Int
    ): Call<NetBean<HouseAddEditPresenter.TodayRemainResponse>>

    /**
     * Settings is a single form field, so the caller must encode any structure into one string.
     */
    @FormUrlEncoded
    @POST("House/SaveDisplaySettings")
    fun saveDisplaySettings(
        @Field("PKUser") pkUser: String,
        @Field("Settings") setting: String
    ): Observable<NetBean<Any>>

    @GET("House/SaveHouseListModeSetting")
    fun saveHouseListModeSetting(
        @Query("pkUser") pkUser: String,
        @Query("houseListMode") houseListMode: Int
    ): Observable<NetBean<Any>>

    @GET("/House/GetDuplicatedHouse")
    fun getDuplicatedHouse(
        @Query("pkHouse") pKHouse: String,
        @Query("pkCompany") pKCompany: String,
        @Query("houseType") houseType: Int,
        @Query("dupType") dupType: Int,
        @Query("pkCommunity") pKCommunity: String,
        @Query("buildingNumber") buildingNumber: String,
        @Query("unitNumber") unitNumber: String,
        @Query("doorNumber") doorNumber: String,
        @Query("cellphone") cellphone: String,
        @Query("businessState") businessState: Int,
        @Query("pkUserOwner") pkUserOwner: String
    ): Observable<NetBean<DuplicatedHouseRes>>

    @GET("/House/GetFavoriteHouses")
    fun getFavoriteHouses(
        @Query("communityType") communityType: Int,
        @Query("pkUser") pkUser: String,
        @Query("houseType") houseType: Int,
        @Query("syncTime") syncTime: String
    ): Observable<NetBean<FavoriteListResponse>>

    @POST("/House/ResidualPrivateCount")
    fun residualPrivateCount(@Body body: ResidualPrivateCountReq): Observable<NetBean<Int>>

    /**
     * There is no body parameter, so the map script travels URL-encoded in the query string and
     * its length adds to the URL.
     */
    @POST("/VipHouse/UpdateVIPHouseImageMapScript")
    fun updateVIPHouseImageMapScript(
        @Query("pkVipHouse") pkVipHouse: String,
        @Query("mapScript") mapScript: String
    ): Observable<NetBean<Any>>

    @GET("/House/AssignToPool")
    fun assignToPool(
        @Query("pkHouseDeal") pkHouseDeal: String,
        @Query("houseType") houseType: Int,
        @Query("pkUser") pkUser: String,
        @Query("pkCompany") pkCompany: String
    ): Observable<NetBean<Any>>

    /**
     * isLastTrackRefOwner and isOverdue are Ints sent as decimal text.
     */
    @GET("/House/AssignToUser")
    fun assignToUser(
        @Query("pkUser") pkUser: String,
        @Query("pkUserTo") pkUserTo: String,//分配给谁
        @Query("pkHouseDeal") pkHouseDeal: String,
        @Query("houseType") houseType: Int,
        @Query("isLastTrackRefOwner") isLastTrackRefOwner: Int,
        @Query("isOverdue") isOverdue: Int
    ): Observable<NetBean<Any>>

    /**
     * pageIndex picks the page, and no page size is sent.
     */
    @GET("/House/GetAssignedHouses")
    fun getAssignedHouse(
        @Query("pkOperation") pkOperation: String,
        @Query("houseType") houseType: Int,
        @Query("companyCommunityStatus") companyCommunityStatus: Int,
        @Query("pageIndex") pageIndex: Int
    ): Observable<NetBean<List<HouseListEntity>>>

    /**
     * type is URL-encoded and appended directly after AddOrUpdateHouse with no separator, so a
     * type of "X" posts to /House/AddOrUpdateHouseX.
     */
    @POST("/House/AddOrUpdateHouse{type}")
    fun addOrUpdateHouse(
        @Path("type") type: String,
        @Body param: HouseAddUpdateParam
    ): Observable<NetBean<AddOrUpdateHouseResponse>>

    @POST("House/SetHouseTopStatusV2")
    fun setHouseTopStatusV2(@Body body: HouseTopStatusReq): Observable<NetBean<Int>>
}
