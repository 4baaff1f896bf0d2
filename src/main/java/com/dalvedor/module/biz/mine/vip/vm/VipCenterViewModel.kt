/*
 * Loads the current company's member card tickets and claims one for the current user, publishing
 * results through two LiveData fields. Both methods use the same chain. Subscribing shows the
 * loading dialog, and an ok response with non-null data posts its payload. A failed response
 * toasts the server message, while a stream error toasts a fixed text. The dialog is dismissed
 * once the stream completes or errors.
 */
package com.dalvedor.module.biz.mine.vip.vm

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.domain.model.VipCenterTicketModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast

class VipCenterViewModel : BaseViewModel() {

    /**
     * postValue lets the chain publish from whatever thread it runs on. Values posted before the
     * main thread handles them are coalesced, so observers get only the last one.
     */
    val getCardTicketLiveData = MutableLiveData<List<VipCenterTicketModel>>()

    /**
     * Only ever set to true. A successful response with null data posts nothing, so observers
     * never receive false from this class.
     */
    val receiveTicketLiveData = MutableLiveData<Boolean>()

    fun getCardTicketGetStatus() {
        ApiManager.getInstance().vipService
            .getCardTicketGetStatus(Session.getPKCompany())
            .compose(RxKtSchedulers.transform("VipCenterViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext { t ->
                if (t.isOk) {
                    if (t.data != null)
                        getCardTicketLiveData.postValue(t.data)
                } else {
                    // A failed response without a message shows nothing and leaves both LiveData
                    // fields unchanged.
                    if (t.msg != null) {
                        t.msg?.toast()
                    }
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                // doOnTerminate runs after both completion and error, so the dialog closes either
                // way. It does not run when the subscription is disposed.
                loadingChange.dismissDialog.postValue(false)
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 领取卡券
     */
    fun receiveTicket(companyCardTicketID: Int) {
        ApiManager.getInstance().vipService
            .receiveTicket(companyCardTicketID, Session.getPKUser())
            .compose(RxKtSchedulers.transform("VipCenterViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext { t ->
                if (t.isOk) {
                    if (t.data != null)
                        // Only the presence of data matters here; its content is not read.
                        receiveTicketLiveData.postValue(true)
                } else {
                    if (t.msg != null) {
                        t.msg?.toast()
                    }
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }.subscribe(RxKtSchedulers.getObservable())
    }

}
