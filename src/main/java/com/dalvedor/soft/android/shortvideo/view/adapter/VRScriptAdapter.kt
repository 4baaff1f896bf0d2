/*
 * Binds script text rows with a selected or unselected icon taken from each item's select flag; it
 * registers no child click tags of its own.
 */
package com.dalvedor.soft.android.shortvideo.view.adapter

import com.dalvedor.module.sdk.domain.model.video.res.VRScriptRes
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.presentation.databinding.LayoutVrScriptItemBinding

class VRScriptAdapter : ViewBindingQuickAdapter<LayoutVrScriptItemBinding, VRScriptRes.ItemBean>() {
    override fun convert(holder: ViewBindingViewHolder<LayoutVrScriptItemBinding>, item: VRScriptRes.ItemBean) {
        holder.viewBinding.apply {
            tvContent.text = item.text
            // Uses the ic_select and ic_unselect pair, not the icon_select drawables used by
            // VRAddAdapter.
            ivStatus.setImageResource(if (item.select) R.drawable.ic_select else R.drawable.ic_unselect)
        }
    }
}
