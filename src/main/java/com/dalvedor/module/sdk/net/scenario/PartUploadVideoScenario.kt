/*
 * Uploads one slice of a video per upload call and moves through the file by offset. Because
 * isPartUpload is true, the base class adds no whole-file part. buildMultipartBody instead reads
 * the bytes of videoPath starting at fileOffset and adds them with the group, appender file and
 * offset fields. The file passed to upload is only checked for existence; the bytes always come
 * from videoPath. The caller calls updateFileOffset between uploads, since each new body reads the
 * offset again.
 */
package com.dalvedor.module.sdk.net.scenario

import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import java.io.File
import java.io.RandomAccessFile
import java.util.Arrays

class PartUploadVideoScenario : UploadFileScenario<NetBean<Boolean>> {
    private val groupName: String
    private val appenderFileName: String
    private val videoPath: String
    /**
     * Starts at 0, so the first upload sends the first chunk.
     */
    private var fileOffset: Long = 0

    override val mediaType: MediaType = "video/*".toMediaTypeOrNull()!!

    override val isPartUpload: Boolean = true

    constructor(
        groupName: String,
        appenderFileName: String,
        videoPath: String
    ) {
        this.groupName = groupName
        this.appenderFileName = appenderFileName
        this.videoPath = videoPath
    }

    override fun buildMultipartBody(builder: MultipartBody.Builder) {
        super.buildMultipartBody(builder)
        // The chunk is read again each time a body is built. For a 25 MiB video at offset 20 MiB
        // this sends the last 5 MiB.
        val chunk = getChunk(File(videoPath), fileOffset)
        builder.addFormDataPart(
            "", "",
            RequestBody.create(mediaType, chunk)
        )
        builder.addFormDataPart("ServerNo", "2")
        builder.addFormDataPart("groupName", groupName)
        builder.addFormDataPart("appenderFileName", appenderFileName)
        // The offset is sent as a decimal string of the same value used to read the chunk, so it
        // matches the bytes in this request.
        builder.addFormDataPart("fileOffset", fileOffset.toString())
    }

    override fun getCall(requestBody: RequestBody): Call<NetBean<Boolean>> {
        return FileUploadApiManager.getInstance().getHouseFileUploadService()
            .uploadPart(requestBody)
    }

    /**
     * Any value is accepted. An offset at or past the end of the file makes getChunk return an
     * empty array.
     */
    fun updateFileOffset(fileOffset: Long) {
        this.fileOffset = fileOffset
    }

    // Reads at most one chunk starting at the given offset; an empty array means end of file.
    private fun getChunk(file: File, fileOffset: Long): ByteArray {
        val randomAccessFile = RandomAccessFile(file, "r")
        val buffer =
            ByteArray(UploadFileScenario.Companion.CHUNK_SIZE)
        // use closes the file even when seek or read throws.
        return randomAccessFile.use {
            randomAccessFile.seek(fileOffset)
            val byteLength = randomAccessFile.read(buffer)
            if (byteLength == -1) {
                byteArrayOf()
            } else if (byteLength == UploadFileScenario.Companion.CHUNK_SIZE) {
                // A full read returns the buffer itself without copying it.
                buffer
            } else {
                // A shorter read is trimmed to its length, so a 3 MiB tail yields a 3 MiB array
                // rather than a 10 MiB one.
                Arrays.copyOf(buffer, byteLength)
            }
        }
    }
}
