/*
 * Shows sort options, each row displaying its name and the title of its current sub-option, with
 * both texts highlighted while the item is selected.
 */
package com.dalvedor.module.biz.demand.filter.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.sdk.net.apis.house.Item

/**
 * 筛选区域，排序样式
 */
class FilterSortAdapter: BaseQuickAdapter<Item, BaseViewHolder>(R.layout.module_demand_item_filter_sort) {
    override fun convert(helper: BaseViewHolder, item: Item) {
        helper.itemView.findViewById<TextView>(R.id.mTvSortName).text = item.title
        // value must be a List<Item> and tag an Int index into it; for example, tag 1 shows the
        // second entry's title. Other types throw ClassCastException, and an index out of range
        // throws as well.
        helper.itemView.findViewById<TextView>(R.id.mTvSortType).text = (item.value as List<Item>)[item.tag as Int].title
        helper.itemView.findViewById<TextView>(R.id.mTvSortName).isSelected = item.isSelect
        helper.itemView.findViewById<TextView>(R.id.mTvSortType).isSelected = item.isSelect
    }
}
