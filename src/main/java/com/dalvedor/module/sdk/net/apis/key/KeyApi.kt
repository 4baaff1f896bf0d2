/*
 * Declares the Retrofit endpoints for house keys and smart locks. Each call returns an RxJava
 * Observable of a NetBean wrapping that call's payload type. Request objects go in the body
 * through whatever converter the Retrofit instance is built with, and the two GET calls send no
 * body. The leading slash on every path makes it resolve from the host root instead of from any
 * path in the base URL.
 */
package com.dalvedor.module.sdk.net.apis.key

import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.key.req.AddHouseKeyReq
import com.dalvedor.module.sdk.net.apis.key.req.AddRecordReq
import com.dalvedor.module.sdk.net.apis.key.req.SelectSmartLockReq
import com.dalvedor.module.sdk.net.apis.key.req.SmartLockInitReq
import com.dalvedor.module.sdk.net.apis.key.req.SmartLockPasswordReq
import com.dalvedor.module.sdk.net.apis.key.req.UpdateHouseKeyReq
import com.dalvedor.module.sdk.net.apis.key.res.SelectSmartLockRes
import com.dalvedor.module.sdk.net.apis.key.res.SmartLockAccountRes
import com.dalvedor.module.sdk.net.apis.key.res.SmartLockPasswordRes
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface KeyApi {

    @POST("/HouseKey/Add")
    fun addHouseKey(@Body body: AddHouseKeyReq) :Observable<NetBean<Any>>

    @POST("/HouseKey/Update")
    fun updateHouseKey(@Body body: UpdateHouseKeyReq) :Observable<NetBean<Boolean>>

    @POST("/SmartLock/AddRecord")
    fun addRecord(@Body body: AddRecordReq) :Observable<NetBean<Boolean>>

    @POST("/SmartLock/Initialize")
    fun initialize(@Body body: SmartLockInitReq) :Observable<NetBean<Boolean>>

    @GET("/SmartLock/GetSmartLockAccount")
    fun getSmartLockAccount() :Observable<NetBean<SmartLockAccountRes>>

    @POST("/SmartLock/GetKeyDetailSmartKeys")
    fun getKeyDetailSmartKeys(@Body body:SelectSmartLockReq) :Observable<NetBean<SelectSmartLockRes>>

    @POST("/SmartLock/GeneratePassword")
    fun generatePassword(@Body body: SmartLockPasswordReq) :Observable<NetBean<SmartLockPasswordRes>>

    @GET("/SmartLock/GetUserPassword")
    fun getUserPassword(@Query("lockId") lockId:String) :Observable<NetBean<SmartLockPasswordRes>>
}
