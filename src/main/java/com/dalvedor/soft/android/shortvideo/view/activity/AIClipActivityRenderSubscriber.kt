/*
 * Receives progress of an FFmpeg render and, on finish, hands the output, voice and subtitle paths
 * to the next activity step.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.text.TextUtils
import android.util.Log

import com.dalvedor.module_common.utils.toast

import io.microshow.rxffmpeg.RxFFmpegSubscriber

class AIClipActivityRenderSubscriber(
  private val activity: AIClipActivity,
  private val out: String,
  private val voicePath: String,
  private val subTitlePath: String
) : RxFFmpegSubscriber() {
  override fun onFinish() {
    // A head clip takes priority; only without one, and with music enabled and a local music path,
    // is music added, otherwise the paths go straight to goMake.
    if (activity.advSettingModel.headLocalPath.isNotEmpty()) {
      activity.concatVideo(out, voicePath, subTitlePath)
    } else if (activity.advSettingModel.useBgMusic && !TextUtils.isEmpty(activity.advSettingModel.musicLocalPath)) {
      activity.addBgMusic(out, voicePath, subTitlePath)
    } else {
      activity.goMake(out, voicePath, subTitlePath)
    }
  }

  override fun onProgress(progress: Int, progressTime: Long) {
    Log.i("json", "进度：$progress")
    // The dialog shows a fixed message; the progress value is only logged.
    activity.loadingDialog.setDesc("视频合成中，保持屏幕点亮，不要退出\n合成中")
  }

  override fun onCancel() {

  }

  /**
   * On failure the user gets a toast and the loading dialog closes; no further step runs.
   */
  override fun onError(message: String) {
    "视频合成失败".toast()
    activity.loadingDialog.dismiss()
  }
}
