/*
 * Saves videos from the file server into an "AndroidSoft" folder in the app's external files
 * directory, either one at a time with a progress dialog or as a batch with a counting dialog. For
 * a single video, saveVideo checks whether a local copy already exists and its size matches the
 * server's, on an IO coroutine. It then either returns the cached path or passes the work to
 * downloadVideo, which connects VideoDownloader's listener to the dialog on the UI thread.
 * saveVideos hands the list to VideosDownloader and copies each finished file into the album.
 */
package com.dalvedor.soft.android.video.utils

import androidx.activity.ComponentActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module_common.utils.SaveUtils
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.video.view.widget.VideoDownloadDialog
import com.dalvedor.soft.android.video.view.widget.VideosDownloadDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VideoUtils {
    /**
     * The local name is the last path segment, so "a/b/clip.mp4" is stored as "clip.mp4".
     * Different server paths ending in the same name share one local file.
     */
    fun saveVideo(context: ComponentActivity, videoPath: String, callback: (String) -> Unit) {
        val savePath =
            File(context.getExternalFilesDir(null), "AndroidSoft")
        if (!savePath.exists()) savePath.mkdir()
        val videoName = videoPath.split("/").last()
        val localFile = File(savePath, videoName)
        if (localFile.exists()) {
            // Reuse the cached file only if its size matches the server's Content-Length
            GlobalScope.launch(Dispatchers.IO) {
                val contentLength = try {
                    val url = URL(Constants.FILE_SERVER + videoPath)
                    val connection = url.openConnection() as HttpURLConnection
                    try {
                        connection.requestMethod = "HEAD"
                        connection.connect()
                        // A missing header gives null, and a non-numeric value throws and is
                        // caught below, which also gives null.
                        connection.getHeaderField("Content-Length")?.toLong()
                    } finally {
                        connection.disconnect()
                    }
                } catch (e: Exception) {
                    // Any network or parsing failure leaves the size unknown, and that forces a
                    // fresh download.
                    null
                }
                withContext(Dispatchers.Main) {
                    // For example, a server length of 1000 with a 900-byte local file deletes the
                    // file and downloads it again, while 1000 and 1000 reuses it.
                    if (contentLength == null || contentLength != localFile.length()) {
                        localFile.delete()
                        downloadVideo(context, localFile.absolutePath, videoPath, callback)
                    } else {
                        callback(localFile.absolutePath)
                    }
                }
            }
        } else {
            downloadVideo(context, localFile.absolutePath, videoPath, callback)
        }

    }

    /**
     * savePath is the full target file path, not a directory.
     */
    private fun downloadVideo(
        context: ComponentActivity,
        savePath: String,
        videoPath: String,
        callback: (String) -> Unit
    ) {
        val downloader = VideoDownloader()
        val saveVideoDialog = VideoDownloadDialog.create(context, "视频保存中")
        // Closing the dialog cancels the transfer, so no completion callback follows.
        saveVideoDialog.onDeleteListener = { downloader.cancelDownload() }
        saveVideoDialog.show()
        downloader.downloadVideo(
            Constants.FILE_SERVER + videoPath,
            savePath,
            object : VideoDownloader.ProgressListener {
                override fun onProgress(progress: Int) {
                    // Progress arrives as 0–100 and the dialog takes a fraction, so 45 becomes
                    // 0.45.
                    context.runOnUiThread { saveVideoDialog.setProgress(progress.toFloat() / 100) }
                }

                override fun onComplete(savePath: String) {
                    context.runOnUiThread {
                        callback(savePath)
                        saveVideoDialog.dismiss()
                    }
                }

                override fun onFailure(message: String) {
                    context.runOnUiThread {
                        // On failure only the message is shown and the caller's callback is never
                        // invoked.
                        message?.toast()
                        saveVideoDialog.dismiss()
                    }
                }
            })
    }

    /**
     * The callback fires once the completion for the last list index arrives.
     */
    fun saveVideos(context: ComponentActivity, videos: List<String>, callback: () -> Unit) {
        val downloader = VideosDownloader()
        val saveVideoDialog = VideosDownloadDialog.create(context, "已保存0(共${videos.size}个)")
        saveVideoDialog.onDeleteListener = { "取消下载".toast();downloader.cancelDownloads() }
        saveVideoDialog.show()
        downloader.downloadVideos(context, videos, object : VideosDownloader.CompletionListener {
            override fun onComplete(index: Int, savePath: String) {
                // This runs on whichever thread delivered the completion: the caller's thread for
                // files already on disk, or an IO coroutine for downloaded ones.
                SaveUtils.saveVideoToAlbum(context, savePath)
                context.runOnUiThread {
                    // With three videos, index 2 closes the dialog, while index 0 updates the
                    // count text to 1 and index 1 updates it to 2.
                    if (index == videos.size - 1) {
                        saveVideoDialog.dismiss()
                        "保存成功".toast()
                        callback()
                    } else {
                        saveVideoDialog.setDesc("已保存${index + 1}(共${videos.size}个)")
                    }
                }
            }
        })
    }
}
