/*
 * Streams a file from a URL to local storage on a background coroutine and reports percent
 * progress, completion or failure through a listener. downloadVideo starts the job and keeps it so
 * cancelDownload can stop it. The read loop checks for cancellation before each write. When it is
 * cancelled or an I/O error occurs, it closes and deletes the partial file. Listener methods are
 * called from the IO dispatcher, not from the main thread.
 */
package com.dalvedor.soft.android.video.utils

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import okhttp3.OkHttpClient
import okhttp3.Request

class VideoDownloader {

    /**
     * Only the latest download is tracked, because a new call replaces this reference, so
     * cancelDownload reaches only the newest job.
     */
    private var downloadJob: Job? = null
    private val client = OkHttpClient()

    fun downloadVideo(url: String, savePath: String, progressListener: ProgressListener) {
        // Any exception not caught inside the block ends up here and becomes onFailure. This
        // includes the IOException rethrown below. The message used is the exception's own text or
        // a fixed fallback.
        downloadJob = GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
            progressListener.onFailure(e.message ?: "下载失败")
        }) {
            val request = Request.Builder().url(url).build()
            client.newCall(request).execute().use { response ->
                if (!response.isSuccessful) {
                    progressListener.onFailure("下载失败: ${response.code}")
                    return@use
                }
                val inputStream = response.body?.byteStream()
                val outputFile = File(savePath)
                val outputStream = FileOutputStream(outputFile)

                val data = ByteArray(4096)
                var total = 0L
                // This stays -1 when the server sends no length, and that turns off progress
                // reports for the whole download.
                val fileSize: Long = response.body?.contentLength() ?: -1

                try {
                    while (true) {
                        val count = inputStream!!.read(data)
                        // At end of stream the file is flushed and closed before onComplete, so
                        // the listener sees a complete file; onComplete is skipped if the job was
                        // cancelled meanwhile.
                        if (count == -1) {
                            outputStream.flush()
                            outputStream.close()
                            inputStream.close()
                            if (isActive) {
                                progressListener.onComplete(savePath)
                            }
                            break
                        } else {
                            if (isActive) {
                                outputStream.write(data, 0, count)
                                total += count
                                // Content length is unknown (-1) for chunked responses
                                if (fileSize > 0) {
                                    // Multiplying before dividing keeps the Long result exact
                                    // enough: 512000 of 2048000 bytes gives 51200000 / 2048000 =
                                    // 25.
                                    val progress = (total * 100 / fileSize).toInt()
                                    progressListener.onProgress(progress)
                                }
                            } else {
                                // When cancellation is seen mid-stream, the partial file is closed
                                // and deleted, and the cancel is reported through onFailure rather
                                // than onComplete.
                                outputStream.close()
                                outputFile.delete()
                                progressListener.onFailure("下载取消")
                                break
                            }

                        }
                    }
                } catch (e: IOException) {
                    outputStream.close()
                    outputFile.delete()
                    throw e
                }
            }
        }
    }

    fun cancelDownload() {
        downloadJob?.cancel()
    }

    interface ProgressListener {
        fun onProgress(progress: Int)
        fun onComplete(savePath: String)
        fun onFailure(message: String)
    }
}
