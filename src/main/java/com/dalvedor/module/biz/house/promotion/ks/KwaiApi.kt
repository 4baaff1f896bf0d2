package com.dalvedor.module.biz.house.promotion.ks

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Host for the Kwai open platform paths declared in KwaiApi.
 */
val kwaiOpenUrl: String = System.getProperty("kwai.open.server", "https://open.kuaishou.com")

/**
 * Upload flow: startUpload yields an upload_token; then either upload once, or uploadPart per
 * fragment followed by uploadPartComplete with the fragment count; publishVideo then reuses the
 * same token.
 */
interface KwaiApi {

    /**
     * 开始上传视频
     * @param access_token
     * @param app_id
     * @return
     */
    @POST("/openapi/photo/start_upload")
    fun startUpload(
        @Query("access_token") access_token: String,
        @Query("app_id") app_id: String
    ): Call<KwaiStartUploadResponse>

    /**
     * 视频上传
     * @param upload_token
     * @param requestBody
     * @return
     */
    @POST("/api/upload/multipart")
    fun upload(
        @Query("upload_token") upload_token: String,
        @Body requestBody: RequestBody
    ): Call<KwaiResultResponse>

    /**
     * 分片上传
     * @param fragment_id
     * @param upload_token
     * @param requestBody
     * @return
     */
    @POST("/api/upload/fragment")
    fun uploadPart(
        @Query("fragment_id") fragment_id: Int,
        @Query("upload_token") upload_token: String,
        @Body requestBody: RequestBody
    ): Call<KwaiUploadPartResponse>

    /**
     * 分片上传完成
     * @param fragment_count
     * @param upload_token
     * @return
     */
    @POST("/api/upload/complete")
    fun uploadPartComplete(
        @Query("fragment_count") fragment_count: Int,
        @Query("upload_token") upload_token: String
    ): Call<KwaiResultResponse>

    /**
     * 发布视频
     * @param access_token
     * @param app_id
     * @param upload_token
     * @param requestBody
     * @return
     */
    @POST("/openapi/photo/publish")
    fun publishVideo(
        @Query("access_token") access_token: String,
        @Query("app_id") app_id: String,
        @Query("upload_token") upload_token: String,
        @Body requestBody: RequestBody
    ): Call<KwaiPublishResponse>
}
