/*
 * Binds a phone number to the current user in two steps: the verify button checks the number's
 * format and opens an account-validation screen for a result, and a successful result locks the
 * number field and the verify button. The submit button only calls the view model's bind request
 * once verification has disabled the verify button. The view model's result then either closes the
 * screen after posting a refresh event or shows a failure toast.
 */
package com.dalvedor.soft.android.virtualPhone.activity

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.dalvedor.module.sdk.router.LauncherNew
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.VerifyUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.VirtualPhone.net.bean.VirtualPhoneAccountRefresh
import com.dalvedor.soft.android.presentation.databinding.ActivityVirtualPhoneBindBinding
import com.dalvedor.soft.android.virtualPhone.vm.VirtualPhoneBindViewModel
import org.greenrobot.eventbus.EventBus

class VirtualPhoneBindActivity :
    BaseVmVbActivity<VirtualPhoneBindViewModel, ActivityVirtualPhoneBindBinding>() {
    /**
     * Captured on each verify tap. After verification the field is disabled, so the number sent on
     * submit is the one that was validated.
     */
    private var phone = ""

    companion object {
        /**
         * Tags the validation launch so onActivityResult can recognise its result.
         */
        private const val REQUEST_BIND_PHONE = 100
        public fun enterActivity(context: Context) {
            val intent = Intent(context, VirtualPhoneBindActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun createObserver() {
        mViewModel.bindLiveData.observe(this) {
            // The server's integer counts as success only when positive, so zero or any negative
            // value shows the failure toast.
            if (it > 0) {
                "绑定成功".toast()
                EventBus.getDefault().post(VirtualPhoneAccountRefresh())
                finish()
            } else "绑定失败".toast()
        }
    }

    override fun initEvent() {
        mViewBind.apply {
            tvVerify.setOnShakeLessClickListener {
                phone = etBindPhone.text.toString()
                if (!VerifyUtils.isValidPhone(phone)) {
                    "请输入正确的手机号码".toast()
                    return@setOnShakeLessClickListener
                }
                // Opens the validation screen for a result under REQUEST_BIND_PHONE; the outcome
                // arrives in onActivityResult.
                LauncherNew.enterAccountValidate(this@VirtualPhoneBindActivity, phone, 10, REQUEST_BIND_PHONE)
            }
            tvSubmit.setOnShakeLessClickListener {
                // The verify button's enabled state serves as the verified flag, because only a
                // successful validation result disables it.
                if (tvVerify.isEnabled) "请验证手机号".toast()
                else mViewModel.bindUserMode2Seat(phone)
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only result code 1 for this request counts as verified. Any other result leaves the
        // button enabled, so submit keeps refusing.
        if (resultCode == 1 && requestCode == REQUEST_BIND_PHONE) {
            mViewBind.apply {
                tvVerify.text = "已验证"
                tvVerify.buildShape().setSolidColorRes(com.dalvedor.dynamic.R.color.color_dddddd)
                tvVerify.isEnabled = false
                etBindPhone.isEnabled = false
            }
        }
    }
}
