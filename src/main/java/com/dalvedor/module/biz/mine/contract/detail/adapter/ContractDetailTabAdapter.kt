/*
 * Draws each contract detail tab label: when it is selected, the label takes the theme color and
 * its underline view shows; otherwise the label is grayed and the underline is removed.
 */
package com.dalvedor.module.biz.mine.contract.detail.adapter

import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.detail.model.ContractDetailTabBean

class ContractDetailTabAdapter : BaseQuickAdapter<ContractDetailTabBean, BaseViewHolder>(R.layout.module_mine_item_contract_detail_tablayout) {
    override fun convert(helper: BaseViewHolder, item: ContractDetailTabBean) {
        // select 0 is the selected state here, and any other value draws the tab as unselected;
        // both branches reset the color and the underline, so recycled rows stay consistent.
        if (item.select==0){
            helper.itemView.findViewById<TextView>(R.id.outlin_text).setTextColor(ContextCompat.getColor(mContext,R.color.theme_color))
            helper.itemView.findViewById<View>(R.id.view_1).visibility = View.VISIBLE
        }else{
            helper.itemView.findViewById<TextView>(R.id.outlin_text).setTextColor(ContextCompat.getColor(mContext,R.color.color_979DA1))
            helper.itemView.findViewById<View>(R.id.view_1).visibility = View.GONE
        }
        helper.itemView.findViewById<TextView>(R.id.outlin_text).text = item.name
    }

}
