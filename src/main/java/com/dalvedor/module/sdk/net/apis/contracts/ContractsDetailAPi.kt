/*
 * Declares the Retrofit endpoints a client uses for contract detail work: deleting or voiding
 * contracts and checking whether they may be deleted, loading contract details by contract,
 * brokerage record or deduct cost record key, creating, updating, approving and deleting
 * brokerage, deduct cost and achievement share records, uploading attachments, approving
 * contracts, and looking up a user's manager and managing scope. Each method returns a cold RxJava
 * Observable, so no request is sent until a caller subscribes. Results come wrapped in either
 * NetBean or Response depending on the endpoint, so callers must unwrap the type each method
 * declares. The interface holds no state of its own; the only outside values it reads are the
 * Session defaults.
 */
package com.dalvedor.module.sdk.net.apis.contracts

import com.dalvedor.module.sdk.domain.model.Response
import com.dalvedor.module.sdk.domain.model.contract.AchievementShareRatioRecordModel
import com.dalvedor.module.sdk.domain.model.contract.AchievementSplitSettingModel
import com.dalvedor.module.sdk.domain.model.contract.AttachmentModel
import com.dalvedor.module.sdk.domain.model.contract.BrokerageRecodModel
import com.dalvedor.module.sdk.domain.model.contract.BusinessRelatedUserModel
import com.dalvedor.module.sdk.domain.model.contract.CommissionTypeModel
import com.dalvedor.module.sdk.domain.model.contract.DeductCostRecordModel
import com.dalvedor.module.sdk.domain.model.contract.DeductCostTypeModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.contracts.httpModel.SendMessage
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractAchievementRes
import com.dalvedor.module.sdk.net.apis.contracts.res.UserManagerRes
import com.dalvedor.module.sdk.net.apis.contracts.res.UserManagingScopeRes
import com.dalvedor.module.sdk.setting.Session

