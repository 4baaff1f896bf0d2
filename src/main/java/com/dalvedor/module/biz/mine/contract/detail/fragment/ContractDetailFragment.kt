/*
 * Shows one contract's details and drives the actions on it: approve, reverse approval, cancel,
 * delete and edit. The ContractDetailManager.contractDetail observer fills mContractModel and
 * mContractEntity. It then calls showInfo, which fills the views and starts a house-detail
 * request. The house result decides whether the owner name is masked and whether the owner phone
 * toggle shows. The buyer phone is revealed in steps: the demand detail is loaded first, then
 * permission and recent-view checks run, then a server-side view count is checked. watchHouse,
 * watchDemand, seePhone and seeCustomPhone carry this state between taps, and type records which
 * approval action the right button performs.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import android.app.Activity
import android.content.Intent
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.dalvedor.module.biz.demand.viewmodel.DemandViewModel
import com.dalvedor.module.biz.house.list.getArea
import com.dalvedor.module.biz.house.list.getPriceTotal
import com.dalvedor.module.biz.house.list.getPriceUnit
import com.dalvedor.module.biz.house.viewmodel.HouseViewModel
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.biz.mine.contract.detail.ContractDetailActivity
import com.dalvedor.module.biz.mine.contract.detail.adapter.ContractPersonPhoneAdapter
import com.dalvedor.module.biz.mine.contract.detail.utils.ApprovalUtils
import com.dalvedor.module.biz.mine.contract.detail.utils.ModelUtils
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.event.RefreshEvent
import com.dalvedor.module.sdk.domain.model.AdditionalData
import com.dalvedor.module.sdk.domain.model.ContractEntity
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseDemandDetailModel
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.ContractPermissionManager
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.DalvedorPermissionHelper
import com.dalvedor.module.sdk.utils.OverdueHelper
import com.dalvedor.module.sdk.utils.RemarkMoreUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.VirtualPhone
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.PhoneUtils
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import io.reactivex.android.schedulers.AndroidSchedulers
import java.text.DecimalFormat
import java.util.UUID
import kotlinx.android.synthetic.main.module_mine_contract_detail_fragment.*
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContractDetailFragment : BaseContractFragment() {

    /**
     * Latest house detail from houseViewModel; stays null until the request started in showInfo
     * returns, and seeHousePhone only writes its log once this is set.
     */
    private var houseDetailResponse: HouseDetailResponse? = null
    /**
     * Demand detail from demandViewModel; null until the first buyer-phone tap fetches it, and
     * isDemandPhoneMasked falls back to mContractEntity values while it is null.
     */
    private var demandDetailModel: HouseDemandDetailModel? = null
    /**
     * Whether the owner phone is currently shown decoded; each tap on is_show_phone flips it.
     */
    private var seePhone = false
    /**
     * Whether the buyer phone is currently shown; only setDemandPhoneVisible writes it.
     */
    private var seeCustomPhone = false
    /**
     * Set on the first owner-phone tap so the secret-info log is attempted at most once per
     * fragment.
     */
    private var watchHouse = false
    /**
     * Set once the buyer phone has been revealed; after that, taps only toggle visibility with no
     * further checks or count deduction.
     */
    private var watchDemand = false

    /**
     * Replaced by each contractDetail emission; the default instance only covers the time before
     * the first one.
     */
    var mContractModel = ContractModel()

    /**
     * NOT_INIT until showInfo maps the contract status to APPROVE or RE_APPROVE; the DONE and
     * CANCEL statuses leave it unchanged.
     */
    var type = NOT_INIT
    /**
     * Holds the buyer's second and later phone numbers; the first one is shown in customer_phone
     * instead.
     */
    private val buyPhoneAdapter = ContractPersonPhoneAdapter()
    /**
     * The first decoded buyer phone, or the no-value label when the contract has none; shown when
     * the buyer phone is revealed and passed to VirtualPhone.
     */
    private var firstCustomerPhone = ""
    /**
     * Built lazily and filled by the contract observer and initContractEntity, then handed to the
     * edit screen by checkToEditContract.
     */
    private val mContractEntity: ContractEntity by lazy { ContractEntity() }
    /**
     * Formats brokerage amounts with exactly two decimals, for example 1234.5 becomes "1234.50"
     * and 0 becomes "0.00".
     */
    private val decimalFormat = DecimalFormat("0.00")

    /**
     * Both view models are scoped to this fragment through ViewModelProvider(this), so their
     * LiveData lives as long as the fragment does.
     */
    private val houseViewModel by lazy { ViewModelProvider(this).get(HouseViewModel::class.java) }
    private val demandViewModel by lazy { ViewModelProvider(this).get(DemandViewModel::class.java) }

    override fun getLayoutId(): Int = R.layout.module_mine_contract_detail_fragment

    /**
     * Registers every LiveData observer and the button listeners; the observers stay inactive
     * until the fragment's lifecycle reaches at least STARTED.
     */
    override fun initView() {
        other_custom_phone.adapter = buyPhoneAdapter
        // Runs after showInfo has already set owner_name and reset owner_phone. This result then
        // decides whether the name stays readable and whether the phone toggle is offered.
        houseViewModel.houseDetailLiveData.observe(this) { result ->
            hideLoading()
            houseDetailResponse = result
            // Outside the Constants.isBeijingRunfeng() case, a user without ContractSearchAll sees
            // the seller name and toggle with no ownership checks.
            if (!Constants.isBeijingRunfeng() && !DalvedorPermission.hasPermission(PermissionType.ContractSearchAll)) {
                owner_name.text = mContractModel.sellerName
                is_show_phone.visibility = View.VISIBLE
            } else {
                // Builds the grab state from the house's business state, tracking times, overdue
                // flag and owner; only whether it equals 2 is passed on.
                val grabstate = OverdueHelper.getGrabState(
                    result.houseDeal.businessState,
                    HouseType.valueOf(mContractModel.dealHouseType),
                    result.houseDeal.modifier,
                    result.houseDeal.lastTrackingTime,
                    result.houseDeal.lastTrackingTimeOwner, result.houseDeal.isOverdue, result.houseDeal.pkUserOwner
                )
                // A null relatedInfo makes the temp-lock argument false, the same as a locked
                // house.
                val canViewCustomerInfo = DalvedorPermissionHelper.canViewCustomerInfo(
                    result.houseDeal.modifier,
                    HouseType.valueOf(mContractModel.dealHouseType),
                    result.houseDeal.pkUserOwner,
                    result.relatedInfo?.inTempLock == false,
                    grabstate == 2
                )
                // Hiding is_show_phone here also changes checkToEditContract, which passes custom
                // access 1 only while this toggle is visible.
                owner_name.text = if (canViewCustomerInfo) mContractModel.sellerName else "**********"
                is_show_phone.visibility = if (canViewCustomerInfo) View.VISIBLE else View.GONE
            }
        }
        // Filled after the first buyer-phone tap requests the detail; the tap's work continues in
        // seeDemandPhone once the model has arrived.
        demandViewModel.demandDetailLiveData.observe(this) { result ->
            demandDetailModel = result
            seeDemandPhone()
        }
        // Result of checkAndDeductDemandPhoneViewCount. Only 0 reveals the phone, and only that
        // path writes a view log; 1, 2, 4 and any other value end in a toast or dialog and leave
        // the phone masked.
        demandViewModel.checkCountLiveData.observe(this) { result ->
            when (result) {
                0 -> revealDemandPhone(true)
                1 -> ToastUtils.showShortMsg(activity,"客源不存在")
                2 -> showPhoneViewCountDialog("没有查看客源电话数量权限，如有需要请联系管理员")
                // The tip embeds the company's per-demand daily limit from CompanySettings into
                // its text.
                4 -> {
                    val watchPhoneTimes = CompanySettings.getInstance().DemandWatchPhoneTimes
                    DalvedorMaterialDialog.showTipDialog(requireActivity(),"管理员设置单个客源每日累计可被查看"+watchPhoneTimes+"次，今日查看次数已达上限，如有需要请联系系统管理员")
                }
                else -> showPhoneViewCountDialog("您今天查看客源电话次数已达上限，如有需要请联系管理员")
            }
        }

        // Every emission rebuilds the page, including the one that follows a successful cancel in
        // handleAbolishEvent.
        ContractDetailManager.contractDetail.observe(this) {
            it?.let {
                // The signer name is derived from pkUser before showInfo runs, because showInfo
                // writes contractUserName into sign_person.
                mContractModel = it.ContractModel!!
                mContractModel.contractUserName = ModelUtils.seletSignPersonName(it.ContractModel!!.pkUser)
                mContractEntity.dealTasks = it.DealTasks
                mContractEntity.houseModifier = it.ExtraInfoModel!!.HouseModifier
                mContractEntity.housePKUserOwner = it.ContractModel!!.pkDealOwner
                mContractEntity.demandModifier = it.ExtraInfoModel!!.DemandModifier
                mContractEntity.demandPKUserOwner = it.ContractModel!!.pkDemandOwner
                mContractEntity.demandNumber = it.ExtraInfoModel!!.DemandNumber
                // showInfo must run before initContractEntity only for the view state;
                // initContractEntity is what assigns mContractEntity.contractModel, which
                // approveContract reads.
                showInfo(mContractModel, it.ExtraInfoModel!!.DemandModifier)
                initContractEntity(mContractModel)
            }
        }

        contract_see_houseinfo.setOnClickListener {
            Launcher.enterHouseDetail(
                HouseType.valueOf(mContractModel.dealHouseType),
                mContractModel.pkHouseOrigin, null, 1
            )
        }
        // A cooperation demand has no origin id to open, so the tap stops here with a toast;
        // otherwise the demand detail opens with request code 100.
        contract_see_customerinfo.setOnClickListener {
            if (isCooperationDemand()) {
                ToastUtils.showShortMsg(activity,"合作客源无法点击查看")
                return@setOnClickListener
            }
            ARouter.getInstance().build("/demand/detail/activity")
                .withInt("houseType", mContractModel.demandHouseType)
                .withString("pkCompanyDemand", mContractModel.pkCompanyDemandOrigin)
                .navigation(activity as Activity?, 100)
        }

        // Checks run in order: missing required fields first, then for APPROVE the multi-level
        // check, then the approver lookup or the reverse-approval permission.
        tvOperaRight.setOnClickListener {
            // Required fields are missing: offer to go to the edit page
            if (isCheckPrime()) {
                dialogShow(3)
                return@setOnClickListener
            }
            // When the approval config reports more than one level, approving from this screen is
            // refused; a null entity counts as a single level.
            if (type == APPROVE) {
                val entity = SendSystemMessageToUser.queryApproval(15)
                if ((entity?.levelCount ?: 1) > 1) {
                    ToastUtils.showWarnMsg(
                        activity,"该审批已启用多级审批，请您在审批管理列表中进行审批！"
                    )
                    return@setOnClickListener
                }
            }
            // For APPROVE the confirm dialog opens only inside the getApprovalUsers callback;
            // RE_APPROVE needs ApprovalReverseContract for the contract's signer.
            if (type == APPROVE) {
                SendSystemMessageToUser.getApprovalUsers(
                    15, 1, mContractModel.pkDealContract, mContractModel.houseType
                ) { dialogShow(type) }
            } else {
                if (DalvedorPermission.hasPermission(PermissionType.ApprovalReverseContract, mContractModel.pkUser)) {
                    dialogShow(type)
                } else {
                    ToastUtils.showShortMsg(activity,"无权限操作")
                }
            }
        }
    }

    // Returns true when any required contract field is empty
    private fun isCheckPrime(): Boolean {
        // When dealSource is 0 only the house number is required; any other source also requires
        // communityName. For example, source 1 with a house number but an empty community counts
        // as missing.
        val noHouseNumOrCommunity = if (mContractModel.dealSource == 0) TextUtils.isEmpty(
            house_number.text
        ) else TextUtils.isEmpty(house_number.text) || TextUtils.isEmpty(mContractModel.communityName)
        // Reads the displayed TextViews, so it depends on showInfo and the house observer having
        // filled them; a masked "**********" name or phone still counts as filled.
        return TextUtils.isEmpty(mContractModel.contractNumber) || TextUtils.isEmpty(
            store_aff.text
        ) || TextUtils.isEmpty(
            sign_person.text
        ) || noHouseNumOrCommunity || TextUtils.isEmpty(
            owner_name.text
        ) || TextUtils.isEmpty(
            owner_phone.text
        ) || TextUtils.isEmpty(
            customer_name.text
        ) || TextUtils.isEmpty(customer_phone.text)
    }

    /**
     * Fills every field from the model. It sets owner_phone and customer_phone to the masked text
     * and wires both phone toggles. It also classifies the status into type and the bottom button
     * states, so it must run again whenever the model changes.
     */
    private fun showInfo(model: ContractModel, modifier: Int) {
        RemarkMoreUtils.showOrHide(contract_remark, contract_more_remark)
        RemarkMoreUtils.showOrHide(address, more_house_address)
        RemarkMoreUtils.showOrHide(owner_address, owner_more_address)
        RemarkMoreUtils.showOrHide(customer_address, customer_more_address)
        contract_sign_type.text = if (model.signType == 1) "电子签署" else "手动签署"
        contract_number.text = model.contractNumber
        system_num.text = model.systemNumber
        business_type.text = when (model.houseType) {
            0 ->"租房"
            1 ->"二手房"
            else -> "新房"
        }
        // Rent contracts show a unit price with the yuan suffix; other types show getPriceTotal
        // with the ten-thousand suffix, and a result of "0" shows the negotiable label instead.
        if (model.houseType == HouseType.Rent.value) {
            contract_money_num.text = getPriceUnit(model.contractAmount.toDouble()) + "元"
        } else {
            val price = getPriceTotal(model.contractAmount.toDouble())
            contract_money_num.text = if ("0" != price) "$price" + "万" else "面议"
        }
        broke_type.text = when (model.brokerageType) {
            100 ->"正常成交"
            200 ->"代办过户"
            300 ->"包费用"
            400 ->"半包"
            else -> "其他"
        }
        store_aff.text = selectDepartmentName(model.pkDepartment)
        // Keeps only the part before the first space, so a date-time string shows just its date
        // part.
        if (!TextUtils.isEmpty(model.contractDate)) {
            sign_time.text = model.contractDate.split(" ")[0]
        }
        if (!TextUtils.isEmpty(model.contractUserName)) {
            sign_person.text = model.contractUserName
        }
        // An empty id and the all-zeros GUID both show the no-manager label, as does a manager who
        // cannot be found even among deleted users.
        if (TextUtils.isEmpty(model.pkSignContractManager)
            || model.pkSignContractManager == "00000000-0000-0000-0000-000000000000") {
            sign_manage.text = "无"
        } else {
            // Deleted users are included in the lookup so a contract keeps its manager's name
            // after that user is removed.
            val signContractManager = UserModel.queryUserByPkUserContainsDelete(model.pkSignContractManager)
            sign_manage.text = if (signContractManager == null) "无" else signContractManager.userName
        }
        contract_remark.text = model.description
        house_number.text = model.houseNumber
        product_prove_number.text = model.certificateNumber
        apartment.text = model.housePattern
        house_area.text = getArea(model.houseArea)
        // getFloor returns an empty string when the value has no "/", so such a floor shows as
        // blank rather than as the no-value label.
        house_floor.text =  if (!TextUtils.isEmpty(model.houseFloor)) getFloor(model.houseFloor) else "无"
        address.text = model.houseAddress
        // The owner phone always starts masked; seeHousePhone decodes it on demand.
        owner_phone.text = "**********"
        owner_name.text = model.sellerName
        owner_borke.text = decimalFormat.format(model.amountBrokerageSell)
        owner_card.text = model.sellerIDNumber
        owner_address.text = model.sellerAddress
        // Starts the house detail request whose observer may then mask owner_name and hide the
        // owner phone toggle.
        houseViewModel.getHouseDetail(HouseType.valueOf(mContractModel.dealHouseType), mContractModel.pkHouseOrigin, "")
        // The buyer name is masked only in the middle branch, when the user may not view this
        // demand's customer info; the buyer phone toggle is shown in all three branches.
        if (!Constants.isBeijingRunfeng() && !DalvedorPermission.hasPermission(PermissionType.ContractSearchAll)) {
            customer_name.text = model.buyerName
            is_show_c_phone.visibility = View.VISIBLE
        } else if (!isCooperationDemand()) {
            val watchCustomerInfo = ContractPermissionManager.isWatchCustomerInfo(
                modifier,
                HouseType.valueOf(model.demandHouseType), UUID.fromString(model.pkDemandOwner))
            if (watchCustomerInfo) {
                customer_name.text = model.buyerName
            } else {
                customer_name.text = "**********"
            }
            is_show_c_phone.visibility = View.VISIBLE
        } else {
            customer_name.text = model.buyerName
            is_show_c_phone.visibility = View.VISIBLE
        }

        // The stored cellphone field is decoded and formatted into a comma-separated list. For
        // example, three numbers put the first in firstCustomerPhone and the other two into
        // buyPhoneAdapter; a single number leaves the adapter untouched.
        val decodeEndStr =
            FormatUtils.formatPhones(EncodeUtils.decodeString(model.buyerCellphone))
        if (TextUtils.isEmpty(decodeEndStr)) {
            customer_phone.text = "无"
            firstCustomerPhone = "无"
        } else {
            val split = decodeEndStr.split(",")
            customer_phone.text = "**********"
            firstCustomerPhone = split[0]
            if (split.size > 1) {
                buyPhoneAdapter.setNewData(split.subList(1, split.size))
            }
        }
        customer_borke.text = decimalFormat.format(model.amountBrokerageBuy)
        customer_card.text = model.buyerIDNumber
        customer_address.text = model.buyerAddress

        // Listeners are set again on each showInfo call; each call replaces the previous listener
        // rather than adding one.
        is_show_phone.setOnClickListener { seeHousePhone() }
        is_show_c_phone.setOnClickListener {
            // The first tap on a normal demand only fetches the detail, which needs a network
            // connection, and the demandDetailLiveData observer goes on to the reveal. Later taps,
            // and any tap on a cooperation demand, go straight to seeDemandPhone.
            if (demandDetailModel == null && !isCooperationDemand()) {
                if (!PhoneUtils.isNetworkAvailable(requireContext())) {
                    return@setOnClickListener
                }
                demandViewModel.getDemandDetail(
                    requireActivity() as Activity,
                    mContractModel.demandHouseType,
                    mContractModel.pkCompanyDemandOrigin,
                    ""
                )
            } else {
                seeDemandPhone()
            }
        }

        // AUDITED and REJECT both make the right button the approve action, and RE_APPROVE applies
        // only to DOING. DONE and CANCEL disable the right button and keep whatever type was set
        // before.
        if (model.status == ContractModel.AUDITED || model.status == ContractModel.REJECT) {
            type = APPROVE
            tvOperaRight.text = "审核"
            tvOperaRight.isEnabled = true
            tvOperaLeft.isEnabled = true
        } else if (model.status == ContractModel.DOING) {
            type = RE_APPROVE
            tvOperaLeft.isEnabled = false
            tvOperaRight.text = "反审核"
            tvOperaRight.isEnabled = true
            tvOperaRight.setCompoundDrawablesWithIntrinsicBounds(null, ContextCompat.getDrawable(requireContext(),
                    R.drawable.ic_reapprove),null,null)
        } else if (model.status == ContractModel.DONE) {
            tvOperaRight.text = "已审核"
            tvOperaRight.isEnabled = false
            tvOperaLeft.isEnabled = false
        } else if (model.status == ContractModel.CANCEL) {
            tvOperaLeft.text = "删除"
            tvOperaMiddle.text = "已作废"
            tvOperaRight.text = "已审核"
            tvOperaLeft.setCompoundDrawablesWithIntrinsicBounds(null,
                ContextCompat.getDrawable(requireContext(), R.drawable.ic_delete),null,null)
            tvOperaLeft.isEnabled = true
            tvOperaMiddle.isEnabled = false
            tvOperaRight.isEnabled = false
        }
        // Gson returns null for a null or empty string, so every field below falls back to the
        // no-value label.
        val additionalData: AdditionalData? = Gson().fromJson(model.additionalData, AdditionalData::class.java)
        if (model.houseType != HouseType.Rent.value) {
            contract_bank_num.text = additionalData?.mortgageBank ?: "无"
            rent_time_text.visibility = View.GONE
            rent_time.visibility = View.GONE
        } else {
            val startDate = additionalData?.rentStartDate
            val endDate = additionalData?.rentEndDate
            // Both rent dates must be present to show "start~end"; if either one is missing, the
            // no-value label is shown.
            if (!TextUtils.isEmpty(startDate) && !TextUtils.isEmpty(endDate)) {
                rent_time.text = "$startDate~$endDate"
            } else rent_time.text = "无"
            contract_bank_text.visibility = View.GONE
            contract_bank_num.visibility = View.GONE
        }
        val groupId = model.pkGroup
        // With groups disabled the whole group row is hidden. Otherwise an empty id shows one
        // label, and the all-zeros GUID or a group with no user rows shows the no-group label.
        if (CompanySettings.getInstance().EnableGroup) {
            group_aff.visibility = View.VISIBLE
            group_aff_text.visibility = View.VISIBLE
            if (TextUtils.isEmpty(groupId)) {
                group_aff.text = "无"
            } else {
                if (TextUtils.equals(groupId, "00000000-0000-0000-0000-000000000000")) {
                    group_aff.text = "无小组"
                } else {
                    // Looks the group name up through user rows in that group and takes the first
                    // match; single quotes in the id are doubled before being formatted into the
                    // SQL.
                    val groupList = SQLiteManager.queryRaw(UserModelEntity::class.java,
                        String.format("where PKCompanyGroup='%s'", groupId.replace("'", "''")))
                    if (!groupList.isEmpty()) {
                        group_aff.text = groupList[0].groupName
                    } else {
                        group_aff.text = "无小组"
                    }
                }
            }
        } else {
            group_aff_text.visibility = View.GONE
            group_aff.visibility = View.GONE
        }
    }

    /**
     * Toggles the owner phone between decoded and masked. Only the first tap can write the
     * secret-info log, and only if the house detail has already arrived and is not deleted.
     * watchHouse is set even when that log is skipped, so later taps never retry it.
     */
    private fun seeHousePhone() {
        if (!watchHouse) {
            val response = houseDetailResponse
            if (response != null && response.houseDeal.deleteStatus != 1) {
                houseViewModel.addSecretInfoOperateLog(
                    mContractModel.dealHouseType,
                    response.houseDeal.pkHouse, 1)
            }
        }
        watchHouse = true
        seePhone = !seePhone
        owner_phone.text = if (seePhone) EncodeUtils.decodeString(mContractModel.sellerCellphone) else "**********"
        is_show_phone.setImageResource(if (seePhone) R.drawable.icon_contract_detail_opene else R.drawable.icon_contract_detail_closee)
    }

    /**
     * Decides whether a buyer-phone tap can reveal the number. If it was already revealed, the tap
     * just toggles. A cooperation demand, or a phone the user viewed recently, is revealed without
     * a log or count check. Otherwise the server count check runs, and its result arrives in
     * checkCountLiveData.
     */
    private fun seeDemandPhone() {
        if (watchDemand) {
            setDemandPhoneVisible(!seeCustomPhone)
            return
        }
        if (isCooperationDemand()) {
            revealDemandPhone(false)
            return
        }
        // Does nothing while demandDetailModel is null; the detail observer calls this method
        // again once the model arrives.
        demandDetailModel?.let { model ->
            if (!demandViewModel.canViewDemandCustomerInfo(mContractModel.demandHouseType, model)) {
                ToastUtils.showShortMsg(
                    activity,
                    "无权限操作"
                )
                return
            }
            if (model.relatedInfo.isWatchedPhoneInRecent) {
                revealDemandPhone(false)
                return
            }
            demandViewModel.checkAndDeductDemandPhoneViewCount(
                requireActivity() as Activity,
                model.companyDemand.pkCompanyDemand,
                mContractModel.demandHouseType
            )
        }

    }

    /**
     * insertLog is true only on the count-checked path from checkCountLiveData, and no log is
     * written for a deleted demand. Every path also unmasks customer_name, which showInfo may have
     * masked.
     */
    private fun revealDemandPhone(insertLog: Boolean) {
        if (insertLog && demandDetailModel != null &&
            demandDetailModel!!.companyDemand.deleteStatus != 1
        ) {
            demandViewModel.insertDemandPhoneLog(
                mContractModel.demandHouseType,
                demandDetailModel!!.companyDemand.pkCompanyDemand,
                DemandModel(
                    mContractModel.demandHouseType,
                    1,
                    demandDetailModel!!
                ),
                1,
                demandDetailModel!!.relatedInfo.pkCollaborator,
                false
            )
        }
        watchDemand = true
        customer_name.text = mContractModel.buyerName
        setDemandPhoneVisible(true)
    }

    /**
     * A visible phone whose number is a virtual number the user may not modify shows the
     * hidden-number notice instead of the digits; the adapter gets the same two flags for the
     * extra numbers.
     */
    private fun setDemandPhoneVisible(visible: Boolean) {
        seeCustomPhone = visible
        val shouldShowVirtualContactHint = visible && isDemandPhoneMasked()
        customer_phone.text = when {
            !visible -> "**********"
            shouldShowVirtualContactHint -> "已开启隐号通话"
            else -> firstCustomerPhone
        }
        is_show_c_phone.setImageResource(
            if (seeCustomPhone) R.drawable.icon_contract_detail_opene
            else R.drawable.icon_contract_detail_closee
        )
        buyPhoneAdapter.canSee(seeCustomPhone, shouldShowVirtualContactHint)
    }

    /**
     * Returns false for a cooperation demand or an empty stored phone. Otherwise the phone counts
     * as masked only when VirtualPhone reports a virtual number and the user lacks modify rights.
     * The modifier and owner come from the loaded demand detail, or from the contract's extra info
     * before it loads.
     */
    private fun isDemandPhoneMasked(): Boolean {
        if (isCooperationDemand()) return false
        if (TextUtils.isEmpty(EncodeUtils.decodeString(mContractModel.buyerCellphone))) {
            return false
        }
        val demandModifier = demandDetailModel
            ?.companyDemand
            ?.modifier ?: mContractEntity.demandModifier
        val pkUserOwner = demandDetailModel
            ?.companyDemand
            ?.pkUserOwner ?: mContractEntity.demandPKUserOwner
        return VirtualPhone(
            requireActivity() as AppCompatActivity,
            mContractModel.demandHouseType,
            firstCustomerPhone,
            200,
            demandModifier,
        ).isVirtualPhone &&
            !ContractPermissionManager.isModifyCustomerInfo(
                demandModifier,
                HouseType.valueOf(mContractModel.demandHouseType),
                pkUserOwner
            )
    }

    // A contract without an origin demand id refers to a cooperation demand
    private fun isCooperationDemand(): Boolean {
        return TextUtils.isEmpty(mContractModel.pkCompanyDemandOrigin) || mContractModel.pkCompanyDemandOrigin == "00000000-0000-0000-0000-000000000000"
    }

    /**
     * Single-button notice used for the count-check failures; the positive action only closes it.
     */
    private fun showPhoneViewCountDialog(msg: String) {
        DalvedorMaterialDialog.Builder(requireContext())
            .title("提示")
            .content(msg)
            .positiveText("知道了")
            .onPositive { }
            .show()
    }

    /**
     * Turns the contract model into the edit entity that checkToEditContract passes to the edit
     * screen. The floor is split from an "N/M" string and the room counts are parsed from the
     * housePattern text.
     */
    private fun initContractEntity(contractModel: ContractModel) {
        mContractEntity.contractEditType = 2
        mContractEntity.communityType = if (Session.getEnabledPriCommunity()
        ) 1 else 0
        // For example "5/18" gives floor 5 and floorTotal 18. A value without "/" gives 0 and 0,
        // and a non-numeric part throws NumberFormatException.
        if (!TextUtils.isEmpty(contractModel.houseFloor)) {
            if (!contractModel.houseFloor.contains("/")) {
                mContractEntity.floor = 0
                mContractEntity.floorTotal = 0
            } else {
                mContractEntity.floor =
                contractModel.houseFloor.split("/")[0].toInt()
                mContractEntity.floorTotal =
                contractModel.houseFloor.split("/")[1].toInt()
            }
        } else {
            mContractEntity.floor = 0
            mContractEntity.floorTotal = 0
        }
        // For example "3室2厅1卫" gives roomCount 3, then hallCount 2 from "2厅1卫", then toiletCount 1
        // from "1卫". A missing unit leaves that count at its previous value.
        if (!TextUtils.isEmpty(contractModel.housePattern)) {
            // Pattern looks like "N室N厅N卫"
            var roomString = contractModel.housePattern

            if (roomString.contains("室")) {
                mContractEntity.roomCount =
                roomString.substring(0, roomString.indexOf("室")).toInt()
                // Cuts the parsed part off before the next unit is searched, so each substring
                // starts at the next count.
                roomString = roomString.split("室")[1]
            }

            if (roomString.contains("厅")) {
                mContractEntity.hallCount =
                roomString.substring(0, roomString.indexOf("厅")).toInt()
                roomString = roomString.split("厅")[1]
            }

            if (roomString.contains("卫")) {
                mContractEntity.toiletCount =
                roomString.substring(0, roomString.indexOf("卫")).toInt()
            }
        }

        mContractEntity.contractModel = contractModel
    }

    /**
     * For example "5/18" becomes "5层/共18层"; null, empty or a value without "/" gives an empty
     * string.
     */
    private fun getFloor(hosueFloor: String?): String {
        var houseFloor = ""
        if (!TextUtils.isEmpty(hosueFloor)) {
            if (hosueFloor!!.contains("/")) {
                val floor = hosueFloor.split("/")[0] + "层"
                val floorTotal = "共" + hosueFloor.split("/")[1] + "层"
                houseFloor = "$floor/$floorTotal"
            }
        }
        return houseFloor
    }

    /**
     * Each more link toggles the expanded state of its paired text view; showInfo decides at fill
     * time whether each link is shown.
     */
    override fun initEvent() {
        contract_more_remark.setOnClickListener {
            RemarkMoreUtils.changeShowMore(
                contract_remark,
                contract_more_remark,
            )
        }
        more_house_address.setOnClickListener {
            RemarkMoreUtils.changeShowMore(
                address,
                more_house_address,
            )
        }
        owner_more_address.setOnClickListener {
            RemarkMoreUtils.changeShowMore(
                owner_address,
                owner_more_address,
            )
        }
        customer_more_address.setOnClickListener {
            RemarkMoreUtils.changeShowMore(
                customer_address,
                customer_more_address,
            )
        }
        // The left button deletes a cancelled contract and opens the edit screen for every other
        // status; showInfo disables it for DOING and DONE.
        tvOperaLeft.setOnClickListener {
            if (mContractModel.status == ContractModel.CANCEL) {
                handleDeleteContractEvent()
            } else {
                checkToEditContract()
            }
        }
        tvOperaMiddle.setOnClickListener {
            handleAbolishEvent()
        }
    }

    /**
     * Cancels the contract after the CancellationContract permission check and a confirmation. On
     * success it requests the contract detail again through ContractDetailManager, whose
     * contractDetail LiveData this fragment observes; on failure it toasts the server message.
     */
    private fun handleAbolishEvent() {
        if (!DalvedorPermission.hasPermission(PermissionType.CancellationContract, mContractModel.pkUser)) {
            DalvedorMaterialDialog.showCommonNoPermissionDialog(requireContext())
            return
        }

        DalvedorMaterialDialog.Builder(requireContext())
            .content("合同作废后，合同相关绩效也会自动失效，同时房客源状态转变为正常，确定废除该合同吗？")
            .positive("确定") {
                ContractDetailManager.contractsApi.abolish(mContractModel.pkDealContract)
                    .subscribeOn(RxKtSchedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        if (it.isOk) {
                            ContractDetailManager.getContractDetail(mContractModel.pkDealContract, { })
                        } else {
                            it.msg?.toast()
                        }
                    }
                    .subscribe(RxKtSchedulers.getObservable())
            }.negativeText("取消").show()
    }

    /**
     * Deletes the contract after a permission check for the current session user rather than the
     * contract's signer. A successful delete closes the activity, and a failure toasts the server
     * message.
     */
    private fun handleDeleteContractEvent() {
        if (!DalvedorPermission.hasPermission(PermissionType.DeleteContract, Session.getPKUser())) {
            DalvedorMaterialDialog.showTipDialog(requireContext(), "您无权限操作，请联系系统管理员！")
            return
        }

        // The second line of the message is highlighted in red
        val content = SpannableString("删除合同后，合同相关的业绩，跟进，任务，电子合同，附件都会自动删除，确认删除合同吗？\n已签约完成的电子合同无法删除！")
        val span = ForegroundColorSpan(ContextCompat.getColor(requireContext(), R.color.red))
        // The span offsets are character indexes into the literal above, so any change to that
        // text must move 43 and 58 with it.
        content.setSpan(span, 43, 58, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        DalvedorMaterialDialog.Builder(requireContext())
            .content(content)
            .positive("确定") {
                ContractDetailManager.contractsApi.delete(mContractModel.pkDealContract)
                    .subscribeOn(RxKtSchedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnNext {
                        if (it.isOk) {
                            requireActivity().finish()
                        } else {
                            it.msg?.toast()
                        }
                    }
                    .subscribe(RxKtSchedulers.getObservable())
            }.negativeText("取消").show()
    }

    /**
     * Opens the edit screen with the prepared entity and the current reveal state, so the edit
     * page can match what this page has shown; the result comes back under REFRESH_CONTRACT.
     */
    fun checkToEditContract() {
        if (!DalvedorPermission.hasPermission(PermissionType.EditContract, mContractModel.pkUser)) {
            ToastUtils.showShortMsg(activity,"无权限操作")
            return
        }
        // House access: 1 when the owner phone toggle is shown
        val customAccess = if (is_show_phone.visibility == View.VISIBLE) 1 else 0
        // Demand access: 0 not viewed, 1 viewed, 2 viewed but masked
        val demandAccess = if (!isCooperationDemand()) {
            // For a normal demand the value depends on whether the buyer phone has been revealed
            // here; a cooperation demand always passes 1.
            if (!watchDemand) {
                0
            } else if (isDemandPhoneMasked()) {
                2
            } else {
                1
            }
        } else {
            1
        }
        Launcher.enterContractEditActivity(requireActivity(), 1, mContractEntity, customAccess, demandAccess, false,
            ContractDetailActivity.REFRESH_CONTRACT)
    }

    /**
     * Returns the department name for the id, or the no-store label when no row matches. A null id
     * is formatted into the query as the text "null", so it also gets the fallback.
     */
    private fun selectDepartmentName(pkDepar: String?): String {
        val entity = SQLiteManager.queryRawOne(
            CompanyDepartmentsEntity::class.java,
            String.format("WHERE PKCompanyDepartment = '%s'", pkDepar?.replace("'", "''"))
        )
        return if (entity == null) "无门店或门店已删除" else entity.departmentName
    }

    private fun seletSignPersonName(pkUser: String?): String {
        return SQLiteManager.queryRawOne(
            UserModelEntity::class.java,
            String.format("WHERE PKUser = '%s'", pkUser?.replace("'", "''"))
        )!!.userName
    }

    /**
     * Builds the confirm dialog for APPROVE, RE_APPROVE or 3, where 3 is the
     * missing-required-fields case raised from tvOperaRight. The dialog cannot be dismissed by
     * back or outside taps, and cancel only closes it.
     */
    fun dialogShow(type: Int) {
        var title = ""
        when (type) {
            APPROVE -> title = "确认审核该合同信息吗？审核后将无法修改"
            RE_APPROVE -> title = "确认反审核该合同信息吗？反审核后该合同的应收业绩将被去除"
            3 -> title = "存在未填写的必填项，无法审核合同。是否前往修改页面进行修改"
        }
        var positive = ""
        if (type == APPROVE || type == RE_APPROVE) {
            positive = "确定"
        } else if (type == 3) {
            positive = "去修改"
        }
        // The positive action reads the same type argument, so approve, reverse approval and
        // go-to-edit each stay tied to the text shown.
        DalvedorMaterialDialog.Builder(requireContext()).content(title).isCancelable(false).positive(positive) {
            when (type) {
                APPROVE -> approveContract(false)
                RE_APPROVE -> approveContract(true)
                3 -> checkToEditContract()
            }
        }.negative("取消") { }.show()
    }

    /**
     * Reverse approval only finishes the activity. Forward approval returns result
     * ContractDetailActivity.UPDATE_AUDIT_STATUS with house type, contract id, returned object id and
     * SMS receivers, and creates an approval record only when data is not -1. Loading is hidden in
     * every case.
     */
    fun approveContract(reverse: Boolean) {
        showLoading()
        ContractDetailManager.contractsApi.approveContract(
            Session.getPKCompany(),
            Session.getPKUser(),
            mContractModel.pkDealContract,
            reverse)
            .compose(RxKtSchedulers.transform(this))
            .doOnNext {
                // A failed response only toasts and leaves the page open; success of either kind
                // finishes the activity.
                if (it.isok) {
                    val intent = Intent()
                    if (reverse) {
                        ToastUtils.showShortMsg(
                            activity,"合同反审核成功"
                        )
                        requireActivity().finish()
                    } else {
                        ToastUtils.showShortMsg(activity,"合同审核成功")
                        intent.putExtra("houseType", mContractEntity.contractModel.houseType)
                        intent.putExtra("pkObject", mContractModel.pkDealContract)
                        intent.putExtra("objectId", it.data)
                        intent.putStringArrayListExtra(
                            "cellphones",
                            ErpDialogManager.getSmsReceiverPhone(
                                mContractEntity.contractModel.pkUserCreator))
                        // A data value of -1 skips creating the approval record, but the result
                        // intent is still sent.
                        if (it.data != -1) {
                            ApprovalUtils.createApproval(
                                it.data,
                                sign_person.text.toString(),
                                "", 3, mContractModel.pkUserCreator
                            )
                        }
                        requireActivity().setResult(ContractDetailActivity.UPDATE_AUDIT_STATUS, intent)
                        requireActivity().finish()
                    }
                } else {
                    ToastUtils.showShortMsg(activity,"网络异常，审核失败")
                }
            }
            .doFinally { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Empty marker event; posting one on the event bus runs the right-button flow as if the user
     * had tapped it.
     */
    class ExamineEvent

    override fun initData() {
    }

    override fun useEventBus(): Boolean = true

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun examine(examineEvent: ExamineEvent) {
        tvOperaRight.performClick()
    }

    /**
     * When another screen reports a demand phone view, the buyer phone is revealed here without a
     * new log, unless the demand is a cooperation one or the phone was already revealed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refreshDemandPhone(event: RefreshEvent) {
        if (event.type == RefreshEvent.DEMAND_LOOK_PHONE && !isCooperationDemand() && !watchDemand) {
            revealDemandPhone(false)
        }
    }

    /**
     * Values stored in type; dialogShow also accepts 3 for the missing-fields prompt, which is
     * never stored in type.
     */
    companion object {
        const val NOT_INIT = 0
        const val APPROVE = 1
        const val RE_APPROVE = 2
    }

}
