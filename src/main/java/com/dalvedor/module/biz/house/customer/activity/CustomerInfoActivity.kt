/*
 * Shows one listing's owner list, taken from the "houseDetailResponse" extra, and lets the user
 * add, edit, delete, set a default owner, reveal, copy, call or text owners. It also handles the
 * listing's secret door number and comment, and switching or converting between the rent and sale
 * listings. initView reads the extra and computes the isVirtualPhone and canEditCustomerInfo flags
 * that later click handlers check. createObserver reacts to view model results by refreshing the
 * adapter or by branching into the calling and sale-and-rent flows. Add, edit and approval screens
 * return lists through onActivityResult into refresh, and back navigation returns the current list
 * as the "customers" result.
 */
package com.dalvedor.module.biz.house.customer.activity

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View

import androidx.lifecycle.ViewModelProvider

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.addedit.EditPermissionHelper
import com.dalvedor.module.biz.house.customer.adapter.CustomerItemAdapter
import com.dalvedor.module.biz.house.customer.dialog.CustomerDeleteDialog
import com.dalvedor.module.biz.house.customer.view.CustomerMorePopupWindow
import com.dalvedor.module.biz.house.customer.viewmodel.HouseCustomerViewModel
import com.dalvedor.module.biz.house.databinding.ActivityCustomerInfoBinding
import com.dalvedor.module.biz.house.dialog.SaleAndRentDialog
import com.dalvedor.module.biz.house.housedetail.TrackDialogFragment
import com.dalvedor.module.biz.house.housedetail.helper.HouseHelper
import com.dalvedor.module.biz.house.housedetail.helper.SecretHelper
import com.dalvedor.module.biz.house.list.HouseDetailDataRefreshEvent
import com.dalvedor.module.biz.house.list.HouseListEmptyView
import com.dalvedor.module.biz.house.viewmodel.HouseViewModel
import com.dalvedor.module.sdk.domain.entity.HouseListEntity
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module.sdk.event.HouseDetailRefreshEvent
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.house.req.HouseCustomerReq
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.bottomdialog.BottomDialogFragment
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module.sdk.utils.OverdueHelper
import com.dalvedor.module.sdk.utils.PhoneClickHandler
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.copy
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.setOnItemChildLongClickWithTagListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast

import java.util.ArrayList
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 业主信息
 */
class CustomerInfoActivity : BaseVmVbActivity<HouseCustomerViewModel, ActivityCustomerInfoBinding>() {

    /**
     * Integer listing type from the launch bundle. It is compared with HouseType.Rent.value and
     * with the literals 0 and 2, and converted with HouseType.valueOf wherever a typed value is
     * needed.
     */
    @BundleParams("houseType")
    @JvmField
    var houseType = 0

    /**
     * 从房源详情 进入该页面 true
     */
    @BundleParams("fromDetail")
    private var fromDetail = false

    /**
     * When true, initView starts the track flow through showTrack once the list and secret panel
     * are set up.
     */
    @BundleParams("needTrack")
    private var needTrack = false

    /**
     * Set in initView from a required extra; the !! throws if the extra is absent. Nearly every
     * handler reads this, so nothing may use it before initView.
     */
    private lateinit var houseDetailResponse: HouseDetailResponse

    /**
     * 进入页面所在房源详情时候的：是否保护期状态
     */
    private var grabState = 0

    /**
     * Filled in initView. house falls back to an empty HouseEntity when the response has none, so
     * door-number and community fields are read without null checks.
     */
    internal lateinit var houseEntity: HouseEntity
    internal lateinit var houseDeal: HouseDealModel
    internal var pkHouse: String = ""

    private var pkUserOwner = ""
    /**
     * Derived with getPKHouseDeal(houseType) and passed to every call-mode request.
     */
    private var pkHouseDeal: String = ""
    /**
     * Computed once in initView. Together with canEditCustomerInfo it decides the adapter's
     * virtual display, whether long-press copy is allowed, and whether translateHouse is refused.
     */
    private var isVirtualPhone = false
    private var canEditCustomerInfo = false
    private val adapter = CustomerItemAdapter()

    /**
     * WATCH_RENT：查看租房，WATCH_SALE：查看售房，WATCH_RENT_AND_SALE：租售一体
     */
    private var operateType = WATCH_RENT

    /**
     * Second view model, created on first use, for the exception-track and secret-log requests;
     * mViewModel handles the customer requests.
     */
    private val houseViewModel by lazy { ViewModelProvider(this)[HouseViewModel::class.java] }

