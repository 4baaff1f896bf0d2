/*
 * Draws decoration stages as a vertical timeline. Each row has a dot, a label, an icon, a
 * connector above (view) and a connector below (view2). The status decides the style: 1 for the
 * current stage, 2 for a finished stage, and any other value for a stage not yet reached.
 */
package com.dalvedor.module.biz.house.housedetail.views.adapter

import android.graphics.Typeface
import android.view.View
import androidx.core.content.ContextCompat
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.databinding.ItemDecorationHouseDetailBinding
import com.dalvedor.module.sdk.domain.model.house.res.RefinedDecorationHouseProgressRes
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class HouseDetailDecorationAdapter :
    ViewBindingQuickAdapter<ItemDecorationHouseDetailBinding, RefinedDecorationHouseProgressRes.Stage>() {

    override fun convert(
        holder: ViewBindingViewHolder<ItemDecorationHouseDetailBinding>,
        item: RefinedDecorationHouseProgressRes.Stage
    ) {
        holder.viewBinding.apply {
            // The first row hides its upper connector and the last row hides its lower one, so the
            // line never runs past either end. With 3 stages, position 0 hides view and position 2
            // hides view2.
            view.visibility = if (holder.getListPosition() == 0) View.GONE else View.VISIBLE
            tvStatus.text = item.name
            view2.visibility = if (holder.getListPosition() == itemCount - 1) View.GONE else View.VISIBLE
            // For status 1 the upper segment is theme-colored and the lower one white, so the line
            // stops at the current stage. Status 2 colors both segments and any other status
            // colors neither.
            when (item.status) {
                1 -> {
                    viewStatus.buildShape().setSolidColorRes(R.color.theme_color)
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.theme_color))
                    // Every branch sets the typeface, so a recycled row does not keep bold text
                    // from a current-stage item.
                    tvStatus.typeface = Typeface.DEFAULT_BOLD
                    ivStatus.setImageResource(R.drawable.icon_decoration_ing)
                    view.setBackgroundResource(R.color.theme_color)
                    view2.setBackgroundResource(R.color.white)
                }
                2 -> {
                    tvStatus.typeface = Typeface.DEFAULT
                    viewStatus.buildShape().setSolidColorRes(R.color.theme_color)
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.black3))
                    ivStatus.setImageResource(R.drawable.icon_decoration_finish)
                    view.setBackgroundResource(R.color.theme_color)
                    view2.setBackgroundResource(R.color.theme_color)
                }

                else -> {
                    tvStatus.typeface = Typeface.DEFAULT
                    viewStatus.buildShape().setSolidColorRes(R.color.color_dddddd)
                    tvStatus.setTextColor(ContextCompat.getColor(mContext, R.color.color_999999))
                    ivStatus.setImageResource(R.drawable.icon_decoration_finish)
                    view.setBackgroundResource(R.color.white)
                    view2.setBackgroundResource(R.color.white)
                }
            }
        }
    }
}
