/*
 * Lists example videos with a title, a cover loaded from cover_path, and a choose button. One row,
 * tracked by position and starting at 0, gets the selected tag icon and theme-coloured outline and
 * text, while the others get grey ones. Cover taps and choose taps report under separate tags, so
 * the handler can act on each differently, and setSelect refreshes the list only when the index
 * changes.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.find.R
import com.dalvedor.module.sdk.domain.model.video.res.ShortVideoExampleRes
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.setItemChildTagClick
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.ItemShortVideoExampleBinding
import com.dalvedor.soft.android.shortvideo.util.toColorInt

class ShortVideoExampleAdapter : ViewBindingQuickAdapter<ItemShortVideoExampleBinding, ShortVideoExampleRes.Item>() {
    companion object {
        /**
         * This is the tag for clicks on ivCover.
         */
        const val TAG_COVER = "cover"
        /**
         * This is the tag for clicks on tvChoose.
         */
        const val TAG_CHOOSE = "choose"
    }

    private var position = 0

    override fun convert(holder: ViewBindingViewHolder<ItemShortVideoExampleBinding>, item: ShortVideoExampleRes.Item) {
        holder.viewBinding.run {
            tvTitle.text = item.title
            ivCover.loadUrl(item.cover_path)

            if (position == holder.layoutPosition) {
                ivTag.setImageResource(R.drawable.selected_10_10)
                // The outline and the text use the same colour resource but are resolved by two
                // different helpers; each branch keeps them paired.
                tvChoose.buildShape().setStroke(com.dalvedor.optimize.R.color.theme_color.toColorInt())

                tvChoose.setTextColor(ContextCompat.getColor(mContext, com.dalvedor.optimize.R.color.theme_color))
            } else {
                ivTag.setImageResource(R.drawable.unselected_10_10)
                tvChoose.buildShape().setStroke(com.dalvedor.dynamic.R.color.color_b4b4b4.toColorInt())

                tvChoose.setTextColor(ContextCompat.getColor(mContext, com.dalvedor.dynamic.R.color.color_b4b4b4))
            }

            setItemChildTagClick(ivCover, holder, TAG_COVER)
            setItemChildTagClick(tvChoose, holder, TAG_CHOOSE)
        }
    }


    /**
     * Rebinding every row updates both the newly selected row and the previously selected one.
     */
    fun setSelect(pos: Int) {
        if (pos != position) {
            position = pos
            notifyDataSetChanged()
        }
    }
}
