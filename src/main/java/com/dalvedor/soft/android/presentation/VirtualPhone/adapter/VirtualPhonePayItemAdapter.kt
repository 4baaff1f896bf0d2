/*
 * Shows the balance recharge amounts as a single-selection list. convert writes each option's
 * price and gift and highlights the row at selectPos. setSelect changes the selection and redraws
 * all rows.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.adapter

import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.VirtualPhoneAmountRes
import com.dalvedor.soft.android.presentation.databinding.ItemVirtualPhonePayBinding
import com.dalvedor.soft.android.shortvideo.util.toColorInt

/**
 *  虚拟号码-充值选项适配器
 */
class VirtualPhonePayItemAdapter :
    ViewBindingQuickAdapter<ItemVirtualPhonePayBinding, VirtualPhoneAmountRes.VirtualPhoneRechargeAmountOption>() {

    /**
     * Position of the highlighted row, compared against holder.layoutPosition; it defaults to 0,
     * the first option.
     */
    var selectPos = 0

    override fun convert(
        holder: ViewBindingViewHolder<ItemVirtualPhonePayBinding>,
        item: VirtualPhoneAmountRes.VirtualPhoneRechargeAmountOption
    ) {
        holder.viewBinding.apply {
            tvCount.text = "${item.price}元"
            // A gift of 0 leaves the gift line blank; a gift of 20 shows "赠送20元".
            tvGift.text = if (item.gift == 0) "" else "赠送${item.gift}元"

            // Only tvCount and the stroke change colour here; tvGift keeps its layout colour
            // whether or not the row is selected.
            if (selectPos == holder.layoutPosition) {
                tvCount.setTextColor(R.color.theme_color.toColorInt())
                clContent.buildShape().setStroke(R.color.theme_color.toColorInt())
            } else {
                tvCount.setTextColor(R.color.color_282b32.toColorInt())
                clContent.buildShape().setStroke(R.color.color_979da1.toColorInt())
            }
        }
    }

    /**
     * Rebinds the whole list so exactly one row matches the new selectPos.
     */
    fun setSelect(pos: Int) {
        selectPos = pos
        notifyDataSetChanged()
    }
}
