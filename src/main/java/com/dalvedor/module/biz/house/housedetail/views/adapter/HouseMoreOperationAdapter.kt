/*
 * Binds each Triple to an operation row, using item.second as the icon's drawable resource id and
 * item.third as the label.
 */
package com.dalvedor.module.biz.house.housedetail.views.adapter

import com.dalvedor.module.biz.house.databinding.LayoutItemHouseMoreOperationBinding
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class HouseMoreOperationAdapter :
    ViewBindingQuickAdapter<LayoutItemHouseMoreOperationBinding, Triple<Int, Int, String>>() {

    override fun convert(
        holder: ViewBindingViewHolder<LayoutItemHouseMoreOperationBinding>,
        item: Triple<Int, Int, String>
    ) {
        holder.viewBinding.apply {
            // setImageResource needs item.second to be a valid drawable resource id.
            ivIcon.setImageResource(item.second)
            tvName.text = item.third
        }
    }
}
