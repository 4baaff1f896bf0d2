/*
 * Uploads a chat file as multipart form data. The base scenario builds the body, and this subclass
 * adds a FileType field and picks the media type. getCall then sends the finished body through
 * chatMessageApi.
 */
package com.dalvedor.soft.android.chat.rxservice

import com.dalvedor.module.biz.message.chat.chatMessageApi
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.scenario.UploadFileScenario
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call

class UploadChatFileScenario(var fileType: Int) : UploadFileScenario<NetBean<String>>() {

    override fun getCall(requestBody: RequestBody): Call<NetBean<String>> {
        return chatMessageApi.uploadFileSync(requestBody)
    }

    override fun buildMultipartBody(builder: MultipartBody.Builder) {
        super.buildMultipartBody(builder)
        builder.addFormDataPart("FileType", fileType.toString())
    }

    override val mediaType = when (fileType) {
        FILE_TYPE_IMAGE -> "image/*".toMediaTypeOrNull()!!
        FILE_TYPE_AUDIO -> "audio/*".toMediaTypeOrNull()!!
        else -> "image/*".toMediaTypeOrNull()!!
    }

    companion object {
        const val FILE_TYPE_IMAGE = 1
        const val FILE_TYPE_AUDIO = 2
    }
}