    override fun initView(savedInstanceState: Bundle?) {
        houseDetailResponse = intent.getParcelableExtra("houseDetailResponse")!!
        houseDeal = houseDetailResponse.houseDeal
        houseEntity = houseDetailResponse.house ?: HouseEntity()
        pkHouse = houseDeal.pkHouse
        pkUserOwner = houseDeal.pkUserOwner
        pkHouseDeal = houseDeal.getPKHouseDeal(houseType)
        // May be null. The adapter then keeps no rows and shows the empty view set just above.
        val houseCustomers = houseDetailResponse.houseCustomers
        val emptyView = HouseListEmptyView(this@CustomerInfoActivity)
        emptyView.setTipText("暂无业主信息，请新增业主")
        adapter.setEmptyView(emptyView)
        mViewBind.rvList.adapter = adapter

        isVirtualPhone = EditPermissionHelper.isVirtualPhone(HouseType.valueOf(houseType), houseDeal.businessState, houseDeal.createTime, houseDeal.pkUserOwner, houseDeal.modifier)
        canEditCustomerInfo = DalvedorPermissionHelper.canEditCustomerInfo(houseDeal.modifier, pkUserOwner)
        adapter.setVirtual(isVirtualPhone, canEditCustomerInfo)

        if (houseCustomers != null) {
            // Only the first owner starts revealed; the others stay hidden until toggled with
            // "eye". callCheck, operateCheck and setDefault refuse hidden rows that have a number.
            if (houseCustomers.isNotEmpty()) {
                houseCustomers[0].isShow = true
            }
            adapter.setNewData(houseCustomers)
        }

        initSecretInfo()
        initSaleAndRent()

        if (needTrack) {
            showTrack()
        }
    }

    /**
     * Runs before showTrack in initView, so grabState is ready when showTrack reads it. When the
     * page was not opened from detail, the panel is hidden and grabState stays 0.
     */
    private fun initSecretInfo() {
        mViewBind.tvComment.movementMethod = ScrollingMovementMethod()
        if (fromDetail) {
            mViewBind.llSecretInfo.visibility = View.VISIBLE
            // 根据实时数据，修改流程状态
            grabState = OverdueHelper.getGrabState(
                houseDeal.businessState, HouseType.valueOf(houseType), houseDeal.modifier,
                houseDeal.lastTrackingTime, houseDeal.lastTrackingTimeOwner,
                houseDeal.isOverdue, houseDeal.pkUserOwner
            )
            // With this company setting, both values are resolved at once from SecretHelper codes.
            // For the door number, codes 0, 1 and 4 show a reason text and any other code shows
            // building, unit and door joined. For the comment, 0 and 1 show a reason and anything
            // else shows the real description. The reveal button is hidden because nothing remains
            // masked.
            if (CompanySettings.getInstance().isPILink) {
                mViewBind.tvTitle.visibility = View.VISIBLE
                mViewBind.llDoorNumber.visibility = View.VISIBLE
                mViewBind.tvDoorNumber.text = when (SecretHelper.canWatchDoorNumber(houseType, grabState, houseDetailResponse)) {
                    0 -> {
                        "处于房源保护期"
                    }

                    1 -> {
                        "暂无查看门牌权限"
                    }

                    4 -> {
                        "今日查看次数已用完"
                    }

                    else -> {
                        HouseHelper.combineDoorNumber(houseEntity.buildingNumber, houseEntity.unitNumber, houseEntity.doorNumber)
                    }
                }
                mViewBind.tvSeeComment.visibility = View.GONE
                mViewBind.tvComment.text = when (SecretHelper.canWatchComment(houseType, grabState, houseDetailResponse)) {
                    0 -> {
                        "处于房源保护期"
                    }

                    1 -> {
                        "暂无查看保密备注权限"
                    }

                    else -> {
                        houseDeal.internalDescription
                    }
                }
            } else {
                // Without the setting, the door number is hidden. An empty description is shown as
                // is with no reveal button; a non-empty one is masked and the button is offered,
                // whose click runs the permission and tracking checks.
                mViewBind.tvTitle.visibility = View.GONE
                mViewBind.llDoorNumber.visibility = View.GONE
                if (TextUtils.isEmpty(houseDeal.internalDescription)) {
                    mViewBind.tvComment.text = houseDeal.internalDescription
                    mViewBind.tvSeeComment.visibility = View.GONE
                } else {
                    mViewBind.tvComment.text = "********"
                    mViewBind.tvSeeComment.visibility = View.VISIBLE
                }
            }
        } else {
            mViewBind.llSecretInfo.visibility = View.GONE
        }
    }

