/*
 * Lists shops, each with a nested vertical list of its staff, and keeps a single selected staff
 * member across every shop in staff. Each bind builds a new inner adapter for the row. A tap
 * clears all flags, marks the tapped staff member, and redraws the outer list so every inner list
 * is rebuilt with the new flags.
 */
package com.dalvedor.module.biz.house.housedetail.views.adapter

import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.sdk.domain.model.SelectPeopleEntity
import com.dalvedor.module.sdk.ui.activity.visit.adapter.SelectStaffAdapter

class SelectShopAdapter :
    BaseQuickAdapter<SelectPeopleEntity, BaseViewHolder>(R.layout.module_house_item_select_shop) {

    /**
     * Null until the first tap; afterwards it holds the last tapped staff member.
     */
    var staff: SelectPeopleEntity.StaffBean? = null

    override fun convert(helper: BaseViewHolder, item: SelectPeopleEntity) {
        val mSelectStaffAdapter = SelectStaffAdapter()
        helper.getView<TextView>(R.id.mTvShopName).setText(item.shopName)
        helper.getView<RecyclerView>(R.id.mRvStaff).run {
            layoutManager = LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false)
            adapter = mSelectStaffAdapter
        }
        mSelectStaffAdapter.addData(item.shopInfo)
        mSelectStaffAdapter.run {
            setOnItemClickListener { adapter, view, position ->
                // Only one staff member across all shops can be selected
                this@SelectShopAdapter.data.forEach {
                    it.shopInfo.forEach { info ->
                        info.isSelected = false
                    }
                }
                (data[position] as SelectPeopleEntity.StaffBean).isSelected = true
                this@SelectShopAdapter.staff = data[position] as SelectPeopleEntity.StaffBean
                this@SelectShopAdapter.notifyDataSetChanged()
            }
        }

    }

}
