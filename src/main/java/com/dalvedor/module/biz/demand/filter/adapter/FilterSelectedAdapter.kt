/*
 * Lists filter options as selectable text cells and keeps the selection state on each Item's
 * isSelect flag. In multi-select mode a click toggles the tapped item. In single-select mode a
 * click either deselects the tapped item or clears every item and then selects it, so at most one
 * item stays selected. After each click the whole list is redrawn and the optional listener is
 * told which item was tapped.
 */
package com.dalvedor.module.biz.demand.filter.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.filter.inter.OnSelectedChangeListener
import com.dalvedor.module.sdk.net.apis.house.Item

/**
 * 筛选 内容
 */
class FilterSelectedAdapter: BaseQuickAdapter<Item, BaseViewHolder>(R.layout.module_demand_item_filter_selected) {
    private var mOnSelectedChangeListener:OnSelectedChangeListener? = null
    private var multiSelect = false
    override fun convert(helper: BaseViewHolder, item: Item) {
        (helper.itemView as TextView).text = item.title
        helper.itemView.isSelected = item.isSelect
        helper.itemView.setOnClickListener {
            if (multiSelect) {
                item.isSelect = !item.isSelect
            } else {
                if (item.isSelect) {
                    item.isSelect = false
                } else {
                    // 单选处理
                    data.forEach {
                        it.isSelect = false
                    }
                    item.isSelect = true
                }
            }
            // A full refresh is needed because a single-select click can change any row, not only
            // the tapped one.
            notifyDataSetChanged()
            mOnSelectedChangeListener?.onChange(item)
        }
    }

    fun setMultiSelect(multiSelect: Boolean) {
        this.multiSelect = multiSelect
    }

    fun setOnSelectedChangeListener(listener: OnSelectedChangeListener) {
        mOnSelectedChangeListener = listener
    }

}
