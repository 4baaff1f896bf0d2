/*
 * Fetches paged visitor lists for one house from the web API and publishes each successful result
 * into its own LiveData for the screen to observe. Each public method builds the same request from
 * the house key, the company key held by Session, the page and the page size. It runs the request
 * through the shared RxKtSchedulers transform and subscriber, and on success posts the payload to
 * one field. The five methods and five fields pair one-to-one, so the calls never share state and
 * can run in any order. A failed call shows a toast and leaves its LiveData unchanged.
 */
package com.dalvedor.module.biz.house.housedetail.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.Response
import com.dalvedor.module.sdk.domain.model.house.HouseVisitorListRequestModel
import com.dalvedor.module.sdk.domain.model.house.VisitorListModel
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.apis.house.HouseDetailApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

/**
 * Holds no list itself; each LiveData keeps only the latest posted page, so a new page replaces
 * the previous one and any merging of pages is up to the observer.
 */
class HouseVisitorViewModel : ViewModel() {
    //浏览
    val viewLiveData = MutableLiveData<VisitorListModel>()

    //分享
    val shareLiveData = MutableLiveData<VisitorListModel>()

    //收藏
    val collectionLiveData = MutableLiveData<VisitorListModel>()

    //浏览详情
    val viewLiveDetailData = MutableLiveData<VisitorListModel>()

    //分享详情
    val shareLiveDetailData = MutableLiveData<VisitorListModel>()
    /**
     * Unlike the other four methods, this one reads a Response model and checks isok; a reply that
     * is not ok is dropped silently, with no message shown and nothing posted.
     */
    fun getViewList(pkHouse: String, page: Int, pageSize: Int) {
        val request = HouseVisitorListRequestModel(pkHouse, Session.getPKCompany(), page, pageSize)
        ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, HouseDetailApi::class.java)
            .getHouseViewsVisitor(request)
            .compose(RxKtSchedulers.transform<Response<VisitorListModel>>("HouseVisitorViewModel"))
            .doOnNext {
                if (it.isok) {
                    // postValue may be called from any thread; if two replies arrive before the
                    // main thread dispatches, observers see only the later one.
                    viewLiveData.postValue(it.data)
                }
            }.doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {

            }.subscribe(RxKtSchedulers.getObservable())
    }

    fun getShareList(pkHouse: String, page: Int, pageSize: Int) {
        val request = HouseVisitorListRequestModel(pkHouse, Session.getPKCompany(), page, pageSize)
        ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, HouseDetailApi::class.java)
            .getHouseShareVisitor(request)
            .compose(RxKtSchedulers.transform<NetBean<VisitorListModel>>("HouseVisitorViewModel"))
            .doOnNext {
                if (it.isOk) {
                    shareLiveData.postValue(it.data)
                } else {
                    // A server-side refusal reaches the user through showMsg with the reply's
                    // message and code, while transport failures go to doOnError below.
                    it.msg.showMsg(it.code)
                }
            }.doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {

            }.subscribe(RxKtSchedulers.getObservable())
    }

    fun getCollectionList(pkHouse: String, page: Int, pageSize: Int) {
        val request = HouseVisitorListRequestModel(pkHouse, Session.getPKCompany(), page, pageSize)
        ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, HouseDetailApi::class.java)
            .getHouseCollectVisitor(request)
            .compose(RxKtSchedulers.transform<NetBean<VisitorListModel>>("HouseVisitorViewModel"))
            .doOnNext {
                if (it.isOk) {
                    collectionLiveData.postValue(it.data)
                } else {
                    it.msg.showMsg(it.code)
                }
            }.doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {

            }.subscribe(RxKtSchedulers.getObservable())
    }

    //请求房源的浏览访客
    fun getHouseViewRecords(pkHouse: String, page: Int, pageSize: Int) {
        // Builds the same request shape as getViewList but posts into viewLiveDetailData, so the
        // two view lists never overwrite each other.
        val req = HouseVisitorListRequestModel(pkHouse, Session.getPKCompany(), page, pageSize)
        ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, HouseDetailApi::class.java)
            .getHouseViewRecords(req)
            .compose(RxKtSchedulers.transform<NetBean<VisitorListModel>>("HouseVisitorViewModel"))
            .doOnNext {
                if (it.isOk) {
                    viewLiveDetailData.postValue(it.data)
                } else {
                    it.msg.showMsg(it.code)
                }
            }.doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
            }.subscribe(RxKtSchedulers.getObservable())
    }

    //请求房源的分享访客
    fun getShareDetailList(pkHouse: String, page: Int, pageSize: Int) {
        val req = HouseVisitorListRequestModel(pkHouse, Session.getPKCompany(), page, pageSize)
        ApiManager.getInstance().getApiMenu(Constants.WEB_API_SERVER, HouseDetailApi::class.java)
            .getHouseShareRecords(req)
            .compose(RxKtSchedulers.transform<NetBean<VisitorListModel>>("HouseVisitorViewModel"))
            .doOnNext {
                if (it.isOk) {
                    shareLiveDetailData.postValue(it.data)
                } else {
                    it.msg.showMsg(it.code)
                }
            }.doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {

            }.subscribe(RxKtSchedulers.getObservable())
    }
}
