/*
 * Binds achievement records for a split-detail list. Each row looks up the matching brokerage
 * record in ContractDetailManager by PKBrokerageRecord, then shows that record's deduct-from text
 * and its deducted balance. The row also shows the split rate chosen by commissionType, the
 * formatted achievement date and the received amount as given.
 */
package com.dalvedor.module.biz.mine.contract.detail.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.sdk.domain.model.contract.AchievementModel
import com.dalvedor.module.sdk.utils.DateUtils

class ContractSplitDetailAdapter(data: List<AchievementModel>, private val sharePercent: String, private val commissionType: Int) :
    BaseQuickAdapter<AchievementModel, BaseViewHolder>(R.layout.module_mine_contract_received_detail_item, data) {

    override fun convert(helper: BaseViewHolder, item: AchievementModel) {

        // If no brokerage record matches, the source and balance are cleared so a recycled row does not
        // keep the values from its last binding.
        val deductRecord = ContractDetailManager.getBrokerageRecordByPKBrokerage(item.PKBrokerageRecord)

        if (deductRecord != null) {
            helper.setText(R.id.tvAmountSource, deductRecord.getDeductFromText())
            // The balance is formatted to two decimals, so a value of 12.5 shows as "12.50".
            helper.setText(R.id.tvAchievementBalance, String.format("%.2f", ContractDetailManager.getDeductedBalanceByPKBrokerageRecord(deductRecord.PKBrokerageRecord)))
        } else {
            helper.setText(R.id.tvAmountSource, "")
            helper.setText(R.id.tvAchievementBalance, "")
        }
        // Only commissionType 0 shows a percentage, for example sharePercent "30" gives "30%".
        // Every other type shows the by-amount label.
        helper.setText(R.id.tvSplitRate, if (commissionType == 0) "$sharePercent%" else "按金额")
        helper.setText(R.id.tvAchievementTime, DateUtils.contractTime(item.achievementDate))
        helper.setText(R.id.tvReceivedAchievement, item.receivedAmount)
    }
}
