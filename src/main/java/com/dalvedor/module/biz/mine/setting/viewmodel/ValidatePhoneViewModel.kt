/*
 * Wraps ValidateCodeUtil for the phone validation screen. Sending a code reports back through the
 * caller's lambda. The result of checking a code is published to checkVerifyCodeLiveData for
 * observers to react to.
 */
package com.dalvedor.module.biz.mine.setting.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.utils.ValidateCodeUtil
import com.dalvedor.module_common.base.viewmodel.BaseViewModel

class ValidatePhoneViewModel : BaseViewModel() {

    /**
     * true when the server accepts the code, false otherwise.
     */
    val checkVerifyCodeLiveData = MutableLiveData<Boolean>()

    /**
     * 发送验证码; success runs only when the code was sent.
     */
    fun getVerifyCode(context: Context, cellphone: String, actionType: Int, success: () -> Unit) {
        ValidateCodeUtil.getVerifyCode(context, cellphone, actionType, object : ValidateCodeUtil.ValidateCodeCallBack {
            override fun onSuccess() {
                success()
            }
        })
    }

    /**
     * 校验验证码
     */
    fun checkVerifyCode(cellphone: String, code: String) {
        ValidateCodeUtil.checkVerifyCode(cellphone, code, object : ValidateCodeUtil.ValidateCodeCallBack {
            override fun onSuccess() {
                // postValue lets the util answer from any thread, and observers get the value on
                // the main thread. If two results are posted before the main thread runs,
                // observers see only the last one.
                checkVerifyCodeLiveData.postValue(true)
            }

            override fun onFailed() {
                checkVerifyCodeLiveData.postValue(false)
            }
        })
    }
}
