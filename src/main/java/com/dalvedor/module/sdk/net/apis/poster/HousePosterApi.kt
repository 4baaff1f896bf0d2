/*
 * Declares the Retrofit endpoints for house posters: the template list, poster detail, a share QR
 * code, per-user feature status and poster creation. Results come back as Observables of two
 * different wrappers, Response or NetBean, so callers unwrap them differently. The status call
 * leaves its payload as a raw Gson JsonObject for the caller to read.
 */
package com.dalvedor.module.sdk.net.apis.poster

import com.dalvedor.module.sdk.domain.model.HousePosterInfoModel
import com.dalvedor.module.sdk.domain.model.HousePosterShareModel
import com.dalvedor.module.sdk.domain.model.Response
import com.dalvedor.module.sdk.domain.model.TemplateModel
import com.dalvedor.module.sdk.net.NetBean
import com.google.gson.JsonObject
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getHousePosterMPQRCode fills in appID 5 and featureID 2 when a Kotlin caller omits them, but
 * Java callers get no defaults and must pass all five values. getCreateHousePoster posts a
 * RequestBody the caller builds, and the Headers annotation declares it as JSON, so the body's
 * content must be JSON.
 */
interface HousePosterApi {

    /**
     * 分享海报模板
     */
    @GET("/api/adminHousePoster/getTemplateList")
    fun getTemplates(): Observable<Response<List<TemplateModel>>>

    /**
     * 获取海报详情
     * @param id 类型id.对应着数字
     */
    @GET("/HousePoster/GetHousePosterInfo")
    fun getHousePosterInfo(@Query("id") id: Int): Observable<Response<HousePosterInfoModel>>

    /**
     * 获取二维码
     */
    @GET("/api/Weizhan/HouseShare/GetHouseSharePosterQRCode")
    fun getHousePosterMPQRCode(
            @Query("pKUser") pKUser: String,
            @Query("pkHouse") pkHouse: String,
            @Query("houseType") houseType: Int,
            @Query("appID") appID: Int = 5,
            @Query("featureID") featureID: Int = 2
    ): Observable<NetBean<String>>

    /**
     * 每个用户获取权限
     */
    @GET("/Account/GetWeizhanAndMiniprogramStatus")
    fun getWeiMiniStatus(@Query("pKUser") pKUser: String,
                         @Query("PKCompanyDepartment") pkCompanyDepartment: String,
                         @Query("PKCompany") pkCompany: String
    ): Observable<Response<JsonObject>>

    /**
     * 生成海报接口
     */
    @Headers("Content-Type:application/json")
    @POST("/HousePoster/CreatePosterAndReturnData")
    fun getCreateHousePoster(@Body requestBody: RequestBody): Observable<NetBean<HousePosterShareModel>>
}
