package com.dalvedor.module.sdk.ui.activity.visit

import com.dalvedor.module.sdk.domain.model.CallRecordModel
import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 * 虚拟号通话录音
 */
interface VirtualRecordService {

    /**
     * 通话录音的播放地址
     */
    @GET("/VirtualPhone/GetRecordUrl")
    fun getTabUrl(@Query("callId") callId: String?): Observable<NetBean<String>>

    /**
     * 通话记录列表，参数为员工、页码、公司、门店、权限和起止日期
     */
    @GET("/VirtualPhone/GetCDRList")
    fun getCDRList(@QueryMap params: Map<String, String>): Observable<NetBean<ArrayList<CallRecordModel>>>
}
