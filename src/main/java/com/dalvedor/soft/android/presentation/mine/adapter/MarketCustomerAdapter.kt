/*
 * Fills each row of a list of MarketCustomerBean items with the text of its marketCustomer value
 * and the image from its drawableRes; the adapter keeps no state of its own.
 */
package com.dalvedor.soft.android.presentation.mine.adapter

import com.dalvedor.module.sdk.domain.model.mine.MarketCustomerBean
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder
import com.dalvedor.soft.android.presentation.databinding.ItemMineMarketCustomerBinding

class MarketCustomerAdapter :
    ViewBindingQuickAdapter<ItemMineMarketCustomerBinding, MarketCustomerBean>() {
    override fun convert(
        holder: ViewBindingViewHolder<ItemMineMarketCustomerBinding>,
        item: MarketCustomerBean
    ) {
        holder.viewBinding.apply {
            tvMarketCustomer.text = item.marketCustomer.value
            ivMarketCustomer.setImageResource(item.drawableRes)
        }
    }
}
