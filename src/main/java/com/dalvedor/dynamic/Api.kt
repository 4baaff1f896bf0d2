/*
 * Declares Retrofit endpoints for VR orders and tasks: a client-credentials token request, paged
 * lists, detail and status reads, and writes that create, update, claim or complete tasks. Most
 * calls return an unexecuted Call whose Authorization header and operator or app query values are
 * default arguments, so callers pass only the business fields. The top-level helpers send chat
 * notifications through the sync server instead.
 */
package com.dalvedor.dynamic

import com.dalvedor.dynamic.model.FinishTaskModel
import com.dalvedor.dynamic.model.MyVrTaskModel
import com.dalvedor.dynamic.model.PublishMessageModel
import com.dalvedor.dynamic.model.StartTaskModel
import com.dalvedor.dynamic.model.TokenModel
import com.dalvedor.dynamic.model.VrOrderModal
import com.dalvedor.dynamic.model.VrOrderResponse
import com.dalvedor.dynamic.model.VrOrderStatus
import com.dalvedor.dynamic.model.VrPutTaskModel
import com.dalvedor.dynamic.model.VrTaskDetailModel
import com.dalvedor.dynamic.model.VrTaskModel
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.messages.MsgVrOrder
import com.dalvedor.module.sdk.domain.model.SystemMessageModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.house.HouseDetailApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

interface Api {

    companion object {
        /**
         * This is a getter, so each access asks ApiManager for an Api bound to OPEN_API_SERVER
         * rather than keeping one in a field.
         */
        val api: Api
            get() = ApiManager.getInstance().getDefaultApiMenu(
                Constants.OPEN_API_SERVER, Api::class.java
            )
    }

    /**
     * A form-encoded token request whose defaults send the client_credentials grant with the
     * configured client id and secret, so getToken() needs no arguments.
     */
    @POST("/connect/token")
    @FormUrlEncoded
    fun getToken(
        @Field("client_id") clientId: String = Constants.CLIENT_ID,
        @Field("client_secret") clientSecret: String = Constants.CLIENT_SECRET,
        @Field("grant_type") grantType: String = "client_credentials"
    ): Call<TokenModel>

    /**
     * Kotlin evaluates these defaults on every call, so token abc gives "Bearer abc" from whatever
     * DynamicTokenManager.token holds at that moment, and the operator fields come from the
     * current Session.
     */
    @GET("/api/vr/ordercompetition")
    fun getVrOrderList(
        @Query("PageIndex") pageNumber: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Header("Authorization") authorization: String = getAuthorization(DynamicTokenManager.token),
        @Query("OperatorPkRole") operatorPKRole: String = Session.getPKDalvedorRole(),
        @Query("OperatorPkUser") operatorPKUser: String = Session.getPKUser(),
        @Query("appId") appId: String = Constants.APP_ID
    ): Call<NetBean<VrTaskResponse<VrTaskModel>>>

    /**
     * Takes the same default header and operator parameters as the list call, so only the order id
     * is required.
     */
    @GET("/api/vr")
    fun getVrOrderDetail(
        @Query("VROrderId") vrOrderId: Int,
        @Header("Authorization") authorization: String = getAuthorization(DynamicTokenManager.token),
        @Query("OperatorPkRole") operatorPKRole: String = Session.getPKDalvedorRole(),
        @Query("OperatorPkUser") operatorPKUser: String = Session.getPKUser(),
        @Query("appId") appId: String = Constants.APP_ID
    ): Call<NetBean<VrTaskDetailModel>>

    /**
     * This is a body-only PUT: unlike the GET calls, it adds no operator or appId query parameters
     * by default.
     */
    @PUT("/api/vr/StartTask") //领取任务
    fun startTask(
        @Body startTaskModel: StartTaskModel,
        @Header("Authorization") authorization: String = getAuthorization(DynamicTokenManager.token)
    ): Call<NetBean<VrOrderResponse>>

    @Headers("Content-Type: application/json")
    @POST("/api/vr")//下单
    fun submitVrOrder(
        @Body vrOrder: VrOrderModal,
        @Header("Authorization") authorization: String = getAuthorization(DynamicTokenManager.token)
    ): Call<NetBean<VrOrderResponse>>

