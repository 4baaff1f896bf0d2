/*
 * Binds each Pair to a text-only operation row.
 */
package com.dalvedor.module.biz.house.housedetail.views.adapter

import com.dalvedor.module.biz.house.databinding.LayoutItemHouseMoreOperationTextBinding
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class HouseMoreOperationTextAdapter :
    ViewBindingQuickAdapter<LayoutItemHouseMoreOperationTextBinding, Pair<Int, String>>() {

    override fun convert(
        holder: ViewBindingViewHolder<LayoutItemHouseMoreOperationTextBinding>,
        item: Pair<Int, String>
    ) {
        // Only item.second is read; it becomes the row's label.
        holder.viewBinding.tvName.text = item.second
    }
}
