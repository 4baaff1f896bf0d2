/*
 * Fills each row of the mode-0 virtual number list. The bound number, serving number and creation
 * time come from the row's VirtualPhoneInfoRes.Mode0InfoBean item, while store and staff come from
 * Session.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.adapter

import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.DateUtils
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.VirtualPhoneInfoRes
import com.dalvedor.soft.android.presentation.databinding.ItemVirtialPhoneInfoBinding

/**
 *  虚拟号码-模式0列表
 */
class VirtualPhoneInfoItemAdapter :
    ViewBindingQuickAdapter<ItemVirtialPhoneInfoBinding, VirtualPhoneInfoRes.Mode0InfoBean>() {
    override fun convert(
        holder: ViewBindingViewHolder<ItemVirtialPhoneInfoBinding>,
        item: VirtualPhoneInfoRes.Mode0InfoBean
    ) {
        holder.viewBinding.apply {
            // Store and staff names are read from Session rather than from the item, so every row
            // shows the same two values.
            tvStore.text = Session.getDepartmentName()
            tvStaff.text = Session.getUserName()
            tvPhone.text = item.BindingNumber
            tvMark.text = item.ServingNum
            tvTime.text = DateUtils.showShortTime(item.CreateTime)
        }
    }
}
