/*
 * Declares the Retrofit endpoints for the backend's Douyin features: getting and refreshing a
 * user's access token, searching POIs by keyword, submitting a video promotion, and reading
 * promotion statistics. The token and statistics calls return RxJava Observables of NetBean. The
 * POI search and the video submission return Retrofit Calls, which the caller must execute or
 * enqueue.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface DalvedorDouyinApi {
    /**
     * Each path starts with a slash, so Retrofit resolves it against the host of the base URL and
     * drops any path the base URL carries.
     */
    @GET("/MobileOauth/GetDouyinAccessToken")
    fun getDouyinAccessToken(@Query("pkUser") pkUser: String?, @Query("clientKey") clientKey: String?, @Query("authCode") authCode: String?): Observable<NetBean<DouyinTokenResponse>>

    @GET("/Douyin/GetDouyinPOIByKeyword")
    fun getDouYinPoiByKeyword(@Query("keyword") keyword: String?, @Query("city") city: String?, @Query("clientKey") clientKey: String?): Call<NetBean<PoiByKeywordResponse>>

    @POST("/Douyin/VideoPopularize")
    fun videoPopularize(@Body requestBody: VideoPopularizeRequestBody?): Call<Any?>

    @GET("/MobileOauth/RefreshDouyinAccessToken")
    fun refreshDouyinAccessToken(@Query("pkUser") pkUser: String?, @Query("clientKey") clientKey: String): Observable<NetBean<DouyinTokenResponse>>

    @GET("/Douyin/PopularizeData")
    fun popularizeData(@Query("pkUser") pkUser: String?
                       , @Query("openId") openId: String?
                       , @Query("accessToken") accessToken: String?): Observable<NetBean<PopularizeDataResponse>>

    @GET("/Douyin/PopularizeHousesNew")
    fun popularizeHouses(@Query("pkUser") pkUser: String?
                         , @Query("communityType") communityType:Int
                         , @Query("houseType") houseType:Int
                         , @Query("index") index: Int
                         , @Query("openId") openId: String?
                         , @Query("douyinAccessToken") accessToken: String?
                         , @Query("kwaiAccessToken") kwaiAccessToken:String
                         , @Query("kwaiCursor") kwaiCursor:String
                         , @Query("appId") appId:String?): Observable<NetBean<PopularizeHousesResponse>>

    @POST("/Douyin/PopularizeDetail")
    fun popularizeDetail(@Body request: PopularizeDetailRequest): Observable<NetBean<PopularizeDetailResponse>>
}
