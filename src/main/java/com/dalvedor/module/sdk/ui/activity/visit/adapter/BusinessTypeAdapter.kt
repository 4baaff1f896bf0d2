/*
 * Binds each SourceItem row: the row's root TextView shows the item's Name, and its selected state
 * follows IsChecked.
 */
package com.dalvedor.module.sdk.ui.activity.visit.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.ui.chooselist.SourceItem

class BusinessTypeAdapter : BaseQuickAdapter<SourceItem, BaseViewHolder>(R.layout.item_tracking_type) {

    override fun convert(helper: BaseViewHolder, item: SourceItem) {
        (helper.itemView as TextView).setText(item.Name)
        // Selection is driven only by the item's IsChecked flag.
        helper.itemView.setSelected(item.IsChecked)
    }

}
