/*
 * Binds each SourceStatusBean into an ItemDemandSourceStatusBinding row: the source name becomes
 * the text, and the selection flag shows or hides the status icon.
 */
package com.dalvedor.module.biz.demand.adapter

import android.view.View
import com.dalvedor.module.biz.demand.databinding.ItemDemandSourceStatusBinding
import com.dalvedor.module.sdk.domain.model.SourceStatusBean
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class DemandSourceStatusAdapter :
    ViewBindingQuickAdapter<ItemDemandSourceStatusBinding, SourceStatusBean>() {

    override fun convert(
        holder: ViewBindingViewHolder<ItemDemandSourceStatusBinding>,
        item: SourceStatusBean
    ) = with(holder.viewBinding) {
        tvStatus.text = item.sourceName
        // Any non-zero sourceSelected counts as selected, so 1 and 2 both show the icon; GONE also
        // frees the icon's space.
        ivStatus.visibility = if (item.sourceSelected == 0) View.GONE else View.VISIBLE
    }
}
