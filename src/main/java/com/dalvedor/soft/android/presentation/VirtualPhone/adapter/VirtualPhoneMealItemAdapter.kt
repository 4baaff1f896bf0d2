/*
 * Shows the recharge package options as a single-selection list. convert builds each row's text
 * from the option and highlights the row whose layoutPosition equals selectPos. setSelect moves
 * that marker and redraws the list.
 */
package com.dalvedor.soft.android.presentation.VirtualPhone.adapter

import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.VirtualPhoneAmountRes
import com.dalvedor.soft.android.presentation.databinding.ItemVirtualPhoneMealBinding
import com.dalvedor.soft.android.shortvideo.util.toColorInt

/**
 *  虚拟号码-充值套餐适配器
 */
class VirtualPhoneMealItemAdapter :
    ViewBindingQuickAdapter<ItemVirtualPhoneMealBinding, VirtualPhoneAmountRes.VirtualPhonePackageOption>() {

    /**
     * Index of the highlighted row. It starts at 0, so the first option looks selected before any
     * call to setSelect.
     */
    var selectPos = 0

    override fun convert(
        holder: ViewBindingViewHolder<ItemVirtualPhoneMealBinding>,
        item: VirtualPhoneAmountRes.VirtualPhonePackageOption
    ) {
        holder.viewBinding.apply {
            // For example, price 30 and totalCallMinutes 100 read "【30元套餐】含100分钟通话".
            tvMeal.text = "【${item.price}元套餐】含${item.totalCallMinutes}分钟通话"
            tvMealOut.text = "套餐外${item.outPackagePriceUnit}元/分钟"

            // Both colour branches set every styled property, so a recycled holder never keeps the
            // previous row's highlight.
            if (selectPos == holder.layoutPosition) {
                tvMeal.setTextColor(R.color.theme_color.toColorInt())
                tvMealOut.setTextColor(R.color.theme_color.toColorInt())
                clContent.buildShape().setStroke(R.color.theme_color.toColorInt())
            } else {
                tvMeal.setTextColor(R.color.color_282b32.toColorInt())
                tvMealOut.setTextColor(R.color.color_282b32.toColorInt())
                clContent.buildShape().setStroke(R.color.color_979da1.toColorInt())
            }
        }
    }

    /**
     * notifyDataSetChanged rebinds every row, which clears the highlight on the previously
     * selected row as well as drawing the new one.
     */
    fun setSelect(pos: Int) {
        selectPos = pos
        notifyDataSetChanged()
    }
}
