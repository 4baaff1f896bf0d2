package com.dalvedor.module.sdk.net.apis.share

import com.dalvedor.module.sdk.net.NetBean
import com.google.gson.JsonObject

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Description: 数据统计
 *
 */
interface ShareApis {

   //获取统计报告 -- 有分析内容
    @POST("/api/WeizhanSta/DataReport/GetReport")
    fun getReport(
        @Body staParameterModel: StaParameterModel
    ) : Observable<NetBean<IndexOverviewDataModel>>

   // 获取统计报告——无分析内容
    @POST("/api/WeizhanSta/DataReport/GetSummaryDateReport")
    fun getReportOnlySummary(
        @Body staParameterModel: StaParameterModel
    ) : Observable<NetBean<IndexOverviewDataModel>>


   // 获取走势分析
    @POST("/api/WeizhanSta/DataReport/GetTrendAnalysisData")
    fun getTrendAnalysisData(
        @Body staParameterModel: StaParameterModel
    ) : Observable<NetBean<IndexOverviewDataModel>>


    // 获取汇总比较数据 同部门经纪人/分行内所有公司
    @POST("/api/WeizhanSta/Sta/GetCompareAnalysisData")
    fun getCompareAnalysisData(
        @Body staParameterModel: StaParameterModel
    ) : Observable<NetBean<MutableList<CompareItemModel>>>

   // 触发经纪人分享统计
    @FormUrlEncoded
    @POST("/api/weizhanLog/AgentShareRecord")
    fun agentShareRecord(
        @Field("pkCity") pkCity: String,
        @Field("pkCompany") pkCompany: String,
        @Field("pkWeizhan") pkWeizhan: String,
        @Field("pkUser") pkUser: String,
        @Field("app") app: Int,
        @Field("agentShareType") agentShareType: Int
    ): Observable<NetBean<JsonObject>>


    // 获取SNS分享链接
    @GET("/House/GetShareUrl")
    fun snsGetShareUrl(@Query("PKHouse")pkHouse:String?, @Query("HouseType") houseType:Int?, @Query("IsShortLink") isShortLink: Int?, @Query("ShareType") shareType: Int?,@Query("FeatureID") featureId : Int, @Query("isXCXShortLink") isXCXShortLink : Int) : Observable<NetBean<String?>>



    /**
     * 请求小程序分享数据
     * @param pkHouse 房源登录号 否 房源登录号 String pkHouse=68639012d1b9a58d&houseType=2
     * @param houseType 否 房源类型 Int 1 出售委托，2 求购委托
     * @param featureId 是 0:房源栏/房源明细/证件上传/短信认证 1:我的收藏/浏览历史 2:我的意向和消费记录 3:普通搜索 4:高级搜索 5:首页头部 6:咨询楼盘 7:首页推荐房源 8:动态 9:我的历史委托记录 10:验看 12:预约管理
    如果从其他不在房源列表中的页面提交浏览记录时，featureID传0 Int 普通分享
     * @return NetBean<MiniShareModel>
     */
    @GET("/HouseShare/GetXCXShareData")
       fun getXCXShareData(@Query("PKHouse")pkHouse:String,@Query("HouseType") houseType:Int,@Query("FeatureID") featureId : Int
    ) : Observable<NetBean<MiniShareModel>>


}
