/*
 * Hosts the short-video section as a four-page ViewPager driven by a bottom navigation bar, and
 * adjusts the title bar, sub-tab strips and dialogs to match the selected page. The intent extras
 * "page", "index" and "check" choose the starting page, the material sub-tab, and whether
 * marketing-VIP info is fetched. initView must run before initEvent because it creates
 * mainViewModel and fills the fragments list. When the stored marketing-VIP flag is set, the
 * activity also reports location once, polls login state every hour, checks for app updates, and
 * reacts to the view model's expiry response. Picked videos come back through onActivityResult and
 * are sent on to the edit or publish screens.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import com.baidu.location.BDLocation
import com.dalvedor.module.biz.find.shortvideo.BottomShortVideoNavigation
import com.dalvedor.module.biz.house.douyin.DouyinTokenManager
import com.dalvedor.module.biz.message.chat.ChatObserver
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.domain.messages.IMessage
import com.dalvedor.module.sdk.domain.messages.MessageBody
import com.dalvedor.module.sdk.domain.model.UpdateResponse
import com.dalvedor.module.sdk.domain.model.video.res.DetailModel
import com.dalvedor.module.sdk.event.AuthEvent
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.oauth.DouYinEntryActivity
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.NoScrollViewPager
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.baiduMap.LocService
import com.dalvedor.module.sdk.utils.baiduMap.LocationListener
import com.dalvedor.module.sdk.utils.baiduMap.LocationManager
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.PictureSelectorHelper
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.AccountSoft.SystemSettingActivity
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.Utility.DeviceInfoUtil
import com.dalvedor.soft.android.Utility.Rx.RxHttp
import com.dalvedor.soft.android.shortvideo.delegate.CKMainDelegate
import com.dalvedor.soft.android.shortvideo.filter.pop.MorePopupWindow
import com.dalvedor.soft.android.shortvideo.model.MarketingVipRefreshEvent
import com.dalvedor.soft.android.shortvideo.util.toColorInt
import com.dalvedor.soft.android.shortvideo.view.dialog.AddShortVideoEntranceDialog
import com.dalvedor.soft.android.shortvideo.view.dialog.FreeDialog
import com.dalvedor.soft.android.shortvideo.view.dialog.MarketingVipGuideDialog
import com.dalvedor.soft.android.shortvideo.view.dialog.TimeLimitDialog
import com.dalvedor.soft.android.shortvideo.view.dialog.VipDialog
import com.dalvedor.soft.android.shortvideo.view.fragment.ShortVideoAccountFragment
import com.dalvedor.soft.android.shortvideo.view.fragment.ShortVideoMainFragment
import com.dalvedor.soft.android.shortvideo.view.fragment.ShortVideoMaterialListFragment
import com.dalvedor.soft.android.shortvideo.view.fragment.ShortVideoPublishFragment
import com.dalvedor.soft.android.shortvideo.vm.MainViewModel
import com.dalvedor.soft.android.update.UpdateManager
import com.dalvedor.soft.android.video.utils.ProcessUtils
import com.google.gson.Gson
import com.zyq.easypermission.EasyPermissionHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.android.synthetic.main.activity_shortvideo_main.*
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date
import java.util.Timer
import java.util.TimerTask
import com.dalvedor.dynamic.R as DynamicR
import com.dalvedor.module.biz.mine.R as MineR

class ShortVideoMainActivity : BaseLoadingActivity(), ChatObserver {

    companion object{
        /**
         * Request code passed to the picker in goEditor and matched again in onActivityResult.
         */
        private const val REQUEST_VIDEO_CODE = 101
    }

    private lateinit var mainViewModel : MainViewModel
    /**
     * Read from the "check" extra; together with isMarketingVip it decides whether
     * getMarketingVipInfo calls the view model.
     */
    private var check = false
    private var page = 0
    private var shortVideoMaterialListFragment : ShortVideoMaterialListFragment? = null
    /**
     * Set by goEditor; onActivityResult reads it to choose between opening the editor directly and
     * asking the user first.
     */
    private var isEdit = false
    /**
     * Kept across responses so that repeated expired results reuse one dialog instead of stacking
     * new ones.
     */
    private var vipDialog : VipDialog?= null
    /**
     * The list order fixes the pager positions 0 to 3, and navigation indices map straight onto
     * them; any index past the end is not a page.
     */
    private val fragments = ArrayList<Fragment>()
    /**
     * One Timer per activity, used by checkLogout for the hourly check and cancelled in onDestroy.
     */
    private val timer = Timer()
    private var dialog : CommonDoubleDialog? = null
    /**
     * Set before the debug check in update2Server, so at most one location call per activity
     * instance ever reaches the network, even when that call ends up skipped.
     */
    private var isUploaded = false
    private var locService: LocService? = null
    private var locationListener: LocationListener? = null
    /**
     * Set only when showTimeLimitOrFreeDialog reaches its end. The early return in the
     * under-five-day branch leaves it false, so the check runs again on the next visit to page 1.
     */
    private var isShowTimeLimitOrFreeDialog = false
    /**
     * Read once when the activity is constructed. Every marketing-VIP branch uses this snapshot,
     * so a change to the preference only takes effect in a new activity.
     */
    private val isMarketingVip : Boolean = SharePrefManager.getMarketingVip()
    private val shortVideoMainFragment = ShortVideoMainFragment()
    private val shortVideoListFragment = ShortVideoPublishFragment()
    private val shortVideoAccountFragment = ShortVideoAccountFragment()
    /**
     * Entries for the page-0 popup menu. The click callback receives the position: 0 to 2 open
     * screens, and any other position, here 3, opens the guide dialog.
     */
    private val items = mutableListOf(
        Pair(R.drawable.icon_to_house_news, "房产头条"),
        Pair(R.drawable.icon_to_joker_center, "段子中心"),
        Pair(R.drawable.icon_to_poster_center, "海报中心"),
        Pair(R.drawable.icon_to_new_guide, "新手视频"),
    )
    /**
     * Lazy, so the popup is built only on the first menu tap while page 0 is showing.
     */
    private val morePopupWindow: MorePopupWindow by lazy {
        MorePopupWindow(this).apply {
            backgroundType = 1
        }
    }
    /**
     * Lazy, because the delegate is needed only for the free-shot recording flow.
     */
    private val ckMainDelegate:CKMainDelegate by lazy {
        CKMainDelegate(this)
    }


    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            // A missing extra falls back to page 0, the same default that initView uses.
            page = intent.getIntExtra("page", 0)
            shortvideo_navigation_bar.select(page)
        }
    }

    override fun onResume() {
        super.onResume()
        if (isMarketingVip) TrackUtil.checkInterval()
    }


    override fun getLayoutId() = R.layout.activity_shortvideo_main

    override fun initView() {
        // Created first because the observer in initEvent and getMarketingVipInfo both depend on
        // it.
        mainViewModel = ViewModelProvider(this)[MainViewModel::class.java]
        if (isMarketingVip) {
            shortvideo_home_title_bar.setBackImageDrawable(null)
            checkLogout()
            // The location upload needs both permissions. Without them, placeholder zero
            // coordinates are sent instead, and isUploaded still limits this to a single request.
            if (EasyPermissionHelper.getInstance().hasPermission(Manifest.permission.ACCESS_FINE_LOCATION,Manifest.permission.ACCESS_COARSE_LOCATION)){
                updateLocation()
            }else{
                update2Server("0","0","无法获取地理位置")
            }
        }
        // The material sub-tab index applies only on page 1. For example, page=1 with index=1
        // highlights the VR tab and builds the fragment with 1, while page=2 with index=1 forces
        // index to 0. On page 1 with index 0 or 2, no highlight call is made here.
        page = intent.getIntExtra("page", 0)
        var index = intent.getIntExtra("index", 0)
        if (page == 1) {
            if (index == 1) initMaterialActionBar(index)
        } else {
            index = 0
        }
        check = intent.getBooleanExtra("check", false)
        fragments.add(shortVideoMainFragment)
        shortVideoMaterialListFragment = ShortVideoMaterialListFragment(index)
        fragments.add(shortVideoMaterialListFragment!!)
        fragments.add(shortVideoListFragment)
        fragments.add(shortVideoAccountFragment)
        shortvideo_navigation_bar.select(page)
        shortvideo_main_viewpager.adapter = object : FragmentPagerAdapter(supportFragmentManager) {
            override fun getCount(): Int {
                return fragments.size
            }

            override fun getItem(position: Int): Fragment {
                return fragments[position]
            }

        }
        // A limit equal to the page count keeps all four fragments alive, so switching pages does
        // not recreate them.
        shortvideo_main_viewpager.offscreenPageLimit = fragments.size
        // When the expiry check fails, the tap is refused and the title bar is left unchanged.
        // Position 4, the add button, reaches initActionBar, which opens the entrance dialog
        // without moving the pager.
        shortvideo_navigation_bar.setOnSelectListener { position ->
            if (VipAccountHelper.isZhanEndExpire()) {
                "请开通标准版会员！".toast()
            } else {
                initActionBar(position)
            }
        }
        // Configures the title bar for the starting page directly, without waiting for a selection
        // callback.
        initActionBar(page)
    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        getMarketingVipInfo()
        if (isMarketingVip) updateApk()
    }

    override fun initEvent() {
        // Compares the current time with endTime, parsed with the DateUtils format. If the end
        // time has passed, the Session flag is set and the VIP dialog is shown. Otherwise the flag
        // is cleared, the dialog is dismissed, an optional toast appears, and the guide dialog is
        // shown while the "show_guide" preference is still true.
        mainViewModel.marketingVipInfoRes.observe(this) { res ->
            if (Date() > DateUtils.getDateFormat().parse(res.endTime)) {
                Session.isMarketingVipEnd = true
                if (vipDialog == null) {
                    vipDialog = VipDialog.create(this, res.shootVideoStatus, res.cutVideoStatus)
                }
                vipDialog?.apply {
                    if (!isShowing) show()
                }

            } else {
                Session.isMarketingVipEnd = false
                vipDialog?.dismiss()
                if (res.showToast) ToastUtils.showShortMsg(this, "您已可以正常使用")
                if (SharedPrefUtils.getBoolean(this, "show_guide", true)) {
                    MarketingVipGuideDialog.create(this).apply {
                        setOnDismissListener {
                            // The flag is cleared on dismissal, so the guide appears automatically
                            // only until the user has closed it once.
                            SharedPrefUtils.putBoolean(
                                this@ShortVideoMainActivity,
                                "show_guide",
                                false
                            )
                            // The guide arrow stays on page 0 until the user leaves that page or
                            // taps the menu, and both of those actions hide it.
                            if (res.shootVideoStatus == 0) ivGuide.visibility = View.VISIBLE
                        }
                    }.show()
                }
            }

        }
        // The publish and draft tabs for page 2 swap which indicator and text colour are active,
        // then pass the tab index (0 or 1) to the fragment.
        rlPublish.setOnShakeLessClickListener {
            viewPublish.visibility = View.VISIBLE
            viewDraft.visibility = View.GONE
            tvPublish.setTextColor(DynamicR.color.color_0f8cff.toColorInt())
            tvDraft.setTextColor(DynamicR.color.color_7d8082.toColorInt())
            shortVideoListFragment.selectTab(0)
        }
        rlDraft.setOnShakeLessClickListener {
            viewPublish.visibility = View.GONE
            viewDraft.visibility = View.VISIBLE
            tvPublish.setTextColor(DynamicR.color.color_7d8082.toColorInt())
            tvDraft.setTextColor(DynamicR.color.color_0f8cff.toColorInt())
            shortVideoListFragment.selectTab(1)
        }
        // Material, VR and Mine use the indices 0, 1 and 2, which are shared by
        // initMaterialActionBar and the fragment's selectTab.
        rlMaterial.setOnShakeLessClickListener {
            initMaterialActionBar(0)
            shortVideoMaterialListFragment?.selectTab(0)
        }
        // The VR tab uses the same expiry gate as the bottom navigation.
        rlVR.setOnShakeLessClickListener {
            if (VipAccountHelper.isZhanEndExpire()) {
                "请开通标准版会员！".toast()
            } else {
                initMaterialActionBar(1)
                shortVideoMaterialListFragment?.selectTab(1)
            }
        }
        rlMine.setOnShakeLessClickListener {
            initMaterialActionBar(2)
            shortVideoMaterialListFragment?.selectTab(2)
        }
        // On page 0 the menu opens the popup. On any other page it opens system settings, although
        // the menu is visible there only on page 3 for marketing VIP accounts.
        shortvideo_home_title_bar.setOnMenuClickListener {
            if (shortvideo_main_viewpager.currentItem == 0) {
                morePopupWindow.show(shortvideo_home_title_bar, items) {

                    if (ivGuide.visibility == View.VISIBLE) ivGuide.visibility = View.GONE
                    when (it) {
                        0 -> {
                            LauncherNew.enterHouseNewsActivity()
                        }
                        1 -> {
                            Launcher.enterMarketSource(0, -1)
                        }
                        2 -> {
                            Launcher.enterMinePosterActivity(0)
                        }
                        else -> {
                            MarketingVipGuideDialog.create(this).show()
                        }
                    }
                }
            } else {
                val intent = Intent(this, SystemSettingActivity::class.java)
                startActivity(intent)
            }
        }
    }

    /**
     * Clears all three indicators and colours, then highlights one. Any index other than 0 or 1
     * falls through to the Mine tab.
     */
    private fun initMaterialActionBar(index: Int) {
        viewMaterial.visibility = View.GONE
        viewVR.visibility = View.GONE
        viewMine.visibility = View.GONE
        tvMaterial.setTextColor(DynamicR.color.color_7d8082.toColorInt())
        tvVR.setTextColor(DynamicR.color.color_7d8082.toColorInt())
        tvMine.setTextColor(DynamicR.color.color_7d8082.toColorInt())
        when (index) {
            0 -> {
                viewMaterial.visibility = View.VISIBLE
                tvMaterial.setTextColor(DynamicR.color.color_0f8cff.toColorInt())
            }
            1 -> {
                viewVR.visibility = View.VISIBLE
                tvVR.setTextColor(DynamicR.color.color_0f8cff.toColorInt())
            }
            else -> {
                viewMine.visibility = View.VISIBLE
                tvMine.setTextColor(DynamicR.color.color_0f8cff.toColorInt())
            }
        }

    }

    /**
     * Each entrance-dialog callback starts one flow, and each flow logs tracking event 912 with a
     * type from 1 to 4.
     */
    private fun showPop() {
        AddShortVideoEntranceDialog.create(this).apply {
            onMaterialShotClickListener = {
                goMaterial()
            }
            onFreeShotClickListener = {
                goFreeShot()
            }
            onUploadClickListener = {
                goUpload()
            }
            onAIClipClickListener = {
                goAIClip()
            }
        }.show()
    }

    /**
     * Moves to the material page so that the user can pick a material to shoot.
     */
    fun goMaterial(){
        TrackUtil.add(912,"",HashMap<String, Any>().apply {
            put("type",1)
        })
        shortvideo_navigation_bar.select(1)
        ToastUtils.showLongMsg(this, "请选择一个素材进行拍摄")
    }

    private fun goAIClip(){
        TrackUtil.add(912,"",HashMap<String, Any>().apply {
            put("type",4)
        })
        Launcher.enterAiClipActivity()
    }

    fun goAccount(){
        shortvideo_navigation_bar.select(3)
    }

    fun goFreeShot() {
        TrackUtil.add(912,"",HashMap<String, Any>().apply {
            put("type",2)
        })
        // Starts recording with an empty DetailModel, because a free shot has no material
        // attached.
        ckMainDelegate.startRecord(0, DetailModel(), 1)
    }

    /**
     * Remembers the edit choice before opening the picker for a single video; the result comes
     * back to onActivityResult under REQUEST_VIDEO_CODE.
     */
    fun goEditor(isEdit : Boolean) {
        this.isEdit = isEdit
        PictureSelectorHelper.openVideo(this,1,300,REQUEST_VIDEO_CODE)
    }

    private fun goUpload(){
        TrackUtil.add(912,"",HashMap<String, Any>().apply {
            put("type",3)
        })
        goEditor(false)
    }

    /**
     * For each page this sets which tab strip is visible, the title and the menu, and logs a
     * tracking event. Page 4 only opens the entrance dialog.
     */
    private fun initActionBar(page: Int) {
        when (page) {
            0 -> {
                if (ll_tab_material.visibility == View.VISIBLE) ll_tab_material.visibility = View.GONE
                if (ll_tab_video.visibility == View.VISIBLE) ll_tab_video.visibility = View.GONE
                shortvideo_home_title_bar.apply {
                    if (isMarketingVip) {
                        setTitleText("营销中心")
                        setMenuImageResource(MineR.drawable.module_message_drop_three_dot)
                    } else {
                        setTitleText("短视频获客")
                        setMenuVisibility(View.GONE)
                    }
                }
                TrackUtil.add(900)
            }
            1 -> {
                TrackUtil.add(903,"",HashMap<String, Any>().apply {
                    put("type",1)
                })
                ll_tab_material.visibility = View.VISIBLE
                if (ll_tab_video.visibility == View.VISIBLE) ll_tab_video.visibility = View.GONE
                shortvideo_home_title_bar.apply {
                    setTitleText("")
                    setMenuVisibility(View.GONE)
                }
                showTimeLimitOrFreeDialog()
            }
            2 -> {
                if (ll_tab_material.visibility == View.VISIBLE) ll_tab_material.visibility = View.GONE
                ll_tab_video.visibility = View.VISIBLE
                shortvideo_home_title_bar.apply {
                    setTitleText("")
                    setMenuVisibility(View.GONE)
                }
                TrackUtil.add(901)
            }
            3 -> {
                if (ll_tab_material.visibility == View.VISIBLE) ll_tab_material.visibility = View.GONE
                if (ll_tab_video.visibility == View.VISIBLE) ll_tab_video.visibility = View.GONE
                shortvideo_home_title_bar.apply {
                    setTitleText("账号")
                    setTitleText("账号")
                    if (isMarketingVip) {
                        setMenuText("设置")
                    } else {
                        setMenuVisibility(View.GONE)
                    }
                }
                TrackUtil.add(904)
            }
            4->{
                showPop()
                TrackUtil.add(902)
            }
        }
        // The guide arrow only makes sense on page 0, so it is hidden on every other page.
        if (page != 0 && ivGuide.visibility == View.VISIBLE) ivGuide.visibility = View.GONE
        // The page is checked against the list size, so page 4 leaves the current pager position
        // unchanged.
        if (page < fragments.size) {
            shortvideo_main_viewpager.currentItem = page
        }

    }

    /**
     * Account type 1 shows the free dialog on the first visit to page 1. Type 2 shows the
     * time-limit dialog at most once every five days: if it was last shown 3 days ago, 3 < 5 and
     * the method returns early; after 6 days it shows the dialog and stores today's date.
     */
    private fun showTimeLimitOrFreeDialog() {
        if (isShowTimeLimitOrFreeDialog) return
        SharePrefManager.getVipAccount()?.apply {
            when (accountType) {
                1 -> FreeDialog.create(this@ShortVideoMainActivity).show()

                2 -> {
                    val nowDate = DateUtils.getDate()
                    val showDate = DateUtils.formatTimeToDate(
                        DateUtils.getDateFormat(),
                        SharePrefManager.getTimeLimitFreeShowDate()
                    )
                    val timeDateBetweenTwoDates =
                        DateUtils.daysBetweenTwoDates(showDate, nowDate, type = 0).toInt()
                    if (timeDateBetweenTwoDates < 5) return
                    TimeLimitDialog.create(this@ShortVideoMainActivity, vipEndTime).show()

                    SharePrefManager.setTimeLimitFreeShowDate(DateUtils.getTimeByFormat(DateUtils.getDateFormat().toPattern()))
                }
            }
        }
        isShowTimeLimitOrFreeDialog = true
    }

    /**
     * Called from initData and from refresh events; it does nothing unless both the marketing-VIP
     * flag and the check flag are set.
     */
    fun getMarketingVipInfo(show:Boolean = false) {
        if (isMarketingVip && check) mainViewModel.getMarketingVipInfo(show)
    }

    /**
     * Starts authorization with type 0. The result comes back as an AuthEvent, and onEvent handles
     * only that type.
     */
    fun bind(){
        DouYinEntryActivity.auth(this,0)
    }

    private fun updateApk() {
        // Takes the update info from the "main_bundle" bundle inside the intent extras, if that
        // bundle is present.
        val bundle = if (null != intent.extras) intent.extras?.getBundle("main_bundle") else null
        if (bundle != null && "13000000000" != Session.getCellphone()) {
            val upgradeInfo = bundle.getSerializable("upgradeInfo") as UpdateResponse
            // dealResponse is used when the URL is non-empty and the update is not both forced and
            // front; in every other case a fresh check is run.
            if (!TextUtils.isEmpty(upgradeInfo.upgradeUrl) && (!upgradeInfo.isForceUpdate() || !upgradeInfo.isFrontUpdate())) {
                UpdateManager(this@ShortVideoMainActivity).dealResponse(upgradeInfo)
            } else {
                UpdateManager(this@ShortVideoMainActivity).check()
            }
        }
    }

    /**
     * These handlers receive events only because useEventBus returns true.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefresh(event : MarketingVipRefreshEvent){
        getMarketingVipInfo()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: AuthEvent) {
        if (event.authType == 0 && !TextUtils.isEmpty(event.authCode)) {
            // On success the binding dialog, if one is set, is dismissed and a success toast is
            // shown; a failure does nothing visible.
            DouyinTokenManager.getDouyinAccessToken(
                Session.getPKUser(),
                event.authCode
            ) {
                if (it) {
                    "绑定成功".toast()
                    dialog?.dismiss()
                }
            }
        }
    }

    override fun subscribeId(): String{
        return ""
    }
    /**
     * Messages with a null body are skipped. Each message of type 9001 triggers its own updateNews
     * call, so a batch of several such messages sends several requests.
     */
    override fun notify(messages: List<MessageBody<IMessage>>) {
        if (isFinishing) return
        for (body in messages) {
            val infoMsg: IMessage = body.body ?: continue
            if (infoMsg.messageType == 9001) {
                updateNews()
            }
        }
    }

    /**
     * Queries the client state. When the server reports ShouldLogout, it stores the per-user
     * "NeedOffLine" flag and broadcasts the login-check action together with the server message.
     * Debug sessions and test logins skip this.
     */
    private fun updateNews() {
        if (Session.DebugStatus) return
        ApiManager.getInstance().visitHouse
            .getClientMainState(Session.getPKUser(), Session.getPKCompany(), Session.getPKCity(), Session.getMacAddress(), SharePrefManager.getOrderTime(), SharePrefManager.getFeedbackSearchTime())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext { response ->
                val data = response.data
                if (data != null) {
                    if (data.ShouldLogout && !Session.DebugStatus) {
                        if (Session.loginForTest) return@doOnNext
                        SharedPrefUtils.putBoolean(this, "NeedOffLine" + Session.getPKUser(), true)
                        val offlineIntent = Intent()
                        offlineIntent.action = "com.dalvedor.soft.android.presentation.LoginCheck"
                        offlineIntent.putExtra("NeedOffLine", true)
                        offlineIntent.putExtra("message", data.Message)
                        sendBroadcast(offlineIntent)
                    }
                }
            }
            .subscribe(RxKtSchedulers.observable)

    }

    override fun shouldStopChatServiceWhenOnStop(): Boolean {
        return super.shouldStopChatServiceWhenOnStop()
    }

    //上传地址到服务器
    private fun updateLocation() {
        if (locService == null) {
            locService = LocationManager.getInstance(applicationContext).locService
            locationListener = object : LocationListener() {
                override fun onSuccessCallback(location: BDLocation?) {
                    locService?.stop()
                    location?.let {
                        // The address sent is the district followed by the street.
                        update2Server(it.longitude.toString(),it.latitude.toString(),it.district + it.street)
                        TrackUtil.updateLocation(it.latitude, it.longitude)
                    }
                }

                override fun onFailureCallback(locTypeCode: Int, locTypeDescription: String?) {
                    locService?.stop()
                    update2Server("0","0","无法获取地理位置")
                }
            }
            locService?.registerListener(locationListener)
        }
        locService?.start()
    }

    /**
     * Posts model/brand, longitude, latitude and address as a JSON object.
     */
    private fun update2Server(lon:String,lat:String,address:String){
        if (isUploaded) return
        isUploaded = true
        val modelName = DeviceInfoUtil.getMobileModel() + "/" + DeviceInfoUtil.getMobileBrand()
        if (Session.DebugStatus) return
        val params: MutableMap<String, String> = HashMap()
        params["MobileModel"] = modelName
        params["Longitude"] = lon
        params["Latitude"] = lat
        params["LoginAddress"] = address
        RxHttp.getInstance().syncServer.updateLoaction(RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(params)))
            .subscribeOn(Schedulers.io())
            .subscribe(RxKtSchedulers.observable)
    }

    private fun checkLogout() {
        val task = object : TimerTask() {
            override fun run() {
                updateNews()
            }

        }
        // The first run comes one hour after scheduling, then the check repeats every hour, since
        // 3600*1000 ms is one hour.
        timer.schedule(task,3600*1000,3600*1000)
    }

    override fun useEventBus() = true

    /**
     * Only the first picked path is used, wrapped in a DetailModel of type 3 for either the edit
     * or the publish path.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            REQUEST_VIDEO_CODE -> {
                data?.let {
                    val videos = ImageUtil.getRealPathFromAlbum(data)
                    if (videos.isNotEmpty() && videos[0] != null) {
                        val detailModel = DetailModel(type = 3)
                        if (isEdit)
                            Launcher.enterShortVideoEditActivity(arrayListOf(videos[0]!!), 1,detailModel)
                        else CommonDoubleDialog.create(
                                this,
                                "",
                                "请选择您的操作",
                                "剪辑",
                                "去发布"
                            ).apply {
                                onLeftClick = {
                                    Launcher.enterShortVideoEditActivity(arrayListOf(videos[0]!!), 1,detailModel)
                                }
                                onRightClick = {
                                    ProcessUtils.process(this@ShortVideoMainActivity,videos[0]!!) {
                                        Launcher.enterShortVideoPublishActivity(detailModel,it)
                                    }
                                }
                            }.show()
                    }
                }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling the timer stops the hourly checks. Stopping the service and unregistering the
        // listener releases the location callbacks.
        timer.cancel()
        locService?.stop()
        locService?.unregisterListener(locationListener)
    }

}
