/*
 * Drives a screen that either adds a new achievement split record to a contract or edits an
 * existing one, chosen by the "type" extra set in the two companion starters. The contract-detail
 * LiveData from the base manager fills the form, computes the share percent already used by other
 * records, and wires the save button. Staff choice arrives as an event bus message, which triggers
 * a manager lookup that pre-fills the group, department, region and large-area owners. That lookup
 * uses the scope rows loaded in initData. getAchievement copies the form into the shared
 * addAchievement model just before either save call.
 */
package com.dalvedor.module.biz.mine.contract.detail.fragment

import android.annotation.SuppressLint
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.house.list.OrderHandMoneyStaff
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.biz.mine.contract.activity.BaseContractActivity
import com.dalvedor.module.biz.mine.contract.detail.achievement.dialog.DepartmentBottomFragment
import com.dalvedor.module.biz.mine.contract.detail.achievement.dialog.GroupBottomFragment
import com.dalvedor.module.biz.mine.contract.detail.achievement.dialog.LargeAreaBottomFragment
import com.dalvedor.module.biz.mine.contract.detail.achievement.dialog.RegionBottomFragment
import com.dalvedor.module.biz.mine.contract.detail.achievement.dialog.SplitTypeBottomFragment
import com.dalvedor.module.biz.mine.contract.detail.event.ContractErpModel
import com.dalvedor.module.biz.mine.contract.detail.event.RefreshContractEvent
import com.dalvedor.module.biz.mine.contract.detail.model.CommissionConditionBean
import com.dalvedor.module.biz.mine.contract.detail.ui.AddRemarkActivity
import com.dalvedor.module.biz.mine.contract.detail.ui.ChooseContractConditionActivity
import com.dalvedor.module.biz.mine.contract.detail.utils.TimeChooseUtil
import com.dalvedor.module.biz.mine.contract.detail.viewUtils.SwitchButton
import com.dalvedor.module.sdk.app.erpSms.CreateErpDialogModel
import com.dalvedor.module.sdk.app.erpSms.ErpDialogManager
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.ContractModel
import com.dalvedor.module.sdk.domain.model.contract.AchievementShareRatioRecordModel
import com.dalvedor.module.sdk.domain.model.contract.BrokerageRecodModel
import com.dalvedor.module.sdk.domain.model.message.ContractSettingEntity
import com.dalvedor.module.sdk.net.apis.contracts.ContractDetailResponse
import com.dalvedor.module.sdk.net.apis.contracts.res.UserManagerRes
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module.sdk.utils.OrganizationUtil
import com.dalvedor.module.sdk.utils.RemarkMoreUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module.sdk.utils.DateUtils as SdkDateUtils
import com.dalvedor.module_common.dialog.CommonBottomDialog
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.DateUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ContractAddAchievementActivity : BaseContractActivity(), View.OnClickListener {
    companion object {
        /**
         * Values carried in the "type" extra: 1 opens the screen in add mode and 2 opens it in
         * edit mode for one existing record.
         */
        private const val FROM_CONTRACT_DETAIL_ACHIEVEMENT_FRAGMENT = 1
        private const val FROM_CONTRACT_SPLIT_DETAIL_FRAGMENT = 2

        // 按收佣，按分成，按合同
        private const val BY_COMMISSION = "按收佣"
        /**
         * These three labels are both the items of wayDialog and the values that
         * getAchievementTimeType maps to 0, 1 and 2, so changing a label also changes which
         * compute type is saved.
         */
        private const val BY_ACHIEVEMENT = "按分成"
        private const val BY_CONTRACT = "按合同"

        /**
         * Starts the screen in add mode; no record key is passed, so a fresh
         * AchievementShareRatioRecordModel is filled in.
         */
        fun showFromAchievement(context: Context) {
            val intent = Intent(context, ContractAddAchievementActivity::class.java)
            intent.putExtra("type", FROM_CONTRACT_DETAIL_ACHIEVEMENT_FRAGMENT)
            context.startActivity(intent)
        }

        /**
         * Starts the screen in edit mode; the record key is required, because the detail observer
         * reads it with a non-null assertion.
         */
        fun showFromSplitDetail(context: Context, pkAchievementShareRatioRecord: String) {
            val intent = Intent(context, ContractAddAchievementActivity::class.java)
            intent.putExtra("type", FROM_CONTRACT_SPLIT_DETAIL_FRAGMENT)
            intent.putExtra("pkAchievementShareRatioRecord", pkAchievementShareRatioRecord)
            context.startActivity(intent)
        }
    }

    /**
     * The single model that every picker, result handler and getAchievement writes into; in edit
     * mode it is replaced by the stored record each time contract detail is emitted.
     */
    private var addAchievement = AchievementShareRatioRecordModel()

    //业绩归属人
    private var mDepartmentAchievementUser: UserModelEntity? = null
    private var mGroupAchievementUser: UserModelEntity? = null
    private var mRegionAchievementUser: UserModelEntity? = null
    private var mLargeAreaAchievementUser: UserModelEntity? = null
    /**
     * Sum of sharePercent over the contract's percentage-type records (commissionType 0),
     * excluding the record being edited; it feeds the over-100% warning on save.
     */
    private var totalRate = 0f
    /**
     * Source payment record for amount-type splits; its key decides the checkbox states, the
     * displayed amount and the balance check.
     */
    private var brokerageRecord: BrokerageRecodModel? = null
    /**
     * Falls back to add mode when the extra is missing.
     */
    val type by lazy { intent.getIntExtra("type", FROM_CONTRACT_DETAIL_ACHIEVEMENT_FRAGMENT) }
    /**
     * Created once on first use and shared by every opening of the compute-type popup, which sets
     * a new onItemClick each time.
     */
    private val wayDialog: CommonBottomDialog by lazy {
        CommonBottomDialog.create(
                this, mutableListOf(
                Pair(BY_COMMISSION, R.color.theme_color),
                Pair(BY_ACHIEVEMENT, R.color.theme_color),
                Pair(BY_CONTRACT, R.color.theme_color)
        )
        )
    }
    private var userName = ""
    /**
     * Key and name of the chosen achievement owner; pkUser is the input of the manager lookup in
     * getUserManager and setBelongs.
     */
    private var pkUser = ""
    private var contractDate = ""
    /**
     * Rows from the managing-scope request, kept with one row per user key in column 10;
     * setBelongs reads column 8 and column 10 of each row.
     */
    private var usersPermissionScope: List<List<String>>? = null
    //薪资回算设置，未配置时为 -1
    private val salaryBacktrack by lazy { CompanySettings.getInstance().companiesEntity?.let { it.salaryBacktrack } ?: -1 }

    override fun getLayoutId(): Int {
        return R.layout.module_mine_add_achievement_split_setting_layout
    }

    @SuppressLint("SetTextI18n")
    override fun initView() {
        // In edit mode the split way, percent field and money source are disabled and their arrows
        // hidden, so only the other fields can change.
        findViewById<TitleBar>(R.id.split_setting_title).setTitleText(
            if (type == FROM_CONTRACT_DETAIL_ACHIEVEMENT_FRAGMENT) {
                "添加分成设置"
            } else {
                "修改分成设置"
            }
        )
        //修改分成不能改变分成方式
        findViewById<TextView>(R.id.choose_split_way).isEnabled =
            type == FROM_CONTRACT_DETAIL_ACHIEVEMENT_FRAGMENT
        findViewById<EditText>(R.id.choose_split_point).isEnabled =
            type == FROM_CONTRACT_DETAIL_ACHIEVEMENT_FRAGMENT
        findViewById<TextView>(R.id.choose_money_from).isEnabled =
            type == FROM_CONTRACT_DETAIL_ACHIEVEMENT_FRAGMENT
        findViewById<ImageView>(R.id.ivSplitWayArrow).visibility =
            if (type == FROM_CONTRACT_DETAIL_ACHIEVEMENT_FRAGMENT) View.VISIBLE else View.GONE
        findViewById<ImageView>(R.id.ivMoneyFromArrow).visibility =
            if (type == FROM_CONTRACT_DETAIL_ACHIEVEMENT_FRAGMENT) View.VISIBLE else View.GONE

        // The observer body runs again on every emission; totalRate is reset first so repeated
        // emissions do not keep adding percentages, and the click listeners are set again so they
        // capture the newest detail.
        getManager().contractDetail.observe(this, { detail ->
            detail ?: return@observe
            // The save label uses the same permission and status test as saveAchievement, so
            // "保存并审核" is shown exactly when saving goes through addAchievementSplitSetting.
            findViewById<TextView>(R.id.tvSave).text =
                if (type == FROM_CONTRACT_DETAIL_ACHIEVEMENT_FRAGMENT) {
                    if (DalvedorPermission.hasPermission(
                            PermissionType.ApprovalAchievementSplit,
                            detail.ContractModel.pkUser
                        ) && detail.ContractModel.status == ContractModel.DOING
                    ) "保存并审核" else "保存"
                } else {
                    "保存"
                }
            contractDate = detail.ContractModel.contractDate
            totalRate = 0f
            // Edit mode: load the stored record and its source payment record, falling back to
            // empty models when either lookup returns null, then fill the form from them.
            if (type == FROM_CONTRACT_SPLIT_DETAIL_FRAGMENT) {
                val pkAchievementShareRatioRecord =
                    intent.getStringExtra("pkAchievementShareRatioRecord")!!
                addAchievement = ContractDetailManager.getRecordModelByPKRatioRecord(
                    pkAchievementShareRatioRecord
                ) ?: AchievementShareRatioRecordModel()
                // Subtracting the edited record's own share first cancels it out in the loop
                // below. Example: records at 30% and 20%, editing the 20% one, gives -20 + 30 + 20
                // = 30.
                totalRate -= addAchievement.sharePercent.toFloat()
                brokerageRecord =
                    getManager().getBrokerageRecordByPKBrokerage(addAchievement.PKBrokerageRecord)
                        ?: BrokerageRecodModel()
                setAchievementInfo(brokerageRecord!!)
            } else {
                // Add mode: the new record is tied to this contract and otherwise keeps the
                // defaults of a fresh model.
                addAchievement.PKDealContract = detail.ContractModel.pkDealContract
                // When the company setting is exactly 0 the compute type is forced to "按合同" and,
                // through updateAchievementComputeType, the picker is disabled; the default -1
                // leaves it free.
                if (salaryBacktrack == 0) {
                    updateAchievementComputeType(2)
                }
            }
            // Only percentage records count toward the total; amount records are skipped. The
            // record list must not be null here.
            for (ratio in detail.AchievementShareRatioRecords!!) {
                if (ratio.commissionType == 0) {
                    totalRate += ratio.sharePercent.toFloat()
                }
            }

            // Opens the money-source chooser with the audited payment records and the current
            // source key; its result comes back through onActivityResult with result code 1022.
            findViewById<TextView>(R.id.choose_money_from).setOnClickListener { v: View? ->
                LauncherNew.enterChooseDeductCost(
                    this,
                    getManager().getAuditedBrokerageRecords(),
                    brokerageRecord?.PKBrokerageRecord ?: ""
                )
            }
            findViewById<TextView>(R.id.choose_split_type).setOnClickListener {
                showSplitTypeBS(
                    detail.ContractModel.houseType
                )
            }
            // Save runs its checks in order: required fields, compute type, the over-100% warning,
            // then the missing-owner confirmation; any failed check returns before saving.
            findViewById<TextView>(R.id.tvSave).setOnClickListener {
                // checkAchievementParams returns true when a check fails, so true here stops the
                // save.
                if (checkAchievementParams()) return@setOnClickListener
                if (!checkComputeType(
                        findViewById<TextView>(R.id.tvComputeType).text.toString()
                    )
                )
                    return@setOnClickListener
                // The percent total is checked only for percentage splits. Example: totalRate 80
                // and an entry of 30 gives 110, so the dialog proposes 100 - 80 = 20%.
                if (addAchievement.commissionType == 0) {
                    if (findViewById<EditText>(R.id.choose_split_point).text.toString()
                            .toFloat() + totalRate > 100.0f
                    ) {
                        val dialog = CommonDoubleDialog.create(
                            this,
                            "分成比例超出",
                            "保存后总分成比例为${
                                findViewById<EditText>(R.id.choose_split_point).text.toString()
                                    .toFloat() + totalRate
                            }%，超过100%；如本次分成是最后一个，分成比例需要修改为${100.0f - totalRate}%，确保总分成比例是100%",
                            "返回修改",
                            "继续保存"
                        )
                        // "继续保存" saves straight away, so in this path the missing-owner
                        // confirmation further down is not shown.
                        dialog.onRightClick = {
                            saveAchievement(detail)
                        }
                        dialog.show()
                        return@setOnClickListener
                    }
                }
                // When any visible owner field is empty the user must confirm before saving.
                if (hasBelong()) {
                    saveAchievement(detail)
                } else {
                    DalvedorMaterialDialog.Builder(this)
                        .content("当前业绩有归属人没有选择，确定要保存吗？")
                        .negativeText("否")
                        .positive("是") {
                            saveAchievement(detail)
                        }
                        .build().show()
                }
            }
        })
        findViewById<ImageView>(R.id.ivFromTips).setOnShakeLessClickListener {
            DalvedorMaterialDialog.Builder(this)
                .title("提示")
                .content(R.string.module_mine_contract_from_tips_dialog)
                .show()
        }
        findViewById<TextView>(R.id.choose_achieve_from).setOnClickListener(this)
        findViewById<TextView>(R.id.choose_split_way).setOnClickListener(this)
        findViewById<TextView>(R.id.choose_split_example).setOnClickListener(this)
        findViewById<TextView>(R.id.choose_split_tleader_belong).setOnClickListener(this)
        findViewById<TextView>(R.id.choose_split_store_belong).setOnClickListener(this)
        findViewById<TextView>(R.id.choose_split_dist_belong).setOnClickListener(this)
        findViewById<TextView>(R.id.tvLargeArea).setOnClickListener(this)
        findViewById<ImageView>(R.id.show_dialog).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivComputeType).setOnClickListener(this)
        findViewById<ImageView>(R.id.ivReceivedSplitDetail).setOnClickListener(this)
        findViewById<TextView>(R.id.tvComputeType).setOnClickListener(this)
        findViewById<TextView>(R.id.tvAchievementTime).setOnClickListener(this)
        // Missing company settings or null contract settings fall back to "{}", so Gson still
        // builds a ContractSettingEntity with its default field values.
        val companiesEntity = CompanySettings.getInstance()
        var settingEntity: String = "{}"
        companiesEntity.companiesEntity?.apply {
            settingEntity=if(this.contractSettings==null){
                "{}"
            }else{
                this.contractSettings
            }
        }
        // The "not calculate commission" switch starts checked only in add mode with
        // notCommissionDefault equal to 1; in edit mode setAchievementInfo sets it from the stored
        // record.
        val settingText = Gson().fromJson<ContractSettingEntity>(settingEntity,ContractSettingEntity::class.java)
        //不计算提成默认是开启
        findViewById<SwitchButton>(R.id.switch_btn).isChecked =
            type == FROM_CONTRACT_DETAIL_ACHIEVEMENT_FRAGMENT &&
                    settingText.notCommissionDefault == 1
        //组长属于
        findViewById<LinearLayout>(R.id.llGroup).visibility =
            if (companiesEntity.EnableGroup) View.VISIBLE else View.GONE

        findViewById<LinearLayout>(R.id.llRegion).visibility =
            if (companiesEntity.EnableRegion) View.VISIBLE else View.GONE


        // Limits the percent field to two decimal places by cutting the fraction part and putting
        // the cursor at the end. Example: "12.345" becomes "12.34". The setText call runs this
        // watcher again, but by then the fraction is two digits long, so it stops.
        findViewById<EditText>(R.id.choose_split_point).addTextChangedListener(object :
            TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val proporStr = findViewById<EditText>(R.id.choose_split_point).text.toString()
                val proportion = findViewById<EditText>(R.id.choose_split_point).text
                if (proportion.contains(".")) {
                    val afterPoint = proporStr.split(".")[1]
                    var beforePoint = proporStr.split(".")[0]
                    beforePoint += "."
                    if (afterPoint.length >= 3) {
                        val text: String = beforePoint + afterPoint.subSequence(0, 2)
                        findViewById<EditText>(R.id.choose_split_point).setText(text)
                        findViewById<EditText>(R.id.choose_split_point)
                            .setSelection(text.length)
                    }
                } else {
                    // An empty field only restores the hint text; the model is not cleared here.
                    if (TextUtils.isEmpty(proporStr)) {
                        findViewById<EditText>(R.id.choose_split_point).hint = "请输入比例大小"
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {}
        })
        // Leaving the percent field recalculates the amount, and leaving the amount field
        // recalculates the percent, so the two fields stay in step.
        findViewById<EditText>(R.id.choose_split_point).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    calcPercentAmount(1) //算出金额
                }
            }
        findViewById<EditText>(R.id.choose_split_money).onFocusChangeListener =
            View.OnFocusChangeListener { v, hasFocus ->
                if (!hasFocus) {
                    calcPercentAmount(2) //算出比例
                }
            }
        // Same two-decimal limit as the percent field, without the hint reset.
        findViewById<EditText>(R.id.choose_split_money).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val proporStr = findViewById<EditText>(R.id.choose_split_money).text.toString()
                val proportion = findViewById<EditText>(R.id.choose_split_money).text
                if (proportion.contains(".")) {
                    val afterPoint = proporStr.split(".")[1]
                    var beforePoint = proporStr.split(".")[0]
                    beforePoint += "."
                    if (afterPoint.length >= 3) {
                        val text: String = beforePoint + afterPoint.subSequence(0, 2)
                        findViewById<EditText>(R.id.choose_split_money).setText(text)
                        findViewById<EditText>(R.id.choose_split_money)
                            .setSelection(text.length)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })
        findViewById<TitleBar>(R.id.split_setting_title).setOnBackClickListener {
            onBackPressed()
        }
    }

    /**
     * Loads the managing-scope rows at start so they are ready when a staff choice triggers
     * setBelongs.
     */
    override fun initData(savedInstanceState: Bundle?) {
        getRoleUserAllWithManagingScope()
    }

    /**
     * Most ids open a picker whose callback writes into addAchievement; the three tip icons only
     * show a fixed text dialog.
     */
    override fun onClick(v: View) {
        when (v.id) {
            // Opens the staff picker with the current owner name and key; the chosen staff comes
            // back as an OrderHandMoneyStaff event.
            R.id.choose_achieve_from -> Launcher.enterSelectStaffActivity(
                findViewById<TextView>(
                    R.id.choose_achieve_from
                ).text.toString(), addAchievement.pkUser, 10
            )
            R.id.choose_split_way -> goToSplitWay()
            R.id.choose_split_example -> {
                val intent = Intent(this, AddRemarkActivity::class.java)
                intent.putExtra("remark", addAchievement.description)
                startActivityForResult(intent, 1023)
            }
            // Each owner picker gets the currently chosen user and hands the new choice to the
            // matching init…BS method, which updates both the label and the model keys.
            R.id.choose_split_tleader_belong -> {
                //选择组长归属
                val fragment = GroupBottomFragment(mGroupAchievementUser) {
                    initGroupBS(
                        it
                    )
                }
                fragment.show(supportFragmentManager, "GroupBottomFragment")
            }
            R.id.choose_split_store_belong -> {
                //选择店长归属
                val fragment = DepartmentBottomFragment(mDepartmentAchievementUser) {
                    initDepartmentBS(
                        it
                    )
                }
                fragment.show(supportFragmentManager, "DepartmentBottomFragment")
            }
            R.id.choose_split_dist_belong -> {
                //选择区域经理归属
                val fragment =
                    RegionBottomFragment(mRegionAchievementUser) {
                        initRegionBS(
                            it
                        )
                    }
                fragment.show(supportFragmentManager, "RegionBottomFragment")
            }
            R.id.tvLargeArea -> {
                //选择大区经理归属
                val fragment =
                    LargeAreaBottomFragment(mLargeAreaAchievementUser) {
                        initLargeAreaBS(
                            it
                        )
                    }
                fragment.show(supportFragmentManager, "LargeAreaBottomFragment")
            }
            R.id.tvComputeType -> {
                showComputeTypePopup()

            }
            // TimeChooseUtil writes the chosen time into the text view; getAchievement later reads
            // that text as achievementTime when the type is "按分成".
            R.id.tvAchievementTime -> {
                val timeUtil = TimeChooseUtil(this)
                timeUtil.selectTime(findViewById(R.id.tvAchievementTime), null)

            }
            R.id.show_dialog -> {
                DalvedorMaterialDialog.Builder(this)
                    .title("提示")
                    .content(R.string.module_mine_contract_achieve_dialog)
                    .show()
            }
            R.id.ivComputeType -> {
                DalvedorMaterialDialog.Builder(this)
                    .title("提示")
                    .content(R.string.module_mine_contract_compute_type_dialog)
                    .show()
            }
            R.id.ivReceivedSplitDetail -> {
                DalvedorMaterialDialog.Builder(this)
                    .title("提示")
                    .content(R.string.module_mine_contract_split_detail_dialog)
                    .show()
            }
        }
    }

    /**
     * Returns true when any check fails and shows a toast for that check; returns false when the
     * form can be saved. The number parsing assumes the fields hold numeric text.
     */
    private fun checkAchievementParams(): Boolean {
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.choose_split_type).text.toString())) {
            ToastUtils.showShortMsg(this, "请选择分成类型")
            return true
        }
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.choose_achieve_from).text.toString())) {
            ToastUtils.showShortMsg(this, "请选择业绩归属")
            return true
        }
        if (TextUtils.isEmpty(findViewById<TextView>(R.id.choose_split_way).text.toString())) {
            ToastUtils.showShortMsg(this, "请选择分成方式")
            return true
        }
        // Percentage splits must hold a value from 0.01 to 100 inclusive. Example: 0.005 and 100.5
        // are both rejected.
        if (addAchievement.commissionType == 0) {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.choose_split_point).text.toString())) {
                ToastUtils.showShortMsg(this, "请输入分成比例")
                return true
            }
            if ((findViewById<EditText>(R.id.choose_split_point).text.toString()
                    .toDouble() < 0.01)|| (findViewById<EditText>(R.id.choose_split_point).text.toString()
                    .toDouble() > 100)
            ) {
                ToastUtils.showShortMsg(this, "请填写有效的分成金额！")
                return true
            }
        } else {
            if (TextUtils.isEmpty(findViewById<EditText>(R.id.choose_split_money).text.toString())) {
                ToastUtils.showShortMsg(this, "请输入分成金额")
                return true
            }
            // For amount splits with type 1 the amount may not exceed the balance still free on
            // the chosen source record, looked up with both the source key and this record's own
            // key.
            if (addAchievement.commissionType == 1) {
                val escrowBalanceByPKBrokerageRecord = getManager().getDeductedBalanceByPKBrokerageRecord(
                    brokerageRecord?.PKBrokerageRecord ?: "",
                    addAchievement.PKAchievementShareRatioRecord
                )
                if (findViewById<EditText>(R.id.choose_split_money).text.toString()
                        .toDouble() > escrowBalanceByPKBrokerageRecord
                ) {
                    ToastUtils.showShortMsg(
                        this,
                        "余额不足，所选款项还剩${getManager().formatAmount(
                            escrowBalanceByPKBrokerageRecord
                        )}元可分，您可以选择其他款项或分多次添加"
                    )
                    return true
                }
            }

        }
        return false
    }
    //判断属于是否为空
    private fun hasBelong(): Boolean {
        // Returns false when the group or region field is shown and empty, or when the department
        // or large-area field is empty; the last two are checked whether their rows are shown or
        // not.
        return !((findViewById<LinearLayout>(R.id.llGroup).visibility == View.VISIBLE && TextUtils.isEmpty(
            findViewById<TextView>(R.id.choose_split_tleader_belong).text.toString()
        )) ||
                TextUtils.isEmpty(
                    findViewById<TextView>(R.id.choose_split_store_belong).text.toString()
                ) ||
                (findViewById<LinearLayout>(R.id.llRegion).visibility == View.VISIBLE && TextUtils.isEmpty(
                    findViewById<TextView>(R.id.choose_split_dist_belong).text.toString()
                )) ||
                TextUtils.isEmpty(
                    (findViewById<TextView>(R.id.tvLargeArea).text.toString())
                ))
    }

    /**
     * Edit mode always saves through saveAchievement(null), which gives a plain refresh event with
     * no ERP dialog. The null is cast so that the CreateErpDialogModel overload is chosen.
     */
    private fun saveAchievement(it: ContractDetailResponse) {
        showLoading()
        if (type == FROM_CONTRACT_SPLIT_DETAIL_FRAGMENT) {
            saveAchievement(null as CreateErpDialogModel?)
            return
        }
        // Add mode builds the ERP dialog model from the contract, with the creator's SMS phone,
        // the current user's SMS name and the contract number; it is passed along to the refresh
        // event.
        val erpDialogModel: CreateErpDialogModel? =
            it.ContractModel.run {
                CreateErpDialogModel(
                    7,
                    houseType,
                    pkDealContract,
                    ErpDialogManager.getSmsReceiverPhone(
                        it.ContractModel.pkUserCreator
                    ),
                    listOf(
                        ErpDialogManager.getSmsReceiverName(
                            Session.getPKUser()
                        ),
                        contractNumber
                    )
                )
            }


        // With the approval permission on a contract whose status is DOING, the add-and-approve
        // call is used; in every other case the plain save is used.
        if (DalvedorPermission.hasPermission(
                PermissionType.ApprovalAchievementSplit,
                it.ContractModel.pkUser
            ) && it.ContractModel.status == ContractModel.DOING
        ) {
            addAchievementSplitSetting(erpDialogModel!!)
        } else {
            saveAchievement(erpDialogModel)
        }
    }

    /**
     * A null user clears the label and sets both model keys to empty strings; the four init…BS
     * methods follow this same pattern for their own level.
     */
    private fun initGroupBS(user: UserModelEntity?) {
        mGroupAchievementUser = user
        findViewById<TextView>(R.id.choose_split_tleader_belong)
            .text = user?.userName
        addAchievement.pkGroupManager = user?.pkUser ?: ""
        addAchievement.pkGroup = user?.pkCompanyGroup ?: ""
    }

    private fun initDepartmentBS(user: UserModelEntity?) {
        mDepartmentAchievementUser = user
        findViewById<TextView>(R.id.choose_split_store_belong)
            .text = user?.userName
        addAchievement.pkDepartmentManager = user?.pkUser ?: ""
        addAchievement.pkDepartment = user?.pkCompanyDepartment ?: ""
    }

    private fun initRegionBS(user: UserModelEntity?) {
        mRegionAchievementUser = user
        findViewById<TextView>(R.id.choose_split_dist_belong)
            .text = user?.userName
        addAchievement.pkRegionManager = user?.pkUser ?: ""
        addAchievement.pkRegion = user?.pkCompanyRegion ?: ""
    }

    private fun initLargeAreaBS(user: UserModelEntity?) {
        mLargeAreaAchievementUser = user
        findViewById<TextView>(R.id.tvLargeArea)
            .text = user?.userName
        addAchievement.pkLargeAreaManager = user?.pkUser ?: ""
        addAchievement.pkLargeArea = user?.pkCompanyLargeArea ?: ""
    }

    private fun showComputeTypePopup() {
        val chooseWayText = wayDialog
        // The chosen label is applied only when checkComputeType accepts it, so a rejected "按收佣"
        // leaves the current type unchanged.
        chooseWayText.onItemClick = {
            if (checkComputeType(it))
                updateAchievementComputeType(getAchievementTimeType(it))
        }
        chooseWayText.show()
    }

    /**
     * Blocks "按收佣" only for amount splits with no source key set on the model; every other
     * combination passes.
     */
    private fun checkComputeType(type: String): Boolean {
        if (TextUtils.isEmpty(addAchievement.PKBrokerageRecord) &&
            addAchievement.commissionType == 1 && type == BY_COMMISSION
        ) {
            "未选择款项来源时，分成方式不能选择按收佣".toast()
            return false
        }
        return true
    }

    /**
     * Types 0 and 2 show "自动计算" in grey and lock the time field, while type 1 shows the stored
     * achievementTime and makes it editable. Values other than 0, 1 and 2 change nothing.
     */
    private fun updateAchievementComputeType(achievementTimeType: Int) {
        when (achievementTimeType) {
            0 -> {
                findViewById<TextView>(R.id.tvComputeType).text = BY_COMMISSION
                findViewById<TextView>(R.id.tvAchievementTime).text = "自动计算"
                findViewById<TextView>(R.id.tvAchievementTime).setTextColor(
                    ContextCompat.getColor(
                        this, R.color.color_979DA1
                    )
                )
                findViewById<TextView>(R.id.tvAchievementTime).isEnabled = false
                findViewById<ImageView>(R.id.ivAchievementTime).visibility = View.GONE
            }
            1 -> {
                findViewById<TextView>(R.id.tvComputeType).text = BY_ACHIEVEMENT
                findViewById<TextView>(R.id.tvAchievementTime).text =
                    DateUtils.showShortTime3(addAchievement.achievementTime)
                findViewById<TextView>(R.id.tvAchievementTime).setTextColor(
                    ContextCompat.getColor(
                        this, R.color.color_282B32
                    )
                )
                findViewById<TextView>(R.id.tvAchievementTime).isEnabled = true
                findViewById<ImageView>(R.id.ivAchievementTime).visibility = View.VISIBLE
            }
            2 -> {
                findViewById<TextView>(R.id.tvComputeType).text = BY_CONTRACT
                // Only this branch changes the picker's enabled state; choosing types 0 or 1 later
                // does not enable it again.
                findViewById<TextView>(R.id.tvComputeType).isEnabled = salaryBacktrack != 0
                findViewById<TextView>(R.id.tvAchievementTime).text = "自动计算"
                findViewById<TextView>(R.id.tvAchievementTime).setTextColor(
                    ContextCompat.getColor(
                        this, R.color.color_979DA1
                    )
                )
                findViewById<TextView>(R.id.tvAchievementTime).isEnabled = false
                findViewById<ImageView>(R.id.ivAchievementTime).visibility = View.GONE
            }
        }
    }


    /**
     * Stores the chosen split type as "type-name" on the model; for percentage splits it also
     * takes the type's preset percent and recalculates the amount.
     */
    private fun showSplitTypeBS(houseType: Int) {
        val bottomSheet = SplitTypeBottomFragment(houseType) {
            addAchievement.name = "${it.type}-${it.name}"
            findViewById<TextView>(R.id.choose_split_type).text = addAchievement.name
            if (findViewById<TextView>(R.id.choose_split_way)
                    .text == "按比例"
            ) {
                findViewById<EditText>(R.id.choose_split_point)
                    .setText(it.precent)
                calcPercentAmount(1)
            }
        }
        bottomSheet.show(supportFragmentManager, "SplitTypeBottomFragment")
    }

    /**
     * Passes the current way to the chooser as id "2" for percentage and "1" for amount; the
     * choice comes back with result code 1021.
     */
    private fun goToSplitWay() {
        val intent = Intent(this, ChooseContractConditionActivity::class.java)
        val condition = CommissionConditionBean()
        condition.id = if (addAchievement.commissionType == 0) "2" else "1"
        intent.putExtra("condition", condition as Parcelable)
        intent.putExtra("type", 7)
        startActivityForResult(intent, 1001)
    }

    /**
     * Branches on resultCode, not requestCode, using the codes the child screens return; a null
     * data intent or a missing parcelable is ignored.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (data == null) return
        when (resultCode) {
            1021 -> {
                val condition = data.getParcelableExtra<CommissionConditionBean>("condition") ?: return
                findViewById<TextView>(R.id.choose_split_way).text = condition.name ?: ""
                // Any way name other than "按比例" is treated as an amount split (commissionType 1).
                addAchievement.commissionType =
                    if (condition.name != "按比例") 1 else 0
                initCheckBox() //先处理checkbox 再处理类型
                initCommissionTypeView()
            }
            // Choosing a source payment record also updates the model key and the checkbox states,
            // which depend on whether that key is real.
            1022 -> {
                val brokerageRecod = data.getParcelableExtra<BrokerageRecodModel>("brokerageRecord") ?: return
                brokerageRecord = brokerageRecod
                findViewById<TextView>(R.id.choose_money_from).text = brokerageRecod.getDeductFromText()
                addAchievement.PKBrokerageRecord = brokerageRecod.PKBrokerageRecord
                initCheckBox()
            }
            1023 -> {
                addAchievement.description = data.getStringExtra("remark") ?: ""
                findViewById<TextView>(R.id.choose_split_example).text =
                    addAchievement.description
            }
            else -> {
            }
        }
    }

    /**
     * Only amount splits change the boxes: receivable is checked and can be toggled only when a
     * real source is set, and received is checked only with a source and can never be toggled.
     * Percentage splits leave both boxes as they are.
     */
    private fun initCheckBox() {
        if (addAchievement.commissionType == 1) {
            //按金额时 是否生成应收和应付选中
            findViewById<CheckBox>(R.id.cbReceivable).run {
                isChecked = true
                isClickable = !isPKBrokerageRecordEmpty()
            }
            //按金额选中款项来源时 实收应付选中 不可编辑
            findViewById<CheckBox>(R.id.cbReceived).apply {
                isChecked = !isPKBrokerageRecordEmpty()
                isClickable = false
            }

        }
    }

    /**
     * Percentage splits show the percent row and hide the money source; amount splits do the
     * reverse. The receivable option row is hidden in edit mode as well.
     */
    private fun initCommissionTypeView() {
        findViewById<TextView>(R.id.choose_split_way).text =
            ("按比例".takeIf { addAchievement.commissionType == 0 }
                ?: "按金额")
        findViewById<LinearLayout>(R.id.split_propor_ll).visibility =
            if (addAchievement.commissionType == 0) View.VISIBLE else View.GONE
        findViewById<LinearLayout>(R.id.money_from_ll).visibility =
            if (addAchievement.commissionType == 0) View.GONE else View.VISIBLE
        //按比例 或者   从分成详情跳转到  没有isGenerateBrokerageReceivable这项
        findViewById<LinearLayout>(R.id.llBrokerageReceivable).visibility =
            if (type == FROM_CONTRACT_SPLIT_DETAIL_FRAGMENT || addAchievement.commissionType == 0) View.GONE else View.VISIBLE
    }

    /**
     * Type 1 turns the percent into an amount and any other value turns the amount into a percent,
     * both against the receivable achievement total. Example: total 8000 and 25% gives 2000.0;
     * 2000 gives 25.0 back. An empty source field skips the calculation.
     */
    private fun calcPercentAmount(type: Int) //根据比例算金额&&根据金额算比例
    {
        val totalAmount: Double = getManager().getReceivableAchievementAmount()
        if (type == 1) //算金额
        {
            if (!TextUtils.isEmpty(
                    findViewById<EditText>(R.id.choose_split_point).text.toString()
                )
            ) {
                val result =
                    findViewById<EditText>(R.id.choose_split_point).text.toString()
                        .toDouble() * totalAmount / 100
                findViewById<EditText>(R.id.choose_split_money).setText(result.toString())
            }
        } else {
            if (!TextUtils.isEmpty(
                    findViewById<EditText>(R.id.choose_split_money).text.toString()
                )
            ) {
                val result =
                    findViewById<EditText>(R.id.choose_split_money).text.toString()
                        .toDouble() / totalAmount * 100
                findViewById<EditText>(R.id.choose_split_point).setText(result.toString())
            }
        }
    }


    /**
     * On success the screen posts a refresh event that carries the ERP dialog model and closes; on
     * failure it hides loading and shows the error text.
     */
    private fun addAchievementSplitSetting(erpDialogModel: CreateErpDialogModel) {
        getManager().addAchievementSplitSetting(getAchievement(), {
            hideLoading()
            "添加成功".toast()
            postFinish(RefreshContractEvent(ContractErpModel(erpDialogModel)))
        }, {
            hideLoading()
            it.toast()
        })
    }

    /**
     * Copies the form into addAchievement and returns that same object, so it must run right
     * before a save call.
     */
    private fun getAchievement(): AchievementShareRatioRecordModel {
        if (addAchievement.commissionType == 1) {
            // When adding, true only with the box checked and a real source record chosen, and
            // false otherwise. Editing keeps the loaded value.
            if (type== FROM_CONTRACT_DETAIL_ACHIEVEMENT_FRAGMENT) {
                addAchievement.isGenerateBrokerageReceivable =
                    findViewById<CheckBox>(R.id.cbReceivable).isChecked
                    && !isPKBrokerageRecordEmpty()
            }
            // Amount splits save the entered amount as both received and receivable; percentage
            // splits save the percent and the derived amount as receivable only.
            addAchievement.receivedAmount =
                findViewById<EditText>(R.id.choose_split_money).text.toString()
            addAchievement.receivableAmount =
                findViewById<EditText>(R.id.choose_split_money).text.toString()
        } else {
            addAchievement.sharePercent =
                findViewById<EditText>(R.id.choose_split_point).text.toString()
            addAchievement.receivableAmount =
                findViewById<EditText>(R.id.choose_split_money).text.toString()
        }
        val tvComputeType = findViewById<TextView>(R.id.tvComputeType).text
        val achievementTimeType = getAchievementTimeType(tvComputeType)
        addAchievement.achievementTimeType = achievementTimeType
        // Type 1 takes the picked time text, type 2 takes the contract date as formatted by
        // showShortTime3, and type 0 takes the value getTimeByFormat gives for the short date
        // pattern.
        addAchievement.achievementTime = when (achievementTimeType) {
            1 -> {
                findViewById<TextView>(R.id.tvAchievementTime).text.toString()
            }
            2 -> {
                DateUtils.showShortTime3(contractDate)
            }
            else -> {
                SdkDateUtils.getTimeByFormat(SdkDateUtils.dateShortFormat.toPattern())
            }
        }
        // The switch means "do not calculate", so the saved flag is its inverse.
        addAchievement.isCalculateCommission = !findViewById<SwitchButton>(R.id.switch_btn).isChecked
        return addAchievement
    }

    /**
     * Treats a missing source, an empty key and the all-zero key text as no source.
     */
    private fun isPKBrokerageRecordEmpty() =
        TextUtils.isEmpty(brokerageRecord?.PKBrokerageRecord) ||
                brokerageRecord?.PKBrokerageRecord == "00000000-0000-0000-0000-000000000000"

    /**
     * "按分成" maps to 1 and "按合同" to 2; every other text, "按收佣" and an empty label included, maps to
     * 0.
     */
    private fun getAchievementTimeType(type: CharSequence): Int {
        return when {
            (type == BY_ACHIEVEMENT) -> {
                1
            }
            (type == BY_CONTRACT) -> {
                2
            }
            else -> {
                0
            }
        }
    }

    /**
     * Fills the form from the loaded record in edit mode, and ends by applying the stored compute
     * type so the time field matches it.
     */
    private fun setAchievementInfo(deductFrom: BrokerageRecodModel) {
        findViewById<TextView>(R.id.choose_split_type).text = addAchievement.name
        userName =
            OrganizationUtil.getUserNameByPKUserContainDelete(addAchievement.pkUser)
        pkUser = addAchievement.pkUser
        findViewById<TextView>(R.id.choose_achieve_from).text = userName
        initCommissionTypeView()
        findViewById<TextView>(R.id.choose_money_from).text =
            getManager().getDeductFromTextByPKBrokerageRecord(deductFrom.PKBrokerageRecord)
        // The amount field shows receivableAmount for percentage splits or when there is no real
        // source, and receivedAmount otherwise.
        findViewById<EditText>(R.id.choose_split_money).setText(
            if (addAchievement.commissionType == 0 || isPKBrokerageRecordEmpty())
                addAchievement.receivableAmount else addAchievement.receivedAmount
        )
        findViewById<EditText>(R.id.choose_split_point).setText(addAchievement.sharePercent)
        findViewById<SwitchButton>(R.id.switch_btn).isChecked =
            !addAchievement.isCalculateCommission
        findViewById<TextView>(R.id.choose_split_example).text = addAchievement.description

        // Owners are read back from the local user store by their saved keys; a key not found
        // there leaves that label empty and its picker with no current choice.
        mGroupAchievementUser = RemarkMoreUtils.selectUserFromDB(addAchievement.pkGroupManager)
        mDepartmentAchievementUser =
            RemarkMoreUtils.selectUserFromDB(addAchievement.pkDepartmentManager)
        mRegionAchievementUser =
            RemarkMoreUtils.selectUserFromDB(addAchievement.pkRegionManager)
        mLargeAreaAchievementUser =
            RemarkMoreUtils.selectUserFromDB(addAchievement.pkLargeAreaManager)
        findViewById<TextView>(R.id.choose_split_tleader_belong)
            .text = mGroupAchievementUser?.userName
        findViewById<TextView>(R.id.choose_split_store_belong)
            .text = mDepartmentAchievementUser?.userName
        findViewById<TextView>(R.id.choose_split_dist_belong)
            .text = mRegionAchievementUser?.userName
        findViewById<TextView>(R.id.tvLargeArea)
            .text = mLargeAreaAchievementUser?.userName

        updateAchievementComputeType(addAchievement.achievementTimeType)
    }

    /**
     * Posts a plain refresh event when no ERP dialog model is given, and one carrying the model
     * otherwise, then closes the screen.
     */
    private fun saveAchievement(erpDialogModel: CreateErpDialogModel?) {
        getManager().saveAchievement(getAchievement(), {
            hideLoading()
            "修改成功".toast()
            if (erpDialogModel == null) {
                postFinish(RefreshContractEvent())
            } else {
                postFinish(RefreshContractEvent(ContractErpModel(erpDialogModel)))
            }

        }, {
            hideLoading()
            it.toast()
        })
    }

    /**
     * Keeps only the first row for each user key in column 10; a response that is not OK, or that
     * has no rows, leaves usersPermissionScope unchanged.
     */
    @SuppressLint("CheckResult")
    private fun getRoleUserAllWithManagingScope() {
        ApiManager.getInstance().getContractsDetail()
            .getRoleUserAllWithManagingScope()
            .compose(RxKtSchedulers.transform(this))
            .doOnSubscribe { showLoading() }
            .doOnNext {
                if (!it.isOk) return@doOnNext
                it.data?.DataRowValue?.let {
                    //去重
                    val dataRowValues = mutableListOf<List<String>>()
                    val dataRowValuesSet = mutableSetOf<String>()
                    it.forEach { dataRowValue ->
                        if (dataRowValuesSet.add(dataRowValue[10])){
                            dataRowValues.add(dataRowValue)
                        }
                    }
                    usersPermissionScope = dataRowValues
                }
            }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Fetches the managers of the chosen pkUser; a response that is not OK shows its message, and
     * an OK one with data fills the owner fields through setBelongs.
     */
    @SuppressLint("CheckResult")
    private fun getUserManager() {
        ApiManager.getInstance().getContractsDetail()
            .getUserManager(pkUser)
            .compose(RxKtSchedulers.transform(this))
            .doOnSubscribe { showLoading() }
            .doOnNext {
                if (!it.isOk) {
                    it.msg.showMsg(it.code)
                } else {
                    it.data?.also { setBelongs(it) }
                }
            }
            .doOnTerminate { hideLoading() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Does nothing until the scope rows have loaded. Candidates per level are users from the rows
     * who have deleteStatus 0 and share that level's unit with the chosen staff member; column 8
     * values "2", "3", "4" and "6" pick the group, department, region and large-area lists.
     */
    private fun setBelongs(it: UserManagerRes) {
        usersPermissionScope?.also { userList ->
            val pkUserEntity = RemarkMoreUtils.selectUserFromDB(pkUser)
            val groups = mutableListOf<UserModelEntity>()
            val departments = mutableListOf<UserModelEntity>()
            val regions = mutableListOf<UserModelEntity>()
            val largeAreas = mutableListOf<UserModelEntity>()
            userList.forEach {
                val user = RemarkMoreUtils.selectUserFromDB(it[10])
                if (user?.deleteStatus == 0) {
                    if (it[8] == "2" && user.pkCompanyGroup == pkUserEntity?.pkCompanyGroup) {
                        groups.add(user)
                    }
                    if (it[8] == "3" && user.pkCompanyDepartment == pkUserEntity?.pkCompanyDepartment) {
                        departments.add(user)
                    }
                    if (it[8] == "4" && user.pkCompanyRegion == pkUserEntity?.pkCompanyRegion) {
                        regions.add(user)
                    }
                    if (it[8] == "6" && user.pkCompanyLargeArea == pkUserEntity?.pkCompanyLargeArea) {
                        largeAreas.add(user)
                    }
                }
            }
            // For each level, a non-empty server key other than the all-zero text is used
            // directly; otherwise the only candidate is picked when there is exactly one, and the
            // field is cleared when there are none or several. Group and region are filled only
            // when their rows are shown.
            if (findViewById<LinearLayout>(R.id.llGroup).visibility == View.VISIBLE) {
                if (!TextUtils.isEmpty(it.PKGroupManager)) {
                    if (it.PKGroupManager != "00000000-0000-0000-0000-000000000000") {
                        initGroupBS(RemarkMoreUtils.selectUserFromDB(it.PKGroupManager))
                    } else {
                        if (groups.size == 1)//只有一个可选人员,默认选择
                        {
                            initGroupBS(groups[0])
                        } else {
                            initGroupBS(null)
                        }
                    }
                } else {
                    if (groups.size == 1)//只有一个可选人员,默认选择
                    {
                        initGroupBS(groups[0])
                    } else {
                        initGroupBS(null)
                    }
                }
            }

            // Department and large area follow the same rule but are always filled, because their
            // rows are never hidden by company settings here.
            if (!TextUtils.isEmpty(it.PKDepartmentManager)) {
                if (it.PKDepartmentManager != "00000000-0000-0000-0000-000000000000") {
                    initDepartmentBS(RemarkMoreUtils.selectUserFromDB(it.PKDepartmentManager))
                } else {
                    if (departments.size == 1)//本部门只有一个店长,默认选择
                    {
                        initDepartmentBS(departments[0])
                    } else {
                        initDepartmentBS(null)
                    }
                }
            } else {
                if (departments.size == 1)//本部门只有一个店长,默认选择
                {
                    initDepartmentBS(departments[0])
                } else {
                    initDepartmentBS(null)
                }
            }

            if (findViewById<LinearLayout>(R.id.llRegion).visibility == View.VISIBLE) {
                if (!TextUtils.isEmpty(it.PKRegionManager)) {
                    if (it.PKRegionManager != "00000000-0000-0000-0000-000000000000") {
                        initRegionBS(RemarkMoreUtils.selectUserFromDB(it.PKRegionManager))
                    } else {
                        if (regions.size == 1)//只有一个可选人员,默认选择
                        {
                            initRegionBS(regions[0])
                        } else {
                            initRegionBS(null)
                        }
                    }
                } else {
                    if (regions.size == 1)//只有一个可选人员,默认选择
                    {
                        initRegionBS(regions[0])
                    } else {
                        initRegionBS(null)
                    }
                }
            }
            if (!TextUtils.isEmpty(it.PKLargeAreaManager)) {
                if (it.PKLargeAreaManager != "00000000-0000-0000-0000-000000000000") {
                    initLargeAreaBS(RemarkMoreUtils.selectUserFromDB(it.PKLargeAreaManager))
                } else {
                    if (largeAreas.size == 1)//只有一个可选人员,默认选择
                    {
                        initLargeAreaBS(largeAreas[0])
                    } else {
                        initLargeAreaBS(null)
                    }
                }
            } else {
                if (largeAreas.size == 1)//只有一个可选人员,默认选择
                {
                    initLargeAreaBS(largeAreas[0])
                } else {
                    initLargeAreaBS(null)
                }
            }
        }
    }

    /**
     * Back always asks for confirmation, and the dialog cannot be dismissed by tapping outside;
     * only "确定" closes the screen.
     */
    override fun onBackPressed() {
        AlertDialog.Builder(this).apply {
            setMessage(resources.getString(R.string.module_mine_contract_detail_back_content))
            setNegativeButton("取消") { dialog, which -> dialog.dismiss() }
            setPositiveButton("确定") { dialog, which ->
                dialog.dismiss()
                finish()
            }
            setCancelable(false)
            show()
        }
    }

    /**
     * Handles a staff choice on the main thread: sets the owner key on the model and in pkUser,
     * shows the name, then starts the manager lookup that refills the owner fields.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOrderHandMoneyStaff(staffModel: OrderHandMoneyStaff) {
        addAchievement.pkUser = staffModel.staffBean.pkUser
        pkUser = staffModel.staffBean.pkUser
        userName = staffModel.staffBean.userName
        findViewById<TextView>(R.id.choose_achieve_from).text = userName
        //拿到角色 默认选中人员
        //判断用户是否有没有离职 不在职的用户不能作为归属人
        getUserManager()
    }

    /**
     * Returning true enables event bus delivery for this screen, which onOrderHandMoneyStaff needs
     * in order to receive the staff choice.
     */
    override fun useEventBus(): Boolean {
        return true
    }

}
