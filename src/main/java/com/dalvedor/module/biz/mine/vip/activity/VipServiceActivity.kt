/*
 * Shows the assigned consultant's name, phone and QR code, and offers calling plus feedback and
 * training entries. initView requests the consultant info, the observer fills the views and stores
 * the phone number, and the click handlers read that stored number.
 */
package com.dalvedor.module.biz.mine.vip.activity

import android.os.Bundle
import android.text.TextUtils

import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.ActivityVipServiceBinding
import com.dalvedor.module.biz.mine.vip.vm.VipServiceViewModel
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.PhoneUtils
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

class VipServiceActivity : BaseVmVbActivity<VipServiceViewModel, ActivityVipServiceBinding>() {
    /**
     * Stays empty until consultant info arrives, so taps on the phone field before then do
     * nothing.
     */
    private var phone = ""
    override fun initView(savedInstanceState: Bundle?) {
        mViewModel.getConsultantInfo()
    }

    override fun createObserver() {
        mViewModel.consultantInfoLiveData.observe(this) {
            mViewBind.apply {
                tvName.text = it.Name
                phone = it.phone
                tvPhone.text = it.phone
                // An ID of 0 is treated as no assigned consultant: the QR image is not loaded and
                // the other tip text is shown.
                if (it.ID != 0) {
                    val image =
                        if (it.WeixinQRCode.contains("https")) it.WeixinQRCode else Constants.FILE_SERVER + it.WeixinQRCode
                    ivQRCode.loadUrl(image, R.drawable.module_mine_conuselor_qrcode)
                }
                tvTips.text = if (it.ID == 0) "扫描关注，了解更多" else "扫描二维码加TA微信"
            }
        }
    }

    override fun initEvent() {
        mViewBind.apply {
            tvPhone.setOnShakeLessClickListener {
                if (!TextUtils.isEmpty(phone)) {
                    PhoneUtils.call(this@VipServiceActivity,phone)
                }
            }
            tvFeedBack.setOnShakeLessClickListener {
                jumpFeedBack(0)
            }
            tvTrain.setOnShakeLessClickListener {
                jumpFeedBack(1)
            }
        }
    }

    /**
     * type 0反馈 1培训
     */
    private fun jumpFeedBack(type: Int) {
        // Before the feedback screen opens, the current time and the stored bean's pkUserFeedback
        // are saved back to preferences, and the same bean is passed on with the chosen type.
        val feedbackNotificationBean = SharePrefManager.getFeedbackNotificationBean()
        SharePrefManager.setFeedbackSearchTime(DateUtils.getTimeNow())
        SharePrefManager.setFeedbackNotification(feedbackNotificationBean.pkUserFeedback)
        Launcher.enterFeedBack(0, feedbackNotificationBean, type)
    }
}