    private fun initSaleAndRent() {
        if (houseType == 2) {
            mViewBind.tvOperate.visibility = View.GONE
        } else {
            mViewBind.tvOperate.visibility = View.VISIBLE
            // A linked listing offers the opposite type's detail (WATCH_SALE from rent, WATCH_RENT
            // otherwise). An unlinked one (WATCH_RENT_AND_SALE) offers conversion. The button is
            // hidden for houseType 2.
            operateType = if (houseDetailResponse.house?.isSaleAndRental == true) {
                if (houseType == HouseType.Rent.value) WATCH_SALE else WATCH_RENT
            } else {
                WATCH_RENT_AND_SALE
            }
            // The label follows operateType; WATCH_RENT_AND_SALE falls to the else branch.
            mViewBind.tvOperate.text = when (operateType) {
                WATCH_RENT -> "查看租房"
                WATCH_SALE -> "查看售房"
                else -> "租售一体"
            }
        }
    }

    /**
     * Both permission codes and the address are computed before the request. One fresh UUID goes
     * to addExceptionTrack and to the dialog, tying them together. The dialog is built only inside
     * the request callback and is skipped when the response has no customer list.
     */
    private fun showTrack() {
        val address = HouseHelper.combineDoorNumber(houseEntity.buildingNumber, houseEntity.unitNumber, houseEntity.doorNumber)
        val watchDoorNumberAllow = SecretHelper.canWatchDoorNumber(houseType, grabState, houseDetailResponse)
        val showComment = SecretHelper.canWatchComment(houseType, grabState, houseDetailResponse)
        val trackUUID = UUID.randomUUID().toString()
        houseViewModel.addExceptionTrack(houseType, pkHouse, trackUUID, 1) {
            val customers = houseDetailResponse.houseCustomers ?: return@addExceptionTrack
            val trackDialog = TrackDialogFragment.newInstance(houseType, houseEntity.isSaleAndRental, houseDeal, address, watchDoorNumberAllow, customers, showComment, trackUUID)
            trackDialog.show(supportFragmentManager, "track_dialog")
        }
    }

    override fun createObserver() {
        // resultCode 1 is treated as success and refreshes from the returned list; any other code
        // toasts the server reason.
        mViewModel.deleteHouseCustomerLiveData.observe(this) {
            if (it.resultCode == 1) {
                "删除成功".toast()
                refresh(it.houseCustomers)
            } else {
                it.reason.toast()
            }
        }
        mViewModel.setDefaultHouseCustomerLiveData.observe(this) {
            "设为默认业主成功".toast()
            refresh(it)
        }
        // Answer to getUserAvailStatus, which goVirtualPhone sends for non-admin users. For
        // InfoStatus 0, each non-empty Mode0, Mode1 or Mode2 adds a dialing option. Two or more
        // options open a bottom sheet, exactly one dials directly, and none does nothing. For
        // example, only Mode1 set gives a single option, so callMode1(it.Mode1) runs with no
        // sheet. Statuses 1 to 5 open account screens or toast, and other values are ignored.
        mViewModel.getUserAvailStatusLiveData.observe(this) {
            when (it.InfoStatus) {
                0 -> {
                    val arrayList = mutableListOf<String>()
                    if (!it.Mode0.isNullOrEmpty()) {
                        arrayList.add("商务模式拨打")
                    }
                    if (!it.Mode1.isNullOrEmpty()) {
                        arrayList.add("回拨模式拨打")
                    }
                    if (!TextUtils.isEmpty(it.Mode2)) {
                        arrayList.add("单隐模式拨打")
                    }
                    if (arrayList.isNotEmpty()) {
                        if (arrayList.size > 1) {
                            BottomDialogFragment.newInstance(arrayList, CreateObserverBottomItemClick(arrayList, this, it)).show(supportFragmentManager, "simple_bottom_dialog",)
                        } else {
                            // 只有一种拨打模式
                            when (arrayList[0]) {
                                "商务模式拨打" -> callMode0()
                                "回拨模式拨打" -> callMode1(it.Mode1)
                                "单隐模式拨打" -> callMode2(it.Mode2)
                            }
                        }
                    }
                }
                1 -> Launcher.enterVirtualPhoneApply()
                2 -> "公司账户被禁用".toast()
                3 -> "没有有效的个人账号、坐席号".toast()
                4 -> Launcher.enterVirtualPhoneAccount()
                5 -> it.Message?.toast()
            }
        }
        // Answer to the request sent from translateHouse's confirm. Matching houses are offered
        // for linking; otherwise a new listing of the opposite type is started.
        mViewModel.getSaleAndRentHouseLiveData.observe(this) { saleAndRentHouseRes ->
            if (saleAndRentHouseRes.existsMatchedHouse) {
                showRentAndSaleDialog(saleAndRentHouseRes.matchedHouseDatas)
            } else {
                goSaleAndRentEdit()
            }
        }
    }

