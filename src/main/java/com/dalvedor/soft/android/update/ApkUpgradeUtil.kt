/*
 * Runs an in-app APK upgrade: it shows an update dialog from an UpdateResponse, downloads the APK
 * with OkDownload into the app's files directory, checks the file's MD5 against the expected
 * value, and opens the system package installer. The object keeps shared state: mUpdater must be
 * set by showUpdateDialog or checkAndDialogVersion before the dialog, download and checksum code
 * reads it, and task must be built by initTask before initStatus and startTask use it. A click on
 * the update button checks permissions and calls downloadApk, which shows a progress dialog.
 * startTask's callbacks then update that dialog and, when the download ends, pass to
 * checkDownloadResult or reportError. The retry dialogs call startTask again with the same
 * UpdateViews. getDownloadManagerStatus and convert are standalone helpers that share no state
 * with this flow.
 */
package com.dalvedor.soft.android.update

import android.Manifest
import android.app.Activity
import android.app.Dialog
import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.provider.Settings
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.core.content.FileProvider

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.customview.customView
import com.afollestad.materialdialogs.customview.getCustomView
import com.dalvedor.module.sdk.domain.model.UpdateResponse
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.LoginApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.IntentUtils
import com.dalvedor.soft.android.Application.AppLike
import com.dalvedor.soft.android.Presentation.R
import com.liulishuo.okdownload.DownloadTask
import com.liulishuo.okdownload.StatusUtil
import com.liulishuo.okdownload.core.Util
import com.liulishuo.okdownload.core.cause.EndCause
import com.liulishuo.okdownload.kotlin.enqueue4WithSpeed
import com.zyq.easypermission.EasyPermissionHelper

import com.google.gson.reflect.TypeToken

import java.io.File
import java.io.FileInputStream
import java.io.InputStream
import java.net.UnknownHostException
import java.security.MessageDigest
import java.util.Date

object ApkUpgradeUtil {
    const val TAG = "ApkUpgradeUtil"
    /**
     * The same name is given to OkDownload in initTask and used for apkFile, so the downloaded
     * file is the one that gets checksummed and installed.
     */
    const val fileName = "foowwmobile.apk"

    /**
     * Evaluated when the object is first accessed, so AppLike.app must already be set up by then.
     */
    val parentFile: File = AppLike.app.filesDir
    val apkFile = File(parentFile, fileName)
    /**
     * lateinit, so reading it before showUpdateDialog or checkAndDialogVersion has set it throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mUpdater: UpdateResponse
    /**
     * The no-argument Handler binds to the Looper of the thread that first touches mHandler; it is
     * used for the delayed retry and for clearing messages when the progress dialog is dismissed.
     */
    private val mHandler by lazy { Handler() }
    /**
     * Stays null until initTask runs; until then the ?. calls in initStatus and startTask do
     * nothing.
     */
    private var task: DownloadTask? = null
    internal lateinit var updateDialog: Dialog
    internal lateinit var downloadDialog: MaterialDialog

