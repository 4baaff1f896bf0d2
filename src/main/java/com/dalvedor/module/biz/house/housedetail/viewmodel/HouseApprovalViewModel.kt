/*
 * Handles review of duplicate house listings: changing a listing's business state, fetching
 * listings that duplicate one, and taking a listing offline. The first two methods create a
 * loading dialog from the passed activity and show or dismiss it around the request, while
 * offlineHouse uses the base class's loadingChange signals instead. Each result is delivered
 * through its own LiveData; network errors only show a toast and post nothing.
 */
package com.dalvedor.module.biz.house.housedetail.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.biz.house.list.HouseListApi
import com.dalvedor.module.biz.house.net.api.ApimoApi
import com.dalvedor.module.sdk.net.apis.house.req.DuplicatedHouseReq
import com.dalvedor.module.sdk.net.apis.house.req.UpdateBusinessStateReq
import com.dalvedor.module.sdk.net.apis.house.res.DuplicatedHouseRes
import com.dalvedor.module.sdk.net.apis.house.res.UpdateBusinessStateRes
import com.dalvedor.module.sdk.net.manager.HouseApiManager
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

/**
 * @Function 审核重复房源
 *
 */
class HouseApprovalViewModel : BaseViewModel() {
    companion object {
        private const val tag = "HouseApprovalViewModel"
    }

    val updateBusinessStateLiveData = MutableLiveData<UpdateBusinessStateRes>()
    fun updateBusinessState(activity: ComponentActivity,
                                  houseType: Int, pkObject: String, businessState: Int, pkUserCreator: String,
                                  pkUserOwner: String, remarks: String) {

        // A new dialog is created for each call; doOnTerminate dismisses it on both completion and
        // error.
        val dalvedorLoadingDialog = DalvedorLoadingDialog.create(activity)
        val req = UpdateBusinessStateReq(houseType, pkObject, businessState, pkUserCreator,
            pkUserOwner, remarks)

        // This endpoint takes the request as a JSON body, so the request object is serialized with
        // Gson rather than passed as separate fields.
        val JSON = "application/json".toMediaTypeOrNull()
        val mBody = RequestBody.create(JSON, Gson().toJson(req))
        HouseApiManager.houseClientApi.updateBusinessState(mBody)
            .compose(RxKtSchedulers.transform(tag))
            .doOnSubscribe { dalvedorLoadingDialog.show() }
            .doOnNext {
                // Only an ok response with non-null data reaches observers; the value is the
                // UpdateBusinessStateRes payload despite the local name.
                if (it.isOk) {
                    val intValue = it.data
                    if (intValue != null) {
                        updateBusinessStateLiveData.postValue(intValue)
                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate { dalvedorLoadingDialog.dismiss() }
            .subscribe(RxKtSchedulers.observable)
    }

    val duplicatedHouseLiveData = MutableLiveData<DuplicatedHouseRes>()
    /**
     * 获取重复房源
     * @param newStatus 房源业务状态
     * @param pkUserOwner 房源当前业主id
     */
    fun getDuplicatedHouse(activity: ComponentActivity, req: DuplicatedHouseReq, newStatus: Int, pkUserOwner: String) {
        val dalvedorLoadingDialog = DalvedorLoadingDialog.create(activity)
        // The request object is unpacked into individual parameters, with newStatus and
        // pkUserOwner appended after its own fields.
        ApiManager.instance.getApiMenu(Session.SyncServer, HouseListApi::class.java)
            .getDuplicatedHouse(req.pkHouse, req.pkCompany, req.houseType, req.dupType,
                req.pkCommunity, req.buildingNumber, req.unitNumber, req.doorNumber,
                req.cellphone, newStatus, pkUserOwner)
            .compose(RxKtSchedulers.transform(tag))
            .doOnSubscribe { dalvedorLoadingDialog.show() }
            .doOnNext {
                if (it.isOk) {
                    val intValue = it.data
                    if (intValue != null) {
                        duplicatedHouseLiveData.postValue(intValue)
                    }
                } else {
                    // Failures here pass the response code along with the message to showMsg,
                    // unlike the other calls, which only toast the message.
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate { dalvedorLoadingDialog.dismiss() }
            .subscribe(RxKtSchedulers.observable)
    }

    /**
     *  房源下架
     */
    val offlineHouseLiveData = MutableLiveData<Boolean>()
    /**
     * Posts isOk directly, so observers receive false on a rejected response with no message
     * shown, and nothing on a network error.
     */
    fun offlineHouse(pkHouseDeal: String, houseType: Int) {
        // Goes through ApimoApi on the sync server rather than HouseListApi.
        ApiManager.instance.getApiMenu(Session.SyncServer, ApimoApi::class.java)
            .offlineHouse(pkHouseDeal, houseType)
            .compose(RxKtSchedulers.transform(tag))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext { offlineHouseLiveData.postValue(it.isOk) }
            .doOnError { "网络异常".toast() }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.observable)
    }

}
