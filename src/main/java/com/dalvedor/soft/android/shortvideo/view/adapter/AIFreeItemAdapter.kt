package com.dalvedor.soft.android.shortvideo.view.adapter

import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.LayoutAiFreeItemBinding

/**
 * The script topics of free AI creation; tapping one puts it into the edit box.
 */
class AIFreeItemAdapter : ViewBindingQuickAdapter<LayoutAiFreeItemBinding, String>() {
    override fun convert(holder: ViewBindingViewHolder<LayoutAiFreeItemBinding>, item: String) {
        holder.viewBinding.tvTitle.text = item
    }
}
