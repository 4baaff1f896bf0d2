/*
 * Takes a frame from the video at outputPath and saves it as a timestamped JPEG thumbnail in the
 * activity's external files directory. Then, on the main thread, it builds a VideoRecordEvent from
 * both files and passes it to the fragment's saveToDB. Because run suspends, the frame grab and
 * file write run on the caller's dispatcher; only the event step and the failure toast switch to
 * Main.
 */
package com.dalvedor.soft.android.house

import com.dalvedor.module_common.utils.BitmapUtils
import com.dalvedor.module_common.utils.MediaUtils
import com.dalvedor.module_common.utils.mediacodec.MediaCodecUtil
import com.dalvedor.module_common.utils.toast
import com.dalvedor.videorecord.event.VideoRecordEvent
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * 生成视频封面并进行数据入库
 */
class DealVideoTask(private val outputPath: String, val fragment: HouseVideoFragment) {
    suspend fun run() {
        // When no frame can be read, the let block is skipped and nothing is saved or shown.
        val frameBitmap = MediaUtils.getFrameBitmap(outputPath)
        frameBitmap?.let {
            val file = File(
                fragment.getActivity()?.getExternalFilesDir(null),
                "thumb_${System.currentTimeMillis()}.jpg"
            )
            val saveBitmapToFile = BitmapUtils.saveBitmapToFile(it, file)
            withContext(Dispatchers.Main) {
                if (saveBitmapToFile) {
                    val videoDurationFromBitrate =
                        MediaCodecUtil.getVideoDurationFromBitrate(outputPath).toInt()
                    val fileSize = File(outputPath).length().toInt()
                    val fileBig = file.length().toInt()
                    fragment.saveToDB(
                        VideoRecordEvent(
                            outputPath,
                            file.absolutePath,
                            fileBig,
                            fileSize,
                            fragment.sceneNames,
                            videoDurationFromBitrate
                        )
                    )
                } else {
                    "生成封面失败".toast()
                }
            }
        }
    }
}
