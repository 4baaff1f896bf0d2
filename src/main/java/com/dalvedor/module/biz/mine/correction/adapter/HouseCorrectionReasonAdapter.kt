/*
 * Binds a selectable correction reason to a chip: the name is shown, and the selected flag picks
 * blue text on a theme-tinted background or grey text on a light grey one.
 */
package com.dalvedor.module.biz.mine.correction.adapter

import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.mine.correction.model.ReasonModel
import com.dalvedor.module.biz.mine.databinding.LayoutItemHouseCorrectionReasonBinding
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

/**
 * 纠错原因
 *
 */
class HouseCorrectionReasonAdapter :
    ViewBindingQuickAdapter<LayoutItemHouseCorrectionReasonBinding, ReasonModel>() {
    override fun convert(
        holder: ViewBindingViewHolder<LayoutItemHouseCorrectionReasonBinding>,
        item: ReasonModel
    ) {
        holder.viewBinding.apply {
            tvName.text = item.name
            // Both branches set the text colour and the background, so a recycled row never keeps
            // the look of its previous item.
            if (item.selected) {
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_0f8cff))
                tvName.buildShape().setSolidColorRes(R.color.theme10)
            } else {
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_8e8e92))
                tvName.buildShape().setSolidColorRes(R.color.color_f5f5f5)
            }
        }
    }
}
