/*
 * Binds one staff row in a selection list: the user name, a head image loaded by pkUser, and a
 * check icon chosen from item.isSelected. The adapter only reads the selection, so toggling a row
 * means changing item.isSelected and rebinding that row.
 */
package com.dalvedor.module.sdk.ui.activity.visit.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity
import com.dalvedor.module.sdk.utils.ImageUtil

 class SelectStaffAdapter : BaseQuickAdapter<SelectPeopleEntity.StaffBean, BaseViewHolder>
(R.layout.module_house_item_select_staff) {
    override fun convert(helper: BaseViewHolder, item: SelectPeopleEntity.StaffBean) {
        helper.getView<TextView>(R.id.mTvContact).text = item.userName
        ImageUtil.loadHeadImageWithPkUser(
            helper.getView(R.id.mIvContact),
            item.pkUser
        )
        // The check mark is an ImageView whose drawable is switched between the on and off icons.
        val checkBox = helper.getView<ImageView>(R.id.mCbContact)
        if (item.isSelected) {
            checkBox.setImageResource(R.drawable.icon_check_state_on)
        } else {
            checkBox.setImageResource(R.drawable.icon_check_state_off)
        }
    }
}