    /**
     * Shows the real description and hides the reveal button. tvSeeComment calls this directly
     * when no track is required.
     */
    fun showComment() {
        mViewBind.tvComment.text = houseDeal.internalDescription
        mViewBind.tvSeeComment.visibility = View.GONE
    }

    /**
     * Set by goVirtualPhone before any call-mode request. callMode0, callMode1 and callMode2 read
     * these, so they hold the most recently chosen owner.
     */
    private var selectPhone = ""
    private var selectCustomerName = ""
    fun callMode0() {
        mViewModel.callMode0(this, selectPhone, selectCustomerName, houseType, pkHouseDeal)
    }

    fun callMode1(numbers: List<String>?) {
        mViewModel.callMode1(this, numbers, selectPhone, selectCustomerName, houseType, pkHouseDeal)
    }

    fun callMode2(number: String?) {
        mViewModel.callMode2(this, number, selectPhone, selectCustomerName, houseType, pkHouseDeal)
    }

    override fun initEvent() {
        // Back goes through onBackPressed so the current list is still returned as the result.
        mViewBind.titleBar.setOnBackClickListener{
            onBackPressed()
        }
        mViewBind.titleBar.setOnMenuClickListener{
            // Adding needs the add-owner permission. Then, if approval setting 1 is enabled and
            // modifier is not 3, a pending approval type 1 on the listing blocks the add.
            val hasAddCustomerInfo = DalvedorPermission.hasPermission(PermissionType.AddHouseCustomerInfo, HouseType.valueOf(houseType), pkUserOwner)
            if (hasAddCustomerInfo) {
                val approvalSetting = SendSystemMessageToUser.queryApproval(1)
                if (approvalSetting != null && approvalSetting.enabled && houseDeal.modifier != 3) {
                    val hasApproval = houseDetailResponse.relatedInfo?.approvalTypes?.contains(1) ?: false
                    if (hasApproval) {
                        "业主电话变更正在审批中，无法修改".toast()
                        return@setOnMenuClickListener
                    }
                }
                // With private communities enabled, the company community key is used, otherwise
                // the house's own; null becomes "". edit and translateHouse use the same choice.
                val pkCommunity: String = if (Session.getEnabledPriCommunity()) {
                    houseDetailResponse.companyCommunity?.pkCompanyCommunity ?: ""
                } else {
                    houseEntity.pkCommunity ?: ""
                }
                // Passes whether the list is empty plus a copy of it; the add screen's result
                // comes back under REQUEST_CUSTOMER_ADD.
                LauncherNew.enterCustomerInfoAdd(
                    this@CustomerInfoActivity, houseDeal.modifier, pkHouse,
                    houseType, pkCommunity,
                    houseEntity.buildingNumber, houseEntity.unitNumber, houseEntity.doorNumber,
                    houseDeal.businessState, houseDeal.pkUserOwner,
                    adapter.data.isEmpty(), ArrayList(adapter.data), REQUEST_CUSTOMER_ADD
                )
            } else {
                "暂无新增业主权限".toast()
            }
        }

        // Copy works only on the phone tag, for a non-empty, revealed number, and only when the
        // user can edit owners or the listing is not in virtual-phone mode. The stored number is
        // encoded, so it is decoded before copying.
        adapter.setOnItemChildLongClickWithTagListener { _, holder, tag ->
            val data = adapter.data[holder.getListPosition()]
            // 长按复制电话
            if (tag == "phone" && !TextUtils.isEmpty(data.cellphone) && data.isShow && (canEditCustomerInfo || !isVirtualPhone)) {
                val value = EncodeUtils.decodeString(data.cellphone)
                value.copy(this@CustomerInfoActivity, "号码已复制")
            }
        }

        // The holder's list position is used both to pick the item and, for "eye", to redraw that
        // row.
        adapter.setOnItemChildClickWithTagListener{ _, holder, tag ->
            val position = holder.getListPosition()
            val item = adapter.data[position]
            when (tag) {
                "sendSms" -> {// 短信发送
                    sendMessage(item)
                }
                "more" -> {
                    val customerMorePopupWindow = CustomerMorePopupWindow(this@CustomerInfoActivity, item.isDefault)
                    val moreView = holder.getView<View>(R.id.tvMore)
                    customerMorePopupWindow.show(
                        moreView, InitEventItemAction(this@CustomerInfoActivity, item))
                }
                "edit" -> {
                    edit(item)
                }
                "setDefault" -> {
                    setDefault(item)
                }
                "phoneCall" -> {
                    callPhone(item)
                }
                "smsHouse" -> {
                    smsHouse(item)
                }
                "virtualPhone" -> {
                    virtualPhone(item)
                }
                "eye" -> {
                    // Reveal state lives only on the item. refresh carries it over by
                    // pkHouseCustomer.
                    item.isShow = !item.isShow
                    adapter.notifyItemChanged(position)
                }
                "delete" -> {
                    delete(item)
                }
            }
        }

        mViewBind.tvSeeComment.setOnShakeLessClickListener {
            // Code 0 shows a dialog and stops, and 1 toasts and stops. Code 3 logs the view, only
            // for a non-empty description, and then continues; other codes continue without
            // logging.
            val ability = SecretHelper.canWatchComment(houseType, grabState, houseDetailResponse)
            when (ability) {
                0 -> {
                    DalvedorMaterialDialog.showTipDialog(this, "操作失败，当前房源处于保护期！")
                    return@setOnShakeLessClickListener
                }
                1 -> {
                    "暂无查看保密备注权限".toast()
                    return@setOnShakeLessClickListener
                }
                3 -> {
                    // 记录查看保密备注的操作日志
                    if (TextUtils.isEmpty(houseDeal.internalDescription).not() ) {
                        houseViewModel.addSecretInfoOperateLog(houseType, houseDeal.pkHouse, 4)
                    }
                }
            }

            val houseType2 = HouseType.valueOf(houseType)
            // Decides whether revealing needs a track first. If so, a fresh UUID is sent with
            // addExceptionTrack and TrackCommentAction receives the same UUID; otherwise the
            // comment is shown at once.
            val mustTrack = SecretHelper.secretCommentMustTrack(houseType2, ability, houseDeal.internalDescription, houseDeal.pkUserOwner)

            if (mustTrack) {
                val trackUUID = UUID.randomUUID().toString()

                houseViewModel.addExceptionTrack(houseType, houseDeal.pkHouse, trackUUID, 2, TrackCommentAction(this, trackUUID))
            } else {
                showComment()
            }
        }
        mViewBind.tvOperate.setOnShakeLessClickListener {
            // WATCH_RENT and WATCH_SALE open the rent or second-hand detail of the same pkHouse,
            // and WATCH_RENT_AND_SALE starts conversion.
            when (operateType) {
                WATCH_RENT -> {
                    Launcher.enterHouseDetail(HouseType.Rent, pkHouse, "", 19)
                }
                WATCH_SALE -> {
                    Launcher.enterHouseDetail(HouseType.Second, pkHouse, "", 19)
                }
                WATCH_RENT_AND_SALE -> {
                    translateHouse()
                }
            }
        }
    }

