/*
 * Shows one customer demand record in full and lets the user act on it: its requirements, masked
 * contact data, follow-up and visit history, intention houses, visitor statistics and the owning
 * agent. Loading starts in initData, which calls refreshDemandDetail. DemandDetailViewModel
 * publishes the detail through demandDetailLiveData, and the observer in initObserve checks view
 * permission, stores detailData and pkCompanyDemand, then calls initView to fill every section.
 * Private fields stay masked until revealPrivateData sets isShowPrivateData, which is reached
 * after a permission and per-day quota check run by DemandViewModel. Many EventBus handlers and
 * onActivityResult call refreshDemandDetail again, which reruns the whole fill, while several
 * other handlers patch detailData in place. initView relies on call order: formatInfoStatus sets
 * mTvTip and isHasEditPermission before formatAgent and the action menu read them, and
 * virtualPhone is built before formatPrivateInfo reads its phone list.
 */
package com.dalvedor.module.biz.demand.detail

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.os.Build
import android.text.SpannableString
import android.text.Spanned
import android.text.TextUtils
import android.text.style.RelativeSizeSpan
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager

import com.alibaba.android.arouter.launcher.ARouter
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.activity.DemandPhoneActivity
import com.dalvedor.module.biz.demand.activity.DemandStatusActivity
import com.dalvedor.module.biz.demand.detail.adapter.DemandDetailIntentionAdapter
import com.dalvedor.module.biz.demand.detail.adapter.DemandRelatedAdapter
import com.dalvedor.module.biz.demand.detail.adapter.OnClickListner
import com.dalvedor.module.biz.demand.detail.viewmodel.DemandDetailViewModel
import com.dalvedor.module.biz.demand.event.DemandPhoneEvent
import com.dalvedor.module.biz.demand.event.DemandStatusEvent
import com.dalvedor.module.biz.demand.list.activity.MultiTypeDemandPickActivity
import com.dalvedor.module.biz.demand.viewmodel.DemandViewModel
import com.dalvedor.module.biz.house.list.HouseListAdapter
import com.dalvedor.module.biz.house.list.HouseListApi
import com.dalvedor.module.biz.house.list.IntentionHouseChangeSuccess
import com.dalvedor.module.biz.house.list.formatAreaWithDefault
import com.dalvedor.module.biz.house.list.formatFloorInDemandWithDefault
import com.dalvedor.module.biz.house.list.formatRoomTypeWithDefault
import com.dalvedor.module.biz.house.list.formatTotalPriceWithDefault
import com.dalvedor.module.biz.house.list.formatUnitPrice
import com.dalvedor.module.biz.house.list.intention.HouseIntentionListActivity
import com.dalvedor.module.sdk.alive.AliveService
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.base.app.BaseVMActivity
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntity
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingFilesEntity
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.AccountInfoModel
import com.dalvedor.module.sdk.domain.model.AddTrackEvent
import com.dalvedor.module.sdk.domain.model.AttachCommonModel
import com.dalvedor.module.sdk.domain.model.DemandEditEntity
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.DemandVisitorInfo
import com.dalvedor.module.sdk.domain.model.FunctionId
import com.dalvedor.module.sdk.domain.model.HouseDemandDetailModel
import com.dalvedor.module.sdk.domain.model.HouseDemandTagsEntity
import com.dalvedor.module.sdk.domain.model.HouseDetailBackEvent
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.MobileSendErpSmsParameterModel
import com.dalvedor.module.sdk.domain.model.Response
import com.dalvedor.module.sdk.domain.model.SnatchBusEventBean
import com.dalvedor.module.sdk.domain.model.SourceStatusBean
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.domain.model.contract.BusinessRelatedUserModel
import com.dalvedor.module.sdk.event.RefreshVisitorBindEvent
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.statistics.StatisticsHelper
import com.dalvedor.module.sdk.track.TrackManager
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module.sdk.ui.DisplayUtil
import com.dalvedor.module.sdk.ui.EnterDialogFragment
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.PopArrowView
import com.dalvedor.module.sdk.ui.PopArrowWindow
import com.dalvedor.module.sdk.ui.activity.related.BusinessRelatedActivity
import com.dalvedor.module.sdk.ui.activity.related.util.DemandManager
import com.dalvedor.module.sdk.ui.activity.related.util.DemandUtil
import com.dalvedor.module.sdk.ui.activity.visit.HouseDetailApprovalRefresh
import com.dalvedor.module.sdk.ui.activity.visit.RecordPlayHelper
import com.dalvedor.module.sdk.ui.activity.visit.VisitRecordApi
import com.dalvedor.module.sdk.ui.activity.visit.adapter.CustomVisitAdapter
import com.dalvedor.module.sdk.ui.activity.visit.adapter.TrackAdapter
import com.dalvedor.module.sdk.ui.activity.visit.model.CustomerVisitListModel
import com.dalvedor.module.sdk.ui.activity.visit.model.TrackModel
import com.dalvedor.module.sdk.ui.attachment.HouseAttachmentActivity
import com.dalvedor.module.sdk.ui.bottomdialog.BottomDialogFragment
import com.dalvedor.module.sdk.ui.tablayout.bean.TabBean
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.VirtualPhone
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.PhoneUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager

import io.reactivex.Observable

import java.util.ArrayList
import java.util.Date
import java.util.Locale
import java.util.UUID

