/*
 * Declares the feedback and broadcast calls: listing items by city and type, counting a click, and
 * posting feedback or training tasks as JSON. The two activity paths have no leading slash, so
 * they resolve against the base URL's own path. The /api paths resolve from the host root.
 */
package com.dalvedor.module.sdk.net.apis

import com.dalvedor.module.sdk.domain.model.FeedbackNotificationBean
import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 反馈和播报接口
 */
interface FeedbackApi {
    /**
     * 反馈/播报 详情
     */

    @GET("activity/getFeedback")
    fun getFeedbackFromCMS(@Query("pkCity")pkCity: String,@Query("type") type: Int): Observable<NetBean<List<FeedbackNotificationBean>>>
    /**
     * 增加反馈/播报 点击量
     */

    @FormUrlEncoded
    @POST("activity/addFeedbackClick")
    fun addFeedbackClickFromCMS(
        @Field("pkUserFeedback") pkUserFeedback: String, @Field("type") type: Int,
        @Field("pkUser") pkUser: String
    ): Observable<NetBean<Any>>
    /**
     * 推送播报
     */

    @Headers("Content-Type:application/json")
    @POST("/api/FeedBack/AddAndEditFeedBack")
    fun addAndEditFeedback(@Body requestBody: RequestBody): Observable<NetBean<Any>>

    /**
     * Follows the same pattern as addAndEditFeedback: a forced JSON header, a caller-built body,
     * and a NetBean of Any, so only the envelope status matters.
     */
    @Headers("Content-Type:application/json")
    @POST("/api/FeedBack/AddTrainingTask")
    fun addTrainingTask(@Body requestBody: RequestBody): Observable<NetBean<Any>>
}
