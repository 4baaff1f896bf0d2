/*
 * Binds finished works into the same row layout the draft list uses. The cover is decoded from
 * local files on each bind, and the title, creation line, duration and size come from createTime,
 * duration and size. ivMore is wired with TAG_OPTIONS so that the owning screen can tell its
 * clicks from other row clicks.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import com.dalvedor.module_common.utils.DateUtils
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.MediaUtils
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.ItemDraftBinding
import com.dalvedor.soft.android.shortvideo.model.DalvedorResultBean

class ProductAdapter : ViewBindingQuickAdapter<ItemDraftBinding, DalvedorResultBean>() {
    companion object {
        /**
         * This has the same value as DraftAdapter.TAG_OPTIONS, so shared click-handling code
         * cannot tell the two adapters apart by tag alone.
         */
        const val TAG_OPTIONS = "options"
    }

    @SuppressLint("SetTextI18n")
    override fun convert(holder: ViewBindingViewHolder<ItemDraftBinding>, item: DalvedorResultBean) {
        // The cover chosen in the editor, else a frame read from the local file at item.path, not a
        // URL. A null result clears ivCover.
        (if (item.cover.isEmpty()) MediaUtils.getFrameBitmap(item.path) else BitmapFactory.decodeFile(item.cover))?.let { bitmap ->
            holder.viewBinding.ivCover.setImageBitmap(bitmap)
        } ?: holder.viewBinding.ivCover.setImageDrawable(null)

        // The title is a fixed prefix followed by the creation date in yyyyMMdd form, so works
        // created on the same day share a title.
        holder.viewBinding.tvTitle.text = "作品" + DateUtils.getDateString(item.createTime, "yyyyMMdd")
        holder.viewBinding.tvUpdate.text = "创作于" + DateUtils.getDateString(item.createTime)
        holder.viewBinding.tvDuration.text = FormatUtils.millisecondsToSrtTime2(item.duration.toInt())
        // The size is truncated to whole MiB, so 2,621,440 bytes shows "2MB".
        holder.viewBinding.tvSize.text = "${(item.size / 1024 / 1024).toInt()}" + "MB"
        setItemChildTagClick(holder.viewBinding.ivMore, holder, TAG_OPTIONS)
    }
}
