/*
 * Saves a new card QR-code path for the current session user on the sync server. On success the
 * same path is posted to updateUserCardQRCodeLiveData. Server and network failures become toasts,
 * and no loading dialog is shown.
 */
package com.dalvedor.module.biz.mine.setting.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.biz.mine.setting.api.SettingApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast

class QRCodeViewModel : BaseViewModel() {

    /**
     * Carries the path that was sent, since the response body is only an EmptyBean.
     */
    val updateUserCardQRCodeLiveData = MutableLiveData<String>()

    fun updateUserCardQRCodePath(path: String) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, SettingApi::class.java)
            .updateUserCardQRCodePath(Session.getPKUser(), path)
            .compose(RxKtSchedulers.transform("QRCodeViewModel"))
            .doOnNext {
                if (it.isOk) {
                    updateUserCardQRCodeLiveData.postValue(path)
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
