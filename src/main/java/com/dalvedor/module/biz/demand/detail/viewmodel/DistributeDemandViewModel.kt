/*
 * Wraps three demand-distribution calls (reading the remaining private count, assigning a demand
 * to a user, and returning it to the pool) for observing screens. Each call gets a DemandApi from
 * ApiManager and schedules it through RxKtSchedulers.transform. Each shows the shared loading
 * dialog on subscribe and hides it on terminate, whether the call succeeds or fails. Successful
 * results go out through the matching LiveData; failed responses surface their message, and
 * transport errors show a fixed toast. The count query goes to Session.ClientServer, while both
 * assignment calls go to Session.SyncServer.
 */
package com.dalvedor.module.biz.demand.detail.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.sdk.net.apis.DemandApi
import com.dalvedor.module.sdk.net.apis.house.req.ResidualPrivateCountReq
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

class DistributeDemandViewModel : BaseViewModel() {

    companion object {
        private const val tag = "DistributeDemandViewModel"
    }

    /**
     * Posted only when the response is ok and its data is non-null, so an ok response with null
     * data leaves observers untouched.
     */
    val privateCountLiveData = MutableLiveData<Int>()
    /**
     * Posted with null on success, so observers should treat the emission itself as the signal and
     * ignore the value.
     */
    val assignToUserLiveData = MutableLiveData<Any>()
    val assignToPoolLiveData = MutableLiveData<Any>()

    fun residualPrivateCount(req: ResidualPrivateCountReq) {
        ApiManager.instance.getApiMenu(Session.ClientServer, DemandApi::class.java)
                .residualPrivateCount(req)
                .compose(RxKtSchedulers.transform(tag))
                .doOnSubscribe { loadingChange.showDialog.postValue("") }
                .doOnNext { bean ->
                    if (bean.isOk) bean.data?.apply { privateCountLiveData.postValue(this) }
                    else bean.msg?.toast()
                }
                .doOnError { "网络异常".toast() }
                .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * The server receives a 0/1 flag derived from Session.getIsLastTrackRefOwner(), for example
     * true becomes 1, alongside the caller's isOverdue value.
     */
    fun assignToUser(pkUserTo: String, pkCompanyDemand: String, houseType: Int, isOverdue: Int) {
        ApiManager.instance.getApiMenu(Session.SyncServer, DemandApi::class.java)
                .assignToUser(pkUserTo, pkCompanyDemand, houseType, if (Session.getIsLastTrackRefOwner()) 1 else 0, isOverdue)
                .compose(RxKtSchedulers.transform(tag))
                .doOnSubscribe { loadingChange.showDialog.postValue("") }
                .doOnNext { bean ->
                    if (bean.isOk) assignToUserLiveData.postValue(null)
                    else bean.msg.showMsg(bean.code)
                }
                .doOnError { "网络异常".toast() }
                .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
                .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Failures pass bean.code to showMsg, so code-specific handling can apply, unlike the plain
     * toast in residualPrivateCount.
     */
    fun assignToPool(pkCompanyDemand: String, houseType: Int) {
        ApiManager.instance.getApiMenu(Session.SyncServer, DemandApi::class.java)
                .assignToPool(pkCompanyDemand, houseType)
                .compose(RxKtSchedulers.transform(tag))
                .doOnSubscribe { loadingChange.showDialog.postValue("") }
                .doOnNext { bean ->
                    if (bean.isOk) assignToPoolLiveData.postValue(null)
                    else bean.msg.showMsg(bean.code)
                }
                .doOnError { "网络异常".toast() }
                .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
                .subscribe(RxKtSchedulers.getObservable())
    }

}
