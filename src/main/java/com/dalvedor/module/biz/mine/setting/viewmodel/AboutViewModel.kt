/*
 * Requests app version information from the ABOUT_VERSION server and publishes its url through
 * versionInfoLiveData. A loading dialog is shown for the duration of the request. A failed result
 * shows the server's message as a toast, and a failed request shows a network toast.
 */
package com.dalvedor.module.biz.mine.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.biz.mine.setting.api.SettingApi
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast

class AboutViewModel : BaseViewModel() {

    /**
     * Receives only the url; nothing is posted when the result is not ok or data is null.
     */
    val versionInfoLiveData = MutableLiveData<String>()

    fun getAPPVersionInformation() {
        ApiManager.getInstance().getApiMenu(Constants.ABOUT_VERSION, SettingApi::class.java)
            .getAPPVersionInformation()
            .compose(RxKtSchedulers.transform("AboutViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    val res = it.data
                    res?.let {
                        versionInfoLiveData.postValue(it.url)
                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError {
                "网络异常，请重试".toast()
            }
            .doOnTerminate {
                // doOnTerminate runs after both completion and error, so the dialog closes either
                // way. It does not run if the subscription is disposed first.
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
