/*
 * Retrofit declaration for one POST call that sends a HouseStatusReq body and passes the
 * authorization argument as the Authorization header.
 */
package com.dalvedor.module.biz.house.net.api

import com.dalvedor.module.biz.house.net.model.req.HouseStatusReq
import com.dalvedor.module.biz.house.net.model.res.HouseStatusRes
import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST

/**
 * No prefix is added to the header value, so the caller supplies it complete.
 */
interface OpenApi {

    /**
     * 获取房源状态，是否是公盘
     *
     * @param houseStatusModel 请求参数
     */
    @POST("/api/PublicationHouse/GetPublicationHouseStatus")
    fun getHouseStatus(@Body houseStatusModel: HouseStatusReq, @Header("Authorization") authorization: String): Observable<NetBean<HouseStatusRes>>

}
