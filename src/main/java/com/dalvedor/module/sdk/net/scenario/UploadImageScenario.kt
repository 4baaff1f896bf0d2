package com.dalvedor.module.sdk.net.scenario

import com.dalvedor.module.sdk.domain.model.FastDfsResponse
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import retrofit2.Call

class UploadImageScenario : UploadFileScenario<NetBean<FastDfsResponse>>() {
    /**
     * This literal parses, so toMediaTypeOrNull does not return null here.
     */
    override val mediaType: MediaType = "image/*".toMediaTypeOrNull()!!

    override fun getCall(requestBody: RequestBody): Call<NetBean<FastDfsResponse>> {
        return FileUploadApiManager.getInstance().getHouseFileUploadService()
            .uploadImageFileSynchronize(requestBody)
    }
}
