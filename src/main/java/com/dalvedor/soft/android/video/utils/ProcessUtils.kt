/*
 * Checks whether a local video needs re-encoding and then hands the caller a usable path. It reads
 * the file's bit rate and frame rate through MediaUtils. If either is over its limit, the video is
 * transcoded into a new cache file while a progress dialog shows the transcoder's progress.
 * Otherwise the original path goes straight to the callback. After transcoding, the callback gets
 * the cache path only on success code 0.
 */
package com.dalvedor.soft.android.video.utils

import androidx.activity.ComponentActivity
import com.dalvedor.module_common.dialog.DalvedorProgressDialog
import com.dalvedor.module_common.utils.MediaUtils
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.transcoder.Transcoder
import com.dalvedor.module_common.utils.transcoder.TranscoderListener
import com.dalvedor.module_common.utils.transcoder.strategy.DefaultVideoStrategy
import com.dalvedor.soft.android.Utility.FileUtil

object ProcessUtils {
    fun process(context: ComponentActivity, path: String, callback: (path: String) -> Unit) {
        val bitRate = MediaUtils.getVideoBitRate(path)
        val frameRate = MediaUtils.getVideoFrameRate(path)

        // A 60 fps clip, or any clip whose bit rate reads above 2500, is compressed; a 30 fps clip
        // reading 2000 passes through untouched.
        if (frameRate > 30 || bitRate > 2500) {
            val wait = DalvedorProgressDialog.create(context, "视频压缩中")
            wait.show()
            // The millisecond timestamp in the name keeps each compression run from overwriting an
            // earlier output in the edit folder.
            val cachePath = FileUtil.getLocalVideoEditPath("edit", "${System.currentTimeMillis()}.mp4")
            val videoTrackStrategy =
                DefaultVideoStrategy.Builder().bitRate(2500000L).frameRate(30).build()

            Transcoder.into(cachePath)
                .addDataSource(path)
                .setVideoTrackStrategy(videoTrackStrategy)
                .setListener(object : TranscoderListener {
                    override fun onTranscodeProgress(progress: Double) {
                        wait.updateProgress(progress.toFloat())
                    }

                    // Only code 0 counts as success; any other code shows the failure toast and
                    // never calls the callback.
                    override fun onTranscodeCompleted(successCode: Int) {
                        wait?.dismiss()
                        if (successCode == 0) {
                            callback.invoke(cachePath)
                        } else {
                            "压缩失败".toast()
                        }
                    }

                    override fun onTranscodeCanceled() {
                        wait?.dismiss()
                    }

                    override fun onTranscodeFailed(exception: Throwable) {
                        wait?.dismiss()
                        "压缩失败".toast()
                    }
                }).transcode()

        } else {
            callback.invoke(path)
        }
    }


}
