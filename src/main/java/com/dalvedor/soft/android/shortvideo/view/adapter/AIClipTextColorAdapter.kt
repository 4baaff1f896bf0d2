/*
 * Shows a color palette where each item is a color resource id, used both as the row's fill and as
 * its border. Row 0 differs in two ways: its border is always color_eeeeee, and when selected it
 * uses ic_isok_gray instead of ic_isok. Selection is tracked by position, starts on row 0, and
 * setSelectPosition rebinds every row.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.ItemAiClipTextColorBinding

class AIClipTextColorAdapter : ViewBindingQuickAdapter<ItemAiClipTextColorBinding, Int>() {
    private var selectPosition=0
    override fun convert(holder: ViewBindingViewHolder<ItemAiClipTextColorBinding>, item: Int) {
        holder.viewBinding.apply {
            // item is a color resource id rather than a resolved color, which is why the stroke
            // below resolves it through ContextCompat.getColor.
            root.buildShape().setSolidColorRes(item)
            root.buildShape().setStroke(if (holder.layoutPosition == 0) ContextCompat.getColor(mContext, com.dalvedor.dynamic.R.color.color_eeeeee) else ContextCompat.getColor(mContext, item))
            if (selectPosition == holder.layoutPosition){
                ivChecked.visibility= View.VISIBLE
                // Inside this branch selectPosition equals the row's position, so the grey check
                // icon appears only when row 0 is the selected one.
                ivChecked.setImageResource(if (selectPosition == 0) com.dalvedor.soft.android.Presentation.R.drawable.ic_isok_gray else com.dalvedor.soft.android.Presentation.R.drawable.ic_isok)
            }else{
                ivChecked.visibility= View.GONE
            }
        }
    }

    fun setSelectPosition(position: Int){
        selectPosition=position
        notifyDataSetChanged()
    }
}
