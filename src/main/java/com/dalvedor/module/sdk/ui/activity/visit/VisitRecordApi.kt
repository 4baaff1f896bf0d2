/*
 * Declares the Retrofit endpoints for visit records: paged house and customer visit lists, a
 * single customer visit detail, and an update of a customer's intention. Every call is a GET, and
 * its arguments are sent as query parameters. The two list calls return a Call that the caller
 * must execute or enqueue. The detail and update calls return an RxJava Observable, which sends
 * the request only when it is subscribed.
 */
package com.dalvedor.module.sdk.ui.activity.visit

import com.dalvedor.module.sdk.domain.model.Response
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.ui.activity.visit.model.CustomerVisitListModel
import com.dalvedor.module.sdk.ui.activity.visit.model.HouseVisitListModel

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Each path starts with a slash, so Retrofit resolves it from the host root of the base URL and
 * drops any path the base URL carries. In getVisitDetail, the houseType argument is sent under the
 * query name demandHouseType, the same name the customer list call uses. A list request that omits
 * pageSize asks for 15 items per page.
 */
interface VisitRecordApi {

    /**
     * 房源-拜访列表
     */
    @GET("/CustomerVisit/GetHouseVisitList")
    fun getVisitListSync(
        @Query("pkHouse") pkHouse: String,//房源主键
        @Query("houseType") houseType: Int,//房源类型
        @Query("companyCommunityType") companyCommunityType: Int,
        @Query("pageIndex") pageIndex: Int,//页码
        @Query("pageSize") pageSize: Int = 15,//每页数量, 默认是15
        @Query("approveStatus") approveStatus: Int,//审核状态
        @Query("progress") progress: Int,//拜访流水进度
        @Query("pKUserExecutant") pKUserExecutant: String  // 业务员
    ): Call<Response<List<HouseVisitListModel>>>

    /**
     * 客户-拜访列表
     */
    @GET("/CustomerVisit/GetCustomerVisitList")
    fun getCustomerVisitListSync(
        @Query("pKCompanyDemand") pKCompanyDemand: String,//客户主键
        @Query("demandHouseType") demandHouseType: Int,//租售类型
        @Query("companyCommunityType") companyCommunityType: Int,
        @Query("pageIndex") pageIndex: Int,//页码
        @Query("pageSize") pageSize: Int = 15,//每页数量, 默认是15
        @Query("approveStatus") approveStatus: Int,//审核状态
        @Query("progress") progress: Int,//拜访流水进度
        @Query("pKUserExecutant") pKUserExecutant: String  // 业务员
    ): Call<Response<List<CustomerVisitListModel>>>

    /**
     * 客户-拜访记录详情（通过主键查询）
     */
    @GET("/CustomerVisit/GetCustomerVisitDetail")
    fun getVisitDetail(
        @Query("pkCustomerVisitRecord") pkCustomerVisitRecord: String,
        @Query("demandHouseType") houseType: Int,
        @Query("companyCommunityType") companyCommunityType: Int
    ): Observable<NetBean<CustomerVisitListModel>>

    // 更新客户意向
    @GET("/HouseDemand/UpdateHouseDemandIntention")
    fun updateIntention(
        @Query("pkCompanyDemand") pkCompanyDemand: String,//客户主键
        @Query("pkHouseDeal") pkHouseDeal: String,//房源主键
        @Query("updateType") updateType: Int,//修改类型
        @Query("houseType") houseType: Int
    ): Observable<NetBean<Any>>
}
