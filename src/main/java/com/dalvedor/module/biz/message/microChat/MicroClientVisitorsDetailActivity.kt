/*
 * Shows the detail screen for one mini-program visitor, whose key comes from the "pkDalvedorUser"
 * intent extra. initView builds a footprint fragment and an analysis fragment for a two-tab pager,
 * then startView fetches the visitor's details from the server and reads the latest chat preview
 * from local SQLite. The fetched WZVisitorDynaDetailBean is kept in visitorInfo and read later by
 * the popup menu, the demand buttons and the conversion dialogs, so those actions need a
 * successful load first. Blocking or unblocking a visitor posts RefreshVisitorBindEvent, which
 * this activity also handles by rerunning startView; this reloads the header, the badge and the
 * bottom buttons. The share icon chains two requests: viewed-house counts feed a bottom list, and
 * the chosen type's share data opens the house collection screen.
 */
package com.dalvedor.module.biz.message.microChat

import android.content.ActivityNotFoundException
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.os.Handler
import android.text.TextUtils
import android.view.View

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter

import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.chat.ChatUserPool
import com.dalvedor.module.biz.message.microChat.dialog.BottomChoiceDialog
import com.dalvedor.module.biz.message.microChat.dialog.CallPhoneDialog
import com.dalvedor.module.biz.message.microChat.dialog.ChooseHouseTypeDialog
import com.dalvedor.module.biz.message.microChat.dialog.TurnIntoDemandDialog
import com.dalvedor.module.biz.message.microChat.fragment.VisitorAnalyzeFragment
import com.dalvedor.module.biz.message.microChat.fragment.VisitorTrackFragment
import com.dalvedor.module.biz.message.microChat.utils.DynamicTimeUtils
import com.dalvedor.module.biz.message.microChat.utils.IntentionData
import com.dalvedor.module.biz.message.microChat.utils.visitorHeadUtils
import com.dalvedor.module.biz.message.microChat.widget.MicroSettingPopWindow
import com.dalvedor.module.biz.message.microChat.widget.RefreshBlackStatusEvent
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.DalvedorUserFriendsEntity
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.Event4LoadNewMessage
import com.dalvedor.module.sdk.domain.model.HouseListQueryMap
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.event.RefreshVisitorBindEvent
import com.dalvedor.module.sdk.net.apis.wzVisitors.BindVisitorModel
import com.dalvedor.module.sdk.net.apis.wzVisitors.HouseViewedCountModel
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZVisitorDynaDetailBean
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZVisitors
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.track.TrackManager
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.EnterDialogFragment
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.bottomdialog.DataBean
import com.dalvedor.module.sdk.ui.bottomdialog.ListBottomDialog
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.VisitorBindUtil

import io.reactivex.Observable

import java.util.UUID

