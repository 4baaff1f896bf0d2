/*
 * Declares two poster calls: paged poster images by category, and background images by category
 * and type.
 */
package com.dalvedor.module.sdk.net.apis

import com.dalvedor.module.sdk.domain.model.PosterCenterEntity
import com.dalvedor.module.sdk.domain.model.PosterCenterModel
import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import java.util.ArrayList

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * A caller that omits posterType sends posterType=2, because Kotlin fills in the default before
 * Retrofit builds the query.
 */
interface PosterApi {
    //获取海报列表
    @GET("/HousePoster/GetPosterImages")
    fun getPosterImageList(
        @Query("posterCategory") posterCategory: Int, @Query("pageIndex") pageIndex: Int,
        @Query("posterType") posterType: Int = 2
    ): Observable<NetBean<List<PosterCenterEntity>>>

    /**
     * This path has no leading slash, so it resolves against the base URL's path. Here posterType
     * has no default and must be given.
     */
    @GET("api/PosterCenter/GetPosterBackgroundImages")
    fun getPosterBackgroundImage(
        @Query(
            "posterCategory"
        ) posterCategory: Int, @Query("posterType") posterType: Int
    ): Observable<NetBean<ArrayList<PosterCenterModel>>>
}
