/*
 * Declares Retrofit endpoints that add and delete visit records.
 */
package com.dalvedor.module.sdk.net.apis.visit

import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * description: 浏览事件
 */
interface VisitClientApi {
    @POST("/Visit/Add")
    fun addVisitRecord(@Body body: RequestBody?): Observable<NetBean<Any>>

    /**
     * The record key is the entire request body, encoded by the configured converter, not a query
     * parameter.
     */
    @POST("/Visit/Delete")
    fun deleteVisitRecord(@Body pkVisitRecord: String):Observable<NetBean<Boolean>>
}
