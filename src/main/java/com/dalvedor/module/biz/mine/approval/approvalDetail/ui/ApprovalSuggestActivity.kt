/*
 * Lets the user approve or reject one approval entry passed in the intent, collecting a comment
 * and, depending on the entry's type, an extra choice such as house state, house or client nature,
 * staff, or sign status. Each choice is written back into the entry's argumentsJson. initView, the
 * pickers, onActivityResult and the EventBus handler all parse that string, change it and store it
 * again, so it is the shared state that is submitted at the end. On submit, approving type 3, 8, 6
 * or 9 may first load the house or client detail and run a duplicate check through the house and
 * demand view models before passOrReject is called. A finished passOrReject posts an
 * ApprovalRefresh event, sets result 100 and closes the screen.
 */
package com.dalvedor.module.biz.mine.approval.approvalDetail.ui

import android.content.Intent
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProviders
import com.dalvedor.module.biz.demand.viewmodel.DemandStatusViewModel
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.biz.house.housedetail.viewmodel.HouseApprovalViewModel
import com.dalvedor.module.biz.house.list.DistributeHouse
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.approval.approvalDetail.viewmodel.ApprovalSuggestViewModel
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.domain.model.AdjustPriceArgumentsModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.apis.approval.model.ApprovalDetailEntry
import com.dalvedor.module.sdk.net.apis.house.req.DuplicatedHouseReq
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.visit.ApprovalRefresh
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module.sdk.utils.AttendanceDelegate
import com.dalvedor.module.sdk.utils.OrganizationUtil
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.EncodeUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import kotlinx.android.synthetic.main.module_mine_approval_suggest_layout.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

/**
 * Opened with the extras approvalDetail (required), messageId, type, modifier, pkAgent and
 * pkEnter, all read in initView or showActivateUI.
 */
class ApprovalSuggestActivity : BaseLoadingActivity() {
    /**
     * Set from the approval configuration of the entry type; when true, the required marker is
     * shown and submit refuses an empty comment.
     */
    private var isApplyContentRequired = false
    var messageId: String? = null
    /**
     * 1 means approve and any other value means reject; read from the "type" extra with default 1
     * and turned into approvalStatus 1 or -1 on submit.
     */
    private var type = 0
    /**
     * Replaced in initView by the parcelable from the intent; its argumentsJson is edited in place
     * by the pickers and handed to passOrReject as it stands.
     */
    private var approvalDetailEntry = ApprovalDetailEntry()
    /**
     * The two labels offered by the nature picker for types 6 and 9; getHouseOrDemand shows the
     * same labels for modifiers 0 and 1.
     */
    private val mCustomerDemandKinds = arrayOf("公客", "私客")
    /**
     * Taken from the entry in initView; selects the row of house business states, the HouseType
     * for the detail request, and rent (0) versus sale price rules.
     */
    private var houseType = -1
    /**
     * Filled in initView with four nature options whose values 0 to 3 match the labels that
     * getHouseOrDemand shows for types 3 and 8.
     */
    private val lstModifier = ArrayList<SourceItem>()
    /**
     * Current nature value; read from the "modifier" extra only for types 3, 6, 8 and 9, otherwise
     * left at -1, and updated by onActivityResult for types 3 and 8 only.
     */
    private var modifiers = -1
    /**
     * Staff keys from the pkAgent and pkEnter extras, used by showActivateUI for the shown names
     * and the picker preselection.
     */
    private var pkAgent = ""
    private var pkEnter = ""
    private val gson by lazy {
        Gson()
    }

