/*
 * Retrofit interface for the district and block lookups used by city, district and company
 * pickers. Retrofit builds the implementation, sending each method as a GET with its annotated
 * query keys. Each call returns a cold RxJava Observable that wraps the server payload in NetBean.
 */
package com.dalvedor.module.sdk.app.district.api

import com.dalvedor.module.sdk.app.district.model.CompanyDistrictResponse
import com.dalvedor.module.sdk.domain.entity.BlocksEntity
import com.dalvedor.module.sdk.domain.entity.CompanyBlocksEntity
import com.dalvedor.module.sdk.domain.model.DistrictsNewEntity
import com.dalvedor.module.sdk.net.NetBean
import io.reactivex.Observable
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Describe: 楼盘/板块信息
 */
interface DistrictApi {

    /**
     * 通过城市ID获取板块信息
     */
    @GET("HouseSearch/GetDistrictsNew")
    fun getDistrict(
        @Query("pkCity") pkCity: String,
        @Query("syncTime") sinceTime: String
    ): Observable<NetBean<DistrictsNewEntity>>

    /**
     * 获取商圈信息
     */
    @GET("HouseSearch/GetBlocks")
    fun getBlock(
        @Query("PKDistrict") districtId: String
    ): Observable<NetBean<List<BlocksEntity>>>

    /**
     *  获取公司负责板块数据
     */
    @GET("HouseSearch/GetCompanyDistricts")
    fun getCompanyDistrict(
        @Query("PKCity") cityId: String,
        @Query("PKCompany") pKCompany: String
    ): Observable<NetBean<CompanyDistrictResponse?>>


    /**
     * Lists the blocks under one district for a single company. It is sent as PKDistrict and
     * PKCompany, mirroring getCompanyDistrict one level down.
     */
    @GET("HouseSearch/GetCompanyBlocks")
    fun getCompanyBlock(
        @Query("PKDistrict") districtId: String,
        @Query("PKCompany") pKCompany: String
    ): Observable<NetBean<List<CompanyBlocksEntity>>>
}
