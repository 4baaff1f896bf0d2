/*
 * Fetches one house article's detail, or a page of house articles, from the server and hands the
 * results to the UI through two LiveData fields. Both requests use the same Rx chain: a loading
 * dialog is requested on subscribe, a successful response posts its data, a failed response shows
 * the server message and code, a network error shows a toast, and the dialog is dismissed on
 * terminate.
 */
package com.dalvedor.module.biz.mine.housenews.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.biz.mine.housenews.api.HouseNewsApi
import com.dalvedor.module.biz.mine.housenews.model.res.HouseNewsRes
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

class HouseNewsViewModel : BaseViewModel() {

    companion object {
        private const val TAG = "HouseNewsViewModel"
    }

    //房源动态详情MutableLiveData
    val getHouseArticleLiveData = MutableLiveData<HouseNewsRes>()
    //房源动态列表MutableLiveData
    val getHouseArticlesLiveData = MutableLiveData<List<HouseNewsRes>>()


    //查看房源动态详情
    fun getHouseArticleDetail(houseArticleID: Int) {
        // doOnTerminate fires on both completion and error, so the dialog opened in doOnSubscribe
        // is dismissed on either path.
        ApiManager.instance.getApiMenu(Session.SyncServer, HouseNewsApi::class.java)
            .getHouseArticleDetail(houseArticleID)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext {
                if (it.isOk){
                    // When isOk is true but data is null, nothing is posted and observers keep
                    // their previous value.
                    it.data?.let {  getHouseArticleLiveData.postValue(it) }
                }else {
                    showMsg(it.msg, it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.getObservable())
    }
    //查看房源动态列表
    fun getHouseArticles(pageIndex: Int) {
        // The city is read from Session at call time and pageIndex is forwarded unchanged; each
        // page replaces the list LiveData value rather than appending to it.
        ApiManager.instance.getApiMenu(Session.SyncServer, HouseNewsApi::class.java)
            .getHouseArticles(Session.getPKCity(), pageIndex)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext {
                if (it.isOk){
                    it.data?.let {  getHouseArticlesLiveData.postValue(it) }
                }else {
                    showMsg(it.msg, it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
