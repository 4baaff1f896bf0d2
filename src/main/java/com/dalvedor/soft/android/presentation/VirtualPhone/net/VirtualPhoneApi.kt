package com.dalvedor.soft.android.presentation.VirtualPhone.net

import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.BuyVirtualPhonePackageReq
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.CreateOrderReq
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.CreateOrderRes
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.OperatorRes
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.VirtualPhoneAmountRes
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.VirtualPhoneApplyReq
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.VirtualPhoneInfoRes
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.QueryMap

/**
 *  虚拟号码相关接口
 */
interface VirtualPhoneApi {
    //获取用户的虚拟号码信息V2
    @GET("/VirtualPhone/GetUserVPhoneInfoV2")
    fun getUserVPhoneInfo(
        @Query("pkUser") pkUser: String
    ): Observable<NetBean<VirtualPhoneInfoRes>>

    //提交虚拟号码申请
    @POST("/VirtualPhone/SubmitVirtualPhoneTrialRequest")
    fun submitVirtualPhoneTrialRequest(
        @Body virtualPhoneApplyReq: VirtualPhoneApplyReq,
    ): Observable<NetBean<Any>>

    /**
     * 虚拟号码-绑定模式2座席
     */
    @GET("/VirtualPhone/BindUserMode2Seat")
    fun bindUserMode2Seat(
        @Query("pkUser") pkUser: String,
        @Query("cellPhone") cellPhone: String
    ): Observable<NetBean<Int>>

    /**
     * 虚拟号码-解绑虚拟号码
     */
    @GET("/VirtualPhone/UnbindUserMode2Seat")
    fun unbindUserMode2Seat(
        @Query("pkUser") pkUser: String
    ): Observable<NetBean<Int>>

    /**
     * 号码归属地查询
     */
    @GET("/p/{phone}")
    fun getPhoneOperator(@Path("phone") phone: String): Observable<NetBean<OperatorRes>>

    /**
     * 切换分机和手机呼出
     */
    @GET("/VirtualPhone/ChangeCallMode")
    fun changeCallMode(
        @Query("pkUser") pkUser: String,
        @Query("callMode") callMode: Int
    ): Observable<NetBean<Boolean>>

    /**
     * 释放座席
     */
    @GET("/VirtualPhone/ReleaseSeat")
    fun releaseSeat(
        @Query("seatId") seatId: Int,
        @Query("forced") forced: Int
    ): Observable<NetBean<Int>>

    /**
     * 绑定座席和手机号
     */
    @GET("/VirtualPhone/BindSeat")
    fun bindSeat(
        @QueryMap queryMap: Map<String, Any>
    ): Observable<NetBean<Boolean>>

    /**
     * 更换座席的手机号
     */
    @GET("/VirtualPhone/ReplaceSeat")
    fun replaceSeat(
        @QueryMap queryMap: Map<String, Any>
    ): Observable<NetBean<Boolean>>

    /**
     * 虚拟号码套餐停用
     */
    @GET("/VirtualPhone/DeactivePackage")
    fun deactivePackage(
        @Query("pkUser") pkUser: String
    ): Observable<NetBean<Boolean>>

    /**
     * 添加座席
     */
    @GET("/VirtualPhone/AddSeat")
    fun addSeat(
        @QueryMap queryMap: Map<String, Any>
    ): Observable<NetBean<Int>>

    /**
     * 获取虚拟号码套餐列表和余额充值档位
     */
    @GET("/api/VirtualPhone/GetVirtualPhonePackageAndAmountSettings")
    fun getVirtualPhonePackageAndAmountSettings(
    ): Observable<NetBean<VirtualPhoneAmountRes>>

    /**
     * 虚拟号码计算充值赠送
     */
    @GET("/api/VirtualPhone/GetVirtualPhoneRechargeGift")
    fun getVirtualPhoneRechargeGift(
        @Query("amount") amount: Int
    ): Observable<NetBean<Double>>

    /**
     * 虚拟号码创建订单
     */
    @POST("/api/foowwOrder/createVirtualPhoneOrderV2")
    fun createVirtualPhoneOrder(
        @Body createOrderReq: CreateOrderReq
    ): Observable<NetBean<CreateOrderRes>>

    /**
     * 提交购买虚拟号码套餐订单
     */
    @POST("/api/VirtualPhone/BuyVirtualPhonePackage")
    fun buyVirtualPhonePackage(
        @Body buyVirtualPhonePackageReq: BuyVirtualPhonePackageReq
    ): Observable<NetBean<Any>>
}
