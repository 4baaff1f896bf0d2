/*
 * Binds plain date strings into rows, with two adapter-wide switches: larger landscape text and a
 * per-row marker view.
 */
package com.dalvedor.module.biz.message.stastic.adapter

import android.view.View
import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.R

class DailyItemAdapter : BaseQuickAdapter<String, BaseViewHolder>(R.layout.module_message_item_date_layout) {
    var isLandScope=false
    var isVisible=false

    override fun convert(helper: BaseViewHolder, item: String) {
        // Only enlarges the text to 15sp and never resets it, so the portrait size comes from the
        // layout.
        if (isLandScope){
            helper.getView<TextView>(R.id.item_demo_date_name).textSize=15F
        }
        helper.getView<TextView>(R.id.item_demo_date_name).text = item
        // Applies to every row alike, since the flag belongs to the adapter, not the item.
        if (isVisible){
            helper.getView<View>(R.id.dateIsVisible).visibility=View.VISIBLE
        }else{
            helper.getView<View>(R.id.dateIsVisible).visibility=View.GONE
        }

    }

}
