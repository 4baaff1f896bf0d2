/*
 * Declares the Retrofit endpoints for house articles, article sharing and the QR code targets on a
 * share poster. Each call returns an RxJava Observable of a NetBean wrapper, and the caller picks
 * the base server when it builds the service.
 */
package com.dalvedor.module.biz.mine.housenews.api

import com.dalvedor.module.biz.mine.housenews.model.req.PosterMiniprogramPathReq
import com.dalvedor.module.biz.mine.housenews.model.res.HouseNewsRes
import com.dalvedor.module.biz.mine.housenews.model.res.PosterMiniprogramPathRes
import com.dalvedor.module.sdk.net.NetBean
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface HouseNewsApi {

    /**
     * Articles are fetched one page at a time for a single city key.
     */
    @GET("/HouseShare/GetHouseArticles")
    fun getHouseArticles(@Query("pkCity") pkCity: String, @Query("pageIndex") pageIndex: Int): Observable<NetBean<List<HouseNewsRes>>>

    @GET("/HouseShare/GetHouseArticleDetail")
    fun getHouseArticleDetail(@Query("houseArticleID") houseArticleID: Int): Observable<NetBean<HouseNewsRes>>

    /**
     * The shortened link comes back as the wrapper's string data.
     */
    @GET("/ShortLink/GetShortUrlByUrl")
    fun getShortUrl(@Query("url") url: String) : Observable<NetBean<String>>

    @POST("/api/Weizhan/HouseArticleShare/GetPosterMiniprogramPath")
    fun getPosterMiniprogramPath(@Body req : PosterMiniprogramPathReq) : Observable<NetBean<PosterMiniprogramPathRes>>

    /**
     * The payload is typed Any because the shown caller reads no data from it.
     */
    @GET("/HouseShare/AddHouseArticleShareEvent")
    fun addHouseArticleShareEvent(@Query("pkHouseArticle") pkHouseArticle: String) : Observable<NetBean<Any>>

}
