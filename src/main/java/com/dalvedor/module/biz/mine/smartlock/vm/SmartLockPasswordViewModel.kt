/*
 * Requests a smart-lock password from the key service and publishes it on one LiveData that both
 * methods share. One method generates a password from a request and the other fetches the existing
 * one for a lock id. Both build the API through ApiManager against the client server. They show
 * the inherited loading dialog on subscribe and dismiss it on termination. A failed result toasts
 * the server message, and a stream error toasts a fixed network-error text.
 */
package com.dalvedor.module.biz.mine.smartlock.vm

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.net.apis.key.KeyApi
import com.dalvedor.module.sdk.net.apis.key.req.SmartLockPasswordReq
import com.dalvedor.module.sdk.net.apis.key.res.SmartLockPasswordRes
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast

class SmartLockPasswordViewModel : BaseViewModel() {

    /**
     * Both methods post here, so an observer cannot tell a generated password from a looked-up
     * one; postValue allows the update to come from a background thread.
     */
    val userPasswordLiveData = MutableLiveData<SmartLockPasswordRes>()

    /**
     * 生成密码
     * */
    fun generatePassword(req: SmartLockPasswordReq) {
        ApiManager.getInstance().getApiMenu(Session.ClientServer, KeyApi::class.java)
            .generatePassword(req)
            .compose(RxKtSchedulers.transform("SmartLockListViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext { result ->
                if (result.isOk) {
                    // A successful result with null data posts nothing, so observers are not
                    // notified at all.
                    result.data?.let { userPasswordLiveData.postValue(it) }
                } else {
                    result.msg?.toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.getObservable())
    }


    /**
     * 查看密码
     * */
    fun getUserPassword(lockId: String) {
        // Same pipeline as generatePassword; only the endpoint and its lock-id argument differ.
        ApiManager.getInstance().getApiMenu(Session.ClientServer, KeyApi::class.java)
            .getUserPassword(lockId)
            .compose(RxKtSchedulers.transform("SmartLockListViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext { result ->
                if (result.isOk) {
                    result.data?.let { userPasswordLiveData.postValue(it) }
                } else {
                    result.msg?.toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
