/*
 * Binds each demand tag row from a DemandTagsEntity through the convert callback. The tag name
 * fills the text, and the checked flag sets both the icon's visibility and the text color.
 */
package com.dalvedor.module.biz.demand.edit.adapter

import android.view.View

import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.databinding.LayoutDemandTagItemBinding
import com.dalvedor.module.sdk.domain.entity.DemandTagsEntity
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class DemandTagAdapter : ViewBindingQuickAdapter<LayoutDemandTagItemBinding, DemandTagsEntity>() {
    override fun convert(
        holder: ViewBindingViewHolder<LayoutDemandTagItemBinding>,
        item: DemandTagsEntity
    ) {
        holder.viewBinding.apply {
            tvTag.text = item.demandTagName
            // Both branches set visibility and color, so a recycled row never keeps the look of
            // the item it showed before.
            if (item.checked) {
                ivTag.visibility = View.VISIBLE
                tvTag.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_0f8cff
                    )
                )
            } else {
                ivTag.visibility = View.GONE
                tvTag.setTextColor(
                    ContextCompat.getColor(
                        mContext,
                        R.color.color_282b32
                    )
                )
            }
        }
    }
}
