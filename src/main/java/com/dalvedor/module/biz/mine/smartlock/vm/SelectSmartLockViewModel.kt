/*
 * Loads the smart locks the current user may use and publishes them through keysLiveData for an
 * observer to display. A loading indicator is raised through the base class's loadingChange on
 * subscribe and cleared when the request ends, whether it succeeded or failed.
 */
package com.dalvedor.module.biz.mine.smartlock.vm

import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.sdk.net.apis.key.KeyApi
import com.dalvedor.module.sdk.net.apis.key.entity.SmartKey
import com.dalvedor.module.sdk.net.apis.key.req.SelectSmartLockReq
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast

class SelectSmartLockViewModel : BaseViewModel() {
    /**
     * Posted only for an OK response with non-null data, so a failed load leaves the previous list
     * in place.
     */
    val keysLiveData = MutableLiveData<List<SmartKey>>()

    /**
     * 获取当前用户授权的所有智能门锁
     */
    fun getKeyDetailSmartKeys(req: SelectSmartLockReq) {
        ApiManager.getInstance()
            .getApiMenu(Session.ClientServer, KeyApi::class.java)
            .getKeyDetailSmartKeys(req)
            .compose(RxKtSchedulers.transform("SelectSmartLockViewModel"))
            .doOnSubscribe {
                // Posted with an empty string before the request goes out, pairing with the
                // dismiss in doOnTerminate.
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    it.data?.let {
                        // postValue is used so the update is accepted from the stream's callback
                        // thread.
                        keysLiveData.postValue(it.smartKeys)
                    }
                } else {
                    // A non-OK response shows the server message if present and publishes nothing.
                    it.msg?.toast()
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
