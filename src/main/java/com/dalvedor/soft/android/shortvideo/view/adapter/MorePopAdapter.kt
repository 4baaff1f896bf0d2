/*
 * Each Pair supplies an icon resource id as first and a label as second for one popup menu row,
 * and the adapter keeps no selection state.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.LayoutMorePopBinding

class MorePopAdapter : ViewBindingQuickAdapter<LayoutMorePopBinding, Pair<Int, String>>() {
    override fun convert(holder: ViewBindingViewHolder<LayoutMorePopBinding>, item: Pair<Int, String>) {
        holder.viewBinding.ivItem.setImageResource(item.first)
        holder.viewBinding.tvItem.text = item.second
    }
}
