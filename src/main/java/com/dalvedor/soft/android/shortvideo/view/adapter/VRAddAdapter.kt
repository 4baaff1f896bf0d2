/*
 * Binds selectable material items with a cover, an optional tag, a duration and a selected or
 * unselected status icon driven by the item's select flag.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import android.text.TextUtils
import androidx.core.view.isVisible
import com.dalvedor.module.sdk.domain.model.video.res.VRDetailRes
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.presentation.databinding.LayoutVrAddItemBinding

/**
 *@Description: 添加素材适配器
 */
class VRAddAdapter : ViewBindingQuickAdapter<LayoutVrAddItemBinding, VRDetailRes.ItemBean>() {

    override fun convert(holder: ViewBindingViewHolder<LayoutVrAddItemBinding>, item: VRDetailRes.ItemBean) {
        holder.viewBinding.apply {
            ivCover.loadUrl(item.indexImagePath)
            tvTag.text = item.tag
            // TextUtils.isEmpty is true for both null and "", so a missing tag hides the label.
            tvTag.isVisible = !TextUtils.isEmpty(item.tag)
            tvDuration.text = item.durationStr
            tvDuration.isVisible = item.mediaType != 3 // 房型照片不显示时长
            // The icon reflects item.select only at bind time, so changing the flag shows here
            // only after the row is bound again.
            ivStatus.setImageResource(if (item.select) R.drawable.icon_select else R.drawable.icon_unselect)
        }
    }
}
