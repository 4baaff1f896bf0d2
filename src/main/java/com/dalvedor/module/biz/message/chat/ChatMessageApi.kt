/*
 * Declares the chat back end's HTTP endpoints for Retrofit. They cover friend info, unread and
 * history messages, alias and cellphone updates, friend approval and removal, message deletion,
 * visit counts and file upload. Every call except the upload returns a cold RxJava Observable of
 * NetBean, whose request runs only on subscribe. Paths that start with "/" resolve from the host
 * root and ignore any path in the base URL; the others resolve relative to it. Retrofit leaves
 * nullable query values such as backTrackingTime or userNameAlias out of the URL when they are
 * null.
 */
package com.dalvedor.module.biz.message.chat

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody
import com.dalvedor.module.sdk.domain.messages.UnreadClientMessages
import com.dalvedor.module.sdk.domain.model.ChatFriendInfo
import com.dalvedor.module.sdk.net.NetBean
import com.google.gson.annotations.SerializedName

import io.reactivex.Observable

import okhttp3.RequestBody

import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Instances come from getChatMessageApi, which uses msgRemoteGson to write request bodies and read
 * responses.
 */
interface ChatMessageApi {

    /**
     * 获取当前用户的SNSUser和FoowwUser列表
     * @param pkUser    用户Id
     * @param lastPullSNSUserTime   最后拉取SNSUser的时间
     * @param lastPullDalvedorUserTime 最后拉取FoowwUser的时间
     */
    @GET("/ChatMessage/GetFriendInfo")
    fun getFriendInfo(
        @Query("pkUser") pkUser: String,
        @Query("lastPullSNSUserTime") lastPullSNSUserTime: String,
        @Query("lastPullDalvedorUserTime") lastPullDalvedorUserTime: String
    ): Observable<NetBean<ChatFriendInfo>>

    /**
     * 查询未读的消息列表
     * @param pkUser 用户Id
     */
    @GET("ChatMessage/GetUnreadMessages")
    fun getUnreadChatMessages(
        @Query("pkUser") pkUser: String,
        @Query("pkCity") pkCity: String
    ): Observable<NetBean<MutableList<MessageBody<IMessage>>>>

    /**
     * 查询未读消息
     */
    @GET("ChatMessage/GetClientUnreadMessagesWithTimestamp")
    fun getUnreadChatClientMessages(
        @Query("pkUser") pkUser: String,
        @Query("lastReceiveTimestamp") lastReceiveTime: String
    ): Observable<NetBean<UnreadClientMessages>>

    /**
     * 查询历史消息列表
     *
     * @param pkUser        用户Id
     * @param pkUserFriend  客户Id
     * @param pkCity        城市Id
     * @param backTrackingTime 从某条消息时间戳获取更早的消息
     * @param pageSize      页面条目数
     */
    @GET("ChatMessage/GetHistoryMessages")
    fun getHistoryMessages(
        @Query("pkUser") pkUser: String,
        @Query("pkUserFriend") pkUserFriend: String,
        @Query("pkCity") pkCity: String,
        @Query("backTrackingTime") backTrackingTime: String?,
        @Query("pageSize") pageSize: Int
    ): Observable<NetBean<MutableList<MessageBody<IMessage>>>>

    /**
     * 更新客户昵称
     * @param pkUser       用户Id
     * @param pkUserFriend 客户Id
     * @param userNameAlias 客户新的昵称
     */
    @GET("/ChatMessage/UpdateCustomerAlias")
    fun updateCustomerAlias(
        @Query("pkUser") pkUser: String,
        @Query("pkUserFriend") pkUserFriend: String,
        @Query("userNameAlias") userNameAlias: String?
    ): Observable<NetBean<String>>

    /**
     * Approves a pending friend request between pkUser and pkUserFriend. The payload is declared
     * as Any, so callers get no typed result.
     */
    @GET("ChatMessage/ApproveFriendRequest")
    fun approveFriendRequest(
        @Query("pkUser") pkUser: String,
        @Query("pkUserFriend") pkUserFriend: String
    ): Observable<NetBean<Any>>

    /**
     * Removes pkUserFriend from pkUser's friends; like approval, it is a GET whose payload is
     * untyped.
     */
    @GET("ChatMessage/DeleteFriend")
    fun deleteFriend(
        @Query("pkUser") pkUser: String,
        @Query("pkUserFriend") pkUserFriend: String
    ): Observable<NetBean<Any>>

    /**
     * 更新客户的手机号
     * @param pkDalvedorUser 客户Id
     * @param cellphone   手机号
     */
    @GET("/ChatMessage/UpdateCustomerCellphone")
    fun updateCustomerCellphone(
        @Query("pkDalvedorUser") pkDalvedorUser: String,
        @Query("cellphone") cellphone: String
    ): Observable<NetBean<String>>

    /**
     * 根据用户id获取微站访问消息数量接口
     *
     * @param lastPreviewTime 	最后一次消息获取时间
     * @param pkUser 	        用户Id
     */
    @GET("/WeiZhan/GetWeizhanVisitMessageCount")
    fun getWeizhanVisitMessageCount(
        @Query("lastPreviewTime") lastPreviewTime: String, @Query("pkUser") pkUser: String
    ): Observable<NetBean<Int>>

    /**
     * 根据消息id删除消息接口
     *
     *  @param messageId 	消息id
     */
    @GET("/ChatMessage/DeleteMessage")
    fun deleteMessage(
        @Query("messageID") messageId: String
    ): Observable<NetBean<Any>>


    /**
     * 根据用户id删除聊天接口
     *
     *  @param request 	参数
     */
    @POST("/ChatMessage/DeleteMessages")
    fun deleteMessages(
        @Body request: DeleteMessagesRequest
    ): Observable<NetBean<Any>>

    /**
     * Returns a Call instead of an Observable, so the request runs only when the caller executes
     * or enqueues it. Retrofit passes the RequestBody through as it is, without the Gson
     * converter.
     */
    @POST("ChatMessage/UploadFile")
    fun uploadFileSync(@Body requestBody: RequestBody): Call<NetBean<String>>

    /**
     * Body for deleteMessages; the SerializedName annotations make Gson write the keys PKUser and
     * PKUserFriend instead of the property names.
     */
    public data class DeleteMessagesRequest(

        @SerializedName("PKUser") val pkUser: String,
        @SerializedName("PKUserFriend") val pkUserFriend: String
    ) : BaseEntity()
}
