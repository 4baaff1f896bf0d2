/*
 * Screen for requesting a change in a house's sale state. The original and new state codes, house
 * type and house id come in through BundleParams fields. initView shows both states as text.
 * Submit needs a non-empty reason and sends one HouseApprovalStateReq through the view model,
 * whose live data then triggers a toast, an ApprovalCompleteEvent and finish.
 */
package com.dalvedor.module.biz.house.approval.activity

import android.os.Bundle
import com.dalvedor.module.biz.house.approval.viewmodel.HouseApprovalStateViewModel
import com.dalvedor.module.biz.house.databinding.ActivityHouseApprovalStateBinding
import com.dalvedor.module.biz.house.housedetail.entity.ApprovalCompleteEvent
import com.dalvedor.module.biz.house.net.model.req.HouseApprovalStateReq
import com.dalvedor.module.sdk.app.DataCache
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import org.greenrobot.eventbus.EventBus

/**
 * 变更房源出售状态
 */
class HouseApprovalStateActivity :
    BaseVmVbActivity<HouseApprovalStateViewModel, ActivityHouseApprovalStateBinding>() {
    @BundleParams("houseType")
    private var houseType = 0

    @BundleParams("originState")
    private var originState = 0

    @BundleParams("nowState")
    private var nowState = 0

    @BundleParams("pkHouse")
    private val pkHouse: String = ""

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.run {
            // Both codes are turned into display text through DataCache under the "Deal" category.
            tvOriginState.text = DataCache.getModifier("Deal", originState)
            tvChangeState.text = DataCache.getModifier("Deal", nowState)
        }
    }

    override fun createObserver() {
        // Any emission is treated as success; the emitted value itself is not read.
        mViewModel.updateModifierLiveData.observe(this, {
            "房源性质变更申请已提交，审批后生效".toast()
            EventBus.getDefault().post(ApprovalCompleteEvent(26, true))
            finish()
        })
    }

    override fun initEvent() {
        mViewBind.run {
            titleBar.setOnBackClickListener {
                onBackPressed()
            }
            tvSubmit.setOnShakeLessClickListener {
                // An empty reason shows a reminder. Otherwise the reason goes into the request
                // together with nowState, and originState is used only for display.
                etReason.text.toString().takeIf { s -> s.isNotEmpty() }?.let { reason ->
                    val req = HouseApprovalStateReq(houseType, pkHouse, nowState, reason)
                    mViewModel.updateModifier(req)
                } ?: run { "请填写更改理由".toast() }
            }
        }
    }

    /**
     * Overrides back without calling super, so leaving this screen always goes through the confirm
     * dialog's right button.
     */
    override fun onBackPressed() {
        CommonDoubleDialog(this, "", "是否退出编辑页面（信息不保存）", "取消", "确定").run {
            onRightClick = {
                finish()
            }
            show()
        }
    }
}
