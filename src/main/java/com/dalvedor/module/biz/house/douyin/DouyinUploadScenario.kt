package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.scenario.UploadFileScenario
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Call

class DouyinUploadScenario(
    private val openId: String,
    private val accessToken: String
) :
    UploadFileScenario<NetBean<DouyinResponse>>() {
    override val mediaType = "video/*".toMediaTypeOrNull()!!

    override val fileParameterName = "video"


    /**
     * Goes to the Douyin open platform host rather than Session.SyncServer. It uses the tokens
     * given at construction, not the current DouyinTokenManager values.
     */
    override fun getCall(requestBody: RequestBody): Call<NetBean<DouyinResponse>> {
        return ApiManager.getInstance()
            .getApiMenu(douyinBaseUrl, DouyinApi::class.java)
            .upload(openId, accessToken, requestBody)
    }
}
