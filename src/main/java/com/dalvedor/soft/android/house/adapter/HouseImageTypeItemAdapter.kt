/*
 * Shows image group types as "name(count)" tabs, taking the count from the pair's first value and
 * the type from its second. The row whose layout position equals selectPosition gets the theme
 * color and a visible underline view; every other row gets grey text and a hidden view.
 */
package com.dalvedor.soft.android.house.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.optimize.R
import com.dalvedor.soft.android.house.model.HouseImageGroupType
import com.dalvedor.soft.android.presentation.databinding.ItemHouseImageTypeBinding

class HouseImageTypeItemAdapter :
    ViewBindingQuickAdapter<ItemHouseImageTypeBinding, Pair<Int, HouseImageGroupType>>() {
    /**
     * Starts at 0, so the first tab is highlighted before any selection is made.
     */
    internal var selectPosition = 0

    override fun convert(
        holder: ViewBindingViewHolder<ItemHouseImageTypeBinding>,
        item: Pair<Int, HouseImageGroupType>
    ) {
        val binding = holder.viewBinding
        binding.tvType.text = item.second.typeName + "(" + item.first + ")"
        binding.tvType.setTextColor(if (selectPosition == holder.layoutPosition) ContextCompat.getColor(
            mContext,
            R.color.theme_color
        ) else ContextCompat.getColor(mContext, com.dalvedor.dynamic.R.color.color_7d8082))
        binding.view.visibility =
            if (selectPosition == holder.layoutPosition) View.VISIBLE else View.GONE
    }

    /**
     * Redraws all rows only when the position changes; setting the current position again does
     * nothing.
     */
    fun setSelectPosition(position: Int) {
        if (selectPosition != position) {
            selectPosition = position
            notifyDataSetChanged()
        }
    }
}
