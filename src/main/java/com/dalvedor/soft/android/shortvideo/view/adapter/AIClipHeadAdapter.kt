/*
 * Binds clip-head items to a cover thumbnail, a duration label and a selection bar, each driven by
 * the item's own fields. The adapter keeps no selection state. Taps on the preview icon are
 * registered as item-child clicks tagged TAG_PREVIEW, which lets the host tell them apart from
 * taps elsewhere on the row.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import android.text.TextUtils
import android.view.View
import com.dalvedor.module.sdk.domain.model.video.res.ClipHeadRes
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.ItemAiClipHeadBinding

class AIClipHeadAdapter : ViewBindingQuickAdapter<ItemAiClipHeadBinding, ClipHeadRes>() {
    companion object{
        /**
         * The tag a click handler compares against to recognise a tap on the preview icon.
         */
        const val TAG_PREVIEW="preview"
    }
    override fun convert(holder: ViewBindingViewHolder<ItemAiClipHeadBinding>, item: ClipHeadRes) {
        holder.viewBinding.apply {
            ivHead.loadUrl(item.coverUrl)
            // The duration label is only filled when the item has a non-empty url, and cleared otherwise.
            tvTime.text=if (!TextUtils.isEmpty(item.url)) FormatUtils.formatTime(item.duration) else ""
            // The selection bar follows the item's selected flag, so the caller must update the
            // models and refresh the list to move it.
            flSelectBar.visibility=if (item.selected) View.VISIBLE else View.GONE
            this@AIClipHeadAdapter.setItemChildTagClick(ivPreview,holder,TAG_PREVIEW)
        }
    }

}
