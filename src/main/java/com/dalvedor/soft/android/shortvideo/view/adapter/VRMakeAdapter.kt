/*
 * Binds a draggable list of VR materials whose cover, overlay text and duration depend on
 * mediaType, highlights one row set through selectPosition, and reports delete clicks under
 * TAG_DELETE. Types 1 and 3 show a pending-dubbing overlay until isDubbing is true. Type 4 shows a
 * pending-shoot overlay and the default cover until a local video path exists, and then takes its
 * cover from a frame of that video rather than from a URL. Type 2 never shows the overlay.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import androidx.core.view.isVisible
import com.dalvedor.module.sdk.domain.model.video.res.VRDetailRes
import com.dalvedor.module_common.utils.MediaUtils
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingDraggableAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.presentation.databinding.LayoutVrMakeItemBinding

class VRMakeAdapter : ViewBindingDraggableAdapter<LayoutVrMakeItemBinding, VRDetailRes.ItemBean>() {

    companion object {
        const val TAG_DELETE = "delete" // 删除
    }

    /**
     * A value of -1 matches no row, so nothing is highlighted until selectPosition is called.
     */
    private var position = -1

    override fun convert(holder: ViewBindingViewHolder<LayoutVrMakeItemBinding>, item: VRDetailRes.ItemBean) {
        holder.viewBinding.apply {
            // Any mediaType other than 1 to 4 runs no branch, so tvCover, tvDuration and ivCover
            // keep whatever the recycled holder showed last.
            when (item.mediaType) {
                1 -> {
                    if (item.isDubbing) {
                        tvCover.isVisible = false
                    } else {
                        tvCover.isVisible = true
                        tvCover.text = "待配音"
                    }
                    tvDuration.isVisible = true
                    tvDuration.text = item.durationStr
                    // 如果拍摄素材 封面使用片头图片
                    ivCover.loadUrl(item.indexImagePath)
                    tvDuration.text = item.durationStr
                }

                4 -> {
                    // isNullOrEmpty treats both null and "" as not yet shot.
                    if (item.localVideoPath.isNullOrEmpty()) {
                        tvCover.isVisible = true
                        tvCover.text = "待拍摄"
                        // 如果待拍摄素材 封面使用默认图片
                        ivCover.setImageResource(R.drawable.ic_vr_cover_default)
                        // Only the duration's visibility changes here, so its text keeps whatever
                        // the holder had before.
                        tvDuration.isVisible = false
                    } else {
                        tvCover.isVisible = false
                        // 如果拍摄素材 封面使用片头图片
                        val frameBitmap = MediaUtils.getFrameBitmap(item.localVideoPath)
                        if (null != frameBitmap) {
                            ivCover.setImageBitmap(frameBitmap)
                        } else {
                            ivCover.setImageResource(R.drawable.ic_vr_cover_default)
                        }
                        // Every type from 1 to 4 sets tvDuration visibility as well as its
                        // text.
                        tvDuration.isVisible = true
                        tvDuration.text = item.durationStr
                    }
                }

                2 -> {
                    tvCover.isVisible = false
                    tvDuration.isVisible = true
                    tvDuration.text = item.durationStr
                    // 如果拍摄素材 封面使用片头图片
                    ivCover.loadUrl(item.indexImagePath)
                    tvDuration.text = item.durationStr
                }

                3 -> {
                    // 如果房型图片素材 封面使用房型图片（时长显示3s）
                    if (item.isDubbing) {
                        tvCover.isVisible = false
                    } else {
                        tvCover.isVisible = true
                        tvCover.text = "待配音"
                    }
                    ivCover.loadUrl(item.indexImagePath)
                    tvDuration.isVisible = true
                    // A fixed "3s" is shown for this type regardless of durationStr.
                    tvDuration.text = "3s"
                }
            }
            // Null or empty tags display the fallback label instead of a blank.
            tvTag.text = if (item.tag.isNullOrEmpty()) "其他" else item.tag
            viewBg.isVisible = holder.getListPosition() == position
            // 点击事件
            setItemChildTagClick(ivDelete, holder, TAG_DELETE)
        }
    }

    /**
     * Unlike setSelect in the music adapter, this redraws the whole list even when the position is
     * unchanged.
     */
    fun selectPosition(position: Int) {
        this.position = position
        notifyDataSetChanged()
    }
}
