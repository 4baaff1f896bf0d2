/*
 * Shows a poster centre entry by loading its template image into the item's poster view. The
 * default poster drawable is used as the fallback image.
 */
package com.dalvedor.module.biz.mine.poster.adapter

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.LayoutPosterCenterItemBinding
import com.dalvedor.module.sdk.domain.model.PosterCenterEntity
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

/**
 * @Description: 海报中心 海报item
 */
class PosterCenterItemAdapter :
    ViewBindingQuickAdapter<LayoutPosterCenterItemBinding, PosterCenterEntity>() {

    override fun convert(
        holder: ViewBindingViewHolder<LayoutPosterCenterItemBinding>,
        item: PosterCenterEntity
    ) {
        // Each item is bound to one image only. The URL comes from templateImgPath, and the
        // module's default poster drawable is passed to loadUrl.
        holder.viewBinding.ivPoster.loadUrl(item.templateImgPath, R.drawable.module_mine_ic_poster_default)
    }
}
