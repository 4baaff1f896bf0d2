/*
 * Shows staff grouped by shop and allows a single selection across all groups. The last person
 * tapped is kept in staff.
 */
package com.dalvedor.module.biz.house.adapter

import com.dalvedor.module.biz.house.databinding.LayoutSelectStaffBinding
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class SelectStaffAdapter : ViewBindingQuickAdapter<LayoutSelectStaffBinding, SelectPeopleEntity>() {
    var staff: SelectPeopleEntity.StaffBean? = null

    override fun convert(holder: ViewBindingViewHolder<LayoutSelectStaffBinding>, item: SelectPeopleEntity) {
        val mBinding = holder.viewBinding
        val adapter = SelectStaffItemAdapter()
        mBinding.tvName.text = item.shopName
        mBinding.rvStaff.adapter = adapter
        adapter.addData(item.shopInfo)
        adapter.setOnItemShakeLessClickListener { _, position ->

            data.forEach {
                it.shopInfo.forEach {
                    it.isSelected = false
                }
            }
            adapter.data[position].isSelected = true
            staff = adapter.data[position]
            // Refreshes the outer adapter so every group rebinds, and convert builds a new inner
            // adapter each time, so all check icons reflect the cleared flags.
            this@SelectStaffAdapter.notifyDataSetChanged()

        }

    }

}
