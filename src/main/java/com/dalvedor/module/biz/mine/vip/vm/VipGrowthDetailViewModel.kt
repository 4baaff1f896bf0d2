/*
 * Loads the current company's growth record list and publishes it through growthRecordsLiveData.
 * The shared loading dialog is shown from subscription until the stream completes or errors.
 */
package com.dalvedor.module.biz.mine.vip.vm

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.domain.model.GrowthRecordModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast

class VipGrowthDetailViewModel : BaseViewModel() {

    val growthRecordsLiveData = MutableLiveData<List<GrowthRecordModel>>()

    /**
     * 获取会员成长明细列表
     */
    fun getGrowthRecords() {
        ApiManager.getInstance().vipService
            .getGrowthRecords(Session.getPKCompany())
            .compose(RxKtSchedulers.transform("VipGrowthDetailViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext { t ->
                if (t.isOk) {
                    // A successful response with null data posts nothing, so observers keep their
                    // previous list.
                    if (t.data != null)
                        growthRecordsLiveData.postValue(t.data)
                } else {
                    // Failures toast the server message when one is present; stream errors toast a
                    // fixed text instead.
                    if (t.msg != null) {
                        t.msg?.toast()
                    }
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                // Runs after both completion and error, so the dialog closes either way.
                loadingChange.dismissDialog.postValue(false)
            }.subscribe(RxKtSchedulers.getObservable())
    }

}
