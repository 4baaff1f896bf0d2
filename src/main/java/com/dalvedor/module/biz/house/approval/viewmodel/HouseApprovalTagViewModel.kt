/*
 * Sends a HouseApprovalTagReq to ClientApi.updateHouseDealTags on the service chosen by
 * Session.ClientServer. The resulting HouseApprovalTagRes list is published through
 * updateTagLiveData. A loading dialog is shown on subscribe and dismissed on terminate. Non-ok
 * responses show their message, and network errors show a toast.
 */
package com.dalvedor.module.biz.house.approval.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.biz.house.net.api.ClientApi
import com.dalvedor.module.biz.house.net.model.req.HouseApprovalTagReq
import com.dalvedor.module.biz.house.net.model.res.HouseApprovalTagRes
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

class HouseApprovalTagViewModel : BaseViewModel() {

    /**
     * HouseApprovalTagActivity observes this list and joins each item's pkHouseTag into the
     * ApprovalCompleteEvent.
     */
    val updateTagLiveData = MutableLiveData<List<HouseApprovalTagRes>>()

    fun updateHouseDealTags(
        req: HouseApprovalTagReq
    ) {
        ApiManager.getInstance()
            .getApiMenu(Session.ClientServer, ClientApi::class.java)
            .updateHouseDealTags(req)
            .compose(RxKtSchedulers.transform("HouseApprovalTagViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    // With null data nothing is posted. The activity's observer then never runs,
                    // so the page stays open.
                    it.data?.apply {
                        updateTagLiveData.postValue(this)
                    }
                } else {
                    // A null msg on a failed response shows nothing, and the user is left on the
                    // form.
                    it.msg?.apply {
                        this.showMsg(it.code)
                    }
                }
            }
            .doOnError { e ->
                "网络异常".toast()
            }
            .doOnTerminate {
                // doOnTerminate covers both success and error paths, so the loading dialog is
                // always closed after the request ends.
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.observable)
    }
}