import kotlinx.android.synthetic.main.module_message_micro_client_visitors_detail_layout.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MicroClientVisitorsDetailActivity : BaseLoadingActivity() {
    /**
     * Declared as a read-only Map but created with mutableMapOf; loadVisitorInfo casts it back to
     * MutableMap and overwrites the same three keys on every call.
     */
    private val queryMap: Map<String, String> = mutableMapOf()
    /**
     * Assigned only when a getVisitorInfo response carries data; before that, any read throws
     * UninitializedPropertyAccessException.
     */
    lateinit var visitorInfo: WZVisitorDynaDetailBean
    private lateinit var mTrackFrag: VisitorTrackFragment
    private lateinit var mAnalyzeFrag: VisitorAnalyzeFragment
    lateinit var mAdapter: FragmentStatePagerAdapter
    private var user: DalvedorUserFriendsEntity? = null
    lateinit var popupWindow: MicroSettingPopWindow
    lateinit var callPhone: CallPhoneDialog
    /**
     * Copied from visitorInfo.Cellphone on each load and checked by the call button before the
     * dialog opens.
     */
    private var mPhone: String? = ""
    private var headPersonUrl = ""
    private var pkDalvedorUser = ""
    private var chatContent = ""
    /**
     * House type of the last local chat, or 0 with no row; passed as
     * HouseType.valueOf(houseChatType) when opening the chat screen.
     */
    private var houseChatType = 0
    override fun getLayoutId(): Int {
        //加载布局
        return R.layout.module_message_micro_client_visitors_detail_layout
    }

    override fun useEventBus(): Boolean {
        return true
    }

    override fun initView() {
        // A missing extra becomes an empty string, and both fragments and every request then use
        // that empty key.
        pkDalvedorUser = intent.getStringExtra("pkDalvedorUser") ?: ""

        mTrackFrag = VisitorTrackFragment.newInstance(pkDalvedorUser)

        mAnalyzeFrag = VisitorAnalyzeFragment.newInstance(pkDalvedorUser)
        startView()
    }

    /**
     * Runs from initView and again on each RefreshVisitorBindEvent, so every step here must be
     * safe to repeat; the adapter is cached, while click listeners are simply replaced.
     */
    private fun startView() {
        if (!Session.isDalvedor) {
            tbVisitor?.setMenuImageResource(R.drawable.module_message_drop_three_dot_white)
        }
        // The clipboard listener is attached only while the name label is still empty, which on
        // the first run is before loadVisitorInfo fills it; a later rerun with a filled name keeps
        // the listener set earlier.
        if (TextUtils.isEmpty(visitors_cname.text.toString())) {
            btn_search_wechat.setOnClickListener {
                TrackUtil.add(110)
                clipBoardContent()
            }
        }

        // A new popup replaces the previous one on each run, and its isChangeText and isBindDemand
        // flags are set again by loadVisitorInfo.
        popupWindow = MicroSettingPopWindow(this, "MicroClientVisitorsDetailActivity")
        popupWindow.itemCount = 1

        getLastPreviewDataFromDB()

        loadVisitorInfo()
        go_to_chat.setOnClickListener {
            // Request code 301 is matched in onActivityResult, so returning from the chat reloads
            // the last-message preview.
            Launcher.enterChatActivity(this, pkDalvedorUser, "", 4, HouseType.valueOf(houseChatType), requestCode = 301)
        }
        visitors_head.setOnClickListener {

            // The viewer gets a one-element list holding the current avatar URL, which is empty
            // until visitor info arrives.
            var list = ArrayList<String>()
            list.add(headPersonUrl)
            Launcher.enterImageViewActivity(this, 5, 0, list, false)
        }

        tbVisitor?.setOnBackClickListener {
            onBackPressed()
        }

        //菜单
        tbVisitor?.setOnMenuClickListener {
            showPopMenu()
        }

        // getVPAdapter returns the cached adapter on reruns, so the pager keeps the same fragment
        // instances.
        vpVisitorDetail.adapter = getVPAdapter()
        tlVisitorDetail.setupWithViewPager(vpVisitorDetail)
        // Titles are set after setupWithViewPager because that call creates the two tabs from the
        // adapter's count.
        tlVisitorDetail.getTabAt(0)?.text = "访客足迹"
        tlVisitorDetail.getTabAt(1)?.text = "访客分析"

        ivShare.setOnClickListener {
            getHouseViewedCount()
        }

        TrackManager.addPath("访客详情");
    }

    private fun getVPAdapter(): FragmentStatePagerAdapter {
        // isInitialized lets the lateinit adapter be built once and reused when startView runs
        // again.
        if (this::mAdapter.isInitialized) {
            return mAdapter
        }
        mAdapter = object : FragmentStatePagerAdapter(supportFragmentManager) {
            // Position 0 returns the footprint fragment; every other position, which with a count
            // of 2 means only 1, returns the analysis fragment.
            override fun getItem(position: Int): Fragment {
                return when (position) {
                    0 -> mTrackFrag
                    else -> mAnalyzeFrag
                }
            }

            override fun getCount(): Int {
                return 2
            }
        }
        return mAdapter
    }

    private fun showPopMenu() {

        // The item listener is reattached on every show and reads isChangeText when the tap
        // happens, so it acts on the status from the latest load.
        popupWindow.showTopRightOf(tbVisitor.getMenuImageView()!!)
        popupWindow.setOnItemsClickListener {
            when (it) {
                0 -> {
                    //拉黑或取消拉黑
                    if (popupWindow.isChangeText) {
                        deleteVisitor()
                    } else {
                        resetDeleteVisitor()
                    }
                }
                1 -> {
                    // Reads visitorInfo, so this item needs loaded visitor data; UUID.fromString
                    // throws IllegalArgumentException if PKCompanyDemand is not in UUID form.
                    val bindVisitorModel = BindVisitorModel(pkDalvedorUser, visitorInfo.HeadUrl, visitorInfo.NickName)
                    val demandModel = DemandModel()
                    demandModel.PKCompanyDemand = UUID.fromString(visitorInfo.PKCompanyDemand)
                    demandModel.Customer = visitorInfo.VisitorCustomerName
                    demandModel.HouseType_2 = HouseType.valueOf(visitorInfo.HouseType)
                    demandModel.PhotoPath = visitorInfo.RelationCustomerHeadUrl
                    VisitorBindUtil.showBindDialog(this, mode = 2, demand = demandModel, visitor = bindVisitorModel)
                }
            }
        }
    }

    /**
     * 取消拉黑
     */
    private fun resetDeleteVisitor() {
        TrackUtil.add(220)
        // The permission check comes before any request, so a user without VisitorBlackManger gets
        // only the toast.
        if (!DalvedorPermission.hasPermission(PermissionType.VisitorBlackManger)) {
            ToastUtils.showShortMsg(this, "暂无取消拉黑访客权限")
            return
        }
        ApiManager
                .getInstance()
                .getApiMenu(Session.SyncServer, WZVisitors::class.java)
                .deleteBlackList(pkDalvedorUser, Session.getPKCompany())
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    // On success the badge is hidden and isChangeText becomes true, so the next
                    // menu tap offers blocking again; the three events tell other screens and this
                    // activity to reload.
                    tv_is_black.visibility = View.GONE
                    popupWindow.isChangeText = true
                    EventBus.getDefault().post(Event4LoadNewMessage())
                    EventBus.getDefault().post(RefreshBlackStatusEvent(pkDalvedorUser))
                    EventBus.getDefault().post(RefreshVisitorBindEvent())
                }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 拉黑访客
     */
    private fun deleteVisitor() {
        TrackUtil.add(219)
        if (!DalvedorPermission.hasPermission(PermissionType.VisitorBlackManger)) {
            ToastUtils.showShortMsg(this, "暂无拉黑访客权限")
            return
        }

        // Blocking asks for confirmation first; only the positive button sends the request, and it
        // passes the current user key in addition to the keys used for unblocking.
        DalvedorMaterialDialog.Builder(this).title("提示").content(
                "拉黑后，该微信访客将无法浏览你的\n微站小程序")
                .negativeText("取消")
                .positiveText("立即拉黑")
                .onNegative { dialog ->
                    dialog.dismiss()
                }
                .onPositive { dialog ->
                    dialog.dismiss()
                    ApiManager
                            .getInstance()
                            .getApiMenu(Session.SyncServer, WZVisitors::class.java)
                            .addBlackList(Session.getPKUser(), pkDalvedorUser, Session.getPKCompany())
                            .compose(RxKtSchedulers.transform(this))
                            .doOnNext {
                                // Mirrors the unblock path: the badge is shown and isChangeText
                                // becomes false, so item 0 now unblocks.
                                tv_is_black.visibility = View.VISIBLE
                                popupWindow.isChangeText = false
                                EventBus.getDefault().post(Event4LoadNewMessage())
                                EventBus.getDefault().post(RefreshBlackStatusEvent(pkDalvedorUser))
                                EventBus.getDefault().post(RefreshVisitorBindEvent())
                            }
                            .subscribe(RxKtSchedulers.getObservable())
                }
                .build()
                .show()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public fun refresh(refreshVisitorBindEvent: RefreshVisitorBindEvent) {
        startView()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 301) {
            getLastPreviewDataFromDB()
        }
    }

    companion object {
        /**
         * Passed as the source value when opening the multi-demand screen from connectDemand.
         */
        private const val FROM_VISIT_DETAIL = 3

        const val REQUEST_CONTACT_PERMISSION = 100

    }

    /**
     * 复制微信昵称后打开微信
     */
    private fun clipBoardContent() {
        val clipboard = getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        // Copies the whole label text, so when a customer name exists it includes the "(name)"
        // suffix added in loadVisitorInfo.
        val code = visitors_cname.text.toString()
        clipboard.text = code
        ToastUtils.showLongMsg(this, "微信昵称已复制，请至微信好友列表内搜索")
        // The app launch is delayed 2000 ms after the toast, and the Handler uses the main
        // thread's looper.
        Handler().postDelayed({ goWeChat() }, 2000)

    }

    private fun goWeChat() {
        try {
            val intent = Intent(Intent.ACTION_MAIN)
            // Targets the launcher activity of the com.tencent.mm package directly; when that
            // activity is absent, startActivity throws ActivityNotFoundException, which is shown
            // as the toast below.
            val cmp = ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI")
            intent.addCategory(Intent.CATEGORY_LAUNCHER)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.component = cmp
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            ToastUtils.showShortMsg(this, "检查到您手机没有安装微信，请安装后使用该功能")
        }
    }

    /**
     * 获取访客信息
     */
    fun loadVisitorInfo() {
        showLoading()
        val map = queryMap as MutableMap
        map["pkUser"] = Session.getPKUser()
        map["pkCompany"] = Session.getPKCompany()
        map["pkDalvedorUser"] = pkDalvedorUser

        ApiManager.getInstance().wzVisitors
                .getVisitorInfo(map)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    // A response without data leaves the previous UI and visitorInfo as they were;
                    // doOnTerminate still hides the loading view.
                    if (it.data == null) {
                        return@doOnNext
                    }
                    visitorInfo = it.data as WZVisitorDynaDetailBean
                    // UserType 3 selects the icon_douyin36 drawable; every other value selects
                    // icon_wechat36.
                    if (visitorInfo.UserType == 3) {
                        ivFrom.setImageResource(R.drawable.icon_douyin36)
                    } else {
                        ivFrom.setImageResource(R.drawable.icon_wechat36)
                    }
                    // BlackStatus 0 counts as not blocked; any other value shows the badge and
                    // makes menu item 0 unblock.
                    if (visitorInfo.BlackStatus == 0) {
                        popupWindow.isChangeText = true
                        tv_is_black.visibility = View.GONE
                    } else {
                        popupWindow.isChangeText = false
                        tv_is_black.visibility = View.VISIBLE
                    }
                    // isBindDemand is set to true here and is not cleared anywhere in this class,
                    // so a later load with status 0 leaves it true on the same popup.
                    if (visitorInfo.RelationCustomerDemandStatus != 0) {
                        popupWindow.isBindDemand = true
                    }
                    //头像
                    headPersonUrl = visitorInfo.HeadUrl ?: ""

                    val url = if (visitorInfo.HeadUrl == null) "" else visitorInfo.HeadUrl
                    visitorHeadUtils.showVisitorsHead(this, url, visitors_head)
                    mPhone = visitorInfo.Cellphone
                    initButton(visitorInfo)
                    val nickName = visitorInfo.NickName
                    // With nickname "Ann" and customer name "Lee" the label reads "Ann(Lee)"; an
                    // empty customer name shows the nickname alone.
                    visitors_cname.text = if (!TextUtils.isEmpty(visitorInfo.VisitorCustomerName)) "$nickName(${visitorInfo.VisitorCustomerName})"
                    else nickName
                    val days = visitorInfo.DurationDays
                    // The fire icon appears only from 3 days up; the toast caps the count at 7, so
                    // 10 days shows 7 and 5 days shows 5.
                    if (days > 2) {
                        tbVisitor?.setTitleDrawableLeft(ContextCompat.getDrawable(this, R.drawable.ic_fire))
                        tbVisitor?.setOnTitleClickListener {
                            var day = visitorInfo.DurationDays
                            if (visitorInfo.DurationDays >= 8)
                                day = 7
                            ToastUtils.showShortMsg(this, "访客连续 $day 天浏览微站小程序")
                        }
                    } else {
                        tbVisitor?.setTitleDrawableLeft(null)
                    }
                    // Pushes the same bean into the footprint fragment on every successful load;
                    // the analysis fragment is not updated here.
                    mTrackFrag.updateData(visitorInfo)

                }.doOnTerminate { hideLoading() }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 初始化底部按钮
     */
    private fun initButton(visitorInfo: WZVisitorDynaDetailBean) {
        btn_call_phone.setOnClickListener {
            // mPhone is assigned from visitorInfo.Cellphone just before initButton runs, so this
            // check covers the number passed to the dialog.
            if (mPhone.isNullOrEmpty()) {
                ToastUtils.showShortMsg(this, "暂未获取访客电话")
                return@setOnClickListener
            }
            CallPhoneDialog(this, visitorInfo.Cellphone, visitorInfo.NickName).show()
        }
        if (visitorInfo.RelationCustomerDemandStatus == 1) {
            btn_turn_into_demand.visibility = View.GONE
            btn_view_demand.visibility = View.VISIBLE
        } else {
            btn_turn_into_demand.visibility = View.VISIBLE
            btn_view_demand.visibility = View.GONE
        }
        btn_turn_into_demand.setOnClickListener {
            // Checks run in order: mini-program entitlement first, then block status, and only
            // then the conversion choice dialog opens.
            if (!VipAccountHelper.isWzOpen()) {
                EnterDialogFragment(this)
                        .setContent("无微信小程序使用权益，无法使用此功能，请联系管理员。")
                        .show()
                return@setOnClickListener
            }
            // Uses the bean passed at the time initButton ran; after a block status change the
            // event-driven reload calls initButton again with fresh data.
            if (visitorInfo.BlackStatus == 1) {
                ToastUtils.showWarnMsg(this, "已拉黑访客不能转为客源，请先取消拉黑")
                return@setOnClickListener
            }
            val dialog = TurnIntoDemandDialog.newInstance()
            dialog.show(this.supportFragmentManager, "simple_bottom_dialog")
            dialog.setListener(object : BottomChoiceDialog.OnClickListener {
                override fun onClickListener(choose: Int) {
                    when (choose) {
                        // Choice 0 links an existing customer source and choice 1 creates a new
                        // one; other values do nothing.
                        0 -> connectDemand()
                        1 -> turnIntoDemand()
                    }
                }
            })
        }
        // Reads this.visitorInfo, the property, so it always uses the most recently loaded bean
        // rather than the parameter.
        btn_view_demand.setOnClickListener { Launcher.enterDemandDetailActivity(this.visitorInfo.HouseType, this.visitorInfo.PKCompanyDemand) }
    }

    /**
     * 关联已有客源
     */
    internal  fun connectDemand() {
        val visitor = BindVisitorModel(pkDalvedorUser, visitorInfo.HeadUrl, visitorInfo.NickName)
        // Always opens the selection with the second-hand house type, whatever the visitor's own
        // HouseType is.
        Launcher.enterMultiDemandActivityFromVisitor(FROM_VISIT_DETAIL, HouseType.Second.value, visitor)
    }

    /**
     * 转为新客源
     */
    internal  fun turnIntoDemand() {
        val dialog = ChooseHouseTypeDialog.newInstance()
        dialog.show(this.supportFragmentManager, "simple_bottom_dialog")
        dialog.setListener(object : BottomChoiceDialog.OnClickListener {
            override fun onClickListener(choose: Int) {
                // Choices 0, 1 and 2 map to Second, Rent and New; any other choice leaves hType at
                // 0 and goes through the permission check as HouseType.valueOf(0).
                var hType = 0
                when (choose) {
                    0 -> hType = HouseType.Second.value
                    1 -> hType = HouseType.Rent.value
                    2 -> hType = HouseType.New.value
                }
                // The permission is checked per house type, so a user may be able to create rent
                // sources but not new-house ones.
                if (!DalvedorPermission.hasPermission(PermissionType.AddHouseDemand, HouseType.valueOf(hType))) {
                    ToastUtils.showNoPermissionMsg(this@MicroClientVisitorsDetailActivity)
                    return
                }
                IntentionData.getIntentionData(this@MicroClientVisitorsDetailActivity, hType, visitorInfo)
            }
        })
    }

    /**
     * 获取访客浏览过的房源数量，弹出分享房源类型选择
     */
    private fun getHouseViewedCount() {
        showLoading()
        ApiManager.getInstance().wzVisitors
                .getHouseViewedCount(pkDalvedorUser)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    if (it.data == null) {
                        return@doOnNext
                    }
                    val colorID = ContextCompat.getColor(this, R.color.color_7D8082)
                    val houseViewedCountModel = it.data as HouseViewedCountModel
                    // Row "0" is a smaller grey header line; rows "1" to "3" show each house type
                    // with the visitor's viewed count, for example "租房(4)" for four rentals.
                    val list = arrayListOf(
                            DataBean("0", "根据访客访问足迹分享房源给访客", textColor = colorID, textSize = 15f),
                            DataBean("1", "二手房(${houseViewedCountModel.houseSecondCount})", textSize = 20f),
                            DataBean("2", "租房(${houseViewedCountModel.houseRentCount})", textSize = 20f),
                            DataBean("3", "新房(${houseViewedCountModel.houseNewCount})", textSize = 20f)
                    )
                    val dialog = ListBottomDialog(this)
                    // The lambda destructures the selected DataBean and keeps its first component
                    // as the id.
                    dialog.createDialog(list).setOnItemSelectListener { (id) ->
                        dialog.dismiss()
                        // Tapping the header row only closes the dialog; any id other than "1" or
                        // "2" maps to New.
                        if (id == "0") {
                        } else {
                            val houseType = when (id) {
                                "1" -> HouseType.Second
                                "2" -> HouseType.Rent
                                else -> HouseType.New
                            }
                            getHousePosterShareData(houseType)
                        }
                    }.show()
                }.doOnTerminate { hideLoading() }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 获取要分享的房源数据
     */
    internal  fun getHousePosterShareData(houseType: HouseType) {
        showLoading()
        ApiManager.getInstance().wzVisitors
                .getHousePosterShareData(pkDalvedorUser, houseType.value, if (Session.getEnabledPriCommunity()) 1 else 0)
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    if (it.data == null) {
                        return@doOnNext
                    }
                    val list = it.data!!
                    Launcher.enterHouseCollectActivity(houseType.value, 0, list, HouseListQueryMap())
                }.doOnTerminate { hideLoading() }
                .subscribe(RxKtSchedulers.getObservable())
    }

    private fun getLastPreviewDataFromDB() {
        // The membership check runs inside an Observable, and the database read happens only when
        // the visitor is found in the chat user pool; otherwise the preview views keep their
        // layout state.
        Observable.fromCallable { ChatUserPool.instance().isDalvedorUser(pkDalvedorUser) }
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    if (it) initChatMess()
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    private fun initChatMess() {
        // 单引号转义，避免拼接到 SQL 中破坏语句
        val friendKey = pkDalvedorUser.replace("'", "''")
        val userKey = Session.getPKUser()?.replace("'", "''")
        // Expects at most one friend row for this visitor and the current user; with no row, user
        // becomes null and every field below falls back to its default.
        user = SQLiteManager.queryRawOne(DalvedorUserFriendsEntity::class.java, "where PKUserFriend='$friendKey' and PKUser='$userKey'")
        val pre = DynamicTimeUtils.chatLastTime(user?.lastMessageTime)
        (pre + " ").also { visitor_detail_chat_num.text = it }
        if (user?.lastMessagePreview.isNullOrEmpty()) {
            visitor_detail_chat_mess.text = "暂无聊天消息，赶快发起聊天，了解客户需求吧。"
            visitor_detail_chat_num.visibility = View.GONE
        } else {
            visitor_detail_chat_mess.text = user?.lastMessagePreview
            visitor_detail_chat_num.visibility = View.VISIBLE
        }
        val msg = user?.lastMessagePreview ?: ""
        chatContent = msg
        houseChatType = user?.houseType ?: 0
        val number = user?.unreadMessageCount ?: 0
        // An unread count of 0, or no row at all, hides the badge; otherwise the badge shows the
        // number, for example "3".
        if (number == 0) {
            visitor_mess_num.visibility = View.GONE
        } else {
            visitor_mess_num.visibility = View.VISIBLE
            visitor_mess_num.text = number.toString()
        }
    }
}
