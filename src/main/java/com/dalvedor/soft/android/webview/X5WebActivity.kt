/*
 * Shows one web page in a WebView with a title bar, a progress bar, share and close controls, and
 * an overlay for fullscreen video. onCreate inflates the layout and then runs initView, initIntent
 * and initRegister in that order. initView wires the views and WebView settings. initIntent builds
 * the start URL from extras or a deep link, installs the clients and loads the page. initRegister
 * fills the UrlRegistry, whose first matching strategy handles each navigation, resource load and
 * page finish. MyWebViewClient writes webUrl, webTitle, intentUrl and pageHost, which the share
 * popup, back handling and the JavaScript bridge then read; the bridge answers only while pageHost
 * matches openedHost.
 */
package com.dalvedor.soft.android.webview

import android.Manifest
import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.os.Bundle
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.InflateException
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.DownloadListener
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.SslErrorHandler
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.Button
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.dalvedor.base.app.ActivityCollector
import com.dalvedor.module.biz.mine.contract.model.ContractSignEvent
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.event.HouseDetailRefreshEvent
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.DalvedorAnimationUtils
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.PhoneUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.moscheme.UrlParser
import com.dalvedor.module.sdk.utils.shareUtil.DalvedorShareUtil
import com.dalvedor.module.sdk.utils.shareUtil.ShareEntity
import com.dalvedor.module.sdk.utils.shareUtil.ToShare
import com.dalvedor.module_common.utils.IntentUtils
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.copy
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.Application.AppLike
import com.dalvedor.soft.android.Application.BaseAppcompatActivity
import com.dalvedor.soft.android.Helper.QRCodeAnalyzeCallback
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.login.MainNaviActivity
import com.dalvedor.soft.android.login.viewmodel.LoginViewModel
import com.dalvedor.soft.android.webview.url.ArticleAvatarStrategy
import com.dalvedor.soft.android.webview.url.FissionMarketingStrategy
import com.dalvedor.soft.android.webview.url.DalvedorPayStrategy
import com.dalvedor.soft.android.webview.url.OrderCaculatorStrategy
import com.dalvedor.soft.android.webview.url.PayAppStrategy
import com.dalvedor.soft.android.webview.url.ShouldNotShareStrategy
import com.dalvedor.soft.android.webview.url.UrlRegistry
import com.dalvedor.soft.android.webview.url.WebCaculatorStrategy
import com.google.gson.JsonObject
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.uuzuche.lib_zxing.activity.CodeUtils
import com.zyq.easypermission.EasyPermissionHelper

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream

import org.greenrobot.eventbus.EventBus

import com.dalvedor.dynamic.R as DynamicR
import com.dalvedor.optimize.R as OptimizeR

/**
 * Reads these extras: hiddenActionBar, msg, allowCache, allowZoom, title, isHideMenu, webFrom,
 * memberRight and ShareLayoutId. Without a msg extra, the URL comes from the launching intent's
 * data through checkScheme.
 */
class X5WebActivity : BaseAppcompatActivity() {
    /**
     * 标题
     */
    private var isEnableTitle = false

    /**
     * 是否隐藏分享
     */
    private var hideShareButton = false

    /**
     * 传入的链接
     */
    private var intentUrl: String? = null


    /**
     * 是否允许缓存
     */
    private var allowCache = false

    /**
     * 允许缩放
     */
    private var allowZoom = true

    /**
     *  网页左上角显示的标题
     */
    private var pageTitle = ""

    /**
     * Parent of webView; onDestroy takes the WebView out of it before destroying it.
     */
    private var llRootLayout: RelativeLayout? = null

    /**
     * Black overlay attached straight to the decor view and rotated in initView, so a custom view
     * from the page fills the screen in landscape; it stays GONE except between onShowCustomView
     * and onHideCustomView.
     */
    private var videoFullScreen: FrameLayout? = null

    /**
     * Assigned in initView; checkScheme also hides it, which works only because onCreate runs
     * initView before initIntent.
     */
    lateinit var mTitleBar: TitleBar
    lateinit var webView: WebView
    private lateinit var progressBar: ProgressBar
    private lateinit var tvClose: TextView

    /**
     * 传入的分享模板 为了响应用户对webview的自定义
     */
    private var shareLayoutId = SHARE_WEB

    /**
     * Pending file-chooser callback stored by onShowFileChooser; onActivityResult answers it once
     * and then clears it.
     */
    private var mUploadCallBack: ValueCallback<Array<Uri>>? = null
    /**
     * Title of the last finished page, set in onPageFinished and used as the share title and for
     * the calculator tracking checks.
     */
    private var webTitle: String? = null
    /**
     * URL of the last finished page; showPopupShare and nativeShare share this value, while the
     * copy channel copies intentUrl instead.
     */
    private var webUrl: String? = null

    /**
     * 打开的页面所在的主机与当前页面的主机，JS接口只应答前者上的页面
     */
    @Volatile
    private var openedHost: String? = null
    @Volatile
    private var pageHost: String? = null

    /**
     * Each hook walks these strategies in insertion order and stops at the first whose isMatch is
     * true, so the order in initRegister sets priority.
     */
    private val registry = UrlRegistry()


    fun getIntentUrl(): String? {
        return intentUrl
    }

    fun setIntentUrl(intentUrl: String?) {
        this.intentUrl = intentUrl
    }

    fun isEnableTitle(): Boolean {
        return isEnableTitle
    }

    fun setEnableTitle(isEnableTitle: Boolean) {
        this.isEnableTitle = isEnableTitle
    }

    fun getPageTitle(): String {
        return pageTitle
    }

    /**
     * Only stores the text and, unlike Activity.setTitle, leaves the window title alone; the title
     * bar shows it only while isEnableTitle is true, in onPageFinished and dalvedorDisplay.
     */
    fun setTitle(title: String) {
        this.pageTitle = title
    }

