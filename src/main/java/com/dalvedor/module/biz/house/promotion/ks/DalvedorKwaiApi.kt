package com.dalvedor.module.biz.house.promotion.ks

import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Calls the app's own server, not the Kwai open platform; every call is keyed by pkUser and appId
 * and wrapped in NetBean.
 */
interface DalvedorKwaiApi {

    /**
     * 用授权码获取token
     * @param pkUser pkUser
     * @param appId appId
     * @param authCode authCode
     */
    @GET("/MobileOauth/GetKwaiAccessToken")
    fun getKwaiAccessToken(@Query("pkUser") pkUser: String,
                           @Query("appId") appId: String,
                           @Query("authCode") authCode: String): Observable<NetBean<KwaiTokenResponse>>

    /**
     * 刷新token
     * @param pkUser pkUser
     * @param appId appId
     */
    @GET("/MobileOauth/RefreshKwaiAccessToken")
    fun refreshKwaiAccessToken(@Query("pkUser") pkUser: String,
                               @Query("appId") appId: String): Observable<NetBean<KwaiTokenResponse>>

    /**
     * 取数据
     * @param pkUser pkUser
     * @param authCode accessToken
     * @param appId appId
     */
    @GET("/Douyin/PopularizeKwaiData")
    fun getPopularizeKwaiData(@Query("pkUser") pkUser: String,
                              @Query("accessToken") authCode: String,
                              @Query("appId") appId: String): Observable<NetBean<PopularizeKwaiDataResponse>>
}
