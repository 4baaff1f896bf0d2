/*
 * Sends a temporary-lock request for a house and reports success through houseTempLockLiveData,
 * showing a loading dialog while the call runs.
 */
package com.dalvedor.module.biz.house.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.net.apis.house.HouseDetailApi
import com.dalvedor.module.sdk.net.apis.house.req.TempLockReq
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

class HouseTempLockViewModel : BaseViewModel() {

    val houseTempLockLiveData = MutableLiveData<Boolean>()

    fun houseTempLock(req: TempLockReq) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, HouseDetailApi::class.java)
            .houseTempLock(req)
            .compose(RxKtSchedulers.transform("HouseTempLockViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext {
                // Only success posts, and it always posts true, so observers never receive false;
                // server failures show the returned message with its code instead.
                if (it.isOk) {
                    houseTempLockLiveData.postValue(true)
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                // doOnTerminate runs after either completion or error, so the dialog is dismissed
                // in both cases.
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
