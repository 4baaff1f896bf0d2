package com.dalvedor.module_common.adapter

import com.dalvedor.module_common.databinding.ItemCommonListBinding
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

/**
 * 通用列表弹窗 Adapter
 */
class CommonListAdapter : ViewBindingQuickAdapter<ItemCommonListBinding, String>() {

    override fun convert(holder: ViewBindingViewHolder<ItemCommonListBinding>, item: String) {
        holder.viewBinding.tvContent.text = item
    }
}
