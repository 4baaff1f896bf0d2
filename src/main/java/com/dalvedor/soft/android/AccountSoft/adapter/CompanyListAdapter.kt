/*
 * Shows each AssociatedCompanyModel as a row with its city, company, registration date and email,
 * and marks the row as selected from the item's own flag. The adapter never changes selection
 * itself. A row tap only passes the tapped item to the listener set through
 * setOnSelectedChangeListener, so that listener must update the flags and refresh the list.
 */
package com.dalvedor.soft.android.AccountSoft.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.net.apis.register.AssociatedCompanyModel
import com.dalvedor.soft.android.Presentation.R

class CompanyListAdapter : BaseQuickAdapter<AssociatedCompanyModel, BaseViewHolder>(R.layout.company_list_adapter) {
    private var mOnSelectedChangeListener: OnSelectedChangeListener? = null

    override fun convert(helper: BaseViewHolder, item: AssociatedCompanyModel) {
        helper.getView<TextView>(R.id.tv_city_name).text = item.City
        helper.getView<TextView>(R.id.tv_company_name).text = item.Company
        if (item.RegisterTime.isNotEmpty()) {
            // Only the first ten characters of RegisterTime are shown. When RegisterTime is empty,
            // this view's text is not set for the row.
            helper.getView<TextView>(R.id.tv_register_date).text = item.RegisterTime.substring(0, 10)
        }
        helper.getView<TextView>(R.id.tv_register_email).text = item.Email
        // The selected state lets the row layout's state-list resources show the highlight.
        helper.itemView.isSelected = item.isSelected
        helper.itemView.setOnClickListener {
            // With no listener set, a tap does nothing.
            mOnSelectedChangeListener?.onChange(item)
        }

    }

    interface  OnSelectedChangeListener{
        fun onChange(item:AssociatedCompanyModel)
    }

    fun setOnSelectedChangeListener(listener: OnSelectedChangeListener) {
        this.mOnSelectedChangeListener = listener
    }
}
