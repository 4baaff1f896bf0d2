/*
 * Submits a community correction report and posts the server's Boolean result to suggestLiveData.
 * It uses the same request chain as the other house-detail view models: a loading dialog while the
 * request runs, the server message with its code on a non-OK response, and a toast on error.
 */
package com.dalvedor.module.biz.house.housedetail.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.domain.model.house.req.CommunityErrorReq
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

class CommunityErrorViewModel : BaseViewModel() {

    /**
     * Updated only by an OK response with non-null data. Failures and null data leave the previous
     * value in place.
     */
    val suggestLiveData = MutableLiveData<Boolean>()

    /**
     * 提交小区纠错信息
     *  @param req 小区纠错信息
     */
    fun submitCommunitySuggestion(req: CommunityErrorReq) {
        // Subscribing starts the request at once, so every call sends a new submission.
        ApiManager.instance.houseDetailService.submitCommunitySuggestion(req)
                .compose(RxKtSchedulers.transform(tag))
                .doOnSubscribe { loadingChange.showDialog.postValue("") }
                .doOnNext {
                    if (it.isOk) {
                        it.data?.let {
                            suggestLiveData.postValue(it)
                        }
                    } else it.msg.showMsg(it.code)
                }
                .doOnError { "网络异常".toast() }
                .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
                .subscribe(RxKtSchedulers.observable)
    }

    companion object {
        /**
         * Passed to RxKtSchedulers.transform so this request carries this view model's tag.
         */
        private const val tag = "CommunityErrorViewModel"
    }
}
