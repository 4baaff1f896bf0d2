/*
 * Fetches upgrade info from the server and, depending on the reply, resumes, verifies or starts an
 * APK download through the system DownloadManager, then installs it or prompts the user. check()
 * hands the response data to dealResponse, which stores it in mUpdater; every later helper reads
 * that field, so dealResponse must run first. A download id kept in SharePrefManager links runs:
 * an in-flight download is reattached, an existing APK file is verified, and only then is a dialog
 * shown or a new download enqueued. Completion flows from downloadCallback into checkSumCallback,
 * which clears the saved id and installs or prompts.
 */
package com.dalvedor.soft.android.update

import android.app.Activity
import android.app.DownloadManager
import android.content.Context
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import com.dalvedor.module.sdk.domain.model.UpdateResponse
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.LoginApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.liulishuo.okdownload.core.Util
import java.util.Date

class UpdateManager(val context: Activity) {

    /**
     * Observed with notifyForDescendants set to true, so changes to individual download rows under
     * this URI also reach the observer.
     */
    private val mContentUri = Uri.parse("content://downloads/my_downloads")
    /**
     * Set only by dealResponse; reading it earlier throws UninitializedPropertyAccessException.
     */
    private    lateinit var mUpdater:UpdateResponse

    //系统下载管理器
    private val mDownloadManager: DownloadManager by lazy {
        context.getSystemService(android.content.Context.DOWNLOAD_SERVICE) as DownloadManager
    }

    /**
     * Holds only the latest registration, so downloadCallback unregisters just that one.
     */
    private var observer: DownloadManagerObserver? = null

    fun check() {
        if (Session.isDebug) {
            Util.enableConsoleLog(); // you can also disable console log.
        }

          val api = ApiManager.getInstance().getApiMenu(Session.SyncServer, LoginApi::class.java).getMobileUpgradeInfo("5", "7.1.3", Session.getPKCity());


          api.compose(RxKtSchedulers.transform<NetBean<UpdateResponse>>("UpdateService"))
                  .doOnNext { bean ->
                      bean.data?.let {
                          // let returns Unit here, so the ?: branch runs only when data is null.
                          dealResponse(it);
                      }?: ApkUpgradeUtil.point("更新接口返回空")
                  }
                  .doOnError { e ->
                      e.printStackTrace()
                      ApkUpgradeUtil.point("更新接口调用失败：" + e.message)
                  }
                  .subscribe(RxKtSchedulers.observable)

    }

    fun dealResponse(updater: UpdateResponse) {
        mUpdater = updater;

        // mUpdater is already stored, but with no URL nothing else happens.
        if (TextUtils.isEmpty(updater.upgradeUrl)) return

        val format = DateUtils.getDateShortFormat()
        val today = format.format(Date())

        // True when the stored date equals today's formatted date.
        val notUpToday = SharePrefManager.getNotUpToday() == today

        // A forced update ignores that stored date. The checks run in order so an in-flight
        // download or a finished file stops a second download or dialog.
        if (updater.isForceUpdate() || !notUpToday) {
            //不完整apk文件恢复下载
            if (checkDownloadManager()) return
            //删除错误apk文件或检查完成apk文件
            if (checkLocalFile()) return

            if (updater.isFrontUpdate())
                ApkUpgradeUtil.showUpdateDialog(context, updater)
            else
               backendUpdate()

        }
    }

    /**
     * Returns without enqueuing when the wifi-only preference is set and the session is not on
     * wifi. The id is saved before observing so a later dealResponse can reattach through
     * checkDownloadManager.
     */
    private fun backendUpdate() {
        //只允许wifi网络下载
        if (SharePrefManager.getOnlyWifiDownload() && !Session.IsWorkingOnWIFI) return

        //开始下载
        val request = getRequest()
        val enqueue = mDownloadManager.enqueue(request)
        SharePrefManager.setApkDownloadId(enqueue)
        //注册监听
        observer = DownloadManagerObserver(mDownloadManager, enqueue, Handler(Looper.getMainLooper(), DownloadManagerCallback(downloadCallback())))
        context.contentResolver.registerContentObserver(mContentUri, true, observer!!)
    }

