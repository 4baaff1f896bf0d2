/*
 * Edits which party bears the tax for each rate entry of a contract and saves the whole list.
 * initData loads the entries for the contract id from the intent. Tapping a row's "type" child
 * opens a choose-list screen seeded with the cached bearer options and the row's current value,
 * and onActivityResult writes the chosen id back into that entry. The title bar menu saves the
 * adapter's current list; a result of 1 counts as success and closes the screen. selectPosition
 * carries the tapped row from the click to the result callback.
 */
package com.dalvedor.module.biz.mine.contract.activity

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.contract.adapter.ContractRateAdapter
import com.dalvedor.module.biz.mine.contract.vm.ContractRateViewModel
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractRateRes
import com.dalvedor.module.sdk.ui.chooselist.ChooseListItemActivity
import com.dalvedor.module.sdk.ui.titlebar.TitleBar
import com.dalvedor.module_common.utils.setOnItemChildClickWithTagListener
import com.dalvedor.module_common.utils.toast

/**
 * 费率管理
 *
 */
class ContractRateActivity : BaseLoadingActivity() {
    /**
     * Row index saved at tap time and read back in onActivityResult; each later tap overwrites it.
     */
    private var selectPosition = 0
    private val contractRateViewModel by lazy {
        ViewModelProvider(this).get(
            ContractRateViewModel::class.java
        )
    }
    private val adapter = ContractRateAdapter()
    private var pkContract = ""
    override fun getLayoutId(): Int {
        return R.layout.activity_contract_rate
    }

    override fun initView() {
        pkContract = intent.getStringExtra("pkContract") ?: ""
        findViewById<RecyclerView>(R.id.rvList).adapter = adapter
        initViewModel()
    }

    private fun initViewModel() {
        contractRateViewModel.contractRateLiveData.observe(this) { res: List<ContractRateRes> ->
            adapter.setNewData(res)
        }
        // Only a result equal to 1 is success; null or any other value shows the failure toast and
        // keeps the screen open for another try.
        contractRateViewModel.saveContractRateLiveData.observe(this) { res: Int? ->
            hideLoading()
            if (res == 1) {
                "保存成功".toast()
                finish()
            } else {
                "保存失败".toast()
            }
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
        contractRateViewModel.getContractTaxBearers(pkContract)
    }

    override fun initEvent() {
        findViewById<TitleBar>(R.id.titleBar).setOnMenuClickListener {
            showLoading()
            // The entries are sent as they sit in the adapter, so bearer choices made through
            // onActivityResult are included.
            contractRateViewModel.saveContractTaxBearers(adapter.data)
        }
        // The tag identifies which child view was tapped; only "type" opens the picker, while any
        // tap still updates selectPosition.
        adapter.setOnItemChildClickWithTagListener(listener = { _, h, tag ->
            selectPosition = h.getListPosition()
            val res = adapter.data[selectPosition]
            if ("type" == tag) {
                val bulidChooseWrap = ChooseListItemActivity.Builder()
                bulidChooseWrap.setTitle("承担方")
                bulidChooseWrap.setShowSure(true)
                bulidChooseWrap.setInitSelect(true)
                bulidChooseWrap.setSource(DataCache.getBearer())
                // The current bearer id is passed as a string so the picker can mark it as
                // selected.
                bulidChooseWrap.setSelectedValue(res.taxBearer.toString())
                ChooseListItemActivity.startToChoose(
                    this@ContractRateActivity,
                    bulidChooseWrap,
                    CHOOSE_BEARER_REQUEST
                )
            }
        })
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A picker closed without result data returns here and leaves the entry unchanged.
        if (data == null)
            return
        if (requestCode == CHOOSE_BEARER_REQUEST) {
            // The picker returns its choice as the string extra "Value"; "2" becomes taxBearer 2,
            // and a missing extra becomes 0.
            val taxBearerId = data.getStringExtra("Value")?.toInt() ?: 0
            val res = adapter.data[selectPosition]
            res.taxBearer = taxBearerId
            // Redraws only the edited row instead of the whole list.
            adapter.notifyItemChanged(selectPosition)
        }
    }

    companion object {
        /**
         * Request code for the bearer picker, matched in onActivityResult.
         */
        private const val CHOOSE_BEARER_REQUEST = 1
    }
}
