/*
 * Lists voice options, each showing the name and icon drawable taken from its model. The row at
 * selectPosition gets a theme_color border and a visible check mark, and every other row gets a
 * transparent border and no mark. setSelectPosition stores the new row and rebinds the whole list.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import android.view.View
import androidx.core.content.ContextCompat
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.optimize.R
import com.dalvedor.soft.android.presentation.databinding.ItemAiClipVoiceBinding
import com.dalvedor.soft.android.shortvideo.model.AIClipVoiceModel

class AIClipVoiceAdapter : ViewBindingQuickAdapter<ItemAiClipVoiceBinding, AIClipVoiceModel>() {
    /**
     * -1 means no row is marked until setSelectPosition is called.
     */
    private var selectPosition=-1
    override fun convert(
        holder: ViewBindingViewHolder<ItemAiClipVoiceBinding>,
        item: AIClipVoiceModel
    ) {
        holder.viewBinding.apply {
            tvName.text=item.name
            // The model's icon field is a drawable resource id, passed straight to
            // setImageResource.
            ivVoice.setImageResource(item.icon)
            flVoice.buildShape().setStroke(if (selectPosition==holder.layoutPosition) ContextCompat.getColor(mContext, R.color.theme_color) else ContextCompat.getColor(mContext, com.dalvedor.dynamic.R.color.transparent))
            ivChecked.visibility= if (selectPosition == holder.layoutPosition) View.VISIBLE else View.GONE
        }
    }

    fun setSelectPosition(position: Int){
        selectPosition=position
        notifyDataSetChanged()
    }
}
