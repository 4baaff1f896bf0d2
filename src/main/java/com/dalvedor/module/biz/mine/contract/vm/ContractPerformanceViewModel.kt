/*
 * Loads brokerage records that are not yet bound to a contract, and binds one of them to a
 * contract. Both requests go through ContractApi on the client server. Each one subscribes on the
 * io scheduler and publishes its outcome to a LiveData for the view to observe.
 */
package com.dalvedor.module.biz.mine.contract.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvedor.module.sdk.net.apis.contracts.ContractApi
import com.dalvedor.module.sdk.net.apis.contracts.res.UnboundBrokerageRecordsRes
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ContractPerformanceViewModel : ViewModel() {

    val unboundBrokerageRecordsLiveData: MutableLiveData<List<UnboundBrokerageRecordsRes>> =
        MutableLiveData()

    val bindBrokerageRecordLiveData: MutableLiveData<Boolean> = MutableLiveData()

    /**
     * Posts the response's data list. On error only the stack trace is printed, so observers get
     * no update and keep whatever list they last received.
     */
    fun getUnboundBrokerageRecords() {
        ApiManager.getInstance().getApiMenu(
            Session.ClientServer, ContractApi::class.java
        ).getUnboundBrokerageRecords()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                unboundBrokerageRecordsLiveData.postValue(it.data)
            }
            .doOnError {
                it.printStackTrace()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Sends both keys to the server and reports the result as a Boolean. Observers receive exactly
     * one value per call, whether the request succeeds or fails.
     */
    fun bindBrokerageRecord(pkContract: String, pkBrokerageRecord: String) {
        ApiManager.getInstance().getApiMenu(
            Session.ClientServer, ContractApi::class.java
        ).bindBrokerageRecord(pkContract, pkBrokerageRecord)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // isOk from the response becomes the result. The error branch below posts false
                // instead, so a failed request is reported the same way as a rejected one.
                bindBrokerageRecordLiveData.postValue(it.isOk)
            }
            .doOnError {
                it.printStackTrace()
                bindBrokerageRecordLiveData.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
