package com.dalvedor.module.sdk.net.apis.demand

import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * 需求相关接口
 */
interface DemandClientApi {

    /**
     * 检测和扣除需求查看电话的次数
     * @param body RequestBody
     * @return Observable<NetBean<Int>>
     */
    @POST("/Demand/CheckAndDeductDemandPhoneViewCount")
    fun checkAndDeductDemandPhoneViewCount(@Body body: RequestBody): Observable<NetBean<Int>>

    /**
     * 更新需求成交状态
     * @param body RequestBody
     * @return Observable<NetBean<Int>>
     */
    @POST("/Demand/UpdateBusinessState")
    fun updateBusinessState(@Body body: RequestBody): Observable<NetBean<Int>>

    /**
     * 放公盘/端公盘
     * @param body RequestBody
     * @return Observable<NetBean<Boolean>>
     */
    @POST("/Demand/Ownership")
    fun demandOwnership(@Body body: RequestBody): Observable<NetBean<Boolean>>

    /**
     * 删除委托
     * @param pkCompanyDemand String
     * @param houseType Int
     * @return Observable<NetBean<Boolean>>
     */
    @POST("/Demand/Delete")
    fun deleteHouseDemand(@Query("pkCompanyDemand") pkCompanyDemand: String, @Query("houseType") houseType: Int): Observable<NetBean<Boolean>>

}
