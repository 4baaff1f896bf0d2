/*
 * Binds each VipGrowthSpecialModel to a row, copying its three text fields into the views and
 * applying its bgDrawable as the root layout's background.
 */
package com.dalvedor.module.biz.mine.vip.adapter

import com.dalvedor.module.biz.mine.databinding.ItemVipGrowthSpecialBinding
import com.dalvedor.module.biz.mine.vip.model.VipGrowthSpecialModel
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class VipGrowthSpecialAdapter : ViewBindingQuickAdapter<ItemVipGrowthSpecialBinding, VipGrowthSpecialModel>() {

    override fun convert(
        holder: ViewBindingViewHolder<ItemVipGrowthSpecialBinding>,
        item: VipGrowthSpecialModel
    ) {
        holder.viewBinding.run {
            tvName.text = item.name
            tvDesc.text = item.desc
            tvClickDesc.text = item.clickDesc
            // bgDrawable is treated as a drawable resource ID, so it must name an existing
            // drawable or setBackgroundResource fails.
            llRoot.setBackgroundResource(item.bgDrawable)
        }
    }
}
