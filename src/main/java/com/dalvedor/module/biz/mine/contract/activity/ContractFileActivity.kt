/*
 * Lists a deal's related contracts taken from the intent and opens the tapped one according to its
 * type and signing status. Electronic contracts open in a web page when signStatus is 0, or in the
 * sign detail screen otherwise. Paper contracts open in the paper detail screen only when
 * signStatus is 1, and any other status shows a toast. pkDealContract is used only for the paper
 * case.
 */
package com.dalvedor.module.biz.mine.contract.activity

import android.os.Bundle
import com.dalvedor.module.biz.mine.contract.adapter.ContractFileAdapter
import com.dalvedor.module.biz.mine.databinding.ActivityContractFileBinding
import com.dalvedor.module.sdk.domain.model.RelevantContractModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.utils.WebHelper
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.setOnItemShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.param.BundleParams

class ContractFileActivity : BaseVmVbActivity<BaseViewModel, ActivityContractFileBinding>() {

    @BundleParams("pkDealContract")
    private val pkDealContract = ""
    private var models: ArrayList<RelevantContractModel>? = null
    private val adapter = ContractFileAdapter()

    override fun initView(savedInstanceState: Bundle?) {
        // Stays null if the extra is missing, and the null is handed to setNewData as is.
        models = intent.getParcelableArrayListExtra("relevantContracts")
        mViewBind.rvList.adapter = adapter
        adapter.setNewData(models)
    }

    override fun initEvent() {
        adapter.setOnItemShakeLessClickListener { _, i ->
            val model = adapter.data[i] as RelevantContractModel
            // type 0: electronic contract, otherwise paper contract
            if (model.type == 0) {
                // An unsigned electronic contract opens in the web page with the fixed arguments
                // -1, 1 and "".
                if (model.signStatus == 0) {
                    WebHelper.goContractWeb(
                        model.name,
                        model.PKElectronicContract,
                        -1,
                        1,
                        ""
                    )
                } else {
                    // Any electronic signStatus other than 0 goes to the sign detail screen.
                    Launcher.enterContractSignDetailActivity(model.PKElectronicContract)
                }
            } else if (model.signStatus == 1) {
                // A paper contract with signStatus 1 opens by the deal key and its fileUrl.
                Launcher.enterContractPaperDetailActivity(pkDealContract, model.fileUrl)
            } else {
                "暂不支持打开起草中的纸质合同，请在电脑端进行编辑".toast()
            }
        }
    }

    override fun createObserver() {

    }
}
