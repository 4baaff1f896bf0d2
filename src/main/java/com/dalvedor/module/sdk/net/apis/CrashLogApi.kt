package com.dalvedor.module.sdk.net.apis

import com.dalvedor.module.sdk.domain.entity.SoftLogsEntity
import com.dalvedor.module.sdk.net.NetBean

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * 闪退，同步数据操作异常日志
 */
interface CrashLogApi {

    /**
     * 闪退或同步异常日志同步至后台
     */
    @POST("/CrashLog/Log")
    @Headers("noHeader:1","timeout:5")
    fun log(@Body logs: List<SoftLogsEntity>?): Call<NetBean<Any>>
}
