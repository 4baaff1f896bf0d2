/*
 * Shows the key records for one house key: initView attaches the adapter to the list and asks the
 * view model for the records of pkHouseKey, createObserver hands each list emitted by
 * keyRecordsLiveData to the adapter, and tapping a row opens the details screen for that row's
 * record.
 */
package com.dalvedor.soft.android.keymanagement.activity

import android.os.Bundle
import android.view.View
import com.dalvedor.module.sdk.domain.entity.KeyRecordsEntity
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.soft.android.keymanagement.adapter.KeyRecordsAdapter
import com.dalvedor.soft.android.keymanagement.vm.KeyRecordsViewModel
import com.dalvedor.soft.android.presentation.databinding.ActivityKeyRecordsBinding

/**
 * 钥匙记录
 */
class KeyRecordsActivity : BaseVmVbActivity<KeyRecordsViewModel, ActivityKeyRecordsBinding>() {

    @BundleParams("pkHouseKey")
    private val pkHouseKey = ""

    private val adapter = KeyRecordsAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.rvList.adapter = adapter
        mViewModel.getKeyRecords(pkHouseKey)
    }

    override fun createObserver() {
        mViewModel.keyRecordsLiveData.observe(this) {
            adapter.setNewData(it)
        }
    }

    override fun initEvent() {
        adapter.setOnItemShakeLessClickListener { _: View, position: Int ->
            val entity = adapter.data[position] as KeyRecordsEntity

            // The tapped position indexes adapter.data, which only the observer fills, so each tap
            // maps to the record shown in that row.
            startActivity(KeyRecordsDetailsActivity.createIntent(this, entity.pkKeyRecord))
        }
    }
}
