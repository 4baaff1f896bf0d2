/*
 * Declares the Retrofit calls for notices, deal reports and message settings: reading notice
 * types, paged notices and the newest notice, marking items or whole types as read, paging and
 * saving deal reports, and reading or updating message settings. Read-state changes go over GET
 * with the key in the query and reply with a Boolean. Saves and setting updates post a
 * caller-built RequestBody. Paged calls take only a pageIndex, so page size is not set by the
 * client.
 */
package com.dalvedor.module.sdk.net.apis

import com.dalvedor.module.sdk.domain.model.message.DealReportEntity
import com.dalvedor.module.sdk.domain.model.message.MessageSettingModel
import com.dalvedor.module.sdk.domain.model.message.NoticeBoardEntity
import com.dalvedor.module.sdk.domain.model.message.NoticeBoardTypeEntity
import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * getNoticeBoardList needs all five values, and Kotlin makes each one non-null, so every query key
 * is always sent. getNewNoticeBoard passes lastPrewTime verbatim after URL encoding, so the caller
 * must format the time the way the server expects. The settings read takes no arguments at all.
 */
interface MessageApi {

    /**
     * 获取开始页通知公告类型列表
     */
    @GET("/NoticeBoard/GetNoticeBoardTypeList")
    fun getNoticeBoardTypeList(): Observable<NetBean<List<NoticeBoardTypeEntity>>>

    /**
     * 获取开始页通知公告
     */
    @GET("/NoticeBoard/GetNoticeBoardList")
    fun getNoticeBoardList(
        @Query("pkCompanyStartPageNoticeBoard") pkCompanyStartPageNoticeBoard: String,
        @Query("pkCompanyDepartment") pkCompanyDepartment: String,
        @Query("noticeBoardType") noticeBoardType: Int,
        @Query("permissionScope") permissionScope: Int,
        @Query("pageIndex") pageIndex: Int
    ): Observable<NetBean<List<NoticeBoardEntity>>>

    /*修改通知公告单项已读状态*/
    @GET("/NoticeBoard/UpdateNoticeBoardItemReadStatus")
    fun updateNoticeBoardItemReadStatus(
        @Query("pkCompanyStartPageNoticeItem") pkCompanyStartPageNoticeItem: String
    ): Observable<NetBean<Boolean>>

    /*修改通知公告类型已读*/
    @GET("/NoticeBoard/UpdateNoticeBoardTypeStatus")
    fun updateNoticeBoardTypeStatus(
        @Query("pkCompanyStartPageNoticeBoard") pkCompanyStartPageNoticeBoard: String
    ): Observable<NetBean<Boolean>>

    /*获取最新通知*/
    @GET("/NoticeBoard/GetNewNoticeBoard")
    fun getNewNoticeBoard(@Query("lastPrewTime") lastPrewTime: String): Observable<NetBean<NoticeBoardEntity>>

    /**
     * 获取成交报告列表
     */
    @GET("/NoticeBoard/GetDealReportList")
    fun getDealReportList(
        @Query("scope") scope: Int,
        @Query(
            "pageIndex"
        ) pageIndex: Int
    ): Observable<NetBean<List<DealReportEntity>>>

    /**
     * 保存成交报告
     */
    @POST("/Contract/SaveDealReportData")
    fun saveDealReportData(@Body body: RequestBody): Observable<NetBean<Boolean>>

    /**
     * 获取消息设置
     */
    @GET("/UserSetting/MobileUserMessageSetting")
    fun getMobileUserMessageSetting(): Observable<NetBean<MessageSettingModel>>

    /**
     * 修改消息设置
     */
    @POST("/UserSetting/UpdateMobileUserMessageSetting")
    fun updateMobileUserMessageSetting(@Body body: RequestBody): Observable<NetBean<Boolean>>
}
