/*
 * Lists duration options as label/seconds pairs, each with a check icon. A pair whose seconds
 * value is 0 is drawn as disabled: its label is shown alone in grey with the disabled icon.
 * setSelectPosition stores the chosen row and rebinds the whole list.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import androidx.core.content.ContextCompat
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.ItemAiClipDurationBinding

class AIClipDurationAdapter : ViewBindingQuickAdapter<ItemAiClipDurationBinding, Pair<String, Int>>() {
    /**
     * -1 leaves every enabled row unchecked until setSelectPosition is called.
     */
    private var selectPosition=-1
    override fun convert(holder: ViewBindingViewHolder<ItemAiClipDurationBinding>, item: Pair<String, Int>) {
        holder.viewBinding.apply {
            // For example, ("Short", 15) shows "Short (约15秒)", while ("Short", 0) shows just
            // "Short".
            tvContent.text=if (item.second==0) item.first else "${item.first} (约${item.second}秒)"
            tvContent.setTextColor(if (item.second ==0) ContextCompat.getColor(mContext, com.dalvedor.dynamic.R.color.color_999999) else  ContextCompat.getColor(mContext, com.dalvedor.dynamic.R.color.color_282b32))
            // The zero-seconds test comes first, so a disabled row never shows as checked, even
            // when it sits at selectPosition.
            val icon= when{
                item.second == 0-> com.dalvedor.dynamic.R.drawable.icon_cb_disable
                selectPosition == holder.layoutPosition-> com.dalvedor.dynamic.R.drawable.icon_cb_checked
                else-> com.dalvedor.dynamic.R.drawable.icon_cb_unchecked
            }
            iv.setImageResource(icon)
        }

    }

    fun setSelectPosition(position: Int){
        selectPosition=position
        notifyDataSetChanged()
    }
}
