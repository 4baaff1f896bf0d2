/*
 * Sends a create-approval request and publishes the returned value through createApprovalLiveData
 * when the call succeeds with a positive result. A loading dialog is requested through
 * loadingChange on subscribe and dismissed when the stream terminates. A failed response shows its
 * message with the response code, and a stream error shows a network toast.
 */
package com.dalvedor.module.biz.demand.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.domain.model.ApprovalModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

class DemandPhoneViewModel : BaseViewModel() {
    val createApprovalLiveData = MutableLiveData<Int>()
    /**
     * 创建审批单
     */
    fun createApproval(body: ApprovalModel) {
        ApiManager.getInstance().houseDetailService.createApproval(body)
            .compose(RxKtSchedulers.transform("DemandPhoneViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext { baseResponse ->
                if (baseResponse.isOk) {
                    val data = baseResponse.data
                    // Null, zero or negative data on a successful response posts nothing, so
                    // observers are not notified.
                    if (data != null && data > 0) {
                        createApprovalLiveData.postValue(baseResponse.data)
                    }
                }else{
                    baseResponse.msg.showMsg(baseResponse.code)
                }
            }
            .doOnError {
                "网络异常，请稍后重试".toast()
            }
            .doOnTerminate {
                // doOnTerminate runs after both onComplete and onError, so the dialog is dismissed
                // on success and on failure alike.
                loadingChange.dismissDialog.postValue(false)
            }.subscribe(RxKtSchedulers.observable)
    }
}
