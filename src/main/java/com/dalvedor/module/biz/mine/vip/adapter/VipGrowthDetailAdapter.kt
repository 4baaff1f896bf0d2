/*
 * Binds each growth record to a row, showing its description, its change with a leading plus sign,
 * the first ten characters of its creation time and the resulting growth total.
 */
package com.dalvedor.module.biz.mine.vip.adapter

import com.dalvedor.module.biz.mine.databinding.ItemVipGrowthDetailBinding
import com.dalvedor.module.sdk.domain.model.GrowthRecordModel
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class VipGrowthDetailAdapter(): ViewBindingQuickAdapter<ItemVipGrowthDetailBinding, GrowthRecordModel>() {


    override fun convert(
        holder: ViewBindingViewHolder<ItemVipGrowthDetailBinding>,
        item: GrowthRecordModel
    ) {
        holder.viewBinding.run {
            tvTitle.text = item.growthValueText
            tvChange.text = "+${item.growthValueChange}"
            // Requires createTime to have at least ten characters, otherwise substring throws
            // StringIndexOutOfBoundsException and binding fails.
            tvDate.text = item.createTime.substring(0,10)
            tvValue.text = item.currentGrowthValue.toString()
        }
    }
}
