/*
 * Content observer for a single download. Each change notification queries that download's status
 * through ApkUpgradeUtil and posts the resulting entity to the handler. The same handler's thread
 * also receives the change callbacks.
 */
package com.dalvedor.soft.android.update

import android.app.DownloadManager
import android.database.ContentObserver
import android.os.Handler
import android.os.Message

class DownloadManagerObserver(private val mDownloadManager: DownloadManager, private val downloadId: Long, private val handler:Handler) : ContentObserver(handler) {

    override fun onChange(selfChange: Boolean) {
        this.updateView()
    }

    private fun updateView() {
        val entity = ApkUpgradeUtil.getDownloadManagerStatus(mDownloadManager,downloadId)
        Message.obtain(handler,0,0,0,entity).sendToTarget()
    }

}
