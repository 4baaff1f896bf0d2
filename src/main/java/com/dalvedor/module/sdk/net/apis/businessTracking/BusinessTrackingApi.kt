/*
 * Retrofit interface with two business-tracking POST endpoints; each sends a RequestBody the
 * caller has already encoded and emits the reply as an RxJava Observable of NetBean.
 */
package com.dalvedor.module.sdk.net.apis.businessTracking

import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.dto.businessTracking.BusinessTrackingAddDTO
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface BusinessTrackingApi {

    @POST("/BusinessTracking/Add")
    fun businessTrackingAdd(@Body body: RequestBody): Observable<NetBean<BusinessTrackingAddDTO>>

    /**
     * The reply carries only a Boolean.
     */
    @POST("/BusinessTracking/Delete")
    fun businessTrackingDelete(@Body body: RequestBody): Observable<NetBean<Boolean>>
}
