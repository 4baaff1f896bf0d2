/*
 * Shows the chosen materials in a draggable list, each row with a thumbnail, an optional duration
 * and a delete icon. Taps on the delete icon are reported as item-child clicks tagged TAG_DELETE.
 * delete and clear change the backing data directly and then rebind every row.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import android.view.View
import com.dalvedor.module.sdk.domain.model.video.AIMaterialModel
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingDraggableAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.presentation.databinding.ItemAiClipMaterialBinding

class AIClipMaterialAdapter : ViewBindingDraggableAdapter<ItemAiClipMaterialBinding, AIMaterialModel>() {
    companion object{
        const val TAG_DELETE="delete"
    }
    override fun convert(
        holder: ViewBindingViewHolder<ItemAiClipMaterialBinding>,
        item: AIMaterialModel
    ) {
        holder.viewBinding.apply {
            // The image is loaded from the item's path, with share_default passed as the fallback
            // drawable.
            imageView.loadUrl(item.path,R.drawable.share_default)
            // Type 0 items hide the duration label; items of any other type show the duration as
            // formatted by FormatUtils.
            if (item.type==0){
                tvDuration.visibility=View.GONE
            }else{
                tvDuration.visibility=View.VISIBLE
                tvDuration.text= FormatUtils.formatTime(item.duration)
            }

            this@AIClipMaterialAdapter.setItemChildTagClick(ivDelete, holder, TAG_DELETE)
        }
    }
    /**
     * position must be a valid index into data, or removeAt throws IndexOutOfBoundsException. The
     * full refresh afterwards rebinds every later row at its shifted position.
     */
    fun delete(position: Int){
        data.removeAt(position)
        notifyDataSetChanged()
    }

    /**
     * Empties the data list in place and redraws, leaving the list with no rows.
     */
    fun clear(){
        data.clear()
        notifyDataSetChanged()
    }
}
