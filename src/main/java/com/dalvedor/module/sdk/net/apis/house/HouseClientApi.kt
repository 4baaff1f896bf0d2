package com.dalvedor.module.sdk.net.apis.house

import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.house.req.AddHouseCorrectionReq
import com.dalvedor.module.sdk.net.apis.house.req.ApproveHouseCorrectionReq
import com.dalvedor.module.sdk.net.apis.house.req.HouseCorrectionListReq
import com.dalvedor.module.sdk.net.apis.house.req.HouseCustomerReq
import com.dalvedor.module.sdk.net.apis.house.req.UpdateHouseCorrectionReq
import com.dalvedor.module.sdk.net.apis.house.res.HouseCorrectionListRes
import com.dalvedor.module.sdk.net.apis.house.res.HouseCorrectionRes
import com.dalvedor.module.sdk.net.apis.house.res.HouseCustomerRes
import com.dalvedor.module.sdk.net.apis.house.res.UpdateBusinessStateRes

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Retrofit service for house and customer listings. Each call returns a cold RxJava Observable, so
 * no request goes out until something subscribes. Methods taking a raw okhttp3 RequestBody send
 * exactly the bytes and media type the caller built, so field names and JSON shape are the
 * caller's job. Methods taking a typed request object are serialized by the converter set on the
 * Retrofit instance. deleteHouseEntrust posts the bare Int as the whole body, not wrapped in an
 * object. deleteCorrection sends its id in the query string even though it uses POST.
 * updateBusinessState targets the _V1 endpoint and returns UpdateBusinessStateRes, while the
 * Demand method of the same name returns an Int. Keep that in mind when choosing between them.
 */
interface HouseClientApi {
    /**
     * 房源/客源上下架
     * @param body RequestBody
     * @return Observable<NetBean<Boolean>>
     */
    @POST("/House/Ownership")
    fun houseOwnership(@Body body: RequestBody): Observable<NetBean<Boolean>>

    /**
     * 添加房源矫正
     * @param body AddHouseCorrectionReq
     * @return Observable<NetBean<Any>>
     */
    @POST("/House/AddCorrection")
    fun addCorrection(@Body body: AddHouseCorrectionReq): Observable<NetBean<Any>>

    /**
     * 更新房源矫正
     * @param body UpdateHouseCorrectionReq
     * @return Observable<NetBean<Any>>
     */
    @POST("/House/UpdateCorrection")
    fun updateCorrection(@Body body: UpdateHouseCorrectionReq): Observable<NetBean<Any>>

    /**
     * 获取房源矫正详情
     * @param correctionRecordId Int
     * @return Observable<NetBean<HouseCorrectionRes>>
     */
    @GET("/House/GetCorrection")
    fun getCorrection(@Query("correctionRecordId") correctionRecordId: Int): Observable<NetBean<HouseCorrectionRes>>

    /**
     * 房源矫正审批状态更新
     * @param body ApproveHouseCorrectionReq
     * @return Observable<NetBean<Any>>
     */
    @POST("/House/ApproveCorrection")
    fun approveCorrection(@Body body: ApproveHouseCorrectionReq): Observable<NetBean<Any>>

    /**
     * 房源矫正删除
     * @param recordId Int
     * @return Observable<NetBean<Boolean>>
     */
    @POST("/House/DeleteCorrection")
    fun deleteCorrection(@Query("recordId") recordId: Int): Observable<NetBean<Boolean>>

    /**
     * 房源矫正列表
     * @param body HouseCorrectionListReq
     * @return Observable<NetBean<HouseCorrectionListRes>>
     */
    @POST("/House/HouseCorrectionList")
    fun houseCorrectionList(@Body body: HouseCorrectionListReq): Observable<NetBean<HouseCorrectionListRes>>

    /**
     * 删除定金C类数据
     * @param body Map<String, Any> 根据是否是预定删除deleteFKType 需自行处理
     * @return Observable<NetBean<MutableList<String>>>
     */
    @POST("/House/DeleteHouseDeal")
    fun deleteHouseDeal(@Body body: RequestBody): Observable<NetBean<MutableList<String>>>

    /**
     * 删除房客源
     * @param pk 房源pk
     * @return Observable<NetBean<Boolean>>
     */
    @POST("/House/DeleteEntrust")
    fun deleteHouseEntrust(@Body pk: Int): Observable<NetBean<Boolean>>

    /**
     * 添加房源客源联系人
     * @param body pkHouse, pkHouseDeal, HouseType, MobilePhone
     * @return Observable<NetBean<HouseCustomerRes>>
     */
    @POST("/House/AddHouseCustomer")
    fun addHouseCustomer(@Body body: HouseCustomerReq): Observable<NetBean<HouseCustomerRes>>

    /**
     * 删除联系人
     * @param body pkHouse, pkHouseDeal, HouseType, id 删除人联系人行pk
     * @return Observable<NetBean<HouseCustomerRes>>
     */
    @POST("/House/DeleteHouseCustomer")
    fun deleteHouseCustomer(@Body body: HouseCustomerReq): Observable<NetBean<HouseCustomerRes>>

    /**
     * 更新房源客源联系人
     * @param body pkHouse, pkHouseDeal, HouseType, id 删除人联系人行pkHouse
     * @return Observable<NetBean<HouseCustomerRes>>
     */
    @POST("/House/UpdateHouseCustomer")
    fun updateHouseCustomer(@Body body: HouseCustomerReq): Observable<NetBean<HouseCustomerRes>>

    /**
     * 设置优选联系人
     * @param body pkHouse, pkHouseDeal, HouseType, id 优选联系人行pkHouse
     * @return Observable<NetBean<HouseCustomerRes> datatable 数据源
     */
    @POST("/House/SetDefaultHouseCustomer")
    fun setDefaultHouseCustomer(@Body body: HouseCustomerReq): Observable<NetBean<HouseCustomerRes>>

    /**
     * 更新成交状态
     * @param body RequestBody
     * @return Observable<NetBean<UpdateBusinessStateRes>>
     */
    @POST("/House/UpdateBusinessState_V1")
    fun updateBusinessState(@Body body: RequestBody): Observable<NetBean<UpdateBusinessStateRes>>


}
