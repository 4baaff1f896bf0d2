/*
 * Runs an FFmpeg command array, reporting to the callback the activity builds for targetPath.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import com.coder.ffmpeg.jni.FFmpegCommand

internal fun runMakeVideoCmd(makeVideoCmd: Array<String>, activity: AIClipActivity, targetPath: String) {
  FFmpegCommand.runCmd(makeVideoCmd, activity.callback(targetPath))
}
