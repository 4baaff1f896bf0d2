/*
 * Binds music list rows from ShortVideoMusicModel items, showing the cover, the text fields, a
 * collect star, and either a download or a use control depending on whether the track is already
 * in the external cache. One row at a time shows the playing indicator, and setSelect chooses it
 * and redraws the whole list. Collect, download and use clicks are registered by tag through
 * setItemChildTagClick, so the owner can tell them apart by the constants below.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import androidx.core.view.isVisible
import com.dalvedor.module.sdk.domain.model.video.res.ShortVideoMusicRes
import com.dalvedor.module.sdk.utils.FileExternalCacheUtil
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.presentation.databinding.ItemShortVideoMusicBinding

class ShortVideoMusicAdapter : ViewBindingQuickAdapter<ItemShortVideoMusicBinding, ShortVideoMusicRes.ShortVideoMusicModel>() {

    /**
     * Row index that shows the playing indicator; because it starts at 0, the first row shows it
     * before any call to setSelect.
     */
    private var position = 0

    companion object {
        const val TAG_COLLECT = "collect" // 收藏
        const val TAG_DOWNLOAD = "download" // 下载
        const val TAG_USE = "use" // 使用
    }

    override fun convert(holder: ViewBindingViewHolder<ItemShortVideoMusicBinding>, item: ShortVideoMusicRes.ShortVideoMusicModel) {
        holder.viewBinding.apply {
            ivCover.loadUrl(item.cover)
            tvTitle.text = item.title
            tvAuthor.text = item.author
            tvTime.text = item.minute
            tvSuggestion.text = item.suggestion
            ivCollect.setImageResource(
                if (item.collect_status == 1) {
                    R.drawable.icon_music_star_on
                } else {
                    R.drawable.icon_music_star_off
                }
            )
            // Download and use never show together: a cached file hides the download icon and
            // shows use, and a missing file does the reverse.
            val musicFile = FileExternalCacheUtil.targetCachedFile(item.music_url)
            ivDownload.isVisible = !musicFile.exists()
            tvUse.isVisible = musicFile.exists()
            // 设置播放中图片显示与隐藏
            ivPlaying.isVisible = holder.layoutPosition == position
            // 点击事件
            setItemChildTagClick(ivCollect, holder, TAG_COLLECT)
            setItemChildTagClick(ivDownload, holder, TAG_DOWNLOAD)
            setItemChildTagClick(tvUse, holder, TAG_USE)
        }
    }

    /**
     * Skips the full redraw when the same row is selected again, so setSelect(2) called twice
     * notifies only once.
     */
    fun setSelect(position: Int) {
        if (position != this.position) {
            this.position = position
            notifyDataSetChanged()
        }
    }
}
