/*
 * Binds brokerage record rows for picking one deduction: the row whose PKBrokerageRecord equals
 * the key given to the constructor gets the checked icon, and every other row gets the unchecked
 * one. Amounts and balance go through ContractDetailManager.formatAmount, and the receive time
 * goes through DateUtils.
 */
package com.dalvedor.module.biz.mine.contract.adapter

import android.text.TextUtils

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.biz.mine.databinding.LayoutItemChooseDeductCostBinding
import com.dalvedor.module.sdk.domain.model.contract.BrokerageRecodModel
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class ChooseDeductCostAdapter(private val pkBrokerageRecord: String) : ViewBindingQuickAdapter<LayoutItemChooseDeductCostBinding, BrokerageRecodModel>() {
    override fun convert(holder: ViewBindingViewHolder<LayoutItemChooseDeductCostBinding>, item: BrokerageRecodModel) {
        holder.viewBinding.tvDeductPrice.text = ContractDetailManager.formatAmount(item.amount.toDouble())
        // This is plain string equality against a key fixed at construction, so changing the
        // chosen row means building a new adapter.
        if (item.PKBrokerageRecord == pkBrokerageRecord) {
            holder.viewBinding.ivCheck.setImageResource(R.drawable.icon_check_state_on)
        } else {
            holder.viewBinding.ivCheck.setImageResource(R.drawable.icon_check_unchoose)
        }
        // A non-empty brokerageType wins; only a null or empty one falls back to the numeric type
        // code, and unknown codes get the catch-all label.
        holder.viewBinding.tvType.text = if (TextUtils.isEmpty(item.brokerageType)) {
            when (item.type) {
                100 -> "中介服务费"
                200 -> "代办过户费"
                300 -> "贷款服务费"
                400 -> "违约金"
                else -> "其他"
            }
        } else {
            item.brokerageType
        }
        holder.viewBinding.tvSource.text = ContractDetailManager.getSoureTypeName(item.sourceType)
        holder.viewBinding.tvTime.text = DateUtils.contractTime(item.receiveTime)
        // Shows the remaining balance ContractDetailManager reports for this record's key, not the
        // record's own amount.
        holder.viewBinding.tvBalance.text = ContractDetailManager.formatAmount(ContractDetailManager.getDeductedBalanceByPKBrokerageRecord(item.PKBrokerageRecord))
    }
}
