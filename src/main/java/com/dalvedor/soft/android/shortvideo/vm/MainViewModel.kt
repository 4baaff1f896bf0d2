/*
 * Loads the user's marketing VIP info and the list of short video access tokens from
 * Session.SyncServer. Each successful reply's non-null payload is posted to its LiveData. Both
 * requests run on the io scheduler and are observed on the main thread. A not-ok reply or an error
 * leaves the LiveData unchanged.
 */
package com.dalvedor.soft.android.shortvideo.vm

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.sdk.domain.model.video.ShortVideoAccessTokenModel
import com.dalvedor.module.sdk.domain.model.video.res.MarketingVipInfoRes
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session

import io.reactivex.android.schedulers.AndroidSchedulers

class MainViewModel(application: Application) :
    AndroidViewModel(application) {

    val marketingVipInfoRes = MutableLiveData<MarketingVipInfoRes>()
    val dyAccountLiveData = MutableLiveData<List<ShortVideoAccessTokenModel>>()


    /**
     * The show flag does not change the request; it is only copied onto the response before
     * posting.
     */
    fun getMarketingVipInfo(show:Boolean) {
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, ShortVideoApi::class.java)
            .getMarketingVipInfo(Session.getPKUser())
            .subscribeOn(RxKtSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (!it.isOk) return@doOnNext
                it.data?.let { res ->
                    res.showToast = show
                    marketingVipInfoRes.postValue(res)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    fun getAccessToken() {
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, ShortVideoApi::class.java)
            .getAccessToken()
            .subscribeOn(RxKtSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (!it.isOk) return@doOnNext
                // The whole token list is posted as returned, including an empty list.
                it.data?.let { res ->
                    dyAccountLiveData.postValue(res)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
