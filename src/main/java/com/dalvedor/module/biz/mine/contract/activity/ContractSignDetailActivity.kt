/*
 * Shows one electronic contract, picked by its key: it loads the contract's view URL in a WebView,
 * colours a status banner by sign status and offers actions that depend on that status. initView
 * asks the view model for the detail, and createObserver reacts to the view model's LiveData
 * results for detail, delete, resend, invalidate and download. The more-operate icon opens a
 * bottom sheet whose entries come from showOperate and are dispatched by label in operate. The
 * operate bar either lists signatories or, for status 3, stores the file URL and asks for storage
 * permission, and the grant callback starts the download. contractSignDetailRes holds the latest
 * detail and is null until the first response, so taps before then do nothing.
 */
package com.dalvedor.module.biz.mine.contract.activity

import android.Manifest
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.dialog.ContractSignatoryDialog
import com.dalvedor.module.biz.mine.contract.vm.ContractSignDetailViewModel
import com.dalvedor.module.biz.mine.databinding.ActivityContractSignDetailBinding
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractSignDetailRes
import com.dalvedor.module.sdk.utils.WebHelper
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonBottomDialog
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.param.BundleParams
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo

class ContractSignDetailActivity :
    BaseVmVbActivity<ContractSignDetailViewModel, ActivityContractSignDetailBinding>() {
    private var easyPermission: EasyPermission? = null

    /**
     * Contract key passed to every view model call; it stays empty unless something assigns it.
     */
    @BundleParams("pkElectronicContract")
    private var pkElectronicContract: String = ""

    /**
     * Rebuilt from each detail response and appended to the Downloads path when a download starts.
     */
    private var fileName: String = ""
    /**
     * Set only by the status-3 tap on the operate bar; the permission grant callback downloads
     * only when it is non-empty, and it keeps its value afterwards.
     */
    private var pdfPath: String = ""

    private var contractSignDetailRes: ContractSignDetailRes? = null


    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.emptyLayout.tvEmptyTip.text = "暂无合同内容"

        // JavaScript is enabled so the contract page at ViewUrl can run its scripts.
        findViewById<WebView>(R.id.webView).settings.run {
            javaScriptEnabled = true
        }

        // A plain WebViewClient makes link navigation load inside this WebView instead of handing
        // the URL to another app.
        findViewById<WebView>(R.id.webView).webViewClient = WebViewClient()

        // Builds easyPermission before any tap; if it were null, the safe call on the status-3 tap
        // would silently do nothing.
        initPermission()

        mViewModel.getContractSignDetail(pkElectronicContract)
    }


    override fun createObserver() {
        mViewModel.getContractSignDetailLiveData().observe(this) {
            contractSignDetailRes = it
            // Keeps the first 16 characters of lastSignTime and drops spaces, dashes and colons,
            // so a time shaped like "yyyy-MM-dd HH:mm:ss" becomes "yyyyMMddHHmm" after the name. A
            // lastSignTime shorter than 16 characters is used whole.
            fileName =
                it.Name + it.LastSignTime.take(16).replace(" ", "").replace("-", "")
                    .replace(":", "") + ".pdf"

            // Each new detail reloads the page, so a refetch after invalidation refreshes the view
            // too.
            findViewById<WebView>(R.id.webView).loadUrl(it.ViewUrl)
            mViewBind.tvDesc.setTextColor(resources.getColor(R.color.white))

            // Status -2 gives a grey banner without the icon, -1 red with the icon, 1 and 2 blue
            // with the icon, and 3 blue without the icon and with the more-operate button hidden.
            // Any other value leaves the banner as it was, and no branch shows the hidden button
            // again.
            when (it.SignStatus) {
                -2 -> {
                    mViewBind.llDesc.buildShape().setSolidColorRes(R.color.color_bbbaba)
                    mViewBind.ivDesc.visibility = View.GONE

                }

                -1 -> {
                    mViewBind.llDesc.buildShape().setSolidColorRes(R.color.color_cf3f3f)
                    mViewBind.ivDesc.visibility = View.VISIBLE
                }

                1 -> {
                    mViewBind.llDesc.buildShape().setSolidColorRes(R.color.color_0f8cff)
                    mViewBind.ivDesc.visibility = View.VISIBLE
                }

                2 -> {
                    mViewBind.llDesc.buildShape().setSolidColorRes(R.color.color_0f8cff)
                    mViewBind.ivDesc.visibility = View.VISIBLE
                }

                3 -> {
                    mViewBind.ivMoreOperate.visibility = View.GONE
                    mViewBind.llDesc.buildShape().setSolidColorRes(R.color.color_0f8cff)
                    mViewBind.ivDesc.visibility = View.GONE

                }
            }
            mViewBind.tvDesc.text = it.SignStatusTextMobile
        }


        // A successful delete closes the screen because the contract no longer exists.
        mViewModel.getDeleteStatusLiveData().observe(this) {
            if (it) {
                "删除成功".toast()
                finish()
            } else {
                "删除失败".toast()
            }
        }

        mViewModel.getResignContractLiveData().observe(this) {
            // Runs only once a detail has loaded; the contract name and the resend result are
            // handed to WebHelper.
            contractSignDetailRes?.let { it1 ->
                WebHelper.goContractWeb(it1.Name, it, -1, 1, "")
            }
        }

        mViewModel.getInvalidStatusLiveData().observe(this) {
            if (it) {
                "设为无效成功".toast()
                // Refetches the detail so the banner, page and menu entries follow the new status.
                mViewModel.getContractSignDetail(pkElectronicContract)
            } else {
                "设为无效失败".toast()
            }
        }

        mViewModel.getStatusLiveData().observe(this) {
            (if (it) "下载成功" else "下载失败").toast()
        }
    }

    override fun initEvent() {
        mViewBind.ivMoreOperate.setOnShakeLessClickListener {
            contractSignDetailRes?.let {
                showOperate(it.SignStatus)
            }
        }

        mViewBind.llOperate.setOnShakeLessClickListener {
            contractSignDetailRes?.let {
                // Statuses -1, 1 and 2 show the signatories and 3 downloads the file; -2 and any
                // other status do nothing on this bar.
                when (it.SignStatus) {
                    -1, 1, 2 -> {
                        // Show the list of signatories
                        val dialog = ContractSignatoryDialog.create(this, it.Signatories)
                        dialog.show()
                    }

                    3 -> {
                        // Signed contract: download the PDF once storage permission is granted
                        pdfPath = it.FileUrl
                        // The download itself starts in onPermissionsAccess, reading the pdfPath
                        // set just above.
                        easyPermission?.requestPermission()
                    }
                }
            }
        }
    }

    private fun initPermission() {
        val perms = arrayOf(
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
        )
        val alertInfo = PermissionAlertInfo(
            "示例助手需要存储权限",
            "示例助手需要存储权限，以便您能够保存相关文件；拒绝或取消授权将影响以上功能，不影响使用其他服务"
        )
        // Both storage permissions are requested together under REQUEST_STORAGE_PERMISSION, with
        // alertInfo as the explanation shown to the user.
        easyPermission = EasyPermission.build()
            .mRequestCode(REQUEST_STORAGE_PERMISSION)
            //申请提示配置
            .mAlertInfo(alertInfo)
            .setAutoOpenAppDetails(true)
            //权限数组
            .mPerms(*perms)
            //权限执行结果回调
            .mResult(object : EasyPermissionResult() {
                //权限全部授权
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    if (!TextUtils.isEmpty(pdfPath)) {
                        // The target is the public Downloads directory's absolute path, then "/",
                        // then fileName; a name "A" with time "yyyy-MM-dd HH:mm:ss" gives ".../A"
                        // + "yyyyMMddHHmm" + ".pdf".
                        val localPath = Environment
                            .getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                            .absolutePath + "/" + fileName
                        mViewModel.downloadFile(pdfPath, localPath)
                    }
                }

                //权限拒绝
                override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                    // This and the overrides below only delegate to the library's own behaviour.
                    super.onPermissionsDismiss(requestCode, permissions)
                }

                override fun onDismissAsk(requestCode: Int, permissions: MutableList<String>): Boolean {
                    return super.onDismissAsk(requestCode, permissions)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            })
    }

    private fun showOperate(signStatus: Int) {

        // Each pair holds a label and a colour resource; the label also serves as the key that
        // operate matches, so the constants must stay identical in both places.
        val listData = arrayListOf<Pair<String, Int>>()

        // Status -2 offers resend and delete, -1 invalidate and resend, 1 sign and invalidate, and
        // 2 invalidate only; any other status gives an empty sheet.
        when (signStatus) {
            -2 -> {
                listData.add(Pair(TYPE_AGAIN, R.color.color_0f8cff))
                listData.add(Pair(TYPE_DELETE, R.color.color_ff4634))
            }

            -1 -> {
                listData.add(Pair(TYPE_INVALID, R.color.color_282b32))
                listData.add(Pair(TYPE_AGAIN, R.color.color_0f8cff))
            }

            1 -> {
                listData.add(Pair(TYPE_SIGN, R.color.color_0f8cff))
                listData.add(Pair(TYPE_INVALID, R.color.color_282b32))
            }

            2 -> {
                listData.add(Pair(TYPE_INVALID, R.color.color_282b32))
            }
        }

        val dialog = CommonBottomDialog.create(this, listData)
        // The sheet returns the label of the tapped entry.
        dialog.onItemClick = {
            operate(it)
        }
        dialog.show()
    }

    private fun operate(name: String) {
        when (name) {
            TYPE_SIGN -> {
                // 签约
                var url = ""
                // Takes the Url of the last signatory whose IsAgent is 1; if none matches, url
                // stays empty and nothing opens.
                contractSignDetailRes?.Signatories?.forEach {
                    if (it.IsAgent == 1) {
                        url = it.Url
                    }
                }
                if (!TextUtils.isEmpty(url)) {
                    // Opens the signing URL in whatever app handles ACTION_VIEW rather than in
                    // this WebView.
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    startActivity(intent)
                }
            }

            TYPE_INVALID -> {
                // 设为无效

                val dialog = CommonDialog.create(this, "提示", "无效后未签署方将无法签署，确定将该电子签约设为无效？")
                // The contract is invalidated only after the user confirms, and the result arrives
                // through the invalid-status observer.
                dialog.onSureClick = {
                    mViewModel.setElecContractToInvalid(pkElectronicContract)
                }
                dialog.show()

            }

            // Resending happens at once without a confirmation, and the result goes to the resend
            // observer.
            TYPE_AGAIN -> {
                // 重新发起
                mViewModel.resignContract(pkElectronicContract)
            }

            TYPE_DELETE -> {
                // 删除

                val dialog = CommonDialog.create(this, "提示", "是否删除该无效电子签约")
                // The delete runs only after confirmation, and a success finishes the activity.
                dialog.onSureClick = {
                    mViewModel.deleteContract(pkElectronicContract)
                }
                dialog.show()

            }
        }
    }

    companion object {
        /**
         * Passed to EasyPermission as the request code and returned in its result callbacks.
         */
        private const val REQUEST_STORAGE_PERMISSION = 100
        /**
         * These labels are both shown in the bottom sheet and matched in operate.
         */
        private const val TYPE_SIGN = "签署"
        private const val TYPE_INVALID = "设为无效"
        private const val TYPE_AGAIN = "重新发起"
        private const val TYPE_DELETE = "删除"
    }
}
