/*
 * Sends the bind request for the session user and a phone number through the sync-server API. It
 * shows a loading dialog for the request's lifetime and posts the server's integer result to the
 * activity through LiveData.
 */
package com.dalvedor.soft.android.virtualPhone.vm

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast
import com.dalvedor.soft.android.presentation.VirtualPhone.net.VirtualPhoneApi

class VirtualPhoneBindViewModel : BaseViewModel() {

    /**
     * Receives the data value of a successful response only; failures never post here.
     */
    val bindLiveData = MutableLiveData<Int>()

    fun bindUserMode2Seat(phone: String) {
        val observable = ApiManager.instance.getApiMenu(Session.SyncServer, VirtualPhoneApi::class.java)
            .bindUserMode2Seat(Session.getPKUser(), phone)
            .compose(RxKtSchedulers.transform("VirtualPhoneBindViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                // A failed response toasts the server message, and an OK response with null data
                // posts nothing, so in both cases the observer is never called.
                if (it.isOk) it.data?.let { bools ->
                    bindLiveData.postValue(bools)
                } else it.msg?.toast()
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                // This runs on both completion and error, so the dialog is closed either way.
                loadingChange.dismissDialog.postValue(false)
            }

        observable.subscribe(RxKtSchedulers.getObservable())
    }
}
