/*
 * Declares Retrofit endpoints for reminders: a sync query keyed by company, department, user and a
 * rowVersion string, plus add, update, delete and close calls that post request objects as the
 * body. Most return an RxJava Observable whose NetBean payload is typed Any, so callers get only
 * the wrapper. addReminderSync hits the same AddReminder path but returns a Call of
 * Response<JsonObject> for callers that need the created object.
 */
package com.dalvedor.module.sdk.net.apis

import com.dalvedor.module.sdk.domain.model.ReminderResponse
import com.dalvedor.module.sdk.domain.model.Response
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.ui.activity.reminder.ReminderAddRequest
import com.dalvedor.module.sdk.ui.activity.reminder.ReminderCloseOrDeleteRequest
import com.dalvedor.module.sdk.ui.activity.reminder.ReminderUpdateRequest
import com.google.gson.JsonObject

import io.reactivex.Observable

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * addReminderSync sends nothing until its Call is executed or enqueued, and execute blocks the
 * calling thread until the response arrives.
 */
interface RemindApi {
    /**
     * 7.	同步接口
     */
    @GET("Reminder/GetReminderInfo")
    fun getReminderInfo(
        @Query("pKCompany") pKCompany: String,
        @Query("pKCompanyDepartment") pKCompanyDepartment: String,
        @Query("pKUser") pKUser: String,
        @Query("rowVersion") rowVersion: String,
    ): Observable<NetBean<ReminderResponse>>

    /**
     * 8.添加提醒
     */
    @POST("Reminder/AddReminder")
    fun addReminder(
        @Body request: ReminderAddRequest
    ): Observable<NetBean<Any>>

    /**
     * 添加提醒，包含想要收到返回对象的
     */
    @POST("Reminder/AddReminder")
    fun addReminderSync(
        @Body request: ReminderAddRequest
    ): Call<Response<JsonObject>>

    /**
     * 9.修改提醒
     */
    @POST("Reminder/UpdateReminder")
    fun updateReminder(
        @Body request: ReminderUpdateRequest
    ): Observable<NetBean<Any>>

    /**
     * 10.移除提醒
     */
    @POST("Reminder/DeleteReminder")
    fun deleteReminder(
        @Body request: ReminderCloseOrDeleteRequest
    ): Observable<NetBean<Any>>

    /**
     * 11.关闭提醒（提醒完毕的时候要调用这个）
     */
    @POST("Reminder/CloseReminder")
    fun closeReminder(
        @Body request: ReminderCloseOrDeleteRequest
    ): Observable<NetBean<Any>>
}
