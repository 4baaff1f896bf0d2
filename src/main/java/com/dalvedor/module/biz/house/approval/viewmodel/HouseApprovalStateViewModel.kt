/*
 * Sends a HouseApprovalStateReq to ClientApi.updateModifier on the service chosen by
 * Session.ClientServer. The integer result is published through updateModifierLiveData. A loading
 * dialog wraps the call, failed responses show their message, and network errors show a toast.
 */
package com.dalvedor.module.biz.house.approval.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.biz.house.net.api.ClientApi
import com.dalvedor.module.biz.house.net.model.req.HouseApprovalStateReq
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

class HouseApprovalStateViewModel : BaseViewModel() {

    /**
     * Posted only when the response is ok and its data is non-null. Otherwise observers get
     * nothing.
     */
    val updateModifierLiveData = MutableLiveData<Int>()

    fun updateModifier(
        req: HouseApprovalStateReq
    ) {
        ApiManager.getInstance()
            .getApiMenu(Session.ClientServer, ClientApi::class.java)
            .updateModifier(req)
            .compose(RxKtSchedulers.transform("ApprovalHouseStateViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    it.data?.apply {
                        updateModifierLiveData.postValue(this)
                    }
                } else {
                    // If msg is null, a failed response shows nothing at all.
                    it.msg?.apply {
                        this.showMsg(it.code)
                    }
                }
            }
            .doOnError { e ->
                "网络异常".toast()
            }
            .doOnTerminate {
                // doOnTerminate runs after either completion or error, so the dialog is dismissed
                // in both cases.
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.observable)
    }
}
