/*
 * Shows place names as outlined chips and highlights at most one of them. addItem moves or inserts
 * a name at the top and selects it, while setSelectPosition lets a tap change the highlight; both
 * rebuild every row because the colours depend on selectPosition.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import com.dalvedor.dynamic.R
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.LayoutPoiItemBinding
import com.dalvedor.soft.android.shortvideo.util.toColorInt

class PoiAdapter : ViewBindingQuickAdapter<LayoutPoiItemBinding, String>() {
    /**
     * -1 matches no layoutPosition, so no chip is highlighted until something is selected.
     */
    private var selectPosition = -1

    override fun convert(holder: ViewBindingViewHolder<LayoutPoiItemBinding>, item: String) {
        holder.viewBinding.tvPoiName.text = item

        if (selectPosition == holder.layoutPosition) {
            holder.viewBinding.tvPoiName.buildShape().setStroke(R.color.color_0f8cff.toColorInt())
            holder.viewBinding.tvPoiName.setTextColor(R.color.color_0f8cff.toColorInt())
        } else {
            holder.viewBinding.tvPoiName.buildShape().setStroke(R.color.color_e3e4e5.toColorInt())
            holder.viewBinding.tvPoiName.setTextColor(R.color.color_979da1.toColorInt())
        }
    }

    fun setSelectPosition(position: Int) {
        if (selectPosition != position) {
            selectPosition = position
            notifyDataSetChanged()
        }
    }

    fun addItem(poiName: String) {
        // This uses an exact string match and gives -1 when the name is absent, so a name that is
        // already listed is removed before it is reinserted rather than duplicated.
        val index = data.indexOfFirst { it == poiName }
        if (index > -1) {
            data.removeAt(index)
        }
        // For example, with [A, B, C], adding "B" removes index 1 to give [A, C], and inserting at
        // 0 then gives [B, A, C].
        data.add(0, poiName)
        // The field is set directly rather than through setSelectPosition, because if the
        // selection was already 0 that method would skip the refresh even though row 0 now holds a
        // different name.
        selectPosition = 0
        notifyDataSetChanged()
    }
}
