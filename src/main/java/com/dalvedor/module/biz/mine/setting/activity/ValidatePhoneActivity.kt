/*
 * Verifies an SMS code sent to a phone number received through bundle parameters. On creation it
 * requests a code, and when the view model's callback runs it starts a 60-second countdown that
 * locks the resend label. Digits are gathered from the verification view's child fields on every
 * change. Tapping next with six characters disables the button and asks the view model to check
 * them. A passing check returns result 1 and closes, and a failing one re-enables the button and
 * shows a toast.
 */
package com.dalvedor.module.biz.mine.setting.activity

import android.os.Bundle
import android.os.CountDownTimer
import android.text.TextUtils
import android.widget.EditText
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.ActivityValidatePhoneBinding
import com.dalvedor.module.biz.mine.setting.viewmodel.ValidatePhoneViewModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.VerificationView
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import java.util.Locale

class ValidatePhoneActivity : BaseVmVbActivity<ValidatePhoneViewModel, ActivityValidatePhoneBinding>() {

    @BundleParams("cellphone")
    private val cellphone = ""

    @BundleParams("actionType")
    private var actionType = 0

    /**
     * Rebuilt from every child field on each change, so deleted digits drop out.
     */
    private var code = ""

    var countDownTimer: CountDownTimer? = null

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.tvPhone.text = cellphone
        initTimer()
        // The countdown starts only from this callback, so tvTime stays clickable with its layout
        // text until the view model invokes it.
        mViewModel.getVerifyCode(this, cellphone, actionType) {
            countDownTimer?.start()
        }
    }

    override fun createObserver() {
        mViewModel.checkVerifyCodeLiveData.observe(this){
            // Re-enabled on both outcomes, undoing the disable done just before checkVerifyCode.
            mViewBind.tvNext.isEnabled = true
            if (it) {
                setResult(1)
                finish()
            }else{
                "验证码输入有误".toast()
            }
        }
    }

    override fun initEvent() {

        mViewBind.verificationViewCode.setOnTextChangeListener(object : VerificationView.OnTextChangeListener {
            override fun onChange() {
                code = ""
                for (i in 0 until mViewBind.verificationViewCode.childCount) {
                    code += (mViewBind.verificationViewCode.getChildAt(i) as EditText).text
                }
                // The button takes the theme colour once any digit is present, but the next
                // handler still rejects fewer than six.
                mViewBind.tvNext.buildShape().setSolidColorRes(if (TextUtils.isEmpty(code)) R.color.color_b7bbc0 else R.color.theme_color)
            }
        })

        mViewBind.tvBack.setOnShakeLessClickListener {
            onBackPressed()
        }

        mViewBind.tvTime.setOnShakeLessClickListener {
            // Reachable only while tvTime is clickable, before the first tick or after onFinish;
            // starting the timer again restarts the count from 60 seconds.
            mViewModel.getVerifyCode(this, cellphone, actionType) {
                countDownTimer?.start()
            }
        }

        mViewBind.tvCanNotReceiveCode.setOnShakeLessClickListener {
            val bundle = Bundle()
            var baseUrl = Session.SyncServer
            // The help page path is appended to the session's sync server base and opened in the
            // web activity with its menu shown.
            baseUrl = "$baseUrl/mobileweb/#/CanNotReceiveCode"
            bundle.putString("msg", baseUrl)
            bundle.putBoolean("isHideMenu", false)
            Launcher.enterX5WebActivityWithBundle(bundle)
        }

        mViewBind.tvNext.setOnShakeLessClickListener {
            // For example, five digits give a toast and return without disabling the button or
            // calling the view model.
            if (code.length != 6) {
                "请输入正确的验证码".toast()
                return@setOnShakeLessClickListener
            }
            mViewBind.tvNext.isEnabled = false
            mViewModel.checkVerifyCode(cellphone,code)
        }
    }

    private fun initTimer() {
        // Runs 60000 ms with 1000 ms ticks; the label shows whole seconds by integer division, so
        // 59500 ms left reads as 59.
        countDownTimer = object : CountDownTimer(60000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Set on every tick, which keeps resend locked for the whole countdown.
                mViewBind.tvTime.isClickable = false
                mViewBind.tvTime.text = String.format(Locale.CHINA, "%ds后重新获取", millisUntilFinished / 1000)
            }

            override fun onFinish() {
                countDownTimer?.cancel()
                // Unlocking here is what lets the user request another code.
                mViewBind.tvTime.isClickable = true
                mViewBind.tvTime.text = "再次获取验证码"
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks from writing to views after the activity is destroyed.
        countDownTimer?.cancel()
    }
}
