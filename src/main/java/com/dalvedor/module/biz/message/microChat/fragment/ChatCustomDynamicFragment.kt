/*
 * Shows a paged list of visitor activity under a statistics header with a strip of visitor
 * avatars, and lets the user act on each visitor. initData loads the statistics and the first
 * page. Pull-to-refresh, the anonymous-visitor checkbox and a RefreshVisitorBindEvent set
 * pageIndex to 1 and reload with status 0. Load-more increments pageIndex and appends with status
 * 1. The fields pageIndex, isLoading, isShow and queryMap carry paging and filter state between
 * these calls, and dynamicList backs the adapter, so row clicks read it by position.
 */
package com.dalvedor.module.biz.message.microChat.fragment

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.CircleCrop
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.dalvedor.module.biz.message.R
import com.dalvedor.module.biz.message.microChat.ShareGuestActivity
import com.dalvedor.module.biz.message.microChat.adapter.MicroDynamicAdapter
import com.dalvedor.module.biz.message.microChat.dialog.BottomChoiceDialog
import com.dalvedor.module.biz.message.microChat.dialog.CallPhoneDialog
import com.dalvedor.module.biz.message.microChat.dialog.ChooseHouseTypeDialog
import com.dalvedor.module.biz.message.microChat.dialog.DynamicDescDialog
import com.dalvedor.module.biz.message.microChat.dialog.TurnIntoDemandDialog
import com.dalvedor.module.biz.message.microChat.utils.IntentionData
import com.dalvedor.module.biz.message.microChat.widget.RefreshBlackStatusEvent
import com.dalvedor.module.sdk.app.BaseLoadingFragment
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.event.RefreshVisitorBindEvent
import com.dalvedor.module.sdk.net.apis.wzVisitors.BindVisitorModel
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZDynamicMessageBeanNew
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZVisitorDynaDetailBean
import com.dalvedor.module.sdk.net.apis.wzVisitors.WZVisitors
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.EnterDialogFragment
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.api.RefreshLayout
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener
import com.scwang.smartrefresh.layout.listener.OnRefreshListener

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Acts as both the refresh and the load-more listener of the same SmartRefreshLayout, wired in
 * initView.
 */
class ChatCustomDynamicFragment : BaseLoadingFragment(), OnRefreshListener, OnLoadMoreListener {
    override fun getLayoutId(): Int {
        return R.layout.module_message_chat_custom_dyna_fragment
    }

    //是否显示匿名访客
    private var isShow: Boolean = false

    //是否已无更多数据
    var isLoading: Boolean = false

    /**
     * Set once when the fragment is constructed: 1 when Session.getEnabledPriCommunity() is true,
     * otherwise 0. It is sent as the communityType parameter with every page request.
     */
    var communityType: Int = if (Session.getEnabledPriCommunity()) 1 else 0
    /**
     * One-based page number sent with each request. It is reset to 1 before any reload,
     * incremented before a load-more, and rolled back by onListFailed when a load-more fails.
     */
    var pageIndex: Int = 1
    /**
     * Holds every page fetched since the last reload and is handed to the adapter. Click handlers
     * read it by adapter position, so it must match what the adapter shows.
     */
    var dynamicList = arrayListOf<WZDynamicMessageBeanNew.MessageModelsBean>()
    val dynamicTenList = arrayListOf<WZDynamicMessageBeanNew.MessageModelsBean>()
    var dynaAdapter = MicroDynamicAdapter()
    /**
     * Reused across requests. getDynamicMess overwrites all five keys before each call, so no
     * value from an earlier request is sent again.
     */
    var queryMap = mutableMapOf<String, Any>()
    override fun initView() {
        val linearLayoutManager =
            LinearLayoutManager(activity)
        linearLayoutManager.orientation = LinearLayoutManager.VERTICAL
        requireView().findViewById<RecyclerView>(R.id.chat_custom_dyna_list)
            .layoutManager = linearLayoutManager
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
            .setOnRefreshListener(this)
        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
            .setOnLoadMoreListener(this)
    }

