/*
 * Binds each content-info model to one text view that shows its title, with the model's own
 * selected flag choosing both the text color and the background fill. Selection lives in the
 * models, not the adapter, so whoever changes a selected flag must also refresh the list.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import androidx.core.content.ContextCompat
import com.dalvedor.dynamic.R
import com.dalvedor.module.sdk.domain.model.video.AIClipContentInfoModel
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.ItemAiClipContentInfoBinding

class AIClipContentInfoAdapter : ViewBindingQuickAdapter<ItemAiClipContentInfoBinding, AIClipContentInfoModel>() {
    override fun convert(
        holder: ViewBindingViewHolder<ItemAiClipContentInfoBinding>,
        item: AIClipContentInfoModel
    ) {
        holder.viewBinding.apply {
            tvContent.text=item.title
            // Selected items get white text and unselected ones color_5e5e5e. The fill on the next
            // line follows the same flag: theme_color when selected, color_f4f6f8 otherwise.
            tvContent.setTextColor(if (item.selected) ContextCompat.getColor(mContext, R.color.white) else ContextCompat.getColor(mContext, R.color.color_5e5e5e))
            tvContent.buildShape().setSolidColorRes(if (item.selected) com.dalvedor.optimize.R.color.theme_color else com.dalvedor.dynamic.R.color.color_f4f6f8)
        }
    }


}
