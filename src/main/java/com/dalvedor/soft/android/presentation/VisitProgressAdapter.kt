/*
 * Renders each ProgressItem as a row showing its text, with a check icon and theme colour when
 * isSelected and a plain text colour otherwise, and hides the divider under the final row. It
 * keeps no selection state of its own, so the activity changes the items and calls
 * notifyDataSetChanged to refresh them.
 */
package com.dalvedor.soft.android.presentation

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder

class VisitProgressAdapter :
    BaseQuickAdapter<ProgressItem, BaseViewHolder>(R.layout.adapter_item_progress) {

    override fun convert(helper: BaseViewHolder, item: ProgressItem) {
        when {
            // The divider is hidden when the item's first position found by indexOf equals the
            // last index of data.
            data.indexOf(item) == data.size - 1 -> {
                helper.getView<View>(R.id.view_line).visibility = View.GONE
            }
            else -> {
                helper.getView<View>(R.id.view_line).visibility = View.VISIBLE
            }
        }
        if (item.isSelected) {
            helper.getView<ImageView>(R.id.ivSelected).visibility = View.VISIBLE
            helper
                .getView<TextView>(R.id.text)
                .setTextColor(ContextCompat.getColor(mContext, R.color.theme_color))
        } else {
            helper.getView<ImageView>(R.id.ivSelected).visibility = View.GONE
            helper
                .getView<TextView>(R.id.text)
                .setTextColor(ContextCompat.getColor(mContext, R.color.house_text_type))
        }
        helper.getView<TextView>(R.id.text).text = item.text
    }
}
