/*
 * Shows upload progress in the publish dialog as a percentage of the total, shifted down by 10 and
 * never below 10.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.net.scenario.progress.UploadInfo
import com.dalvedor.module.sdk.net.scenario.progress.UploadStatusDefaultDelegate

class PublishToKwaiProgressDelegate(
    private val activity: DouyinVideoPreviewActivity
) : UploadStatusDefaultDelegate() {

    override fun onProgress(uploadInfo: UploadInfo) {
        // Example: 600 of 1000 gives 60 minus 10 = 50, while 150 of 1000 gives 5, shown as 10.
        val progress = ((uploadInfo.count.toFloat() / uploadInfo.total) * 100).toInt() - 10
        activity.runOnUiThread {
            activity.mPublishVideoDialog?.updateKSProgress(1, if (progress > 10 ) progress else 10)
        }
    }
}
