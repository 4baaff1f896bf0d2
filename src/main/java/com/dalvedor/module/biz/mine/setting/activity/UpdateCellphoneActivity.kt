/*
 * Lets the user unbind the current phone number or replace it with a new one. Tapping next checks
 * the typed number locally and asks the view model for its registration status. The status
 * observer then shows a dialog, calls unbindCellPhone or requests an SMS code. A successful code
 * request opens a validation screen looked up by class name and closes this one. newCellphone
 * carries the typed number from the click handler to both observers.
 */
package com.dalvedor.module.biz.mine.setting.activity

import android.content.Intent
import android.os.Bundle
import com.dalvedor.module.biz.mine.R
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module.biz.mine.databinding.ActivityUpdateCellphoneBinding
import com.dalvedor.module.biz.mine.setting.viewmodel.UpdateCellphoneViewModel
import com.dalvedor.module_common.dialog.CommonBottomDialog
import com.dalvedor.module_common.dialog.CommonDialog
import com.dalvedor.module_common.utils.VerifyUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast

class UpdateCellphoneActivity  : BaseVmVbActivity<UpdateCellphoneViewModel, ActivityUpdateCellphoneBinding>(){

    /**
     * Built on first use and reused on later menu taps; it holds a single option entry.
     */
    private val optionDialog: CommonBottomDialog by lazy { CommonBottomDialog.create(this, mutableListOf(Pair("解绑手机号", R.color.theme_color))) }

    /**
     * Set in the next-button handler before the status request, so both observers read the number
     * that was just checked; it stays empty until then.
     */
    private var newCellphone = ""

    override fun initView(savedInstanceState: Bundle?) {
        mViewBind.tvCellphone.text = Session.getCellphone()
    }

    override fun createObserver() {
        // Status 1 stops with a dialog, 2 calls unbindCellPhone with the new number, and any other
        // value requests an SMS code with false, the change flow.
        mViewModel.cellphoneRegisteredStatusLiveData.observe(this) {
            if (it == 1) {
                DalvedorMaterialDialog.Builder(this@UpdateCellphoneActivity)
                    .content("此号码此前已经被绑定了，请重新输入")
                    .show()
            } else if (it == 2) {
                mViewModel.unbindCellPhone(newCellphone)
            } else {
                mViewModel.requestSmsCodeNew(newCellphone, false)
            }
        }

        mViewModel.requestSmsCodeSuccess.observe(this) {
            try {
                // The target screen is loaded by name at run time, so if that class is absent the
                // exception is caught below, its stack trace is printed and this screen stays
                // open.
                val className = "com.dalvedor.soft.android.AccountSoft.ValidatePhoneNumberActivity"
                val targetClass = Class.forName(className)
                val intent = Intent(this, targetClass)
                // it 为true 解绑 ； 否则，修改
                intent.putExtra("UserType", if (it) 3 else 9)
                // The code goes to the session number when unbinding and to the typed number when
                // changing; only the change flow adds bind=true.
                intent.putExtra("cellPhone", if (it) Session.getCellphone() else newCellphone)
                if (!it) {
                    intent.putExtra("bind", true)
                }
                startActivity(intent)
                // Finishing after the launch keeps back navigation from returning here.
                finish()
            } catch (e: ClassNotFoundException) {
                e.printStackTrace()
            }
        }
    }

    override fun initEvent() {
        mViewBind.titleBar.setOnMenuClickListener {
            // The handler is reassigned on every menu tap; any item click opens the confirmation,
            // and confirming requests a code for the session number with true.
            optionDialog.onItemClick = {
                val dialog = CommonDialog.create(this, "提示", "解绑之后将不再能用手机号登录，只能用邮箱账号登录并需重新绑定新手机号,请问确定要解绑手机号吗？")
                dialog.onSureClick = {
                    val cellphone = Session.getCellphone()
                    mViewModel.requestSmsCodeNew(cellphone, true)    // 解绑
                }
                dialog.show()
            }
            optionDialog.show()
        }

        mViewBind.tvNext.setOnShakeLessClickListener {
            // 更换手机号
            newCellphone = mViewBind.tvNewCellphone.text.toString().trim()
            // Invalid input stops here with a toast and no request, though newCellphone already
            // holds the rejected text.
            if (!VerifyUtils.isValidPhone(newCellphone)) {
                "号码无效".toast()
                return@setOnShakeLessClickListener
            }
            // 获取手机号绑定状态
            mViewModel.getCellphoneRegisteredStatus(newCellphone)
        }

    }
}
