/*
 * Uploads one fragment of a local video file per call, reading up to 10 MiB starting at the stored
 * offset. The caller drives the sequence: it sets the offset and fragment id with
 * updateFileOffset, then calls upload. upload blocks on a synchronous request and reports
 * progress, completion or error to uploadStatusDelegate. upload never advances the offset by
 * itself.
 */
package com.dalvedor.module.biz.house.promotion.ks.scenario

import com.dalvedor.module.biz.house.promotion.ks.KwaiApi
import com.dalvedor.module.biz.house.promotion.ks.KwaiUploadPartResponse
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.scenario.UploadFileScenario
import com.dalvedor.module.sdk.net.scenario.progress.BinaryUploadRequestBody
import com.dalvedor.module.sdk.net.scenario.progress.MultipartCallback
import com.dalvedor.module.sdk.net.scenario.progress.UploadInfo
import com.dalvedor.module.sdk.net.scenario.progress.UploadStatusDefaultDelegate
import com.dalvedor.module.sdk.net.scenario.progress.UploadStatusDelegate

import java.io.File
import java.io.RandomAccessFile

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

class KwaiUploadPartScenario(
    private val upload_token: String,
    private val endpoint: String,
    private val videoPath: String
) {

    /**
     * Assign this before calling upload, because onProgress, onCompleted and onError are all
     * routed through whatever delegate is set at that time.
     */
    var uploadStatusDelegate: UploadStatusDelegate = UploadStatusDefaultDelegate()

    private var fileOffset = 0L
    private var fragment_id = 0

    fun upload(): KwaiUploadPartResponse {
        val uploadInfo = UploadInfo()
        // Each progress tick writes total and sent counts into the same UploadInfo instance, so
        // the delegate receives one object that is updated in place.
        val callback = object : MultipartCallback<Response<*>>() {
            override fun onProgress(total: Long, count: Long) {
                uploadInfo.total = total
                uploadInfo.count = count
                uploadStatusDelegate.onProgress(uploadInfo)
            }
        }
        val byteArray = getChunk(File(videoPath), fileOffset)
        val fileRequestBody = byteArray
            .toRequestBody("video/mp4".toMediaTypeOrNull())
        val requestBody =
            BinaryUploadRequestBody(fileRequestBody, callback)

        // Any failure is caught here and only reported to the delegate, including a non-success
        // HTTP status or a null body. Callers then receive an empty KwaiUploadPartResponse instead
        // of an exception.
        try {
            val result = ApiManager.getInstance()
                .getApiMenu("https://$endpoint", KwaiApi::class.java)
                .uploadPart(fragment_id, upload_token, requestBody).execute()
            if (!result.isSuccessful) {
                throw UploadFileScenario.UploadFileFailException(result.message())
            }
            val body = result.body()
            if (body != null) {
                uploadStatusDelegate.onCompleted(result)
                return body
            } else {
                throw UploadFileScenario.UploadFileFailException("")
            }

        } catch (e: Exception) {
            e.printStackTrace()
            uploadStatusDelegate.onError(e)
        }
        return KwaiUploadPartResponse()
    }

    fun updateFileOffset(offset: Long, fragmentId:Int) {
        this.fileOffset = offset
        this.fragment_id = fragmentId
    }

    /**
     * Reads from the offset into a buffer of 10,485,760 bytes. For example, a 25 MiB file read at
     * offset 20,971,520 returns 5,242,880 bytes copied into an exact-size array. A full read
     * returns the buffer itself, and an offset at the end of the file gives an empty array.
     */
    private fun getChunk(file: File, offset: Long): ByteArray {
        RandomAccessFile(file, "r").use {
            val maxBuf = 1024 * 1024 * 10 //10M
            val buf = ByteArray(maxBuf)
            it.seek(offset)
            val read = it.read(buf)
            if (read == -1) return byteArrayOf()
            if (read == maxBuf) return buf
            val realBuf = ByteArray(read)
            System.arraycopy(buf, 0, realBuf, 0, read)
            return realBuf
        }
    }
}
