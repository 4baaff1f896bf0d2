/*
 * Lists the user's growth records: initView asks the view model to load them, and the observer
 * registered in createObserver hands each delivered list to the adapter.
 */
package com.dalvedor.module.biz.mine.vip.activity

import android.os.Bundle

import com.dalvedor.module.biz.mine.databinding.ActivityVipGrowthDetailBinding
import com.dalvedor.module.biz.mine.vip.adapter.VipGrowthDetailAdapter
import com.dalvedor.module.biz.mine.vip.vm.VipGrowthDetailViewModel
import com.dalvedor.module_common.base.activity.BaseVmVbActivity

class VipGrowthDetailActivity : BaseVmVbActivity<VipGrowthDetailViewModel, ActivityVipGrowthDetailBinding>() {
    private val adapter = VipGrowthDetailAdapter()
    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvList.adapter=adapter
        mViewModel.getGrowthRecords()
    }

    override fun createObserver() {
        // LiveData passes its latest value to an observer once it becomes active, so a list loaded
        // before this registration still reaches the adapter.
        mViewModel.growthRecordsLiveData.observe(this) {
            adapter.setNewData(it)
        }
    }

    override fun initEvent() {
    }
}
