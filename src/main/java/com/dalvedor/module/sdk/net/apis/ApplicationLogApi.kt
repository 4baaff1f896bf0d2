package com.dalvedor.module.sdk.net.apis

import com.dalvedor.module.sdk.domain.model.ApplicationLogModel
import com.dalvedor.module.sdk.domain.model.CreatorLogResponse
import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 应用日志
 *
 */
interface ApplicationLogApi {

    /**
     * 添加应用日志
     */
    @POST("/ApplicationLog/AddApplicationLog")
    fun addApplicationLog(@Body requestBody: RequestBody): Observable<NetBean<Any>>

    /**
     * 添加应用日志
     */
    @POST("/ApplicationLog/AddApplicationLog")
    fun addApplicationLog(@Body requestBody: ApplicationLogModel): Observable<NetBean<Any>>

    /**
     * 获取客源轨迹更新人
     */
    @GET("/ApplicationLog/GetCreatorLogs")
    fun getCreatorLogs(
        @Query("pkBusiness") pkBusiness: String,
        @Query("businessCreateTime") businessCreateTime: String
    ): Observable<NetBean<List<CreatorLogResponse>>>

}
