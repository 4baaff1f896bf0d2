/*
 * Shows text tags as chips with one selected chip, whose text and fill colours swap compared with
 * the rest. The selected index starts at 0 and only changes through setSelectPosition, which
 * refreshes all rows when the index differs.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import com.dalvedor.dynamic.R
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.LayoutHouseTagItemBinding
import com.dalvedor.soft.android.shortvideo.util.toColorInt

class HouseTagAdapter : ViewBindingQuickAdapter<LayoutHouseTagItemBinding, String>() {
    private var selectPosition = 0

    override fun convert(holder: ViewBindingViewHolder<LayoutHouseTagItemBinding>, item: String) {
        holder.viewBinding.run {
            tvTitle.text = item

            // A selected chip gets white text, and every other chip gets 0f8cff text.
            tvTitle.setTextColor(
                if (selectPosition == holder.layoutPosition) R.color.white.toColorInt() else R.color.color_0f8cff.toColorInt()
            )

            // The fill uses the inverted test, so a selected chip is filled with 0f8cff and the
            // others with f8f8f9, and the text stays readable against its fill.
            tvTitle.buildShape().setSolidColorRes(if (selectPosition != holder.layoutPosition) R.color.color_f8f8f9 else R.color.color_0f8cff)
        }
    }

    fun setSelectPosition(position: Int) {
        if (selectPosition != position) {
            selectPosition = position
            notifyDataSetChanged()
        }
    }
}
