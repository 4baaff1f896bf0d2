/*
 * Declares three calls: reading crawled website names for a city, posting feedback as a raw body,
 * and reading scan-upload file info by feature id, house type and object key.
 */
package com.dalvedor.module.sdk.net.apis

import com.dalvedor.module.sdk.domain.model.ScanUploadFileModel
import com.dalvedor.module.sdk.domain.model.WebsiteBean
import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The city query key is spelled pKCity with a capital K, and that exact string is what the server
 * receives.
 */
interface FindApi {
    /**
     * 获取爬虫到的网站名字
     */
    @GET("/VipHouse/GetVIPHouseWebName")
    fun getVipHouseWebName(@Query("pKCity") pKCity: String): Observable<NetBean<List<WebsiteBean>>>
    /**
     * 提交信息
     */
    @POST("/VipHouse/AddVIPHouseFeedbackWeb")
    fun addVipHouseFeedbackWeb(@Body request: RequestBody): Observable<NetBean<Any>>

    /**
     * 获取扫描上传文件信息
     */
    @GET("/HouseBusiness/GetScanUploadFileInfos")
    fun getScanUploadFileInfo(@Query("featureId") featureId: Int, @Query("houseType") houseType: Int, @Query("pkObject") pkObject: String): Observable<NetBean<ScanUploadFileModel>>
}
