/*
 * Loads the house's entrust records and deletes single records, reporting results through two
 * LiveData fields. The list comes from the sync server and deletion goes to the client server
 * through a different API interface. Each call shows the shared loading dialog when subscribed and
 * dismisses it when the stream terminates. Non-OK replies are shown through showMsg, and stream
 * errors show a toast.
 */
package com.dalvedor.module.biz.house.delegate.viewmodel

import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.biz.house.delegate.HouseEntrust
import com.dalvedor.module.biz.house.delegate.HouseEntrustApi
import com.dalvedor.module.sdk.net.apis.house.HouseClientApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

class DelegateListViewModel : BaseViewModel() {
    val getHouseEntrustsLiveData = MutableLiveData<List<HouseEntrust>>()
    val deleteHouseEntrust = MutableLiveData<Boolean>()

    fun getHouseEntrusts(houseType: Int, pkHouse: String) {
        // Reads from Session.SyncServer through HouseEntrustApi, while deleteHouseEntrust uses
        // Session.ClientServer with HouseClientApi.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, HouseEntrustApi::class.java)
            .getHouseEntrusts(houseType, pkHouse)
            .compose(RxKtSchedulers.transform("DelegateListViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    it.data?.let {
                        // newest entrusts first
                        val entrustData = it.entrustData.sortedByDescending { it.createTime }
                        getHouseEntrustsLiveData.postValue(entrustData)
                    }
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                // Runs after both success and error, so the dialog never stays open after the
                // request ends.
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.observable)
    }

    /**
     * The record ID is passed straight to the client-server API. The list is not refreshed here,
     * so callers reload it themselves.
     */
    fun deleteHouseEntrust(houseEntrustRecordID: Int) {
        ApiManager.getInstance().getApiMenu(Session.ClientServer, HouseClientApi::class.java)
            .deleteHouseEntrust(houseEntrustRecordID)
            .compose(RxKtSchedulers.transform("DelegateListViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    // Only true is ever posted, so observers see successes only. A failure shows a
                    // message and changes nothing.
                    deleteHouseEntrust.postValue(true)
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.observable)
    }
}
