package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.scenario.UploadFileScenario
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Call

class DouYinUploadImage(
    private val openId: String,
    private val accessToken: String
) :
    UploadFileScenario<NetBean<DouyinImageResponse>>() {

    override val mediaType: MediaType = "image/*".toMediaTypeOrNull()!!
    override val fileParameterName: String = "image"



    /**
     * Uses the constructor's credentials rather than DouyinTokenManager's, so each instance is
     * bound to one account's token.
     */
    override fun getCall(requestBody: RequestBody): Call<NetBean<DouyinImageResponse>> {
        return ApiManager.getInstance().getApiMenu(douyinBaseUrl, DouyinApi::class.java)
            .uploadImage(
                openId, accessToken, requestBody
            )
    }
}
