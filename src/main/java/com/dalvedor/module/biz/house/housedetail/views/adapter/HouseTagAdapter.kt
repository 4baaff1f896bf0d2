/*
 * Renders each HouseDealTagModel as a single TextView chip whose text, selected state, text color
 * and background follow the item's isSelected flag and the adapter-wide multiSelect switch. A
 * click only asks for a full redraw and hands the tapped item to the registered
 * OnSelectedChangeListener. The adapter never changes isSelected itself, so the listener is what
 * updates the flags that the redraw reads.
 */
package com.dalvedor.module.biz.house.housedetail.views.adapter

import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.domain.model.HouseDealTagModel

class HouseTagAdapter :
    BaseQuickAdapter<HouseDealTagModel, BaseViewHolder>(R.layout.module_house_tag_selected) {

    private var mOnSelectedChangeListener: OnSelectedChangeListener? = null
    /**
     * Chooses the styling branch in convert for every row. Changing it does not redraw anything by
     * itself, so set it before data is bound or notify afterwards.
     */
    var multiSelect = false

    override fun convert(helper: BaseViewHolder, item: HouseDealTagModel) {
        (helper.itemView as TextView).text = item.tagName
        helper.itemView.isSelected = item.isSelected

        if (multiSelect) {
            if (item.isSelected) {
                (helper.itemView as TextView).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_base_text_08f)
                )
            } else {
                (helper.itemView as TextView).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_base_text_223)
                )
            }
            (helper.itemView as TextView).background = ContextCompat.getDrawable(
                mContext,
                R.drawable.module_house_selector_filter_selected_bg
            )
        } else {
            if (item.isSelected) {
                (helper.itemView as TextView).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_ff4_red)
                )
            } else {
                (helper.itemView as TextView).setTextColor(
                    ContextCompat.getColor(mContext, R.color.color_base_text_223)
                )
            }
            (helper.itemView as TextView).background = ContextCompat.getDrawable(
                mContext,
                R.drawable.module_house_special_selected_bg
            )
        }

        // The listener is reattached on each bind so it closes over the item currently shown in
        // this row.
        helper.itemView.setOnClickListener {
            notifyDataSetChanged()
            mOnSelectedChangeListener?.onChange(item)
        }
    }

    fun setOnSelectedChangeListener(listener: OnSelectedChangeListener) {
        this.mOnSelectedChangeListener = listener
    }

    interface OnSelectedChangeListener {
        fun onChange(item: HouseDealTagModel)
    }
}
