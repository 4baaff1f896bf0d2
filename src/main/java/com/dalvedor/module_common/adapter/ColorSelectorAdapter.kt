/*
 * Shows a list of color ints, each in a color selector view, and marks at most one row as selected
 * by matching its list position against a stored index.
 */
package com.dalvedor.module_common.adapter

import com.dalvedor.module_common.databinding.ItemColorSelectorBinding
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class ColorSelectorAdapter : ViewBindingQuickAdapter<ItemColorSelectorBinding, Int>() {
    /**
     * -1 means no row is selected, since no list position equals it.
     */
    private var position = -1

    override fun convert(holder: ViewBindingViewHolder<ItemColorSelectorBinding>, item: Int) {
        holder.viewBinding.run {
            colorSelector.setColor(item)
            colorSelector.setSelected(position == holder.getListPosition())
        }
    }

    /**
     * Redraws only when the index actually changes, so the old and new selections both update.
     */
    fun setSelected(pos: Int) {
        if (pos != position) {
            position = pos
            notifyDataSetChanged()
        }
    }
}
