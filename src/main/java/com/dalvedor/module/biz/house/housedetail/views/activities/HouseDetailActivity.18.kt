package com.dalvedor.module.biz.house.housedetail.views.activities

import android.content.Intent
import android.text.TextUtils
import android.widget.TextView
import com.dalvedor.android.ui.toast.SnackBarUtils
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.delegate.RefreshDelegateEvent
import com.dalvedor.module.biz.house.housedetail.entity.ApprovalCompleteEvent
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.biz.house.list.HouseListApi
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.AddTrackEvent
import com.dalvedor.module.sdk.domain.model.HouseAddUpdateParam
import com.dalvedor.module.sdk.domain.model.house.HouseCustomer
import com.dalvedor.module.sdk.domain.model.HouseDealModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseEntity
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.MobileSendErpSmsParameterModel
import com.dalvedor.module.sdk.event.ERP
import com.dalvedor.module.sdk.event.HouseDetailRefreshEvent
import com.dalvedor.module.sdk.event.HouseNotifyEvent
import com.dalvedor.module.sdk.net.apis.house.req.DuplicatedHouseReq
import com.dalvedor.module.sdk.net.apis.house.req.ResidualPrivateCountReq
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CommonSetting
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import kotlin.properties.Delegates
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class HouseDetailActivity : BaseLoadingActivity() {
    //房源详情对象
    lateinit var houseDetailResponse: HouseDetailResponse
        private set
    //获取房源的对象
    var houseEntity: HouseEntity? = null
        private set
    //获取房源交易信息的
    var houseDealEntity: HouseDealModel? = null
        private set
    //所跳转的房源详情的houseBean的类型
    var houseType: HouseType by Delegates.notNull()
    //房源的id
    var pkHouse: String? = null
        private set
    //交易信息中的id
    private var pkDeal: String? = null
    //所属的楼盘
    private var community: String? = null
    //房号
    var doorNumber: String? = null

    private var refreshItem: Boolean = false

    private val commonSetting: CommonSetting = CommonSetting.getInstance()

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun addTrackObserver(bean: AddTrackEvent) {
        refreshItem = true
        detailViewModel.getDetail(houseType, pkHouse, pkDeal)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun relatedEvent(event: RefreshEvent) {
        // Refresh types not listed here are ignored.
        if (event.type == RefreshEvent.REFRESH_RELATED || event.type == RefreshEvent.VISIT_RECORDS || event.type == RefreshEvent.ADJUST_PRICE || event.type == RefreshEvent.EDIT_HOUSE_STATUS) {
            detailViewModel.getDetail(houseType, pkHouse, pkDeal)
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: RefreshDelegateEvent) {
        detailViewModel.getDetail(houseType, pkHouse, pkDeal)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDetail(event: HouseDetailRefreshEvent) {
        refreshItem = event.refreshItem
        // An empty pkHouse in the event keeps the current house id.
        if (!TextUtils.isEmpty(event.pkHouse)) {
            pkHouse = event.pkHouse
        }
        detailViewModel.getDetail(houseType, pkHouse, pkDeal)
    }

    /**
     * Priority 1 lets this subscriber receive the event before lower-priority subscribers on the
     * same thread mode.
     */
    @Subscribe(priority = 1, threadMode = ThreadMode.MAIN)
    fun showErpSmsDialog(event: HouseNotifyEvent) {
        // The dialog is shown only for the ERP.ALL entry type.
        if (event.enterType == ERP.ALL.value)
            ErpDialogManager.createDialog(
                this, supportFragmentManager,
                MobileSendErpSmsParameterModel(
                    event.erpType,
                    event.houseType,
                    event.pkObject,
                    event.cellphones,
                    event.smsArguments
                )
            )
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun approvalCompleteEvent(event: ApprovalCompleteEvent) {
        if (event.needApproval) {
            // Appends the completed approval's type to the list. A null list becomes a one-item
            // list, and a null relatedInfo leaves everything unchanged.
            houseDetailResponse.relatedInfo?.approvalTypes = houseDetailResponse.relatedInfo?.approvalTypes.orEmpty() + event.type
        }
    }

    private fun combineText(
        textView: TextView,
        wholeText: String,
        changeText: String,
        textSize: Float,
        textColor: Int
    ) {
        textView.text = InfoHandler.combineText(this, wholeText, changeText, textSize, textColor)
    }

    private fun activateHouse() {
        when (houseClickHandler.isActivateHouse()) {
            -1 -> //没有权限
                SnackBarUtils.showTopBar(window.decorView, "没有激活房源权限")
            -3 -> //正在审批中
                SnackBarUtils.showTopBar(window.decorView, "激活房源正在审批中，无法修改！")
            // A result of 0 leads to approval type 3 and a result of 1 to type 13. Any value not
            // listed here does nothing.
            0 ->
                isOverDueDeal(true)
            1 ->
                isOverDueDeal(false)
        }
    }

    private fun isOverDueDeal(isApproval: Boolean) {
        if (commonSetting.activeHouseCheckRequired == 1) {
            val param = HouseAddUpdateParam.fromHouseDetail(houseDetailResponse)
            // This check runs only when activeHouseCheckRequired is 1. A failed check stops the
            // activation here.
            if (!detailViewModel.checkRequiredField(houseType.value, param))
                return
        }
        if (houseDealEntity != null && houseDealEntity?.modifier == 1
            && houseDealEntity?.pkUserOwner == Session.getPKUser()
            && !Session.getIsLoggedAsSysAdmin()
        ) {
            // The private-count check runs only for the current user's own deal with modifier 1,
            // and only when not logged in as system admin. Every other case goes straight to the
            // approval page.
            ApiManager.getInstance().getApiMenu(Session.ClientServer, HouseListApi::class.java)
                .residualPrivateCount(
                    ResidualPrivateCountReq(
                        houseType.value, houseDealEntity?.pkUserOwner ?: ""
                    )
                )
                .compose(RxKtSchedulers.transform(this))
                .doOnNext {
                    // If the response fails or carries no count, nothing happens: no dialog is
                    // shown and no approval page opens.
                    if (it.isOk) {
                        val restHouse = it.data
                        restHouse?.let { integer ->
                            if (integer > 0) {
                                enterHouseApproval(if (isApproval) 3 else 13)
                            } else {
                                //私盘数量已达上限，不能将私盘状态改成有效或者待审
                                DalvedorMaterialDialog.Builder(this)
                                    .title("提示")
                                    .content("您拥有的私盘数量已达上限，不能将私盘状态改成有效或者待审")
                                    .positiveText("知道了")
                                    .onPositive { }
                                    .build()
                                    .show()
                            }
                        }
                    }
                }
                .subscribe(RxKtSchedulers.getObservable())
        } else {
            enterHouseApproval(if (isApproval) 3 else 13)
        }
    }

    //申请激活房源  申请房源转无效
    private fun enterHouseApproval(type: Int) {
        // Without deal information, no approval page opens.
        if (houseDealEntity != null) {
            houseDealEntity?.let {
                val dupHouseCriteria = CompanySettings.getInstance().DupHouseCriteria
                // The community key comes from the company community when private communities are
                // enabled, and from the public community otherwise.
                val communityCode = if (Session.getEnabledPriCommunity())
                    houseDetailResponse.companyCommunity?.pkCompanyCommunity
                else
                    houseDetailResponse.community?.pkCommunity

                val param = DuplicatedHouseReq(
                    it.pkHouse,
                    it.pkCompany,
                    houseType.value,
                    dupHouseCriteria,
                    communityCode ?: "",
                    houseEntity?.buildingNumber ?: "",
                    houseEntity?.unitNumber ?: "",
                    houseEntity?.doorNumber ?: "",
                    houseDetailResponse.customersCellPhone
                )
                // Request code 100 must match the branch in onActivityResult that reads back
                // businessState and modifier.
                LauncherNew.enterHouseApproval(
                    this,
                    param,
                    type,
                    it.businessState,
                    -10,
                    it.pkUserOwner,
                    it.pkUser,
                    it.getPKHouseDeal(houseType.value),
                    it.houseInvalidTime,
                    100
                )
            }
        }
    }

    /**
     * 房源转无效的处理
     */
    private fun invalidHouse() {
        when (houseClickHandler.isInvalidHouse()) {
            -1 -> //没有权限
                SnackBarUtils.showTopBar(window.decorView, "没有房源转无效权限")
            -3 -> //正在审批中
                SnackBarUtils.showTopBar(window.decorView, "房源转无效正在审批中，无法修改！")
            // A result of 0 opens type 4 and a result of 1 opens type 14. Any value not listed
            // here does nothing.
            0 ->
                enterHouseApproval(4)
            1 ->
                enterHouseApproval(14)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        when (requestCode) {
            100 -> {
                // 房源审批页返回
                if (data == null) {
                    return
                }
                // Both values fall back to 0 when the extra is missing.
                val status = data.getIntExtra("businessState", 0)
                val nature = data.getIntExtra("modifier", 0)
                // The deal is updated in place so that the status and nature labels can be redrawn
                // without reloading.
                houseDealEntity?.businessState = status
                houseDealEntity?.modifier = nature
                findViewById<TextView>(R.id.tvInfoStatus).text =
                    InfoHandler.statusHandler(houseDealEntity?.businessState)
                findViewById<TextView>(R.id.tvInfoNature).text =
                    InfoHandler.natureHandler(houseDealEntity?.modifier)
            }
            101 -> {
                // The result can arrive before the detail has loaded. This guard avoids reading
                // the lateinit property before it is set, and ignores a result that carries no
                // data.
                if (!this::houseDetailResponse.isInitialized || data == null) return
                val houseCustomers: List<HouseCustomer>? =
                    data.getParcelableArrayListExtra<HouseCustomer>("customers")
                houseDetailResponse.houseCustomers = houseCustomers
            }
            102, 103 -> {
                // Same guard as request 101. Without it, reading the unset lateinit property would
                // throw.
                if (!this::houseDetailResponse.isInitialized || data == null) return
                val houseCustomers: List<HouseCustomer>? =
                    data.getParcelableArrayListExtra<HouseCustomer>("customers")
                val needApproval: Boolean = data.getBooleanExtra("needApproval", false)
                houseDetailResponse.houseCustomers = houseCustomers
                if (needApproval) {
                    // Adds approval type 1 to the existing list. orEmpty treats a missing list as
                    // empty. If relatedInfo is null, nothing is assigned.
                    houseDetailResponse.relatedInfo?.approvalTypes =
                        houseDetailResponse.relatedInfo?.approvalTypes.orEmpty() + 1
                }
            }
            else -> {
            }
        }
    }

    companion object
}
