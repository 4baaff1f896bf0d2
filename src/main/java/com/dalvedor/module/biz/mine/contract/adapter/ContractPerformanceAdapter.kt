/*
 * Binds unbound brokerage record rows. Each row shows the source name from ContractDetailManager,
 * the brokerage type and amount exactly as received, and a status label with its colour. Only
 * statuses 0, 1 and 3 have a label.
 */
package com.dalvedor.module.biz.mine.contract.adapter

import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.ContractDetailManager
import com.dalvedor.module.biz.mine.databinding.LayoutItemCommissionBrokerageBinding
import com.dalvedor.module.sdk.net.apis.contracts.res.UnboundBrokerageRecordsRes
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class ContractPerformanceAdapter : ViewBindingQuickAdapter<LayoutItemCommissionBrokerageBinding, UnboundBrokerageRecordsRes>() {
    override fun convert(holder: ViewBindingViewHolder<LayoutItemCommissionBrokerageBinding>, item: com.dalvedor.module.sdk.net.apis.contracts.res.UnboundBrokerageRecordsRes) {
        holder.viewBinding.tvName.text = ContractDetailManager.getSoureTypeName(item.sourceType)
        holder.viewBinding.tvType.text = item.brokerageType
        // The amount is appended unformatted, so it appears exactly as its toString renders it.
        holder.viewBinding.tvAmount.text = StringBuilder().append(item.amount).toString()
        // For any status other than 0, 1 or 3, the text is emptied and the colour is left as the
        // recycled view last had it.
        when (item.status) {
            0 -> {
                holder.viewBinding.tvStatus.text = "待审核"
                holder.viewBinding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffa734))
            }
            1 -> {
                holder.viewBinding.tvStatus.text = "已审核"
                holder.viewBinding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_2ab52a))
            }
            3 -> {
                holder.viewBinding.tvStatus.text = "被驳回"
                holder.viewBinding.tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red))
            }
            else -> holder.viewBinding.tvStatus.text = ""
        }
    }
}
