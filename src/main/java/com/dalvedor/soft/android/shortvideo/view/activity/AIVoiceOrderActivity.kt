/*
 * Lets the user pick an order quantity, shows the price and clone-voice count for it, and submits
 * an order through the view model. The quantity is kept in count, which the counter listener
 * updates and both the price labels and the order request read. Accounts with VIP status 0, or
 * marketing VIP accounts, get a dialog offering to call a contact phone instead of ordering. Other
 * accounts confirm in a dialog, and its next action sends the request.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalvedor.module.sdk.domain.model.video.req.CreateCopyToneOrderReq
import com.dalvedor.module.sdk.setting.VipAccountHelper
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.PhoneUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.databinding.ActivityAiVoiceOrderBinding
import com.dalvedor.soft.android.shortvideo.view.dialog.AIVoiceConfirmOrderDialog
import com.dalvedor.soft.android.shortvideo.vm.VoiceOrderViewModel

class AIVoiceOrderActivity : BaseVmVbActivity<VoiceOrderViewModel, ActivityAiVoiceOrderBinding>() {

    /**
     * Starts at 1; the labels and the order request both read it.
     */
    private var count = 1
    override fun initView(savedInstanceState: Bundle?) {
        // Fills the labels for the starting count of 1 before any counter change.
        initPrice()
    }

    override fun createObserver() {

        // A created order returns payUrl and dalvedorOrderID to the caller with RESULT_OK and closes
        // this screen, so payment is left to the caller.
        mViewModel.createOrderLiveData.observe(this){
            val resultIntent = Intent()
            resultIntent.putExtra("payUrl", it.payUrl)
            resultIntent.putExtra("dalvedorOrderID", it.dalvedorOrderID)
            setResult(Activity.RESULT_OK, resultIntent)
            finish()
        }
    }

    override fun initEvent() {
        mViewBind.asvCount.setOnCountChangeListener {
            // Stored before initPrice so the labels show the new quantity.
            count = it
            initPrice()
        }

        mViewBind.tvSubmitOrder.setOnShakeLessClickListener {
            // Trial or marketing members must contact a salesperson before ordering
            val isShowTrial: Boolean =
                VipAccountHelper.getAccountVipStatus() == 0 || SharePrefManager.getMarketingVip()
            if (isShowTrial) {
                CommonDoubleDialog.create(this, "", "您当前会员为试用状态，开通正式版才可使用；是否联系业务员开通；", "取消", "联系业务员").apply {
                    onRightClick = {
                        VipAccountHelper.getContactPhone {
                            PhoneUtils.callPhone(this@AIVoiceOrderActivity, it)
                        }
                    }
                    show()
                }

            } else {
                AIVoiceConfirmOrderDialog.create(this, count).apply {
                    // The request reads count when the user proceeds, so a count of 2 gives
                    // quantity 2 and amount 198.
                    onNextListener = {
                        val req = CreateCopyToneOrderReq()
                        req.quantity = count
                        req.amount = count*99
                        mViewModel.createCopyToneOrder(req)
                    }
                }.show()
            }
        }
    }

    private fun initPrice() {
        mViewBind.apply {
            tvOrderUnitPrice.text = "99元/年"
            // Each unit includes three clone voices, so a count of 2 shows 6 voices and ¥198.
            tvOrderDesc.text = "包含${count * 3}个克隆声音"
            tvOrderPrice.text = "¥${count * PRICE}"
        }
    }

    companion object {
        /**
         * Per-unit yearly price used for the displayed total.
         */
        private const val PRICE = 99
    }
}
