/*
 * Lists style options stored as triples and shows only each triple's second element as text. The
 * row at selectPosition gets theme_color text on a color_ebf5fd fill; every other row gets
 * color_282b32 text on a color_f4f6f8 fill. setSelectPosition rebinds every row.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import androidx.core.content.ContextCompat
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.optimize.R
import com.dalvedor.soft.android.presentation.databinding.ItemAiClipStyleBinding

class AIClipStyleAdapter : ViewBindingQuickAdapter<ItemAiClipStyleBinding, Triple<Int, String, String>>() {
    /**
     * Starting at 0 means the first row already shows as selected before setSelectPosition is ever
     * called.
     */
    private var selectPosition=0
    override fun convert(holder: ViewBindingViewHolder<ItemAiClipStyleBinding>, item: Triple<Int, String, String>) {
        holder.viewBinding.apply {
            tvContent.text=item.second
            tvContent.setTextColor(if (selectPosition == holder.layoutPosition) ContextCompat.getColor(mContext, R.color.theme_color)
            else ContextCompat.getColor(mContext, com.dalvedor.dynamic.R.color.color_282b32))
            tvContent.buildShape().setSolidColorRes(
                if (selectPosition == holder.layoutPosition) com.dalvedor.dynamic.R.color.color_ebf5fd
                else com.dalvedor.dynamic.R.color.color_f4f6f8
            )
        }
    }

    fun setSelectPosition(position: Int){
        selectPosition=position
        notifyDataSetChanged()
    }
}
