/*
 * Declares Retrofit endpoints for the VIP center: company score stats, VIP info, consultant, card
 * tickets with claim and assignment, growth records, order creation and payment status. Most
 * return RxJava Observables of NetBean; two return a plain Call that the caller runs itself. A
 * null PKCompany in getCompanyVipInfo makes Retrofit drop that query parameter rather than send it
 * empty.
 */
package com.dalvedor.module.sdk.net.apis.vip

import com.dalvedor.module.sdk.domain.model.ConsultantModel
import com.dalvedor.module.sdk.domain.model.CouponsModel
import com.dalvedor.module.sdk.domain.model.EmptyBean
import com.dalvedor.module.sdk.domain.model.GrowthRecordModel
import com.dalvedor.module.sdk.domain.model.PayStatus
import com.dalvedor.module.sdk.domain.model.VipCenterTicketModel
import com.dalvedor.module.sdk.domain.model.VipInfoModel
import com.dalvedor.module.sdk.domain.model.mine.CompanyScoreModel
import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming

interface MineVipApi {
    /**
     * Paths begin with a slash, so Retrofit resolves them against the base URL's host root and
     * drops any path the base URL has.
     */
    @GET("/api/CompanyScore/GetCompanyScoreUserSta")
    fun getCompanyScoreUserSta(): Observable<NetBean<CompanyScoreModel>>

    //获取VIP信息
    @GET("/api/CompanyVIP/GetCompanyVipInfo")
    fun getCompanyVipInfo(@Query("PKCompany") PKCompany: String?): Observable<NetBean<VipInfoModel>>

    /**
     * Returns Call<String> rather than NetBean, so the raw response comes back as text for the
     * caller to interpret.
     */
    @GET("/Service/Mobile/IsCellphoneRegistered.ashx")
    fun isCellphoneRegistered(@Query("cellphone") cellphone: String): Call<String>
    /**
     * Both the NetBean and its PayStatus may be null, so callers must check each level after
     * executing.
     */
    @GET("/api/dalvedorOrder/getPayStatus")
    fun getPayStatusSync(@Query("pkDalvedorOrderTask") pkDalvedorOrderTask: String): Call<NetBean<PayStatus?>?>
    @Streaming
    @POST("/api/CompanyVIP/AddDalvedorOrderTask")
    fun addDalvedorOrderTaskObservable(@Body requestBody: RequestBody): Observable<NetBean<String>>
    // vip中心-获取顾问信息
    @GET("/api/CompanyVIP/GetConsultantInfo")
    fun getConsultantInfo(@Query("PKCompany") PKCompany: String): Observable<NetBean<ConsultantModel>>
    // vip中心-获取卡券信息
    @GET("/api/CompanyVIP/GetCardTicketGetStatus")
    fun getCardTicketGetStatus(@Query("PKCompany") PKCompany: String): Observable<NetBean<List<VipCenterTicketModel>>>
    // vip中心-获取成长记录
    @GET("/api/CompanyVIP/GetGrowthRecords")
    fun getGrowthRecords(@Query("PKCompany") PKCompany: String): Observable<NetBean<List<GrowthRecordModel>>>
    // vip中心-领取卡券
    @GET("/api/CompanyVIP/ReceiveTicket")
    fun receiveTicket(@Query("companyCardTicketID") companyCardTicketID: Int, @Query("PKUser") PKUser: String): Observable<NetBean<EmptyBean>>
    // vip中心-分配卡券
    @GET("/api/CompanyVIP/AssignCardTicket")
    fun assignCardTicket(@Query("companyCardTicketID") companyCardTicketID: Int, @Query("PKUserTo") PKUserTo: String): Observable<NetBean<EmptyBean>>
    // vip中心-获取自己名下卡券中心
    @GET("/api/CompanyVIP/GetCompanyCardTicketsByID")
    fun getCompanyCardTicketsByID(@Query("companyCardTicketID") companyCardTicketID: Int): Observable<NetBean<CouponsModel>>
}
