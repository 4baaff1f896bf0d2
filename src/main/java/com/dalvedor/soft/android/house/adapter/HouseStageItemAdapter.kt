/*
 * Renders stage entries, each a count paired with a HouseStageType, as single-choice tabs. convert
 * paints each row from selectPosition, and setSelectPosition moves that index and repaints the
 * list.
 */
package com.dalvedor.soft.android.house.adapter

import androidx.core.content.ContextCompat
import com.dalvedor.dynamic.R
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.house.model.HouseStageType
import com.dalvedor.soft.android.presentation.databinding.ItemHouseStageBinding

class HouseStageItemAdapter : ViewBindingQuickAdapter<ItemHouseStageBinding, Pair<Int, HouseStageType>>() {

    /**
     * Index of the highlighted row, matched against each holder's layoutPosition; the first row
     * starts selected.
     */
    internal var selectPosition = 0

    override fun convert(
        holder: ViewBindingViewHolder<ItemHouseStageBinding>,
        item: Pair<Int, HouseStageType>
    ) {
        val viewBinding = holder.viewBinding
        // A positive count is appended in brackets, e.g. (3, stage "Sale") shows "Sale(3)", while
        // a count of 0 or below shows only "Sale".
        viewBinding.tvContent.text = if (item.first > 0) "${item.second.stage}(${item.first})" else item.second.stage
        viewBinding.tvContent.setTextColor(
            if (selectPosition == holder.layoutPosition) {
                ContextCompat.getColor(mContext, R.color.white)
            } else {
                ContextCompat.getColor(mContext, R.color.color_282b32)
            }
        )
        viewBinding.tvContent.setBackgroundColor(
            if (selectPosition == holder.layoutPosition) {
                ContextCompat.getColor(mContext, com.dalvedor.optimize.R.color.theme_color)
            } else {
                ContextCompat.getColor(mContext, R.color.white)
            }
        )
    }

    fun setSelectPosition(position: Int) {
        // Nothing is redrawn when the position is unchanged; otherwise every row is rebound so
        // both the old and the new tab repaint.
        if (selectPosition != position) {
            selectPosition = position
            notifyDataSetChanged()
        }
    }
}
