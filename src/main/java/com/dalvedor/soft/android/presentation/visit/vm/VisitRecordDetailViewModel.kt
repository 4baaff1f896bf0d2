/*
 * Loads one customer visit record's detail and deletes visit records through the SDK's Retrofit
 * API manager, reporting results to the screen through two LiveData fields. Detail requests go to
 * Session.SyncServer and drive the base class's loading dialog. Deletion goes to
 * Session.ClientServer, shows no dialog and reports failures as toasts.
 */
package com.dalvedor.soft.android.presentation.visit.vm

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.net.apis.visit.VisitClientApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.visit.VisitRecordApi
import com.dalvedor.module.sdk.ui.activity.visit.model.CustomerVisitListModel
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

class VisitRecordDetailViewModel : BaseViewModel() {

    /**
     * Posted only when the detail response is ok; a failed response leaves it untouched.
     */
    val getDetailLiveData = MutableLiveData<CustomerVisitListModel>()
    val deleteVisitRecordSuccess = MutableLiveData<Boolean>()

    /**
     * The third argument is 1 when Session.getEnabledPriCommunity() is true and 0 otherwise;
     * doOnTerminate hides the dialog on both completion and error.
     */
    fun getVisitDetail(pkCustomerVisitRecord: String, demandHouseType: Int) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, VisitRecordApi::class.java)
            .getVisitDetail(pkCustomerVisitRecord, demandHouseType, if (Session.getEnabledPriCommunity()) 1 else 0)
            .compose(RxKtSchedulers.transform("VisitRecordDetailViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext { response ->
                if (response.isOk) {
                    getDetailLiveData.postValue(response.data)
                } else {
                    response.msg.showMsg(response.code)
                }
            }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Network errors toast a fixed network-error message, while deleteVisitRecordSuccess only ever
     * receives true.
     */
    fun deleteVisitRecord(pkCustomerVisitRecord: String) {
        ApiManager.getInstance().getApiMenu(Session.ClientServer, VisitClientApi::class.java)
            .deleteVisitRecord(pkCustomerVisitRecord)
            .compose(RxKtSchedulers.transform("VisitRecordDetailViewModel"))
            .doOnNext { response ->
                if (response.isOk) {
                    deleteVisitRecordSuccess.postValue(true)
                } else {
                    // A rejection whose msg is null shows nothing at all.
                    response.msg?.let { it.toast() }
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())

    }
}