    @Headers("Content-Type: application/json")
    @PUT("/api/vr")
    fun putVrOrder(
        @Body vrOrder: VrPutTaskModel,
        @Header("Authorization") authorization: String = getAuthorization(DynamicTokenManager.token)
    ): Call<NetBean<VrOrderResponse>>

    @PUT("/api/vr/Completettask")
    fun finishTask(
        @Body finishTaskModel: FinishTaskModel,
        @Header("Authorization") authorization: String = getAuthorization(DynamicTokenManager.token)
    ): Call<NetBean<VrOrderResponse>>

    @GET("/api/vr/GetStatus")//获取任务状态
    fun getVrStatus(
        @Query("houseType") houseType: Int,
        @Query("PKHouse") pkHouse: String,
        @Header("Authorization") authorization: String = getAuthorization(DynamicTokenManager.token),
        @Query("OperatorPkRole") operatorPKRole: String = Session.getPKDalvedorRole(),
        @Query("OperatorPkUser") operatorPKUser: String = Session.getPKUser(),
        @Query("appId") appId: String = Constants.APP_ID
    ): Call<NetBean<VrOrderStatus>>


    /**
     * pageSize defaults to 20 but comes after the header here, so changing it without passing the
     * header requires a named argument.
     */
    @GET("/api/vr/ordertask")// 获取状态列表
    fun getMyVrOrders(
        @Query("PageIndex") pageNumber: Int,
        @Query("StartTime") startTime: String,
        @Query("EndTime") endTime: String,
        @Query("Status") status: Int,
        @Header("Authorization") authorization: String = getAuthorization(DynamicTokenManager.token),
        @Query("pageSize") pageSize: Int = 20,
        @Query("OperatorPkRole") operatorPKRole: String = Session.getPKDalvedorRole(),
        @Query("OperatorPkUser") operatorPKUser: String = Session.getPKUser(),
        @Query("appId") appId: String = Constants.APP_ID
    ): Call<NetBean<VrTaskResponse<MyVrTaskModel>>>


    /**
     * Returns an Observable rather than a Call and takes no Authorization header; the top-level
     * sendPublishMessage subscribes to it.
     */
    @POST("/ChatMessage/SendVrOrderPublishMessage")
    fun sendPublishMessage(@Body message: PublishMessageModel): Observable<NetBean<Any>>

    /**
     * Page wrapper shared by both list endpoints: orders holds this page's items and
     * totalPageCount the number of pages.
     */
    class VrTaskResponse<T> {
        var totalPageCount: Int = 0
        var orders: List<T> = emptyList()
    }
}

/**
 * Builds the Api against Session.SyncServer instead of OPEN_API_SERVER, runs the request on the IO
 * scheduler and hands the result to the shared observer from RxKtSchedulers.
 */
fun sendPublishMessage(message: PublishMessageModel) {
    ApiManager.getInstance().getDefaultApiMenu(Session.SyncServer, Api::class.java).sendPublishMessage(message)
            .subscribeOn(RxKtSchedulers.io())
            .subscribe(RxKtSchedulers.getObservable())
}

/**
 * Wraps the order change in MsgVrOrder and addresses a SystemMessageModel with that message's type
 * to the one user. It is sent through HouseDetailApi on the sync server.
 */
fun sendMessage(toUser: String, message: String, vrOrderId: Int, orderStatus: Int, houseInfo: String) {
    val order = MsgVrOrder(message, vrOrderId, orderStatus, houseInfo)
    val model = SystemMessageModel(listOf(toUser), order.messageType, order)
    ApiManager.getInstance().getDefaultApiMenu(Session.SyncServer, HouseDetailApi::class.java).sendSystemMessageToUser(model)
            .subscribeOn(RxKtSchedulers.io())
            .subscribe(RxKtSchedulers.getObservable())

}

/**
 * Builds the Bearer header value used by every Authorization default above.
 */
fun getAuthorization(token: String): String {
    return "Bearer $token"
}