    /**
     * Needs edit rights and a revealed number; an owner with no number can be set without
     * revealing. Unlike operateCheck, there is no pending-approval check. The result arrives on
     * setDefaultHouseCustomerLiveData and goes through refresh.
     */
    fun setDefault(item: HouseCustomer) {
        if (canEditCustomerInfo) {
            if (!item.isShow && !TextUtils.isEmpty(item.cellphone)) {
                "请先查看号码再操作".toast()
            } else {
                val houseCustomerReq = HouseCustomerReq(item.pkHouseCustomer, item.pkHouse, houseType)
                mViewModel.setDefaultHouseCustomer(houseCustomerReq)
            }
        } else {
            "暂无修改业主信息权限".toast()
        }
    }

    /**
     * Runs only after operateCheck passes; the edit screen gets a copy of the whole list and
     * returns under REQUEST_CUSTOMER_EDIT.
     */
    fun edit(item: HouseCustomer) {
        operateCheck(item) {
            val pkCommunity = if (Session.getEnabledPriCommunity()) {
                houseDetailResponse.companyCommunity?.pkCompanyCommunity ?: ""
            } else {
                houseEntity.pkCommunity ?: ""
            }
            LauncherNew.enterCustomerInfoEdit(
                this@CustomerInfoActivity,
                houseDeal.modifier, item, houseType, pkCommunity,
                houseEntity.buildingNumber, houseEntity.unitNumber,
                houseEntity.doorNumber, houseDeal.businessState,
                houseDeal.pkUserOwner, ArrayList(adapter.data), REQUEST_CUSTOMER_EDIT
            )
        }
    }

