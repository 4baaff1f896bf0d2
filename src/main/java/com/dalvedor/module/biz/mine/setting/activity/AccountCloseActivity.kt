/*
 * Handles account closing: pressing tvSure shows a confirmation dialog, and confirming requests a
 * verification code of type 3 for the session's phone. Only when that callback reports success
 * does it open a phone-validation activity. That activity is looked up by class name at runtime
 * and receives the same phone and UserType 3.
 */
package com.dalvedor.module.biz.mine.setting.activity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.biz.mine.databinding.ActivityAccountCloseBinding
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ValidateCodeUtil
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.ui.shapeview.ShapeTextView
import com.dalvedor.module_common.utils.setOnShakeLessClickListener

class AccountCloseActivity : BaseVmVbActivity<BaseViewModel, ActivityAccountCloseBinding>() {

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun createObserver() {
    }

    override fun initEvent() {
        findViewById<ShapeTextView>(R.id.tvSure).setOnShakeLessClickListener {
            CommonDialog.create(this, "提醒", "注销之后，您的手机号将无法继续使用，确定要注销吗？").apply {
                // The phone is read from Session at confirm time and reused for both the code
                // request and the next screen's extras.
                onSureClick = {
                    val phone = Session.getCellphone()
                    ValidateCodeUtil.getVerifyCode(this@AccountCloseActivity, phone, 3, object :
                        ValidateCodeUtil.ValidateCodeCallBack {
                        override fun onSuccess() {
                            // The activity is resolved by name at runtime, so no compile-time
                            // reference is needed; if the class is not found, the exception is
                            // only printed and the user stays on this screen.
                            try {
                                val cls =
                                    Class.forName("com.dalvedor.soft.android.AccountSoft.ValidatePhoneNumberActivity") as Class<Activity?>
                                Intent(this@AccountCloseActivity, cls).apply {
                                    putExtra("UserType", 3)
                                    putExtra("cellPhone", phone)
                                    startActivity(this)
                                }
                            } catch (e: ClassNotFoundException) {
                                e.printStackTrace()
                            }
                        }

                        // A failed code request leaves the screen unchanged.
                        override fun onFailed() {
                        }
                    })
                }
            }.show()
        }
    }
}
