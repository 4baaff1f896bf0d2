/*
 * Downloads a list of file-server paths into the "AndroidSoft" folder using a shared OkHttp
 * client, and reports each finished file together with its list index. Files already on disk are
 * reported immediately inside downloadVideos, with no size check. Each missing file starts its own
 * IO coroutine. Its Job is kept so that cancelDownloads can stop it, and the copy loop checks for
 * cancellation between chunks.
 */
package com.dalvedor.soft.android.video.utils

import android.content.Context
import com.dalvedor.module.sdk.app.Constants
import java.io.File
import java.io.FileOutputStream
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class VideosDownloader {
    private val client = OkHttpClient()
    /**
     * This list is never cleared, so cancelDownloads cancels every job this instance has started.
     */
    private val downloadJobs = mutableListOf<Job>()
    fun downloadVideos(context: Context, videoUrls: List<String>, completionListener: CompletionListener) {
        val saveDir = File(context.getExternalFilesDir(null), "AndroidSoft")
        if (!saveDir.exists()) {
            saveDir.mkdir()
        }
        for (i in videoUrls.indices) {
            val url = videoUrls[i]
            val savePath = File(saveDir, url.split("/").last())
            if(savePath.exists()){
                completionListener.onComplete(i, savePath.absolutePath)
            }else{
                // Each missing file downloads in its own coroutine, so completions can arrive in
                // any order, off the main thread.
                // A failed request or read leaves no partial file and is not reported.
                val job = GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> savePath.delete() }) {
                    val request = Request.Builder().url(Constants.FILE_SERVER + url).build()
                    client.newCall(request).execute().use { response ->
                        if (!response.isSuccessful) return@launch
                        val inputStream = response.body?.byteStream()
                        val outputStream = FileOutputStream(savePath)
                        // The file is copied in 4 KB chunks.
                        val buffer = ByteArray(4096)
                        var bytesRead: Int
                        while (inputStream?.read(buffer).also { bytesRead = it!! } != -1) {
                            // Cancellation is noticed at the next chunk, and the partial file is
                            // removed.
                            if (!isActive) {
                                savePath.delete()
                                return@launch
                            }
                            outputStream.write(buffer, 0, bytesRead)
                        }
                        outputStream.flush()
                        outputStream.close()
                        inputStream?.close()
                        // If cancellation lands after the last chunk, the file is kept but no
                        // completion is reported.
                        if (isActive) {
                            completionListener.onComplete(i, savePath.absolutePath)
                        }
                    }
                }
                downloadJobs.add(job)
            }
        }
    }

    /**
     * Cancelling is cooperative: each job stops at its next isActive check rather than
     * immediately.
     */
    fun cancelDownloads() {
        for (job in downloadJobs) {
            job.cancel()
        }
    }

    interface CompletionListener {
        fun onComplete(index: Int, savePath: String)
    }
}
