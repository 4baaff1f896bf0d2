/*
 * Retrofit declarations for POST calls that send a request model as the JSON body and return
 * NetBean-wrapped replies.
 */
package com.dalvedor.module.biz.house.net.api

import com.dalvedor.module.biz.house.net.model.req.HouseApprovalStateReq
import com.dalvedor.module.biz.house.net.model.req.HouseApprovalTagReq
import com.dalvedor.module.biz.house.net.model.res.HouseApprovalTagRes
import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Two methods share the UpdateHouseDealTags path: one an Observable of the tag list, the other a
 * Call with an Any payload that runs only when executed or enqueued.
 */
interface ClientApi {

    /**
     * 修改审核的修改人
     */
    @POST("/House/UpdateModifier")
    fun updateModifier(@Body body: HouseApprovalStateReq): Observable<NetBean<Int>>


    /**
     * 房源小标签修改
     */
    @POST("/HouseTag/UpdateHouseDealTags")
    fun updateHouseDealTags(@Body body: HouseApprovalTagReq): Observable<NetBean<List<HouseApprovalTagRes>>>

    /**
     * 房源小标签修改（同步）
     */
    @POST("/HouseTag/UpdateHouseDealTags")
    fun updateHouseDealTagsSync(@Body body: HouseApprovalTagReq): Call<NetBean<Any>>

}