    /**
     * Key of the negotiating staff member for type 0, passed to the staff picker as the current
     * selection; showAdjustPrice may replace it with the zero constant.
     */
    private var pkUserChange = ""
    /**
     * Sign status for type 25; -1 means the arguments carried none, which hides the row.
     */
    private var signStatus = -1
    /**
     * Company rule for duplicate houses: 2 skips the check, 0 asks for confirmation, and any other
     * value blocks the approval.
     */
    private val dupHouseRejection by lazy { CompanySettings.getInstance().DupHouseRejection }
    /**
     * Company rule for duplicate clients: 0 skips the check, 2 asks for confirmation, and any
     * other value blocks; the meaning of 0 and 2 is swapped compared with dupHouseRejection.
     */
    private val dupDemandRejection by lazy {
        CompanySettings.getInstance().DupDemandRejection
    }
    /**
     * All three view models are scoped to this activity and created on first use.
     */
    private val approvalSuggestViewModel: ApprovalSuggestViewModel by lazy {
        ViewModelProviders.of(this).get(
            ApprovalSuggestViewModel::class.java
        )
    }
    private val houseApprovalViewModel: HouseApprovalViewModel by lazy {
        ViewModelProviders.of(this).get(
            HouseApprovalViewModel::class.java
        )
    }
    private val demandStatusViewModel :DemandStatusViewModel by lazy{
        ViewModelProviders.of(this).get(DemandStatusViewModel::class.java)
    }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_approval_suggest_layout
    }

    /**
     * Reads the extras, prepares the layout for the entry type and registers the observers at the
     * end, so the observers see the final approvalDetailEntry and houseType.
     */
    override fun initView() {
        messageId = intent.getStringExtra("messageId")
        lstModifier.add(SourceItem("公盘", "0"))
        lstModifier.add(SourceItem("私盘", "1"))
        lstModifier.add(SourceItem("锁盘", "2"))
        lstModifier.add(SourceItem("特盘", "3"))
        // Requires the approvalDetail extra; without it the !! throws.
        approvalDetailEntry = intent.getParcelableExtra("approvalDetail")!!

        // Only these types carry a nature value in the modifier extra; it must be read before
        // getHouseOrDemand runs below, which turns it into a label.
        if (approvalDetailEntry.type == 3
            || approvalDetailEntry.type == 8 || approvalDetailEntry.type == 6
            || approvalDetailEntry.type == 9
        ) {
            modifiers = intent.getIntExtra("modifier", -1)
        }
        houseType = approvalDetailEntry.houseType
        // The approval configuration for this type decides whether a comment is required; with no
        // configuration the comment is optional.
        val entity = SendSystemMessageToUser.queryApproval(approvalDetailEntry.type)
        isApplyContentRequired =
            if (entity == null) false else entity.isApplyContentRequired
        tvRequired.visibility = if (isApplyContentRequired) View.VISIBLE else View.GONE
        type = intent.getIntExtra("type", 1)
        // Approving shows the type-specific choices; rejecting only asks for a reason and hides
        // the choice row.
        if (type == 1) {
            approval_suggest.hint = "请输入审批意见"
            when (approvalDetailEntry.type) {
                0 -> showAdjustPrice()
                6, 3 -> showActivateUI()
                2 -> {
                    approval_choose_ll.visibility = View.VISIBLE
                    approval_choose.text = "房源状态"
                    // Besides returning the label, getHouseOrDemand may rewrite argumentsJson
                    // here, storing BusinessStateAfter 0 when the previous state is pending or
                    // rejected.
                    approval_choose_text.text = getHouseOrDemand(approvalDetailEntry.type)
                }
                8 -> {
                    approval_choose_ll.visibility = View.VISIBLE
                    approval_choose.text = "房源性质"
                    approval_choose_text.text = getHouseOrDemand(approvalDetailEntry.type)
                }
                9 -> {
                    approval_choose_ll.visibility = View.VISIBLE
                    approval_choose.text = "客源性质"
                    approval_choose_text.text = getHouseOrDemand(approvalDetailEntry.type)
                }
                25 -> {
                    // SignStatus is read with -1 as fallback, so entries without it hide the sign
                    // status row instead of showing a label.
                    signStatus = JSONObject(approvalDetailEntry.argumentsJson).optInt("SignStatus", -1)
                    if (signStatus == -1) {
                        llSignStatus.visibility = View.GONE
                    } else {
                        llSignStatus.visibility = View.VISIBLE
                        tvSignStatus.text = AttendanceDelegate.getPunchOutStatusName(signStatus)
                    }
                }
                else -> approval_choose_ll.visibility = View.GONE
            }
        } else {
            approval_suggest.hint = "请输入驳回理由"
            approval_choose_ll.visibility = View.GONE
        }
        initObserver()
    }

    /**
     * Wires the chained callbacks of the submit flow: loaded detail, then duplicate check, then
     * passOrReject, then closing; every observer is bound to this activity's lifecycle.
     */
    private fun initObserver() {
        // Any emitted result ends the screen: an ApprovalRefresh with the new status and approval
        // id is posted on EventBus, then result 100 is set.
        approvalSuggestViewModel.approvalLiveData.observe(this) {
            EventBus.getDefault().post(
                ApprovalRefresh(
                    approvalDetailEntry.approvalStatus,
                    approvalDetailEntry.approvalID
                )
            )
            setResult(100)
            finish()
        }

        approvalSuggestViewModel.detailLiveData.observe(this) {
            // Emitted after getHouseDetail; builds the duplicate-house query from the loaded
            // house, using the company community key when private communities are enabled and the
            // shared community key otherwise.
            val dupHouseScope = CompanySettings.getInstance().DupHouseCriteria
            val pkCommunity = if (Session.getEnabledPriCommunity()) {
                it.companyCommunity?.pkCompanyCommunity
            } else {
                it.community?.pkCommunity
            }
            val obj = JSONObject(approvalDetailEntry.argumentsJson)
            // Values present in argumentsJson take precedence over the loaded house's own business
            // state and owner.
            val houseDealStatus = if (obj.has("BusinessStateAfter")) {
                obj.getInt("BusinessStateAfter")
            } else {
                it.houseDeal.businessState
            }
            val ownerId = if (obj.has("PKUserBelong")) {
                obj.getString("PKUserBelong")
            } else {
                it.houseDeal.pkUserOwner
            }
            // A missing community or address part becomes an empty string in the query.
            val duplicatedHouseReq =
                DuplicatedHouseReq(
                    it.houseDeal.pkHouse,
                    it.houseDeal.pkCompany,
                    houseType,
                    dupHouseScope,
                    pkCommunity ?: "",
                    it.house?.buildingNumber ?: "",
                    it.house?.unitNumber ?: "",
                    it.house?.doorNumber ?: "", it.customersCellPhone
                )
            houseApprovalViewModel.getDuplicatedHouse(
                this,
                duplicatedHouseReq,
                houseDealStatus,
                ownerId
            )
        }
        // With a match, dupHouseRejection 0 shows a cancel/confirm dialog whose confirm still
        // submits, while any other value shows a one-button notice and nothing is submitted;
        // without a match the entry is submitted at once.
        houseApprovalViewModel.duplicatedHouseLiveData.observe(this) {
            if (it.existsMatchedHouse) {
                if (dupHouseRejection == 0) {
                    this.let { it1 ->
                        CommonDoubleDialog.create(
                            it1,
                            "",
                            "已存在与该房源重复的有效房源，您确认要继续操作吗？",
                            "取消",
                            "确认"
                        ).apply {
                            onRightClick = {
                                approvalSuggestViewModel.passOrReject(approvalDetailEntry, messageId)
                            }
                        }.show()
                    }
                } else {
                    this.let { it1 ->
                        CommonDoubleDialog.create(
                            it1,
                            "",
                            "对不起，公司设置房源不允许重复，已存在与该房源重复的有效房源，无法完成该操作！",
                            "",
                            "确定"
                        ).show()
                    }
                }
            } else {
                approvalSuggestViewModel.passOrReject(approvalDetailEntry, messageId)
            }
        }

        // Emitted after getDemandDetail; PKUserBelong in argumentsJson, which the agent picker can
        // set through refresh, wins over the stored owner, and the client's encoded phone is
        // decoded before the duplicate lookup.
        approvalSuggestViewModel.demandDetailLiveData.observe(this) { demandDetail ->
            //获取业主ID
            val ownerId = with(JSONObject(approvalDetailEntry.argumentsJson)) {
                if (has("PKUserBelong")) {
                    getString("PKUserBelong")
                } else {
                    demandDetail.companyDemand.pkUserOwner
                }
            }
            demandStatusViewModel.getDuplicateDemand(
                this,
                EncodeUtils.decodeString(demandDetail.demandCustomer?.cellphone),
                houseType, demandDetail.companyDemand.pkCompanyDemand, ownerId
            )
        }
        // An empty list submits at once; otherwise dupDemandRejection 2 asks for confirmation and
        // any other value only shows a blocking notice.
        demandStatusViewModel.duplicateLiveData.observe(this){ duplicates ->
            if(duplicates.isEmpty()){
                approvalSuggestViewModel.passOrReject(approvalDetailEntry, messageId)
            }else{
                if (dupDemandRejection == 2) {
                    this.let { it1 ->
                        CommonDoubleDialog.create(
                            it1,
                            "",
                            "已存在与该客源重复的有效客源，您确认要继续操作吗？",
                            "取消",
                            "确认"
                        ).apply {
                            onRightClick = {
                                approvalSuggestViewModel.passOrReject(approvalDetailEntry, messageId)
                            }
                        }.show()
                    }
                }else{
                    this.let { it1 ->
                        CommonDoubleDialog.create(
                            it1,
                            "",
                            "对不起，公司设置客源不允许重复，已存在与该客源重复的有效客源，无法完成该操作！",
                            "",
                            "确定"
                        ).show()
                    }

                }
            }
        }
    }

    override fun initEvent() {
        // The choice row opens a list picker for the entry type; other types have no branch here,
        // so tapping the row does nothing for them.
        approval_choose_ll.setOnClickListener {
            when (approvalDetailEntry.type) {
                2 -> {
                    // Business states for the current houseType minus deal, pending, recommended,
                    // urgent rent and urgent sale, which are left out of this picker.
                    val lstHouseBusiness: ArrayList<SourceItem> =
                        DataCache.getInstance().houseBusinessState[houseType]
                    val houseBusiness = ArrayList<SourceItem>(lstHouseBusiness.filter {
                        it.Name != "成交"
                                && it.Name != "待审"
                                && it.Name != "推荐"
                                && it.Name != "急租"
                                && it.Name != "急售"
                    })
                    // Request codes 6, 7 and 105 all land in the general branch of
                    // onActivityResult. That branch is keyed by approval type, not by request
                    // code. CHOOSE_SIGN_STATUS_REQUEST is reserved for sign status and must not be
                    // reused here.
                    ChooseListItemActivity.startToChoose(
                        this,
                        ChooseListItemActivity.Builder()
                            .setTitle("房源状态")
                            .setShowSure(true)
                            .setInitSelect(true)
                            .setSource(houseBusiness)
                            .setSelectedValue(getHouseDemandStatus(approvalDetailEntry.type)),
                        6
                    )
                }
                // Preselects the current modifiers value, so "1" marks the lstModifier item whose
                // value is "1".
                3, 8 -> {
                    ChooseListItemActivity.startToChoose(
                        this,
                        ChooseListItemActivity.Builder().setTitle("房源性质").setShowSure(true)
                            .setSource(lstModifier).setInitSelect(true)
                            .setSelectedValue(modifiers.toString()), 7
                    )
                }
                // Unlike the two pickers above, this one sets no sure button and no initial
                // selection.
                6, 9 -> {
                    ChooseListItemActivity.startToChoose(
                        this,
                        ChooseListItemActivity.Builder()
                            .setTitle("性质")
                            .setSource(ChooseListItemActivity.Builder.transferSource(mCustomerDemandKinds))
                            .setSelectedValue(modifiers.toString()),
                        105
                    )
                }
            }
        }
        // Staff picker for the negotiator; refresh applies a DistributeHouse event to this row for
        // type 0 by writing PKUserChange and the name.
        llStaff.setOnClickListener {
            Launcher.enterSelectStaffActivity(
                tvStaff.text.toString(),
                pkUserChange, 14
            )
        }
        // Uses the dedicated sign status request code, which onActivityResult checks before its
        // type-keyed branch.
        llSignStatus.setOnShakeLessClickListener {
            ChooseListItemActivity.startToChoose(
                this,
                ChooseListItemActivity.Builder().apply {
                    setTitle("打卡状态")
                    setSource(AttendanceDelegate.getPunchOutStatus())
                    setSelectedValue(signStatus.toString())
                },
                CHOOSE_SIGN_STATUS_REQUEST
            )
        }
        approval_submit.setOnShakeLessClickListener {
            val text = approval_suggest.text.toString()
            // Blocks only when a comment is required and the text has zero length; text made only
            // of spaces passes.
            if (isApplyContentRequired && TextUtils.isEmpty(text)) {
                "请填写备注".toast()
                return@setOnShakeLessClickListener
            }
            if (type == 1) {
                approvalDetailEntry.approvalStatus = 1
            } else {
                approvalDetailEntry.approvalStatus = -1
            }
            approvalDetailEntry.approvalComment = text
            when (approvalDetailEntry.type) {
                // Types 3 and 8: a rejection or house rule 2 submits directly; otherwise the house
                // detail is loaded so that detailLiveData can run the duplicate check.
                3, 8 -> {
                    if (dupHouseRejection == 2 || type != 1) {
                        approvalSuggestViewModel.passOrReject(approvalDetailEntry, messageId)
                    } else {
                        approvalSuggestViewModel.getHouseDetail(
                            HouseType.valueOf(
                                houseType
                            ), approvalDetailEntry.pkObject, ""
                        )
                    }
                }
                // Types 6 and 9: a rejection or client rule 0 submits directly; otherwise the
                // client detail is loaded so that demandDetailLiveData can run the duplicate
                // check.
                6, 9 -> {
                    if (dupDemandRejection == 0 || type != 1) {
                        approvalSuggestViewModel.passOrReject(approvalDetailEntry, messageId)
                    } else {
                        approvalSuggestViewModel.getDemandDetail(
                            houseType, "", approvalDetailEntry.pkObject
                        )
                    }
                }
                else -> {
                    // All other types are submitted without any duplicate check.
                    approvalSuggestViewModel.passOrReject(approvalDetailEntry, messageId)
                }
            }
        }
    }

    /**
     * 调价
     */
    private fun showAdjustPrice() {
        // Type 0 setup: shows the negotiator row prefilled from PKUserChange in argumentsJson,
        // then, when a price adjustment rule exists, tests the price change against it and shows
        // the rule text.
        llStaff.visibility = View.VISIBLE
        val model = gson.fromJson(
            approvalDetailEntry.argumentsJson,
            AdjustPriceArgumentsModel::class.java
        )
        // An unknown user key leaves the shown name empty.
        val entity = UserModel.queryUserByPkUserContainsDelete(model.PKUserChange)
        val userName = entity?.userName ?: ""
        pkUserChange = model.PKUserChange
        tvStaff.text = userName

        val areaTotal = model.areaTotal
        //调价幅度
        val priceAdjustmentSetting = CompanySettings.getInstance().commonSetting.PriceAdjustmentSetting
        // houseType 0 uses the rent rule and any other value uses the sale rule; with no setting
        // for that side nothing below runs and tvRule keeps its layout state.
        val settingEntity = if (houseType == 0) {
            priceAdjustmentSetting?.RentHouses
        } else {
            priceAdjustmentSetting?.SellingHouses
        }
        if (settingEntity != null) {
            // A Range of 0 turns the rule off and hides its text.
            if (settingEntity.Range == 0.0) {
                tvRule.visibility = View.GONE
            } else {
                //调价幅度
                val isFitRang = if (settingEntity.Type == 0) {
                    if (houseType == 0) {
                        !fitRentRange(
                            model.originalBasePrice, model.basePrice, model.originalBasePriceUnit,
                            model.basePriceUnit, areaTotal, settingEntity.Range
                        )
                    } else {
                        !fitRange(
                            model.originalBasePrice,
                            model.basePrice,
                            settingEntity.Range
                        )
                    }
                } else {
                    if (houseType == 0) {
                        !fitRentRange(
                            model.priceTotalBefore, model.priceTotalAfter, model.priceUnitBefore,
                            model.priceUnitAfter, areaTotal, settingEntity.Range
                        )
                    } else {
                        !fitRange(
                            model.priceTotalBefore,
                            model.priceTotalAfter,
                            settingEntity.Range
                        )
                    }
                }
                // When the drop stays within Range, the negotiator is not changed: the row shows
                // the "not changed" label, and PKUserChange is set to the zero constant in both
                // the field and argumentsJson. E.g. Range 10 and a sale base price from 100 to 95
                // gives 5, not above 10, so this runs; 100 to 85 gives 15 and skips it.
                if (isFitRang) {
                    //不符合：设置议价人为不更改
                    tvStaff.text = "不更改议价方"
                    pkUserChange = "00000000-0000-0000-0000-000000000000"
                    val obj = JSONObject(approvalDetailEntry.argumentsJson)
                    obj.put(
                        "PKUserChange",
                        "00000000-0000-0000-0000-000000000000"
                    )
                    approvalDetailEntry.argumentsJson = obj.toString()
                }
                // Builds the rule text, e.g. for Type 0 and Range 10.0 the base price label, the
                // lead-in, "10.0%", the fixed middle text, then the related label: Related 1, 2
                // and 3 name the maintainer, the enterer or both, and any other value means no
                // update.
                tvRule.visibility = View.VISIBLE
                val isBase = settingEntity.Type == 0
                val priceType = if (isBase) "底价" else "挂牌价"
                val str1 = "调价幅度超过"
                val str2 = settingEntity.Range.toString() + "%"
                val str3 = "，更新议价人，享受议价权益，同时更新相关方："
                val str4 = when (settingEntity.Related) {
                    1 -> "维护人"
                    2 -> "录入人"
                    3 -> "维护人和录入人"
                    else -> "无需更新"
                }
                // Three spans color the price kind, the percentage and the trailing related label;
                // their offsets come from the part lengths, so the parts must be appended in
                // exactly this order.
                val builder = SpannableStringBuilder()
                builder.append(priceType).append(str1).append(str2).append(str3).append(str4)
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            com.dalvedor.module.biz.house.R.color.color_ff4634
                        )
                    ), 0, priceType.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            com.dalvedor.module.biz.house.R.color.color_ff4634
                        )
                    ),
                    priceType.length + str1.length, priceType.length + str1.length + str2.length,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                builder.setSpan(
                    ForegroundColorSpan(
                        ContextCompat.getColor(
                            this,
                            com.dalvedor.module.biz.house.R.color.color_ff4634
                        )
                    ),
                    builder.length - str4.length, builder.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                tvRule.text = builder
            }
        }
    }

    /**
     * 调差价率
     */
    private fun fitRentRange(
        originalPrice: Double, price: Double, originalPriceUnit: Int,
        priceUnit: Int, areaTotal: Double, range: Double
    ): Boolean {
        // Returns true only when the monthly rent fell by more than range percent; a zero area or
        // a zero original monthly rent returns false. Each price is passed to
        // computeMonthlyRentPrice with its own unit from InfoHandler's unit list and the area, so
        // prices given in different units are compared on one basis.
        if (areaTotal == 0.0)
            return false
        val originalUnit = InfoHandler.getUnits().get(originalPriceUnit)
        val unit = InfoHandler.getUnits().get(priceUnit)
        val originOffPrice =
            InfoHandler.computeMonthlyRentPrice(originalPrice, originalUnit, areaTotal)
        val offPrice = InfoHandler.computeMonthlyRentPrice(price, unit, areaTotal)
        if (originOffPrice != 0.0 && ((originOffPrice - offPrice) * 100 / originOffPrice > range)) {
            return true
        }
        return false
    }

    private fun showActivateUI() {
        // Setup for types 3 and 6: shows the nature choice, the read-only former enterer and owner
        // from OldPKUserEntering and OldPKUserBelong, and editable agent and enterer rows filled
        // from the extras.
        approval_choose_ll.visibility = View.VISIBLE
        llOriginCreator.visibility = View.VISIBLE
        llOriginOwner.visibility = View.VISIBLE
        llInvalidDate.visibility = View.VISIBLE
        if (approvalDetailEntry.type == 3) {
            approval_choose.text = "房源性质"
            tvOriginCreatorLabel.text = "房源原录入人"
            tvOriginOwner.text = "房源原维护人"
        } else {
            approval_choose.text = "客源性质"
            tvOriginCreatorLabel.text = "客源原录入人"
            tvOriginOwner.text = "客源原维护人"
        }
        approval_choose_text.text = getHouseOrDemand(approvalDetailEntry.type)
        val obj = JSONObject(approvalDetailEntry.argumentsJson)
        tvOriginCreatorContent.text =
            UserModel.queryUserByPkUserContainsDelete(obj.optString("OldPKUserEntering", ""))?.userName
                ?: ""
        tvOriginOwnerContent.text =
            UserModel.queryUserByPkUserContainsDelete(obj.optString("OldPKUserBelong", ""))?.userName
                ?: ""
        // A missing InvalidTime becomes empty through the catch; the row is then hidden, as it is
        // for values starting with 1970.
        val invalidTime = try {
            obj.getString("InvalidTime")
        } catch (e: Exception) {
            ""
        }
        //是否显示失效日期
        if (TextUtils.isEmpty(invalidTime) || invalidTime.startsWith("1970")) {
            llInvalidDate.visibility = View.GONE
        } else {
            llInvalidDate.visibility = View.VISIBLE
            // Shows only the first 16 characters of the stored time.
            tvInvalidDateContent.text = invalidTime.substring(0, 16)
        }
        llAgent.visibility = View.VISIBLE
        llEnter.visibility = View.VISIBLE
        // demandCreatorImmutable 1 hides the arrow, and the enterer click handler below then
        // returns without opening the picker.
        ivEnterArrow.visibility =
            if (CompanySettings.getInstance().commonSetting.demandCreatorImmutable == 1) {
                View.GONE
            } else {
                View.VISIBLE
            }
        pkAgent = intent.getStringExtra("pkAgent") ?: ""
        pkEnter = intent.getStringExtra("pkEnter") ?: ""
        tvAgentContent.text = OrganizationUtil.getUserNameByPKUserContainDelete(pkAgent)
        tvEnterContent.text = OrganizationUtil.getUserNameByPKUserContainDelete(pkEnter)
        // Both rows open the same staff picker; isSelectAgent tells refresh where the chosen staff
        // goes: false for the agent row (PKUserBelong), true for the enterer row (PKUserEntering).
        llAgent.setOnShakeLessClickListener {
            isSelectAgent = false
            Launcher.enterSelectStaffActivity(tvAgentContent.text.toString(), pkAgent, 1)
        }
        llEnter.setOnShakeLessClickListener {
            if (CompanySettings.getInstance().commonSetting.demandCreatorImmutable == 1) return@setOnShakeLessClickListener
            isSelectAgent = true
            Launcher.enterSelectStaffActivity(tvEnterContent.text.toString(), pkEnter, 1)
        }
    }

    /**
     * Defaults to true, so a staff event that arrives before any row tap writes PKUserEntering for
     * types other than 0.
     */
    private var isSelectAgent = true
    /**
     * Receives the staff choice on the main thread, relying on useEventBus returning true; type 0
     * sets PKUserChange and the negotiator name, other types set the enterer or owner according to
     * isSelectAgent, and the edited JSON is always stored back.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun refresh(event: DistributeHouse) {
        val obj = JSONObject(approvalDetailEntry.argumentsJson)
        if (approvalDetailEntry.type == 0) {
            //专调价
            obj.put("PKUserChange", event.staffBean.pkUser)
            tvStaff.text = event.staffBean.userName
        } else {
            if (isSelectAgent) {
                obj.put("PKUserEntering", event.staffBean.pkUser)
                tvEnterContent.text = event.staffBean.userName
            } else {
                obj.put("PKUserBelong", event.staffBean.pkUser)
                tvAgentContent.text = event.staffBean.userName
            }
        }
        approvalDetailEntry.argumentsJson = obj.toString()
    }

    /**
     * Label for the choice row: for type 2 the business state label of BusinessStateBefore, for
     * types 3, 8, 6 and 9 the nature label of modifiers; any unmatched value gives an empty
     * string.
     */
    private fun getHouseOrDemand(modifier: Int): String {
        var house = ""
        val obj = JSONObject(approvalDetailEntry.argumentsJson)
        // A pending or rejected previous state is shown as normal and BusinessStateAfter 0 is
        // stored, so approving without picking a state sends state 0.
        if (modifier == 2) {//状态
            val unpassState = obj.getInt("BusinessStateBefore")
            house = DataCache.getBusinessState("Deal", unpassState)
            if (house == "待审" || house == "被驳回") {
                house = "正常"
                obj.put("BusinessStateAfter", 0)
                approvalDetailEntry.argumentsJson = obj.toString()
            }
        } else if (modifier == 3 || modifier == 8) {//性质
            when (modifiers) {
                0 -> house = "公盘"
                1 -> house = "私盘"
                2 -> house = "锁盘"
                3 -> house = "特盘"
            }
        } else if (modifier == 6 || modifier == 9) {
            when (modifiers) {
                0 -> house = "公客"
                1 -> house = "私客"
            }
        }

        return house
    }

    /**
     * Value to preselect in a picker, read from one int key per type and returned as text; the
     * type 2 picker in initEvent calls it with type 2.
     */
    private fun getHouseDemandStatus(modifier: Int): String {
        var status = ""
        val obj = JSONObject(approvalDetailEntry.argumentsJson)
        if (modifier == 2) {//状态
            val unpassState = obj.getInt("BusinessStateBefore")
            status = DataCache.getBusinessState("Deal", unpassState)
            // A pending previous state preselects "0", matching the normal state that
            // getHouseOrDemand shows and stores.
            if (status == "待审") {
                status = "0"
            }
        } else if (modifier == 3) {//性质
            status = obj.getInt("HouseModifyApply").toString()
        } else if (modifier == 6) {
            status = obj.getInt("DemandModifyApply").toString()
        } else if (modifier == 8) {
            status = obj.getInt("HouseModifyBefore").toString()
        } else if (modifier == 9) {
            status = obj.getInt("DemandModifyBefore").toString()
        }
        return status
    }

    /**
     * Pickers that return no data are ignored; the returned Value must be an integer string, since
     * it is parsed with toInt.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        val value = data.getStringExtra("Value")
        val name = data.getStringExtra("Name") ?: ""
        // Sign status is handled first and returns, so its request code never reaches the
        // type-keyed branch; a missing Value leaves everything unchanged.
        if (requestCode == CHOOSE_SIGN_STATUS_REQUEST) {
            signStatus = value?.toInt() ?: return
            tvSignStatus.text = name
            val obj = JSONObject(approvalDetailEntry.argumentsJson)
            obj.put("SignStatus", signStatus)
            approvalDetailEntry.argumentsJson = obj.toString()
            return
        }
        // For every other request, the key written depends only on the approval type: e.g. type 8
        // with Value "2" stores HouseModifyAfter 2, sets modifiers to 2 and shows the returned
        // name. Only types 3 and 8 update modifiers, so the 6 and 9 picker keeps preselecting the
        // extra's value.
        if (value != null) {
            val intValue = value.toInt()
            val obj = JSONObject(approvalDetailEntry.argumentsJson)
            when (approvalDetailEntry.type) {
                2 -> {
                    obj.put("BusinessStateAfter", intValue)//房源状态
                }
                3 -> {
                    obj.put("HouseModifyApproval", intValue)//房源性质
                    modifiers = intValue
                }
                6 -> {
                    obj.put("DemandModifyApproval", intValue)//客源性质
                }
                8 -> {
                    obj.put("HouseModifyAfter", intValue)//房源性质
                    modifiers = intValue
                }
                9 -> {
                    obj.put("DemandModifyAfter", intValue)//客源性质
                }
            }
            approvalDetailEntry.argumentsJson = obj.toString()
            approval_choose_text.text = name
        }
    }

    /**
     * 调价幅度
     */
    private fun fitRange(originalPrice: Double, price: Double, range: Double): Boolean {
        // True only for a drop above range percent: 200 to 170 gives 30 * 100 / 200 = 15, above a
        // range of 10; a price rise gives a negative result and false.
        return (originalPrice - price) * 100 / originalPrice > range
    }

    /**
     * Enables EventBus for this screen, which the refresh subscriber depends on.
     */
    override fun useEventBus(): Boolean {
        return true
    }

    companion object {
        /**
         * Request code of the sign status picker, checked first in onActivityResult.
         */
        private const val CHOOSE_SIGN_STATUS_REQUEST = 100
    }
}
