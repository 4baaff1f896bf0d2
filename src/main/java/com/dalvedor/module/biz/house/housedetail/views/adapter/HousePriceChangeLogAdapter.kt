/*
 * Shows price change log entries. Each row holds the old and new listing prices, the old and new
 * base prices with their units, colored percentage changes, a description, a short creation time
 * and the user's name looked up by PKUser. convert builds the row and calls getUnit and setChange
 * for each price field.
 */
package com.dalvedor.module.biz.house.housedetail.views.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.databinding.LayoutItemFloorPriceBinding
import com.dalvedor.module.biz.house.housedetail.handlers.InfoHandler
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.domain.model.house.res.HousePriceChangeLogRes
import com.dalvedor.module_common.utils.DateUtils
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class HousePriceChangeLogAdapter :
    ViewBindingQuickAdapter<LayoutItemFloorPriceBinding, HousePriceChangeLogRes>() {

    override fun convert(
        holder: ViewBindingViewHolder<LayoutItemFloorPriceBinding>,
        item: HousePriceChangeLogRes
    ) {
        holder.viewBinding.apply {
            tvOriginPrice.text =
                FormatUtils.formatPrice(item.originalListingPrice) + getUnit(item.originalListingPriceUnit)
            tvPrice.text =
                FormatUtils.formatPrice(item.listingPrice) + getUnit(item.listingPriceUnit)
            tvOriginBasePrice.text =
                FormatUtils.formatPrice(item.originalBasePrice) + getUnit(item.originalBasePriceUnit)
            tvBasePrice.text =
                FormatUtils.formatPrice(item.basePrice) + getUnit(item.basePriceUnit)
            // The two change fields are looked up through holder.getView by id and passed to
            // setChange.
            setChange(holder.getView(R.id.tvPriceChange), item.listingChanges)
            setChange(holder.getView(R.id.tvBasePriceChange), item.basePriceChanges)
            tvDesc.text = item.description
            tvTime.text = DateUtils.showShortTime3(item.createTime)
            // The name is left empty when no user matches PKUser.
            tvUserName.text = UserModel.queryUserModelByPkUser(item.PKUser)?.userName ?: ""
        }
    }

    /**
     * -1 maps to the 万 suffix; any other value is used as an index into InfoHandler.getUnits().
     */
    private fun getUnit(unit: Int): String {
        return if (unit == -1) "万" else InfoHandler.getUnits()[unit]
    }

    /**
     * change is a fraction that is multiplied by 100 for display. Zero shows "--" in black3, a
     * rise uses color_ff4634 and a fall uses color_2ab52a. For example, 0.0523 becomes "5.23%" and
     * -0.1 becomes "-10.00%".
     */
    private fun setChange(tv: TextView, change: Double) {
        if (change == 0.0) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.black3))
            tv.text = "--"
        } else if (change > 0) {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_ff4634))
            tv.text = String.format("%.2f%%", change * 100)
        } else {
            tv.setTextColor(ContextCompat.getColor(mContext, R.color.color_2ab52a))
            tv.text = String.format("%.2f%%", change * 100)
        }
    }
}
