/*
 * Retrofit service interface that declares the HTTP calls behind the visitor features: blacklist
 * upkeep, visitor lists and robbing, binding visitors to customers or demands, intention and
 * reception statistics, visit messages and push settings, and chat friends. Each method only
 * describes a request; Retrofit turns annotations into the URL, query string or JSON body, and
 * with the RxJava call adapter nothing is sent until the returned Observable is subscribed. Most
 * responses come wrapped in NetBean<T>, whose payload type is fixed per endpoint, but
 * deleteAllAnonymous and deleteDalvedorFriend return Observable<Any>, so their callers get the raw
 * parsed body without that wrapper.
 */
package com.dalvedor.module.sdk.net.apis.wzVisitors

import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.ClueModel
import com.dalvedor.module.sdk.domain.model.visitor.BindVisitorRequestModel
import com.dalvedor.module.sdk.net.NetBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface WZVisitors {
    /** 获取黑名单列表*/
    @GET("/WeiZhan/GetBlackList")
    fun getBlackList(@Query("pkCompany") pkCompany: String): Observable<NetBean<List<WeiZhanBlackListModel>>>

    /** 添加黑名单*/
    @GET("/WeiZhan/AddBlackList")
    fun addBlackList(@Query("pkUser") pkUser: String, @Query("pkDalvedorUser") pkDalvedorUserAgent: String, @Query("pkCompany") pkCompany: String?): Observable<NetBean<Any>>

    /** 删除黑名单*/
    @GET("/WeiZhan/DeleteBlackList")
    fun deleteBlackList(
        @Query("pkDalvedorUser") pkDalvedorUser: String,
        @Query("pkCompany") pkCompany: String?
    ): Observable<NetBean<Any>>

    /** 取消访客关联的客户*/
    @GET("/HouseDemand/UnbindVisitorCustomer")
    fun unbindVisitorCustomer(@Query("pkCompanyDemand") pkCompanyDemand: String, @Query("houseType") houseType: Int): Observable<NetBean<Any>>

    /** 获取意向数据和意向客户数据*/
    @GET("/api/Visitor/Admin/GetIntentionData")
    fun getIntentionData(
        @Query("pkCompany") pkCompany: String,
        @Query("pkDalvedorUser") pkDalvedorUserAgent: String,
        @Query("demandType") demandType: Int
    ): Observable<NetBean<IntentionDataModel>>

    /** 获取接待记录数据*/
    @GET("/api/Visitor/Admin/GetVisitData")
    fun getVisitData(
        @Query("pkCompany") pkCompany: String,
        @Query("pkDalvedorUser") pkDalvedorUserAgent: String
    ): Observable<NetBean<VisitCountModel>>

    /** 添加线索*/
    @POST("/common/addClue")
    fun addClueSale(@Body clue: ClueModel): Observable<NetBean<Any>>


    /** 获取房源海报分享数据*/
    @GET("/WeiZhan/GetHousePosterShareData")
    fun getHousePosterShareData(
        @Query("pkDalvedorUser") pkDalvedorUser: String,
        @Query("houseType") houseType: Int,
        @Query("communityType") communityType: Int
    ): Observable<NetBean<ArrayList<HouseListEntity>>>

    /** 删除匿名聊天记录*/
    @GET(" /ChatMessage/DeleteAllAnonymous")
    fun deleteAllAnonymous(@Query("PKUser") pkUser: String): Observable<Any>

    /** 关联访客*/
    @POST("/api/visitor/admin/relateVisitor")
    fun relateVisitor(@Body bindInfo: BindVisitorRequestModel): Observable<NetBean<Any>>

    /** 获取关联需求*/
    @GET("/WeiZhan/GetRelatedDemand")
    fun getRelatedDemand(
        @Query("houseType") houseType: Int,
        @Query("pkDalvedorUser") pkDalvedorUser: String
    ): Observable<NetBean<Any>>

    /**
     * 抢访客
     */
    @GET("/api/visitor/admin/robVisitor")
    fun robVisitor(@Query("pkUserAgent") pkUserAgent: String, @Query("pkDalvedorUser") pkDalvedorUser: String, @Query("pkCompany") pkCompany: String?,
                   @Query("app") app: Int = 3): Observable<NetBean<VisitorRobResponseModel>>

    /**
     * 获取访客列表
     */
    @POST("/api/visitor/admin/getVisitorList")
    fun getVisitorList(@Body visitorRequest: VisitorRequestModel): Observable<NetBean<VisitorResponseModel>>



    /**
     * 获取微战动态详情
     */
    @GET("/WeiZhan/GetVisitorInfo")
    fun getVisitorInfo(@QueryMap map: Map<String, String>): Observable<NetBean<WZVisitorDynaDetailBean>>

    /**
     * 微战动态(访客统计)
     */
    @GET("/api/visitor/mobile/weizhanVisitorStatistic")
    fun getWZVisitorStatistic(@Query("pkCompany") pkCompany: String?, @Query("pkUser") pkUser: String?): Observable<NetBean<WZVisitorDynamicResponse>>

    /**
     * 获取房源详情页的浏览次数
     */
    @GET("/WeiZhan/GetHouseViewedCount")
    fun getHouseViewedCount(@Query("pkDalvedorUser") pkDalvedorUser: String?):
            Observable<NetBean<HouseViewedCountModel>>

    /**
     * 新增访问记录
     */
    @POST("/api/weizhanSta/sta/latestVisitRecords")
    fun addAndCheckVisitorRecords(@Body requestModel: VisitorRecordModel):
            Observable<NetBean<VisitorRecordResponseModel>>

    /**
     * 获取推送状态
     */
    @GET("/UserSettings/GetVisitMessagePushStatus")
    fun getVisitMessagePushStatus(@Query("pkUser") pkUser: String?): Observable<NetBean<Boolean>>


    /**
     * 开关推送开关
     */
    @GET("UserSettings/UpdateVisitMessagePushStatus")
    fun updateVisitMessagePushStatus(@Query("pkUser") pkUser: String?, @Query("pushStatus") pushStatus: Int): Observable<NetBean<Any>>

    /**
     * 获取微战访问消息
     */
    @GET("/WeiZhan/GetWeizhanVisitMessages")
    fun getWeizhanVisitMessages(@QueryMap map: Map<String, String>): Observable<NetBean<WZDynamicMessageBean>>

    /**
     *  添加聊天好友
     */
    @GET("/ChatMessage/AddDalvedorUserFriend")
    fun addDalvedorUserFriend(
        @Query("pkUser") pkUser: String,
        @Query("pkDalvedorUser") pkDalvedorUser: String,
    ): Observable<NetBean<WZChatMessAddDalvedor>>

    /**
     *  删除Fooww好友
     */
    @GET("/Service/Mobile/SNS/SNSDeleteCustomer.ashx")
    fun deleteDalvedorFriend(
        @Query("PKUser") pkUser: String,
        @Query("PKUserFriend") pkDalvedorUser: String,
    ):Observable<Any>

}
