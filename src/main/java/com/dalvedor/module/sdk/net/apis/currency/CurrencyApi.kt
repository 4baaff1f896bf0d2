/*
 * Declares Retrofit endpoints for the currency service, each returning an RxJava Observable of a
 * NetBean-wrapped value: a user's F-coin balance, adding a joke purchase record, and whether a
 * user has bought a given joke.
 */
package com.dalvedor.module.sdk.net.apis.currency

import com.dalvedor.module.sdk.net.NetBean
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Each path starts with "/", so Retrofit resolves it from the host root and drops any path in the
 * base URL. The query keys differ in case, PKUser versus pkUser, and must be sent exactly as
 * written.
 */
interface CurrencyApi{

    /**
     * feature:获取 F币
     */
    @GET("/Currency/GetCurrency")
    fun getDalvedorCurrency(@Query("PKUser") PKUser: String): Observable<NetBean<Int>>



    /**
     * feature:添加购买记录
     */
    @POST("/Currency/AddJokePurchaseRecord")
    fun addJokePurchaseRecord(@Body body: RequestBody): Observable<NetBean<Int>>

    /**
     * 购买状态
     */
    @GET("/Currency/GetJokePurchaseStatus")
    fun getJokePurchaseStatus(@Query("pkUser") pkUser: String,@Query("jokeID") jokeID: Int): Observable<NetBean<Boolean>>

}
