/*
 * Shows each sort option row with its name and the title of the sub-option it currently uses, and
 * highlights both texts when the Item is selected.
 */
package com.dalvedor.module.biz.house.filter.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.net.apis.house.Item

class FilterSortAdapter : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.module_house_item_filter_sort) {

    override fun convert(helper: BaseViewHolder, item: Item) {
        helper.itemView.findViewById<TextView>(R.id.mTvSortName).text = item.title
        // Requires item.value to be a List<Item> and item.tag an Int index into it; for example,
        // tag 1 shows the second sub-item's title.
        helper.itemView.findViewById<TextView>(R.id.mTvSortType).text = (item.value as List<Item>)[item.tag as Int].title
        helper.itemView.findViewById<TextView>(R.id.mTvSortName).isSelected = item.isSelect
        helper.itemView.findViewById<TextView>(R.id.mTvSortType).isSelected = item.isSelect
    }
}