    fun getHideShareButton(): Boolean {
        return hideShareButton
    }

    fun setHideShareButton(hideShareButton: Boolean) {
        this.hideShareButton = hideShareButton
    }


    /**
     * An InflateException from setContentView ends the activity after a warning toast instead of
     * crashing. The init calls must keep their order: initIntent needs the views from initView,
     * and initRegister fills the strategies that the clients installed in initIntent consult.
     */
    @SuppressLint("WrongViewCast")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Sets the system UI flags on the decor view before the layout is inflated.
        hideNavigationBar();
        window.addFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED)
        try {
            setContentView(R.layout.activity_x5_web);
            X5WebActivityAssistant.assistActivity(this);
            initView();
            initIntent()
            initRegister()
        } catch (e: InflateException) {
            ToastUtils.showWarnMsg(this, "系统缺少必要的WebView服务或WebView服务异常！")
            finish()
        }
    }

    /**
     * Binds the views, applies the WebView settings, exposes the JavaScript bridge, sets up
     * back-key and long-press handling, and builds the hidden fullscreen-video overlay.
     */
    private fun initView() {
        llRootLayout = findViewById(R.id.show_root_layout)
        mTitleBar = findViewById(OptimizeR.id.title_bar)
        // A missing hiddenActionBar extra leaves the title bar visible; checkScheme can still
        // force it hidden for the live deep link.
        isHideActionBar = intent.extras?.getBoolean("hiddenActionBar") ?: false
        if (isHideActionBar) {
            mTitleBar.visibility = View.GONE
        }
        webView = findViewById(DynamicR.id.webView)
        progressBar = findViewById(DynamicR.id.progressBar)
        mTitleBar.setMenuTextColor(ContextCompat.getColor(this, OptimizeR.color.theme_color))
        mTitleBar.setOnBackClickListener { onBackPressed() }
        tvClose = findViewById(R.id.titleBarClose)
        if (!Session.isDalvedor) {
            tvClose.setTextColor(ContextCompat.getColor(this, DynamicR.color.color_base_text_fff))
        }
        // Default menu action is the share popup; initIntent replaces this listener for webFrom 10
        // and 11 and for memberRight 10.
        mTitleBar.setOnMenuClickListener { showPopupShare() }
        initWebViewSetting(webView)
        // The page reaches the same bridge methods as both window.local_obj and window.localBound,
        // through two separate instances that read the same activity fields.
        webView.addJavascriptInterface(InJavaScriptLocalObj(), "local_obj")
        webView.addJavascriptInterface(InJavaScriptLocalObj(), "localBound")
        // The back key walks WebView history while there is any; returning false once history runs
        // out lets the key reach the activity and its onBackPressed.
        webView.setOnKeyListener { _, keyCode, event -> //webview 返回
            if (event.action == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_BACK && webView.canGoBack()) {
                webView.goBack()
                return@setOnKeyListener true
            }
            false
        }
        webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        // Only long presses on images act: Glide loads the image URL as a Bitmap and the popup
        // offers to save it or scan it for a QR code. Returning false leaves the default
        // long-press handling in place.
        webView.setOnLongClickListener {
            val result = webView.hitTestResult
            if (result.type == WebView.HitTestResult.IMAGE_TYPE) {
                // A hit with no image URL is ignored.
                val url: String = result.extra ?: return@setOnLongClickListener false
                val target: SimpleTarget<Bitmap> = object : SimpleTarget<Bitmap>() {
                    override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                    ) {
                        showPopupQRImage(resource)
                    }
                }
                Glide.with(this)
                        .asBitmap()
                        .load(url)
                        .into(target)
            }
            false
        }
        //新建一个类似WebView的视图
        videoFullScreen = FrameLayout(this).apply {
            setBackgroundColor(Color.BLACK)
            val sw = DisplayUtil.getScreenWidth(this@X5WebActivity)
            val sh = DisplayUtil.getScreenHeight(this@X5WebActivity)
            // Width and height are swapped on purpose: the box is laid out landscape-sized and
            // then turned 90 degrees to stand upright over the portrait screen.
            layoutParams = RelativeLayout.LayoutParams(
                    sh, sw)
            rotation = 90f
            // On a 1080x2340 screen the box is 2340 wide and 1080 high, with its centre at (1170,
            // 540). Shifting y by (2340-1080)/2 = 630 and x by -630 moves that centre to (540,
            // 1170), the screen centre. Turning it about that centre then covers the screen
            // exactly.
            y = (sh - sw) / 2f
            x = (sw - sh) / 2f
        }
        //将自定义视图添加到decorView（FragmentActivity的DecorView是FrameLayout的子类）
        val decor = window.decorView as FrameLayout
        // Added to the decor view so the overlay draws above all activity content, title bar
        // included.
        decor.addView(videoFullScreen)
        videoFullScreen!!.visibility = View.GONE
    }

    /**
     * Shared by the main WebView and by every WebView made in onCreateWindow. allowZoom and
     * allowCache are read when this runs, so they take whatever values they hold at that moment.
     */
    private fun initWebViewSetting(webView: WebView) {
        val webSettings = webView.settings
        webSettings.javaScriptEnabled = true
        // Together with javaScriptCanOpenWindowsAutomatically, this routes window.open and
        // target=_blank links to MyWebChromeClient.onCreateWindow.
        webSettings.setSupportMultipleWindows(true)
        webSettings.javaScriptCanOpenWindowsAutomatically=true
        webSettings.allowFileAccess = true
        webSettings.allowContentAccess=true
        webSettings.loadWithOverviewMode = true
        webSettings.setSupportZoom(allowZoom)
        webSettings.builtInZoomControls = allowZoom
        webSettings.displayZoomControls = false
        // LOAD_CACHE_ELSE_NETWORK serves cached copies even when they have expired; LOAD_DEFAULT
        // follows the normal cache headers.
        webSettings.cacheMode = if (allowCache) WebSettings.LOAD_CACHE_ELSE_NETWORK else WebSettings.LOAD_DEFAULT
        webSettings.domStorageEnabled = true
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 5.0以上开启混合模式加载
            webSettings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        }
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.layoutAlgorithm = WebSettings.LayoutAlgorithm.NARROW_COLUMNS
        //支持自动适配
        webSettings.useWideViewPort = true
        // Appends the companion userAgent, which starts with a space, to the agent string this
        // WebView already has.
        webSettings.userAgentString = webSettings.userAgentString + userAgent
    }



    /**
     * Resolves the start URL and tags it with the user key. It then sets up the close, menu and
     * share controls from extras, installs the clients and loads the page. If no URL can be found,
     * it finishes the activity instead.
     */
    private fun initIntent() {
        shareLayoutId = intent.extras?.getInt("ShareLayoutId", SHARE_WEB) ?: SHARE_WEB

        // A msg extra wins; without one, checkScheme reads the deep link and returns an empty
        // string when it has no usable page.
        intentUrl = if (intent.extras?.getString("msg") != null) {
            //通知进来的
            intent.extras?.getString("msg")
        } else {
            //deepLink 进来的
            checkScheme()
        }
        allowCache = intent.extras?.getBoolean("allowCache") ?: false
        allowZoom = intent.extras?.getBoolean("allowZoom") ?: true
        // The mere presence of a title extra, even an empty one, pins the title bar to pageTitle
        // for every page in place of the page's own title.
        if (intent.hasExtra("title")) {
            isEnableTitle = true
            pageTitle = intent.getStringExtra("title") ?: ""
        }
        // Covers both null and an empty string; the return skips the listeners and the page load,
        // since the activity is closing.
        if (TextUtils.isEmpty(intentUrl)) {
            finish()
            return
        }
        // A matching URL without _pkUser gains the user key: page becomes page?_pkUser=<user>, and
        // page?x=1 becomes page?x=1&_pkUser=<user>.
        if (intentUrl!!.contains("dalvedor.com") && !intentUrl!!.contains("_pkUser")) {
            intentUrl = if (intentUrl!!.contains("?")) {
                "$intentUrl&_pkUser=${Session.getPKUser()}"
            } else {
                "$intentUrl?_pkUser=${Session.getPKUser()}"
            }
        }
        intentUrl = UrlParser.replaceRule(intentUrl)
        // The contract check reads intentUrl when the button is tapped, and dealUrl overwrites it
        // on every navigation, so it tests the latest URL seen, not the start URL.
        tvClose.setOnClickListener {
            if (intentUrl!!.contains("electronicContract")) {
                DalvedorMaterialDialog.Builder(this)
                        .content("合同未发起，确定退出吗？")
                        .positive("确定") {
                            it.dismiss()
                            closePage()
                        }
                        .negative("取消") {
                            it.dismiss()
                        }
                        .show()
            } else {
                closePage()
            }
        }
        // Sharing is always hidden when Session.isDalvedor is false; otherwise the isHideMenu
        // extra decides.
        hideShareButton = if (Session.isDalvedor) {
            intent.getBooleanExtra("isHideMenu", false)
        } else true
        mTitleBar.setMenuVisibility(if (hideShareButton) View.GONE else View.VISIBLE)
        // webFrom is checked before memberRight, so memberRight is ignored whenever webFrom is
        // present; webFrom values other than 10 and 11 keep the default share menu.
        when {
            intent.hasExtra("webFrom") -> when (intent.getIntExtra("webFrom", 0)) {
                10 -> {
                    mTitleBar.setMenuText("开通会员")
                    mTitleBar.setOnMenuClickListener { VipAccountHelper.openVip(this) }
                }
                11 -> {
                    // Turns the menu into a close action and hides the separate close text; this
                    // finish() sets no result code, unlike closePage.
                    mTitleBar.setMenuText("关闭")
                    mTitleBar.setOnMenuClickListener { finish() }
                    tvClose.visibility = View.GONE
                }
            }
            intent.hasExtra("memberRight") -> {
                if (intent.getIntExtra("memberRight", 0) == 10) {
                    //意见反馈
                    mTitleBar.setMenuText("我要反馈")
                    mTitleBar.setOnMenuClickListener {
                        var feedbackNotificationBean = SharePrefManager.getFeedbackNotificationBean()
                        Launcher.enterFeedBack(0, feedbackNotificationBean)
                        SharePrefManager.setFeedbackSearchTime(DateUtils.getTimeNow())
                        SharePrefManager.setFeedbackNotification(feedbackNotificationBean.pkUserFeedback)
                    }
                }
            }
            else -> {}
        }
        shareLayoutId = intent.extras?.getInt("ShareLayoutId", SHARE_WEB) ?: SHARE_WEB
        // The clients and download listener are installed before loadUrl so the first navigation
        // already passes through them.
        webView.webChromeClient = MyWebChromeClient()
        webView.webViewClient = MyWebViewClient()
        webView.setDownloadListener(DRDownloadListener())
        // openedHost is taken once from the start URL. Every bridge call compares the current
        // pageHost with it, so the bridge falls silent on other hosts and answers again after
        // navigating back.
        openedHost = Uri.parse(intentUrl).host
        webView.loadUrl(intentUrl!!)
    }

    /**
     * 关闭页面
     */
    fun closePage() {
        setResult(1)
        finish()
    }

    /**
     * Set from the hiddenActionBar extra in initView and forced true by the live deep link in
     * checkScheme.
     */
    private var isHideActionBar = false//网页是否隐藏ActionBar

    /**
     * Maps the deep-link path to a web URL. Only the live-detail path is handled, and every other
     * path, or a missing intent data, yields an empty string, which makes initIntent finish the
     * activity.
     */
    private fun checkScheme(): String? {
        if (intent.data == null) {
            return ""
        }
        val url: String
        val uri = intent.data!!
        when (uri.path) {
            "/mine/foowwlive/detail" -> {
                // When ActivityCollector reports this activity on top, the link opens
                // MainNaviActivity and this page closes; the empty return below then also finishes
                // it in initIntent.
                if (ActivityCollector.isTopActivity(this)) {
                    val entryMainIntent = Intent(this, MainNaviActivity::class.java)
                    startActivity(entryMainIntent)
                    finish();
                } else {
                    isHideActionBar = true
                    mTitleBar.visibility = View.GONE
                    val dalvedorLiveID = uri.getQueryParameter("dalvedorLiveID")
                    if (dalvedorLiveID.isNullOrEmpty()) {
                        LoginViewModel.logOut()
                        finish()
                    }
                    // Picks the live share layout; the URL built below ends in sourceID=9, the
                    // pattern that nativeShare rewrites on live-detail pages.
                    shareLayoutId = SHARE_LIVE
                    val lastPath = (Constants.LIVE_SERVER +
                            "foowwtrainingh5/#/live?dalvedorLiveID=" + dalvedorLiveID
                            + "&_pkUser="+Session.getPKUser()+"&appID=5&sourceID=9")
                    url = lastPath
                    return url
                }
            }
        }
        return "";
    }

    /**
     * Registration order is priority, because each hook stops at the first match.
     * OrderCaculatorStrategy and DalvedorPayStrategy are not registered here; shareNoticeWeb
     * creates them only to test URLs.
     */
    private fun initRegister() {
        registry.strategies.add(WebCaculatorStrategy())
        registry.strategies.add(PayAppStrategy())
        registry.strategies.add(ShouldNotShareStrategy())
        registry.strategies.add(ArticleAvatarStrategy())
        registry.strategies.add(FissionMarketingStrategy())
    }

    private fun hideNavigationBar() {
        // 隐藏导航栏，点击后临时显示系统UI bar
        val dirtyUIOption = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
        // LIGHT_STATUS_BAR needs API 23, so older systems and sessions where Session.isDalvedor is
        // false get only the immersive flags.
        val uiOption = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Session.isDalvedor) {
            // 23/6.0
            //状态栏使用深色图标
            View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or
                    dirtyUIOption
        } else {
            dirtyUIOption
        }
        window.decorView.systemUiVisibility = uiOption
    }



    /**
     * Forwarding the lifecycle lets the WebView pause and resume its own processing along with the
     * activity.
     */
    override fun onPause() {
        webView.onPause()
        super.onPause()
    }

    override fun onResume() {
        webView.onResume()
        super.onResume()
    }

    /**
     * webView is uninitialised when onCreate stopped at an InflateException, hence the check; the
     * WebView is detached from its parent before destroy.
     */
    override fun onDestroy() {
        if (::webView.isInitialized) {
            llRootLayout!!.removeView(webView)
            webView.destroy()
        }
        super.onDestroy()
    }

    /**
     * Goes back in history unless the previous entry is an article detail page. With history
     * [list, /article/detail/5, current], the index is 2 and entry 1 matches, so the page closes
     * instead of going back. Before closing, it clears the cache when caching is off and asks for
     * confirmation on contract pages.
     */
    override fun onBackPressed() {
        val list = webView.copyBackForwardList()
        if (list.currentIndex > 0) {
            val backUrl = list.getItemAtIndex(list.currentIndex - 1).url
            if (!backUrl.contains("/article/detail/")) {
                webView.goBack()
                return
            }
        }
        //不允许缓存：跳转清除缓存
        if (!allowCache) {
            webView.clearCache(true)
        }
        // intentUrl here is the last URL dealUrl saw, so the prompt appears whenever the latest
        // navigation was a contract page.
        if (intentUrl!!.contains("electronicContract")) {
            DalvedorMaterialDialog.Builder(this)
                    .content("合同未发起，确定退出吗？")
                    .positive("确定") {
                        it.dismiss()
                        closePage()
                    }
                    .negative("取消") {
                        it.dismiss()
                    }
                    .show()
        } else {
            closePage()
        }
    }

    /**
     *  显示分享的popup弹窗
     */
    fun showPopupShare() {
        if (!Session.isDalvedor) {
            return
        }
        track()
        if (webUrl != null && webUrl!!.contains("dalvedor")) {
            // dalvedorShare的注入分享
            dalvedorShare()
        } else {
            //普通分享
            shareParams(webUrl, webTitle, "")
        }
    }

    /**
     * Logs event 119 when the page title exactly matches either calculator title.
     */
    private fun track() {
        if (TextUtils.equals(webTitle, "房贷计算器") || TextUtils.equals(webTitle, "贷款计算")) {
            TrackUtil.add(119)
        }
    }

    /**
     * 弹出分享渠道：微信、朋友圈、复制链接
     */
    private fun shareParams(url: String?, title: String?, content: String, imgUrl: String? = null, shareType: Int = 1) {
        if (!Session.isDalvedor) {
            return
        }
        runOnUiThread {
            DalvedorShareUtil.Channel(this@X5WebActivity)
                    .addWeChat {
                        shareNoticeWeb(url)
                        clickTrack(title, 1)
                        shareFromType(url, title, content, imgUrl, shareType, 0)
                    }
                    .addWeChatCircle {
                        shareNoticeWeb(url)
                        clickTrack(title, 2)
                        shareFromType(url, title, content, imgUrl, shareType, 1);
                    }
                    .addCopy {
                        shareNoticeWeb(url)
                        clickTrack(title, 6)
                        intentUrl?.copy(this, "复制分享链接成功")
                    }
                    .build()
        }
    }



    /**
     * 监听显示是否成单的时机
     */
    fun shareNoticeWeb(url: String?) {
        val isCaculator = OrderCaculatorStrategy().isMatch(url?:"")
        val isDalvedorPay = DalvedorPayStrategy().isMatch(url?:"")
        if(isCaculator||isDalvedorPay){
            shareSuccess()
        }
    }

    /**
     * 监听页面点击事件
     */
    fun clickTrack(title:String?,shareType:Int){
        if( shareType==-1){
            return
        }
        val map = HashMap<String,Any>().apply {
            put("share_type",shareType)
        }
        if (TextUtils.equals(title, "房贷计算器") ) {
            TrackUtil.add(120,"",map)
        }
    }
    /**
     * 按分享类型（网页、图片、文字）分享到指定平台
     */
    fun shareFromType(url: String?, title: String?, content: String?, imgUrl: String?, shareType: Int, platform: Int) {
        // shareType 1 shares a web link, 2 an image from imgUrl, and any other value a text from
        // content. platform passes through unchanged, and null strings become empty.
        when (shareType) {
            1 -> {
                ToShare.web(platform, ShareEntity(this, url ?: "", imgUrl.orEmpty(), title.orEmpty(), content.orEmpty()))
            }
            2 -> {
                ToShare.image(platform, ShareEntity(this, imgUrl.orEmpty()))
            }
            //分享文字
            else -> {
                ToShare.text(platform, ShareEntity(this, content.orEmpty()))
            }
        }
    }

    /**
     * 显示网络图片得二维码
     */
    fun showPopupQRImage(bitmap: Bitmap?) {
        if (bitmap == null) {
            return
        }
        val inflater = LayoutInflater.from(this)
        val v = inflater.inflate(R.layout.choose_img_mode, null)
        val pw = PopupWindow(v, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true)
        DalvedorAnimationUtils.setPopupAnimation(this, pw)
        pw.showAtLocation(window.decorView, Gravity.BOTTOM, 0, 0)
        val btnLocal = v.findViewById<Button>(R.id.btnLocalImg)
        val btnCamera = v.findViewById<Button>(R.id.btnTakePhoto)
        btnLocal.text = "保存图片"
        btnCamera.text = "识别二维码"
        v.findViewById<View>(DynamicR.id.btnCancel).setOnClickListener { pw.dismiss() }
        btnLocal.setOnClickListener popWindowClick@{
            // An AndroidSoft folder must exist or be created under the app's external files
            // directory; if it cannot be, the save stops with a warning.
            val dir = File(getExternalFilesDir(null), "AndroidSoft")
            if (!dir.exists() && !dir.mkdirs()) {
                ToastUtils.showWarnMsg(this, "图片保存失败！")
                return@popWindowClick
            }
            try {
                // Names the file after the current time in milliseconds, for example
                // 1700000000000.png, so repeated saves do not collide.
                ImageUtil.saveImageToGallery(this, bitmap, "AndroidSoft", String.format("%s.png", System.currentTimeMillis()), true)
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showWarnMsg(this, "图片保存失败！")
            }
            pw.dismiss()
        }
        btnCamera.setOnClickListener {
            pw.dismiss()
            // Each scan overwrites the same cache file. The JPEG is written at quality 90, and use
            // closes the stream before analysis reads the file. If compress returns false, a
            // warning toast shows instead.
            val tempPath = cacheDir.toString() + "/tempOCR.jpg"
            try {
                if (FileOutputStream(tempPath).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }) {
                    CodeUtils.analyzeBitmap(tempPath, QRCodeAnalyzeCallback(this, tempPath))
                } else {
                    ToastUtils.showWarnMsg(this, "解析二维码失败")
                }
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            }
        }
        v.isFocusable = true
        v.isFocusableInTouchMode = true
        v.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                pw.dismiss()
                true
            } else {
                false
            }
        }
    }

    /**
     * Non-null data with REQUEST_OPEN_ALBUM_CODE delivers one URI per picked item, so two picks
     * give an array of two. Null data from any request answers the callback with null; non-null
     * data for other request codes leaves it untouched.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data != null) {
            if (requestCode == REQUEST_OPEN_ALBUM_CODE) {
                val imageArray: ArrayList<LocalMedia> = PictureSelector.obtainSelectorList(data)
                val uris: MutableList<Uri> = ArrayList()
                for (media in imageArray) {
                    uris.add(Uri.parse(media.path))
                }
                mUploadCallBack?.onReceiveValue(uris.toTypedArray())
                mUploadCallBack = null
            }
        } else {
            //未选择图片时也要回调，否则网页无法再次选择
            mUploadCallBack?.onReceiveValue(null)
            mUploadCallBack = null
        }
    }

    /**
     * Sends both shouldOverrideUrlLoading overloads to dealUrl and runs the first matching
     * registry strategy on each navigation, resource load and page finish.
     */
    inner class MyWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            return dealUrl(view, url)
        }

        override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
            return dealUrl(view, request.url.toString())
        }

        /**
         * Runs for every subresource, so dalvedorDisplay can run many times per page whenever a
         * resource URL contains either marker text.
         */
        override fun onLoadResource(view: WebView, url: String) {
            super.onLoadResource(view, url)
            for (strategy in registry.strategies) {
                if (strategy.isMatch(url)) {
                    strategy.onLoadResource(this@X5WebActivity, view, url)
                    break
                }
            }
            if (url.contains("fowfavicon.ico")||url.contains("dalvedor")) {//加载分享按钮时机
                this@X5WebActivity.dalvedorDisplay(view)
            }
        }

        /**
         * 处理页面内的跳转链接，返回是否拦截
         */
        private fun dealUrl(view: WebView, url: String): Boolean {
            // Returning true keeps the WebView from loading the URL, and false lets it load.
            // intentUrl is updated for every URL seen, whether it matched or not; the close and
            // back contract checks read that value.
            Log.d("X5WebActivity", "shouldOverrideUrlLoading: url:$url")
            // Hands the link to any app that can view it and closes this page; when that throws,
            // the exception is only logged.
            if (url.contains("douyin")) {
                try {
                    val intent: Intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    intent.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT)
                    startActivity(intent)
                    finish()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            intentUrl = url;
            for (strategy in registry.strategies) {
                if (strategy.isMatch(url)) {
                    strategy.overrideLoading(this@X5WebActivity, view, url);
                    break
                }
            }
            //url jump
            return when {
                url.equals("mobile://back", true) -> {
                    finish()
                    true
                }
                url.equals("mobile://share", true) -> {
                    showPopupShare()
                    true
                }
                // Matches tel: anywhere in the URL; the number is the URL with every tel: removed.
                url.contains("tel:") -> {
                    PhoneUtil.callPhone(this@X5WebActivity, url.replace("tel:", ""))
                    true
                }
                // These links run through the strategy hook above, which may already have acted on
                // them; here they are only kept out of the WebView.
                url.startsWith("weixin://wap/pay?") or url.startsWith("alipay") -> {
                    true
                }
                UrlParser.parseInnerUrl(url) -> true
                else -> false
            }
        }

        /**
         * pageHost changes before the new page's scripts run, so bridge calls from it are judged
         * by its own host. The menu stays disabled until onPageFinished.
         */
        override fun onPageStarted(view: WebView, url: String, favicon: Bitmap?) {
            pageHost = Uri.parse(url).host
            progressBar.visibility = View.VISIBLE
            mTitleBar.setMenuEnabled(false)
            super.onPageStarted(view, url, favicon)
        }

        /**
         * Sets the title bar, records webUrl and webTitle, then runs the matching strategy.
         * dalvedorDisplay answers later and can override the title and menu set here.
         */
        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            if (isEnableTitle()) {
                mTitleBar.setTitleText(getPageTitle())
            } else {
                var title = view.title
                if (title == null) {
                    title = ""
                }
                mTitleBar.setTitleText(title)
            }
            dalvedorDisplay(view)
            mTitleBar.setMenuEnabled(true)
            // INVISIBLE keeps the menu's space in the title bar, whereas the GONE set in
            // initIntent removes it.
            mTitleBar.setMenuVisibility(if (getHideShareButton() || !Session.isDalvedor) View.INVISIBLE else View.VISIBLE)
            progressBar.visibility = View.GONE
            webUrl = url
            webTitle = if (view.title == null) "" else view.title
            for (strategy in registry.strategies) {
                if (strategy.isMatch(url)) {
                    strategy.onPageFinished(this@X5WebActivity, view, url)
                    break
                }
            }
        }

        override fun onReceivedSslError(view: WebView, handler: SslErrorHandler?, error: SslError) {
            //证书校验失败时按默认处理，取消加载
            super.onReceivedSslError(view, handler, error)
        }
    }

    inner class MyWebChromeClient : WebChromeClient() {
        override fun onProgressChanged(view: WebView, newProgress: Int) {
            progressBar.progress = newProgress
            super.onProgressChanged(view, newProgress)
        }

        /**
         * Gives the new window a fresh WebView with the same settings and hands it back through
         * the transport message; returning true tells the WebView that a window was created.
         */
        override fun onCreateWindow(view: WebView, isDialog: Boolean, isUserGesture: Boolean, resultMsg: Message): Boolean {
            val newWebView = WebView(this@X5WebActivity)
            initWebViewSetting(newWebView)
            val transport = resultMsg.obj as WebView.WebViewTransport
            transport.webView = newWebView
            resultMsg.sendToTarget()
            return true
        }

        /**
         * Switches the window to fullscreen, hides the title bar and WebView, and puts the player
         * view into the rotated overlay. onHideCustomView undoes each step and empties the
         * overlay.
         */
        override fun onShowCustomView(view: View, callback: CustomViewCallback) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            mTitleBar.visibility = View.GONE

            webView.visibility = View.GONE;
            videoFullScreen!!.visibility = View.VISIBLE
            videoFullScreen!!.addView(view)
            super.onShowCustomView(view, callback)
        }

        override fun onHideCustomView() {
            window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            window.addFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN)
            mTitleBar.visibility = View.VISIBLE
            webView.visibility = View.VISIBLE;
            videoFullScreen!!.visibility = View.GONE
            videoFullScreen!!.removeAllViews()
            super.onHideCustomView()
        }

        /**
         * The callback is stored before the permission check. Without both storage permissions,
         * the user is sent to the settings screen and false is returned. Otherwise the gallery
         * opens under REQUEST_OPEN_ALBUM_CODE, and onActivityResult completes the callback.
         */
        override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
            mUploadCallBack = filePathCallback
            if (!EasyPermissionHelper.getInstance().hasPermission(
                            Manifest.permission.WRITE_EXTERNAL_STORAGE,
                            Manifest.permission.READ_EXTERNAL_STORAGE
                    )
            ) {
                IntentUtils.jumpPermissionSetting(this@X5WebActivity, "读写存储权限")
                return false
            }
            PictureSelectorHelper.openGallery(this@X5WebActivity, REQUEST_OPEN_ALBUM_CODE, 1)
            return true
        }


        @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
        override fun onPermissionRequest(request: PermissionRequest) {
            runOnUiThread {
                val accessPermission: MutableList<String> = ArrayList()
                for (permissionResource in request.resources) {
                    when (permissionResource) {
                        PermissionRequest.RESOURCE_AUDIO_CAPTURE -> if (EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.RECORD_AUDIO)) {
                            accessPermission.add(permissionResource)
                        }
                        PermissionRequest.RESOURCE_VIDEO_CAPTURE -> if (EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.CAMERA)) {
                            accessPermission.add(permissionResource)
                        }
                    }
                }
                val permissions = accessPermission.toTypedArray()
                if (permissions.isNotEmpty()) {
                    //授予权限
                    request.grant(permissions)
                } else {
                    //拒绝授权
                    "请先授予录音权限".toast()
                    request.deny()
                }
            }

        }
    }

    /**
     * let js know ,weChat share successful 2011
     */
    private fun shareSuccess(){
        webView.evaluateJavascript("javascript:window.dalvedorShareSuccess2011()") {

        }
    }

    /**
     * evaluateJavascript returns the function's result as JSON text. An empty or null result means
     * the page gave no data, and a plain link share follows. Missing fields default to shareType 1
     * and empty strings, while the URL stays webUrl.
     */
    private fun dalvedorShare() {
        webView.evaluateJavascript("javascript:dalvedorShare()") { value ->
            if (TextUtils.isEmpty(value) || "null" == value) {
                shareParams(webUrl, webTitle, "")
                return@evaluateJavascript
            }
            val jsonObject: JsonObject = AppLike.jsonParser.parse(value).asJsonObject
            val shareType: Int = jsonObject["shareType"]?.asInt ?: 1
            val title: String = jsonObject["title"]?.asString.orEmpty()
            val content: String = jsonObject["content"]?.asString.orEmpty()
            val imgUrl: String = jsonObject["imgUrl"]?.asString.orEmpty()
            shareParams(webUrl, title, content, imgUrl, shareType)
        }
    }


    /**
     * Asks the page for an object with title and showShare. Without an answer, the title follows
     * pageTitle or the page title and the menu follows the hide rules. With one, showShare alone
     * sets menu visibility, still requiring Session.isDalvedor, and hideShareButton is not
     * consulted.
     */
    private fun dalvedorDisplay(view: WebView) {
        view.evaluateJavascript("javascript:dalvedorDisplay()") { value ->
            if (TextUtils.isEmpty(value) || "null" == value) {
                if (isEnableTitle()) {
                    mTitleBar.setTitleText(pageTitle)
                } else {
                    mTitleBar.setTitleText(view.title)
                }
                mTitleBar.setMenuVisibility(if (getHideShareButton() || !Session.isDalvedor) View.INVISIBLE else View.VISIBLE)
                return@evaluateJavascript
            }
            runOnUiThread {
                val jsonObject: JsonObject = AppLike.jsonParser.parse(value).asJsonObject
                val title: String = jsonObject["title"].asString
                val showShare: Boolean = jsonObject["showShare"].asBoolean
                if (isEnableTitle()) {
                    mTitleBar.setTitleText(pageTitle)
                } else {
                    mTitleBar.setTitleText(title)
                }
                mTitleBar.setMenuVisibility(if (showShare && Session.isDalvedor) View.VISIBLE else View.INVISIBLE)
            }
        }
    }

    inner class DRDownloadListener :DownloadListener{
        /**
         * Each download is handed to an external viewer for its URL; nothing is downloaded inside
         * the page.
         */
        override fun onDownloadStart(url: String, userAgent: String, contentDisposition: String, mimetype: String, contentLength: Long) {
            var intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
            startActivity(intent)
        }
    }



    /**
     * JS交互的接口
     */
    inner class InJavaScriptLocalObj {
        @JavascriptInterface
        fun showSource(html: String) {
            getHtmlContent(html)
        }

        /**
         * getCurViewer and curViewer return the same user key, or an empty string when the current
         * page is off the opened host.
         */
        @JavascriptInterface
        fun getCurViewer(): String {
            if (!fromOpenedHost()) return ""
            return Session.getPKUser()
        }

        @JavascriptInterface
        fun curViewer(): String {
            if (!fromOpenedHost()) return ""
            return Session.getPKUser()
        }
        /**
         * 别名分享，NativeBack等，对用户无感
         */
        @JavascriptInterface
        fun nativeShare(json: String) {
            // On live-detail pages a trailing sourceID is replaced: ...&sourceID=37 becomes
            // ...&sourceID=9, and a sourceID not at the end is left alone. JSON that fails to
            // parse falls back to a web share with webTitle.
            if (!fromOpenedHost()) return
            var url = webUrl ?: ""
            if (X5WebHelper.getUrlType(url) == X5WebHelper.UrlType.LIVE_DETAIL) {
                url = Regex("sourceID=[0-9]\\d*$").replace(url, "sourceID=9")
            }
            try {
                val model = AppLike.gson.fromJson(json, JsBridgeShareModel::class.java)
                shareParams(url, model.title, model.content, model.imgUrl, model.shareType)
            } catch (e: Exception) {
                shareParams(url, webTitle, "")
            }
        }
         /**
         * 别名分享，NativeBack等，对用户无感
         */
        @JavascriptInterface
        fun nativeBack() {
            // Closes without setResult(1), unlike closePage.
            if (!fromOpenedHost()) return
            finish()
        }

        /**
         * 咨询成单跳转
         */
        @JavascriptInterface
        fun toCall58Phone() {
            // Posts WebEvent for listeners elsewhere before closing this page.
            if (!fromOpenedHost()) return
            EventBus.getDefault().post(WebEvent())
            finish()
        }

        /**
         * 学习中心，看课视频
         */
        @JavascriptInterface
        fun watchCourse(courseID: String) {
            if (!fromOpenedHost()) return
            Launcher.enterVideoActivity(courseID, "", true)
        }

        /**
         * 电子合同--预览电子合同
         * @param url
         * @param name 文件名称
         */
        @JavascriptInterface
        fun previewContract(name: String, url: String) {
            if (!fromOpenedHost()) return
            Launcher.enterContractShareActivity(name, url)
        }

        /**
         * 电子合同--拍摄电子合同
         * @param zhongQuOpenLink 拍摄参数
         */
        @JavascriptInterface
        fun openZhongQuApp(zhongQuOpenLink: String) {
            // Starts the capture app through a custom action carrying the link. If no app handles
            // it, a toast shows and an app-store page opens in a new task.
            if (!fromOpenedHost()) return
            try {
                val link = Uri.parse(zhongQuOpenLink)
                val intent: Intent
                intent = Intent("com.zhongqu.vr.launch", link)
                startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                "拍摄前，请安装众趣VR".toast()
                val intent: Intent
                intent = Intent(
                        Intent.ACTION_VIEW,
                        Uri.parse("https://a.app.qq.com/o/simple.jsp?pkgname=com.zhongqu.vr")
                )
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                startActivity(intent)
            }
        }

        /**
         * 客户签约：签约合同详情
         * @param pkElectronicContract 合同主键
         */
        @JavascriptInterface
        fun goContractDetail(pkElectronicContract: String) {
            // Opens the contract detail, posts ContractSignEvent, then closes this page.
            if (!fromOpenedHost()) return
            Launcher.enterContractSignDetailActivity(pkElectronicContract)
            EventBus.getDefault().post(ContractSignEvent())
            finish()
        }

        /**
         * 打开墨看小程序
         */
        @JavascriptInterface
        fun goToMoKanMiniProgram() {
            // Works only when Constants.isShareSameWithDalvedor() is true and otherwise shows a
            // toast. It sends a WeChat launch request for the release build of the named mini
            // program at the given path.
            if (!fromOpenedHost()) return
            if(!Constants.isShareSameWithDalvedor()){
                "暂不支持直接打开微信小程序".toast()
                return
            }
            val api: IWXAPI = ToShare.getWXApi(this@X5WebActivity)
            val req = WXLaunchMiniProgram.Req()
            req.userName = "MINI_PROGRAM_ID_MOKAN" // 小程序原始ID
            req.path = "/pages/home/index" //小程序页面路径
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            api.sendReq(req)
        }
        /**
         * 打开Meiju小程序
         */
        @JavascriptInterface
        fun goToMeijuMiniProgram() {
            if (!fromOpenedHost()) return
            if(!Constants.isShareSameWithDalvedor()){
                "暂不支持直接打开微信小程序".toast()
                return
            }
            val api: IWXAPI = ToShare.getWXApi(this@X5WebActivity)
            val req = WXLaunchMiniProgram.Req()
            req.userName = "MINI_PROGRAM_ID_MEIJU" // 小程序原始ID
            req.path = "/pages/index/index" //小程序页面路径
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            api.sendReq(req)
        }

        /**
         * 打开人力科技小程序
         */
        @JavascriptInterface
        fun goToHumanDigitalMiniProgram() {
            // Same flow as the other mini-program launchers, but no path is set on the request.
            if (!fromOpenedHost()) return
            if(!Constants.isShareSameWithDalvedor()){
                "暂不支持直接打开微信小程序".toast()
                return
            }
            val api: IWXAPI = ToShare.getWXApi(this@X5WebActivity)
            val req = WXLaunchMiniProgram.Req()
            req.userName = "MINI_PROGRAM_ID_HUMAN_DIGITAL" // 小程序原始ID
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
            api.sendReq(req)
        }

        /**
         * 【发布新房源】原生代码关闭h5页面
         *  window.local_obj.publishHouseSuccess
         */
        @JavascriptInterface
        fun publishHouseSuccess(xflPublishStatus: Int, ajkPublishStatus: Int) {
            // The two status arguments are not read; it posts a house refresh event and closes the
            // page.
            if (!fromOpenedHost()) return
            EventBus.getDefault().post(HouseDetailRefreshEvent())
            finish()
        }

        /**
         * MLS房源变动后发送房源刷新事件
         */
        @JavascriptInterface
        fun houseMLSChange() {
            // Posts the same refresh event as publishHouseSuccess but keeps the page open.
            if (!fromOpenedHost()) return
            EventBus.getDefault().post(HouseDetailRefreshEvent())
        }

        private fun getHtmlContent(html: String) {}

        /**
         * 当前页面在打开的页面所在主机上，页内跳转到的其他网站不能调用这些接口
         */
        private fun fromOpenedHost() = pageHost.equals(openedHost, true)

    }


    /**
     * SHARE_* hold layout ids and are exposed as plain fields for Java callers. shareLayoutId
     * takes one of them from the ShareLayoutId extra, defaulting to SHARE_WEB, and checkScheme
     * picks SHARE_LIVE.
     */
    companion object {
        private const val REQUEST_OPEN_ALBUM_CODE = 1
        private const val TAG = "X5WebActivity"
        /**
         * The leading space keeps this suffix apart from the agent string it is appended to.
         */
        private const val userAgent = " DalvedorMobile/7.1.3"
        @JvmField val SHARE_LIVE = R.layout.share_live
        @JvmField val SHARE_HOUSE = R.layout.share_house
        @JvmField val SHARE_CARD = R.layout.share_card
        @JvmField val SHARE_WEB = R.layout.share_web
        @JvmField val SHARE_ACTIVITY = R.layout.share_activity
        @JvmField val SHARE_POSTER = R.layout.share_poster
        @JvmField val SHARE_CONTRACT = R.layout.share_contract
        @JvmField val SHARE_RETRIEVE_PASSWORD = R.layout.share_retrieve_password

    }
}
