/*
 * Declares the Retrofit calls for internal mail: reading one message for a user, adding or
 * removing a tag, deleting a message and sending one. The form calls send the field names
 * OAMessageUserID, PKUser and TagName, capitalised differently from the query names used for
 * reading detail. Renaming a parameter therefore never changes the wire name; only the annotation
 * strings do.
 */
package com.dalvedor.module.sdk.net.apis

import com.dalvedor.module.sdk.domain.model.EmailDetailModel
import com.dalvedor.module.sdk.net.NetBean

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * removeMessage takes the same three form fields as the tag calls, including TagName. The static
 * JSON Content-Type header on sendMessage means the caller's RequestBody should hold JSON text.
 */
interface EmailDetailApi {

    /**
     * 邮件详情
     */
    @GET("/api/OA/OAMessages/GetMessageDetail")
    fun getEmailDetail(
        @Query("oaMessageUserID") oaMessageUserID: String,
        @Query("pkUser") pkUser: String
    ): Observable<NetBean<EmailDetailModel>>

    /**
     * 添加标签
     */
    @FormUrlEncoded
    @POST("/api/OA/OAMessages/AddMessageTag")
    fun addTag(
        @Field("OAMessageUserID") oaMessageUserID: String,
        @Field("PKUser") pkUser: String, @Field("TagName") tagName: String
    ): Observable<NetBean<Any>>

    /**
     * 取消标签
     */
    @FormUrlEncoded
    @POST("/api/OA/OAMessages/RemoveTag")
    fun removeTag(
        @Field("OAMessageUserID") oaMessageUserID: String,
        @Field("PKUser") pkUser: String, @Field("TagName") tagName: String
    ): Observable<NetBean<Any>>

    /**
     * 删除邮件
     */
    @FormUrlEncoded
    @POST("/api/OA/OAMessages/RemoveMessage")
    fun removeMessage(
        @Field("OAMessageUserID") oaMessageUserID: String,
        @Field("PKUser") pkUser: String, @Field("TagName") tagName: String
    ): Observable<NetBean<Any>>

    /**
     * 邮件发送
     */
    @Headers("Content-Type:application/json")
    @POST("/api/OA/OAMessages/SendMessage")
    fun sendMessage(
        @Body requestBody: RequestBody
    ): Observable<NetBean<Any>>
}
