/*
 * Builds a header view that shows one achievement split record of the current contract. On
 * creation it inflates a data-bound layout and builds a UI model that holds four click listeners
 * and the group and region flags from company settings. It then fills that model from the record
 * that `pkAchievementShareRatioRecord` finds in `ContractDetailManager`, and binds it. The view
 * never fetches data itself: if the contract detail or the record is missing, it stays unbound.
 * Two constructor callbacks report back to the owner: one after a time pick, one when a zero split
 * amount needs setting.
 */
package com.dalvedor.module.biz.mine.contract.detail.achievement.ui

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.biz.mine.contract.detail.utils.TimeChooseUtil
import com.dalvedor.module.biz.mine.databinding.ModuleMineContractSplitDetailListHeadBinding
import com.dalvedor.module.sdk.domain.model.contract.AchievementShareRatioRecordModel
import com.dalvedor.module.sdk.extensions.getColorCompat
import com.dalvedor.module.sdk.net.apis.contracts.ContractDetailResponse
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.RemarkMoreUtils
import com.dalvedor.module_common.utils.DateUtils

/**
 * `onTimeChooseCallBack` runs after a time is picked, and only when the bound model has a
 * non-empty amount text. `showNeedSettingSplitAmountDialog` runs at most once, during
 * construction.
 */
