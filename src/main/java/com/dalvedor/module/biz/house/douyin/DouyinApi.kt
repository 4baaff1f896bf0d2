/*
 * Declares the Retrofit endpoints of the Douyin open server. They cover single-shot video and
 * image upload, creating a video post from an uploaded video, and a three-step chunked upload. In
 * that chunked upload, init returns an upload id, part sends one numbered chunk under it, and
 * complete finishes it. Every call passes open_id and access_token as query parameters.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.net.NetBean
import okhttp3.RequestBody
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Read once, when the file's top-level values are first used, from the douyin.open.server system
 * property; the public host is the fallback when the property is unset.
 */
val douyinBaseUrl: String = System.getProperty("douyin.open.server", "https://open.douyin.com")


interface DouyinApi {
    @POST("/video/upload/")
    fun upload(
        @Query("open_id") openId: String,
        @Query("access_token") accessToken: String,
        @Body requestBody: RequestBody
    ): Call<NetBean<DouyinResponse>>

    @POST("/image/upload/")
    fun uploadImage(
        @Query("open_id") openId: String,
        @Query("access_token") accessToken: String,
        @Body requestBody: RequestBody
    ): Call<NetBean<DouyinImageResponse>>

    @POST("/video/create/")
    fun create(
        @Query("open_id") openId: String,
        @Query("access_token") accessToken: String,
        @Body requestBody: DouyinCreateVideoRequestBody
    ): Call<NetBean<DouyinResource>>

    // Sends no body; the upload id in its reply is what uploadPart and uploadPartComplete must be
    // given.
    @POST("/video/part/init/")
    fun uploadPartInit(
        @Query("open_id") open_id: String,
        @Query("access_token") access_token: String,
    ): Call<NetBean<UploadPartInitResponse>>

    @POST("/video/part/upload/")
    fun uploadPart(
        @Query("open_id") open_id: String,
        @Query("access_token") access_token: String,
        @Query("upload_id") upload_id: String,
        @Query("part_number") part_number: Int,
        @Body requestBody: RequestBody
    ): Call<NetBean<UploadPartResponse>>

    @POST("/video/part/complete/")
    fun uploadPartComplete(
        @Query("open_id") open_id: String,
        @Query("access_token") access_token: String,
        @Query("upload_id") upload_id: String
    ): Call<NetBean<DouyinResponse>>

}
