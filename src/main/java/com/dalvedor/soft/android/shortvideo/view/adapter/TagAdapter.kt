/*
 * Renders tag chips from pairs of a type code and label text, colouring both the chip background
 * and the text by type. TYPE_HOT and TYPE_ARTICLE get their own colours, while TYPE_COMMON and any
 * unknown code fall through to the same grey style.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import com.dalvedor.dynamic.R
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.LayoutTagItemBinding
import com.dalvedor.soft.android.shortvideo.util.toColorInt

class TagAdapter : ViewBindingQuickAdapter<LayoutTagItemBinding, Pair<Int, String>>() {

    companion object {
        const val TYPE_HOT = 1 // 热门
        const val TYPE_COMMON = 2 // 普通
        const val TYPE_ARTICLE = 3 // 文章
    }

    override fun convert(holder: ViewBindingViewHolder<LayoutTagItemBinding>, item: Pair<Int, String>) {
        holder.viewBinding.apply {
            tvTag.text = item.second
            // The background takes a colour resource id, while setTextColor below needs a resolved
            // colour int, which is why toColorInt is applied there.
            tvTag.buildShape().setSolidColorRes(
                when (item.first) {
                    TYPE_HOT -> R.color.color_ffe3e1
                    TYPE_ARTICLE -> R.color.theme8
                    else -> R.color.color_f0f0f0
                }
            )
            tvTag.setTextColor(
                when (item.first) {
                    TYPE_HOT -> R.color.color_ff4634.toColorInt()
                    TYPE_ARTICLE -> R.color.color_0f8cff.toColorInt()
                    else -> R.color.color_7d8082.toColorInt()
                }
            )
        }
    }
}
