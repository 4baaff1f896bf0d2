/*
 * Declares the Retrofit endpoints for deal contracts: listing and numbering, contract and
 * procedure templates, business-related users and share ratios, tax bearers, deal tasks and
 * tracking, approvals, electronic contracts and brokerage-record binding. Every method returns an
 * RxJava Observable of NetBean wrapping the typed payload, so no request is made until the
 * Observable is subscribed. Inputs go out in three shapes: a converted @Body, @FormUrlEncoded
 * @Field pairs, or @Query parameters in the URL.
 */
package com.dalvedor.module.sdk.net.apis.contracts

import com.dalvedor.module.sdk.domain.entity.ContractProcedureTemplateEntity
import com.dalvedor.module.sdk.domain.model.ContractEntity
import com.dalvedor.module.sdk.domain.model.ContractItemResponse
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.ContractTaskModel
import com.dalvedor.module.sdk.domain.model.contract.BusinessRelatedUserModel
import com.dalvedor.module.sdk.domain.model.contract.ContractReminderCountModel
import com.dalvedor.module.sdk.domain.model.contract.DealContractProcedureParameter
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.contracts.req.ContractCompleteReq
import com.dalvedor.module.sdk.net.apis.contracts.req.ContractOtherReq
import com.dalvedor.module.sdk.net.apis.contracts.req.CreateOtherContractReq
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractAchievementRes
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractNoSettingRes
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractRateRes
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractSignDetailRes
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractSignRes
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractTemplateRes
import com.dalvedor.module.sdk.net.apis.contracts.res.UnboundBrokerageRecordsRes
import com.dalvedor.module.sdk.setting.Session
import io.reactivex.Observable
import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Both getMobile...BusinessRelatedUser calls default pkCompany to Session.getPKCompany(); Kotlin
 * evaluates that default on every call that omits the argument, so the company current in the
 * session at call time is sent.
 */
interface ContractApi {

    /**
     * 成交合同列表
     * */
    @POST("/Contract/GetContractList")
    fun getContractList(@Body contractListModel: ContractListQueryModel): Observable<NetBean<List<ContractItemResponse>>>

    /**
     * 成交合同类型模板
     * */
    @GET("/Contract/GetTypeContractTemplates")
    fun getTypeContractTemplates(
            @Query("pkCompany") pkCompany: String,
            @Query("templateType") templateType: Int,
            @Query("houseType") houseType: Int): Observable<NetBean<List<ContractTemplateRes>>>

    /**
     * 成交合同编号配置
     * */
    @GET("/Contract/GetContractNoSetting")
    fun getContractNoSetting(): Observable<NetBean<ContractNoSettingRes>>


    /**
     * 成交流程模板
     * */
    @GET("/Contract/GetContractProcedureTemplates")
    fun getContractProcedureTemplates(): Observable<NetBean<List<ContractProcedureTemplateEntity>>>


    /**
     * 获取成交流程第二步-业务相关人模板
     * */
    @GET("/Contract/GetMobileHouseBusinessRelatedUser")
    fun getMobileHouseBusinessRelatedUser(
            @Query("pkHouse") pkHouse: String,
            @Query("houseType") houseType: Int,
            @Query("pkCompany") pkCompany: String = Session.getPKCompany()): Observable<NetBean<List<BusinessRelatedUserModel>>>

    /**
     * 获取成交流程第二步-业务相关人模板
     * */
    @GET("/Contract/GetMobileDemandBusinessRelatedUser")
    fun getMobileDemandBusinessRelatedUser(
            @Query("pkCompanyDemand") pkHouseDemand: String,
            @Query("houseType") houseType: Int,
            @Query("pkCompany") pkCompany: String = Session.getPKCompany()): Observable<NetBean<List<BusinessRelatedUserModel>>>


    /**
     * 锁定并分享给平台
     * */
    @POST("/Contract/BatchApproveAchievementShareRatioRecords")
    fun batchApproveAchievementShareRatioRecords(
            @Body pkAchievementShareRatioRecords: List<String>
    ): Observable<NetBean<ContractAchievementRes>>

    /**
     * 查看成交合同应尽税费承担方
     * */
    @GET("/Contract/GetContractTaxBearers")
    fun getContractTaxBearers(@Query("pkContract") pkContract: String): Observable<NetBean<List<ContractRateRes>>>


    /**
     * 保存成交合同应尽税费承担方
     * */
    @POST("/Contract/SaveContractTaxBearers")
    fun saveContractTaxBearers(@Body dealContractBusinessRateEntities: List<ContractRateRes>): Observable<NetBean<Int>>


    /**
     * 新增或更新成交合同
     * */
    @POST("/Contract/AddOrUpdateDealContract")
    fun addOrUpdateDealContract(@Body contractEntity: ContractEntity): Observable<NetBean<Int>>

    /**
     * 保存流程
     * */
    @POST("/Contract/SaveProcedureNew")
    fun saveProcedureNew(@Body dealContractProcedureParameter: DealContractProcedureParameter): Observable<NetBean<Any>>

    /**
     * 成交流程-保存第二步配置
     * */
    @POST("/Contract/SaveBusinessRelatedUserModelNew")
    fun saveBusinessRelatedUserModelNew(@Body businessRelatedUsers: List<BusinessRelatedUserModel>): Observable<NetBean<Any>>

