/*
 * Shows each commission condition as a row with its name and a check mark that is visible only
 * when the item is selected.
 */
package com.dalvedor.module.biz.mine.contract.detail.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.detail.model.CommissionConditionBean

class ContractConditionAdapter : BaseQuickAdapter<CommissionConditionBean, BaseViewHolder>(R.layout.module_mine_item_contract_condition_layout) {

    override fun convert(helper: BaseViewHolder, item: CommissionConditionBean) {
        helper.itemView.findViewById<TextView>(R.id.item_condition_name).text = item.name
        // Both branches set visibility, so a recycled row does not keep the check mark of the item
        // it showed before.
        if (item.select){
            helper.itemView.findViewById<ImageView>(R.id.item_condition_choose).visibility = View.VISIBLE
        }else{
            helper.itemView.findViewById<ImageView>(R.id.item_condition_choose).visibility = View.GONE
        }

    }
}
