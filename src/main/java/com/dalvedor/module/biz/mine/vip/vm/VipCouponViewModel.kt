/*
 * Fetches one company card ticket by id and assigns a ticket to another user, reporting through
 * LiveData. Each call shows the loading dialog when subscribed and posts a result only when the
 * response is ok with non-null data. Otherwise it toasts the server message, or a fixed text on a
 * stream error, and dismisses the dialog when the stream ends.
 */
package com.dalvedor.module.biz.mine.vip.vm

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.domain.model.CouponsModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast

class VipCouponViewModel : BaseViewModel() {

    /**
     * Holds the latest ticket detail. It is left unchanged when a response fails or carries no
     * data.
     */
    val getCompanyCardTicketLiveData = MutableLiveData<CouponsModel>()

    /**
     * Set only to true, and only when the assign response is ok with non-null data. Failures
     * surface as toasts, not through this field.
     */
    val assignTicketLiveData = MutableLiveData<Boolean>()

    /**
     * 获取卡券详情
     */
    fun getCompanyCardTicketsByID(cardTicketId: Int) {
        ApiManager.getInstance().vipService
            .getCompanyCardTicketsByID(cardTicketId)
            .compose(RxKtSchedulers.transform("VipCouponViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext { t ->
                if (t.isOk) {
                    if (t.data != null)
                        getCompanyCardTicketLiveData.postValue(t.data)
                } else {
                    // A failed response without a message shows nothing, so the caller gets no
                    // signal at all.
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

    /**
     * 分配卡券
     */
    fun assignCardTicket(cardTicketId: Int, pkUserTo: String) {
        // cardTicketId and pkUserTo go to the service unchanged; this method does not check either
        // value.
        ApiManager.getInstance().vipService
            .assignCardTicket(cardTicketId, pkUserTo)
            .compose(RxKtSchedulers.transform("VipCouponViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext { t ->
                if (t.isOk) {
                    if (t.data != null)
                        assignTicketLiveData.postValue(true)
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
                // Runs after completion or error, not after disposal.
                loadingChange.dismissDialog.postValue(false)
            }.subscribe(RxKtSchedulers.getObservable())
    }

}
