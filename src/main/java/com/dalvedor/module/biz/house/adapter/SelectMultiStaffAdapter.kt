/*
 * Shows staff grouped by shop, with a fresh SelectStaffItemAdapter for each group, and lets the
 * user toggle several people. The limit is maxCount, counted over the selections in every group of
 * this adapter's data. Each toggle that goes through is reported through onSelectCallBack.
 */
package com.dalvedor.module.biz.house.adapter

import com.dalvedor.module.biz.house.databinding.LayoutSelectStaffBinding
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.viewbinding.ViewBindingQuickAdapter
import com.dalvedor.module_common.utils.viewbinding.ViewBindingViewHolder

class SelectMultiStaffAdapter : ViewBindingQuickAdapter<LayoutSelectStaffBinding, SelectPeopleEntity>() {

    var onSelectCallBack:((SelectPeopleEntity.StaffBean)->Unit)?=null
    /**
     * -1 means there is no limit.
     */
    var maxCount = -1
    override fun convert(
            holder: ViewBindingViewHolder<LayoutSelectStaffBinding>,
            item: SelectPeopleEntity
    ) {
        val mBinding = holder.viewBinding
        val adapter = SelectStaffItemAdapter()
        mBinding.tvName.text = item.shopName
        mBinding.rvStaff.adapter = adapter
        adapter.addData(item.shopInfo)
        adapter.setOnItemShakeLessClickListener { _, position ->
            var count = 0
            data.forEach {
                it.shopInfo.forEach { staffBean ->
                    if (staffBean.isSelected) count++
                }
            }
            val bean = adapter.data[position]
            // At the limit only new selections are refused, and deselecting still works; for
            // example, with maxCount 3 and three people already chosen in any shops, tapping an
            // unselected person only shows the toast.
            if (maxCount!=-1&&count >= maxCount && bean.isSelected == false) {
                "陪看人最多选择${maxCount}个".toast()
                return@setOnItemShakeLessClickListener
            }
            adapter.data[position].isSelected = !bean.isSelected
            // bean is the same object that was just flipped, so the callback sees its new
            // isSelected value.
            onSelectCallBack?.invoke(bean)
            adapter.notifyDataSetChanged()
        }

    }

}
