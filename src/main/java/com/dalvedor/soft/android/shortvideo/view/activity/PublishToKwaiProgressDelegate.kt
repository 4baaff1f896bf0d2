/*
 * Turns a single upload's count/total ratio into a percentage minus 10, floored at 10, and stores
 * it in kwaiProcress and shows it on the dialog, both on the UI thread.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import com.dalvedor.module.sdk.net.scenario.progress.UploadInfo
import com.dalvedor.module.sdk.net.scenario.progress.UploadStatusDefaultDelegate

class PublishToKwaiProgressDelegate(private val activity: ShortVideoPublishActivity) :
    UploadStatusDefaultDelegate() {
    override fun onProgress(uploadInfo: UploadInfo) {
        // Example: 30 of 40 gives 75 − 10 = 65; any ratio at or below 20% shows 10.
        val progress =
            ((uploadInfo.count.toFloat() / uploadInfo.total) * 100).toInt() - 10
        activity.runOnUiThread {
            activity.kwaiProcress =
                if (progress > 10) progress else 10
            activity.commonUploadDialog?.setProgress(activity.kwaiProcress)
        }
    }

}
