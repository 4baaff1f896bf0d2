/*
 * Declares a Retrofit service for the approval endpoints: submitting an approval, posting object
 * image records, fetching three kinds of approval list, listing approvers and counting unread
 * approval messages. Each call returns an RxJava Observable wrapping a NetBean, so no request is
 * sent until the Observable is subscribed.
 */
package com.dalvedor.module.sdk.net.apis.approval

import com.dalvedor.module.sdk.domain.model.ApprovalListModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.approval.req.ApprovalReq
import io.reactivex.Observable
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.QueryMap

interface ApprovalApi {

    /**
     * 提交审批
     * @param [body] 审批请求
     */
    @Headers("Content-Type:application/json")
    @POST("/Approval/Approval")
    fun approval(@Body body: ApprovalReq): Observable<NetBean<Any>>

    /**
     * 证件图片
     */
    @POST("/ObjectImage/AddObjectImageRecords")
    fun addObjectImageRecords(@Body body: RequestBody): Observable<NetBean<Any>>

    /**
     * 获取我的的审批列表
     */
    @GET("/Approval/GetMineApprovalsMobile")
    fun getMineApprovalsMobile(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): Observable<NetBean<List<ApprovalListModel>>>

    /**
     * 获取抄送我的列表
     */
    @GET("/Approval/GetMyCcApprovalsMobile")
    fun getMyCcApprovalsMobile(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): Observable<NetBean<List<ApprovalListModel>>>

    /**
     * 获取审批列表
     */
    @GET("/Approval/GetApprovalsMobile")
    fun getApprovalsMobile(@QueryMap query: Map<String, @JvmSuppressWildcards Any>): Observable<NetBean<List<ApprovalListModel>>>

    /**
     * 获取审批人列表
     */
    @GET("/Approval/GetApprovalUsers")
    fun getApprovalUsers(
        @Query("approvalType") approvalType: Int,
        @Query("level") level: Int,
        @Query("pkObject") pkObject: String,//流程对象PK
        @Query("houseType") houseType: Int
    ): Observable<NetBean<ArrayList<String>>>

    /**
     * 根据用户PK获取对应未读消息数(仅获取审批消息)
     */
    @GET("/Approval/GetMineApprovalsCount")
    fun getMineUnreadCount(@Query("pkUser") pkUser: String): Observable<NetBean<Int>>

}
