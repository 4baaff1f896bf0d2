/*
 * Declares the HTTP calls used around a house's detail as a Retrofit service: details, visit and
 * visitor records, favourites and online status, approvals, keys, business tracking, community
 * suggestions, price change logs, decoration progress, system messages and temporary locks.
 * Retrofit turns each annotated method into one request. Methods returning Observable send nothing
 * until subscribed, with Retrofit's RxJava adapter, while the one returning Call is run by its
 * caller. Replies come wrapped in NetBean or Response, chosen per endpoint, so callers unwrap the
 * type each method names. The two sendSystemMessageToUser overloads post to the same path and are
 * told apart only by body type.
 */
package com.dalvedor.module.sdk.net.apis.house

import com.dalvedor.module.sdk.domain.model.AddSecretInfoOperateLogResponse
import com.dalvedor.module.sdk.domain.model.ApprovalModel
import com.dalvedor.module.sdk.domain.model.ApprovalNewModel
import com.dalvedor.module.sdk.domain.model.EmptyBean
import com.dalvedor.module.sdk.domain.model.FavoriteHouseStatusBean
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseVisitorDynamicResponse
import com.dalvedor.module.sdk.domain.model.Response
import com.dalvedor.module.sdk.domain.model.SendSystemMessageToUserModel
import com.dalvedor.module.sdk.domain.model.SystemMessageModel
import com.dalvedor.module.sdk.domain.model.UpdateSecretInfoOperateLogBody
import com.dalvedor.module.sdk.domain.model.house.HouseVisitorListRequestModel
import com.dalvedor.module.sdk.domain.model.house.HouseVisitorRequestModel
import com.dalvedor.module.sdk.domain.model.house.VisitorListModel
import com.dalvedor.module.sdk.domain.model.house.req.CommunityErrorReq
import com.dalvedor.module.sdk.domain.model.house.req.CreateHousePriceChangeLogReq
import com.dalvedor.module.sdk.domain.model.house.res.HouseKeyRes
import com.dalvedor.module.sdk.domain.model.house.res.HousePriceChangeLogRes
import com.dalvedor.module.sdk.domain.model.house.res.MlsDetailRes
import com.dalvedor.module.sdk.domain.model.house.res.MlsInfoRes
import com.dalvedor.module.sdk.domain.model.house.res.RefinedDecorationHouseProgressRes
import com.dalvedor.module.sdk.domain.model.house.res.RefinedDecorationHouseStagesRes
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.approval.model.ApprovalDetailEntry
import com.dalvedor.module.sdk.net.apis.approval.model.ApprovalDetailModel
import com.dalvedor.module.sdk.net.apis.approval.model.CustomerVisitExtraInfo
import com.dalvedor.module.sdk.net.apis.approval.model.HouseApproveInfoModel
import com.dalvedor.module.sdk.net.apis.house.req.DeleteTempLockReq
import com.dalvedor.module.sdk.net.apis.house.req.TempLockReq
import com.dalvedor.module.sdk.setting.CompanySettings

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query
import retrofit2.http.Streaming

/**
 * Every path starts with a slash, so Retrofit resolves it against the host of the base URL and
 * drops any path segment the base URL carries.
 */
interface HouseDetailApi {

    /**
     * Retrofit puts type into the path, percent-encoded, so a type of X requests
     * /House/HouseXDetail_V1. needNotAddTrackingHours has a Kotlin default that reads
     * CompanySettings.getInstance() on each call that leaves it out, so Kotlin callers get the
     * current company setting, while Java callers, who cannot use Kotlin defaults, must pass it.
     */
    @GET("/House/House{type}Detail_V1")
    fun getHouseDetail(
        @Path("type") type: String,
        @Query("pkHouse") pkHouse: String,
        @Query("pkHouseDeal") pkHouseDeal: String,
        @Query("pkUser") pkUser: String,
        @Query("communityType") communityType: Int,
        @Query("isOpenDealMode") isOpenDealMode: Int,
        @Query("needNotAddTrackingHours") needNotAddTrackingHours: Int = CompanySettings.getInstance().needNotAddTrackingHours

    ): Observable<NetBean<HouseDetailResponse>>

