/*
 * Retrofit endpoints: POST uploads a TrackBody list to the root path; GET fetches the client IP.
 */
package com.dalvedor.module.sdk.track

import com.dalvedor.module.sdk.net.NetBean
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface Api {

    @POST("/")
    fun uploadEvent(@Body body: List<TrackBody>): Call<Any>

    @GET("/ClientInfo/GetClientIP")
    fun getIP(): Call<NetBean<String>>
}
