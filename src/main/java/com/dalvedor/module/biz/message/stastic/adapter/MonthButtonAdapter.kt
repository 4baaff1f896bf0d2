/*
 * Renders one month button per Items entry, labeled with its month number followed by 月, and
 * reports taps through a listener.
 */
package com.dalvedor.module.biz.message.stastic.adapter

import android.widget.TextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.message.R

import java.util.Calendar

class MonthButtonAdapter: BaseQuickAdapter<Items, BaseViewHolder>(R.layout.module_message_monthly_button){

    private var mOnSelectedChangeListener :OnSelectedChangeListener?=null
    var isLandScope=false
    override fun convert(helper: BaseViewHolder, item: Items) {
        // Calendar.MONTH counts from 0, hence the +1: January gives 0 and shows "1月".
        val name = item.title.get(Calendar.MONTH)+1
        if (isLandScope){
            (helper.itemView as TextView).textSize=15F
        }
        (helper.itemView as TextView).text=name.toString()+"月"
        helper.itemView.isSelected=item.isSelect
        // A tap changes nothing by itself. The listener must update isSelect on the items and
        // refresh the list, since binding only copies isSelect into the view's selected state.
        helper.itemView.setOnClickListener {
            mOnSelectedChangeListener?.onChange(item)
        }
    }

    fun setOnSelectedChangeListener(listener: OnSelectedChangeListener){
        mOnSelectedChangeListener=listener
    }

    interface OnSelectedChangeListener {
        fun onChange(item: Items)
    }
}
