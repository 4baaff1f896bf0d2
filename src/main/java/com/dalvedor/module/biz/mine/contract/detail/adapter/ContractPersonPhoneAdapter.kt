/*
 * Shows each phone number string in a row, but what is shown depends on two adapter-wide flags
 * that only canSee changes: asterisks by default, the notice text when masking is on, or the real
 * number.
 */
package com.dalvedor.module.biz.mine.contract.detail.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.mine.R

class ContractPersonPhoneAdapter :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.module_mine_item_person_phone_contract) {

    private var seePhone = false
    private var masked = false // true:显示'已开启隐号通话';false:显示实际号码
    override fun convert(helper: BaseViewHolder, item: String) {
        // seePhone decides first, so while it is false the masked flag has no effect and every row
        // shows asterisks.
        helper.itemView.findViewById<TextView>(R.id.item_owner_phone).text = if (seePhone) {
            if (masked) "已开启隐号通话" else item
        } else
            "**********"
    }

    /**
     * Both flags apply to every row at once, so the whole list is redrawn rather than single
     * items.
     */
    fun canSee(seePhone: Boolean, masked: Boolean) {
        this.seePhone = seePhone
        this.masked = masked
        notifyDataSetChanged()
    }
}
