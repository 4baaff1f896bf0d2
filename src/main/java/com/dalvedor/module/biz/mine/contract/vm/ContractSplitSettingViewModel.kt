/*
 * Sends a list of share-ratio record keys for batch approval and reports success to the screen
 * through batchApproveLiveData. The request uses Session.SyncServer, and the loading dialog is
 * shown on subscribe and dismissed on terminate. Success needs both the response envelope's isOk
 * and the payload's IsSuccess. Any failed check shows the envelope's message instead, and false is
 * never posted.
 */
package com.dalvedor.module.biz.mine.contract.vm

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.contracts.ContractApi
import com.dalvedor.module.sdk.net.apis.contracts.res.ContractAchievementRes
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

class ContractSplitSettingViewModel : BaseViewModel() {

    private val batchApproveLiveData = MutableLiveData<Boolean>()
    fun getBatchApproveLiveData() = batchApproveLiveData

    /**
     * The list is passed to the API as given, with no check for an empty list or duplicate keys.
     */
    fun batchApproveAchievementShareRatioRecords(pkAchievementShareRatioRecords: List<String>) {
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, ContractApi::class.java)
            .batchApproveAchievementShareRatioRecords(pkAchievementShareRatioRecords)
            .compose(RxKtSchedulers.transform("ContractSplitSettingViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext { bean: NetBean<ContractAchievementRes> ->
                if (bean.isOk){
                    // A null payload on an ok response posts nothing and shows nothing.
                    bean.data?.let {
                        // When the request is accepted but the payload reports failure, the
                        // envelope's msg and code are shown, not a payload field.
                        if (it.IsSuccess){
                            batchApproveLiveData.postValue(true)
                        }else{
                            showMsg(bean.msg, bean.code)
                        }
                    }
                }else{
                    showMsg(bean.msg, bean.code)
                }
            }
            .doOnError { e ->
                toast("网络异常")
            }
            .doOnTerminate {
                // The dialog closes after success or error, but not on disposal.
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.observable)
    }
}
