/*
 * Shows cover-style options as Triples with one marked as selected. A first value of 0 means a
 * dark plain background with 15sp text; any other value means a background drawable taken from
 * second with 12sp text. third is the text colour, and the selected index starts at 0 and is read
 * back through getSelect.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import com.dalvedor.dynamic.R
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.LayoutShortVideoCoverItemBinding
import com.dalvedor.soft.android.shortvideo.util.toColorInt

class ShortVideoCoverAdapter : ViewBindingQuickAdapter<LayoutShortVideoCoverItemBinding, Triple<Int, Int, Int>>() {
    /**
     * This starts at 0, so the first style is marked as selected before any call to setSelect.
     */
    private var position = 0

    override fun convert(
        holder: ViewBindingViewHolder<LayoutShortVideoCoverItemBinding>,
        item: Triple<Int, Int, Int>
    ) {
        holder.viewBinding.run {
            if (item.first == 0) {
                clCover.setBackgroundColor(R.color.black15.toColorInt())
                tvCover.textSize = 15f
            } else {
                clCover.setBackgroundResource(item.second)
                tvCover.textSize = 12f
            }
            // third goes straight to setTextColor, so it must be a resolved colour int and not a
            // resource id.
            tvCover.setTextColor(item.third)
            ivStatus.setImageResource(
                if (position == holder.layoutPosition) com.dalvedor.soft.android.Presentation.R.drawable.icon_select
                else com.dalvedor.soft.android.Presentation.R.drawable.icon_unselect
            )
        }
    }

    fun setSelect(pos: Int) {
        if (pos != position) {
            position = pos
            notifyDataSetChanged()
        }
    }

    /**
     * This returns the stored index as it is; setSelect does not check the index against the list
     * size.
     */
    fun getSelect() = position
}
