/*
 * Declares the calls for phone-use grants and new-device approval: granting a user phone use tied
 * to a chat message, reading that grant record, reading a device's approval status and approving
 * the device. Every call is a GET with keys in the query.
 */
package com.dalvedor.module.sdk.net.apis

import com.dalvedor.module.sdk.domain.model.GrantMobileRecordModel
import com.dalvedor.module.sdk.domain.model.GrantResultModel
import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query

/**
 * getApproveStatus returns a bare Int whose values are not defined here. approveMachine returns
 * NetBean of Any, so callers can act only on the envelope status.
 */
interface MobileApi {
    // 手机授权
    @GET("/Mobile/GrantToUseMobile")
    fun grantToUseMobile(
        @Query("pkUser") pkUser: String,
        @Query("pkChatMessage") pkChatMessage: String
    ): Observable<NetBean<GrantResultModel>>

    //  获取授权记录
    @GET("/Mobile/GetGrantMobileRecord")
    fun getGrantMobileRecord(@Query("pkChatMessage") pkChatMessage: String): Observable<NetBean<GrantMobileRecordModel>>

    // 新设备授权查询
    @GET("/CompanyMachine/GetApproveStatus")
    fun getApproveStatus(@Query("pkCompanyMachine") pkCompanyMachine: String): Observable<NetBean<Int>>

    // 授权登录
    @GET("/CompanyMachine/ApproveMachine")
    fun approveMachine(@Query("pkCompanyMachine") pkCompanyMachine: String): Observable<NetBean<Any>>
}
