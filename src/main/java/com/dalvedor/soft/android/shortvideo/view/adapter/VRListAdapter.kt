/*
 * Binds listing rows with a cover, the community name, a made or not-made status and a one-line
 * summary, and registers the make button click under TAG_MAKE.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import androidx.core.view.isVisible
import com.dalvedor.module.sdk.domain.model.video.res.VRListRes
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.LayoutVrListItemBinding

class VRListAdapter : ViewBindingQuickAdapter<LayoutVrListItemBinding, VRListRes.ItemBean>() {

    companion object {
        const val TAG_MAKE = "make"// VR制作
    }

    override fun convert(holder: ViewBindingViewHolder<LayoutVrListItemBinding>, item: VRListRes.ItemBean) {
        holder.viewBinding.apply {
            ivCover.loadUrl(item.houseIndexImage)
            tvName.text = item.community
            // 是否已制作
            val shotStatus = item.shot_status == 1
            tvStatus.isVisible = shotStatus
            // For block "A", district "B", 3 rooms, 2 halls, 1 toilet and area "89", this reads
            // "A-B | 3室2厅1卫 | 89"; a null field is printed as "null" by the string template.
            tvDesc.text = "${item.block}-${item.district} | ${item.roomCount}室${item.hallCount}厅${item.toiletCount}卫 | ${item.areaTotal}"
            tvPrice.text = item.priceTotal
            setItemChildTagClick(tvMake, holder, TAG_MAKE)
        }
    }
}