import io.reactivex.Observable

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface ContractsDetailAPi {

    /**
     * 删除合同
     */
    @GET("/Contract/DeleteInMobile")
    fun delete(
        @Query("PKDealContract") pkDealContract: String,
        @Query("PKUser") pkUser: String = Session.getPKUser(),
        @Query("pkCompany") pkCompany: String = Session.getPKCompany()
    ): Observable<NetBean<Int>>

    /**
     * 获取合同是否删除详情
     */
    @GET("/Contract/GetDealContractDeleteStatus")
    fun getDealContractDeleteStatus(@Query("pkDealContract") pkDealContract: String): Observable<Response<Int>>

    /**
     * 作废合同
     */
    @GET("/Contract/AbolishInMobile")
    fun abolish(
        @Query("PKDealContract") pkDealContract: String,
        @Query("PKUser") pkUser: String = Session.getPKUser(),
        @Query("pkCompany") pkCompany: String = Session.getPKCompany()
    ): Observable<NetBean<Int>>

    /**
     * 更新附件
     */
    @POST("/Attachment/UpdateAttachment")
    fun updateAttachment(@Body json: RequestBody): Observable<Response<Any>>

    /**
     * 获取合同详情
     */
    @GET("/Contract/GetContractDetailInfo")
    fun getContractDetailInfo(@Query("PKDealContract") pkDealContract: String): Observable<Response<ContractDetailResponse>>


    /**
     * 获取合同订单里的 pk
     * @param pkBrokerageRecord
     */
    @GET("/Contract/GetContractDetailInfoByPKBrokerageRecord")
    fun getContractDetailByPKBroker(@Query("pkBrokerageRecord") pkBrokerageRecord: String): Observable<Response<ContractDetailResponse>>


    /**
     * 获取合同,订单中的pk
     * @param pkBrokerageRecord 扣费记录pk
     */
    @GET("/Contract/GetContractDetailInfoByPKDeductCostRecord")
    fun getContractDetailByPKCost(@Query("pkDeductCostRecord") pkBrokerageRecord: String): Observable<Response<ContractDetailResponse>>


    /**
     * 获取佣金合同里的是否删除
     */
    @GET("/Contract/GetBrokerageRecordDeleteStatus")
    fun getBrokerageRecordDeleteStatus(@Query("pkBrokerageRecord") pkDealContract: String): Observable<Response<Int>>

    /**
     * 删除佣金合同
     */
    @FormUrlEncoded
    @POST("/Contract/DeleteBrokerageRecord")
    fun deleteBrokerageRecord(@Field("pkBrokerageRecord") pkBrokerageRecord: String): Observable<Response<Any>>


    /**
     * 撤销业绩分成审批
     */
    @FormUrlEncoded
    @POST("/Contract/RevertApproveAchievementShareRatioRecord")
    fun revertApproveAchievement(@Field("pkAchievementShareRatioRecord") pkAchievement: String): Observable<Response<ContractAchievementRes>>

    /**
     * 保存业绩成果
     */

    @POST("/Contract/SaveAchievementShareRatioRecord")
    fun saveAchievement(@Body addAchievement: AchievementShareRatioRecordModel): Observable<Response<AchievementSplitSettingModel>>

    /**
     * 新增业绩成果
     */
    @POST("/Contract/AddAchievementShareRatioRecordNew")
    fun addAchievementShareRatioRecord(@Body addAchievement: AchievementShareRatioRecordModel): Observable<Response<AchievementSplitSettingModel>>

    /**
     * 业绩成果批准
     */
    @FormUrlEncoded
    @POST("/Contract/ApproveAchievementShareRatioRecord")
    fun approveAchievement(@Field("pkAchievementShareRatioRecord") pkAchievement: String): Observable<Response<ContractAchievementRes>>

    /**
     * 获取成交和需求方关联员工
     */
    @POST("/Contract/GetDealAndDemandBusinessRelatedUser")
    fun getDealAndDemandBusinessRelatedUser(@Body map: HashMap<String, String>): Observable<Response<MutableList<BusinessRelatedUserModel>>>

    /**
     * 新增佣金/推荐费订单
     */
    @POST("/Contract/AddBrokerageRecordMobile")
    fun addBrokerageRecordMobile(@Body addBrokerageRecodModel: BrokerageRecodModel): Observable<Response<Int>>


    /**
     * 更新佣金/推荐费订单
     */
    @POST("/Contract/UpdateBrokerageRecord")
    fun updateBrokerageRecord(@Body addBrokerageRecodModel: BrokerageRecodModel): Observable<Response<Any>>

    /**
     * 设置佣金记录状态
     */
    @GET("/Contract/SetBrokerageRecordStatusMobile")
    fun setBrokerageRecordStatusMobile(@Query("pkBrokerageRecord") pkBrokerageRecord: String,
                                       @Query("pkUserOperator") pkUserOperator: String,
                                       @Query("oldStatus") oldStatus: Int,
                                       @Query("newStatus") newStatus: Int
    ): Observable<Response<Int>>


    /**
     * 修改业绩时间
     */
    @GET("/Contract/UpdateAchievementTime")
    fun updateAchievementTime(@Query("pkAchievement") pkAchievement: String, @Query("achievementDate") achievementDate: String): Observable<Response<Any>>


    /**
     * 获取佣金类型
     */
    @GET("/Contract/GetBrokerageTypes")
    fun getBrokerageTypes(@Query("pkCompany") pkCompany: String): Observable<Response<MutableList<CommissionTypeModel>>>

    /**
     * 获取扣费类型
     */
    @GET("/Contract/GetDeductCostTypes")
    fun getDeductCostTypes(@Query("pkCompany") pkCompany: String): Observable<Response<MutableList<DeductCostTypeModel>>>

    /**
     * 删除业绩成果
     */
    @FormUrlEncoded
    @POST("/Contract/DeleteAchievementShareRatioRecord")
    fun deleteAchievement(@Field("pkAchievementShareRatioRecord") pkAchievement: String): Observable<Response<ContractAchievementRes>>

    /**
     * 删除合同业务跟进
     */
    @GET("/Contract/DeleteContractBusinessTracking")
    fun deleteContractBusinessTracking(@Query("pkDealContractEvent") pkDealContractEvent: String): Observable<Response<Any>>

    /**
     *  获取扣费记录是否可删除
     */
    @GET("/Contract/GetDeductCostRecordDeleteStatus")
    fun getDeductCostRecordDeleteStatus(@Query("pkDeductCostRecord") pkDealContract: String): Observable<Response<Int>>

    /**
     * 删除扣费订单
     */
    @FormUrlEncoded
    @POST("/Contract/DeleteDeductCostRecord")
    fun deleteDeductCostRecord(@Field("pkDeductCostRecord") pkDeductCostRecord: String): Observable<Response<Int>>

    /**
     * 保存扣费记录
     * @param addDeduct
     */
    @POST("/Contract/SaveDeductCostRecord")
    fun saveDeductCostRecord(@Body addDeduct: DeductCostRecordModel): Observable<NetBean<Int>>


    /**
     * 新增扣费需求
     * @param addDeduct
     */
    @POST("/Contract/CreateDeductCostApproval")
    fun createDeductCostApproval(@Body addDeduct: DeductCostRecordModel): Observable<NetBean<Int>>


    /**
     * 新增佣金订单
     * @param addBrokerageRecodModel
     */
    @POST("/Contract/CreateBrokerageApproval")
    fun createBrokerageApproval(@Body addBrokerageRecodModel: BrokerageRecodModel): Observable<NetBean<Int>>

    /**
     * 审批扣费记录
     * @param pkDeductCostRecord 扣费记录pk
     * @param status 审批状态
     * @param pkApprover 审批人
     */
    @FormUrlEncoded
    @POST("/Contract/ApproveDeductCostRecord")
    fun approveDeductCostRecord(@Field("PKDeductCostRecord") pkDeductCostRecord: String,
                                @Field("Status") status: Int,
                                @Field("PKApprover") pkApprover: String
    ): Observable<Response<SendMessage>>

    /**
     * 批量新增业绩分成
     * @param request
     */
    @POST("/Contract/BatchAddAchievementShareRatioRecords")
    fun batchAchievementShare(@Body request: AutoAchievementShareRequest): Observable<Response<Any>>

    /**
     *  上传附件
     */
    @POST("/Attachment/UploadAttachments")
    fun uploadAttachments(@Body body: MutableList<AttachmentModel>?): Observable<Response<Any>>


    /**
     * 获取用户的管理者
     * @param pkUser
     */
    @GET("/companyStructure/GetUserManager")
    fun getUserManager(@Query("pkUser") pkUser: String): Observable<NetBean<UserManagerRes>>

    /**
     * 获取用户管理范围
     */
    @GET("/Permission/GetRoleUserAllWithManagingScope")
    fun getRoleUserAllWithManagingScope(): Observable<NetBean<UserManagingScopeRes>>

    /**
     * 获取 业绩产生规则
     * @param pkCompany
     */
    @GET("/Contract/GetAchievementCalculationType")
    fun getAchievementCalculationType(@Query("pkCompany") pkCompany: String = Session.getPKCompany()): Observable<NetBean<Int>>

    /**
     * 批准合同状态
     * @param pkCompany 公司pk
     * @param pkDealContract 合同pk
     * @param isReverse 是否是反审批
     * @param pkUser 用户pk
     */
    @GET("/Contract/ApproveContract")
    fun approveContract(@Query("pkCompany") pkCompany: String,
                        @Query("pkUser") pkUser: String,
                        @Query("pkDealContract") pkDealContract: String,
                        @Query("isReverse") isReverse: Boolean
    ): Observable<Response<Int>>

}
