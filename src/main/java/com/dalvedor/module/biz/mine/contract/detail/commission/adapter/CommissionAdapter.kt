/*
 * Binds each brokerage record to a list row. The source type goes through ContractDetailManager to
 * get a display name, type and amount are shown as given, and the numeric status picks both a
 * status label and its text color.
 */
package com.dalvedor.module.biz.mine.contract.detail.commission.adapter

import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.biz.mine.databinding.LayoutItemCommissionBrokerageBinding
import com.dalvedor.module.sdk.domain.model.contract.BrokerageRecodModel
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

/**
 * 佣金记录 Adapter
 */
class CommissionAdapter :
    ViewBindingQuickAdapter<LayoutItemCommissionBrokerageBinding, BrokerageRecodModel>() {


    /**
     * Called for each visible row with that row's record, so name, type, amount and status text
     * are all written on every call.
     */
    override fun convert(
        holder: ViewBindingViewHolder<LayoutItemCommissionBrokerageBinding>,
        item: BrokerageRecodModel
    ) {
        val viewBinding = holder.viewBinding

        viewBinding.tvName.text = ContractDetailManager.getSoureTypeName(item.sourceType)
        viewBinding.tvType.text = item.brokerageType
        viewBinding.tvAmount.text = item.amount
        // 0: 待审核, 1: 已审核, 3: 被驳回
        when (item.status) {
            // Only 0, 1 and 3 have a label; any other value, 2 included, shows an empty status and
            // leaves the text color unchanged.
            0 -> {
                viewBinding.tvStatus.text = "待审核"
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffa734))
            }

            1 -> {
                viewBinding.tvStatus.text = "已审核"
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_2ab52a))
            }

            3 -> {
                viewBinding.tvStatus.text = "被驳回"
                viewBinding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red))
            }

            else -> viewBinding.tvStatus.text = ""
        }

    }


}
