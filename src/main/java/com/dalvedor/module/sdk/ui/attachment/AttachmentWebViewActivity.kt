/*
 * Shows an attachment URL from the launching Intent in a WebView, with a title-bar menu of actions
 * on that attachment. initView hides the navigation bar, wires the title bar and configures the
 * WebView, then calls initIntent. initIntent reads the extras, finishes early when the extras or
 * the URL are missing, and only then installs the clients and loads the page. The menu in
 * showPopupWindow reads attachModel, contractModel and intentUrl, so it depends on initIntent
 * having set them. Rename, delete and secret-status changes go through AttachmentViewerActivity's
 * helpers, and a RefreshAttachmentName event either closes the screen or updates the title.
 */
package com.dalvedor.module.sdk.ui.attachment

import android.app.AlertDialog
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Message
import android.os.Parcelable
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.DownloadListener
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient

import androidx.core.content.ContextCompat

import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.model.AttachCommonModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.contract.AttachmentModel
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.PopupWindowHelper
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.moscheme.UrlParser

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class AttachmentWebViewActivity : BaseLoadingActivity() {

    /**
     * Starts as the "msg" extra and is rewritten by UrlParser.replaceRule. MyWebViewClient then
     * overwrites it with each URL the page navigates to, so the "open in external browser" items
     * open the current page, not the first one.
     */
    var intentUrl: String? = null
    var title: String = ""
    /**
     * Assigned in initIntent from the "attachmentModel" parcelable; the menu and its delete action
     * read it after that.
     */
    lateinit var attachModel: AttachmentModel
    /**
     * Supplies pkUserOwner and houseType to the permission checks that decide which menu rows show
     * and which clicks go through.
     */
    private lateinit var contractModel: AttachCommonModel
    override fun getLayoutId(): Int {
        return R.layout.activity_attach_web
    }

    /**
     * Opting in here is what lets refresh below receive RefreshAttachmentName events.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        hideNavigationBar()

        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        findViewById<TitleBar>(R.id.mTitleBar).setMenuTextColor(ContextCompat.getColor(this,R.color.theme_color))
        findViewById<TitleBar>(R.id.mTitleBar).setOnBackClickListener {
            onBackPressed()
        }
        findViewById<TitleBar>(R.id.mTitleBar).setOnMenuClickListener {
            showPopupWindow()
        }

        // Settings are applied before initIntent calls loadUrl, so the first page already loads
        // with JavaScript, DOM storage and zoom enabled.
        initWebViewSetting(findViewById<WebView>(R.id.webView))
        initIntent()
    }

    /**
     * Also called from MyWebChromeClient.onCreateWindow, so WebViews opened for new windows get
     * the same settings as the main one.
     */
    private fun initWebViewSetting(webView: WebView) {
        val webSettings: WebSettings = webView.settings
        //声明WebSettings子类
        //如果访问的页面中要与Javascript交互，则webView必须设置支持Javascript
        webSettings.javaScriptEnabled = true
        //支持多窗口。如果不设置，默认为false。
        webSettings.setSupportMultipleWindows(true)
        //设置JavaScript可以直接打开新窗口
        webSettings.javaScriptCanOpenWindowsAutomatically = true

        webSettings.allowFileAccess = true //设置可以访问文件
        //设置此属性，可任意比例缩放
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(true) //设置可以支持缩放
        webSettings.builtInZoomControls = true //设置出现缩放工具
        webSettings.displayZoomControls = false //是否显示缩放按钮，默认false
        // LOAD_DEFAULT serves cached resources when the HTTP cache headers allow it and otherwise
        // goes to the network.
        webSettings.cacheMode = WebSettings.LOAD_DEFAULT
        //设置DOM storage API是否可用
        webSettings.domStorageEnabled = true

        // 在Android版本>=5.0的时候会默认屏蔽掉http混合内容
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // With ALWAYS_ALLOW, an https page may load http subresources instead of having them
            // blocked.
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }

        //视频播放
        webSettings.mediaPlaybackRequiresUserGesture = false
        //字体大小
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        //页面自适应
        webSettings.useWideViewPort = true
    }

    /**
     * Builds one of two menus from the attachment's businessType. Each item click is dispatched by
     * the id of the row that was tapped.
     */
    private fun showPopupWindow() {
        val mPopupWindow =
            PopupWindowHelper(this, PopupWindowHelper.Attached.BottomPop)
        mPopupWindow.removeBottomTitle()
        val attachment = attachModel
        // A one-element list holding the attachment, passed to deleteImage together with the model
        // itself.
        val tempList: ArrayList<AttachmentModel> = ArrayList()
        tempList.add(attachment)
        // businessType 4 or 5 gets a two-item menu (external browser, delete). Every other value
        // gets rename, secret toggle, external browser and delete.
        if (attachment.businessType == 4 || attachment.businessType == 5) {
            mPopupWindow.setViewContent(R.id.first_item, "外部浏览器打开")
            mPopupWindow.setViewContent(R.id.last_item, "删除")
            mPopupWindow.setOnItemClickListener { layoutId: Int ->
                when (layoutId) {
                    R.id.first_item -> {
                        // Opens intentUrl as it is at click time, which is the last URL the page
                        // navigated to.
                        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl)))
                    }
                    R.id.last_item -> {
                        // Only canDelete == 1 blocks deletion and shows the "already reviewed"
                        // toast. Any other value, including 0, goes on to deleteImage.
                        if (attachment.canDelete != 1) {
                            AttachmentViewerActivity.deleteImage(this, attachModel, tempList)
                        } else {
                            ToastUtils.showShortMsg(this, "已审核记录,凭证图片无法删除")
                        }
                    }
                }
            }
        } else {
            //性质为重命名
            mPopupWindow.setViewContent(R.id.first_item, "重命名")
            //性质为是否加密
            val secretStatus = attachment.secretStatus
            // The label follows the current state: secretStatus 0 offers "set secret", and any
            // other value offers "cancel secret".
            mPopupWindow.setViewContent(R.id.item_2th, if (secretStatus == 0) "设为保密" else "取消保密")
            mPopupWindow.setViewContent(R.id.item_3th, "外部浏览器打开")
            //性质为删除附件
            mPopupWindow.setViewContent(R.id.last_item, "删除")
            mPopupWindow.setOnItemClickListener { layoutId: Int ->
                if (layoutId == R.id.first_item || layoutId == R.id.last_item) {
                    // This gate applies only to rename and delete, and only while the attachment
                    // is secret (status 1). Without SetSecretAttachment for the owner, the click
                    // ends with a toast and none of the branches below run.
                    if (attachment.secretStatus == 1) {
                        if (!DalvedorPermission.hasPermission(
                                PermissionType.SetSecretAttachment,
                                contractModel.pkUserOwner
                            )
                        ) {
                            ToastUtils.showShortMsg(this, "无设置保密附件权限")
                            return@setOnItemClickListener
                        }
                    }
                }
                if (layoutId == R.id.first_item) {
                    //重命名
                    AttachmentViewerActivity.resetName(this, attachment, false)
                } else if (layoutId == R.id.item_2th) {
                    // No check is made here. This row is reachable only when the visibility block
                    // below has shown it.
                    setSecretStatus(attachment)
                } else if (layoutId == R.id.item_3th) {
                    startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(intentUrl)))
                } else if (layoutId == R.id.last_item) {
                    if (attachment.canDelete != 1) {
                        AttachmentViewerActivity.deleteImage(this, attachModel, tempList)
                    } else {
                        ToastUtils.showShortMsg(this, "已审核记录,凭证图片无法删除")
                    }
                }
            }
            // Row ll_2th is visible only when the user has both SetSecretAttachment for the owner
            // and ViewSecretAttachment for the contract's house type. Otherwise it is GONE, so
            // setSecretStatus can only be reached with both permissions.
            if (DalvedorPermission.hasPermission(
                    PermissionType.SetSecretAttachment,
                    contractModel.pkUserOwner
                )) {
                if (DalvedorPermission.hasPermission(
                        PermissionType.ViewSecretAttachment,
                        HouseType.valueOf(
                            contractModel.houseType
                        ), contractModel.pkUserOwner
                    )
                ) {
                    mPopupWindow.setViewVisibility(R.id.ll_2th, View.VISIBLE)
                } else {
                    mPopupWindow.setViewVisibility(R.id.ll_2th, View.GONE)
                }
            } else {
                mPopupWindow.setViewVisibility(R.id.ll_2th, View.GONE)
            }
            mPopupWindow.setViewVisibility(R.id.ll_3th, View.VISIBLE)
        }
        // The delete row is drawn red in both menu layouts.
        mPopupWindow.setTextColor(
            R.id.last_item, ContextCompat.getColor(this, R.color.color_f43_red)
        )
        mPopupWindow.show()
    }

    /**
     * Asks for confirmation before flipping the attachment's secret flag. The message and the new
     * value both come from the current status: 0 becomes 1, and any other value becomes 0. For
     * example, a status of 2 shows the "cancel secret" text and is set to 0.
     */
    private fun setSecretStatus(attachment: AttachmentModel) {
        val builder = AlertDialog.Builder(this)
        var msg = "确定要将“" + attachment.fileName + "”设为保密吗？保密后设有相关权限才可查看"
        if (attachment.secretStatus != 0) {
            msg = "确定要将“" + attachment.fileName + "”取消保密吗？取消后其他人可看"
        }
        builder.setMessage(msg)
            .setNegativeButton("取消", null)
            .setPositiveButton("确定") { dialog, _ ->
                if (attachment.secretStatus == 0) {
                    // The model is changed in place before updateAttachment is called. The menu
                    // label and later checks then see the new status on this same object.
                    attachment.secretStatus = 1
                    AttachmentViewerActivity.updateAttachment(this, attachment, "设置保密附件成功", null)
                } else {
                    attachment.secretStatus = 0
                    AttachmentViewerActivity.updateAttachment(this, attachment, "取消保密附件成功", null)
                }
                dialog?.dismiss()
            }
            .show()
    }

    /**
     * Runs on the main thread because it touches views. A delete closes the viewer; any other
     * event shows the new file name in the title and confirms the rename with a toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refreshEvent: RefreshAttachmentName) {
        if (refreshEvent.isDelete) {
            finish()
        } else {
            findViewById<TitleBar>(R.id.mTitleBar).setTitleText(refreshEvent.attachmentModel.fileName)
            ToastUtils.showShortMsg(this, "名称修改成功")
        }
    }

    /**
     * Reads the extras and starts loading. Without extras the activity finishes before any model
     * or URL is set.
     */
    private fun initIntent() {
        val bundle = intent.extras
        if (bundle == null) {
            finish()
            return
        }
        val msg = bundle.getString("msg")
        intentUrl = msg
        // The attachment extra is required: the non-null assertion throws if it is absent, and the
        // cast throws if it holds another Parcelable type.
        this.attachModel = bundle.getParcelable<Parcelable>("attachmentModel")!! as AttachmentModel
        // The contract extra is required too, because a non-nullable cast of a missing value
        // throws.
        this.contractModel = bundle.getSerializable("contract") as AttachCommonModel
        if (intent.hasExtra("title")) {
            this.title = intent.getStringExtra("title") ?: ""
        }

        // A null or empty URL closes the screen. This check comes after both models are read, so
        // missing models fail first.
        if (TextUtils.isEmpty(intentUrl)) {
            finish()
            return
        }


        findViewById<TitleBar>(R.id.mTitleBar).setTitleText(title)
        // The URL is rewritten before it is loaded, and the rewritten value is what the
        // external-browser items start from.
        intentUrl = UrlParser.replaceRule(intentUrl)

        //重写WebChromeClient
        val client: WebChromeClient = MyWebChromeClient()
        findViewById<WebView>(R.id.webView).setWebChromeClient(client)
        findViewById<WebView>(R.id.webView).setWebViewClient(MyWebViewClient())
        findViewById<WebView>(R.id.webView).setDownloadListener(DRDownloadListener())
        // The empty-string fallback only satisfies the non-null parameter, since an empty URL has
        // already finished the activity above.
        findViewById<WebView>(R.id.webView).loadUrl(intentUrl ?: "")
    }

    /**
     * Both overloads, the String one and the WebResourceRequest one, feed dealUrl, so intentUrl is
     * tracked whichever one WebView calls.
     */
    inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return dealUrl(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            val url = request.url.toString()
            return dealUrl(view, url)
        }

        private fun dealUrl(view: WebView, url: String): Boolean {
            // Records the target and returns false, so the WebView still loads the URL itself
            // instead of handing it elsewhere.
            intentUrl = url
            return false
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {
        /**
         * customView and customViewCallback hold the fullscreen state between onShowCustomView and
         * onHideCustomView. They are non-null only while a custom view is showing.
         */
        private var customView: View? = null
        private var customViewCallback: WebChromeClient.CustomViewCallback? = null

        // 打开含有多窗口的网页
        // 手动实现在WebView中加载新的页面
        override fun onCreateWindow(
            view: WebView, isDialog: Boolean,
            isUserGesture: Boolean, resultMsg: Message
        ): Boolean {
            // 1. 得到一个新的webView，创建第二个WebView，并未显示，只是创建了的对象
            val newWebView = WebView(this@AttachmentWebViewActivity)
            // 2. 为这个新的webView 设置一个基本的参数（支持js等）
            initWebViewSetting(newWebView)

            // 3. 获得系统为我们创建的一个WebView的一个封装类，WebViewTransport新创建的webView包装类
            val transport = resultMsg.obj as WebView.WebViewTransport

            // 4. 将我们第二个WebView对象交给这个webViewTransport传参数(将webView保存在webViewTransport中，实现关联)
            transport.webView = newWebView
            // 5. 再把WebViewTransport再发送给resultMsg 这个消息中，方便得到参数（包含webView的参数）
            resultMsg.sendToTarget()
            // Returning true tells WebView that a window was created and delivered through
            // resultMsg.
            return true
        }

        /**
         * 全屏播放时调用
         */
        override fun onShowCustomView(view: View, callback: WebChromeClient.CustomViewCallback) {
            // If a second fullscreen request arrives while one is active, the new view is refused
            // at once through its callback, and the current view stays.
            if (customView != null) {
                callback.onCustomViewHidden()
                return
            }
            customView = view
            customViewCallback = callback
            // The custom view is laid over the whole content area, and the title bar and main
            // WebView are hidden so it fills the screen.
            findViewById<ViewGroup>(android.R.id.content).addView(
                view,
                ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
            )
            findViewById<TitleBar>(R.id.mTitleBar).visibility = View.GONE
            findViewById<WebView>(R.id.webView).visibility = View.GONE
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN) //去掉非全屏的标记
            window.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN
            ) //设置全屏的标记
            super.onShowCustomView(view, callback)
        }

        /**
         * 取消 全屏回调时 加载当前Activity的webView
         */
        override fun onHideCustomView() {
            // Undoes onShowCustomView step by step: window flags, visibility of the title bar and
            // WebView, then removal of the custom view.
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN) //取消全屏标记
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            findViewById<TitleBar>(R.id.mTitleBar).visibility = View.VISIBLE
            findViewById<WebView>(R.id.webView).visibility = View.VISIBLE
            customView?.let { findViewById<ViewGroup>(android.R.id.content).removeView(it) }
            customView = null
            // The saved callback is told the view is hidden. Clearing both fields lets the next
            // onShowCustomView pass the check at its start.
            customViewCallback?.onCustomViewHidden()
            customViewCallback = null
            super.onHideCustomView()
        }
    }

    /**
     * Downloads are not saved in the app. Each download URL is handed to an ACTION_VIEW Intent, so
     * another app on the device handles it.
     */
    inner class DRDownloadListener : DownloadListener {
        override fun onDownloadStart(
            url: String, userAgent: String, contentDisposition: String, mimetype: String,
            contentLength: Long
        ) {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            startActivity(intent)
        }

    }



    /**
     * Called first in initView, before the title bar and WebView are set up.
     */
    private fun hideNavigationBar() = let {
        val decorView = window.decorView
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR needs API 23, and it is added only when Session.isDalvedor.
        // Both branches hide the navigation bar with sticky immersive mode.
        decorView.systemUiVisibility =
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Session.isDalvedor) View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION else View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION

    }
}
