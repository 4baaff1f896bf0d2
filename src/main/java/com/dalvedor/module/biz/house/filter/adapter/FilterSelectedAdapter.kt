/*
 * Lists Items as TextViews whose selected state mirrors each Item's isSelect flag. A click changes
 * the flags in place and then redraws every row. After that it tells the single listener which
 * item was tapped, so the listener already sees the new flags. In single-select mode at most one
 * item is selected at a time.
 */
package com.dalvedor.module.biz.house.filter.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.filter.interf.OnSelectedChangeListener
import com.dalvedor.module.sdk.net.apis.house.Item

class FilterSelectedAdapter :
    BaseQuickAdapter<Item, BaseViewHolder>(R.layout.module_house_item_filter_selected) {

    private var mOnSelectedChangeListener: OnSelectedChangeListener? = null
    /**
     * False selects one item at a time; true lets each tap toggle its own item.
     */
    private var multiSelect = false

    fun setMultiSelect(multiSelect: Boolean) {
        this.multiSelect = multiSelect
    }

    override fun convert(helper: BaseViewHolder, item: Item) {
        (helper.itemView as TextView).text = item.title
        helper.itemView.isSelected = item.isSelect

        // Single-select example: with rows A (selected) and B, tapping B clears A and selects B;
        // tapping the selected B then leaves no row selected.
        helper.itemView.setOnClickListener {
            if (multiSelect) {
                item.isSelect = !item.isSelect
            } else {
                if (item.isSelect) {
                    item.isSelect = false
                } else {
                    for (mItem in data) {
                        mItem.isSelect = false
                    }
                    item.isSelect = true
                }
            }
            // A tap may change any row's flag, so every row is redrawn, and this happens before
            // the listener is called.
            notifyDataSetChanged()

            if (mOnSelectedChangeListener != null) {
                mOnSelectedChangeListener!!.onChange(item)
            }
        }
    }

    fun setOnSelectedChangeListener(listener: OnSelectedChangeListener) {
        mOnSelectedChangeListener = listener
    }

    /**
     * With true, only items whose title equals "不限" are selected, and if no title matches, none
     * are; with false, every item is cleared.
     */
    fun setDefaultSelect(isDefault: Boolean) {
        for (item in data) {
            if (isDefault) {
                item.isSelect = item.title == "不限"
            } else {
                item.isSelect = false
            }
        }
        notifyDataSetChanged()
    }

}