    /**
     * Same endpoint and query keys as getHouseDetail, but returns a Call of Response instead of an
     * Observable of NetBean; nothing is sent until the caller runs execute, which blocks the
     * calling thread, or enqueue, and needNotAddTrackingHours has no default here, so the caller
     * always supplies it.
     */
    @GET("/House/House{type}Detail_V1")
    fun getHouseDetailSync(
        @Path("type") type: String,
        @Query("pkHouse") pkHouse: String,
        @Query("pkHouseDeal") pkHouseDeal: String,
        @Query("pkUser") pkUser: String,
        @Query("communityType") communityType: Int,
        @Query("isOpenDealMode") isOpenDealMode: Int,
        @Query("needNotAddTrackingHours") needNotAddTrackingHours: Int
    ): Call<Response<HouseDetailResponse>>

    /**
     * The query key is sent as written, PKCustomerVisitRecord, whatever the Kotlin parameter
     * pKObject is called; Retrofit drops a query only when its value is null, which this non-null
     * String cannot be.
     */
    @GET("/CustomerVisit/GetCustomerVisitExtraInfo")
    fun getVisitExtraInfo(@Query("PKCustomerVisitRecord") pKObject: String): Observable<Response<CustomerVisitExtraInfo>>

    /**
     * A GET removes the record: the id travels in the URL under pkCustomerVisitRecord, although
     * the parameter is named pkHouseVisitRecord, and the reply carries only an EmptyBean.
     */
    @GET("/CustomerVisit/DeleteHouseVisitRecord")
    fun deleteHouseVisitRecord(@Query("pkCustomerVisitRecord") pkHouseVisitRecord: String): Observable<Response<EmptyBean>>

    /**
     * All five values go into the query string; an empty string is still sent as a key with no
     * value, for example doornumber=, so the server sees each value exactly as given, and the
     * reply is a Boolean inside NetBean.
     */
    @GET("/Community/ValidateCommunityDoorNumber")
    fun validateCommunityDoorNumber(
        @Query("communityType") communityType: Int,
        @Query("pkCompanyCommunity") pkCompanyCommunity: String,
        @Query("buildingnumber") buildingnumber: String,
        @Query("unitnumber") unitnumber: String,
        @Query("doornumber") doornumber: String
    ): Observable<NetBean<Boolean>>

    /**
     * 审批
     */
    @Headers("Content-Type:application/json")
    @POST("/Approval/ApproveNew")
    fun approveList(@Body body: ApprovalDetailEntry): Observable<Response<ApprovalNewModel>>

    @FormUrlEncoded
    @POST("/House/UpdateFavoriteHouseStatus")
    fun collect(@Field("OperateType") status: Int,
                @Field("PKHouseDeal") pkHouseDeal: String,
                @Field("PKUser") pkUser: String,
                @Field("HouseType") houseType: Int
    ): Observable<Response<FavoriteHouseStatusBean>>

    /**
     * 密盘，钥匙操作
     *
     * @return Observable<EmptyBean>
     */
    @FormUrlEncoded
    @POST("/House/UpdatetHouseWebOnlineStatus")
    fun online(
        @Field("OperateType") status: Int, @Field("PKHouseDeal") pkHouseDeal: String,
        @Field("HouseType") houseType: Int
    ): Observable<Response<EmptyBean>>

    /**
     * 获取公盘房源详情
     *
     * @param pkHouse
     * @param pkHouseDeal
     * @return
     */
    @GET("/MLS/GetHouseDetail")
    fun getUnionSaleDetail(
        @Query("pkHouse") pkHouse: String,
        @Query("pkHouseDeal") pkHouseDeal: String
    ): Observable<NetBean<MlsDetailRes?>>

