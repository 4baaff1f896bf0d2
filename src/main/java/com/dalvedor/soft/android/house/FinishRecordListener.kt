/*
 * Drives a progress dialog from a transcode and, on success, passes outputPath to the fragment's
 * dealVideo. A completion code of 0 counts as success; any other code, or a failing fallback,
 * closes the dialog and shows a toast. When the transcoder reports failure, the fragment's path is
 * compressed into outputPath with MediaCodecUtil on the IO dispatcher, inside the fragment's
 * lifecycleScope.
 */
package com.dalvedor.soft.android.house

import androidx.lifecycle.lifecycleScope
import com.dalvedor.module_common.dialog.DalvedorProgressDialog
import com.dalvedor.module_common.utils.mediacodec.MediaCodecUtil
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.transcoder.TranscoderListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FinishRecordListener(
    private val dialog: DalvedorProgressDialog,
    private val fragment: HouseVideoFragment,
    private val outputPath: String
) :
    TranscoderListener {
    override fun onTranscodeProgress(progress: Double) {
        // 更新转码进度
        dialog.updateProgress(progress.toFloat())
    }

    override fun onTranscodeCompleted(successCode: Int) {
        // 转码完成
        dialog.dismiss()
        if (successCode == 0) {
           fragment.dealVideo(outputPath)
        } else {
            "压缩失败".toast()
        }
    }

    override fun onTranscodeCanceled() {
        // 转码取消
        dialog.dismiss()
    }

    override fun onTranscodeFailed(exception: Throwable) {
        // 转码不支持，失败，用其他方案转码
        fragment.lifecycleScope.launch(Dispatchers.IO) {
            try {
                MediaCodecUtil.compressVideo(
                    fragment.path, outputPath
                ) { progress ->
                    fragment.lifecycleScope.launch(Dispatchers.Main){
                        if (progress > 0) {
                            // Fallback progress is a percentage, so 50 becomes 0.5 for the dialog.
                            dialog.updateProgress(progress.toFloat() / 100)
                        }
                        // Only an exact value of 100 closes the dialog and calls dealVideo.
                        if (progress == 100) {
                            dialog.dismiss()
                            fragment.dealVideo(outputPath)
                        }
                    }
                }
            } catch (e: Exception) {
                // compressVideo throws when the fallback fails too: the dialog closes and the
                // failure is shown, as for a failed transcode.
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    dialog.dismiss()
                    "压缩失败".toast()
                }
            }
        }
    }
}