    /**
     * 确认合作
     * */
    @FormUrlEncoded
    @POST("/Contract/SetDealTaskStatus")
    fun setDealTaskStatus(
            @Field("PKDealTask") pkDealTask: String,
            @Field("PKUserExecutor") pkUserExecutor: String,
            @Field("Content") content: String,
            @Field("BeginTime") beginTime: String,
            @Field("EndTime") endTime: String,
            @Field("PKUser") pkUser: String,
            @Field("Status") status: Int,
            @Field("NextPKUserExecutor") nextPKUserExecutor: String
    ): Observable<NetBean<Any>>

    /**
     * Posts one tracking entry for a contract as four form fields; all parameters are non-null
     * Strings, so every field is sent on each call.
     */
    @FormUrlEncoded
    @POST("/Contract/AddContractBusinessTracking")
    fun addContractBusinessTracking(
            @Field("PKDealContractEvent") pkDealContractEvent: String,
            @Field("PKDealContract") pkDealContract: String,
            @Field("PKUser") pkUser: String,
            @Field("Content") content: String
    ): Observable<NetBean<Any>>

    /**
     * Fetches reminder counts for the single contract named by pkContract, passed as a query
     * parameter.
     */
    @GET("/Contract/GetContractReminderCount")
    fun getContractReminderCount(
            @Query("pkContract") pkContract: String
    ): Observable<NetBean<ContractReminderCountModel>>


    /**
     * Sends the whole ContractTaskModel as the body; the payload type is Any, so callers get no
     * typed result beyond the NetBean wrapper.
     */
    @POST("/Contract/UpdateDealTask")
    fun updateDealTask(@Body updateTask: ContractTaskModel): Observable<NetBean<Any>>


    /**
     * Starts an approval for the contract described by the ContractModel body and returns an Int
     * payload.
     */
    @POST("/Contract/CreateContractApproval")
    fun createContractApproval(@Body pkContarctBody: ContractModel): Observable<NetBean<Int>>


    /**
     * A POST with no body: the electronic contract key travels only in the query string, and the
     * payload is a String.
     */
    @POST("/ElecContract/ReSignContract")
    fun resignContract(@Query("pkElectronicContract") pkElectronicContract: String): Observable<NetBean<String>>

    /**
     * 创建电子合同
     * */
    @POST("/Contract/CreateOtherContract")
    fun createOtherContract(@Body contractOtherReq: CreateOtherContractReq): Observable<NetBean<Any>>

    /**
     * 待签署列表
     * */
    @POST("/elecContract/GetElecContracts")
    fun getElecContracts(@Body contractCompleteReq: ContractCompleteReq): Observable<NetBean<List<ContractSignRes>>>


    /**
     * 已签署列表
     * */
    @POST("/elecContract/GetElecOtherContracts")
    fun getElecOtherContracts(@Body contractOtherReq: ContractOtherReq): Observable<NetBean<List<ContractSignRes>>>

    @GET("/elecContract/GetElecContractDetail")
    fun getElecContractDetail(@Query("pkElectronicContract") pkElectronicContract: String?): Observable<NetBean<ContractSignDetailRes>>

    /**
     * As with the detail call, a null key drops the query parameter; the payload is a Boolean.
     */
    @POST("/ElecContract/DeleteContract")
    fun deleteContract(@Query("pkElectronicContract") pkElectronicContract: String?): Observable<NetBean<Boolean>>

    /**
     * Marks one electronic contract invalid by key; a null key is sent as no parameter, and the
     * payload is a Boolean.
     */
    @POST("/ElecContract/SetElecContractToInvalid")
    fun setElecContractToInvalid(@Query("pkElectronicContract") pkElectronicContract: String?): Observable<NetBean<Boolean>>

    /**
     * Takes no parameters and returns the rental, second-hand and new-house auto numbers together
     * in one ContractAutoNumberModel.
     */
    @GET("/Contract/GetContractAutoNumber")
    fun getContractAutoNumber(): Observable<NetBean<ContractAutoNumberModel>>

    /**
     * This path has no leading slash, so Retrofit resolves it against the base URL's path rather
     * than the host root as the other paths are; the Int payload is the result for this company,
     * number and house type.
     */
    @GET("Contract/CheckDuplicateNumber")
    fun checkDuplicateNumber(
            @Query("pkCompany") pkCompany: String,
            @Query("contractNumber") contractNumber: String,
            @Query("houseType") houseType: Int
    ): Observable<NetBean<Int>>


    /**
     * Sends no query parameters or body; the reply is a NetBean list of
     * UnboundBrokerageRecordsRes.
     */
    @GET("/Contract/GetUnboundBrokerageRecords")
    fun getUnboundBrokerageRecords(): Observable<NetBean<List<UnboundBrokerageRecordsRes>>>

    /**
     * Binding is issued as a GET with both keys in the query string; the payload type Any? allows
     * a null result inside NetBean.
     */
    @GET("/Contract/BindBrokerageRecord")
    fun bindBrokerageRecord(
            @Query("pkContract") pkContract: String,
            @Query("pkBrokerageRecord") pkBrokerageRecord: String,
    ): Observable<NetBean<Any?>>


}
