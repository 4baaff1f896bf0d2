/*
 * Shows a row of month buttons with at most one selected. Tapping the selected button clears it.
 * Tapping any other button clears all buttons and selects that one. Each tap redraws the list and
 * then passes the tapped item to the optional listener. The item's isSelect then tells whether it
 * was selected or cleared.
 */
package com.dalvedor.module.biz.mine.functionmanage

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R

class MonthlyButtonAdapter :
    BaseQuickAdapter<MonthItem, BaseViewHolder>(R.layout.module_mine_item_monthly_selected) {
    private var mOnSelectedChangeListener: OnSelectedChangeListener? = null
    override fun convert(helper: BaseViewHolder, item: MonthItem) {
        (helper.itemView as TextView).text = item.title
        helper.itemView.isSelected = item.isSelect
        helper.itemView.setOnClickListener { it ->
            if (item.isSelect) {
                item.isSelect = false
            } else {
                data.forEach {
                    it.isSelect = false
                }
                item.isSelect = true
            }
            notifyDataSetChanged()

            mOnSelectedChangeListener?.onChange(item)
        }
    }

    interface OnSelectedChangeListener {
        fun onChange(item: MonthItem)
    }

    fun setOnSelectedChangeListener(listener: OnSelectedChangeListener) {
        mOnSelectedChangeListener = listener
    }
}