    fun delete(item: HouseCustomer) {
        operateCheck(item) {
            // When the company requires an owner phone (CustomerCellphone == 1) and one owner is
            // left, deletion is refused. For example, a size of 1 toasts and stops, while a size
            // of 2 continues.
            if (CompanySettings.getInstance().getHouseRequiredFields(houseType).CustomerCellphone == 1
                && adapter.data.size == 1) {
                "公司已设置房源业主必填，至少要保留一个业主".toast()
            } else {
                val approvalSetting = SendSystemMessageToUser.queryApproval(1)
                // With approval setting 1 enabled and modifier not 3, deletion goes to the
                // approval screen for a result instead of a direct request. Otherwise, a
                // confirmation dialog sends the delete, answered on deleteHouseCustomerLiveData.
                if (approvalSetting != null && approvalSetting.enabled && houseDeal.modifier != 3) {
                    LauncherNew.enterHouseApprovalCustomer(this@CustomerInfoActivity, houseType, houseDetailResponse, true, REQUEST_CUSTOMER_APPROVAL)
                } else {
                    CustomerDeleteDialog.create(this).apply {
                        onRightClick = {
                            val houseCustomerReq = HouseCustomerReq(item.pkHouseCustomer, item.pkHouse, houseType)
                            mViewModel.deleteHouseCustomer(houseCustomerReq)
                        }
                    }.show()
                }
            }
        }
    }


    /**
     * 短信联系
     */
    private fun smsHouse(item: HouseCustomer) {
        TrackUtil.add(884)
        callCheck(item){
            // The community name follows the same private-community switch and may be null when
            // the chosen object is missing.
            val communityName = if (Session.getEnabledPriCommunity()) {
                houseDetailResponse.companyCommunity?.getName()
            } else {
                houseDetailResponse.community?.community
            }
            val decorationType = HouseEntity.decorationType(houseEntity.pkDecoration)
            PhoneClickHandler.messageHouse(this, houseEntity, houseType, communityName, decorationType, houseDeal)
        }
    }

    /**
     * 拨打电话
     */
    private fun callPhone(item: HouseCustomer) {
        TrackUtil.add(887)
        // CallPhoneAction runs only if callCheck passes, so the number is non-empty and revealed.
        callCheck(item, CallPhoneAction(item, this))
    }

    private fun sendMessage(item: HouseCustomer) {
        TrackUtil.add(886)
        callCheck(item, SendMessageAction(item, this))
    }

    private fun virtualPhone(item: HouseCustomer) {
        callCheck(item, VirtualPhoneAction(item, this))
    }

    /**
     * Stores the chosen owner for later call-mode requests. A system admin picks direct or
     * hidden-number dialing from a sheet; other users trigger the status query answered in
     * createObserver.
     */
    fun goVirtualPhone(phone: String, name: String) {
        selectPhone = phone
        selectCustomerName = name
        if (Session.getIsLoggedAsSysAdmin()) {
            val arrayList = mutableListOf("直接拨打", "隐号拨打")
            BottomDialogFragment.newInstance(arrayList, VirtualPhoneDialogClick(arrayList, this, phone)).show(supportFragmentManager, "simple_bottom_dialog")
        } else {
            mViewModel.getUserAvailStatus()
        }
    }

    /**
     * Checks run in order: edit permission, then pending approval type 1, then reveal state. An
     * owner with an empty number passes the reveal check, so blank owners can still be filled in.
     */
    private fun operateCheck(item: HouseCustomer, callBack: () -> Unit) {
        if (canEditCustomerInfo) {
            val hasApproval = houseDetailResponse.relatedInfo?.approvalTypes?.contains(1) ?: false
            if (hasApproval) {
                "业主电话变更正在审批中，无法修改".toast()
            } else if (!item.isShow && !TextUtils.isEmpty(item.cellphone)) {
                // 非查看状态不能补充业主信息
                "请先查看号码再操作".toast()
            } else {
                callBack()
            }
        } else {
            "暂无修改业主信息权限".toast()
        }
    }

