/*
 * Retrofit declarations for three GET calls; each returns an RxJava Observable emitting the server
 * reply wrapped in NetBean, with method arguments sent as URL query parameters.
 */
package com.dalvedor.module.biz.house.net.api

import com.dalvedor.module.biz.house.filter.model.FilterPrices
import com.dalvedor.module.biz.house.net.model.VisitorSettingModel
import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

interface ApimoApi {

    @GET("/WeiZhan/GetCompanyVisitorSetting")
    fun getCompanyVisitorSetting(): Observable<NetBean<VisitorSettingModel>>

    @GET("/City/GetPrices")
    fun getPrices(@Query("pkCity") pkCity: String): Observable<NetBean<List<FilterPrices>>>

    /**
     * The reply payload is typed Any, so no specific model is parsed from it.
     */
    @GET("/House/OfflineHouse")
    fun offlineHouse(@Query("pkHouseDeal") pkHouseDeal: String,
                     @Query("houseType") houseType: Int): Observable<NetBean<Any>>
}
