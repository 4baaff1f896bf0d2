/*
 * Binds each PopItem to a row showing its full name and a check icon: the checked drawable when
 * isSelected is zero or more, and the unselected one when it is -1 or lower.
 */
package com.dalvedor.module.biz.mine.monthlystatics.adapter

import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R

class DataTendencyAdapter : BaseQuickAdapter<PopItem, BaseViewHolder>(R.layout.module_mine_monthly_data_tendency_item){
    override fun convert(helper: BaseViewHolder, item: PopItem) {
        helper.getView<TextView>(R.id.tv_data_tendency_name).text = item.name
        // This is the same selection rule as AreaAdapter, where any non-negative value counts as
        // selected.
        if (item.isSelected > - 1){
            helper.getView<ImageView>(R.id.isSelected).setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_check_state_on))
        }else{
            helper.getView<ImageView>(R.id.isSelected).setImageDrawable(ContextCompat.getDrawable(mContext,R.drawable.icon_unselected))
        }
    }
}
