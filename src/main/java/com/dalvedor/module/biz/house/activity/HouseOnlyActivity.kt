/*
 * Lets the user pick one year option and one uniqueness option from two single-choice lists, then
 * returns their combined code as the onlyStatus extra with result code 1. Both lists come from
 * DataCache and are pre-checked from the incoming year and only. Each click leaves exactly one
 * item checked in its list and stores that item's numeric Value. Confirm does not close the screen
 * until both fields are chosen.
 */
package com.dalvedor.module.biz.house.activity

import android.content.Intent
import android.os.Bundle
import com.dalvedor.module.biz.house.adapter.HouseOnlyAdapter
import com.dalvedor.module.biz.house.databinding.ActivityHouseOnlyBinding
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.ui.chooselist.SourceItem
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast

class HouseOnlyActivity : BaseVmVbActivity<BaseViewModel, ActivityHouseOnlyBinding>() {

    /**
     * -1 means nothing has been chosen yet, and confirm rejects it.
     */
    @BundleParams("year")
    private var year = -1

    @BundleParams("only")
    private var only = -1

    private val yearAdapter = HouseOnlyAdapter()
    private val onlyAdapter = HouseOnlyAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvYear.adapter = yearAdapter
        mViewBind.rvOnly.adapter = onlyAdapter
        val yearItems = DataCache.getYears()
        // An item is pre-checked only when its Value equals the incoming number as text. With the
        // default -1, no item is checked unless one has the Value "-1".
        for (item in yearItems) {
            item.IsChecked = item.Value == year.toString()
        }
        val onlyItems = DataCache.getOnlys()
        for (item in onlyItems) {
            item.IsChecked = item.Value == only.toString()
        }
        yearAdapter.setNewData(yearItems)
        onlyAdapter.setNewData(onlyItems)
    }

    override fun initEvent() {
        yearAdapter.setOnItemShakeLessClickListener { _, position ->
            val sourceItem: SourceItem = yearAdapter.data[position]
            // Value must parse as an Int. Every item is then rewritten so only the clicked
            // position stays checked, and the whole list is redrawn.
            year = sourceItem.Value.toInt()
            for ((index, item) in yearAdapter.data.withIndex()) {
                item.IsChecked = index == position
            }
            yearAdapter.notifyDataSetChanged()
        }
        onlyAdapter.setOnItemShakeLessClickListener { _, position ->
            val sourceItem: SourceItem = onlyAdapter.data[position]
            only = sourceItem.Value.toInt()
            for ((index, item) in onlyAdapter.data.withIndex()) {
                item.IsChecked = index == position
            }
            onlyAdapter.notifyDataSetChanged()
        }
        mViewBind.tvConfirm.setOnShakeLessClickListener {
            if (year == -1) {
                "请选择年限".toast()
                return@setOnShakeLessClickListener
            }
            if (only == -1) {
                "请选择是否唯一".toast()
                return@setOnShakeLessClickListener
            }
            // A -2 on either side leaves that side out: year -2 with only 3 gives 3, and year 5
            // with only -2 gives 5. Otherwise the two are summed, so year 10 with only 1 gives 11.
            var reslult: Int = 0
            if (year == -2) {
                reslult = only
            } else if (only == -2) {
                reslult = year
            } else {
                reslult = year + only
            }
            val intent = Intent()
            intent.putExtra("onlyStatus", reslult)
            setResult(1, intent)
            finish()
        }
    }

    override fun createObserver() {
    }

}
