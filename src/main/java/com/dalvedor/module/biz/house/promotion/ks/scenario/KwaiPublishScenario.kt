/*
 * Publishes a previously uploaded video to the Kwai open API. It sends a cover image under the
 * "cover" multipart field and the caption as a form field. The inherited upload flow takes its
 * media type, field name and extra parts from the overrides here. It then passes the finished body
 * to getCall, which adds the access token, app id and upload_token.
 */
package com.dalvedor.module.biz.house.promotion.ks.scenario

import com.dalvedor.module.biz.house.promotion.ks.KwaiApi
import com.dalvedor.module.biz.house.promotion.ks.kwaiOpenUrl
import com.dalvedor.module.biz.house.promotion.ks.KwaiPublishResponse
import com.dalvedor.module.biz.house.promotion.ks.manager.KwaiTokenManager
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.scenario.UploadFileScenario

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.Call

class KwaiPublishScenario(private val caption: String, private val upload_token: String) :
    UploadFileScenario<KwaiPublishResponse>() {
    override val mediaType: MediaType = "image/*".toMediaTypeOrNull()!!

    override val fileParameterName = "cover"

    override fun buildMultipartBody(builder: MultipartBody.Builder) {
        // Calling super first keeps whatever parts the base class adds, and the caption is
        // appended after them.
        super.buildMultipartBody(builder)
        builder.addFormDataPart("caption", caption)
    }

    override fun getCall(requestBody: RequestBody): Call<KwaiPublishResponse> {
        // KwaiTokenManager.accessToken is read each time getCall runs, so the request uses
        // whatever token is current at that moment.
        return ApiManager.getInstance().getApiMenu(kwaiOpenUrl, KwaiApi::class.java).publishVideo(
            KwaiTokenManager.accessToken,
            Constants.KWAI_APP_ID, upload_token, requestBody
        )
    }
}
