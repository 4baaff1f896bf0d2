/*
 * Binds each draft into a list row: the cover loads from item.icon, the title and update line both
 * come from updateTime, and the duration and size are formatted for display. The more icon is
 * wired with TAG_OPTIONS so that its clicks can be told apart from other clicks in the row.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import android.annotation.SuppressLint
import com.dalvedor.module_common.utils.DateUtils
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.ItemDraftBinding
import com.dalvedor.soft.android.shortvideo.model.DraftItem

class DraftAdapter : ViewBindingQuickAdapter<ItemDraftBinding, DraftItem>() {
    companion object {
        /**
         * This is the tag given to ivMore's child click, and the one to compare against when
         * handling it.
         */
        const val TAG_OPTIONS = "options"
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingViewHolder<ItemDraftBinding>, item: DraftItem) {
        holder.viewBinding.ivCover.loadUrl(item.icon)
        // The title is a fixed prefix followed by the update date in yyyyMMdd form, so two drafts
        // updated on the same day get the same title.
        holder.viewBinding.tvTitle.text = "草稿" + DateUtils.getDateString(item.updateTime, "yyyyMMdd")
        holder.viewBinding.tvUpdate.text = "更新于" + DateUtils.getDateString(item.updateTime)
        holder.viewBinding.tvDuration.text = FormatUtils.millisecondsToSrtTime2(item.duration.toInt())
        // The size is truncated to whole MiB, so 1,572,864 bytes shows "1MB" and anything under
        // 1,048,576 bytes shows "0MB".
        holder.viewBinding.tvSize.text = "${(item.draftSize / 1024 / 1024).toInt()}" + "MB"
        setItemChildTagClick(holder.viewBinding.ivMore, holder, TAG_OPTIONS)
    }
}
