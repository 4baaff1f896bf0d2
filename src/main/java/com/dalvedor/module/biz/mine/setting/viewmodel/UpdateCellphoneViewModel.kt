/*
 * Backs the change-number flow. It checks a new number's registration status, unbinds that number
 * from its account, and requests SMS codes. Results reach the screen through the two LiveData
 * fields. Failures are shown as toasts with the server message or a network-error text. A
 * successful unbindCellPhone always continues into requestSmsCodeNew with isUnbind false, so the
 * user then receives a code for binding the number.
 */
package com.dalvedor.module.biz.mine.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.biz.mine.setting.api.SettingApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class UpdateCellphoneViewModel : BaseViewModel() {

    /**
     * Created on first use. The service is built for whatever Session.SyncServer holds at that
     * moment and kept afterwards.
     */
    private val settingApi by lazy { ApiManager.getInstance().getApiMenu(Session.SyncServer, SettingApi::class.java) }

    /**
     * The server's registered status of the new number.
     */
    val cellphoneRegisteredStatusLiveData = MutableLiveData<Int>()

    /**
     * Posted once the code was sent: true for unbinding, false for changing the number.
     */
    val requestSmsCodeSuccess = MutableLiveData<Boolean>()

    /**
     * 获取手机号绑定状态
     */
    fun getCellphoneRegisteredStatus(cellphone: String) {
        settingApi.getCellphoneRegisteredStatus(cellphone)
            .compose(RxKtSchedulers.transform("UpdateCellphoneViewModel"))
            .doOnNext {
                if (it.isOk) {
                    // A successful response with null data posts nothing, so observers see no
                    // change.
                    it.data?.let { status -> cellphoneRegisteredStatusLiveData.postValue(status) }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError { "网络异常，请重试".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 解绑手机号, then asks for the code that changes the current user's number to it.
     */
    fun unbindCellPhone(cellphone: String) {
        // Sends the new number together with the current user's key.
        settingApi.unbindCellphone(mutableMapOf("Cellphone" to cellphone, "PKUser" to Session.getPKUser()))
            .compose(RxKtSchedulers.transform("UpdateCellphoneViewModel"))
            .doOnNext {
                if (it.isOk) {
                    // false makes the code request use Action 2 and post false to
                    // requestSmsCodeSuccess.
                    requestSmsCodeNew(cellphone, false)
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError { "网络异常，请重试".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 发送验证码. The action is 1 for unbinding and 2 for binding the new number, as the
     * validation screen that follows uses them.
     */
    fun requestSmsCodeNew(cellphone: String, isUnbind: Boolean) {
        // The body is a JSON object built from this map with Gson.
        val map = HashMap<String, Any>()
        map["CellPhone"] = cellphone
        map["MAC"] = Session.getMacAddress()
        map["AppId"] = 5
        // Example: isUnbind true sends Action 1 and false sends Action 2.
        map["Action"] = if (isUnbind) 1 else 2
        map["Key"] = "YOUR_SMS_API_KEY"
        val body = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), Gson().toJson(map))
        settingApi.requestSmsCodeNew(body)
            .compose(RxKtSchedulers.transform("UpdateCellphoneViewModel"))
            .doOnNext {
                // Success needs both isOk and data equal to 1. Any other data value counts as
                // failure and shows the server message, or 验证码发送失败 when there is none.
                if (it.isOk && it.data == 1) {
                    requestSmsCodeSuccess.postValue(isUnbind)
                } else {
                    (it.msg ?: "验证码发送失败").toast()
                }
            }
            .doOnError { "网络异常，请重试".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
