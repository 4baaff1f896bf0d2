/*
 * Shows each SourceItem as one row with its Name, and uses IsChecked to pick both the text colour
 * and the select icon. Nothing here changes IsChecked, so whoever toggles it must refresh the
 * adapter before the row updates.
 */
package com.dalvedor.module.biz.house.adapter

import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.databinding.LayoutItemHouseOnlyBinding
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class HouseOnlyAdapter : ViewBindingQuickAdapter<LayoutItemHouseOnlyBinding, SourceItem>() {
    override fun convert(holder: ViewBindingViewHolder<LayoutItemHouseOnlyBinding>, item: SourceItem) {
        with(holder.viewBinding) {
            tvName.text = item.Name


            // Both branches set the colour and the icon, so a recycled row never keeps the look of
            // the item it showed before.
            if (item.IsChecked) {
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_0f8cff))
                ivSelect.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_check_state_on))
            } else {
                tvName.setTextColor(ContextCompat.getColor(mContext, R.color.color_282b32))
                ivSelect.setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_secret_unselected))

            }
        }


    }
}
