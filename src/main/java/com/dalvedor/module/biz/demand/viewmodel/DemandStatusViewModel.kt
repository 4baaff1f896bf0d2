/*
 * Runs two server calls for a demand record and hands the results to observers through LiveData.
 * updateBusinessState turns its arguments into a JSON map and posts the server's integer result to
 * updateBusinessStateLiveData. getDuplicateDemand builds a DemandNetModel from session settings
 * and a phone string that may hold several numbers. It then fills each duplicate's userName from
 * the organization user list before setting duplicateLiveData. The first call shows loading
 * through BaseViewModel's loadingChange, while the second creates a DalvedorLoadingDialog on the
 * activity the caller passes in.
 */
package com.dalvedor.module.biz.demand.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.domain.model.DemandDuplicateModel
import com.dalvedor.module.sdk.domain.model.DemandEditEntity
import com.dalvedor.module.sdk.domain.model.DemandNetModel
import com.dalvedor.module.sdk.net.apis.DemandApi
import com.dalvedor.module.sdk.net.manager.DemandApiManager
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CustomDatesSetting
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.OrganizationUtil
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.EncodeUtils.encodeString
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DemandStatusViewModel : BaseViewModel() {

    val updateBusinessStateLiveData = MutableLiveData<Int>()

    /**
     * 修改状态
     */
    fun updateBusinessState(
        demandEntity: DemandEditEntity,
        sourceId: String,
        pkUserOwner: String,
        pkUserCreator: String,
        reason: String
    ) {

        // The map keys are the JSON field names sent to the server, and Gson serializes the values
        // as they are.
        val body: MutableMap<String, Any> = HashMap()
        // houseType is sent as a string, while the other values are sent as their own types.
        body["houseType"] = demandEntity.houseType.toString()//房源类型
        val companyDemandData = demandEntity.companyDemandData
        body["pkObject"] = companyDemandData.pkCompanyDemand
        // The sourceId argument is sent as the businessState value.
        body["businessState"] = sourceId
        body["pkUserOwner"] = pkUserOwner
        body["pkUserCreator"] = pkUserCreator
        body["reason"] = reason
        val requestBody: RequestBody =
            Gson().toJson(body).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        DemandApiManager.demandClientApi.updateBusinessState(requestBody)
            .compose(RxKtSchedulers.transform("DemandStatusViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext { baseResponse ->
                if (baseResponse.isOk) {
                    // Unlike createApproval, the data is posted without a null or range check.
                    updateBusinessStateLiveData.postValue(baseResponse.data)
                } else {
                    // A null message shows nothing, so such a failure is silent.
                    baseResponse.msg?.toast()
                }
            }
            .doOnError {
                "网络异常，请稍后重试".toast()
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }.subscribe(RxKtSchedulers.observable)
    }

    val duplicateLiveData = MutableLiveData<ArrayList<DemandDuplicateModel>>()

    /**
     * 重复求租求购信息查询
     */
    fun getDuplicateDemand(
        activity: ComponentActivity,
        cellPhone: String,
        houseType: Int,
        pkCompanyDemand: String,
        pkUserOwner: String
    ) {
        // The dialog belongs to the passed activity, not to the ViewModel, and is only shown once
        // the request is subscribed.
        val loadDialog = DalvedorLoadingDialog.create(activity)
        val netModel = DemandNetModel()
        netModel.houseType = houseType
        netModel.PKCompanyDemand = pkCompanyDemand

        // Boolean session flags are sent as 1 or 0.
        netModel.isOpenDemandMode = if (Session.getIsOpenDemandMode()) 1 else 0
        //按房源类型取过期天数：0 取出租天数，1、2 取出售天数
        when (houseType) {
            0 -> netModel.relOverdueDays =
                CustomDatesSetting.getInstance().getRealDays(Session.getDemandRentOverdueDays())
            1, 2 -> netModel.relOverdueDays =
                CustomDatesSetting.getInstance().getRealDays(Session.getDemandSellOverdueDays())
        }
        netModel.isLastTrackRefOwner = if (Session.getIsLastTrackRefOwner()) 1 else 0
        netModel.pkUserOwner = pkUserOwner
        val cellphoneModels = ArrayList<DemandNetModel.CellphoneModel>()

        val phoneTag = ","
        // Commas are turned into semicolons so both act as separators: "111,222;333" splits into
        // three numbers.
        val replaceEnterPhone = cellPhone.replace(phoneTag, ";")
        val replaceChar = ";"

        if (replaceEnterPhone.contains(replaceChar)) {
            val replaceEnterPhones =
                replaceEnterPhone.split(replaceChar)

            for (item in replaceEnterPhones) {
                val cellphoneModel = DemandNetModel.CellphoneModel()
                cellphoneModel.cellphone = encodeString(item)
                // indexOf returns the first match, so repeated numbers share an index:
                // "111;222;111" gives 0, 1, 0.
                cellphoneModel.number = replaceEnterPhones.indexOf(item)
                cellphoneModels.add(cellphoneModel)
            }
        } else {
            // A string with no separator becomes a single entry numbered 0.
            val cellphoneModel = DemandNetModel.CellphoneModel()
            cellphoneModel.cellphone = encodeString(replaceEnterPhone)
            cellphoneModel.number = 0
            cellphoneModels.add(cellphoneModel)
        }
        netModel.cellphoneModels = cellphoneModels

        val body =
            Gson().toJson(netModel).toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())

        ApiManager.getInstance().getApiMenu<DemandApi>(Session.SyncServer, DemandApi::class.java).getDuplicateDemand(body)
            .compose(RxKtSchedulers.transform("DemandStatusViewModel"))
            .doOnSubscribe {
                loadDialog.show()
            }
            .doOnNext { baseResponse ->
                if (baseResponse.isOk) {
                    baseResponse.data?.let {
                        // associate keeps the last user when several share a pkUser, which gives a
                        // pkUser-to-userName lookup.
                        OrganizationUtil.getAllUserModelList()
                            .associate { Pair(it.pkUser, it.userName) }.let { map ->
                                it.forEach { demandDuplicateModel ->
                                    demandDuplicateModel.demandInfo?.let {
                                        // An owner who is not found in the organization list gets
                                        // an empty name rather than null.
                                        it.userName =
                                            map[it.pkUserOwner] ?: ""
                                    }
                                }
                                // This uses value assignment, which LiveData allows only on the
                                // main thread, while the other results are posted.
                                duplicateLiveData.value = it
                            }
                    }
                } else {
                    baseResponse.msg.showMsg(baseResponse.code)
                }
            }
            .doOnError {
                "网络异常，请稍后重试".toast()
            }
            .doOnTerminate {
                // The dialog is dismissed after both completion and error.
                loadDialog.dismiss()
            }.subscribe(RxKtSchedulers.observable)
    }
}
