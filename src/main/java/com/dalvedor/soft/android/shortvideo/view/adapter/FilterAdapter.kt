/*
 * Lists filter labels and colours exactly one row's text as selected. selectPosition is shared
 * state that convert compares with each holder's layoutPosition, and setSelectPosition redraws the
 * list only when the index really changes.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import com.dalvedor.dynamic.R
import com.dalvedor.module.sdk.domain.model.video.res.VRFilterRes
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.LayoutFilterItemBinding
import com.dalvedor.soft.android.shortvideo.util.toColorInt

class FilterAdapter : ViewBindingQuickAdapter<LayoutFilterItemBinding, VRFilterRes.FilterBean>() {
    /**
     * This starts at 0, so the first filter appears selected before any call to setSelectPosition.
     */
    private var selectPosition = 0

    override fun convert(holder: ViewBindingViewHolder<LayoutFilterItemBinding>, item: VRFilterRes.FilterBean) {
        holder.viewBinding.run {
            tvFilter.text = item.label
            tvFilter.setTextColor(if (selectPosition == holder.layoutPosition) R.color.color_0f8cff.toColorInt() else R.color.color_282b32.toColorInt())
        }
    }

    fun setSelectPosition(position: Int) {
        if (selectPosition != position) {
            selectPosition = position
            // Both the old and the new row have to rebind because their colour depends on this
            // field, so the whole list is refreshed.
            notifyDataSetChanged()
        }
    }
}
