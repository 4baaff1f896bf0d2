/*
 * Receives FFmpeg run events and forwards only completion to the callback. Errors, progress and
 * cancellation are ignored.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import io.microshow.rxffmpeg.RxFFmpegSubscriber

class ImageToVideoSubscriber(
    private val onFinishCallback: () -> Unit
) : RxFFmpegSubscriber() {

    override fun onFinish() {
        onFinishCallback()
    }

    override fun onError(message: String) {
    }

    override fun onProgress(progress: Int, progressTime: Long) {
    }

    override fun onCancel() {
    }
}
