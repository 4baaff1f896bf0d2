package com.dalvedor.soft.android.shortvideo.view.adapter

import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.LayoutTopicItemBinding

/**
 * The topics offered on the publish page; a row shows its topic as "#topic".
 */
class TopicAdapter : ViewBindingQuickAdapter<LayoutTopicItemBinding, String>() {
    override fun convert(holder: ViewBindingViewHolder<LayoutTopicItemBinding>, item: String) {
        holder.viewBinding.tvTopicTitle.text = "#$item"
    }
}
