/*
 * Binds contract file rows, where type 0 is one kind of contract and any other type value is the
 * second kind. That split picks the badge character, its fill colour, and which status table the
 * two private helpers use to turn signStatus into a label and a colour. The name, creator and
 * creation time are shown as given.
 */
package com.dalvedor.module.biz.mine.contract.adapter

import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.ItemContractFileBinding
import com.dalvedor.module.sdk.domain.model.RelevantContractModel
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class ContractFileAdapter : ViewBindingQuickAdapter<ItemContractFileBinding, RelevantContractModel>() {
    override fun convert(holder: ViewBindingViewHolder<ItemContractFileBinding>, item: RelevantContractModel) {
        holder.viewBinding.tvType.text = if (item.type == 0) "电" else "纸"
        holder.viewBinding.tvType.buildShape().setSolidColorRes(if (item.type == 0) R.color.color_6fb701 else R.color.color_0f8cff)
        holder.viewBinding.tvName.text = item.name
        holder.viewBinding.tvCreator.text = item.userName
        holder.viewBinding.tvStatus.text = formatStatusText(item.signStatus, item.type)
        holder.viewBinding.tvStatus.setTextColor(ContextCompat.getColor(mContext, formatStatusTextColor(item.signStatus, item.type)))
        holder.viewBinding.tvTime.text = item.createTime
    }

    /**
     * Returns a colour resource id, which convert resolves through ContextCompat. For type 0,
     * statuses 0 and 2 share one colour, and anything outside -1..3 gets the grey fallback. For
     * other types, only status 1 differs from the rest.
     */
    private fun formatStatusTextColor(signStatus: Int, type: Int): Int {
        return if (type == 0) {
            when (signStatus) {
                1 -> R.color.color_3492e9
                2, 0 -> R.color.color_ff950a
                3 -> R.color.color_2ab52a
                -1 -> R.color.red
                else -> R.color.color_cccccc
            }
        } else {
            if (signStatus == 1) R.color.color_2ab52a else R.color.color_ff950a
        }
    }

    /**
     * Mirrors formatStatusTextColor's branches. For type 0, each status from -1 to 3 has its own
     * label and unknown values read as invalid. For other types, status 1 reads as printed, and
     * every other value, including 2 or 3, reads as drafting.
     */
    private fun formatStatusText(signStatus: Int, type: Int): String {
        return if (type == 0) {
            when (signStatus) {
                1 -> "已发起"
                2 -> "签署中"
                3 -> "已签署"
                0 -> "起草中"
                -1 -> "已拒签"
                else -> "无效"
            }
        } else {
            if (signStatus == 1) {
                "已打印"
            } else {
                "起草中"
            }
        }
    }
}
