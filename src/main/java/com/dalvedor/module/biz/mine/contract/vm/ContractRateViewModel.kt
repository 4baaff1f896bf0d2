/*
 * Fetches the tax bearer list for a contract and saves an edited list back, both through
 * ContractApi on the client server. The fetch publishes the list to contractRateLiveData. The save
 * publishes the response's integer data to saveContractRateLiveData.
 */
package com.dalvedor.module.biz.mine.contract.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvedor.module.sdk.net.apis.contracts.ContractApi
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractRateRes
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class ContractRateViewModel : ViewModel() {

    val contractRateLiveData = MutableLiveData<List<ContractRateRes>>()
    /**
     * Receives the data field of the save response, or -1 when the request fails. Observers get
     * one value per save.
     */
    val saveContractRateLiveData = MutableLiveData<Int>()

    /**
     * On error nothing is posted, so observers keep the list they last received.
     */
    fun getContractTaxBearers(pkContract: String) {
        ApiManager.getInstance().getApiMenu(
            Session.ClientServer,
            ContractApi::class.java
        ).getContractTaxBearers(pkContract)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                contractRateLiveData.postValue(it.data)
            }
            .doOnError {
                it.printStackTrace()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * The whole list is sent as the request body, with each entry as the caller built it.
     */
    fun saveContractTaxBearers(body: List<ContractRateRes>) {
        ApiManager.getInstance().getApiMenu(
            Session.ClientServer,
            ContractApi::class.java
        ).saveContractTaxBearers(body)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                saveContractRateLiveData.postValue(it.data)
            }
            .doOnError {
                it.printStackTrace()
                // The value -1 marks a request that errored, as distinct from any data value the
                // server returns.
                saveContractRateLiveData.postValue(-1)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
