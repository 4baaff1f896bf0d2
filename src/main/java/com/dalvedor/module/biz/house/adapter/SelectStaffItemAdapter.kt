/*
 * Binds one staff row: a head image loaded by pkUser, the user name, and a check icon for
 * isSelected. The parent adapters set the selection and rebind to show it.
 */
package com.dalvedor.module.biz.house.adapter

import com.dalvedor.module.biz.house.databinding.LayoutItemSelectStaffBinding
import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class SelectStaffItemAdapter :
    ViewBindingQuickAdapter<LayoutItemSelectStaffBinding, SelectPeopleEntity.StaffBean>() {
    override fun convert(
        holder: ViewBindingViewHolder<LayoutItemSelectStaffBinding>,
        item: SelectPeopleEntity.StaffBean
    ) {
        val mBinding = holder.viewBinding
        ImageUtil.loadHeadImageWithPkUser(mBinding.ivHead, item.pkUser)
        mBinding.tvContent.text = item.userName
        // Both branches set the icon, so a recycled row always shows this item's own state.
        if (item.isSelected == true) {
            mBinding.ivCheck.setImageResource(R.drawable.icon_check_state_on)
        } else {
            mBinding.ivCheck.setImageResource(R.drawable.icon_check_state_off)
        }
    }

}