    override fun initData() {
        // Reads the stored preference before the first request so that anonymousLimitStatus
        // matches the checkbox state.
        isShow = SharePrefManager.showWZVisitor
        getStatistics()
        // Status 0 means the response replaces the list instead of appending to it.
        getDynamicMess(0)
    }

    override fun initEvent() {
        requireView().findViewById<ConstraintLayout>(R.id.clVisitorDynamic).setOnShakeLessClickListener {
            Launcher.enterVisitorList(requireContext(), null)
            TrackUtil.add(685)
        }
        // The checkbox starts from the same stored preference. It is set before the listener below
        // is attached, so setting it does not trigger a reload.
        requireView().findViewById<CheckBox>(R.id.checkBox).isChecked = SharePrefManager.showWZVisitor
        // A toggle stores the choice and reloads from page 1, because the filter changes which
        // visitors every page contains.
        requireView().findViewById<CheckBox>(R.id.checkBox).setOnCheckedChangeListener { _, isChecked ->
            isShow = isChecked
            SharePrefManager.showWZVisitor = isChecked
            pageIndex = 1
            getDynamicMess(0)
        }
        requireView()
            .findViewById<TextView>(R.id.share_got_customer)
            .setOnClickListener {
                startActivity(
                    Intent(
                        activity,
                        ShareGuestActivity::class.java
                    )
                )
            }
        // Handles clicks on views inside a row. The position indexes dynamicList.
        dynaAdapter.setOnItemChildClickListener { _, view, position ->
            when (view.id) {
                // The head, the name and the "look more" view all open the detail screen for that
                // row's pkDalvedorUser.
                R.id.item_dynamic_head, R.id.item_dynamic_cname, R.id.look_more -> {
                    Launcher.enterVisitorDetailWithCheck(requireContext(), "${dynamicList[position].pkDalvedorUser}")
                    TrackUtil.add(656)
                }

                //房源动态
                R.id.item_dy_house_rl -> {
                    val bundle = Bundle()
                    // The row's requestUrl is passed to the web screen under the key "msg".
                    bundle.putString("msg", dynamicList[position].requestUrl)
                    Launcher.enterX5WebActivityWithBundle(bundle)

                }
                //拨打电话
                R.id.item_call_phone -> {
                    CallPhoneDialog(activity as AppCompatActivity, dynamicList[position].cellphone, "${dynamicList[position].nickName}").show()
                }
                //抢客、查看客源、转客源
                R.id.user_type_operation -> {
                    val dynaModel = dynamicList[position]
                    // The action is chosen from the button's current label text. The three
                    // branches below only match if the adapter writes exactly these strings.
                    when (view.findViewById<TextView>(R.id.user_type_operation).text.toString()) {
                        "抢客" -> {
                            // A blacklisted visitor (blackListStatus 1) cannot be grabbed. A toast
                            // explains this and the click ends here.
                            if (dynaModel.blackListStatus == 1) {
                                ToastUtils.showShortMsg(activity, "该访客已被拉黑无法抢客")
                                return@setOnItemChildClickListener
                            }
                            DalvedorMaterialDialog.Builder(requireContext())
                                .content("是否抢客")
                                .positiveText("立即抢客")
                                .negativeText("取消")
                                .onPositive {
                                    // Runs only after the user confirms. robVisitor is sent the
                                    // current user, the row's pkDalvedorUser and the company.
                                    ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, WZVisitors::class.java)
                                        .robVisitor(Session.getPKUser(), "${dynamicList[position].pkDalvedorUser}", Session.getPKCompany())
                                        .compose(RxKtSchedulers.transform(this))
                                        .doOnNext {
                                            // On success with data, the row's robStatus is set to
                                            // 1 and only that row is redrawn; the list is not
                                            // reloaded. If data is null, nothing changes.
                                            if (it.isOk) {
                                                val result = it.data
                                                result?.run {
                                                    dynamicList[position].robStatus = 1
                                                    dynaAdapter.notifyItemChanged(position)
                                                    ToastUtils.showShortMsg(context, result.tip)
                                                }
                                            } else {
                                                // A response that is not ok shows the server message
                                                // along with its code.
                                                it.msg.showMsg(it.code)
                                            }
                                        }
                                        .doOnError {
                                            ToastUtils.showNetworkErrorMsg(context)
                                        }
                                        .subscribe(RxKtSchedulers.getObservable())
                                }
                                .build()
                                .show()
                        }
                        "查看客源" -> {
                            // Opens the demand linked to this visitor, using the row's
                            // demandHouseType and pkCompanyDemand.
                            Launcher.enterDemandDetailActivity(dynaModel.demandHouseType, dynaModel.pkCompanyDemand)
                            TrackUtil.add(656)
                        }
                        "转客源" -> {
                            // Converting needs the entitlement checked by
                            // VipAccountHelper.isWzOpen(). Without it, an explanatory dialog is
                            // shown; with it, the blacklist check below is applied next.
                            if (!VipAccountHelper.isWzOpen()) {
                                EnterDialogFragment(requireContext())
                                    .setContent("无微信小程序使用权益，无法使用此功能，请联系管理员。")
                                    .show()
                                return@setOnItemChildClickListener
                            }
                            if (dynaModel.blackListStatus == 1) {
                                ToastUtils.showWarnMsg(requireContext(), "已拉黑访客不能转为客源，请先取消拉黑")
                                return@setOnItemChildClickListener
                            }
                            // Choice 0 links the visitor to an existing demand through
                            // connectDemand. Choice 1 creates a new demand through turnIntoDemand.
                            // Any other value does nothing.
                            val dialog: TurnIntoDemandDialog = TurnIntoDemandDialog.newInstance()
                            dialog.show(parentFragmentManager, "simple_bottom_dialog")
                            dialog.setListener(object : BottomChoiceDialog.OnClickListener {
                                override fun onClickListener(choose: Int) {
                                    when (choose) {
                                        0 -> connectDemand(dynaModel)
                                        1 -> {
                                            turnIntoDemand(dynaModel)
                                        }
                                    }
                                }
                            })
                        }
                    }
                }
            }
        }
        requireView().findViewById<ImageView>(R.id.item_chat_dynamic_ques).setOnClickListener {
            DynamicDescDialog(requireActivity()).mDialog.show()
        }
    }

    /**
     * Builds a BindVisitorModel from the row's pkDalvedorUser, head image and nick name. It then
     * opens the multi-demand screen, passing 3 and HouseType.Second.value.
     */
    fun connectDemand(dynaModel: WZDynamicMessageBeanNew.MessageModelsBean) {
        val bean2: BindVisitorModel = BindVisitorModel(
            dynaModel.pkDalvedorUser,
            dynaModel.weChatHeadImage,
            dynaModel.nickName
        )
        Launcher.enterMultiDemandActivityFromVisitor(3, HouseType.Second.value, bean2)
    }

    /**
     * Asks the user for a house type and checks the add-demand permission for that type. It then
     * copies the row into a WZVisitorDynaDetailBean and hands it to
     * IntentionData.getIntentionData.
     */
    fun turnIntoDemand(dynaModel: WZDynamicMessageBeanNew.MessageModelsBean) {
        val dialog: ChooseHouseTypeDialog = ChooseHouseTypeDialog.newInstance()
        dialog.show(parentFragmentManager, "simple_bottom_dialog")
        dialog.setListener(object : BottomChoiceDialog.OnClickListener {
            override fun onClickListener(choose: Int) {
                // Choice 0 maps to Second, 1 to Rent and 2 to New. Any other value yields 0, which
                // is passed to HouseType.valueOf as is.
                val houseType = when (choose) {
                    2 -> HouseType.New.value
                    1 -> HouseType.Rent.value
                    0 -> HouseType.Second.value
                    else -> 0
                }
                //无权告知
                if (!DalvedorPermission.hasPermission(PermissionType.AddHouseDemand, HouseType.valueOf(houseType))) {
                    ToastUtils.showNoPermissionMsg(context)
                    return
                }
                // The row's numeric counters are converted with toInt(). The named arguments fill
                // the remaining fields from the same row.
                val visitorDetail = WZVisitorDynaDetailBean(
                    dynaModel.pkDalvedorUser,
                    dynaModel.hitCountTotal.toInt(),
                    dynaModel.chatIMCount.toInt(),
                    dynaModel.lastVisitTime,
                    dynaModel.tpDatediffSS.toInt(),
                    dynaModel.blackListStatus.toInt(),
                    dynaModel.weChatHeadImage,
                    "${dynaModel.nickName}",
                    Cellphone = dynaModel.cellphone,
                    HouseForwardCount = dynaModel.houseForwardCount,
                    RelationCustomerDemandStatus = dynaModel.relationCustomerDemandStatus,
                    HouseType = dynaModel.visitHouse.houseType,
                    PKCompanyDemand = dynaModel.pkCompanyDemand,
                    VisitorCustomerName = dynaModel.visitorCustomerName
                )
                IntentionData.getIntentionData(
                    activity!!,
                    houseType,
                    visitorDetail
                )
            }
        })
    }

    /**
     * Status 0 replaces the list (refresh, filter change, bind event); any other status appends to
     * it (load-more). The request runs on the IO scheduler and its result is handled on the main
     * thread.
     */
    private fun getDynamicMess(status: Int) {
        queryMap["pkUser"] = Session.getPKUser()
        queryMap["pkCompany"] = Session.getPKCompany()
        queryMap["communityType"] = communityType
        queryMap["page"] = pageIndex
        // 0 when anonymous visitors are shown, 1 when they are filtered out.
        queryMap["anonymousLimitStatus"] = if (isShow) 0 else 1
        ApiManager.getInstance()
            .wzDataNew
            .getVisitorListNew(queryMap)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.isOk) {
                    val result = it.data
                    result?.run {
                        // Both lists are cleared only once a successful response arrives, so the
                        // old rows stay on screen until then.
                        if (status == 0) {
                            dynamicList.clear()
                            dynamicTenList.clear()
                        }
                        dynamicList.addAll(result.visitorList)
                        // On every successful response, the adapter is attached again and given
                        // the whole list. When the combined list is empty, the empty-state view is
                        // shown in place of the list.
                        if (dynamicList.size > 0) {
                            requireView()
                                .findViewById<RecyclerView>(R.id.chat_custom_dyna_list)
                                .visibility = View.VISIBLE
                            requireView().findViewById<View>(R.id.no_data_ll).visibility = View.GONE
                            requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
                                .setEnableLoadMore(true)
                            requireView()
                                .findViewById<RecyclerView>(R.id.chat_custom_dyna_list)
                                .adapter = dynaAdapter
                            dynaAdapter.setNewData(dynamicList)
                        } else {
                            requireView()
                                .findViewById<RecyclerView>(R.id.chat_custom_dyna_list)
                                .visibility = View.GONE
                            requireView().findViewById<View>(R.id.no_data_ll).visibility =
                                View.VISIBLE
                        }
                        val data = it.data!!
                        // A page with fewer than 10 rows is treated as the last one, and
                        // onLoadMore then stops requesting. For example, a page of 7 rows sets
                        // isLoading to true.
                        isLoading = data.visitorList.size < 10
                        if (pageIndex == 1) {
                            requireView()
                                .findViewById<RecyclerView>(R.id.chat_custom_dyna_list)
                                .scrollToPosition(0)
                        } else {
                            // Scrolls to the first newly appended row. The expression
                            // size-1-(new-1) equals size minus new: 20 old rows plus 10 new ones
                            // give 30-10, so position 20.
                            requireView()
                                .findViewById<RecyclerView>(R.id.chat_custom_dyna_list)
                                .scrollToPosition(
                                    dynamicList.size - 1 - (result.visitorList.size - 1)
                                )
                        }
                        // Both indicators are finished whichever gesture started the request.
                        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
                            .finishLoadMore()
                        requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
                            .finishRefresh()
                    }
                } else {
                    // Shows the server message, then runs the same cleanup as a network error.
                    it.msg?.toast()
                    onListFailed(status)
                }
            }
            .doOnError {
                onListFailed(status)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun onListFailed(status: Int) {
        // Undoes the increment from onLoadMore so that the next attempt asks for the same page.
        // For example, a failed load of page 3 sets pageIndex back to 2. A reload (status 0)
        // leaves pageIndex unchanged.
        if (status != 0 && pageIndex > 1) pageIndex--
        val refresh = requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh)
        refresh.finishLoadMore()
        refresh.finishRefresh()
    }

    /**
     * Fills in the four counters and shows the header block only when their sum is non-zero. It
     * then passes every visitor's headUrl to showMultiAvatar.
     */
    private fun getStatistics() {
        ApiManager
            .getInstance()
            .getApiMenu(Constants.WEB_API_SERVER, WZVisitors::class.java)
            .getWZVisitorStatistic(Session.getPKCompany(), Session.getPKUser())
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                if (it.isOk) {
                    val data = it.data
                    data?.run {
                        val statistic = data.statistic
                        requireView().findViewById<TextView>(R.id.tvTotalCount).text = "${statistic.totalVisitorCount}"
                        requireView().findViewById<TextView>(R.id.tvTodayCount).text = "${statistic.todayVisitorCount}"
                        requireView().findViewById<TextView>(R.id.tvThreeDaysCount).text = "${statistic.recent3VisitorCount}"
                        requireView().findViewById<TextView>(R.id.tvSevenDaysCount).text = "${statistic.recent7VisitorCount}"
                        // When all four counters are zero the header stays hidden. Once shown,
                        // this code does not hide it again.
                        if (statistic.totalVisitorCount + statistic.todayVisitorCount + statistic.recent3VisitorCount + statistic.recent7VisitorCount != 0) {
                            requireView().findViewById<View>(R.id.header_show).visibility = View.VISIBLE
                            requireView().findViewById<ConstraintLayout>(R.id.layout_visitor_dynamic_title).visibility = View.VISIBLE
                        }
                        val headUrlList = data.visitors.map { model -> model.headUrl }
                        showMultiAvatar(headUrlList)
                    }
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * For each URL, a 70×70 default head is appended first, so bitmaps has one slot per URL before
     * any download finishes. Each loaded 70×70 circle-cropped image then overwrites the slot at
     * its own index.
     */
    @SuppressLint("CheckResult")
    private fun showMultiAvatar(urlList: List<String>) {
        val bitmaps = arrayListOf<Bitmap>()
        urlList.forEachIndexed { index, url ->
            addDefaultImg(bitmaps)
            Glide
                .with(this)
                .asBitmap()
                .load(if (url == "") R.drawable.icon_head_default else url)
                .apply(RequestOptions.bitmapTransform(CircleCrop()))
                .override(70, 70)
                .into(
                    object : CustomTarget<Bitmap>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The placeholders were added in the loop before any callback, so
                            // bitmaps.size already equals urlList.size here. Each arriving avatar
                            // therefore redraws the whole strip, with defaults in the slots not
                            // yet loaded.
                            bitmaps[index] = resource
                            if (bitmaps.size == urlList.size || bitmaps.size == 6) {
                                // The merge and the setImageBitmap call are posted to the UI
                                // thread.
                                ThreadUtils.runOnUiThread {
                                    requireView().findViewById<ImageView>(R.id.iv_visitor_avatar)
                                        .setImageBitmap(mergeAvatar(bitmaps))
                                }
                            }
                        }

                        // Left empty: the strip is only redrawn from onResourceReady.
                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    }
                )
        }
    }

    /**
     * Decodes the default head and scales it to 70×70 with a matrix. Each scale factor is 70
     * divided by the source size, so a 140×140 drawable is scaled by 0.5.
     */
    private fun addDefaultImg(bitmaps: ArrayList<Bitmap>){
        val bitmap = BitmapFactory.decodeResource(
            resources,
            R.drawable.icon_head_default
        )
        val width: Int = bitmap.width
        val height: Int = bitmap.height
        val newWidth = 70f
        val newHeight = 70f
        val scaleWidth: Float = newWidth / width
        val scaleHeight: Float = newHeight / height
        val matrix = Matrix()
        matrix.postScale(scaleWidth, scaleHeight)
        val resize = Bitmap.createBitmap(
            bitmap, 0, 0, width, height, matrix,
            true
        )
        bitmaps.add(resize)
    }

    /**
     * Draws the avatars left to right in steps of 80 px on a 70 px tall ARGB_8888 bitmap that is
     * count*80+10 wide. Three avatars give a 250×70 bitmap, with images at x = 0, 80 and 160 and a
     * 10 px gap after each one.
     */
    fun mergeAvatar(bitmaps: ArrayList<Bitmap>): Bitmap {
        val alterBitmap = Bitmap.createBitmap(
            bitmaps.size * 80 + 10,
            70,
            Bitmap.Config.ARGB_8888
        )
        var gapX = 0
        val canvas = Canvas(alterBitmap)
        for (avatar in bitmaps) {
            canvas.drawBitmap(avatar, (gapX * 80).toFloat(), 0f, null)
            gapX++
        }
        canvas.save()
        canvas.restore()
        return alterBitmap
    }

    override fun onLoadMore(refreshLayout: RefreshLayout) {
        // Load-more is refused while VipAccountHelper.isZhanEndExpire() is true. The indicator is
        // finished so that it does not keep spinning.
        if (VipAccountHelper.isZhanEndExpire()) {
            "请开通标准版会员！".toast()
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishLoadMore()
            return
        }
        // When isLoading is true, the last page was short. No request is sent, and the layout is
        // marked as having no more data.
        if (!isLoading) {
            pageIndex++
            getDynamicMess(1)
        } else {
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).finishLoadMore()
            requireView().findViewById<SmartRefreshLayout>(R.id.smart_refresh).setNoMoreData(true)
        }

    }

    /**
     * Resets paging and replaces the list. The statistics header is not reloaded here.
     */
    override fun onRefresh(refreshLayout: RefreshLayout) {
        pageIndex = 1
        getDynamicMess(0)
    }

    @SuppressLint("NotifyDataSetChanged")
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshMessages(event: RefreshBlackStatusEvent) {
        // Flips blackListStatus for each row whose pkDalvedorUser equals event.user: 1 becomes 0,
        // and any other value becomes 1. The row objects in the adapter's data are changed in
        // place.
        dynaAdapter.data.forEach {
            if (it.pkDalvedorUser == event.user) {
                if (it.blackListStatus == 1)
                    it.blackListStatus = 0
                else
                    it.blackListStatus = 1
            }
            dynaAdapter.notifyDataSetChanged()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refreshVisitorBindEvent: RefreshVisitorBindEvent) {
        // Reloads from page 1 in the same way as a pull-to-refresh.
        pageIndex = 1
        getDynamicMess(0)
    }

    override fun useEventBus(): Boolean {
        // Returning true opts this fragment into the event bus, so the two @Subscribe methods
        // above receive their events on the main thread.
        return true
    }
}
