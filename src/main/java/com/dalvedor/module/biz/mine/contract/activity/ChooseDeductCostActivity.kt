/*
 * Shows a list of brokerage records passed in the intent and returns the tapped one to the caller.
 * The adapter gets pkBrokerageRecord from the bundle. A tap puts that row's record in the result
 * and closes the screen.
 */
package com.dalvedor.module.biz.mine.contract.activity

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import com.dalvedor.module.biz.mine.contract.adapter.ChooseDeductCostAdapter
import com.dalvedor.module.biz.mine.databinding.ActivityChooseDeductCostBinding
import com.dalvedor.module.sdk.domain.model.contract.BrokerageRecodModel
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.param.BundleParams

class ChooseDeductCostActivity : BaseVmVbActivity<BaseViewModel, ActivityChooseDeductCostBinding>() {

    @BundleParams("pkBrokerageRecord")
    private val pkBrokerageRecord = ""
    private lateinit var brokerageRecords: ArrayList<BrokerageRecodModel>
    /**
     * Lazy, so pkBrokerageRecord is read when initView first touches the adapter, not when the
     * field is constructed.
     */
    private val adapter by lazy { ChooseDeductCostAdapter(pkBrokerageRecord) }

    override fun initView(savedInstanceState: Bundle?) {
        // A missing extra becomes an empty list, so the adapter always gets a non-null list.
        brokerageRecords = intent.getParcelableArrayListExtra("brokerageRecords") ?: arrayListOf()

        mViewBind.rvList.adapter = adapter
        adapter.setNewData(brokerageRecords)
    }

    override fun initEvent() {
        adapter.setOnItemShakeLessClickListener { view, position ->
            val intent = Intent().apply {
                // The cast picks the Parcelable overload of putExtra, and it fails if a row's item
                // does not implement Parcelable.
                putExtra("brokerageRecord", adapter.data[position] as Parcelable)
            }
            // The result code is 1022 rather than RESULT_OK, so the caller must check for 1022 to
            // read "brokerageRecord".
            setResult(1022, intent)
            finish()
        }
    }

    override fun createObserver() {}
}
