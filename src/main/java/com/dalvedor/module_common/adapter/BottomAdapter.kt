package com.dalvedor.module_common.adapter

import com.dalvedor.module_common.databinding.ItemBottomBinding
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

/**
 * 底部菜单列表 Adapter
 */
class BottomAdapter : ViewBindingQuickAdapter<ItemBottomBinding, String>() {

    override fun convert(holder: ViewBindingViewHolder<ItemBottomBinding>, item: String) {
        holder.viewBinding.tvContent.text = item
    }
}
