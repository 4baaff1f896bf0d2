/*
 * Declares the Retrofit endpoints for customer demands: a paged list, keyword association lookups,
 * pinning to top, deleting, following and unfollowing, visit progress, assigned demands and
 * approval info. Every method returns an RxJava Observable of NetBean wrapping the payload type,
 * or Any where no payload is read. Reads use GET with @Query or @QueryMap parameters, and writes
 * use @FormUrlEncoded POST with @Field form values. Callers obtain an implementation through
 * ApiDemandHolder.demandApi(), which has ApiManager build this interface.
 */
package com.dalvedor.module.biz.demand.demandcollect.api

import com.dalvedor.module.sdk.domain.entity.HouseDemandListModelEntity
import com.dalvedor.module.sdk.domain.model.DemandKeyWord
import com.dalvedor.module.sdk.domain.model.FavoriteDataModel
import com.dalvedor.module.sdk.domain.model.HouseDemandListResponse
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.approval.model.HouseApproveInfoModel
import com.dalvedor.module.sdk.ui.activity.visit.model.CustomerVisitProgressModel

import io.reactivex.Observable

import java.util.HashMap

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Each of the four POST methods sends the record key as the form field PKCompanyDemand together
 * with an Int HouseType, even where the Kotlin parameter is named pkHouseDeal or pkDemandDeal.
 * addFavoriteDemand and deleteFavoriteDemandMobile take the same three fields, and only the add
 * call returns a FavoriteDataModel. The HashMap entries passed to getHouseDemandList and
 * getKeywordAssociatedResult are added as extra query parameters, beside pageIndex for the list;
 * Retrofit rejects a null key or value in that map.
 */
interface DemandApi {

    /**
     * 获取客户需求列表
     * */
    @GET("/HouseDemand/GetHouseDemandList")
    fun getHouseDemandList(
        @Query("pageIndex") pageIndex: Int,
        @QueryMap queryMap: HashMap<String, String>
    ): Observable<NetBean<HouseDemandListResponse>>

    /**
     * 获取联想用词（模糊搜索）
     * */
    @GET("/HouseDemand/GetKeywordAssociatedResult")
    fun getKeywordAssociatedResult(@QueryMap queryMap: HashMap<String, String>): Observable<NetBean<List<DemandKeyWord>>>

    /**
     * 更新置顶状态
     * */
    @FormUrlEncoded
    @POST("HouseDemand/UpdateTopStatus")
    fun updateTopStatus(
        @Field("PKCompanyDemand") pkHouseDeal: String,
        @Field("HouseType") houseType: Int,
        @Field("TopStatus") topStatus: Int
    ): Observable<NetBean<Any>>

    /**
     * 删除客户
     * */
    @FormUrlEncoded
    @POST("HouseDemand/DeleteHouseDemand")
    fun deleteHouseDemand(
        @Field("PKCompanyDemand") pkDemandDeal: String,
        @Field("HouseType") houseType: Int,
        @Field("CustomerName") customerName: String,
        @Field("Cellphone") cellphone: String
    ): Observable<NetBean<Any>>

    /**
     * 删除关注客户接口
     * */
    @FormUrlEncoded
    @POST("HouseDemand/DeleteFavoriteDemandMobile")
    fun deleteFavoriteDemandMobile(
        @Field("PKCompanyDemand") pkHouseDeal: String,
        @Field("HouseType") houseType: Int,
        @Field("PKUser") pkUser: String
    ): Observable<NetBean<Any>>

    /**
     * 添加关注客户接口
     *
     * */
    @FormUrlEncoded
    @POST("HouseDemand/AddFavoriteDemand")
    fun addFavoriteDemand(
        @Field("PKCompanyDemand") pkHouseDeal: String,
        @Field("HouseType") houseType: Int,
        @Field("PKUser") pkUser: String
    ): Observable<NetBean<FavoriteDataModel>>

    // 获取客户带看进度
    @GET("/CustomerVisit/GetVisitProgress")
    fun getVisitProgress(
        @Query("pkCompanyDemand") pkCompanyDemand: String,
        @Query("pkHouses") pkHouse: String,
        @Query("houseType") houseType: Int,
        @Query("cellphone") cellphone: String
    ): Observable<NetBean<CustomerVisitProgressModel>>

    /**
     * 分配客户 查询分配数据接口
     * */
    @GET("/Housedemand/GetAssignedDemands")
    fun getAssignedDemand(
        @Query("pkOperation") pkOperation: String,
        @Query("houseType") houseType: Int,
        @Query("pageIndex") pageIndex: Int
    ): Observable<NetBean<List<HouseDemandListModelEntity>>>

    // 获取审批信息
    @GET("HouseDemand/GetApprovalInfo ")
    fun getApprovalInfo(
        @Query("pkHouseDemand") pkHouseDemand: String,
        @Query("houseType") houseType: Int
    ): Observable<NetBean<HouseApproveInfoModel>>

}
