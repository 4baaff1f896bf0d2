/*
 * Binds each tag list row from a string pair and shows only the second string; the first rides
 * along in the item but is never displayed here.
 */
package com.dalvedor.module_common.adapter

import com.dalvedor.module_common.databinding.ItemCommonListBinding
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class CommonListTagAdapter : ViewBindingQuickAdapter<ItemCommonListBinding,Pair<String,String>>() {


    override fun convert(holder: ViewBindingViewHolder<ItemCommonListBinding>, item: Pair<String, String>) {
        holder.viewBinding.tvContent.text = item.second
    }
}
