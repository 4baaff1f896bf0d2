/*
 * Binds a grid of material thumbnails for picking. Type 0 items show only the image; any other
 * type also shows a duration and a tag, and type 2 adds the VR icon. Selection and pick order come
 * from the model's selected and tabIndex fields, so the adapter keeps no state of its own.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import android.view.View
import com.dalvedor.module.sdk.domain.model.video.AIMaterialModel
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.presentation.databinding.ItemAiMaterialBinding

class AIMaterialAdapter : ViewBindingQuickAdapter<ItemAiMaterialBinding, AIMaterialModel>() {
    override fun convert(holder: ViewBindingViewHolder<ItemAiMaterialBinding>, item: AIMaterialModel) {
        holder.viewBinding.apply {
            imageView.loadUrl(item.path,R.drawable.share_default)
            // All three overlays are set on both branches, so a recycled row never keeps the
            // overlays of the item it showed before.
            if (item.type==0){
                tvDuration.visibility=View.GONE
                tvTag.visibility=View.GONE
                ivVR.visibility=View.GONE
            }else{
                tvDuration.visibility=View.VISIBLE
                tvDuration.text= FormatUtils.formatTime(item.duration)
                tvTag.visibility=View.VISIBLE
                tvTag.text=item.tag
                ivVR.visibility = if (item.type==2) View.VISIBLE else View.GONE
            }
            // A selected item's badge is filled with theme_color; an unselected one uses black25.
            tvSelected.buildShape().setSolidColorRes( if (item.selected) com.dalvedor.optimize.R.color.theme_color else com.dalvedor.dynamic.R.color.black25)
            // The number appears only when the item is selected and tabIndex is positive. For
            // example, selected with tabIndex 3 shows "3", while selected with tabIndex 0, or not
            // selected at all, shows empty text on the fill.
            tvSelected.text= if (item.tabIndex>0 && item.selected) "${item.tabIndex}" else ""
        }
    }


}
