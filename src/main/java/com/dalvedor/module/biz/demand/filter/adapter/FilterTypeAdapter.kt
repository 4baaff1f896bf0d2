/*
 * Shows each Item in the filter type list, putting its title in mTvSortType and marking the row
 * selected from isSelect.
 */
package com.dalvedor.module.biz.demand.filter.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.sdk.net.apis.house.Item

class FilterTypeAdapter :
    BaseQuickAdapter<Item, BaseViewHolder>(R.layout.module_demand_item_filter_type) {
    override fun convert(helper: BaseViewHolder, item: Item) {
        helper.itemView.findViewById<TextView>(R.id.mTvSortType).text = item.title
        // The whole item view carries the selected state, not just the title text.
        helper.itemView.isSelected = item.isSelect
    }
}
