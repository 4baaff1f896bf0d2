/*
 * Loads the current company's exclusive consultant info and publishes it through
 * consultantInfoLiveData. The shared loading dialog is shown from subscription until the stream
 * completes or errors.
 */
package com.dalvedor.module.biz.mine.vip.vm

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.domain.model.ConsultantModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast

class VipServiceViewModel : BaseViewModel() {

    /**
     * Holds the latest consultant posted. It stays unchanged when a response fails or has no data.
     */
    val consultantInfoLiveData = MutableLiveData<ConsultantModel>()

    /**
     * 获取会员专属服务
     */
    fun getConsultantInfo() {
        ApiManager.getInstance().vipService
            .getConsultantInfo(Session.getPKCompany())
            .compose(RxKtSchedulers.transform("VipServiceViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext { t ->
                if (t.isOk) {
                    if (t.data != null)
                        consultantInfoLiveData.postValue(t.data)
                } else {
                    // Only a present server message is toasted; otherwise a failure passes
                    // silently.
                    if (t.msg != null) {
                        t.msg?.toast()
                    }
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                // Runs on completion or error, so the dialog closes either way.
                loadingChange.dismissDialog.postValue(false)
            }.subscribe(RxKtSchedulers.getObservable())
    }

}
