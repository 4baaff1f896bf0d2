/*
 * Runs three house-assignment requests: reading the remaining private count, assigning a house
 * deal to another user, and moving it to the pool. Each builds a Retrofit call, applies the shared
 * scheduler transform tagged with this class name, shows the base loading dialog on subscribe and
 * hides it on terminate, and posts only successful results to its LiveData; failures become
 * toasts.
 */
package com.dalvedor.module.biz.house.housedetail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.biz.house.list.HouseListApi
import com.dalvedor.module.sdk.net.apis.house.req.ResidualPrivateCountReq
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast

class DistributeHouseViewModel : BaseViewModel() {
    companion object {
        private const val tag = "DistributeHouseViewModel"
    }

    /**
     * Only updated when the response is ok and carries non-null data; an ok response with null
     * data leaves the last value in place and shows nothing.
     */
    val privateCountLiveData = MutableLiveData<Int>()
    fun residualPrivateCount(req: ResidualPrivateCountReq) {
        // Uses the client server, while both assignment calls below go to the sync server.
        ApiManager.instance.getApiMenu(Session.ClientServer, HouseListApi::class.java)
            .residualPrivateCount(req)
            .compose(RxKtSchedulers.transform(tag))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext {
                if (it.isOk) {
                    val intValue = it.data
                    if (intValue != null) {
                        privateCountLiveData.postValue(intValue)
                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.observable)
    }

    /**
     * Carries no data: a posted null is the success signal, so observers must react to the change
     * rather than to the value.
     */
    val assignToUserLiveData = MutableLiveData<Any>()
    fun assignToUser(pkUserTo: String, pkHouseDeal: String, houseType: Int, isOverdue: Int) {
        // The acting user comes from the session, and the session's last-track owner flag is sent
        // as 1 when true, otherwise 0.
        ApiManager.instance.getApiMenu(Session.SyncServer, HouseListApi::class.java)
            .assignToUser(Session.getPKUser(), pkUserTo, pkHouseDeal, houseType,
                if (Session.getIsLastTrackRefOwner()) 1 else 0, isOverdue)
            .compose(RxKtSchedulers.transform(tag))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext {
                if (it.isOk) {
                    assignToUserLiveData.postValue(null)
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.observable)
    }

    val assignToPoolLiveData = MutableLiveData<Any>()
    fun assignToPool(pkHouseDeal: String, houseType: Int) {
        // Sends the session's user and company alongside the deal key; success is signalled by
        // posting null, as in assignToUser.
        ApiManager.instance.getApiMenu(Session.SyncServer, HouseListApi::class.java)
            .assignToPool(pkHouseDeal, houseType, Session.getPKUser(), Session.getPKCompany())
            .compose(RxKtSchedulers.transform(tag))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext {
                if (it.isOk) {
                    assignToPoolLiveData.postValue(null)
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.observable)
    }

}
