/*
 * Fills each bottom list row from a pair: the first value is the text and the second is a color
 * resource id, resolved through ContextCompat with mContext before being set as the text color.
 */
package com.dalvedor.module_common.adapter

import androidx.core.content.ContextCompat
import com.dalvedor.module_common.databinding.ItemCommonBottomBinding
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

/**
 * 通用的底部列表 Adapter
 */
class CommonBottomAdapter : ViewBindingQuickAdapter<ItemCommonBottomBinding, Pair<String, Int>>() {

    override fun convert(
        holder: ViewBindingViewHolder<ItemCommonBottomBinding>, item: Pair<String, Int>
    ) {
        holder.viewBinding.run {
            tvContent.text = item.first
            tvContent.setTextColor(ContextCompat.getColor(mContext, item.second))
        }
    }

}