    /**
     * 获得公盘商家认证信息
     *
     * @return Observable<MlsInfoRes>
     */
    @GET("/MLS/GetCompanyBusiness")
    fun getUnionSaleBusiness(): Observable<NetBean<MlsInfoRes?>>

    //----------------start---------房源记录列表----------------------------------------//
    /**
     * 验客列表
     */
    @POST("/api/visitor/mobile/houseViewList")
    fun getHouseViewsVisitor(@Body houseVisitorListRequestModel: HouseVisitorListRequestModel): Observable<Response<VisitorListModel>>

    /**
     * 验客记录
     */
    @POST("/api/visitor/mobile/houseViewRecords")
    fun getHouseViewRecords(@Body houseVisitorListRequestModel: HouseVisitorListRequestModel): Observable<NetBean<VisitorListModel>>

    /**
     * 拜访列表
     */
    @POST("/api/visitor/mobile/houseShareList")
    fun getHouseShareVisitor(@Body houseVisitorListRequestModel: HouseVisitorListRequestModel): Observable<NetBean<VisitorListModel>>

    /**
     * 拜访记录
     */
    @POST("/api/visitor/mobile/houseShareRecords")
    fun getHouseShareRecords(@Body houseVisitorListRequestModel: HouseVisitorListRequestModel): Observable<NetBean<VisitorListModel>>

    /**
     * 收藏列表
     */
    @POST("/api/visitor/mobile/houseCollectList")
    fun getHouseCollectVisitor(@Body houseVisitorListRequestModel: HouseVisitorListRequestModel): Observable<NetBean<VisitorListModel>>


    //----------------end---------房源记录列表----------------------------------------//

    /**
     * 获取访客动态
     */
    @POST("/api/visitor/mobile/houseStatistic")
    fun getVisitorDynamic(@Body houseVisitorRequestModel: HouseVisitorRequestModel): Observable<NetBean<HouseVisitorDynamicResponse>>


    /**
     * The declared Content-Type replaces whatever media type the caller's RequestBody holds, so
     * the body should already be JSON text; the reply is a Response of Boolean.
     */
    @Headers("Content-Type:application/json")
    @POST("/BusinessTracking/SetTopOrCanceTopBusinessTracking")
    fun topBusinessTracking(@Body requestBody: RequestBody): Observable<Response<Boolean>>


    @POST("/House/AddExceptionalBusinessTracking")
    @Streaming
    fun addExceptionTrack(@Body requestBody: RequestBody): Observable<Response<EmptyBean>>

    //删除操作跟踪
    @GET("/BusinessTracking/DeleteBusinessTracking")
    fun deleteBusinessTracking(@Query("pkBusinessTracking") pkBusinessTracking: String): Observable<Response<EmptyBean>>

    /**
     * Takes no arguments and types the payload as Any, so callers get whatever structure the
     * converter builds and must check its type before use.
     */
    @GET("/VirtualPhone/GetAccountInfoMobile")
    fun getAccountInfo(): Observable<NetBean<Any>>

    /**
     * 内外网审批
     */
    @Headers("Content-Type:application/json")
    @POST("/Approval/CreateApproval")
    fun createApproval(@Body body: ApprovalModel): Observable<NetBean<Int>>

    /**
     * 获取钥匙信息
     */
    @GET("/HouseKeys/GetHouseKey")
    fun getHouseKey(@Query("pkHouseKey") pkHouseKey: String): Observable<NetBean<HouseKeyRes>>

    /**
     * 钥匙失效
     */
    @GET("/HouseKeys/Invalid")
    fun invalidHouseKey(@Query("pkHouse") pkHouse: String, @Query("pkHouseKey") pkHouseKey: String, @Query("userName") userName: String): Observable<Response<EmptyBean>>

    /**
     * 删除钥匙附件
     */
    @GET("/HouseKeys/DeleteKeyAttachment")
    fun deleteHouseKeyAttachment(@Query("pkAttachment") pkAttachment: String): Observable<Response<EmptyBean>>

