/*
 * Binds each PopItem to a one-line area label, cutting names longer than four characters to their
 * first four plus an ellipsis and colouring the label by the item's isSelected value.
 */
package com.dalvedor.module.biz.mine.monthlystatics.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R

class AreaAdapter : BaseQuickAdapter<PopItem, BaseViewHolder>(R.layout.module_mine_item_area) {
    override fun convert(helper: BaseViewHolder, item: PopItem) {
        if (item.name.length <= 4) {
            helper.getView<TextView>(R.id.tv_area_text).text = item.name
        } else {
            // Example: the seven-character name "Seaview" becomes "Seav…", while names of four
            // characters or fewer are shown whole.
            helper.getView<TextView>(R.id.tv_area_text).text = item.name.substring(0, 4) + "…"
        }

        // Any isSelected value of zero or more counts as selected and gets the theme colour, and
        // -1 or lower gets the label colour.
        if (item.isSelected > -1) {
            helper.getView<TextView>(R.id.tv_area_text).setTextColor(ContextCompat.getColor(mContext, R.color.theme_color))
        } else {
            helper.getView<TextView>(R.id.tv_area_text).setTextColor(ContextCompat.getColor(mContext, R.color.text_punch_label))

        }
    }
}
