/*
 * Declares two SMS calls: one posts send parameters and reads an Int, the other updates a
 * send-task plan status and reads a String.
 */
package com.dalvedor.module.sdk.net.apis

import com.dalvedor.module.sdk.domain.model.MobileSendErpSmsParameterModel
import com.dalvedor.module.sdk.domain.model.UpdateSmsPlanModel
import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Both bodies are typed models serialised by the configured converter, not prebuilt RequestBody
 * objects.
 */
interface ErpApi {
    // 手机获取ERP发送短信参数
    @POST("/ErpSms/SendErpSmsMobile")
    fun sendErpSmsMobile(@Body params: MobileSendErpSmsParameterModel): Observable<NetBean<Int>>

    /**
     * 修改发送短信任务计划状态
     */
    @POST("/ErpSms/UpdateSmsPlanSendTask")
    fun updateSmsPlanSendTask(@Body param: UpdateSmsPlanModel): Observable<NetBean<String>>
}