    /**
     * 添加钥匙附件
     */
    @Headers("Content-Type:application/json")
    @POST("/HouseKeys/UploadKeyAttachments")
    fun uploadKeyAttachments(@Body requestBody: RequestBody): Observable<Response<EmptyBean>>

    /**
     * 借用钥匙
     */
    @Headers("Content-Type:application/json")
    @POST("/HouseKeys/BorrowKey")
    fun borrowKey(@Body requestBody: RequestBody): Observable<Response<Any>>

    /**
     * 还钥匙
     */
    @GET("/HouseKeys/ReturnLandlord")
    fun returnLandlord(@Query("pkHouse") pkHouse: String, @Query("pkHouseKey") pkHouseKey: String, @Query("userName") userName: String): Observable<NetBean<Any>>

    /**
     * 删除钥匙
     */
    @POST("/HouseKey/DeleteHouseKey")
    fun deleteHouseKey(@Body body: RequestBody): Observable<NetBean<Boolean>>

    /**
     * 轮询是否有钥匙删除操作
     */
    @GET("/HouseKeys/GetHouseKeyDeleteStatus")
    fun getHouseKeyDeleteStatus(@Query("pkHouseKey") pkHouseKey: String): Observable<NetBean<Int>>

    /**
     * 新增钥匙验看记录
     *
     * @param pkHouseKey
     * @param userName
     * @param viewType
     * @return Observable<Any>
     */
    @GET("/HouseKeys/AddViewKeyRecord")
    fun addViewKeyRecord(@Query("pkHouseKey") pkHouseKey: String, @Query("userName") userName: String, @Query("viewType") viewType: Int): Observable<NetBean<Any>>


    /**
     * Sends a caller-built RequestBody and returns Response of Boolean, while
     * submitCommunitySuggestion sends a typed request and returns NetBean; the two community
     * endpoints differ in both body and wrapper.
     */
    @POST("/Community/SubmitCommunityMapSuggestion")
    fun submitCommunityMapSuggestion(@Body requestBody: RequestBody): Observable<Response<Boolean>>


    /**
     * CommunityErrorReq is turned into the body by the converter Retrofit was built with, so that
     * converter's mapping of its properties decides what the server receives.
     */
    @POST("/Community/SubmitCommunitySuggestion")
    fun submitCommunitySuggestion(@Body body: CommunityErrorReq): Observable<NetBean<Boolean>>


    /**
     * 现况记录
     */
    @POST("/House/UpdateSecretInfoOperateLog")
    fun updateSecretInfoOperateLog(@Body body: UpdateSecretInfoOperateLogBody): Observable<Response<Any>>


    /**
     * Like addExceptionTrack, this posts a RequestBody with no declared Content-Type and reads an
     * unbuffered response, here parsed into Response of AddSecretInfoOperateLogResponse;
     * updateSecretInfoOperateLog instead sends a typed body to a related path.
     */
    @Streaming
    @POST("/House/AddSecretInfoOperateLog")
    fun addSecretInfoOperateLog(@Body requestBody: RequestBody): Observable<Response<AddSecretInfoOperateLogResponse>>


    /**
     *  获取房源审批信息
     *
     *  @param pkHouse 房源主键
     * @param houseType 房源类型(0、出售房源 1、出租房源)
     */
    @GET("/House/GetHouseApprovalInfo")
    fun getHouseApprovalInfo(
        @Query("pkHouse") pkHouse: String,
        @Query("houseType") houseType: Int
    ): Observable<NetBean<HouseApproveInfoModel>>

