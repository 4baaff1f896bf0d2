/*
 * Lists brokerage records that are not yet bound and binds the chosen one to the contract named in
 * the intent. initView reads the contract id and attaches the adapter, initData requests the
 * unbound records, and tapping a row asks for confirmation before sending the bind request. The
 * bind result hides the loading indicator; on success it posts a refresh event on EventBus and
 * closes the screen, on failure it stays open.
 */
package com.dalvedor.module.biz.mine.contract.activity

import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.adapter.ContractPerformanceAdapter
import com.dalvedor.module.biz.mine.contract.vm.ContractPerformanceViewModel
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.net.apis.contracts.res.UnboundBrokerageRecordsRes
import com.dalvedor.module.sdk.ui.attachment.RefreshCEventBean
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import org.greenrobot.eventbus.EventBus

/**
 * 关联业绩
 *
 */
class ContractPerformanceActivity : BaseLoadingActivity() {
    /**
     * Lazy, so the provider is first asked for the view model when the activity exists and an
     * observer or request needs it.
     */
    private val contractPerformanceViewModel by lazy { ViewModelProvider(this).get(ContractPerformanceViewModel::class.java) }
    private val adapter = ContractPerformanceAdapter()
    /**
     * Falls back to an empty string when the extra is missing; the bind request is still sent with
     * that value.
     */
    private var pkContract = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_contract_performance
    }

    override fun initView() {
        pkContract = intent.getStringExtra("pkContract") ?: ""
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        initViewModel()
    }


    private fun initViewModel() {
        // Each delivered list replaces the adapter contents as a whole.
        contractPerformanceViewModel.unboundBrokerageRecordsLiveData.observe(
            this
        ) { records: List<UnboundBrokerageRecordsRes> ->
            adapter.setNewData(records)
        }
        contractPerformanceViewModel.bindBrokerageRecordLiveData.observe(
            this
        ) { res: Boolean ->
            hideLoading()
            if (res) {
                "关联成功".toast()
                // Posted before finish so subscribers elsewhere can reload the contract's data.
                EventBus.getDefault().post(RefreshCEventBean())
                finish()
            } else {
                "关联失败".toast()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        contractPerformanceViewModel.getUnboundBrokerageRecords()
    }

    override fun initEvent() {
        // Only the clicked position is captured here; the record is read from it later.
        adapter.setOnItemShakeLessClickListener(block = { _, position ->
            CommonDialog.create(
                this@ContractPerformanceActivity,
                "", "确定关联当前业绩？"
            ).apply {
                // The record is looked up and bound only when the user confirms; cancelling sends
                // nothing.
                onSureClick = {
                    val res = adapter.data[position]
                    contractPerformanceViewModel.bindBrokerageRecord(
                        pkContract, res.pkBrokerageRecord
                    )
                }
            }.show()
        })
    }
}
