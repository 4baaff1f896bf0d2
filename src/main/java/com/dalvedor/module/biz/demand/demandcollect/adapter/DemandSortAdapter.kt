/*
 * Binds sort options. Each row's root view is itself the TextView and shows the item's title. Its
 * selected state is set from item.isSelect on every bind, so reused rows never keep an old
 * selection.
 */
package com.dalvedor.module.biz.demand.demandcollect.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.demand.R
import com.dalvedor.module.biz.demand.demandcollect.widget.Item

class DemandSortAdapter : BaseQuickAdapter<Item, BaseViewHolder>(R.layout.module_demand_item_demand_sort) {
    override fun convert(helper: BaseViewHolder, item: Item) {
        (helper.itemView as TextView).text = item.title
        helper.itemView.isSelected = item.isSelect
    }
}