    /**
     * Checks only the number: empty first, then hidden. No permission is checked here.
     */
    private fun callCheck(item: HouseCustomer, callBack: () -> Unit) {
        if (TextUtils.isEmpty(item.cellphone)) {
            "电话号码为空".toast()
        } else if (!item.isShow) {
            "请先查看号码再操作".toast()
        } else {
            callBack()
        }
    }

    /**
     * 转售一体
     */
    private fun translateHouse() {
        // A virtual-phone listing whose user cannot edit owners is stopped before any other check.
        if (isVirtualPhone && !canEditCustomerInfo) { // 隐号角色，没有修改业主信息权限的权限的，房源无法直接转租售一体
            DalvedorMaterialDialog.showTipDialog(this, "公司已开启隐号通话,您没有修改业主信息权限,该房源无法直接转租售一体")
            return
        }
        // Numbers are joined with commas, so owners with "a" and "b" give "a,b". An empty list, or
        // a single owner with no number, gives "" and stops here.
        val map = adapter.data.asSequence().map{
            return@map it.cellphone
        }.joinToString(",")
        if (TextUtils.isEmpty(map)) {
            DalvedorMaterialDialog.showTipDialog(this, "请先填写业主电话并保存后，再进行租售一体操作")
            return
        }

        // The target is the opposite type: Rent maps to Second, and any other type maps to Rent.
        val translateHouseType = if (houseType == HouseType.Rent.value) HouseType.Second else HouseType.Rent
        if (!DalvedorPermission.hasPermission(PermissionType.AddHouseDeal, translateHouseType)) {
            "暂无录入房源权限，无法进行租售一体操作".toast()
            return
        }
        // The wording treats houseType 0 as the rent listing and anything else as sale.
        val trackDialog = CommonDoubleDialog.create(
            this@CustomerInfoActivity, "提示",
            "确认将当前${if (this.houseType == 0) "出租" else "出售"}房源同时挂牌${if (this.houseType == 0) "出售" else "出租"}吗？",
            "取消", "确定"
        )
        // On confirm, the joined numbers are encoded and sent with the community key; the answer
        // arrives on getSaleAndRentHouseLiveData.
        trackDialog.onRightClick = {
            val cellphone = EncodeUtils.encodeString(adapter.data.asSequence().joinToString(",") {
                    it.cellphone
            })
            val pkCompanyCommunity = if (Session.getEnabledPriCommunity()){
                houseDetailResponse.companyCommunity?.pkCompanyCommunity ?: ""
            }else{
                houseEntity.pkCommunity ?: ""
            }
            mViewModel.getSaleAndRentHouse(cellphone, pkCompanyCommunity, houseType, houseDeal, houseEntity)
        }
        trackDialog.show()
    }

    /**
     * A null list is ignored. Rows keep their reveal state by pkHouseCustomer, and rows not seen
     * before start revealed. For example, old A hidden and B shown, with new A and C, gives A
     * hidden and C shown.
     */
    private fun refresh(newCustomers: ArrayList<HouseCustomer>?) {
        if (newCustomers != null) {
            val oldCustomers = adapter.data
            val map = hashMapOf<String, HouseCustomer>()
            oldCustomers.forEach{
                map[it.pkHouseCustomer] = it
            }
            for (houseCustomer in newCustomers) {
                //处理显示隐藏
                houseCustomer.isShow = map[houseCustomer.pkHouseCustomer]?.isShow ?: true
            }
            adapter.setNewData(newCustomers)
        }
    }

