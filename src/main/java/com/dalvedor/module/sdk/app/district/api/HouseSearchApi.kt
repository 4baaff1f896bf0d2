/*
 * Retrofit interface for map and keyword house searches. It fetches the markers inside the visible
 * map area, the coordinates of a district or block, keyword suggestions, and subscribed-map
 * results. Every call is a GET returning an RxJava Observable of NetBean. Callers supply the
 * free-form filters as query maps, so the key names are set by the caller, not here.
 */
package com.dalvedor.module.sdk.app.district.api

import com.dalvedor.module.biz.house.map.bean.LatLngBean
import com.dalvedor.module.biz.house.search.model.MapSearchMarkerBean
import com.dalvedor.module.sdk.domain.model.HouseKeyword
import com.dalvedor.module.sdk.domain.model.MapHouseSearchBean
import com.dalvedor.module.sdk.net.NetBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * Paths starting with a slash resolve against the host root, not the base URL path.
 * getViewAreaMapHouse merges both of its query maps into one query string.
 */
interface HouseSearchApi {

    /**
     * 通过地图可视范围获取范围内房源
     */
    @GET("MapHouse/GetViewAreaMapObjects")
    fun getViewAreaMapHouse(
            @QueryMap params: Map<String, String>, @QueryMap params2: Map<String, String>
    ): Observable<NetBean<MapSearchMarkerBean>>

    /**
     * 获取District对应的坐标信息
     */
    @GET("/MapHouse/GetMapObjectsByDistrict")
    fun getMapObjectByPKDistrict(@Query("pKCompany") pKCompany: String, @Query("pKDistrict") pKDistrict: String,
                                 @Query("houseType") houseType: Int, @Query("communityType") communityType: Int
    ): Observable<NetBean<List<LatLngBean>>>

    /**
     * 获取商圈对应的坐标信息
     */
    @GET("/MapHouse/GetMapObjectsByPKBlock")
    fun getMapObjectsByPKBlock(@Query("pKCompany") pKCompany: String, @Query("pKBlock") pKBlock: String,
                                        @Query("houseType") houseType: Int
    ): Observable<NetBean<List<LatLngBean>>>


    /**
     * 关键词联想
     */
    @GET("House/GetKeywordAssociatedResult")
    fun getKeywordAssociatedResult(@QueryMap map: HashMap<String, String>): Observable<NetBean<List<HouseKeyword>>>

    /**
     * 地图订阅获取房源信息
     */
    @GET("MapHouse/GetMapHouseSearchResult")
    fun getMapHouseSearchResult(@QueryMap map: HashMap<String, String>): Observable<NetBean<List<MapHouseSearchBean>>>

}
