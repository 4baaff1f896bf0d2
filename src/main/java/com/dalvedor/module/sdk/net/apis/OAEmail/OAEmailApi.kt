/*
 * Declares Retrofit endpoints for OA messages, and each one returns an RxJava Observable of a
 * NetBean-wrapped result. The inbox and outbox queries take the same four query parameters: user
 * key, search text, tag ID and page. The tag list call takes only the user key, and removeMessage
 * posts an OAMessagePostParamModel as the request body.
 */
package com.dalvedor.module.sdk.net.apis.OAEmail

import com.dalvedor.module.sdk.domain.model.EmptyBean
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.OAEmail.model.OAMessagePostParamModel
import com.dalvedor.module.sdk.net.apis.OAEmail.model.OAMessageTags
import com.dalvedor.module.sdk.net.apis.OAEmail.model.OAMessagesInbox
import com.dalvedor.module.sdk.net.apis.OAEmail.model.OAMessagesOutbox

import io.reactivex.Observable

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface OAEmailApi {
    /**
     * Differs from getOutboxList only in its path and in parsing the payload as OAMessagesInbox.
     */
    @GET("api/OA/OAMessages/GetInboxList")
    fun getInboxList(
        @Query("pkUser") pKUser: String,
        @Query("search") search: String,
        @Query("tagID") tagID: Int,
        @Query("page") page: Int,
    ): Observable<NetBean<OAMessagesInbox>>

    @GET("api/OA/OAMessages/GetOutboxList")
    fun getOutboxList(
        @Query("pkUser") pKUser: String,
        @Query("search") search: String,
        @Query("tagID") tagID: Int,
        @Query("page") page: Int,
    ): Observable<NetBean<OAMessagesOutbox>>

    @GET("api/OA/OAMessages/GetTagSelectList")
    fun getTagSelectList(@Query("pkUser") pKUser: String): Observable<NetBean<List<OAMessageTags>>>

    @POST("api/OA/OAMessages/RemoveMessage")
    fun removeMessage(@Body model: OAMessagePostParamModel): Observable<NetBean<EmptyBean>>
}
