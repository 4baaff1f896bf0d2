package com.dalvedor.module.biz.house.promotion.ks.scenario

import com.dalvedor.module.biz.house.promotion.ks.KwaiApi
import com.dalvedor.module.biz.house.promotion.ks.KwaiResultResponse
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.scenario.UploadFileScenario

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

import retrofit2.Call

class KwaiUploadScenario(private val upload_token: String, private val endpoint: String) :
    UploadFileScenario<KwaiResultResponse>() {

    override val mediaType: MediaType = "video/*".toMediaTypeOrNull()!!

    override val fileParameterName = "file"

    override fun getCall(requestBody: RequestBody): Call<KwaiResultResponse> {
        return ApiManager.getInstance()
            .getApiMenu("https://$endpoint", KwaiApi::class.java).upload(upload_token, requestBody)
    }
}
