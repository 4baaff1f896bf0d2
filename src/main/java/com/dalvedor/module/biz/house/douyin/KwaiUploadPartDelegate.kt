/*
 * Reports chunked upload progress to the publish dialog by adding finished chunks to the current
 * chunk's sent bytes and dividing by the file length.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.net.scenario.progress.UploadInfo
import com.dalvedor.module.sdk.net.scenario.progress.UploadStatusDefaultDelegate
import java.io.File
import kotlin.jvm.internal.Ref

class KwaiUploadPartDelegate(
    private val chunkSize: Int,
    private val successPart: Ref.IntRef,
    private val file: File,
    private val activity: DouyinVideoPreviewActivity
) : UploadStatusDefaultDelegate() {
    override fun onProgress(uploadInfo: UploadInfo) {
        // Example: chunkSize 1000, 2 parts done, 500 sent, file 5000 gives 2500/5000*100 = 50,
        // minus 10 is 40; values up to 10 show as 10.
        val process = ((uploadInfo.count.toFloat() + chunkSize * successPart.element) / file.length() * 100).toInt() - 10
        activity.runOnUiThread {
            activity.mPublishVideoDialog?.updateKSProgress(1, if (process > 10)  process else 10 )
        }
    }
}
