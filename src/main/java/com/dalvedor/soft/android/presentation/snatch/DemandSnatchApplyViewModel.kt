/*
 * Sends a demand-ownership request as a JSON body built from the object key, house type and
 * reason, and publishes the server's Boolean result through applyDemandLiveData. A loading dialog
 * is shown on subscribe and hidden on terminate. Server errors toast the returned message and
 * network failures toast a generic notice; in both cases applyDemandLiveData gets no value.
 */
package com.dalvedor.soft.android.presentation.snatch

import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.sdk.net.manager.DemandApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class DemandSnatchApplyViewModel : BaseViewModel() {
    private val gson = Gson()

    val applyDemandLiveData = MutableLiveData<Boolean>()
    fun approvalDemandSubmit(pkObject: String, houseType: Int, reason: String) {
        val map = hashMapOf<String, Any>()
        map["pkObject"] = pkObject
        map["houseType"] = houseType
        map["reason"] = reason
        val body = gson.toJson(map).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        DemandApiManager.demandClientApi.demandOwnership(body)
            .compose(RxKtSchedulers.transform("SnatchApplyViewModel")).doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    // A successful response with null data posts nothing, so the screen stays
                    // open.
                    it.data?.let { applyDemandLiveData.postValue(it) }
                } else {
                    it.msg?.toast()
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
