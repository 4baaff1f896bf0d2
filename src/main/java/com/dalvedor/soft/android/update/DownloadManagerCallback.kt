/*
 * Handler callback that turns download status messages into a boolean result. A failed status
 * calls the callback with false and a successful one with true. Other statuses or payloads are
 * ignored, yet still reported as handled.
 */
package com.dalvedor.soft.android.update

import android.app.DownloadManager
import android.os.Handler
import android.os.Message

class DownloadManagerCallback(private val callback: (Boolean)->Unit): Handler.Callback {

    override fun handleMessage(msg: Message): Boolean {
        val obj = msg.obj
        if (obj is DownloadEntity) {
            when(obj.status) {
                DownloadManager.STATUS_FAILED -> callback.invoke(false)
                DownloadManager.STATUS_SUCCESSFUL -> callback.invoke(true)
                else -> {}
            }
        }

        return true
    }
}