    /**
     * 获取所有使用中的流程
     * @param approvalType 审批类型（1:业主委托确认,2:实勘验真审核,3:使用权审核,
     *                               4:客源认领,5:流通,6:特批委托,7:订金转合同,
     *                               8:特批锁卖 9:删除跟踪 10:房源真假 11:独家
     *                               钥匙审批 13:降价 14:打开密码 15:高端委托,
     *                               16:改价,17:临时补充 18:房源自旋),
     * @param pKCompany 企业
     * @param pKObject 记录主键
     * @return
     */
    @GET("/Approval/GetRelatedApprovals")
    fun getRelatedApprovals(
        @Query("approvalType") approvalType: Int,
        @Query("pKCompany") pKCompany: String, @Query("pKObject") pKObject: String
    ): Observable<Response<List<ApprovalDetailEntry>>>

    /**
     * 获取审批附件
     * @param approvalType
     * @param pKCompany
     * @param pKObject
     * @return
     */
    @GET("/Approval/GetApprovalAttachment")
    fun getApprovalAttachment(
        @Query("approvalType") approvalType: Int,
        @Query("pKCompany") pKCompany: String, @Query("pKObject") pKObject: String
    ): Observable<Response<List<String>>>


    /**
     * 获取审批详情
     * @param approvalID
     * @return
     */
    @GET("/Approval/GetApprovalDetailsMobile")
    fun getApprovalMobile(@Query("approvalID") approvalID: Int): Observable<Response<ApprovalDetailModel>>

    /**
     * 获取房源价格修改记录
     */
    @GET("/House/GetHousePriceChangeLogs")
    fun getHousePriceChangeLogs(@Query("pkHouseDeal") pkHouseDeal: String): Observable<NetBean<MutableList<HousePriceChangeLogRes>>>

    /**
     * 创建房源价格修改记录
     */
    @POST("/House/CreateHousePriceChangeLog")
    fun createHousePriceChangeLog(@Body body: CreateHousePriceChangeLogReq): Observable<NetBean<Boolean>>

    /**
     * 房源补充表单时效 列表
     */
    @GET("/House/GetRefinedDecorationHouseStages")
    fun getRefinedDecorationHouseStages(@Query("pkHouse") pkHouse: String, @Query("mediaType") mediaType: Int = 0): Observable<NetBean<List<RefinedDecorationHouseStagesRes>>>

    /**
     * 房源补充表单时效
     */
    @GET("/api/Decoration/GetRefinedDecorationHouseProgress")
    fun getRefinedDecorationHouseProgress(@Query("pkHouse") pkHouse: String): Observable<NetBean<RefinedDecorationHouseProgressRes>>

    /**
     * 获取列表刷新次数
     */
    @GET("/House/RefreshTodayWatchedPhoneAndDoorNumberCount")
    fun refreshTodayWatchCount(@Query("businessType") businessType: Int): Observable<NetBean<Any>>

    /**
     * 获取用户媒体展示模式
     */
    @GET("/userSettings/GetUserMediaDisplayMode")
    fun getUserMediaDisplayMode(): Observable<NetBean<Int>>

    /**
     * 更新用户媒体展示模式
     */
    @GET("/userSettings/UpdateUserMediaDisplayMode")
    fun updateUserMediaDisplayMode(@Query("mode") mode: Int): Observable<NetBean<Any>>

    /**
     * 添加临时系统消息
     */
    @Headers("Content-Type:application/json")
    @POST("/ChatMessage/SendSystemMessageToUser")
    fun sendSystemMessageToUser(@Body body: SystemMessageModel): Observable<Response<Any>>

    /**
     * 发送系统消息到指定用户
     */
    @Headers("Content-Type:application/json")
    @POST("/ChatMessage/SendSystemMessageToUser")
    fun sendSystemMessageToUser(@Body body: SendSystemMessageToUserModel): Observable<Response<EmptyBean>>


    /**
     * 临时锁房
     */
    @POST("/House/SetTempLock")
    fun houseTempLock(@Body body: TempLockReq): Observable<NetBean<Any>>

    /**
     * 删除临时锁
     */
    @POST("/House/DeleteTempLockRecord")
    fun deleteTempLock(@Body body: DeleteTempLockReq): Observable<NetBean<Any>>


}
