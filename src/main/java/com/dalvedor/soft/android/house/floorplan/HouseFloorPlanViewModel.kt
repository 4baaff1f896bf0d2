/*
 * Queries the sync server for one page of floor plans for a community and room count, and
 * publishes the result through floorPlanLiveData. Observers get the page data on success, and null
 * when the response is not ok or the request fails. An optional pull-to-refresh layout is
 * completed once the request ends.
 */
package com.dalvedor.soft.android.house.floorplan

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.refresh.ptr.PtrFrameLayout
import com.dalvedor.soft.android.Utility.Rx.ApiService.ServerApiService

/**
 * 系统户型图VM
 */
class HouseFloorPlanViewModel(application: Application) :
        AndroidViewModel(application) {

    /**
     * 户型图LiveData
     */
    internal val floorPlanLiveData = MutableLiveData<HouseFloorPlan>()

    /**
     * 查询户型图
     *
     * @param community 小区名称
     * @param roomCount 户型室数量
     * @param pageIndex 第几页（默认 1）
     * @param pageSize 每页行数（默认 20）
     * @param refresh 刷新
     */
    internal fun searchFloorPlan(community: String?, roomCount: Int, pageIndex: Int = 1, pageSize: Int = 20, refresh: PtrFrameLayout? = null) {
        // A null or empty community sends no request and leaves both the LiveData and the refresh
        // layout untouched.
        if (community.isNullOrEmpty()) {
            return
        }
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ServerApiService::class.java)
                .searchFloorPlan(Session.getUserName(), community, roomCount, pageIndex, pageSize)
                .compose(RxKtSchedulers.transform("searchFloorPlan"))
                .doOnNext {
                    if (it.isOk) {
                        // The value is assigned directly, which LiveData allows only on the main
                        // thread.
                        floorPlanLiveData.value = it.data
                    } else {
                        floorPlanLiveData.value = null
                    }
                }
                .doOnError {
                    floorPlanLiveData.value = null
                }
                .doFinally {
                    // doFinally runs after both success and error, so the refresh indicator stops
                    // either way.
                    refresh?.refreshComplete()
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

}
