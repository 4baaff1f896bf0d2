/*
 * Progress delegate for an upload sent in parts. It adds the bytes sent in the current part to
 * chunkSize times the finished-part count in the shared successPart ref. It turns that sum into a
 * percentage of the whole file and shows it on the activity's dialog on the UI thread.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import com.dalvedor.module.sdk.net.scenario.progress.UploadInfo
import com.dalvedor.module.sdk.net.scenario.progress.UploadStatusDefaultDelegate

import java.io.File

import kotlin.jvm.internal.Ref

class KwaiUploadPartProgressDelegate(
    private val chunkSize: Int,
    private val successPart: Ref.IntRef,
    private val file: File,
    private val activity: ShortVideoPublishActivity
) :
    UploadStatusDefaultDelegate() {
    override fun onProgress(uploadInfo: UploadInfo) {
        val f =
            uploadInfo.count.toFloat() + chunkSize * successPart.element
        // Ten points are taken off, then the result is floored at 10. Example: 2 done parts of
        // 1,000,000 bytes plus 500,000 bytes of a 5,000,000-byte file gives 50 − 10 = 40.
        val progress = (f / file.length() * 100).toInt() - 10
        activity.runOnUiThread {
            activity.kwaiProcress =
                if (progress > 10) progress else 10
            activity.commonUploadDialog?.setProgress(
                activity.kwaiProcress
            )
        }
    }
}