class ContractSplitDetailHead(
        context: Context, private val pkAchievementShareRatioRecord: String, val onTimeChooseCallBack: () -> Unit,
        private val showNeedSettingSplitAmountDialog: () -> Unit
) : LinearLayout(context) {

    lateinit var mBinding: ModuleMineContractSplitDetailListHeadBinding

    private val mUIModel: ContractSplitDetailHeadModel

    init {
        // With attach set to true, the inflated layout becomes a child of this LinearLayout, so
        // the later `findViewById` calls can find its views.
        mBinding = DataBindingUtil.inflate<ModuleMineContractSplitDetailListHeadBinding>(
                LayoutInflater.from(context), R.layout.module_mine_contract_split_detail_list_head, this, true
        )
        // The model must exist before `initView` runs, because `settingDetailInfo` writes its
        // fields. It is bound only at the end of `initView`.
        mUIModel = ContractSplitDetailHeadModel(
                getAchievementTipClick(),
                getMoreRemarkClick(),
                getTimeChooseClick(),
                getShowAchievementTimeTipClick(),
                CompanySettings.getInstance().EnableGroup,
                CompanySettings.getInstance().EnableRegion
        )
        initView()
    }

    private fun initView() {

        // An early return here skips `settingDetailInfo` and the binding, so the header shows the
        // layout with no model set.
        val contractDetailResponse = ContractDetailManager.contractDetail.value ?: return

        val ratioRecordModel = ContractDetailManager.getRecordModelByPKRatioRecord(pkAchievementShareRatioRecord) ?: return

        // 更新详情信息
        settingDetailInfo(contractDetailResponse.ContractModel.status, ratioRecordModel)

        //更多的判断
        findViewById<TextView>(R.id.tvContractRemark).post {
            val tvContractRemark = findViewById<TextView>(R.id.tvContractRemark)
            val tvContractMoreRemark = findViewById<TextView>(R.id.tvContractMoreRemark)
            RemarkMoreUtils.showOrHide(tvContractRemark, tvContractMoreRemark)
        }

        // Every field is set before this assignment, and `executePendingBindings` pushes the
        // values to the views at once rather than on the next frame.
        mBinding.model = mUIModel
        mBinding.executePendingBindings()
    }

    private fun getTimeChooseClick(): OnClickListener {
        return OnClickListener {
            val timeChoose = TimeChooseUtil(context)
            timeChoose.selectTime(it as TextView, object : TimeChooseUtil.CallBack {
                override fun onBack() {
                    val model = mBinding.model
                    val splitTime = model?.splitAmountOrAchievementTimeContent
                    // A null model or an empty amount text stops the callback, so the owner is
                    // notified only once amounts are shown.
                    if (model == null || splitTime == null || splitTime.isEmpty()) return
                    onTimeChooseCallBack.invoke()
                }
            })
        }
    }

    /**
     * Maps the record onto the model's labels and decides whether to ask for a split amount. The
     * status parameter is used only in the zero-amount check.
     */
    private fun settingDetailInfo(contractModelStatus: Int, settingModel: AchievementShareRatioRecordModel) {
        val context = context

        mUIModel.splitWayOrNeedAchievement = "分成方式："
        mUIModel.splitNameOrAchievementName = settingModel.name

        mUIModel.splitBelong = RemarkMoreUtils.selectNameFromDB(settingModel.pkUser)


        // Type 1 shows the record's own achievement time. Type 2 and every other value show a
        // fixed automatic text, each with its own method label.
        when (settingModel.achievementTimeType) {
            1 -> {
                mUIModel.computeWay = "按分成"
                mUIModel.achievementTime = DateUtils.showShortTime3(settingModel.achievementTime)
            }
            2 -> {
                mUIModel.computeWay = "按合同"
                mUIModel.achievementTime = "自动计算"
            }
            else -> {
                mUIModel.computeWay = "按收佣"
                mUIModel.achievementTime = "自动计算"
            }
        }

        //审核状态
        mUIModel.approveStatus = settingModel.approveStatus

        // An approve status of 0 shows a fixed text for both approver and approve time. Any other
        // status looks up the approver name and keeps the first ten characters of `approveTime`.
        mUIModel.approver = if (settingModel.approveStatus == 0)
            "无" else RemarkMoreUtils.selectNameFromDB(settingModel.PKApprover)

        //审批时间
        mUIModel.approveTime = if (settingModel.approveStatus == 0)
            "无" else settingModel.approveTime.substring(0, 10)

        // splitWayOrNeedAchievementContent
        var isZero: Boolean
        // By-rate mode shows the percentage and the receivable amount. By-amount mode shows the
        // payment source from the brokerage record.
        if (isByRate(settingModel.commissionType) /*0: 按比例*/) {
            mUIModel.splitWayOrNeedAchievementContent = "按比例"
            //splitRatioOrAmountSourceOrReceivedAchievement
            mUIModel.splitRatioOrAmountSourceOrReceivedAchievement = "分成比例："
            //splitRatioOrAmountSourceOrReceivedAchievementContent
            mUIModel.splitRatioOrAmountSourceOrReceivedAchievementContent =
                    "${settingModel.sharePercent}%"
            //splitAmountOrAchievementTimeContent
            mUIModel.splitAmountOrAchievementTimeContent = settingModel.receivableAmount
            // The check compares strings exactly: "0.00" counts as zero, but "0" or "0.0" does
            // not.
            isZero = settingModel.sharePercent == "0.00" || settingModel.receivableAmount == "0.00"
        } else /* 按金额 */ {
            mUIModel.splitWayOrNeedAchievementContent = "按金额"
            //splitRatioOrAmountSourceOrReceivedAchievement
            mUIModel.splitRatioOrAmountSourceOrReceivedAchievement = "款项来源："
            //splitRatioOrAmountSourceOrReceivedAchievementContent
            mUIModel.splitRatioOrAmountSourceOrReceivedAchievementContent =
                    ContractDetailManager.getDeductFromTextByPKBrokerageRecord(settingModel.PKBrokerageRecord)
            //splitAmountOrAchievementTimeContent
            mUIModel.splitAmountOrAchievementTimeContent =
                if (TextUtils.isEmpty(settingModel.PKBrokerageRecord) || settingModel.PKBrokerageRecord ==
                    "00000000-0000-0000-0000-000000000000"
                )
                    // With no brokerage record key (empty or all-zero), the receivable amount is
                    // shown; otherwise the received amount is shown. `isZero` tests the same
                    // choice.
                    settingModel.receivableAmount
                else settingModel.receivedAmount

            isZero = (
                if (TextUtils.isEmpty(settingModel.PKBrokerageRecord) || settingModel.PKBrokerageRecord ==
                    "00000000-0000-0000-0000-000000000000"
                ) settingModel.receivableAmount
                else settingModel.receivedAmount

            ) == "0.00"
        }

        //提示设置分成金额
        if (isZero && (2 > contractModelStatus || contractModelStatus >= 4)) showNeedSettingSplitAmountDialog.invoke()

        //业绩所属
        if (isValidPK(settingModel.pkGroupManager)) {
            mUIModel.groupSplitBelong = RemarkMoreUtils.selectNameFromDB(settingModel.pkGroupManager)
        }

        if (isValidPK(settingModel.pkDepartmentManager)) {
            mUIModel.storeSplitBelong = RemarkMoreUtils.selectNameFromDB(settingModel.pkDepartmentManager)
        }

        if (isValidPK(settingModel.pkRegionManager)) {
            mUIModel.disSplitBelong = RemarkMoreUtils.selectNameFromDB(settingModel.pkRegionManager)
        }

        // contractRemark
        mUIModel.contractRemark = settingModel.description


        // The icon and colour are inverted: a record that calculates commission shows the
        // unselected icon in grey, and one that does not shows the green selected icon.
        if (settingModel.isCalculateCommission) {
            findViewById<ImageView>(R.id.ivIsCalc).setImageResource(R.drawable.module_mine_seehouse_unselected)
            findViewById<TextView>(R.id.tvCalc).setTextColor(context.getColorCompat(R.color.mdtp_date_contract_gray))
        } else {
            findViewById<ImageView>(R.id.ivIsCalc).setImageResource(R.drawable.module_mine_seehouse_selected_green)
            findViewById<TextView>(R.id.tvCalc).setTextColor(context.getColorCompat(R.color.color_282B32))
        }
    }

    /**
     * Rejects an empty key and the all-zero key.
     */
    private fun isValidPK(pk: String): Boolean {
        return pk.length > 0 && pk != "00000000-0000-0000-0000-000000000000"
    }

    private fun getMoreRemarkClick(): OnClickListener {
        return OnClickListener {
            // `it` is the "more" TextView itself, passed with the remark view so the helper can
            // toggle between them.
            RemarkMoreUtils.changeShowMore(findViewById<TextView>(R.id.tvContractRemark), it as TextView)
        }
    }

    private fun getAchievementTipClick(): OnClickListener {
        return OnClickListener {

            DalvedorMaterialDialog.Builder(context)
                .title(R.string.module_mine_cdetail_remind)
                .content(R.string.module_mine_contract_achieve_dialog)
                .show()
        }
    }

    private fun getShowAchievementTimeTipClick(): OnClickListener {
        return OnClickListener {
            DalvedorMaterialDialog.showTipDialog(
                    context = context,
                    content = context.getString(R.string.module_mine_contract_compute_type_dialog)
            )
        }
    }


    /**
     * Commission type 0 means by rate; every other value takes the by-amount branch.
     */
    private fun isByRate(commissionType: Int): Boolean {
        return commissionType == 0
    }
}
