/*
 * Fetches one page of template posters for a category from the sync server and exposes them
 * through posterCenterLiveData. The request goes through RxKtSchedulers.transform before its
 * result is handled. A successful response with non-null data replaces the LiveData value, a
 * failed response shows the server's message and code, and a stream error shows a generic network
 * toast.
 */
package com.dalvedor.module.biz.mine.poster.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.sdk.domain.model.PosterCenterEntity
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.PosterApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

class PosterFragmentViewModel(application: Application) : AndroidViewModel(application) {
    val posterCenterLiveData = MutableLiveData<List<PosterCenterEntity>>()

    /**
     * 获取模板海报中心数据
     */
    fun getPosterCenterImageList(posterCategory: Int, pageIndex: Int) {// 拉取图片数据
        ApiManager.instance.getApiMenu(Session.SyncServer, PosterApi::class.java).let {
            it.getPosterImageList(posterCategory, pageIndex)
                .compose(RxKtSchedulers.transform<NetBean<List<PosterCenterEntity>>>("getPosterCenterImageList"))
                .doOnNext { response: NetBean<List<PosterCenterEntity>> ->
                    if (response.isOk) {
                        val posterCenterList = response.data
                        if (posterCenterList != null) {
                            posterCenterLiveData.value = posterCenterList
                        }
                    } else {
                        showMsg(response.msg, response.code)
                    }
                }
                .doOnError { "网络异常，请稍后重试".toast() }
                .subscribe(RxKtSchedulers.observable)
        }
    }
}
