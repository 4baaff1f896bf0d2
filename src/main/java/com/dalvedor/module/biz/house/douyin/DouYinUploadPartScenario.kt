/*
 * Uploads one byte range of a video file as a numbered part of a chunked upload named by
 * upload_id. Before each part, a caller sets the range and part number through updateFileOffset.
 * buildMultipartBody then reads only that range from disk and attaches it as the "video" form
 * part. getCall posts it with that part number and the open id and token held by
 * DouyinTokenManager. Because this mutable state is shared across calls, it must be updated before
 * the body is built for each part.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.scenario.UploadFileScenario
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import java.io.File
import java.io.RandomAccessFile

class DouYinUploadPartScenario(private val videoPath: String, private val upload_id: String) :
    UploadFileScenario<NetBean<UploadPartResponse>>() {
    override val mediaType: MediaType = "video/*".toMediaTypeOrNull()!!
    override val isPartUpload = true




    /**
     * Half-open byte range [offsetFrom, offsetTo) of the current part. Both start at zero, so a
     * body built before updateFileOffset carries an empty chunk.
     */
    private var offsetFrom = 0L
    private var offsetTo = 0L
    private var part_number =1

    override fun buildMultipartBody(builder: MultipartBody.Builder) {
        super.buildMultipartBody(builder)
        val file = File(videoPath)
        val requestFile = RequestBody.create(mediaType, getChunk(file,offsetFrom,offsetTo))
        builder.addFormDataPart("video", file.name, requestFile)

    }

    override fun getCall(requestBody: RequestBody): Call<NetBean<UploadPartResponse>> {
        return ApiManager.getInstance()
            .getApiMenu(douyinBaseUrl, DouyinApi::class.java)
            .uploadPart(
                DouyinTokenManager.openId,
                DouyinTokenManager.accessToken,
                upload_id,
                part_number,
                requestBody
            )
    }

    /**
     * Overwrites all three values at once; nothing checks that parts are sent in order or that
     * ranges do not overlap.
     */
    fun updateFileOffset(offsetFrom: Long, offsetTo: Long ,_part_number:Int){
        this.offsetFrom = offsetFrom
        this.offsetTo = offsetTo
        part_number = _part_number
    }

    private fun getChunk(file: File, offsetFrom: Long, offsetTo: Long): ByteArray {
        RandomAccessFile(file, "r").use { f ->
            val buffer = ByteArray((offsetTo - offsetFrom).toInt())
            f.seek(offsetFrom)
            // Near the end of the file a read returns fewer bytes than the buffer, so copyOf trims
            // the chunk. For example, range 0..1000 on a 600-byte file yields 600 bytes, and a
            // start at or past the end reads -1 and gives an empty chunk.
            val read = f.read(buffer)
            return if (read == -1) ByteArray(0) else buffer.copyOf(read)
        }
    }
}