import kotlinx.android.synthetic.main.module_demand_activity_detail.*

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DemandDetailActivity : BaseVMActivity<DemandDetailViewModel>() {
    /**
     * Created in initData with ViewModelProvider. initObserve subscribes to its
     * checkCountLiveData, and the phone-reveal, secret-comment and phone-log paths call it, so
     * none of those may run before initData.
     */
    private lateinit var demandViewModel: DemandViewModel

    /**
     * Null until the observer in initObserve accepts a detail that exists and passes the base-info
     * view check; handlers wrapped in detailData?.let do nothing before that. Some handlers change
     * this object in place (top, favourite, modifier, demand state, approval types) without
     * reloading it.
     */
    @JvmField
    var detailData: HouseDemandDetailModel? = null

    /**
     * Drives which fields appear. 0 switches the screen to rent-style rows (monthly price, rent
     * type, lease and check-in); any other value gives sale-style rows (total price in 万, floor,
     * unit price). The value is also passed to every view-model and launcher call.
     */
    @JvmField
    var houseType: Int = 1

    /**
     * Key of the company demand that is sent with most requests. The detail observer overwrites it
     * with the key of the loaded record, so after a load by pkHouseDemand it holds the matching
     * company key.
     */
    @JvmField
    var pkCompanyDemand: String = ""

    /**
     * When non-empty, refreshDemandDetail asks for the detail by this key and sends an empty
     * company key; otherwise the company key is used.
     */
    @JvmField
    var pkHouseDemand: String = ""

    /**
     * true shows the title menu as 修改 (edit) and opens the editor. false shows 确定 (confirm); the
     * menu then returns the demand to the caller and finishes.
     */
    @JvmField
    var canEdit: Boolean = true

    // 是否有修改基本信息权限
    @JvmField
    var isHasEditPermission: Boolean = true

    //是否显示隐私数据
    private var isShowPrivateData: Boolean = false

    //是否显示保密备注
    private var isShowSecretComment: Boolean = false

    /**
     * Adapter for the intention-house list. formatIntentionList feeds it either the first three
     * houses or all of them, and its item positions are what longClickIndex records.
     */
    internal var mAdapter = HouseListAdapter()

    /**
     * Assigned by initPopup at the end of initData. The long-press handler on mAdapter shows it,
     * so that handler depends on initData having run.
     */
    private lateinit var popup: PopArrowWindow

    /**
     * Position of the intention row last long-pressed, -1 before any. It is set when the popup is
     * shown, so the confirmation that follows knows which row to act on.
     */
    var longClickIndex: Int = -1

    /**
     * Full intention-house list from intentionLiveData. The visible list is a slice of it, and
     * getTopList picks the houses to share from it, so it holds every house whatever the checkbox
     * shows.
     */
    private val allIntentionList = mutableListOf<HouseListEntity>()

    /**
     * Built in initView from the customer's cellphone and the canDeduct flag. formatPrivateInfo
     * reads its phoneList and modifyDemandPhone reads its isVirtualPhone, so both need initView to
     * have run once.
     */
    private lateinit var virtualPhone: VirtualPhone

    /**
     * Only its call callback is wired here; taps pass the phone number to
     * mViewModel.callAndSendMessage.
     */
    private var mBusinessAdapter = DemandRelatedAdapter()

    /**
     * Shows the intention communities as wrapping chips. Its list is the demand's communityName
     * split on ';', and a tap reads the tapped entry back from that list.
     */
    private var mICAdapter = DemandDetailIntentionAdapter()

    /**
     * Created lazily and kept across reloads; setVisitText swaps it in and out of rvTrackingList
     * together with trackAdapter.
     */
    private val visitRecordsAdapter: CustomVisitAdapter by lazy {
        CustomVisitAdapter()
    }

    /**
     * Adapter for follow-up records, including rows with call recordings played through
     * playHelper. It receives the owner and collaborator keys before each new list.
     */
    private val trackAdapter: TrackAdapter by lazy {
        TrackAdapter()
    }

    /**
     * Row in trackAdapter whose recording is loaded into playHelper, -1 until the first play
     * request. The tapped position is compared with it to decide between toggling playback and
     * loading a new URL.
     */
    private var currentPlayIndex: Int = -1
    /**
     * Recreated by each initView from the controller views and released by refreshDemandDetail and
     * onDestroy; null until the first initView.
     */
    private var playHelper: RecordPlayHelper? = null
    /**
     * When true, onResume records duration event 980 from BaseSdkApplication.startTime to now and
     * clears the flag, so setting it once produces one record.
     */
    var duration = false
    /**
     * Set true by refreshDemandDetail after the player is released, so the next tap on the same
     * row loads the recording again instead of toggling the released player. It is cleared once a
     * URL request is made.
     */
    private var restart: Boolean = false
    /**
     * Tag texts shown in tagsContainer. The list is cleared and refilled on every initView, so
     * reloads do not duplicate tags.
     */
    private val tags: MutableList<String> = mutableListOf()
    override fun getViewModel(): Class<DemandDetailViewModel> {
        return DemandDetailViewModel::class.java
    }

    override fun getLayoutId(): Int {
        return R.layout.module_demand_activity_detail
    }

    /**
     * Renders detailData into every section and does nothing when it is null. Because the detail
     * observer calls it after each load, it also re-creates playHelper, re-registers list
     * listeners, re-queries intention houses and reloads the selected tab's list each time.
     * formatInfoStatus runs first because formatAgent, near the end, reads the mTvTip state it
     * sets.
     */
    override fun initView() {
        detailData?.let {
            formatInfoStatus()
            Glide.with(this)
                .load(
                    DemandManager.getAvatarPath(
                        it.demandCustomer?.photoPath ?: "",
                        it.demandCustomer?.customerName ?: ""
                    )
                )
                .apply(
                    RequestOptions().circleCrop()
                        .error(R.drawable.icon_head_default)
                        .placeholder(R.drawable.icon_head_default)
                ).into(mIvHeadPic)


            // customerType 0 maps to the A icon, 1 to B and any other value to C. A missing
            // customer counts as 0 and shows A.
            val level_a: Int = R.drawable.module_demand_ic_level_a
            val level_b: Int = R.drawable.module_demand_ic_level_b
            val level_c: Int = R.drawable.module_demand_ic_level_c
            mIvLevel.setImageResource(
                when (it.demandCustomer?.customerType ?: 0) {
                    0 -> level_a
                    1 -> level_b
                    else -> level_c
                }
            )

            // 初始化虚拟号码
            val canDeduct: Boolean =
                mViewModel.isCanViewDemandCustomerInfo(
                    houseType,
                    it.relatedInfo.pkCollaborator,
                    it.companyDemand
                ) && mViewModel.isCanEditDemandCustomerInfo(houseType, it.companyDemand)

            // canDeduct is true only when the user may both view and edit this demand's customer
            // info. It is handed to VirtualPhone together with the raw cellphone and the demand's
            // modifier.
            virtualPhone = VirtualPhone(
                this,
                houseType,
                it.demandCustomer?.cellphone,
                200,
                canDeduct, true, it.companyDemand.modifier
            )

            // 基本信息
            formatPrivateInfo()
            // 保密备注
            formatSecretComment()
            // 基本信息
            mTvNumber.text = it.companyDemand.demandNumber

            // 客户属性
            mTvProperty.text = DataCache.getModifier("Demand", it.companyDemand.modifier)

            // 当前状态
            mTvStatus.text = DataCache.getBusinessState("Demand", it.companyDemand.demandState)

            // 房间类型
            val pkBuildingType = UUID.fromString(it.houseDemand.pkBuildingType)
            // A null or all-zero building-type UUID shows 不限 (no limit). Any other type is looked
            // up in the cached building-type map by the UUID's string form.
            mTvType.text =
                if (isDefaultUUID(pkBuildingType))
                    "不限"
                else
                    DataCache.getInstance().cacheBuildingType[pkBuildingType.toString()]

            // 需求面积
            mTvArea.text =
                formatAreaWithDefault(it.houseDemand.minArea, it.houseDemand.maxArea, "不限")

            // For rent (houseType 0) the price row is titled as monthly and has no unit suffix.
            // For other types it is a total price with the 万 suffix. Missing bounds fall back to
            // 不限.
            mTvTitlePrice.setText(if (houseType == 0) R.string.module_demand_detail_monthly_price2 else R.string.module_demand_edit_total_price2)
            mTvPrice.text = formatTotalPriceWithDefault(
                HouseType.valueOf(houseType),
                it.houseDemand.minPrice,
                it.houseDemand.maxPrice,
                "不限",
                if (houseType == 0) "" else "万"
            )

            // 需求楼层
            mTvTitleFloor.setText(if (houseType == 0) R.string.module_demand_detail_rent_type2 else R.string.module_demand_edit_floor2)
            // The floor and unit-price rows swap content by type. Rent shows the rent type here
            // and the floor range in the next row; sale shows the floor range here and the price
            // per square metre next.
            mTvFloor.text =
                if (houseType == 0) {
                    DataCache.getRentType(it.houseDemand.rentType)
                } else {
                    formatFloorInDemandWithDefault(it.houseDemand.minFloor, it.houseDemand.maxFloor, "不限")
                }

            // 需求楼层或参考单价
            mTvTitlePriceUnit.setText(if (houseType == 0) R.string.module_demand_edit_floor2 else R.string.module_demand_edit_price_unit2)
            // For rent this second row shows the floor range moved down from above; otherwise it
            // shows the min/max price per square metre.
            mTvPriceUnit.text =
                if (houseType == 0) {
                    formatFloorInDemandWithDefault(it.houseDemand.minFloor, it.houseDemand.maxFloor, "不限")
                } else {
                    formatUnitPrice(
                        it.houseDemand.minPricePerSquareMeter,
                        it.houseDemand.maxPricePerSquareMeter
                    )
                }

            // 需求户型
            mTvRoom.text =
                formatRoomTypeWithDefault(
                    it.houseDemand.roomCount,
                    it.houseDemand.hallCount,
                    it.houseDemand.toiletCount,
                    "不限"
                )

            // 最短租期
            mClLease.visibility = if (houseType == 0) View.VISIBLE else View.GONE
            // Lease and check-in texts are set for every type; only the container visibility hides
            // them outside rent.
            mTvLease.text = DataCache.getRentTime(it.houseDemand.minRentTime)

            // 期望入住
            mClCheckInTime.visibility =
                if (houseType == 0) View.VISIBLE else View.GONE
            mTvCheckInTime.text = it.houseDemand.availableTime

            // 需求描述
            mTvRemark.text = it.houseDemand.description
            // The 更多 (more) toggle appears only when the last visible line of the description is
            // ellipsized. If the TextView has not been laid out yet, its layout is null and the
            // toggle stays hidden.
            mTvRemarkMore.visibility =
                if (mTvRemark.layout != null && mTvRemark.layout.getEllipsisCount(mTvRemark.lineCount - 1) > 0)
                    View.VISIBLE
                else
                    View.GONE

            // 意向小区
            mRvIntentionCommunity.run {
                layoutManager = FlexboxLayoutManager(this@DemandDetailActivity, FlexDirection.ROW).apply {
                    flexWrap = FlexWrap.WRAP
                }
                adapter = mICAdapter
            }
            // communityName is split on ';', so "A;B" gives two chips. An empty name gives one
            // empty chip, because splitting an empty string yields a single empty element.
            mICAdapter.setData(it.houseDemand.communityName.split(";"))

            val houseDemandTags = it.houseDemandTags
            tags.clear()
            // With no tags, one placeholder 暂无标签 (no tags) is shown so the container never renders
            // empty.
            if (houseDemandTags.isNotEmpty()) {
                val houseDemandTagsList = houseDemandTags.map(HouseDemandTagsEntity::demandTagName)
                tags.addAll(houseDemandTagsList)
            } else {
                tags.add("暂无标签")
            }
            tagsContainer.setTagsWithColor(tags, R.color.theme_color, R.drawable.bg_hosue_housedetail_tags)

            rvTrackingList.layoutManager = LinearLayoutManager(this)
            rvTrackingList.isNestedScrollingEnabled=false
            visitRecordsAdapter.isFromDetail = true
            // A new player is bound to the controller views on each render; refreshDemandDetail
            // releases the previous one before the next render creates another.
            playHelper = RecordPlayHelper(this, cvController, pause, timeCurrent, timeDuration, mediaControllerProgress)
            // Progress bar tints are applied only above API level 21; below that the bar keeps its
            // default colours.
            if (Build.VERSION.SDK_INT > 21) {
                mediaControllerProgress?.progressBackgroundTintList = ContextCompat.getColorStateList(this, com.dalvedor.module.biz.house.R.color.color_bbc_gray)
                mediaControllerProgress?.backgroundTintMode = PorterDuff.Mode.SRC_ATOP
                mediaControllerProgress?.progressTintList = ContextCompat.getColorStateList(this, com.dalvedor.module.biz.house.R.color.white)
                mediaControllerProgress?.secondaryProgressTintList = ContextCompat.getColorStateList(this, com.dalvedor.module.biz.house.R.color.color_bbc_gray)
            }

            // Loads the list for the tab the layout reports as selected at this point, before the
            // tab list is set up again.
            setVisitText(mSimpleTabLayout.getTabSelect())


            // Tab index 0 is 跟进 (follow-up) and 1 is 带看 (visit). setVisitText, tvVisitMore and
            // tvAddVisit all treat index 1 as visits.
            val tabDatas = mutableListOf<TabBean>()
            tabDatas.add(TabBean("跟进", false))
            tabDatas.add(TabBean("带看", false))
            mSimpleTabLayout.setTabList(tabDatas)
            mSimpleTabLayout.setLineVisibility(false)
            mSimpleTabLayout.onTabClick = {
                setVisitText(it)
            }
            // Tapping a visit row opens its visit detail; a null item is ignored.
            visitRecordsAdapter.setOnItemClickListener { adapter, view, position ->
                val item = (adapter as CustomVisitAdapter).getItem(position) ?: return@setOnItemClickListener
                Launcher.enterVisitDetailActivity(1, item.demandHouseType, item.pkCustomerVisitRecord)
            }

            // Rows whose tracking type is 107 or 108 ignore taps; other rows open the track
            // detail.
            trackAdapter.setOnItemClickListener { adapter, view, position ->
                val item = (adapter as TrackAdapter).getItem(position)
                val trackEntity = item?.trackEntity
                if (trackEntity?.TrackingType == 107 || (item != null && trackEntity?.TrackingType == 108)) {
                    return@setOnItemClickListener
                } else {
                    Launcher.enterTrackDetailActivity(item!!)
                }

            }
            mIvClose?.let {
                it.setOnClickListener {
                    playHelper!!.closePlayController()
                }
            }
            // Only the virtual-call icon reacts. The line id is the first ';'-separated field of
            // the description, so "3;..." gives 3, and any parse failure gives 0. Playback is
            // refused with a dialog when the account does not record calls, and with a warning
            // when the record's needRecord is 0.
            trackAdapter.setOnItemChildClickListener { adapter, view, position ->
                val item = (adapter as TrackAdapter).getItem(position)
                if (com.dalvedor.module.biz.house.R.id.ivVirtualCall == view.id) {
                    val data = item!!.trackEntity.callId.toString()
                    val need = item.trackEntity.needRecord
                    var lineID: Int
                    try {
                        val array = item.trackEntity.description.split(";".toRegex()).toTypedArray()
                        lineID = Integer.parseInt(array[0])
                    } catch (e: Exception) {
                        e.printStackTrace()
                        lineID = 0
                    }
                    if (!AccountInfoModel.getInstance(this@DemandDetailActivity).IsTape) {
                        mViewModel.showUnRecordDialog()
                        return@setOnItemChildClickListener
                    } else if (AccountInfoModel.getInstance(this@DemandDetailActivity).IsTape && need == 0) {
                        ToastUtils.showWarnMsg(this@DemandDetailActivity, getString(com.dalvedor.module.biz.house.R.string.txt_no_need_record))
                        return@setOnItemChildClickListener
                    }

                    // If this is the same row and no reload is pending, play/pause is toggled on
                    // the loaded recording. Otherwise a new URL is requested for this row, the row
                    // becomes current, and the list is redrawn.
                    if (!restart && currentPlayIndex == position) {
                        playHelper!!.startOrPause()
                    } else {
                        // When some row has already been played, that row's entity is marked
                        // isStopNow before the new URL is loaded.
                        if (currentPlayIndex >= 0) adapter.getItem(currentPlayIndex)?.trackEntity?.isStopNow = true
                        mViewModel.getRecordUrl(data, lineID, playHelper!!)
                        currentPlayIndex = position
                        adapter.notifyDataSetChanged()
                        restart = false
                    }
                }
            }
            // Opens the full list for the selected tab: visits when the index is 1, follow-ups
            // otherwise.
            tvVisitMore.setOnClickListener {
                if (mSimpleTabLayout.getTabSelect() == 1) {
                    enterVisitActivity()
                } else {
                    enterTrackingActivity()
                }

            }
            // Routes by the button's own text, which setVisitText keeps in step with the tab. It
            // reuses the click handlers of the add-visit or add-follow buttons, so both paths run
            // the same permission and tracking code.
            tvAddVisit.setOnClickListener {
                if (tvAddVisit.text == "添加带看") {
                    mClAddLed?.callOnClick()
                } else {
                    mClAddFollow.callOnClick()
                }
            }

            // 部分数据统计
            mTvWeekFollow.text = it.relatedInfo.timeTrackingCount.toString()
            // Counts from relatedInfo: follow-ups this period and in total, visits this period and
            // in total. The same four views also open the tracking or visit lists.
            mTvCumulativeFollow.text = it.relatedInfo.trackingCount.toString()
            mTvWeekLed.text = it.relatedInfo.timeVisitCount.toString()
            mTvCumulativeLed.text = it.relatedInfo.visitCountTotal.toString()

            // A list-mode preference value of 1 selects the adapter mode below and a 10dp top
            // margin for mCbMore; any other value gives 20dp.
            val isNoPicMode = SharePrefManager.getHouseListMode() == 1

            //意向房源
            mRvIntention.run {
                isNestedScrollingEnabled = false
                layoutManager = LinearLayoutManager(this@DemandDetailActivity)
                mAdapter.mode = (if (isNoPicMode) HouseListAdapter.ItemMode.WITH_IMAGE else HouseListAdapter.ItemMode.NO_IMAGE)
                adapter = mAdapter
            }

            // Results arrive through intentionLiveData, which refills allIntentionList and the
            // visible list.
            mViewModel.queryIntentionHouse(it.companyDemand.pkCompanyDemand)
            val layoutParams = mCbMore.layoutParams as ConstraintLayout.LayoutParams
            layoutParams.topMargin = DisplayUtil.dp2px(if (isNoPicMode) 10f else 20f)
            mCbMore.layoutParams = layoutParams

            // The owner is looked up in the local user store, including deleted users. With no
            // match, the agent section is not touched.
            var agent =
                UserModel.queryUserByPkUserContainsDelete(it.companyDemand.pkUserOwner)
            agent?.let { ae ->
                formatAgent(ae)
            }

            var userEntity =
                UserModel.queryUserByPkUserContainsDelete(it.companyDemand.pkUser)
            userEntity?.let { ue ->

                val phone: String? = when {
                    // Contact number for the entry clerk: cellphone first, then contactCellphone,
                    // else empty. An empty number disables the call icon.
                    ue.cellphone.isNotEmpty() -> {
                        ue.cellphone
                    }
                    ue.contactCellphone.isNotEmpty() -> {
                        ue.contactCellphone
                    }
                    else -> {
                        ""
                    }
                }
                if (TextUtils.isEmpty(phone)) {
                    ivEntryClerkPhone.isEnabled = false
                } else {
                    ivEntryClerkPhone.setOnClickListener {
                        mViewModel.callAndSendMessage(phone!!)
                    }
                }

                tvEntryClerkName.text = ue.userName
                // lastCreatorChangeTime is parsed with the first date format, re-formatted with
                // the second, and shown as 客源录入人/<date>.
                val date = DateUtils.getDateFormat().parse(it.relatedInfo.lastCreatorChangeTime)
                val formatDateString = DateUtils.getDateFormat2().format(date)
                tvEntryClerkDesc.text = String.format("客源录入人/%s", formatDateString)
                Glide.with(this)
                    .load(ue.photoPath)
                    .apply(
                        RequestOptions().circleCrop()
                            .error(R.drawable.icon_head_default)
                            .placeholder(R.drawable.icon_head_default)
                    )
                    .into(ivEntryClerk)
            }
        }
    }

    /**
     * Index 1 puts the visit adapter on the shared RecyclerView and loads visits; any other index
     * uses the follow-up adapter and its records. The add-button text set here is what
     * tvAddVisit's click handler checks.
     */
    private fun setVisitText(index: Int) {
        if (index == 1) {
            rvTrackingList.adapter = visitRecordsAdapter
            //进行刷新操作
            startRefresh()
            tvAddVisit.text = "添加带看"
        } else {
            rvTrackingList.adapter = trackAdapter
            startTrackRefresh()
            tvAddVisit.text = "添加跟进"
        }
    }

    /**
     * Clears the visit adapter's data first, then fetches the visit list synchronously inside
     * fromCallable with the RxKtSchedulers transform. The result passes to doOnNext through the
     * captured customerVisitList variable, which stays empty when the response is not ok.
     */
    private fun startRefresh() {
        visitRecordsAdapter.data.clear()
        val api = ApiManager.getInstance().getApiMenu(Session.SyncServer, VisitRecordApi::class.java)
        var customerVisitList = mutableListOf<CustomerVisitListModel>()
        Observable.fromCallable {
            val response = api.getCustomerVisitListSync(pkCompanyDemand, houseType, if (Session.getEnabledPriCommunity()) 1 else 0, 1, 4, -2, 0, "")
                .execute().body() as Response<List<CustomerVisitListModel>>
            if (response.isok) {
                customerVisitList = response.data as MutableList<CustomerVisitListModel>
            }
        }
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // 0 records show the empty view, 1 to 3 hide the more link, and more than 3 show
                // it. For example, with 4 records the link shows and only the first 3 are listed.
                if (customerVisitList.size == 0) {
                    rlVisitEmpty.visibility = View.VISIBLE
                    tvVisitMore.visibility = View.GONE
                } else if (customerVisitList.size <= 3) {
                    tvVisitMore.visibility = View.GONE
                    rlVisitEmpty.visibility = View.GONE
                } else {
                    tvVisitMore.visibility = View.VISIBLE
                    rlVisitEmpty.visibility = View.GONE
                }
                val list = mutableListOf<CustomerVisitListModel>()
                var index = 0
                // 默认显示最近三条
                customerVisitList.forEach {
                    if (index++ < 3) list.add(it)
                }
                // Each house of the kept records is stamped with this demand's key, so the
                // adapter's rows carry it.
                list.forEach {
                    it.houses.forEach {
                        it.pkCompanyDemand = pkCompanyDemand
                    }
                }
                // With nothing to show, the adapter stays cleared. Otherwise the first and last
                // kept rows are flagged; for three rows, row 0 gets isFirst and row 2 gets isLast.
                if (list.size == 0) {
                    return@doOnNext
                }
                visitRecordsAdapter.addData(list)
                visitRecordsAdapter.data[0].isFirst = true
                visitRecordsAdapter.data[visitRecordsAdapter.data.size - 1].isLast = true
                visitRecordsAdapter.notifyDataSetChanged()
            }
            .subscribe(RxKtSchedulers.observable)
    }

    /**
     * Syncs follow-up records for this demand into the local database, then shows up to five of
     * them. The Tracking table's last-sync value is read as "diff,confirm", and a "null" part or a
     * missing second part becomes 0. For example, "123,null" gives strDiff 123 and strConfirm 0.
     */
    private fun startTrackRefresh() {
        val syncTime = SQLiteManager.getTableLastSyncTime("Tracking")
        val split = syncTime.split(",".toRegex()).toTypedArray()
        val strDiff = if (split[0] == "null") "0" else split[0]
        val strConfirm = if (split.size == 2 && split[1] != "null") split[1] else "0"
        val api = ApiManager.getInstance().getApiMenu(Session.SyncServer, HouseListApi::class.java)
        Observable.fromCallable {
            // The callable yields an empty list when the response is not ok, true after both the
            // record and file lists are written in transactions, and false on any exception,
            // including a null body or missing lists.
            try {
                val body = api.getBusinessTrackingsSync(pkCompanyDemand, strDiff).execute()
                        .body()
                if (!body!!.isOk) return@fromCallable ArrayList<Any>()
                val businessTrackings = body.data?.TrackingRecords
                val businessTrackingFiles = body.data?.TrackingFiles
                SQLiteManager.insertOrReplaceInTx(BusinessTrackingEntity::class.java, businessTrackings!!)
                SQLiteManager.insertOrReplaceInTx(
                    BusinessTrackingFilesEntity::class.java,
                    businessTrackingFiles!!
                )
                true
            } catch (e: Exception) {
                false
            }
        }.compose(RxKtSchedulers.transform(this@DemandDetailActivity))
            .doOnNext {
                //刷新
                val list = mViewModel.refreshList(strConfirm, pkCompanyDemand)
                // doOnNext ignores the callable's value, so the list is re-read from the database
                // through refreshList even when the network step failed.
                var tempList = mutableListOf<TrackModel>()
                val pkUserOwner=detailData?.companyDemand?.pkUserOwner?:""
                val pkCollaborator =detailData?.relatedInfo?.pkCollaborator?:""
                //刷新后获取到的记录
                if (list.size == 0) {
                    // Same empty/more rules as for visits, but with a limit of five: 7 records
                    // show the first 5 and the more link. subList gives a view over the refreshed
                    // list.
                    rlVisitEmpty.visibility = View.VISIBLE
                    tvVisitMore.visibility = View.GONE
                } else if (list.size <= 5) {
                    tvVisitMore.visibility = View.GONE
                    rlVisitEmpty.visibility = View.GONE
                    tempList=list.subList(0,list.size)
                } else {
                    tvVisitMore.visibility = View.VISIBLE
                    rlVisitEmpty.visibility = View.GONE
                    tempList=list.subList(0,5)

                }

                // The first and last shown rows are flagged. The owner and collaborator keys are
                // passed to the adapter before the new data.
                if (tempList.size>0){
                    tempList[0].isFirst=true
                    tempList[tempList.size-1].isLast=true
                }
                trackAdapter.setPKUserOwner(pkUserOwner)
                trackAdapter.setPKCollaborator(pkCollaborator)
                trackAdapter.setNewData(tempList)
            }.doOnError { it.printStackTrace() }
            .subscribe(RxKtSchedulers.observable)
    }

    /**
     * Wires every click handler. Most read detailData at click time, so they act on the latest
     * loaded detail. Several rely on flags (isHasEditPermission, isShowPrivateData) and view
     * states (mTvTip, tvAgentSnatchNow) set during rendering.
     */
    override fun initEvent() {
        mTitleBar.setOnMenuClickListener {
            // Editing needs both canEdit and the edit permission. Without canEdit the menu
            // confirms a pick: when the intent carries fromType the demand is posted as a
            // DemandDetailBackEvent, otherwise result code 1 is set, and the screen finishes in
            // both cases.
            if (canEdit) {
                if (isHasEditPermission) {
                    detailData?.let {
                        val entity = mViewModel.formatDemandEditEntity(houseType, it)
                        enterEditDemandActivity(entity)
                    }
                } else {
                    ToastUtils.showShortMsg(this, "无权限操作")
                }
            } else if(intent.hasExtra("fromType")){
                EventBus.getDefault().post(MultiTypeDemandPickActivity.DemandDetailBackEvent(1, demand))
                finish()
            } else {
                setResult(1)
                finish()
            }
        }

        // 头像
        mIvHeadPic.setOnClickListener {
            // Opens the avatar full-size, using the same path rule as the header image.
            detailData?.let {
                val avatar = DemandManager.getAvatarPath(
                    it.demandCustomer?.photoPath ?: "",
                    it.demandCustomer?.customerName ?: ""
                )
                Launcher.enterPortraitActivity(this, -1, avatar)
            }
        }

        // 客户电话
        mIvPhone.setOnClickListener {
            // Needs network. If private data is already shown, the call goes through virtualPhone,
            // and a listener is registered that reveals private data on the phone-click callback.
            // Otherwise the handler checks view permission, reveals directly when the phone was
            // watched recently, and else asks DemandViewModel to check and deduct a view; that
            // result arrives in checkCountLiveData.
            if (!PhoneUtils.isNetworkAvailable(this)) return@setOnClickListener
            detailData?.let {
                if (isShowPrivateData) {
                    virtualPhone.callInDemand(
                        houseType,
                        pkCompanyDemand,
                        it.demandCustomer?.customerName ?: ""
                    )
                    com.dalvedor.module.sdk.utils.PhoneUtils.setListener(object : com.dalvedor.module.sdk.utils.PhoneUtils.OnClickPhoneListener {
                        override fun onClickPhone() {
                            revealPrivateData()
                        }
                    })
                } else {
                    val canView =
                        mViewModel.isCanViewDemandCustomerInfo(
                            houseType,
                            it.relatedInfo.pkCollaborator,
                            it.companyDemand
                        )
                    if (!canView) {
                        ToastUtils.showShortMsg(this, "无权限操作")
                        return@setOnClickListener
                    }
                    if (it.relatedInfo.isWatchedPhoneInRecent) {
                        revealPrivateData()
                    } else {
                        demandViewModel.checkAndDeductDemandPhoneViewCount(
                            this,
                            pkCompanyDemand,
                            houseType
                        )
                    }
                }
            }
        }

        // 地址
        mTvAddress.setOnClickListener {
            // The address view is enabled only while private data is shown, so the full address
            // opens only after a reveal.
            LauncherNew.enterCommentDetail("客户地址",mTvAddress.text.toString())
        }

        // 查看备注
        tvSeeNote.setOnShakeLessClickListener {
            detailData?.let {
                // Without secret-comment permission, a dialog explains where an admin grants it.
                // With it, a view log is written before the comment is unmasked.
                if (!mViewModel.isCanViewDemandSecretComment(houseType, it.relatedInfo.pkCollaborator, it!!.companyDemand)) {
                    DalvedorMaterialDialog.Builder(this)
                        .title("提示")
                        .content("暂无查看权限，如需查看请联系管理员至【权限设置】-【手机设置】内修改权限")
                        .positiveText("知道了")
                        .onPositive { dialog -> }
                        .show()
                    return@let
                }
                demandViewModel.insertDemandSecretCommentLog(houseType, pkCompanyDemand)
                isShowSecretComment = true
                formatSecretComment()
            }
        }

        // 备注
        mTvNote.setOnClickListener {
            // formatSecretComment enables this view only when the comment is shown and not empty.
            LauncherNew.enterCommentDetail("客户备注",mTvNote.text.toString())
        }

        //置顶
        mTvTop.setOnClickListener {
            // The permission is checked against the owner's user key. Topping (status 0 to 1)
            // happens at once; untopping asks first through dialog type 0. The new status comes
            // back through topStatusLiveData.
            val pkUserNumber = UUID.fromString(detailData?.companyDemand?.pkUserOwner)
            val topStatus = detailData?.companyDemand?.topStatus ?: 0
            if (DalvedorPermission.hasPermission(PermissionType.TopDemandDeal, pkUserNumber)) {
                if (topStatus == 0)
                    mViewModel.changeTopStatue(1, pkCompanyDemand, houseType)
                else
                    showTipDialog("提示", "是否取消置顶？", 0)
            } else {
                ToastUtils.showShortMsg(this, "无权限操作")
            }
        }

        // 收藏
        mTvCollect.setOnClickListener {
            // Adding a favourite is immediate; removing one asks for confirmation through dialog
            // type 1. The result returns through collectStatusLiveData.
            val favoriteStatus = detailData?.relatedInfo?.favoriteStatus ?: 0
            if (favoriteStatus == 0)
                mViewModel.addCollectStatus(pkCompanyDemand, houseType)
            else
                showTipDialog("提示", "是否取消收藏？", 1)
        }

        // 提示 - 抢客状态
        mTvTip.setOnClickListener {
            // Recomputes the grab state from the current detail, whose modifier formatInfoStatus
            // may have set to 0. State 1 shows how many days the demand has gone without
            // follow-up: the owner gets dialog type 2 with an add-follow button, others get the
            // acknowledge-only type 3. Any other state starts a snatch.
            TrackUtil.add(412)
            detailData?.run {
                val companyDemand = detailData!!.companyDemand
                val lastOwnerValue = companyDemand.lastTrackingTimeOwner
                val lastUserValue = companyDemand.lastTrackingTime
                val state =
                    DemandManager.getGrabState(
                        HouseType.valueOf(houseType),
                        companyDemand.isOverdue == 1,
                        companyDemand.demandState,
                        companyDemand.modifier,
                        lastUserValue,
                        lastOwnerValue
                    )
                // Session.getIsLastTrackRefOwner decides which follow-up time counts. true uses
                // the owner's last tracking time and measures to the current Date; false uses the
                // general time and measures to DateUtils.getDate().
                val lastFollupTimeDate = DateUtils.formatTimeToDate(
                        DateUtils.getDateFormat(),
                         if (!Session.getIsLastTrackRefOwner()) lastUserValue else lastOwnerValue
                )
                val day = DateUtils.daysBetweenTwoDates(lastFollupTimeDate,
                        if (Session.getIsLastTrackRefOwner()) Date() else DateUtils.getDate(), 0)
                if (state == 1) {
                    if (Session.getPKUser() == companyDemand.pkUserOwner) {
                        // 该客源已经x天未跟进了,请尽快跟进
                        showTipDialog(
                            "警告",
                            "该客源已经${day}天未跟进了,请尽快跟进",
                            2
                        )
                    }else{
                        // 该客源已经x天未跟进了
                        showTipDialog(
                            "警告",
                            "该客源已经${day}天未跟进了",
                            3
                        )
                    }

                } else {
                    DemandUtil.snatch(this@DemandDetailActivity, houseType, detailData!!)
                }
            }

        }

        // 更多
        mTvRemarkMore.setOnClickListener {
            // Expands to 20 lines with the arrow rotated 180° and the label 收起 (collapse), or
            // returns to 3 lines with the arrow unrotated. The label text itself holds the toggle
            // state.
            if (mTvRemarkMore.text == "更多") {
                mTvRemark.maxLines = 20
                mTvRemarkMore.text = "收起"
                mTvRemarkMore.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    BitmapDrawable(resources, rotateDrawable(180f)),
                    null
                )
            } else {
                mTvRemark.maxLines = 3
                mTvRemarkMore.text = "更多"
                mTvRemarkMore.setCompoundDrawablesWithIntrinsicBounds(
                    null,
                    null,
                    BitmapDrawable(resources, rotateDrawable(0f)),
                    null
                )
            }
        }

        // 匹配房源
        mTvMatchHouse.setOnClickListener {
            // Records tracking event 108 with the customer key, then asks the view model to match
            // houses for the loaded detail.
            TrackUtil.add(108, params = mapOf("demand_customer_id" to detailData?.companyDemand?.pkCustomer.toString()))
            detailData?.let { mViewModel.matchHouse(it) }
        }

        mTvWeekFollow.setOnClickListener {
            enterTrackingActivity()
        }
        mTvCumulativeFollow.setOnClickListener {
            enterTrackingActivity()
        }
        mTvWeekLed.setOnClickListener {
            enterVisitActivity()
        }
        mTvCumulativeLed.setOnClickListener {
            enterVisitActivity()
        }

        // Sharing needs at least one valid intention; getTopList caps the list at 30 houses with
        // businessState below 50.
        mTvShareIntention.setOnClickListener {
            TrackUtil.add(116)
            val topList = getTopList()
            if (topList.size == 0) {
                ToastUtils.showCenterShortToast(this, "请先添加有效意向房源")
                return@setOnClickListener
            }else{
                Launcher.enterHouseCollectActivity(
                    houseType, 2,topList,
                    detailData?.companyDemand?.pkCompanyDemand ?: ""
                )
            }
        }

        // Adding intentions needs the base-info edit permission computed in formatInfoStatus.
        mTvAddIntention.setOnClickListener {
            TrackUtil.add(443)
            if (!isHasEditPermission) {
                ToastUtils.showNoPermissionMsg(this)
            }
            else {
                Launcher.enterHouseIntention(demand)
            }
        }

        // Opens the tapped intention house by its type, house key and deal key, passing this
        // demand.
        mAdapter.setOnItemClickListener { adapter, view, position ->
            StatisticsHelper.calculate(FunctionId.CHECK_INTENT)
            val intentionEntity = mAdapter.data[position]
            Launcher.enterHouseDetailSelectIntentionHouse(
                HouseType.valueOf(intentionEntity.HouseType),
                intentionEntity.PKHouse,
                intentionEntity.PKHouseDeal,
                10,demand
            )

        }

        //意向房源长按取消意向
        mAdapter.setOnItemLongClickListener { adapter, view, position ->
            val location = IntArray(2)
            // Centres the popup horizontally on the row at (row width − popup width) / 2, so
            // widths 1080 and 300 give 390. It is placed at the row's window top minus the status
            // bar height.
            view.getLocationInWindow(location)
            popup.show(
                (view.width - popup.measuredWidth) / 2,
                location[1] - DisplayUtil.getStatusBarHeight(this)
            )
            longClickIndex = position
            true // 阻止点击事件的触发
        }


        // Checking shows every intention house; unchecking shows only the first three.
        mCbMore.setOnCheckedChangeListener { _, isChecked ->
            formatIntentionList(isChecked)
        }

        mBusinessAdapter.setOnClickListeners(object : OnClickListner {
            override fun onClick(cellPhone: String) {
                mViewModel.callAndSendMessage(cellPhone)
            }
        })
        // Opens the related-people screen with two entries, the owner labelled 维护人 (maintainer)
        // and the entry user labelled 录入人 (entry clerk), plus the snatch mode derived from the
        // snatch button.
        tvBusinessRelatedMore.setOnClickListener {
            com.dalvedor.module.sdk.track.TrackUtil.add(158)
            // The snatch mode passed on follows the button state: CAN_NOT_SNATCH when hidden,
            // SNATCH_NOW when clickable, SNATCHED when already snatched.
            val snatch =
                if (tvAgentSnatchNow.visibility == View.GONE) {
                    //隐藏
                    BusinessRelatedActivity.CAN_NOT_SNATCH
                } else if (tvAgentSnatchNow.isEnabled) {
                    //可点击抢客
                    BusinessRelatedActivity.SNATCH_NOW
                } else {
                    //已抢客
                    BusinessRelatedActivity.SNATCHED
                }
            var arrayRelated = arrayListOf(
                BusinessRelatedUserModel(
                    "", "", 0,
                    houseType,
                    detailData?.companyDemand?.pkUserOwner ?: "",
                    "维护人", "", 0
                ),
                BusinessRelatedUserModel(
                    "", "", 0,
                    houseType,
                    detailData?.companyDemand?.pkUser ?: "",
                    "录入人", "", 1
                )
            )
            BusinessRelatedActivity.start(this, houseType, detailData!!, snatch, arrayRelated)
        }
        //跟进客户
        mClAddFollow.setOnClickListener {
            // The last follow-up time passed on is the owner's when the session says to reference
            // the owner and that value is not empty; otherwise it is the general one.
            TrackUtil.add(418, params = mapOf("type" to 2))
            detailData?.let {
                val pkRelatedInfo = it.companyDemand.pkCompanyDemand
                val lastTrackTime = if (Session.getIsLastTrackRefOwner() && it.companyDemand.lastTrackingTimeOwner.isNotEmpty())
                    it.companyDemand.lastTrackingTimeOwner else it.companyDemand.lastTrackingTime
                Launcher.enterTrackingDetailViewActivity(
                    1, pkRelatedInfo,
                    HouseType.valueOf(houseType),
                    false,
                    lastTrackTime
                )
            }
        }
        //带看
        mClAddLed?.setOnClickListener {
            TrackUtil.add(466, params = mapOf("type" to 2))
            // Adding a visit needs AddHouseVisit. With it, the visit-record editor opens as a new
            // record for business type 1 with this demand.
            if (!DalvedorPermission.hasPermission(PermissionType.AddHouseVisit))
                ToastUtils.showNoPermissionMsg(this)
            else
                ARouter.getInstance().build("/presentation/VisitRecordDetailActivity")
                    .withBoolean("IsNewRecord", true)
                    .withInt("BusinessType", 1)
                    .withSerializable("DemandModel", demand)
                    .navigation()
        }
        //立即抢客
        tvAgentSnatchNow.setOnClickListener {
            // formatAgent shows this button, and enables it, only while snatching is possible and
            // the demand is not already snatched.
            DemandUtil.snatch(this, houseType, detailData!!)
        }
        // 客源操作菜单
        mClAddCustomer.setOnClickListener {
            // Builds the action menu at tap time. The item at index 1 depends on demandState:
            // below 50 it offers 客源转无效 (to invalid), otherwise 激活客源 (activate). 抢客 (snatch) is put
            // first when the tip shows it. For example, state 10 with snatch possible gives 抢客,
            // 分配客源, 客源转无效, 客户电话变更.
            val actionList = mutableListOf(
                "分配客源",
                "客户电话变更"
            )

            // canSnatch reads the tip as formatInfoStatus last left it.
            val canSnatch =
                mTvTip.visibility == View.VISIBLE && mTvTip.text == "抢客"
            val demandState = detailData?.companyDemand?.demandState ?: 0
            actionList.add(1, if (demandState < 50) "客源转无效" else "激活客源")
            if (canSnatch) actionList.add(0, "抢客")
            // Dispatch is by item text (DemandDetailBottomItemClickListener), so inserting items
            // does not shift the handlers.
            BottomDialogFragment.newInstance(
                actionList,
                DemandDetailBottomItemClickListener(actionList, this@DemandDetailActivity)
            ).show(
                this@DemandDetailActivity.supportFragmentManager,
                "simple_bottom_dialog"
            )
        }
        // Opens attachments with the demand key, house type, owner and collaborator.
        mClAttachment.setOnClickListener {
            detailData?.let {
                com.dalvedor.module.sdk.track.TrackUtil.add(431)
                val models= AttachCommonModel(
                    it.companyDemand.pkCompanyDemand,houseType,it.companyDemand.pkUserOwner,it.relatedInfo.pkCollaborator)
                HouseAttachmentActivity.enterActivity(this, models, 1)
            }
        }
        // Opens the extended-info screen with the same edit entity the editor would receive.
        mTvMore.setOnClickListener {
            detailData?.let {
                val entity = mViewModel.formatDemandEditEntity(houseType, it)
                MoreDemandDetailActivity.enterActivity(
                    this,
                    it.relatedInfo.pkCollaborator,
                    entity
                )
            }
        }

        // demand builds a fresh DemandModel on each access, so setting CommunityName affects only
        // the model sent to the house-match screen.
        mICAdapter.setOnItemClickListener { position ->
            val demandModel = demand
            demandModel.CommunityName = mICAdapter.list[position]
            Launcher.enterHouseMatch(demandModel, 1)
        }
    }

    /**
     * Injects router parameters first, because houseType and the keys read below come from them.
     * It then links the view model to this activity, creates DemandViewModel, starts the detail
     * load, titles the screen and builds the popup.
     */
    override fun initData() {
        TrackUtil.add(426)
        ARouter.getInstance().inject(this)
        mViewModel.activity = this
        demandViewModel = ViewModelProvider(this).get(DemandViewModel::class.java)
        refreshDemandDetail()

        val typeName = HouseType.valueOf(houseType).typeName
        // The title is the house type's name followed by 客源详情 (demand detail), formatted with
        // Locale.CHINA; it is also recorded as a tracking path.
        mTitleBar.setTitleText(String.format(Locale.CHINA, "%s客源详情", typeName))
        mTitleBar.setMenuText(if (canEdit) "修改" else "确定")
        TrackManager.addPath(mTitleBar.getTitleText())
        initPopup()
    }

    /**
     * Registers every observer. The last one reads demandViewModel, so initData must have created
     * it before this runs.
     */
    override fun initObserve() {
        mViewModel.demandDetailLiveData.observe(this) {
            // A missing companyDemand gets dialog type 6. A record the user may not view gets
            // dialog type 7 instead. In both cases detailData is not updated.
            if (it?.companyDemand == null) {
                showTipDialog("注意", "该客源暂时无法查看或者已经被删除!", 6)
            } else {
                if (!mViewModel.isCanViewDemandBaseInfo(
                        houseType,
                        it.relatedInfo.pkCollaborator,
                        it.companyDemand
                    )
                ) {
                    showTipDialog(
                        "提示",
                        "暂无查看权限，如需查看请联系管理员至【权限设置】-【手机设置】内修改权限",
                        7
                    )
                } else {
                    // Only a permitted detail is stored. The key is taken from it, visitor info is
                    // requested with that key, and initView renders everything.
                    detailData = it
                    pkCompanyDemand = it.companyDemand.pkCompanyDemand
                    mViewModel.getDemandVisitorInfo(pkCompanyDemand)
                    initView()
                }
            }
        }

        // 置顶
        mViewModel.topStatusLiveData.observe(this) {
            // Top and favourite results patch detailData in place and re-run formatInfoStatus
            // instead of reloading the whole detail.
            it?.let {
                detailData?.companyDemand?.topStatus = it
                formatInfoStatus()
            }
        }

        // 收藏
        mViewModel.collectStatusLiveData.observe(this) {
            it?.let {
                detailData?.relatedInfo?.favoriteStatus = it
                formatInfoStatus()
            }
        }
        // 意向房源
        mViewModel.intentionLiveData.observe(this) {
            // Replaces the whole list, keeps the current expand state, and shows the expand
            // checkbox only above three houses: 3 houses hide it, 4 show it.
            allIntentionList.clear()
            allIntentionList.addAll(it ?: listOf())
            formatIntentionList(mCbMore.isChecked)
            mCbMore.visibility = if (allIntentionList.size > 3) View.VISIBLE else View.GONE
        }

        // Visitor info fills the statistics and decides which visitor actions are available.
        mViewModel.demandVisitorInfo.observe(this) {
            setVisitorText(it)
            initVisitorEvent(it)
        }

        // Result of the phone-view quota check. 0 logs the view and reveals private data; 1 means
        // the demand no longer exists; 2 means no permission to view phones; 4 is the per-demand
        // daily limit, quoting CompanySettings.DemandWatchPhoneTimes; any other code is the user's
        // own daily limit.
        demandViewModel.checkCountLiveData.observe(this) {
            when (it) {
                0 -> {
                    //校验成功，展示隐私数据
                    detailData?.let {
                        demandViewModel.insertDemandPhoneLog(
                            houseType,
                            pkCompanyDemand,
                            demand,
                            0,
                            it.relatedInfo.pkCollaborator,
                            false
                        )
                        revealPrivateData()
                    }
                }
                1 -> {
                    ToastUtils.showShortMsg(this, "客源不存在")
                }
                2 -> {
                    // 没有查看客源电话数量权限
                    DalvedorMaterialDialog.Builder(this)
                        .title("提示")
                        .content("没有查看客源电话数量权限，如有需要请联系管理员")
                        .positiveText("知道了")
                        .onPositive { _ ->

                        }
                        .show()

                }
                4 -> {
                    // 管理员设置单个客源每日累计可被查看{0}次，今日查看次数已达上限，如有需要请联系系统管理员
                    val refilledCalledCount = CompanySettings.getInstance().DemandWatchPhoneTimes
                    DalvedorMaterialDialog.showTipDialog(
                        this,
                        "管理员设置单个客源每日累计可被查看" + refilledCalledCount + "次，今日查看次数已达上限，如有需要请联系系统管理员"
                    )
                }
                else -> {
                    // 您今天查看客源电话次数已达上限，如有需要请联系管理员
                    DalvedorMaterialDialog.Builder(this)
                        .title("提示")
                        .content("您今天查看客源电话次数已达上限，如有需要请联系管理员")
                        .positiveText("知道了")
                        .onPositive { _ ->

                        }
                        .show()
                }
            }
        }
    }

    /**
     * Fills the four visitor statistics: views from hitCountTotal, chats from chatIMCount,
     * forwards from shareCount, and wait time from tpDatediffSSTotal seconds split into minutes
     * and seconds, so 125 gives 2分5秒. Each unit character is shrunk to 60%.
     */
    private fun setVisitorText(demandVisitorInfo: DemandVisitorInfo) {
        var statusNormal = SpannableString(demandVisitorInfo.hitCountTotal.toString() + "次")
        var hitCountTotal = SpannableString(demandVisitorInfo.chatIMCount.toString() + "次")
        var tp_datediff_ss_total = SpannableString(demandVisitorInfo.shareCount.toString() + "次")
        var hitCountYesterday = demandVisitorInfo.tpDatediffSSTotal
        var tpTime =
            SpannableString((hitCountYesterday / 60).toString() + "分" + (hitCountYesterday % 60) + "秒")
        // One span object can be attached to several different strings, but setting it twice on
        // the same string only moves it. tpTime therefore needs a second span for its 秒 character.
        val ratio = RelativeSizeSpan(0.6f)
        val ratio_second = RelativeSizeSpan(0.6f)

        val numIndexStatusNormal = statusNormal.indexOf("次")
        val numIndexHitCountTotal = hitCountTotal.indexOf("次")
        val numIndexShare = tp_datediff_ss_total.indexOf("次")
        val numIndexTpTime: Int = tpTime.indexOf("分")
        val numIndexTpTime_second: Int = tpTime.indexOf("秒")
        statusNormal.setSpan(ratio, numIndexStatusNormal, numIndexStatusNormal + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        hitCountTotal.setSpan(ratio, numIndexHitCountTotal, numIndexHitCountTotal + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tp_datediff_ss_total.setSpan(ratio, numIndexShare, numIndexShare + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tpTime.setSpan(ratio, numIndexTpTime, numIndexTpTime + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tpTime.setSpan(ratio_second, numIndexTpTime_second, numIndexTpTime_second + 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        tvHouseViews.text = statusNormal
        tvOnlineChat.text = hitCountTotal
        tvForWardHouse.text = tp_datediff_ss_total
        tvTotalWait.text = tpTime
    }

    private fun initVisitorEvent(demandVisitorInfo: DemandVisitorInfo) {
        // When pkDalvedorUser equals the all-zero UUID string, the bind button and empty state
        // show, and the row click is replaced with a no-op so a listener from an earlier render no
        // longer fires. Otherwise the row opens that visitor's detail.
        if (demandVisitorInfo.pkDalvedorUser == "00000000-0000-0000-0000-000000000000") {
            btnAssociatedVisitor.visibility = View.VISIBLE
            noneVisitor.visibility = View.VISIBLE
            tvVisitorRightArrow.visibility = View.GONE
            demand_visitor_content_layout.visibility = View.GONE
            btnAssociatedVisitor.setOnShakeLessClickListener {
                // Binding needs the mini-program entitlement from VipAccountHelper; without it a
                // dialog explains and nothing opens.
                if (!VipAccountHelper.isWzOpen()) {
                    EnterDialogFragment(this)
                        .setContent("无微信小程序使用权益，无法使用此功能，请联系管理员。")
                        .show()
                    return@setOnShakeLessClickListener
                }
                Launcher.enterVisitorList(this, demand)
            }
            visitor_layout.setOnClickListener {

            }
        } else {
            tvVisitorRightArrow.visibility = View.VISIBLE
            btnAssociatedVisitor.visibility = View.GONE
            noneVisitor.visibility = View.GONE
            demand_visitor_content_layout.visibility = View.VISIBLE
            visitor_layout.setOnClickListener {
                Launcher.enterVisitorDetailWithCheck(this, demandVisitorInfo.pkDalvedorUser)
            }
        }
    }

    /**
     * 基本信息
     */
    private fun formatPrivateInfo() {
        //联系人
        mTvName.text = if (isShowPrivateData) detailData?.demandCustomer?.customerName ?: "" else "******"

        //联系地址
        val address = detailData?.demandCustomer?.address
        // An empty address stays empty even when masked; the view becomes clickable only once
        // revealed.
        mTvAddress.text = if (TextUtils.isEmpty(address)) "" else if (!isShowPrivateData) "***********" else address
        mTvAddress.isEnabled = isShowPrivateData
        mIvAddressArrowLeft.visibility = if (isShowPrivateData) View.VISIBLE else View.GONE

        // 显示客户手机号
        val phoneList = virtualPhone.phoneList
        // phoneList comes from virtualPhone, so this step needs initView to have assigned it.
        initPhone(phoneList)
    }

    /**
     * Reached from four paths: quota check result 0, a recent watch, a DEMAND_LOOK_PHONE refresh
     * event, and the phone listener after a call. Nothing in this class sets the flag back to
     * false, so later renders stay unmasked.
     */
    private fun revealPrivateData() {
        isShowPrivateData = true
        mIvPhone.setImageResource(R.drawable.ic_house_housedetail_agent_phone)
        formatPrivateInfo()
    }

    /**
     * An empty comment shows nothing and hides the see-note button. A non-empty one is masked
     * until isShowSecretComment is true; then the button hides and the text opens its detail.
     */
    private fun formatSecretComment() {
        //联系人备注
        val remark = detailData?.demandCustomer?.description
        mTvNote.text =
            if (TextUtils.isEmpty(remark))
                ""
            else
                if (!isShowSecretComment) "***********" else remark
        mTvNote.isEnabled = isShowSecretComment && !TextUtils.isEmpty(remark)
        mIvNoteArrowLeft.visibility =
            if (isShowSecretComment && !TextUtils.isEmpty(remark))
                View.VISIBLE
            else
                View.GONE
        tvSeeNote.visibility =
            if (isShowSecretComment || TextUtils.isEmpty(remark))
                View.GONE
            else
                View.VISIBLE
    }

    /**
     * Distributes numbers over three rows by index mod 3. When shown, each number is appended with
     * ';', so five numbers give row 1 "p0;p3", row 2 "p1;p4" and row 3 "p2" once the trailing ';'
     * is cut. When masked, a row gets the mask as soon as any number falls on it, and the same
     * one-character cut shortens the mask. Rows 2 and 3 hide when empty; row 1 stays visible.
     */
    private fun initPhone(phoneList: MutableList<String>) {
        var phoneStr1 = ""
        var phoneStr2 = ""
        var phoneStr3 = ""
        for ((index: Int, phone: String) in phoneList.withIndex()) {
            when (index % 3) {
                0 -> {
                    if (isShowPrivateData) phoneStr1 += "$phone;"
                    else phoneStr1 = "************"
                }
                1 -> {
                    if (isShowPrivateData) phoneStr2 += "$phone;"
                    else phoneStr2 = "************"
                }
                2 -> {
                    if (isShowPrivateData) phoneStr3 += "$phone;"
                    else phoneStr3 = "************"
                }
            }
        }
        if (TextUtils.isEmpty(phoneStr1)) {
            mTvPhone1.text = ""
        } else {
            mTvPhone1.text = phoneStr1.substring(0, phoneStr1.length - 1)
        }
        if (TextUtils.isEmpty(phoneStr2)) {
            mTvPhone2.text = ""
            mCvPhone2.visibility = View.GONE
        } else {
            mTvPhone2.text = phoneStr2.substring(0, phoneStr2.length - 1)
            mCvPhone2.visibility = View.VISIBLE
        }
        if (TextUtils.isEmpty(phoneStr3)) {
            mTvPhone3.text = ""
            mCvPhone3.visibility = View.GONE
        } else {
            mTvPhone3.text = phoneStr3.substring(0, phoneStr3.length - 1)
            mCvPhone3.visibility = View.VISIBLE
        }
    }

    /**
     * Applies the top and favourite styles, the grab-state tip and the edit permission from
     * detailData. The tip is hidden when demand mode is off or the state is 0; state 1 shows a
     * yellow 警告 (warning) and any other state a red 抢客 (snatch). In the snatch case, modifier on
     * the loaded companyDemand is set to 0, which later grab-state checks, edit entities and
     * DemandModel copies see.
     */
    private fun formatInfoStatus() {
        val set =
            R.drawable.shape_solid_transparent_stroke_ddd_gray_corners_2
        val sbb =
            R.drawable.shape_solid_transparent_stroke_blue_corners_2
        val sfy = R.drawable.shape_solid_ffe_yellow_stroke_fb2_yellow_corners_2
        val sfr = R.drawable.shape_solid_ffe_red_stroke_f76_red_corners_2
        val cgray = ContextCompat.getColor(this, R.color.color_bbc_gray)
        val cblue = ContextCompat.getColor(this, R.color.color_08f_blue)
        val cyellow = ContextCompat.getColor(this, R.color.color_fb2_yellow)
        val cpink = ContextCompat.getColor(this, R.color.color_f76_red)

        detailData?.let {
            // 置顶
            val topStatus = it.companyDemand.topStatus
            mTvTop.setBackgroundResource(if (topStatus == 1) sbb else set)
            mTvTop.setTextColor(if (topStatus == 1) cblue else cgray)

            // 收藏
            val favoriteStatus = it.relatedInfo.favoriteStatus
            mTvCollect.setBackgroundResource(if (favoriteStatus == 1) sbb else set)
            mTvCollect.setTextColor(if (favoriteStatus == 1) cblue else cgray)


            val value = it.companyDemand

            val grabState = DemandManager.getGrabState(
                HouseType.valueOf(houseType),
                value.isOverdue == 1,
                value.demandState,
                value.modifier,
                value.lastTrackingTime,
                value.lastTrackingTimeOwner
            )
            if (!Session.getIsOpenDemandMode() || grabState == 0) {
                mTvTip.visibility = View.GONE
            } else {
                mTvTip.visibility = View.VISIBLE
                mTvTip.setBackgroundResource(if (grabState == 1) sfy else sfr)
                mTvTip.setTextColor(if (grabState == 1) cyellow else cpink)
                mTvTip.text = if (grabState == 1) "警告" else "抢客"

                if (grabState != 1) {
                    value.modifier = 0
                }
            }

            isHasEditPermission = mViewModel.isCanEditDemandBaseInfo(
                houseType,
                it.relatedInfo.pkCollaborator,
                it.companyDemand
            )
        }
    }

    /**
     * 意向房源
     */
    private fun formatIntentionList(isChecked: Boolean) {
        // Checked shows all of allIntentionList. Unchecked copies the first three, so five houses
        // show houses 0 to 2, and the label switches between collapse and more.
        if (isChecked) {
            mAdapter.setNewData(allIntentionList)
            mCbMore.setText(R.string.module_demand_detail_up_intention)
        } else {
            val list = mutableListOf<HouseListEntity>()
            allIntentionList.forEachIndexed { index, houseListEntity ->
                if (index < 3) list.add(houseListEntity)
            }
            mAdapter.setNewData(list)
            mCbMore.setText(R.string.module_demand_detail_more_intention)
        }
    }

    /**
     * Reads the tip state set by formatInfoStatus. When snatching is possible, the phone icon
     * gives way to the snatch button and the description gets a tag: status 0 with no applicants
     * gives 【可抢客】, status 0 with n applicants gives 【n人正在抢客】 (2 gives 【2人正在抢客】), and anything else
     * gives 【已抢客】. Status 1 also disables the button and labels it 已抢客.
     */
    private fun formatAgent(ae: UserModelEntity) {
        detailData?.let {
            // 是否可抢客
            val isSnatchEnabled = mTvTip.visibility == View.VISIBLE && mTvTip.text == "抢客"
            Glide.with(this)
                .load(ae.photoPath)
                .apply(
                    RequestOptions().circleCrop()
                        .error(R.drawable.icon_head_default)
                        .placeholder(R.drawable.icon_head_default)
                ).into(ivAgent)

            val tag: String
            if (isSnatchEnabled) {
                // 抢客权限
                val ownershipStatus = it.relatedInfo.ownershipStatus
                val ownershipApplicationNumber = it.relatedInfo.ownershipApplicationNumber
                // 0：可抢客 1:已抢客

                tag = if (ownershipStatus == 0 && ownershipApplicationNumber <= 0) "【可抢客】"
                else if (ownershipStatus == 0 && ownershipApplicationNumber > 0) "【${ownershipApplicationNumber}人正在抢客】"
                else "【已抢客】"
                ivAgentPhone.visibility = View.GONE
                tvAgentSnatchNow.visibility = View.VISIBLE
                tvAgentSnatchNow.text = if (ownershipStatus == 1) "已抢客" else "立即抢客"

                tvAgentSnatchNow.isEnabled = ownershipStatus != 1
            } else {
                // 联系方式（打电话交互）
                ivAgentPhone.visibility = View.VISIBLE
                tvAgentSnatchNow.visibility = View.GONE
                val phone: String? =
                    when {
                        // Agent phone is the cellphone unless it is empty, then contactCellphone.
                        // Calls are disabled when there is no number or the user is deleted, by
                        // status 1 or by a name ending in (删).
                        TextUtils.isEmpty(ae.cellphone) -> ae.contactCellphone
                        else -> ae.cellphone
                    }
                if (TextUtils.isEmpty(phone)) {
                    ivAgentPhone.isEnabled = false
                } else if (ae.userName.endsWith("(删)") || ae.deleteStatus == 1) {
                    ivAgentPhone.isEnabled = false
                } else {
                    ivAgentPhone.setOnClickListener {
                        mViewModel.callAndSendMessage(phone!!)
                    }
                }
                tag = ""
            }
            tvAgentName.text = ae.userName
            // The description is 客源归属经纪人 (owning agent) plus the tag, which is empty outside
            // snatch mode.
            tvAgentDesc.text = "客源归属经纪人$tag"
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 114 from a child screen triggers a full reload.
        if (resultCode == 114) {
            refreshDemandDetail()
        }
    }

    // 公共事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDetail(event: AddTrackEvent) {
        // A new follow-up reloads the local tracking list and the detail; the detail reload
        // renders again and reloads the selected tab's list too.
        startTrackRefresh()
        refreshDemandDetail()
    }

    /**
     * An approval change reloads the visit list and the detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: HouseDetailApprovalRefresh) {
        startRefresh()
        refreshDemandDetail()
    }

    /**
     * Priority 1 puts this subscriber ahead of default-priority ones for the same event.
     * Detail-affecting types reload, DEMAND_LOOK_PHONE reveals private data without a new check,
     * and DISTRIBUTE_DEMAND offers an SMS to the given number and then reloads. Other types are
     * ignored.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshEvent) {
        when (event.type) {
            RefreshEvent.BUSINESS_TRACKING,
            RefreshEvent.VISIT_RECORDS,
            RefreshEvent.DEMAND_DETAIL,
            RefreshEvent.REFRESH_RELATED -> {
                refreshDemandDetail()
            }
            RefreshEvent.DEMAND_LOOK_PHONE -> {
                revealPrivateData()
            }
            RefreshEvent.DISTRIBUTE_DEMAND -> {
                event.map?.let {
                    val pkUser = it["pkUser"].toString()
                    val cellPhone = it["cellPhone"].toString()
                    ErpDialogManager.createDialog(
                        this,
                        supportFragmentManager, MobileSendErpSmsParameterModel(
                            10,
                            houseType,
                            pkUser,
                            arrayListOf(cellPhone),
                            listOf(Session.getUserName())
                        )
                    )
                }
                refreshDemandDetail()
            }
        }
    }

    // 客户电话变更结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshPhone(event: DemandPhoneEvent) {
        // A phone change that needs approval appends type 5 to approvalTypes locally instead of
        // reloading, so later checks that are given approvalTypes see the pending request; [6]
        // becomes [6, 5]. A direct change reloads the detail.
        detailData?.let {
            if (event.isApproval) {
                // copyOf grows the array by one null slot, which is filled before requireNoNulls
                // turns it back into a non-null array.
                val approvalTypes =
                    it.relatedInfo.approvalTypes.copyOf(it.relatedInfo.approvalTypes.size + 1)
                approvalTypes[approvalTypes.size - 1] = 5
                it.relatedInfo.approvalTypes = approvalTypes.requireNoNulls()
            } else {
                refreshDemandDetail()
            }
        }
    }

    // 变更状态（激活/无效）
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshState(event: DemandStatusEvent) {
        // A direct change (approval 0) updates the status text and demandState from the event's
        // sourceId. Otherwise 6 (approval 1) or 7 (any other value) is appended to approvalTypes,
        // as for phone changes.
        detailData?.let {
            if (event.approval == 0) {
                mTvStatus.text = event.sourceName
                it.companyDemand.demandState =
                    Integer.parseInt(event.sourceId)
            } else {
                val approvalTypes =
                    it.relatedInfo.approvalTypes.copyOf(it.relatedInfo.approvalTypes.size + 1)
                approvalTypes[approvalTypes.size - 1] = if (event.approval == 1) 6 else 7
                it.relatedInfo.approvalTypes = approvalTypes.requireNoNulls()
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun updateSnatch(busEventBean: SnatchBusEventBean) {
        // Shows the message and reloads only when it contains 成功 (success) or 审批 (approval); other
        // messages are only shown.
        ToastUtils.showShortMsg(this, busEventBean.data)
        if (busEventBean.data?.contains("成功") == true || busEventBean.data?.contains("审批") == true) {
            refreshDemandDetail()
        }
    }

    /**
     * Re-queries intention houses for the loaded demand; the result replaces allIntentionList
     * through intentionLiveData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getEventBusMessage(event: IntentionHouseChangeSuccess) {
        //刷新意向数据
        mViewModel.queryIntentionHouse(
            detailData?.companyDemand?.pkCompanyDemand
        )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun matchHouse(event: HouseDetailBackEvent) {
        // Only types 2 and 10 act. The deal key is taken from the returned house by houseType, and
        // both keys are parsed as UUIDs.
        event.HouseDetail?.let { houseDetail ->
            var pkHouseDeal = houseDetail.houseDeal.getPKHouseDeal(houseType)
            // Type 2 and type 10 both add a local intention.
            if (event.type == 2) {
                HouseIntentionListActivity.addLocalIntention(
                    this@DemandDetailActivity,
                    UUID.fromString(pkCompanyDemand), UUID.fromString(pkHouseDeal),
                    houseType = houseType
                )
            } else if(event.type==10) {
                HouseIntentionListActivity.addLocalIntention(
                    this@DemandDetailActivity,
                    UUID.fromString(pkCompanyDemand), UUID.fromString(pkHouseDeal),
                    houseType = houseType
                )
            }
        }
    }

    //----------------Function--------------//
    private fun isDefaultUUID(uuid: UUID?): Boolean {
        // initView uses this to show 不限 for a building type that is null or all-zero.
        return uuid == null || uuid.toString() == "00000000-0000-0000-0000-000000000000"
    }

    /**
     * 旋转图片
     * @param rotate 角度
     * @return 旋转后的图片
     */
    private fun rotateDrawable(rotate: Float): Bitmap {
        // Draws the arrow drawable into an ARGB_8888 bitmap at its intrinsic size, then copies it
        // through a rotation matrix with filtering; at 180° the copy keeps the same width and
        // height.
        val drawable = ContextCompat.getDrawable(
            this,
            R.drawable.ic_house_house_detail_info_remark_more
        )
        val bitmap = Bitmap.createBitmap(
            drawable!!.intrinsicWidth, drawable.intrinsicHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)

        val matrix = Matrix()
        matrix.setRotate(rotate)

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, true)
    }

    private fun initPopup() {
        // Index 0 (取消, cancel) only dismisses; index 1 (取消意向, cancel intention) asks for
        // confirmation with dialog type 5. The popup is dismissed in both cases.
        val popList = listOf(
            "取消",
            "取消意向"
        )
        popup = PopArrowWindow(
            this,
            popList,
            object : PopArrowView.OnClickListener {
                override fun onClick(index: Int) {
                    if (index == 1) {
                        //取消意向
                        showTipDialog("注意", "确定要取消本条意向房源?", 5)
                    }
                    popup.dismiss()
                }
            }
        )
    }

    /**
     * DemandDetailTipDialogListener acts on confirm by type: 0 cancels the top status, 1 removes
     * the collect mark, 2 opens the add-follow screen, 5 cancels the long-pressed intention, and
     * 6 and 7 close the activity.
     */
    private fun showTipDialog(title: String, description: String, type: Int) {
        // The negative button is hidden for types 2, 3, 6 and 7, leaving one choice. Type 2's
        // positive button reads 添加跟进 (add follow-up); all others read 确定. The dialog cannot be
        // cancelled by back or outside taps.
        val dialog = AlertDialogFragment.newInstance(title, description, DemandDetailTipDialogListener(type, this))
        dialog.setNegativeVisibility(!((2 <= type && type < 4) || (6 <= type && type < 8)))
        dialog.setPositiveText(if (type == 2) "添加跟进" else "确定")
        dialog.isCancelable = false
        dialog.show(supportFragmentManager, "simple_alert_dialog")
    }


    /**
     * Opens the full follow-up list with the collaborator key, which is empty when no detail is
     * loaded.
     */
    internal fun enterTrackingActivity() {
        Launcher.enterTrackActivity(1, detailData?.relatedInfo?.pkCollaborator ?: "", demand)
    }

    private fun enterVisitActivity() {
        Launcher.enterVisitActivity(demand)
    }

    /**
     * Opens the editor with the edit entity, enter type 2 and the related info, and passes the
     * current private-data and secret-comment reveal flags along.
     */
    private fun enterEditDemandActivity(demandEditEntity: DemandEditEntity) {
        ARouter
            .getInstance()
            .build("/demand/edit/activity")
            .withParcelable("demandEditEntity", demandEditEntity)
            .withInt("enterType", 2)
            .withBoolean("isShowPrivateData", isShowPrivateData)
            .withBoolean("isShowSecretComment", isShowSecretComment)
            .withParcelable("relatedInfo", detailData?.relatedInfo)
            .navigation()
    }

    /**
     * 激活客源
     */
    internal fun activateDemand() {
        detailData?.let {
            val approvalTypes = it.relatedInfo.approvalTypes
            val pkUserOwner = it.companyDemand.pkUserOwner
            val statusName = mTvStatus.text.toString()
            val demandEditEntity = mViewModel.formatDemandEditEntity(houseType, it)

            // Codes not handled below do nothing. The status screen receives the shown status text
            // and a fresh edit entity; codes 0 and 1 differ only in the mode passed, 1 versus 11.
            when (mViewModel.isActivateDemand(approvalTypes, pkUserOwner, isHasEditPermission)) {
                -3 -> {
                    // 激活客源正在审批中，无法修改
                    "激活客源正在审批中，无法修改".toast()
                }
                -2 -> {
                    // 没有修改基本信息权限
                    "没有修改基本信息权限".toast()
                }
                -1 -> {
                    // 没有激活客源权限
                    "没有激活客源权限".toast()
                }
                0 -> {
                    // 需要调用激活客源审批接口
                    DemandStatusActivity.instance(this, 1, statusName, demandEditEntity, SourceStatusBean())
                }
                1 -> {
                    // 审批通过，可以激活客源
                    DemandStatusActivity.instance(this, 11, statusName, demandEditEntity, SourceStatusBean())
                }
            }
        }
    }

    /**
     * 客源转无效
     */
    internal fun invalidDemand() {
        TrackUtil.add(834)
        detailData?.let {
            val approvalTypes = it.relatedInfo.approvalTypes
            val statusName = mTvStatus.text.toString()
            val demandEditEntity = mViewModel.formatDemandEditEntity(houseType, it)

            // Follows the activation pattern without a -1 case: 0 opens the status screen in mode
            // 2 and 1 in mode 12; other codes do nothing.
            when (mViewModel.isInvalidDemand(approvalTypes, isHasEditPermission)) {
                -3 -> {
                    // 客源转无效正在审批中，无法修改
                    "客源转无效正在审批中，无法修改".toast()
                }
                -2 -> {
                    // 没有修改基本信息权限
                    "没有修改基本信息权限".toast()
                }
                0 -> {
                    // 需要调用客源转无效的审批接口
                    DemandStatusActivity.instance(this, 2, statusName, demandEditEntity, SourceStatusBean())
                }
                1 -> {
                    // 审批通过，可以客源转无效
                    DemandStatusActivity.instance(this, 12, statusName, demandEditEntity, SourceStatusBean())
                }
            }
        }
    }

    fun modifyDemandPhone() {
        TrackUtil.add(835)
        detailData?.let {
            val demandEditEntity = mViewModel.formatDemandEditEntity(houseType, it)

            // The check also weighs whether the number is virtual, which gives -4. Approval (0)
            // needs the phone to be revealed first and passes the stored cellphone through
            // EncodeUtils.decodeString; 1 goes straight to the editor.
            when (mViewModel.isModifyPhone(
                types = it.relatedInfo.approvalTypes,
                isCanEditBase = isHasEditPermission,
                isVirtualPhone = virtualPhone.isVirtualPhone,
                houseType = houseType,
                model = it.companyDemand
            )
            ) {
                -4 -> {
                    // 已开启隐号通话功能
                    "已开启隐号通话功能".toast()
                }
                -3 -> {
                    // 客源电话变更正在审批中，无法修改
                    "当前客源电话变更正在审批中，无法修改".toast()
                }
                -2 -> {
                    // 没有修改基本信息权限
                    "没有修改基本信息权限".toast()
                }
                -1 -> {
                    // 没有修改客户信息权限
                    "没有修改客户信息权限".toast()
                }
                0 -> {
                    // 需要调用客源电话变更审批接口
                    if (isShowPrivateData) {
                        DemandPhoneActivity.instance(
                            this,
                            EncodeUtils.decodeString(it.demandCustomer?.cellphone ?: ""),
                            demandEditEntity
                        )
                    } else {
                        "请先查看电话".toast()
                    }
                }
                1 -> {
                    // 可以直接修改客源电话
                    enterEditDemandActivity(demandEditEntity)
                }
            }
        }
    }

    /**
     * Keeps list order and stops at 30 houses with businessState below 50, so 40 such houses give
     * the first 30. Houses at 50 or above are skipped without counting.
     */
    private fun getTopList(): ArrayList<HouseListEntity> {
        val topList = arrayListOf<HouseListEntity>()
        var num = 0
        for (m in allIntentionList) {
            if (num >= 30) break
            if (m.businessState < 50) {
                topList.add(m)
                num++
            }
        }
        return topList
    }

    /**
     * Built on every read from houseType, 1 and the current detailData, which may still be null
     * before loading; each read returns a new model.
     */
    val demand: DemandModel
        get() = DemandModel(houseType, 1, detailData)

    //----------------刷新--------------//
    // 更新客源详情
    private fun refreshDemandDetail() {
        // When pkHouseDemand is empty the request uses the company key; otherwise it uses the
        // house-demand key with an empty company key. The player is released and restart is set,
        // so a recording tap after the reload fetches its URL again.
        mViewModel.getDemandDetail(
            houseType,
            if (TextUtils.isEmpty(pkHouseDemand)) pkCompanyDemand else "",
            pkHouseDemand
        )
        playHelper?.relase()
        restart = true
    }

    override fun onResume() {
        super.onResume()
        // The keep-alive service is stopped on every resume.
        AliveService.stopService(this)
        if (duration) {
            com.dalvedor.module.sdk.track.TrackUtil.addDuration(980,
                BaseSdkApplication.startTime,
                System.currentTimeMillis())
            duration = false
        }
    }

    /**
     * Stops the keep-alive service and releases any loaded recording.
     */
    override fun onDestroy() {
        super.onDestroy()
        AliveService.stopService(this)
        playHelper?.relase()
    }

    //-----------refresh Observable--------------
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(refreshVisitorBindEvent: RefreshVisitorBindEvent) {
        // Binding a visitor reloads the detail, which requests visitor info again.
        refreshDemandDetail()
    }

    override fun useEventBus(): Boolean {
        return true
    }


}
