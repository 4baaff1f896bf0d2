/*
 * Shows chunked upload progress in the loading dialog as bytes sent out of the file size, updated
 * on the UI thread.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.net.scenario.progress.UploadInfo
import com.dalvedor.module.sdk.net.scenario.progress.UploadStatusDefaultDelegate
import kotlin.jvm.internal.Ref

class PartUploadProgressDelegate(
    private val chunkSize: Int,
    private val successPart: Ref.IntRef,
    private val activity: DouyinVideoPreviewActivity,
    private val fileSize: Long
) : UploadStatusDefaultDelegate() {
    override fun onProgress(uploadInfo: UploadInfo) {
        // Example: chunkSize 1000, 3 parts done, 200 bytes sent in the current part gives 3200.
        val process = chunkSize * successPart.element + uploadInfo.count.toInt()
        activity.runOnUiThread {
            activity.loadingDialog.let {
                // The count is capped at fileSize so the dialog never shows more than the total.
                it.updateDescription(
                    if (process >= fileSize) fileSize.toInt() else process,
                    fileSize.toInt(),
                    "正在上传",
                )
            }
        }
    }

}
