package com.dalvedor.soft.android.alliance

import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 房源联盟API
 */
interface AllianceApi {

    /**
     * /api/mediatorLeague/league/userInfoWithLeague
     * 获取联盟用户信息
     */
    @GET("/api/mediatorLeague/league/userInfoWithLeague")
    fun userInfo(@Query("pkCompany") pkCompany: String, @Query("pkUser") pkUser: String): Observable<NetBean<AllianceUser>>

    /**
     * /api/mediatorLeague/mediatorLeagueTopics/priceList
     * 获取价格列表
     */
    @GET("/api/mediatorLeague/mediatorLeagueTopics/priceList")
    fun priceList(@Query("pkCity") pkCity: String): Observable<NetBean<PriceModel>>

    /**
     * /api/mediatorLeague/league/publishStatistics
     * 获取联盟统计信息
     */
    @GET("/api/mediatorLeague/league/publishStatistics")
    fun publishStatistics(@Query("pkMediatorLeague") pkMediatorLeague: String): Observable<NetBean<AllianceStatistic>>

    /**
     * /api/mediatorLeague/mediatorLeagueHouses/houseList
     * 获取联盟房源列表
     */
    @POST("/api/mediatorLeague/mediatorLeagueHouses/houseList")
    fun houseList(@Body body: AllianceHouseRequest): Observable<NetBean<AllianceResponse>>

    /**
     * /api/mediatorLeague/mediatorLeagueTopics/topicsList
     * 获取话题列表
     */
    @POST("/api/mediatorLeague/mediatorLeagueTopics/topicsList")
    fun topicList(@Body body: TopicRequest): Observable<NetBean<TopicResponse>>

    /**
     * 获取房源图片详情列表
     */
    @GET("/api/mediatorLeague/mediatorLeagueHouses/getHouseImageDetail")
    fun getHouseImageDetail(
        @Query("pkCompany") pkCompany: String,
        @Query("pkHouse") pkHouse: String,
        @Query("houseType") houseType: Int
    ): Observable<NetBean<ImageDetailResponse>>
}
