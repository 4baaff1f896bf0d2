/*
 * Sends a lock initialization request to the server and posts the returned Boolean to
 * initLiveData. It toggles the shared loading dialog around the call and toasts the server message
 * or a network error on failure.
 */
package com.dalvedor.module.biz.mine.smartlock.vm

import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.sdk.net.apis.key.KeyApi
import com.dalvedor.module.sdk.net.apis.key.req.SmartLockInitReq
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast

class SmartLockListViewModel : BaseViewModel() {
    /**
     * Receives the data Boolean only for an OK response with non-null data; observers see nothing
     * on failure.
     */
    val initLiveData = MutableLiveData<Boolean>()

    /**
     * 初始化智能门锁
     */
    fun initialize(req: SmartLockInitReq) {
        ApiManager.getInstance()
            .getApiMenu(Session.ClientServer, KeyApi::class.java)
            .initialize(req)
            .compose(RxKtSchedulers.transform("SmartLockListViewModel"))
            .doOnSubscribe {
                // Shown as soon as the request is subscribed, before any response arrives.
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    it.data?.let {
                        initLiveData.postValue(it)
                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                // Runs after either the response or an error, so the loading dialog is cleared on
                // both paths.
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
