/*
 * Runs the screen where a user edits a video title with highlighted topic tags, picks a location
 * point and target platforms, then publishes a local video to Kwai and/or WeChat video. A publish
 * tap passes through a sensitive-word check, an optional notice dialog and input checks. The first
 * time, it uploads the video and cover to the app's file server and fills the two shared request
 * bodies. publish() then starts the Kwai and WeChat pipelines side by side. Each pipeline sets its
 * own running and success flags, and upDatePublishComplete shows the final dialog state only after
 * both flags stop running. Every onResume re-queries which platform accounts are bound through
 * bindAuth and getAccessToken.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.TextWatcher
import android.text.style.ForegroundColorSpan
import android.util.Log
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.lifecycleScope
import com.baidu.location.BDLocation
import com.dalvedor.android.ui.widget.FileUploadDialog
import com.dalvedor.module.biz.house.douyin.DalvedorDouyinApi
import com.dalvedor.module.biz.house.douyin.VideoPopularizeRequestBody
import com.dalvedor.module.biz.house.promotion.ks.KwaiApi
import com.dalvedor.module.biz.house.promotion.ks.kwaiOpenUrl
import com.dalvedor.module.biz.house.promotion.ks.KwaiStartUploadResponse
import com.dalvedor.module.biz.house.promotion.ks.manager.KwaiTokenManager
import com.dalvedor.module.biz.house.promotion.ks.scenario.KwaiPublishScenario
import com.dalvedor.module.biz.house.promotion.ks.scenario.KwaiUploadPartScenario
import com.dalvedor.module.biz.house.promotion.ks.scenario.KwaiUploadScenario
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.video.ShortVideoPublishFinishEventRequestModel
import com.dalvedor.module.sdk.domain.model.video.ShortVideoTopicRequestModel
import com.dalvedor.module.sdk.domain.model.video.req.WeChatVideoPublishReq
import com.dalvedor.module.sdk.domain.model.video.res.DetailModel
import com.dalvedor.module.sdk.event.AuthEvent
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import com.dalvedor.module.sdk.net.scenario.PartUploadVideoScenario
import com.dalvedor.module.sdk.net.scenario.UploadImageScenario
import com.dalvedor.module.sdk.net.scenario.UploadVideoScenario
import com.dalvedor.module.sdk.net.scenario.progress.UploadInfo
import com.dalvedor.module.sdk.net.scenario.progress.UploadStatusDefaultDelegate
import com.dalvedor.module.sdk.oauth.KwaiEntryHelper
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.refresh.CommonLoadMoreViewByLayoutId
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.FileCacheUtil
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.baiduMap.LocService
import com.dalvedor.module.sdk.utils.baiduMap.LocationListener
import com.dalvedor.module.sdk.utils.baiduMap.LocationManager
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.IntentUtils
import com.dalvedor.module_common.utils.VerifyUtils
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.Application.AppLike
import com.dalvedor.soft.android.shortvideo.model.MarketingVipRefreshEvent
import com.dalvedor.soft.android.shortvideo.util.toColorInt
import com.dalvedor.soft.android.shortvideo.view.adapter.PoiAdapter
import com.dalvedor.soft.android.shortvideo.view.adapter.TopicAdapter
import com.dalvedor.soft.android.shortvideo.view.dialog.CommonUploadDialog
import com.dalvedor.soft.android.shortvideo.view.dialog.ShortVideoPublishCheckDialogFragment
import com.dalvedor.soft.android.shortvideo.view.dialog.WeChatVideoAuthDialogFragment
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import kotlinx.android.synthetic.main.activity_shortvideo_publish.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import retrofit2.Response
import java.io.File

class ShortVideoPublishActivity : BaseLoadingActivity() {

    private val commonLoadMoreView: CommonLoadMoreViewByLayoutId = CommonLoadMoreViewByLayoutId()
    private val topicAdapter = TopicAdapter()
    private val poiAdapter = PoiAdapter()
    /**
     * Next topic page to request. Only handleData advances it, and only while more topics remain.
     */
    private var pageIndex = 1
    private var locService: LocService? = null
    /**
     * Set in initData from the intent, with an empty DetailModel as the fallback. It supplies the
     * original title and the fields sent by publishFinishEvent.
     */
    private lateinit var detailModel: DetailModel
    /**
     * Stays empty while no location is chosen. It is sent as poi_name in the WeChat video request.
     */
    private var selectedBaiduPoiName: String = "" //选择的坐标名称
    private var locationListener: LocationListener? = null

    /**
     * kwaiPublish and wechatVideoPublish are true while a pipeline runs; the two success flags
     * hold each outcome. upDatePublishComplete reads all four.
     */
    private var kwaiPublish = false
    private var kwaiSuccess = false
    internal var wechatVideoPublish = false
    private var wechatVideoSuccess = false

    /**
     * Toggled by tapping the platform rows. upload() refuses to continue unless at least one of
     * the two is set.
     */
    private var selectPublishKwai = false //快手
    private var selectPublishWechatVideo = false //视频号

    /**
     * Set to true only by an AuthEvent of type 1.
     */
    private var publish = false //抖音是否已发布
    /**
     * localVideoPath comes from the intent. videoPath holds the file-server URL after upload.
     * videoCoverPath may arrive empty, and uploadImageScenario then fills it with a cached frame.
     */
    private var localVideoPath = "" //本地视频path
    private var videoPath = "" //服务器视频path
    private var videoCoverPath = "" //封面path
    /**
     * Filled from the popularize or WeChat publish response, and stays 0 until one of them
     * succeeds. publishFinishEvent sends it.
     */
    private var fxShortVideoId = 0 //发布完成后返回的视频id
    /**
     * An empty openId means WeChat video is not bound, so tapping its row opens the auth dialog.
     * code becomes 6005 after a matching publish error and goes back to 0 when getAccessToken
     * reports the account bound.
     */
    private var wechatOpenId = ""  //视频号openid
    private var code: Int = 0  //视频号的绑定授权code

    /**
     * Kept so that a retry after the Kwai upload finished can reuse the same upload_token and
     * endpoint without asking for a new token.
     */
    private var kwaiUploadResponse: KwaiStartUploadResponse = KwaiStartUploadResponse()//快手开始上传的返回结果
    private var kwaiReUploadCount = 1 //记录快手重试发布次数

    /**
     * Tracking flags. finishPublish sends them as event parameters.
     */
    private var isTitleModyfided: Boolean = false
    private var isTopicAdd: Boolean = false
    private var isLocationAdd: Boolean = false
    private var isMarketingVip: Boolean = false//是否营销会员


    override fun getLayoutId(): Int = com.dalvedor.soft.android.Presentation.R.layout.activity_shortvideo_publish

    override fun initView() {
        // The button label depends on Session.isDalvedor, which also decides below whether the
        // Kwai row binds an account or launches the Kwai app.
        tvKwaiBind.text = if (Session.isDalvedor) "前去授权 >>" else "去发布 >"
        isMarketingVip = SharePrefManager.marketingVip
        localVideoPath = intent.getStringExtra("videoPath").orEmpty()
        videoCoverPath = intent.getStringExtra("videoCoverPath").orEmpty()
        rvTopic.setHasFixedSize(true)
        rvLocation.setHasFixedSize(true)
        rvTopic.adapter = topicAdapter
        rvLocation.adapter = poiAdapter
        topicAdapter.setEnableLoadMore(true)
        topicAdapter.setLoadMoreView(commonLoadMoreView)
        // Each load-more request fetches the page held in pageIndex.
        topicAdapter.setOnLoadMoreListener({
            getTopicData()
        }, rvTopic)
        //初始化上传进度框
        commonUploadDialog = CommonUploadDialog(this).createDialog().also {
            it?.OnClickBtnListener = {
                if (it == "查看") {
                    finishPublish()
                } else if (it == "重试") {
                    publish()
                }
            }
        }
        // startLocation runs only after the location permissions are granted.
        initPermission()
    }

    override fun initData(savedInstanceState: Bundle?) {
        detailModel = intent.getParcelableExtra<DetailModel>("detailModel") ?: DetailModel()
        // The title is filled first, then page 1 of the hot topics is requested.
        setTitleWithSpannableString()
        getTopicData()
    }

    override fun useEventBus(): Boolean = true

    override fun initEvent() {
        //返回
        titleBar.setOnBackClickListener(object : TitleBar.OnBackClickListener {
            override fun onClick() {
                onBackPressed()
            }
        })
        //选择地址
        clLocation.setOnShakeLessClickListener { Launcher.enterShortVideoLocationSearchActivity(this, REQUEST_LOCATION_SEARCH) }
        //删除地址
        ivLocationDelete.setOnShakeLessClickListener {
            // The default arguments clear selectedBaiduPoiName and restore the unselected layout;
            // -1 removes the list highlight.
            locationSelect()
            poiAdapter.setSelectPosition(-1)
        }
        //标题编辑
        etTitle.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                refreshCounter()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            // Ends a custom topic started by tvCustomTopic. When a single space is typed, the text
            // from startCustomerTopicIndex up to and including that space is replaced by a colored
            // copy with an exclusive span. Example: in "Hi#ab ", index 2 to 6 ("#ab ") is
            // recolored, so text typed after the space stays plain.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                s?.let {
                    if (startCustomerTopic && s.subSequence(start, start + count).toString() == " ") {
                        startCustomerTopic = false
                        val content = s.subSequence(startCustomerTopicIndex, start + 1).toString()
                        val currentSpannableString = getSpannableString(content)
                        etTitle.text?.delete(startCustomerTopicIndex, startCustomerTopicIndex + content.length)
                        etTitle.text?.insert(startCustomerTopicIndex, currentSpannableString)
                    }
                }
            }
        })
        // -1 marks that the title has no focus.
        etTitle.setOnFocusChangeListener { v, hasFocus -> selectionStart = if (hasFocus) etTitle.selectionStart else -1 }
        //添加自定义话题
        tvCustomTopic.setOnShakeLessClickListener {
            // The safe call on the non-null detailModel works as a plain comparison: any edit made
            // before adding a topic marks the title as modified.
            if (detailModel?.title != etTitle.text.toString()) {
                isTitleModyfided = true
            }
            isTopicAdd = true

            startCustomerTopic = true
            selectionStart = etTitle.selectionStart
            startCustomerTopicIndex = selectionStart
            // A cursor at 0 is treated as "no position", so the topic starts at the end of the
            // text and "#" is appended there.
            if (startCustomerTopicIndex == 0) {
                startCustomerTopicIndex = etTitle.text?.length ?: 0
            }
            // EXCLUSIVE_INCLUSIVE lets characters typed right after "#" pick up the same color
            // until the closing space is recolored in onTextChanged.
            val spannableString = getSpannableString("#", Spannable.SPAN_EXCLUSIVE_INCLUSIVE)
            if (selectionStart > 0) {
                etTitle.text?.insert(selectionStart, spannableString)
            } else {
                etTitle.append(spannableString)
            }
        }
        //重新打开提醒开关
        ivPublishCheck.setOnShakeLessClickListener {
            val dialog = ShortVideoPublishCheckDialogFragment()
            // Writing false under the per-user key makes checkUpload show the publish notice
            // dialog again.
            dialog.onCheckListener = { SharedPrefUtils.putBoolean(this, Session.getPKUser() + "setRemaindAgain", false) }
            dialog.show(supportFragmentManager, "checkPublishDialog")
        }
        //发布
        tvPublish.setOnShakeLessClickListener {
            // When the content check fails, the left button ("忽略") continues the publish anyway.
            if (VerifyUtils.verifyContent(etTitle?.text.toString())) {
                checkUpload()
            } else {
                val dialog = CommonDoubleDialog.create(this@ShortVideoPublishActivity, "内容包含敏感词", "内容包含手机号，微信号等敏感词，建议修改！", "忽略", "修改")
                dialog.onLeftClick = {
                    checkUpload()
                }
                dialog.show()
            }
        }
        // 商品广告
        tvProduct.setOnShakeLessClickListener {
        }
        clDouyin.setOnShakeLessClickListener {
            // The app is looked up by package name. The finish event is recorded first, and the
            // app opens only when that request emits a response; a network error shows a toast and
            // nothing opens.
            if (IntentUtils.isAppInstalled(this, "com.ss.android.ugc.aweme")) {
                publishFinishEvent {
                    packageManager.getLaunchIntentForPackage("com.ss.android.ugc.aweme")?.let { startActivity(it) }
                }
            } else {
                ToastUtils.showShortMsg(this, "没有安装抖音")
            }
        }
        //快手发布
        clKwai.setOnShakeLessClickListener {
            // In this mode a Kwai account without a token starts auth with type 3, whose result
            // comes back as an AuthEvent. Once a token exists, the tap only toggles the selection.
            if (Session.isDalvedor) {
                if (!KwaiTokenManager.isInitToken()) {
                    KwaiEntryHelper.auth(this@ShortVideoPublishActivity, 3)
                } else {
                    selectPublishKwai = !selectPublishKwai
                    ivKwaiSelect.setImageResource(if (selectPublishKwai) com.dalvedor.module.biz.find.R.drawable.selected_10_10 else com.dalvedor.module.biz.find.R.drawable.unselected_10_10)
                }
            } else {
                if (IntentUtils.isAppInstalled(this, "com.smile.gifmaker")) {
                    publishFinishEvent {
                        packageManager.getLaunchIntentForPackage("com.smile.gifmaker")?.let { startActivity(it) }
                    }
                } else {
                    ToastUtils.showShortMsg(this, "没有安装快手")
                }
            }
        }
        clWechatVideo.setOnShakeLessClickListener {
            // With the feature on and no bound openId, both closing and saving the auth dialog
            // refresh the bindings; saving also opens WeChat. With the feature off, the tap
            // records the finish event and opens WeChat.
            if (AppLike.isOpenWechatVideo) {
                if (TextUtils.isEmpty(wechatOpenId)) {
                    val dialog = WeChatVideoAuthDialogFragment()
                    dialog.onDismissListener = {
                        bindAuth()
                    }
                    dialog.onSaveListener = {
                        bindAuth()
                        IntentUtils.jumpToWechatMain(this@ShortVideoPublishActivity)
                    }
                    dialog.show(supportFragmentManager, "weChatVideoAuthDialogFragment")
                } else {
                    selectPublishWechatVideo = !selectPublishWechatVideo
                    ivWechatVideoSelect.setImageResource(if (selectPublishWechatVideo) com.dalvedor.module.biz.find.R.drawable.selected_10_10 else com.dalvedor.module.biz.find.R.drawable.unselected_10_10)
                }
            } else {
                publishFinishEvent {
                    IntentUtils.jumpToWechatMain(this@ShortVideoPublishActivity)
                }
            }

        }
        // Only the first topic click compares the title with the original, to track edits made
        // before topics were added.
        topicAdapter.setOnItemClickListener { adapter, view, position ->
            topicItemClickCount++
            if (topicItemClickCount == 1) {
                if (detailModel?.title != etTitle.text.toString()) {
                    isTitleModyfided = true
                }
            }
            val item = adapter.data[position] as String?
            selectionStart = etTitle.getSelectionStart()
            // The topic is appended at the end as " #topic" in color, whatever the cursor
            // position. It is then removed from the list so it cannot be added twice.
            val spannableString = if (item != null) {
                getSpannableString(" " + item)
            } else null
            etTitle.append(spannableString)
            adapter.data.removeAt(position)
            adapter.notifyDataSetChanged()
            isTopicAdd = true
            TrackUtil.add(931)
        }

        //选择定位点
        poiAdapter.setOnItemClickListener { adapter, view, position ->
            val item = poiAdapter.data[position] as String
            locationSelect(item, true)
            poiAdapter.setSelectPosition(position)
            isLocationAdd = true
            TrackUtil.add(932)
        }

    }

    private fun initPermission() {
        // Asks for coarse and fine location with request code 100. Only a grant leads anywhere
        // (startLocation); the other overrides just call super.
        val perss = arrayOf(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
        val permissionAlertInfo = PermissionAlertInfo(
            "手机棵语需要定位权限",
            "手机棵语需要定位权限，以便您能够准确定位当前位置。拒绝或取消授权将影响以上功能，不影响使用其他服务"
        )
        EasyPermission.build()
            .mRequestCode(100)
            .mAlertInfo(permissionAlertInfo)
            .setAutoOpenAppDetails(true)
            .mPerms(*perss)
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                    startLocation()
                }

                override fun onPermissionsDismiss(requestCode: Int, permissions: MutableList<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }

                override fun onDismissAsk(requestCode: Int, permissions: MutableList<String>): Boolean {
                    return super.onDismissAsk(requestCode, permissions)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            })
            .requestPermission()
    }

    /**
     * Reports a finished publish to the server. The detail type maps to an action type: 2 becomes
     * 5, 3 becomes 6, 4 stays 4, and anything else becomes 1. The next callback runs only when a
     * response is emitted, after the marketing VIP refresh event is posted; on error it is skipped
     * and a toast is shown.
     */
    private fun publishFinishEvent(next: (() -> Unit)? = null) {
        val model = ShortVideoPublishFinishEventRequestModel()
        model.fxShortVideoId = fxShortVideoId
        val actionType = when (detailModel.type) {
            2 -> 5
            3 -> 6
            4 -> 4
            else -> 1
        }
        model.objectId = detailModel.playscript_id
        model.end = detailModel.end
        model.pkCompany = Session.getPKCompany()
        model.pk_house = detailModel.pk_house
        model.actionType = actionType

        ApiManager.getInstance()
            .getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .publishFinishEvent(model)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext { if (isMarketingVip) EventBus.getDefault().post(MarketingVipRefreshEvent()) }
            .doOnNext {
                next?.let {
                    it()
                }
            }
            .doOnError {
                ToastUtils.showShortMsg(this, "网络异常")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 获取热门话题
     */
    private fun getTopicData() {
        // A response that is not ok, or a stream error, marks load-more as failed. Missing data or
        // a missing list returns quietly and leaves the load-more state as it was. Every topic
        // title gets a "#" prefix.
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getPlayscriptTopics(ShortVideoTopicRequestModel().also { it.page = pageIndex })
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (!it.isOk) {
                    topicAdapter.loadMoreFail()
                    return@doOnNext
                }
                val data = it.data ?: return@doOnNext
                val list = data.list ?: return@doOnNext
                handleData(list.map { item -> "#" + item.title }.toMutableList(), data.totalCount)
            }.doOnError { topicAdapter.loadMoreFail() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Shows the loading indicator and, only when the call completes without error, chains into
     * getAccessToken, which hides it again.
     */
    internal fun bindAuth() {
        showLoading()
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .bindAuth()
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (!it.isOk) {
                    return@doOnNext
                }
            }
            .doOnError {
                ToastUtils.showWarnMsg(this, "确认授权失败")
            }
            .doOnComplete { getAccessToken() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 获取用户授权信息
     */
    private fun getAccessToken() {
        // Reads each bound platform and updates its row. Platform 1 drives the Kwai widgets and
        // token, 2 drives WeChat video, 0 is ignored and any other value shows a toast. A null
        // data list throws inside doOnNext, and RxJava sends that to doOnError.
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, ShortVideoApi::class.java)
            .getAccessToken()
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                hideLoading()
                if (!it.isOk) return@doOnNext
                val data = it.data!!
                data.forEach { item ->
                    when (item.platform) {
                        1 -> {
                            // Only a bound Kwai account (status 1) shows the account and refreshes
                            // its token, and only when Session.isDalvedor. Any other status clears
                            // the token, so the next row tap starts auth again.
                            if (item.status == 1) {
                                if (Session.isDalvedor) {
                                    groupKwai.visibility = View.VISIBLE
                                    tvKwaiBind.visibility = View.GONE
                                    ivKwaiHead.loadUrl(item.avatar, com.dalvedor.dynamic.R.drawable.icon_head_default)
                                    tvKwaiAccount.text = item.nickName
                                    //刷新快手token
                                    KwaiTokenManager.refreshKwaiToken(Session.getPKUser())
                                } else {
                                    groupKwai.visibility = View.GONE
                                    tvKwaiBind.visibility = View.VISIBLE
                                }

                            } else {
                                KwaiTokenManager.clearToken()
                            }
                        }
                        0 -> {
                        }
                        2 -> {
                            tvWechatVideoPublish.visibility = View.GONE
                            // A bound account stores its openId and resets code to 0, which lifts
                            // the re-auth gate in publish(). An unbound status only switches the
                            // widgets; an openId stored earlier stays.
                            if (item.status == 1) {
                                code = 0
                                wechatOpenId = item.openId
                                groupWechatVideo.visibility = View.VISIBLE
                                tvWechatVideoBind.visibility = View.GONE
                                ivWechatVideoHead.loadUrl(item.avatar, com.dalvedor.dynamic.R.drawable.icon_head_default)
                                tvWechatVideoAccount.text = item.nickName
                            } else {
                                groupWechatVideo.visibility = View.GONE
                                tvWechatVideoBind.visibility = View.VISIBLE
                            }
                        }
                        else -> {
                            ToastUtils.showShortMsg(this, "平台有误！")
                        }
                    }
                }

            }.doOnError {
                hideLoading()
                ToastUtils.showWarnMsg(this, "数据获取失败")
            }.subscribe(RxKtSchedulers.getObservable())
    }

    //处理话题分页数据
    private fun handleData(list: MutableList<String>?, count: Int?) {
        // Page 1 replaces the list and later pages append. Loading ends when a later page is empty
        // or null, or when the adapter size equals totalCount; a null count never matches.
        // Example: totalCount 25 with 20 items after page 1 moves to page 2, and 5 more items
        // reach 25, which ends loading.
        if (pageIndex == 1) topicAdapter.setNewData(list) else list?.let { topicAdapter.addData(it) }
        val isEmptyList = pageIndex > 1 && list?.isEmpty() ?: true
        val isDataAll = count == topicAdapter.data.size
        if (isEmptyList || isDataAll) topicAdapter.loadMoreEnd() else {
            pageIndex++
            topicAdapter.loadMoreComplete()
        }
    }

    override fun onResume() {
        super.onResume()
        // Runs each time the screen returns to the foreground, for example after account
        // authorization in another app, so the platform rows show current bindings.
        bindAuth()
    }

    //是否需要弹出发布告知弹窗
    internal fun checkUpload() {
        // A stored true skips the notice dialog; otherwise the upload starts only after the
        // dialog's check callback.
        if (SharedPrefUtils.getBoolean(this, Session.getPKUser() + "setRemaindAgain")) {
            upload()
        } else {
            val dialog = ShortVideoPublishCheckDialogFragment()
            dialog.onCheckListener = { upload() }
            dialog.show(supportFragmentManager, "checkPublishDialog")
        }
    }

    /**
     * Needs a non-empty title and at least one selected platform before anything is uploaded.
     */
    internal fun upload() {
        if (TextUtils.isEmpty(etTitle.text.toString())) {
            ToastUtils.showShortMsg(this, "请输入标题！")
            return
        }
        if (!selectPublishKwai && !selectPublishWechatVideo) {
            ToastUtils.showShortMsg(this, "请先选择发布平台！")
            return
        }
        // uploadDalvedor becomes true only after the video and cover reached the file server. Later
        // taps then go straight to publish().
        if (uploadDalvedor) {
            publish()
        } else {
            initRequestBody()
            uploadToDalvedor()
        }
    }

    //点击发布
    private fun publish() {

        //视频号授权失效时先重新授权
        if (selectPublishWechatVideo && code == 6005) {
            val dialog = WeChatVideoAuthDialogFragment()
            dialog.onDismissListener = {
                bindAuth()
            }
            dialog.onSaveListener = {
                bindAuth()
                IntentUtils.jumpToWechatMain(this@ShortVideoPublishActivity)
            }
            dialog.show(supportFragmentManager, "weChatVideoAuthDialogFragment")
            return
        }

        // The shared progress dialog restarts at 0 for every attempt.
        commonUploadDialog?.setDesc("正在发布")
        commonUploadDialog?.setProgress(0)
        commonUploadDialog?.show()
        // Both pipelines can run at once. Each sets its running flag before starting, so whichever
        // finishes first does not close the dialog while the other is still running.
        if (selectPublishKwai) {
            kwaiSuccess = false
            kwaiPublish = true
            publishToKwai()
        }
        if (selectPublishWechatVideo) {
            wechatVideoSuccess = false
            wechatVideoPublish = true
            publishToWechatVideo()
        }
    }

    /**
     * Becomes true once the video and cover are on the file server. After that, upload() goes
     * straight to publish().
     */
    private var uploadDalvedor = false
    /**
     * Shared Kwai popularize body. initRequestBody and uploadToDalvedor fill it,
     * kwaiVideoPublishScenario adds photoId, and publishToKwai's last step sends it.
     */
    private val popularizeRequest = VideoPopularizeRequestBody()

    /**
     * Copies the file size in bytes and the video width, height and duration into both request
     * bodies. Duration is cut to whole seconds by integer division, e.g. 15500 ms becomes 15. The
     * !! calls throw when the retriever lacks a metadata key.
     */
    private fun initRequestBody() {
        popularizeRequest.apply {
            this.videoSource = 1
        }
        val size = File(localVideoPath).length()
        popularizeRequest.size = size
        wechatVideoPublishReq.size = size
        val retriever = MediaMetadataRetriever()
        retriever.setDataSource(localVideoPath)
        val width = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)!!.toInt()
        val height = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)!!.toInt()
        val duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toInt() / 1000
        popularizeRequest.width = width
        popularizeRequest.height = height
        popularizeRequest.duration = duration

        wechatVideoPublishReq.width = width
        wechatVideoPublishReq.height = height
        wechatVideoPublishReq.duration = duration
        retriever.release()
    }

    /**
     * Created with the activity and shown only while the file-server upload runs.
     */
    private val uploadDialog = FileUploadDialog.newInstance().also { it.setDescription("视频上传中") }

    /**
     * Runs the file-server upload off the main thread. The video goes first, then the cover, and
     * on the main thread uploadDalvedor is set and publish() is called. Any thrown message becomes
     * a toast, and the dialog closes on success or error.
     */
    private fun uploadToDalvedor() {
        //大于10M时分片上传
        Observable
            .just(true)
            .observeOn(RxKtSchedulers.io())
            .map {
                val videoFile = File(localVideoPath)
                // The cutoff is 10 MiB (10,485,760 bytes): an 8 MiB file goes up in one request, a
                // 25 MiB file in parts.
                if (videoFile.length() <= 1024 * 1024 * 10) uploadVideoScenario() else partUploadVideoScenario(videoFile.length())
            }
            .map {
                // Fills both request bodies with the server video URL and then uploads the cover
                // in the same background step.
                videoPath = it
                popularizeRequest.videoPath = it
                wechatVideoPublishReq.videoPath = it
                val coverPath = uploadImageScenario()
                popularizeRequest.coverPath = coverPath
                wechatVideoPublishReq.coverPath = coverPath
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe { uploadDialog.show(supportFragmentManager, "video_preview_dialog") }
            .doOnNext {
                uploadDalvedor = true
                publish()
            }
            .doOnError { ToastUtils.showShortMsg(this, it.message) }
            .doOnTerminate { uploadDialog.dismiss() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Uploads the whole video synchronously on the calling thread and returns the file-server
     * prefix plus the returned path; the progress callbacks do nothing.
     */
    private fun uploadVideoScenario(): String {
        val scenario = UploadVideoScenario()
        scenario.setUploadStatusDelegate(object : UploadStatusDefaultDelegate() {
            override fun onProgress(uploadInfo: UploadInfo) {
            }

            override fun onError(t: Throwable) {
            }

            override fun onCompleted(response: Response<*>) {
            }
        })
        val netBean = scenario.upload(localVideoPath)
        val fileUploadPath = netBean?.data?.path
        // An empty path throws, and the exception message is shown as a toast in uploadToDalvedor's
        // doOnError.
        if (TextUtils.isEmpty(fileUploadPath)) throw Exception("视频上传异常")
        return Constants.FILE_SERVER + fileUploadPath
    }

    @Throws(Exception::class)
    private fun partUploadVideoScenario(fileSize: Long): String {
        // Asks synchronously for an upload slot. The two returned values locate the
        // PartUploadVideoScenario upload and form the final URL at the end.
        val netBean = FileUploadApiManager.getInstance().houseFileUploadService.initPart(CONTENT_TYPE_VIDEO, "mp4")
            .execute().body()
        netBean?.data?.apply {
            //分片大小10m
            val partSize = 10 * 1024 * 1024.toLong()
            // The part count is size / partSize, rounded up. For example, 25 MiB gives 3 parts at
            // offsets 0, 10 MiB and 20 MiB.
            val count = (fileSize + partSize - 1) / partSize
            val scenario = PartUploadVideoScenario(this[0], this[1], localVideoPath)
            scenario.setUploadStatusDelegate(object : UploadStatusDefaultDelegate() {
                override fun onProgress(uploadInfo: UploadInfo) {

                }

                override fun onError(t: Throwable) {

                }

                override fun onCompleted(response: Response<*>) {
                }
            })
            //具体每一部分上传
            var isUpload: Boolean
            // Each part gets up to three attempts at offset i * partSize. A part that fails all
            // three throws and stops the whole upload.
            for (i in 0 until count) {
                var failCount = 0
                isUpload = false
                while (!isUpload && failCount < 3) {
                    scenario.updateFileOffset(i * partSize)
                    val responseBean = scenario.upload(localVideoPath)
                    // A null data field counts as a failed attempt.
                    isUpload = responseBean?.data ?: false
                    failCount++
                }
                if (!isUpload) {
                    throw Exception("分片" + i + "失败次数超过三次，结束上传")
                }
            }
            return Constants.FILE_SERVER + this[0] + "/" + this[1]
        }
        return ""
    }

    //上传宣传封面图
    private fun uploadImageScenario(): String {
        // With no cover given, a frame near the start is taken with option 2
        // (OPTION_CLOSEST_SYNC), saved as a PNG in the cache, and stored in videoCoverPath.
        // Retries and the Kwai publish step then reuse it.
        if (TextUtils.isEmpty(videoCoverPath)) {
            val retriever = MediaMetadataRetriever()
            retriever.setDataSource(localVideoPath)
            val bitmap = retriever.getFrameAtTime(1, 2)!!
            retriever.release()
            val cacheFile = FileCacheUtil.cacheFile("douyin-head-video-" + System.currentTimeMillis() + ".png")
            ImageUtil.saveBitmapToLocal(bitmap, cacheFile.absolutePath, Bitmap.CompressFormat.PNG)
            videoCoverPath = cacheFile.absolutePath
        }

        val scenario = UploadImageScenario()
        val netBean = scenario.upload(videoCoverPath)
        var fileUploadPath = netBean?.data?.path ?: ""
        if (TextUtils.isEmpty(fileUploadPath)) throw Exception("封面图上传异常")
        return Constants.FILE_SERVER + fileUploadPath
    }

    //快手发布
    internal var job: Job? = null  //更新dialog的进度条
    /**
     * Marks how far the Kwai pipeline got: 10 after the upload token, 90 after the video upload,
     * and back to 0 after success. A value of 90 at the start lets a retry skip straight to
     * publishing.
     */
    internal var kwaiProcress = 0 //更新dialog的进度条中快手的进度
    /**
     * Kwai pipeline in four steps on an IO thread: get an upload token, upload the video, publish
     * it with the title and cover, then report it to the app server. The result is handled on the
     * main thread.
     */
    private fun publishToKwai() {
        Observable.just(true)
            .observeOn(RxKtSchedulers.io())
            .map {
                //1.视频已上传完成时重试，不需要再获取上传令牌
                if (kwaiProcress == 90) {
                    kwaiReUploadCount++
                    return@map kwaiUploadResponse
                }
                runOnUiThread {
                    kwaiProcress = 10
                    commonUploadDialog?.setProgress(10)
                }
                val response =
                    ApiManager.getInstance().getApiMenu(kwaiOpenUrl, KwaiApi::class.java)
                        .startUpload(
                            KwaiTokenManager.accessToken,
                            Constants.KWAI_APP_ID
                        )
                        .execute()
                // An HTTP failure throws. A missing body or a result other than 1 throws a message
                // that includes the returned fields.
                if (!response.isSuccessful) throw Exception("快手接口异常")
                val body = response.body()
                if (body == null || body.result != 1) {
                    val message =
                        "获取快手上传令牌失败 \nresult:${response.body()?.result} \n endpoint:${response.body()?.endpoint ?: "null"} \nupload_token:${response.body()?.upload_token ?: "null"} \nerror:${response.body()}"
                    throw Exception(message)
                }
                kwaiUploadResponse = body
                kwaiProcress = 10
                body!!
            }
            .map { response ->
                if (kwaiProcress == 90) return@map response
                //2.上传视频
                File(localVideoPath).let {
                    //小于10M直接文件上传
                    if (it.length() <= 1024 * 1024 * 10) {
                        val kwaiUploadScenario = KwaiUploadScenario(response.upload_token, response.endpoint)
                        kwaiUploadScenario.setUploadStatusDelegate(object : UploadStatusDefaultDelegate() {
                            override fun onProgress(uploadInfo: UploadInfo) {
                                val maxProgress = uploadInfo.total
                                val progress = uploadInfo.count
                                if (maxProgress <= 0) return
                                // Maps byte progress onto 10–90 percent: 10 + count * 80 / total,
                                // so half the file shows 50.
                                runOnUiThread { commonUploadDialog?.setProgress((10 + progress * 80 / maxProgress).toInt()) }
                            }

                            override fun onError(t: Throwable) {
                            }

                            override fun onCompleted(response: Response<*>) {
                            }
                        })
                        val result = kwaiUploadScenario.upload(localVideoPath)?.result
                        // A null or non-1 result throws into the stream's doOnError.
                        if (result == null || result != 1) throw Exception("快手视频上传失败" + result)

                    } else {
                        kwaiUploadPartScenario(response.upload_token, response.endpoint)
                    }
                    // Reaching 90 records that the video is on Kwai, so later retries skip the
                    // upload.
                    kwaiProcress = 90
                }
                response
            }
            .map {
                //3.发布视频
                runOnUiThread { commonUploadDialog?.setProgress(kwaiProcress) }
                // A publish failure throws while kwaiProcress stays 90, so the next retry resumes
                // here.
                kwaiVideoPublishScenario(it.upload_token)
            }
            .map {
                //4.发布完成
                popularizeRequest.apply {
                    itemId = ""
                    videoId = ""
                    openId = ""
                }
                Log.i("json", "kwai:$popularizeRequest")
                val response = ApiManager.getInstance().getApiMenu(Session.SyncServer, DalvedorDouyinApi::class.java)
                    .videoPopularize(popularizeRequest)
                    .execute()
                // Re-serializes the body to JSON to read the "isok" flag and
                // data.fx_short_video_id. Only an ok response records the finish event.
                val jsonObject = AppLike.jsonParser.parse(AppLike.gson.toJson(response.body())).asJsonObject
                if (jsonObject["isok"].asBoolean) {
                    fxShortVideoId = jsonObject["data"].asJsonObject["fx_short_video_id"].asInt
                    publishFinishEvent(null)
                }
                // Emits whether the HTTP call succeeded; the main-thread handler acts only on
                // true.
                return@map response.isSuccessful
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (!it) return@doOnNext
                ToastUtils.showShortMsg(this, "快手发布成功")
                // Resetting to 0 makes the next publish fetch a fresh token and upload again.
                kwaiProcress = 0
                kwaiReUploadCount = 0
                kwaiSuccess = true
                kwaiPublish = false
                upDatePublishComplete()
            }
            .doOnError {
                // The failure toast is shown only while kwaiReUploadCount is below 3. The running
                // flag is cleared so the dialog can show its final state.
                if (kwaiReUploadCount < 3) {
                    ToastUtils.showWarnMsg(this, "快手发布失败，请重试（error:${it.message}）")
                }
                kwaiSuccess = false
                kwaiPublish = false
                upDatePublishComplete()
            }
            .doOnTerminate {
                if (kwaiReUploadCount >= 3) {
                    ToastUtils.showShortMsg(this, "快手发布成功")
                    kwaiProcress = 0
                    kwaiReUploadCount = 0
                    kwaiSuccess = true
                    kwaiPublish = false
                    upDatePublishComplete()
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    //大视频分片上传
    @Throws(Exception::class)
    private fun kwaiUploadPartScenario(uploadToken: String, endpoint: String) {
        val videoFile = File(localVideoPath)
        val partSize: Long = 1024 * 1024 * 10 //分片大小10m
        val count: Int = (videoFile.length() / partSize).toInt() + 1
        var isUpload: Boolean
        var uploadSuccessCount = 0 //已上传成功的分片数
        val scenario = KwaiUploadPartScenario(uploadToken, endpoint, videoFile.absolutePath)
        scenario.uploadStatusDelegate = object : UploadStatusDefaultDelegate() {
            // Whole-file progress is the finished parts plus the current part's fraction, mapped
            // onto 10–90. Example: for 25 MiB with the second part half done, uploaded is 15 MiB
            // and the percent is 10 + 15 * 80 / 25 = 58.
            override fun onProgress(uploadInfo: UploadInfo) {
                val maxProgress = uploadInfo.total
                val progress = uploadInfo.count
                if (maxProgress <= 0 || videoFile.length() <= 0) return
                val uploaded = uploadSuccessCount * partSize + partSize * progress / maxProgress
                val percent = (10 + uploaded * 80 / videoFile.length()).toInt().coerceAtMost(90)
                runOnUiThread { commonUploadDialog?.setProgress(percent) }
            }

            override fun onError(t: Throwable) {
            }

            override fun onCompleted(response: Response<*>) {
            }
        }
        //1.分片上传
        for (i in 0 until count) {
            var failCount = 0
            isUpload = false
            //每片最多尝试三次
            while (!isUpload && failCount < 3) {
                // The part index is passed along with the byte offset for each attempt.
                scenario.updateFileOffset(i * partSize, i)
                isUpload = scenario.upload().result == 1
                failCount++
                if (!isUpload) {
                    // Runs on the IO thread, so each failed-attempt toast is posted to the main
                    // thread.
                    runOnUiThread {
                        ToastUtils.showShortMsg(
                            this,
                            "快手分片" + i + "上传失败，正在重传"
                        )
                    }
                }
            }
            uploadSuccessCount += if (isUpload) 1 else 0
            if (!isUpload) {
                throw Exception("快手视频分片上传失败-$i")
            }
        }
        //2.完成分片上传
        val response =
            ApiManager.getInstance().getApiMenu("https://$endpoint", KwaiApi::class.java)
                .uploadPartComplete(count, uploadToken)
                .execute().body() ?: throw Exception("快手完成分片接口异常")
        if (response.result != 1) {
            throw Exception("快手完成分片接口异常")
        }
    }

    //发布视频
    @Throws(Exception::class)
    private fun kwaiVideoPublishScenario(uploadToken: String) {
        // Publishes the title together with the cover file under the upload token. The returned
        // photo_id goes into the popularize report.
        val response =
            KwaiPublishScenario(etTitle.text.toString(), uploadToken).upload(videoCoverPath)
        if (response == null || response.result != 1) {
            throw Exception("快手视频发布失败 ${response?.result}")
        }
        popularizeRequest.photoId = response.video_info.photo_id
    }

    //视频号发布
    private val wechatVideoPublishReq = WeChatVideoPublishReq()
    private fun publishToWechatVideo() {
        // Progress is simulated only when Kwai is not also selected, because the Kwai pipeline
        // drives the same dialog otherwise.
        if (!selectPublishKwai) countDownProgress(30)
        wechatVideoPublishReq.title = etTitle.text.toString()
        wechatVideoPublishReq.openId_wechatchannels = wechatOpenId
        wechatVideoPublishReq.poi_name = selectedBaiduPoiName
        wechatVideoPublishReq.latitude = Session.MineLatitude
        wechatVideoPublishReq.longitude = Session.MineLongitude
        ApiManager.getInstance().getShortVideoServer(60, 60, 60)
            .publishToWechatVideo(wechatVideoPublishReq)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // Any response ends the running state and stops the simulated progress, before
                // success or failure is handled.
                wechatVideoPublish = false
                job?.cancel()
                if (it.isOk) {
                    ToastUtils.showShortMsg(this, "视频号发布成功")
                    it.data?.let {data->
                        fxShortVideoId = data.fx_short_video_id
                        publishFinishEvent(null)
                    }
                    wechatVideoSuccess = true
                    upDatePublishComplete()
                } else {
                    // Code 6005 is kept so the next publish() asks for re-authorization first.
                    if (it.code == 6005) {
                        code = 6005
                    }
                    ToastUtils.showShortMsg(this, it.msg)
                    wechatVideoSuccess = false
                    upDatePublishComplete()
                }
            }
            .doOnError {
                ToastUtils.showShortMsg(this, "视频号发布失败")
                wechatVideoSuccess = false
                wechatVideoPublish = false
                upDatePublishComplete()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    //模拟视频号发布进度
    private fun countDownProgress(duration: Int) {
        // Cancels any earlier run, then for duration seconds sets the progress to (100 / duration)
        // * (i + 1) while WeChat video is publishing. Integer division makes each step 3 for 30
        // seconds, which ends at 90. The coroutine lives in lifecycleScope.
        job?.cancel()
        job = lifecycleScope.launch {
            for (i in 0 until duration) {
                delay(1000)
                if (wechatVideoPublish) {
                    runOnUiThread {
                        commonUploadDialog?.setProgress((100 / duration) * (i + 1))
                    }
                }
            }
        }
    }

    //更新dialog的完成界面
    private fun upDatePublishComplete() {
        // Does nothing while either pipeline still runs. After that, one success is enough for the
        // success state.
        if (kwaiPublish || wechatVideoPublish) return
        if (kwaiSuccess || wechatVideoSuccess) {
            commonUploadDialog?.setProgress(100)
            commonUploadDialog?.setNext("发布成功", "查看")
        } else {
            commonUploadDialog?.setNext("发布失败", "重试")
        }
    }

    /**
     * Sends the tracking events and goes back to the main short-video screen. Event 930 is sent
     * only when the title was modified, and is_tiktok is always false.
     */
    private fun finishPublish() {

        if (isTitleModyfided) {
            TrackUtil.add(930)
        }

        val params: MutableMap<String, Any> = mutableMapOf(
            "is_modify" to isTitleModyfided,
            "is_add_titile" to isTopicAdd,
            "is_add_position" to isLocationAdd,
            "is_tiktok" to false,
            "is_kwai" to selectPublishKwai,
            "is_wechat" to selectPublishWechatVideo,
            "type" to detailModel.type
        )


        TrackUtil.add(933, "", params)



        Launcher.enterShortvideoMainActivity(2)
        finish()
    }

    //设置带话题高亮的标题
    private fun setTitleWithSpannableString() {
        // Rebuilds the title from the " #" separators: the first segment stays plain and each
        // later one is appended in color. Example: "Nice home #sale #new" gives plain "Nice home",
        // then colored " #sale" and " #new". A null title leaves the field unchanged.
        val title = detailModel?.title
        val split = title?.split(" #")
        split?.let {
            etTitle.setText(it[0])
            if (it.size > 1) {
                for ((index, item) in split.withIndex()) {
                    if (index > 0) {
                        val spannableString = getSpannableString(" #$item")
                        etTitle.append(spannableString)
                    }
                }
            }
        }
    }

    // 获取add的标题格式
    private fun getSpannableString(content: String, spanFlag: Int = Spannable.SPAN_EXCLUSIVE_EXCLUSIVE): SpannableString {
        val colorSpan = ForegroundColorSpan(ContextCompat.getColor(this, com.dalvedor.dynamic.R.color.color_08f_blue))
        val spannableString = SpannableString(content)
        spannableString.setSpan(colorSpan, 0, content.length, spanFlag)
        return spannableString
    }

    //刷新标题长度进度
    private fun refreshCounter() {
        // Shows the current length out of 55; nothing here stops input beyond 55.
        tvCount.text = String.format("%d/55", etTitle?.text?.length)
    }

    internal var commonUploadDialog: CommonUploadDialog? = null

    companion object {
        /**
         * Content type passed to initPart for video part uploads.
         */
        private const val CONTENT_TYPE_VIDEO: Int = 2
        private const val REQUEST_LOCATION_SEARCH = 101       // 选择定位点Request
    }

    private var topicItemClickCount: Int = 0 //点击话题数量统计
    /**
     * startCustomerTopic is true between a tap on tvCustomTopic and the space that ends the topic.
     * startCustomerTopicIndex is where that topic's "#" was placed.
     */
    private var startCustomerTopic: Boolean = false //是否自定义话题输入
    private var startCustomerTopicIndex: Int = 0 //自定义话题输入开始数组index
    private var selectionStart: Int = -1

    /**
     * Creates the location service and its listener only once; later calls only restart it. The
     * listener stops the service after the first result, and a non-empty POI list replaces the
     * location list with the POI names.
     */
    private fun startLocation() {

        if (locService == null) {
            locService = LocationManager.getInstance(
                applicationContext
            ).locService

            val listener = object : LocationListener() {
                override fun onSuccessCallback(bdLocation: BDLocation?) {
                    locService?.stop()
                    bdLocation?.poiList?.let {
                        if (it.isEmpty()) return@let
                        poiAdapter.setNewData(it.map { it.name })
                    }
                }

                override fun onFailureCallback(locType: Int, locDescribe: String?) {
                    locService?.stop()
                }

            }
            // Kept so onDestroy can unregister the same listener instance.
            locationListener = listener

            locService?.registerListener(listener)
        }
        locService?.start()
    }


    /**
     * Without arguments this clears the chosen name and shows the unselected layout. With
     * isSelected it shows the name, unless the name is empty.
     */
    private fun locationSelect(selectedPoiName: String = "", isSelected: Boolean = false) {
        selectedBaiduPoiName = selectedPoiName
        if (isSelected) {
            ivLocationSelect.visibility = View.GONE
            tvLocationDesc.visibility = View.GONE
            tvLocationSelected.visibility = View.VISIBLE
            tvLocationTitle.visibility = View.GONE
            ivLocationDelete.visibility = View.VISIBLE
            if (!TextUtils.isEmpty(selectedPoiName)) {
                tvLocationSelected.text = selectedPoiName
            }
        } else {
            ivLocationSelect.visibility = View.VISIBLE
            tvLocationDesc.visibility = View.VISIBLE
            tvLocationSelected.visibility = View.GONE
            tvLocationTitle.visibility = View.VISIBLE
            ivLocationDelete.visibility = View.GONE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The result is applied whenever an intent comes back for this request code. A missing
        // extra gives an empty name, which is still selected and added to the list.
        if (data != null && requestCode == REQUEST_LOCATION_SEARCH) {
            val poiName = data.getStringExtra("key_location_search").orEmpty()
            locationSelect(poiName, true)
            poiAdapter.addItem(poiName)
        }
    }

    //授权后回调授权信息
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthEvent(event: AuthEvent) {
        // Type 1 marks the Douyin row as published and disables it. Type 3 trades a non-empty Kwai
        // auth code for a token and then refreshes the bindings.
        when (event.authType) {
            1 -> {
                tvDouyinPublish.text = "已发布"
                tvDouyinPublish.setTextColor(com.dalvedor.dynamic.R.color.color_282b32.toColorInt())
                clDouyin.isEnabled = false
                publish = true
            }
            3 -> {
                if (TextUtils.isEmpty(event.authCode)) return
                KwaiTokenManager.getKwaiAccessToken(Session.getPKUser(), event.authCode) {
                    if (!it) return@getKwaiAccessToken
                    ToastUtils.showShortMsg(this, "绑定成功")
                    bindAuth()
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops location updates and removes the listener registered in startLocation.
        locService?.stop()
        locService?.unregisterListener(locationListener)

    }
}
