/*
 * Runs one blocking multipart upload and reports its progress, result or error to a delegate.
 * upload skips paths that look already stored and builds a form body: the whole file unless
 * isPartUpload, then any subclass parts from buildMultipartBody. It wraps the body so that bytes
 * written to the network feed onProgress, then executes the Call returned by getCall. Subclasses
 * supply mediaType and getCall. The delegate should be set before upload is called.
 */
package com.dalvedor.module.sdk.net.scenario

import android.text.TextUtils
import com.dalvedor.module.sdk.net.scenario.progress.MultipartCallback
import com.dalvedor.module.sdk.net.scenario.progress.MultipartUploadRequestBody
import com.dalvedor.module.sdk.net.scenario.progress.UploadInfo
import com.dalvedor.module.sdk.net.scenario.progress.UploadStatusDefaultDelegate
import com.dalvedor.module.sdk.net.scenario.progress.UploadStatusDelegate
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody
import retrofit2.Call
import java.io.File
import java.util.Locale

abstract class UploadFileScenario<R> {
    open val isPartUpload: Boolean = false
    open val fileParameterName: String = ""
    /**
     * The default ignores every event, so upload works without a delegate being set.
     */
    private var uploadStatusDelegate: UploadStatusDelegate = UploadStatusDefaultDelegate()
    fun setUploadStatusDelegate(uploadStatusDelegate: UploadStatusDelegate) {
        this.uploadStatusDelegate = uploadStatusDelegate
    }

    /**
     * Returns the response body on success. Returns null if the path counts as uploaded, the file
     * is missing or anything throws; exceptions go to onError and are not rethrown.
     */
    fun upload(filePath: String): R? {
        if (isUploaded(filePath)) {
            return null
        }
        val uploadInfo = UploadInfo()
        // One UploadInfo serves the whole upload, and its fields are overwritten on each progress
        // event.
        val imageCallback: MultipartCallback<*> = object : MultipartCallback<Any?>() {
            override fun onProgress(total: Long, count: Long) {
                uploadInfo.total = total
                uploadInfo.count = count
                uploadStatusDelegate.onProgress(uploadInfo)
            }
        }
        val file = File(filePath)
        if (!file.exists()) {
            return null
        }
        val builder = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Part uploads add their own bytes in buildMultipartBody instead of the whole file.
        if (!isPartUpload) {
            builder.addFormDataPart(
                fileParameterName, file.name,
                RequestBody.create(mediaType, file)
            )
        }
        buildMultipartBody(builder)
        val multipartBody = builder.build()
        val requestBody =
            MultipartUploadRequestBody(multipartBody, imageCallback)
        try {
            // execute blocks the calling thread until the response arrives.
            val execute = getCall(requestBody).execute()
            if (!execute.isSuccessful()) {
                // A non-success HTTP status becomes an exception, which the catch below passes to
                // onError.
                throw UploadFileFailException(execute.message())
            }
            val houseFileUploadResponse =
                execute.body() ?: throw UploadFileFailException("")
            // onCompleted fires only after a non-null body has been received.
            uploadStatusDelegate.onCompleted(execute)
            return houseFileUploadResponse
        } catch (e: Exception) {
            e.printStackTrace()
            uploadStatusDelegate.onError(e)
        }
        return null
    }

    protected open fun buildMultipartBody(builder: MultipartBody.Builder) {}
    abstract val mediaType: MediaType?
    abstract fun getCall(requestBody: RequestBody): Call<R>

    class UploadFileFailException(message: String) :
        RuntimeException("上传文件失败 $message")


    companion object {
        private const val TAG = "UploadFileScenario"
        // 10 MiB, or 10,485,760 bytes, is the buffer size for each part read in
        // PartUploadVideoScenario.
        const val CHUNK_SIZE = 10 * 1024 * 1024

        // Paths that already point to a stored file or a URL need no upload.
        fun isUploaded(path: String): Boolean {
            if (TextUtils.isEmpty(path)) {
                return false
            }
            val lowerCase = path.lowercase(Locale.getDefault())
            return lowerCase.startsWith("group") || lowerCase.startsWith("http")
        }
    }
}
