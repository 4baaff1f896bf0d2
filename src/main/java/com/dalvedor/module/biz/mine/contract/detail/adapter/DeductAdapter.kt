/*
 * Binds deduction cost records through view binding, showing the cost type, the amount and a
 * status label. The label's text and colour are chosen from the status code.
 */
package com.dalvedor.module.biz.mine.contract.detail.adapter

import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.LayoutItemCommissionDeductedBinding
import com.dalvedor.module.sdk.domain.model.contract.DeductCostRecordModel
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class DeductAdapter :
    ViewBindingQuickAdapter<LayoutItemCommissionDeductedBinding, DeductCostRecordModel>() {

    override fun convert(
        holder: ViewBindingViewHolder<LayoutItemCommissionDeductedBinding>,
        item: DeductCostRecordModel
    ) {
        holder.viewBinding.run {
            tvName.text = item.deductCostType
            tvAmount.text = item.amount
            // Statuses 0, 1 and 3 are shown. Any other value clears the status text.
            when (item.status) {
                // Status 0 shows pending review in orange, 1 shows approved in green, and 3 shows
                // rejected in red.
                0 -> {
                    tvStatus.text = "待审核"
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_ffa734))
                }

                1 -> {
                    tvStatus.text = "已审核"
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_2ab52a))
                }

                3 -> {
                    tvStatus.text = "被驳回"
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.red))
                }

                else -> tvStatus.text = ""
            }
        }
    }
}