    private fun getRequest(): DownloadManager.Request {
        // The request downloads getRealUrl(), while checkDownloadManager compares the stored URL
        // with upgradeUrl.
        val uri = Uri.parse(mUpdater.getRealUrl()) //设置资源
        val request = DownloadManager.Request(uri)
        val apkName = "foowwmobile.apk"
        request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOCUMENTS, apkName) //设置资源保存路径
        // Both network types are allowed at the system level; any wifi-only gating is done in
        // backendUpdate before enqueuing.
        request.setAllowedNetworkTypes(DownloadManager.Request.NETWORK_WIFI or DownloadManager.Request.NETWORK_MOBILE) //设置移动网路下是否能下载
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
        request.setVisibleInDownloadsUi(true) //指定下载状态显示在下载页。
        request.setTitle("新版客户端")
        return request
    }

    /**
     * Returns true only when a pending, running or paused download with the same upgradeUrl is
     * reattached; false lets dealResponse go on to checkLocalFile.
     */
    private fun checkDownloadManager(): Boolean {

        val downloadId = SharePrefManager.getApkDownloadId()
        val status = ApkUpgradeUtil.getDownloadManagerStatus(mDownloadManager, downloadId)

        Log.e("QQQ",""+status+ApkUpgradeUtil.parentFile.absolutePath)

        if(status.status==16){
            ApkUpgradeUtil.point("\n"+status+"\n"+ApkUpgradeUtil.parentFile.absolutePath)
            return false
        }

        // -1 is the value checkSumCallback stores after a verified download.
        if (downloadId != -1L && (DownloadManager.STATUS_PENDING == status.status || DownloadManager.STATUS_RUNNING == status.status || DownloadManager.STATUS_PAUSED == status.status)) {
            //更新了路径，先删除旧文件
            val url = status.url
            // When the upgrade URL has changed, the old download is removed and false lets a fresh
            // download start later.
            if (url != mUpdater.upgradeUrl) {
                mDownloadManager.remove(downloadId)
                return false
            }

            //注册监听
            observer = DownloadManagerObserver(mDownloadManager, downloadId, Handler(Looper.getMainLooper(), DownloadManagerCallback(downloadCallback())))
            context.contentResolver.registerContentObserver(mContentUri, true, observer!!)
            return true
        }
        return false
    }

    /**
     * Unregisters first so no more change notifications arrive; success leads to checksum
     * verification, failure deletes apkFile.
     */
    private fun downloadCallback():(Boolean)->Unit = {done->
        //解绑定
        observer?.let { context.contentResolver.unregisterContentObserver(it) }
        if (done)
            ApkUpgradeUtil.checkSum(mUpdater, checkSumCallback())
        else ApkUpgradeUtil.apkFile.delete()
    }

    /**
     * Returns the checkSum result only when the local APK's versionName is newer than the
     * installed one; otherwise a non-front update deletes the file. No file yields false.
     */
    private fun checkLocalFile(): Boolean {

        val localFile = ApkUpgradeUtil.apkFile
        if (localFile.exists()) {

            val versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName

            val apkInfo = getApkInfo(context, localFile.absolutePath)
            // The !! throws if the archive has no versionName.
            if (apkInfo!=null&&compareVersion(apkInfo.version!!, versionName) > 0) {
                return ApkUpgradeUtil.checkSum(mUpdater, checkSumCallback())
            }else if(!mUpdater.isFrontUpdate()){
                localFile.delete()
            }
        }
        return false
    }

    /**
     * Compares part by part, e.g. "7.10" vs "7.9" gives 10 > 9, so positive. Missing parts count
     * as "0", so "1.2" equals "1.2.0"; non-numeric parts fall back to string order.
     */
    private fun compareVersion(v1: String, v2: String): Int {
        val a = v1.split(".")
        val b = v2.split(".")
        for (i in 0 until maxOf(a.size, b.size)) {
            val x = a.getOrElse(i) { "0" }
            val y = b.getOrElse(i) { "0" }
            val xi = x.toIntOrNull()
            val yi = y.toIntOrNull()
            val c = if (xi != null && yi != null) xi.compareTo(yi) else x.compareTo(y)
            if (c != 0) return c
        }
        return 0
    }

    //读取本地apk文件的应用信息
    private fun getApkInfo(context: Context, apkAbsPath: String): ApkInfo? {
        val pm = context.packageManager
        // An unparseable archive gives null, which checkLocalFile treats as not newer.
        val pkgInfo = pm.getPackageArchiveInfo(apkAbsPath, PackageManager.GET_ACTIVITIES) ?: return null
        val appInfo = pkgInfo.applicationInfo
        // Pointing the source dirs at the archive lets the label and icon load from the file, not
        // an installed package.
        appInfo.sourceDir = apkAbsPath
        appInfo.publicSourceDir = apkAbsPath
        val appName = pm.getApplicationLabel(appInfo).toString()
        val packageName = appInfo.packageName
        val version = pkgInfo.versionName
        val icon = pm.getApplicationIcon(appInfo)
        val loadedIcon = appInfo.loadIcon(pm)
        return ApkInfo(appName, packageName, version, icon, loadedIcon)
    }


    private fun checkSumCallback():(Boolean)->Unit = { done->
        if(done){
            // Resetting the id keeps checkDownloadManager from reattaching a finished download.
            SharePrefManager.setApkDownloadId(-1)

            if(mUpdater.isFrontUpdate())
                ApkUpgradeUtil.installApk(context)
            else
                ApkUpgradeUtil.showUpdateDialog(context, mUpdater,1)

        }else{
            ApkUpgradeUtil.apkFile.delete()
        }
    }
}
