/*
 * Draws image group types as selectable tabs: the selected row gets theme-coloured text and a
 * visible indicator view, the others grey text with the indicator removed. setSelectPosition
 * changes the single selected index and rebinds every row so convert repaints them.
 */
package com.dalvedor.soft.android.house.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.optimize.R
import com.dalvedor.soft.android.house.model.HouseImageGroupType
import com.dalvedor.soft.android.presentation.databinding.ItemHouseImageTypeBinding

class HouseVRTypeItemAdapter : ViewBindingQuickAdapter<ItemHouseImageTypeBinding, HouseImageGroupType>() {

    /**
     * Private, so the selection changes only through setSelectPosition, which also triggers the
     * repaint.
     */
    private var selectPosition = 0

    override fun convert(
        holder: ViewBindingViewHolder<ItemHouseImageTypeBinding>,
        item: HouseImageGroupType
    ) {
        val viewBinding = holder.viewBinding
        viewBinding.tvType.text = item.typeName
        viewBinding.tvType.setTextColor(
            if (selectPosition == holder.layoutPosition) {
                ContextCompat.getColor(mContext, R.color.theme_color)
            } else {
                ContextCompat.getColor(mContext, com.dalvedor.dynamic.R.color.color_7d8082)
            }
        )
        // GONE rather than INVISIBLE, so unselected rows keep no space for the indicator.
        viewBinding.view.visibility = if (selectPosition == holder.layoutPosition) View.VISIBLE else View.GONE
    }

    fun setSelectPosition(position: Int) {
        if (selectPosition != position) {
            selectPosition = position
            notifyDataSetChanged()
        }
    }
}
