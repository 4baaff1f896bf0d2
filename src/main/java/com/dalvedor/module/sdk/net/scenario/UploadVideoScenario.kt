package com.dalvedor.module.sdk.net.scenario

import com.dalvedor.module.sdk.domain.model.FastDfsResponse
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call

class UploadVideoScenario : UploadFileScenario<NetBean<FastDfsResponse>>() {
    override val mediaType: MediaType = "video/*".toMediaTypeOrNull()!!

    override fun buildMultipartBody(builder: MultipartBody.Builder) {
        super.buildMultipartBody(builder)
        // Added after the file part, because upload adds the file before it calls
        // buildMultipartBody.
        builder.addFormDataPart("FileExt", "mp4")
    }

    override fun getCall(requestBody: RequestBody): Call<NetBean<FastDfsResponse>> {
        return FileUploadApiManager.getInstance().getHouseFileUploadService()
            .upload(requestBody)
    }
}
