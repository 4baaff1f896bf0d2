/*
 * Creates an order task on the VIP service and publishes the pay-detail page URL for the new task.
 * addOrder builds a JSON body through jointParam and sends it on an IO thread. On the main thread
 * it either turns the returned id into a URL with jointUrl and posts it to orderLiveData, or
 * toasts the server message. Observers therefore receive only success results.
 */
package com.dalvedor.module.biz.mine.prepay.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.Order
import com.dalvedor.module.sdk.domain.model.OrderRequest
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class OrderViewModel : ViewModel() {
    /**
     * Holds the full pay-detail URL, not the raw task id, and is set only after an ok response.
     */
    val orderLiveData: MutableLiveData<String> = MutableLiveData()

    fun addOrder(description: String, orders: MutableList<Order>) {
        ApiManager.getInstance().vipService
            .addDalvedorOrderTaskObservable(jointParam(description, 2, orders))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.isOk) {
                    // An ok response with null data posts nothing, so observers see no update for
                    // that call.
                    it.data?.apply {
                        orderLiveData.postValue(jointUrl(this))
                    }
                } else {
                    it.msg?.toast()
                }
            }.subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * With id "42" this yields ACTIVITY_SERVER + "DalvedorOrderTask/PayDetail/42?v=2".
     */
    private fun jointUrl(id: String) = "${Constants.ACTIVITY_SERVER}DalvedorOrderTask/PayDetail/$id?v=2"

    /**
     * Serializes an OrderRequest with Gson into a JSON request body. The second constructor
     * argument is always 0, and the company key is read from Session at call time; addOrder always
     * passes src as 2.
     */
    private fun jointParam(description: String, src: Int, orders: MutableList<Order>): RequestBody {
        return OrderRequest(
            description,
            0,
            orders,
            Session.getPKCompany(),
            src
        ).let {
            Gson().toJson(it)
        }.let {
            RequestBody.create("application/json".toMediaTypeOrNull(), it)
        }
    }
}
