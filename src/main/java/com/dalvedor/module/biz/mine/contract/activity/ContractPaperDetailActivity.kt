/*
 * Shows a contract document in a WebView through a hosted PDF viewer page and lets the user save
 * the file to the public Downloads folder. initView sets up the WebView, loads the viewer with the
 * file address as a query parameter, then builds the storage permission request. The download
 * button only triggers that request, and the download itself starts from the grant callback
 * through the view model. The view model's status LiveData, observed in createObserver, reports
 * the outcome and, on success, sends a tracking call for the contract.
 */
package com.dalvedor.module.biz.mine.contract.activity

import android.Manifest
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.webkit.WebSettings
import androidx.lifecycle.Observer
import com.dalvedor.module.biz.mine.contract.vm.ContractSignDetailViewModel
import com.dalvedor.module.biz.mine.databinding.ActivityContractPaperDetailBinding
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

/**
 * 文档详情
 */
class ContractPaperDetailActivity : BaseVmVbActivity<ContractSignDetailViewModel, ActivityContractPaperDetailBinding>() {

    /**
     * 申请写入文件权限
     */
    companion object {
        /**
         * Request code given to the permission builder so its callbacks belong to this request.
         */
        private const val REQUEST_STORAGE_PERMISSION = 100
    }

    /**
     * Stays null until initPermission runs at the end of initView; before that, a download tap
     * does nothing because of the safe call.
     */
    private var easyPermission: EasyPermission? = null

    /**
     * Used only to key the tracking call made after a successful download.
     */
    @BundleParams(value = "pkDealContract")
    private val pkDealContract: String = ""

    /**
     * Serves as both the viewer's source and the download source, and its last path segment
     * becomes the saved file name.
     */
    @BundleParams("fileUrl")
    private var fileUrl: String = ""
    override fun initView(savedInstanceState: Bundle?) {
        val webSettings: WebSettings = mViewBind.webView.settings
        webSettings.javaScriptEnabled = true

        // 设置缩放控制器
        webSettings.setSupportZoom(true)
        webSettings.builtInZoomControls = true
        // Pinch zoom stays available while the on-screen zoom buttons are hidden.
        webSettings.displayZoomControls = false

        // 设置其他属性
        webSettings.useWideViewPort = true
        // A wide viewport with overview mode makes the page open zoomed out to the screen width.
        webSettings.loadWithOverviewMode = true
        // Uri.encode keeps ':' and '/' literal so the scheme and path survive, while characters
        // such as spaces, '?' or '&' are escaped and cannot break the viewer's own query string;
        // for example "a b.pdf" becomes "a%20b.pdf".
        val url = "https://file.dalvedor.com/pdfjs/web/viewer.html?file=${Uri.encode(fileUrl, ":/")}"
        mViewBind.webView.loadUrl(url)
        initPermission()
    }

    override fun createObserver() {
        mViewModel.getStatusLiveData().observe(this, Observer {
            if (it) {
                // Tracking is sent only on success.
                mViewModel.addContractBusinessTracking(pkDealContract)
                "下载成功".toast()
            } else {
                "下载失败".toast()
            }
        })
    }

    override fun initEvent() {
        // The shake-less listener damps rapid repeat taps; the tap only asks for permission.
        mViewBind.tvDownload.setOnShakeLessClickListener(block = {
            easyPermission?.requestPermission()
        })
    }


    /**
     * 初始化权限
     */
    private fun initPermission() {
        val permissionAlertInfo = PermissionAlertInfo(
            "手机梵讯需要存储权限",
            "手机梵讯需要存储权限，以便您能够保存相关文件；拒绝或取消授权将影响以上功能，不影响使用其他服务",
        )
        // Asks for both read and write external storage, showing the custom rationale text built
        // above.
        easyPermission = EasyPermission.build()
            .mRequestCode(REQUEST_STORAGE_PERMISSION)
            .mAlertInfo(permissionAlertInfo)//设置自定义弹框文案
            .setAutoOpenAppDetails(true)
            .mPerms(
                *arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                )
            )
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    // An empty fileUrl skips the download silently, with no toast.
                    if (fileUrl.isNotEmpty()) {
                        // 保存到公共下载目录，文件名取链接最后一段
                        val fileName = fileUrl.substringAfterLast("/")
                        val localFilePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .absolutePath + "/" + fileName
                        // The result comes back later through the status LiveData observed in
                        // createObserver.
                        mViewModel.downloadFile(fileUrl, localFilePath)
                    }

                }

                /**
                 * 权限请求回调,拒绝了权限列表
                 */
                override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
                    // Denial adds no handling beyond the base class; no message is shown here.
                    super.onPermissionsDismiss(requestCode, permissions)
                }

                /**
                 * 权限请求回调,拒绝了权限列表，并且勾选了不在询问
                 */
                override fun onDismissAsk(requestCode: Int, permissions: List<String>): Boolean {
                    return super.onDismissAsk(requestCode, permissions)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            })
    }
}