    /**
     * Builds a listing of the opposite type from a copy of the response. Each owner gets a new
     * UUID key and the target type, and the current user fills both user fields. The deal is
     * assigned to the current user with businessState 0.
     */
    private fun goSaleAndRentEdit() {
        val saleAndRentType = if (houseType == HouseType.Rent.value) HouseType.Second.value else HouseType.Rent.value
        val copyHouseDetailResponse = houseDetailResponse.copy()
        val houseCustomers = ArrayList<HouseCustomer>()
        copyHouseDetailResponse.houseCustomers?.forEach {
            val houseCustomer = HouseCustomer(
                UUID.randomUUID().toString(), it.pkHouse,
                saleAndRentType, it.customerName,
                it.cellphone, it.description, it.isDefault, "",
                Session.getPKUser(), "", Session.getPKUser(), "", ""
            )
            houseCustomers.add(houseCustomer)
        }
        copyHouseDetailResponse.houseCustomers = houseCustomers
        copyHouseDetailResponse.houseDeal.pkUser = Session.getPKUser()
        copyHouseDetailResponse.houseDeal.pkUserOwner = Session.getPKUser()
        copyHouseDetailResponse.houseDeal.businessState = 0
        // the new listing makes the house sale-and-rental, so that its save refreshes the other type's list too
        copyHouseDetailResponse.house?.isSaleAndRental = true
        Launcher.enterRentAndSaleHouse(saleAndRentType, copyHouseDetailResponse)
    }

    /**
     * Picking a matched house merges its data into the copied relation and house, marks the house
     * sale-and-rental, resets businessState, opens the edit screen with the picked PKHouse and
     * closes this page.
     */
    private fun showRentAndSaleDialog(houses: List<HouseListEntity>) {
        val saleAndRentDialog = SaleAndRentDialog.create(this, "取消", houses)
        saleAndRentDialog.onHouseListener = {
            val copyHouseDetailResponse = houseDetailResponse.copy()
            val houseRelation = copyHouseDetailResponse.houseRelation
            copyHouseDetailResponse.houseRelation = houseRelation?.fromHouseListEntity(it)
            val house = copyHouseDetailResponse.house
            copyHouseDetailResponse.house = house?.fromHouseListEntity(it)
            copyHouseDetailResponse.house?.isSaleAndRental = true
            copyHouseDetailResponse.houseDeal.businessState = 0
            Launcher.enterEditHouse(houseType, copyHouseDetailResponse, 0, it.PKHouse)
            finish()
        }
        saleAndRentDialog.show()
    }

    /**
     * 返回时带回当前业主列表
     */
    override fun onBackPressed() {
        // The current list is always returned with RESULT_OK. The page is closed with finish
        // instead of the superclass back handling.
        val intent = Intent()
        intent.putParcelableArrayListExtra("customers", ArrayList(adapter.data))
        setResult(RESULT_OK, intent)
        finish()
    }

    /**
     * All three request codes are handled alike. resultCode is not checked; only a non-null data
     * Intent matters.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when(requestCode){
            REQUEST_CUSTOMER_EDIT, REQUEST_CUSTOMER_ADD, REQUEST_CUSTOMER_APPROVAL -> {
                if (data != null) {
                    refresh(data.getParcelableArrayListExtra("customers"))
                    // Appending type 1 makes later operateCheck and add checks block edits. For
                    // example, null approvalTypes becomes [1]. Nothing is recorded when
                    // relatedInfo is null.
                    if (data.getBooleanExtra("needApproval", false)) { // 告知需要审批
                        houseDetailResponse.relatedInfo?.let{
                            it.approvalTypes = (it.approvalTypes ?: arrayOf()).plus(1)
                        }
                    }
                    // When this page was not opened from detail, the detail screen is told to
                    // reload through EventBus.
                    if (!fromDetail) {
                        EventBus.getDefault().post( HouseDetailRefreshEvent())
                    }
                }

            }
        }
    }

    /**
     * After the refresh event, the listing is treated as linked, and the button switches to the
     * opposite type's detail by the same rule as initSaleAndRent's linked branch. Visibility is
     * not changed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDetail(event: HouseDetailDataRefreshEvent){
        operateType = if (houseType == HouseType.Rent.value) WATCH_SALE else WATCH_RENT
        mViewBind.tvOperate.text = if (operateType == WATCH_RENT) "查看租房" else "查看售房"
    }

    /**
     * refreshDetail depends on this activity being subscribed; this returns true to the base
     * class's EventBus switch.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * Request codes passed to the launched screens; onActivityResult handles all three the
         * same way.
         */
        private const val REQUEST_CUSTOMER_EDIT = 100
        private const val REQUEST_CUSTOMER_ADD = 101
        private const val REQUEST_CUSTOMER_APPROVAL = 102

        /**
         * Values of operateType, chosen in initSaleAndRent and refreshDetail and dispatched by the
         * tvOperate click.
         */
        private const val WATCH_RENT = 0
        private const val WATCH_SALE = 1
        private const val WATCH_RENT_AND_SALE = 2
    }
}
