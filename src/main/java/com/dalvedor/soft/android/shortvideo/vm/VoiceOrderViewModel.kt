/*
 * Creates copy-tone orders and checks their pay status on Constants.CURRENCY_SERVER, posting the
 * created order and the pay status to LiveData. A not-ok reply toasts the server's msg when there
 * is one, and a transport error toasts a network-error text. Only order creation drives the
 * loading dialog, through the loadingChange events from BaseViewModel.
 */
package com.dalvedor.soft.android.shortvideo.vm

import android.annotation.SuppressLint

import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.video.req.CreateCopyToneOrderReq
import com.dalvedor.module.sdk.domain.model.video.res.CreateCopyToneOrderRes
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast

class VoiceOrderViewModel:BaseViewModel() {
    companion object {
        private const val tag = "VoiceOrderViewModel"
    }

    val createOrderLiveData = MutableLiveData<CreateCopyToneOrderRes>()
    val statusLiveData = MutableLiveData<Int>()

    @SuppressLint("CheckResult")
    fun createCopyToneOrder(req:CreateCopyToneOrderReq){
        ApiManager.getInstance()
            .getApiMenu(Constants.CURRENCY_SERVER, ShortVideoApi::class.java)
            .createCopyToneOrder(req)
            .compose(RxKtSchedulers.transform(tag))
            .doOnSubscribe {
                // Shows the loading dialog as soon as the request is subscribed, before any reply
                // arrives.
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if(it.isOk){
                    it.data?.let { res ->
                        createOrderLiveData.postValue(res)
                    }
                }else{
                    // A not-ok reply with a null msg produces no toast and no LiveData update.
                    it.msg?.let { msg ->
                        msg.toast()
                    }
                }
            }
            .doOnError {
                "网络异常，请稍后重试".toast()
            }
            .doOnTerminate {
                // doOnTerminate runs on both completion and error, so the dialog is dismissed
                // either way; it does not run if the subscription is disposed first.
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    @SuppressLint("CheckResult")
    fun getPayStatus(dalvedorOrderID:Int){
        ApiManager.getInstance()
            .getApiMenu(Constants.CURRENCY_SERVER, ShortVideoApi::class.java)
            .getPayStatus(dalvedorOrderID)
            .compose(RxKtSchedulers.transform(tag))
            .doOnNext {
                if(it.isOk){
                    it.data?.let { res ->
                        statusLiveData.postValue(res.payStatus)
                    }
                }else{
                    // As in order creation, a failure message is shown only when the server
                    // supplies one.
                    it.msg?.let { msg ->
                        msg.toast()
                    }
                }
            }
            .doOnError {
                "网络异常，请稍后重试".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

}
