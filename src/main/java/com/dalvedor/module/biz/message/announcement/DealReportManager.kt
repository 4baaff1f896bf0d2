/*
 * Keeps a local set of deal report background images. It downloads one zip from the upgrade server
 * into an announcement folder, unpacks it next to the zip, and reports the result through a
 * callback. Readiness is judged by one unpacked image being present, so callers check first and
 * download only when that image is absent.
 */
package com.dalvedor.module.biz.message.announcement

import android.content.Context
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.optimize.ZipUtil
import okhttp3.ResponseBody
import java.io.File

object DealReportManager {

    private val httpUrl get() = "${Constants.UPGRADE_SERVER}/download/mobile/"
    private const val zipName = "DealReportBgImage.zip"

    fun checkIsDownFinish(context: Context): Boolean {
        // Ready means deal_report_5.webp exists in the zip's folder. No other unpacked file is
        // checked.
        val templateImgPath = File(FileUtil.getLocalFilePath(context, "announcement", zipName)).parent + "/deal_report_5.webp"
        if(File(templateImgPath).exists()){
            return true
        }
        return false
    }

    fun downDealReportBg(context: Context, callback: ((finish: Boolean) -> Unit)?) {
        val saveFilePath = FileUtil.getLocalFilePath(context, "announcement", zipName)
        val parentFilePath = File(saveFilePath).parent
        // The whole folder is cleared before downloading, so a failed download leaves no earlier
        // images behind.
        FileUtil.deleteFile(File(parentFilePath))
        ApiManager.getInstance().getFileService(httpUrl)
                .downloadFile(zipName)
                .map { file: ResponseBody ->
                    FileUtil.saveFileToDisk(saveFilePath, file)
                }
                .compose(RxKtSchedulers.transform("DealReportManager"))
                .map {
                    if(it)
                        // Unzipping runs only when saving to disk returned true. The callback
                        // receives the unzip result, or false for a failed save or any error in
                        // the chain.
                        ZipUtil.unzip(saveFilePath, parentFilePath)
                    else
                        false
                }
                .doOnNext{
                    callback?.invoke(it)
                }
                .doOnError {
                    it.printStackTrace()
                    callback?.invoke(false)
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

}
