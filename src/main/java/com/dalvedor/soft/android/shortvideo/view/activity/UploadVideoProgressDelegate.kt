/*
 * Upload progress delegate whose onProgress override drops every update and inherits all other
 * behaviour from UploadStatusDefaultDelegate.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import com.dalvedor.module.sdk.net.scenario.progress.UploadInfo
import com.dalvedor.module.sdk.net.scenario.progress.UploadStatusDefaultDelegate

class UploadVideoProgressDelegate : UploadStatusDefaultDelegate() {
    override fun onProgress(uploadInfo: UploadInfo) {
    }

}
