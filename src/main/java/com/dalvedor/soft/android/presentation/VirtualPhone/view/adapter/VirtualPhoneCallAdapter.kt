/*
 * Binds each String item to a row's text view and sets that view's background fill through its
 * shape builder, chosen from whether the string has content.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.view.adapter

import android.text.TextUtils

import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.databinding.ItemVirtualPhoneCallBinding

class VirtualPhoneCallAdapter :
    ViewBindingQuickAdapter<ItemVirtualPhoneCallBinding, String>() {
    override fun convert(
        holder: ViewBindingViewHolder<ItemVirtualPhoneCallBinding>,
        item: String
    ) {
        holder.viewBinding.apply {
            // TextUtils.isEmpty treats both null and "" as empty, so a blank entry still gets a
            // row, only with the white fill.
            tvContent.buildShape()
                .setSolidColorRes(if (TextUtils.isEmpty(item)) R.color.white else R.color.color_f4f6f8)
            tvContent.text = item
        }
    }

}
