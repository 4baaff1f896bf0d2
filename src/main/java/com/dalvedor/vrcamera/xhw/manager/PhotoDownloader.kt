/*
 * Downloads one photo at a time from the camera into the app cache directory, guarded by a busy
 * flag. download checks the flag, doDownload sets it and asks the shared HZCameraManager to fetch
 * the photo by name, and the result callback reports either the photo's folder or an error text.
 * The callbacks leave the flag set, so reset is what reopens the guard for the next download.
 */
package com.dalvedor.vrcamera.xhw.manager

import android.content.Context
import com.bralelor.camera.library.cameramanager.HZCameraEvent
import com.bralelor.camera.library.cameramanager.HZCameraManager
import com.bralelor.camera.library.cameramanager.HZICommandWithTimeoutResultCallback

/**
 * 下载照片
 */
class PhotoDownloader(val context: Context) {
    /**
     * True from the start of a request until reset is called or no cache directory is found.
     */
    private var mIsDownloading = false
    private var mCameraManager: HZCameraManager
    var onPhotoDownloadFailedListener: ((msg: String) -> Unit)? = null
    var onPhotoDownloadedListener: ((cacheDir: String) -> Unit)? = null

    init {
        mCameraManager = HZCameraManager.sharedManager()
    }

    fun reset() {
        mIsDownloading = false
    }

    fun download(photo: PhotoInfo) {
        // A call made while busy is dropped with only a console message; neither listener is
        // invoked.
        if (mIsDownloading) {
            println("Downloading, try later.")
            return
        } else {
            doDownload(photo)
        }
    }

    private fun doDownload(photo: PhotoInfo) {
        mIsDownloading = true
        val imgPath = XHWConnectManager.getCacheDir(context)
        if (imgPath != null) {
            mCameraManager.requestPhotoRes(
                photo.name,
                imgPath,
                object : HZICommandWithTimeoutResultCallback {
                    override fun onSucceed(event: HZCameraEvent?) {
                        // The folder is built from the cache path plus the photo name, e.g. cache
                        // "/c" and name "A1" give "/c/A1/".
                        val fullDir = "${XHWConnectManager.getCacheDir(context)}/${photo.name}/"
                        onPhotoDownloadedListener?.invoke(fullDir)
                    }

                    override fun onFailed(event: HZCameraEvent?, errorCode: Int) {
                        onPhotoDownloadFailedListener?.invoke("下载照片失败：$errorCode")
                    }

                    override fun onTimeout(event: HZCameraEvent?) {
                        onPhotoDownloadFailedListener?.invoke("下载照片超时")
                    }
                })
        } else {
            // Without a cache directory the flag is cleared and no listener is told.
            mIsDownloading = false
        }
    }
}