    /**
     * Reads the first row of a DownloadManager query for downloadId. If the cursor is null or
     * empty, it returns DownloadEntity(downloadId) with its other fields at their defaults. The
     * finally block closes the cursor on both paths.
     */
    fun getDownloadManagerStatus(downloadManager: DownloadManager, downloadId: Long): DownloadEntity {
        val c = downloadManager.query(DownloadManager.Query().setFilterById(downloadId))
        try {
            if(c != null && c.moveToFirst()) {
                val downloadedSize = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR))
                val totalSize = c.getInt(c.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES))
                val status = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_STATUS))
                val reason = c.getInt(c.getColumnIndex(DownloadManager.COLUMN_REASON))
                val uri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI))
                return DownloadEntity(downloadId, downloadedSize, totalSize, status, reason, uri)
            }
        } finally {
            c?.close()
        }

        return DownloadEntity(downloadId)
    }

    /**
     * Stores updater before anything else, because initDialog reads mUpdater. A finishing activity
     * gets no dialog. A type of 1 makes the button install the existing apkFile instead of
     * downloading.
     */
    fun showUpdateDialog(context: Activity, updater: UpdateResponse, type: Int = 0) {
        mUpdater = updater
        if (context.isFinishing)
            return
        initDialog(context, type)
        // initDialog can return early without building a dialog, so show() is called only when one
        // exists and is not already visible.
        if (this::updateDialog.isInitialized && !updateDialog.isShowing) {
            updateDialog.show()
        }
    }


    /**
     * If a dialog is already showing, the method returns and keeps that dialog, even though
     * mUpdater may already hold the new response. The new dialog cannot be cancelled with back or
     * outside touches, so it closes only through its own buttons.
     */
    private fun initDialog(context: Activity, type: Int = 0) {
        val inflater = LayoutInflater.from(context)
        val v = inflater.inflate(R.layout.popwin_update, null)//加载自定义的布局文件
        if (this::updateDialog.isInitialized && updateDialog.isShowing) return
        val temp = Dialog(context, com.dalvedor.dynamic.R.style.LoadingDialog)
        temp.setCancelable(false)
        // A ColorDrawable with no arguments is transparent, so only the inflated layout's own
        // background is visible.
        temp.window?.setBackgroundDrawable(ColorDrawable())
        temp.addContentView(v, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT))
        updateDialog = temp
        val tvUpdateInfo = v.findViewById<TextView>(R.id.tv_update_info)
        tvUpdateInfo.movementMethod = ScrollingMovementMethod.getInstance()
        tvUpdateInfo.setText(mUpdater.versionDescription)
        val ibClose = v.findViewById<ImageButton>(R.id.ib_close)
        // For a forced update the close button is hidden, which leaves updating as the only way
        // out of the dialog.
        if (mUpdater.isForceUpdate()) {
            ibClose.visibility = View.GONE
        } else {
            // Closing records today's date in short format through SharePrefManager.setNotUpToday
            // before dismissing.
            ibClose.setOnClickListener {
                val dateFormat = DateUtils.dateShortFormat.format(Date())
                SharePrefManager.setNotUpToday(dateFormat)
                updateDialog.dismiss()
            }
        }
        val btnUpdate = v.findViewById<Button>(R.id.btn_update)
        if (type == 1) {
            btnUpdate.text = "立即安装"
            btnUpdate.setOnClickListener {
                installApk(context)
            }
        } else {
            btnUpdate.setOnClickListener {
                // Without both storage permissions, the click opens the permission settings
                // instead of starting a download.
                val hasPermission = EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                if (hasPermission) {
                    val realUrl = mUpdater.getRealUrl()
                    downloadApk(context, realUrl, btnUpdate)
                } else {
                    IntentUtils.jumpPermissionSetting(context, "存储权限")
                }
            }
        }
    }

    @JvmStatic
    fun checkAndDialogVersion(context: Activity) {
        // Uses fixed request arguments. An empty or null upgradeUrl shows a toast saying the app
        // is up to date. Otherwise data is non-null at this point, so the !! cannot fail here, and
        // the dialog opens in download mode (type 0).
        ApiManager.getInstance().getApiMenu(Session.SyncServer, LoginApi::class.java).getMobileUpgradeInfo("5", "7.1.3", Session.getPKCity())
                .compose(RxKtSchedulers.transform("SplashScreenActivity"))
                .doOnNext {
                    if (TextUtils.isEmpty(it.data?.upgradeUrl)) {
                        ToastUtils.showWarnMsg(context, "已经是最新版本！")
                    } else {
                        mUpdater = it.data!!
                        initDialog(context)
                        updateDialog.show()
                    }
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * A TypeToken keeps the generic NetBean<UpdateResponse> type for Gson. The result is the
     * envelope's data field, which may be null.
     */
    fun convert(response: String): UpdateResponse? {
        val type = object : TypeToken<NetBean<UpdateResponse>>() {}.type
        val result = AppLike.gson.fromJson<NetBean<UpdateResponse>>(response, type)
        return result.data
    }

    /**
     * checkPermission returns true when installs are blocked, so the method stops after sending
     * the user to settings. The order matters: initTask must run before initStatus and startTask,
     * since both read task.
     */
    private fun downloadApk(context: Context, url: String, btnUpdate: Button) {
        if (checkPermission(context)) return
        val materialDialog = MaterialDialog(context).apply {
            title(text = "正在下载更新...")
            cancelOnTouchOutside(false)
            cancelable(false)
            customView(R.layout.dialog_progress, horizontalPadding = true)
            noAutoDismiss()
            // Dismissing clears pending what-0 messages from mHandler.
            setOnDismissListener { mHandler.removeMessages(0) }
            show()
        }
        val progress = materialDialog.getCustomView().findViewById<ProgressBar>(R.id.pbProgress)
        val tvProgress = materialDialog.getCustomView().findViewById<TextView>(R.id.tvProgress)
        downloadDialog = materialDialog
        initTask(url)
        initStatus(tvProgress, progress)
        startTask(context, UpdateViews(btnUpdate, tvProgress, progress))
    }

    /**
     * The Boolean is inverted: true means "blocked". On API 26 and above, if the app may not
     * request package installs, it shows a toast, opens the settings page and returns true. Below
     * 26 it always returns false.
     */
    private fun checkPermission(activity: Context): Boolean {
        if (Build.VERSION.SDK_INT >= 26) {
            val hasInstallPermission = activity.packageManager.canRequestPackageInstalls()
            if(!hasInstallPermission) {
                val replace = activity.getString(com.dalvedor.dynamic.R.string.label_no_permission).replace("A", "示例应用")
                ToastUtils.showShortMsg(activity, replace)
                startInstallPermissionSettingActivity(activity)
                return true
            }
        }
        return false
    }

    /**
     * Shows any state OkDownload already holds for this task before it is enqueued. A completed
     * task fills the bar. Stored breakpoint info is shown as "offset/total(0 B/s)" with a matching
     * bar position.
     */
    private fun initStatus(tvProgress: TextView, progress: ProgressBar) {
        task?.also {
            if (StatusUtil.getStatus(it) == StatusUtil.Status.COMPLETED) {
                progress.progress = progress.max
            }
            StatusUtil.getCurrentInfo(it)?.also { info ->
                Log.d(TAG, "init status with: $info")
                val totalLengthString = Util.humanReadableBytes(info.getTotalLength(), true)
                tvProgress.setText(
                    "${Util.humanReadableBytes(
                        info.getTotalOffset(),
                        true
                    )}" + "/" + totalLengthString + "(0 B/s)"
                )
                calcProgressToView(progress, info.getTotalOffset(), info.getTotalLength())
            }
        }
    }

    /**
     * totalLength and totalLengthString are locals captured by the callbacks; onInfoReadyWithSpeed
     * fills them so that later progress callbacks can format against the total. At the end, both
     * checkDownloadResult and reportError are called. Each one acts only on its own case: a
     * COMPLETED cause, or a non-null realCause.
     */
    internal fun startTask(context: Context, views: UpdateViews) {
        var totalLength = 0L
        var totalLengthString: String? = null
        task?.enqueue4WithSpeed(onInfoReadyWithSpeed = { _, info, _, _ ->
            totalLength = info.totalLength
            totalLengthString = Util.humanReadableBytes(totalLength, true)
            calcProgressToView(
                views.progress,
                info.totalOffset,
                info.totalLength
            )
        }, onProgressWithSpeed = { _, increaseBytes, speed ->
            views.tvProgress.text =
                Util.humanReadableBytes(increaseBytes, true) + "/" + totalLengthString + "(${speed.speed()})"
            calcProgressToView(
                views.progress,
                increaseBytes,
                totalLength
            )
        }, onTaskEndWithSpeed = { task, cause, realCause, _ ->
            task.tag = null
            checkDownloadResult(cause, context, views)
            reportError(realCause, context, views)
        })
    }

    /**
     * Only EndCause.COMPLETED is handled. checkSum runs the callback synchronously. On a mismatch,
     * the file has already been deleted and a retry dialog is shown. On a match, the progress
     * dialog closes, the button switches to installing, and the installer opens at once.
     */
    internal fun checkDownloadResult(cause: EndCause, context: Context, views: UpdateViews) {
        if (cause == EndCause.COMPLETED) {
            checkSum(mUpdater, {
                if (!it) {
                    showMD5ErrorDialog(context, views)
                } else {
                    downloadDialog.dismiss()
                    views.btUpdate.text = "立即安装"
                    views.btUpdate.setOnClickListener {
                        installApk(context)
                    }
                    installApk(context)
                }
            })
        }
    }

    /**
     * Logs the package level, URL and message. An UnknownHostException also shows a network toast.
     * The negative button closes both dialogs. The positive button re-enqueues the same task (the
     * same URL) after 1000 ms through mHandler.
     */
    internal fun reportError(realCause: Exception?, context: Context, views: UpdateViews) {
        realCause?.also {
            it.printStackTrace()
            point("${mUpdater.packageLevel} 类型下载失败\n${mUpdater.getRealUrl()} \n${it.message}")
            if (it is UnknownHostException) {
                com.blankj.utilcode.util.ToastUtils.showShort("网络异常")
            }
            DalvedorMaterialDialog.Builder(context)
                .content("下载失败，是否重新下载？")
                .onNegative { dialog ->
                    downloadDialog.dismiss()
                    dialog.dismiss()
                }
                .onPositive { dialog ->
                    dialog.dismiss()
                    mHandler.postDelayed({
                        startTask(context, views)
                    }, 1000)
                }
                .show()
        }
    }

    /**
     * Cancelling closes the progress and update dialogs as well. Retrying resets the label and bar
     * and re-enqueues the existing task at once.
     */
    internal fun showMD5ErrorDialog(context: Context, views: UpdateViews) {
        DalvedorMaterialDialog.Builder(context)
            .content("下载文件不完整，是否重新下载？")
            .onNegative { dialog ->
                downloadDialog.dismiss()
                updateDialog.dismiss()
                dialog.dismiss()
            }
            .onPositive { dialog ->
                dialog.dismiss()
                views.tvProgress.text = "0.0MB/0.0MB(0 B/s)"
                views.progress.progress = 0
                startTask(context, views)
            }
            .show()
    }

    /**
     * Both the callback and the return value carry the result. The comparison ignores case, and
     * fileToMD5 returns uppercase hex. A file that cannot be read yields an empty digest string,
     * which goes through the same comparison. On a mismatch, apkFile is deleted before the
     * callback runs.
     */
    fun checkSum(updater: UpdateResponse, callback: (Boolean) -> Unit, filePath:String? = null): Boolean {
        var result = true
        val absolutePath = filePath?:apkFile.absolutePath
        val fileToMD5 = fileToMD5(absolutePath)
        if (!fileToMD5.equals(updater.fileMD5, true)) {
            point(updater.packageLevel.toString() + " 类型md5错误\n" + "error md5: $fileToMD5 \n right md5: ${updater.fileMD5}")
            this@ApkUpgradeUtil.apkFile.delete()
            callback(false)
            result = false
        } else {
            callback(true)
        }
        return result
    }

    fun point(msg: String) {
        Log.e(TAG, msg)
    }

    /**
     * A new task is built for every download. Progress callbacks come at most every 16 ms, and a
     * file already downloaded is fetched again rather than skipped.
     */
    private fun initTask(url: String) {
        task = DownloadTask.Builder(url, parentFile)
                .setFilename(fileName)
                // the minimal interval millisecond for callback progress
                .setMinIntervalMillisCallbackProcess(16)
                // do re-download even if the task has already been completed in the past.
                .setPassIfAlreadyCompleted(false)
                .build()
    }

    fun installApk(context: Context) {
        val intent = Intent(Intent.ACTION_VIEW)
        if (Build.VERSION.SDK_INT >= 24) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val apkUri = FileProvider.getUriForFile(context, "com.dalvedor.soft.android.Presentation.fileProvider", apkFile)
            intent.setDataAndType(apkUri, "application/vnd.android.package-archive")
        } else {
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            intent.setDataAndType(
                    Uri.fromFile(apkFile),
                    "application/vnd.android.package-archive"
            )
        }

        context.startActivity(intent)
    }


    private fun startInstallPermissionSettingActivity(activity: Context) {
        // Opens the "install unknown apps" settings page for the package named in this URI.
        val packageURI = Uri.parse("package:com.dalvedor.soft.android.Presentation")
        val intent = Intent(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, packageURI)
        activity.startActivity(intent)
    }

    /**
     * Groups the views that callbacks and retries update, so a restarted task reuses them.
     */
    data class UpdateViews(val btUpdate: Button, val tvProgress: TextView, val progress: ProgressBar)

    /**
     * Float ratio times max: offset 5,000,000 of total 20,000,000 with max 100 gives 25. A total
     * of 0 with offset 0 gives NaN, which toInt turns into 0.
     */
    internal fun calcProgressToView(progressBar: ProgressBar, offset: Long, total: Long) {
        val calcProgress = (offset.toFloat() / total) * progressBar.max
        progressBar.progress = calcProgress.toInt()
    }

    /**
     * Reads the file in 1024-byte chunks until read returns -1 and feeds each chunk to the MD5
     * digest. Any exception, including a missing file, makes it return an empty string. Errors
     * while closing the stream are only logged.
     */
    private fun fileToMD5(filePath: String): String {
        var inputStream: InputStream? = null
        return try {
            inputStream = FileInputStream(filePath)
            val buffer = ByteArray(1024)
            val digest: MessageDigest = MessageDigest.getInstance("MD5")
            var numRead = 0
            while (numRead != -1) {
                numRead = inputStream.read(buffer)
                if (numRead > 0) digest.update(buffer, 0, numRead)
            }
            val md5Bytes: ByteArray = digest.digest()
            convertHashToString(md5Bytes)
        } catch (e: Exception) {
            ""
        } finally {
            try {
                inputStream?.close()
            } catch (e: Exception) {
                Log.e(TAG, "file to md5 failed", e)
            }
        }
    }

    /**
     * Adding 0x100 forces three hex digits, and substring(1) keeps the last two, so the leading
     * zero is kept: byte 0x0A gives 10 + 256 = 266, which is "10a" and becomes "0a". The 16-byte
     * MD5 becomes 32 uppercase characters.
     */
    private fun convertHashToString(md5Bytes: ByteArray): String {
        val returnVal = StringBuffer()
        md5Bytes.forEach {
            returnVal.append(((it.toInt() and 0xff) + 0x100).toString(16).substring(1))
        }
        return returnVal.toString().uppercase()
    }
}
