/*
 * Backs demand screens with network calls and LiveData. The detail and phone-view-count requests
 * show a loading dialog, post successful payloads to demandDetailLiveData or checkCountLiveData,
 * and toast failures. Privacy logging serialises a PhoneCheckRequest with Gson and posts it
 * without observing the result. A phone view logs with log type 1 and then decides whether to
 * launch the phone tracking screen, while a secret comment logs with type 4. Whether customer info
 * is visible is decided by DemandManager from fields of the detail's companyDemand.
 */
package com.dalvedor.module.biz.demand.viewmodel

import android.app.Activity

import androidx.activity.ComponentActivity
import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.biz.house.housedetail.entity.PhoneCheckRequest
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseDemandDetailModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.DemandApi
import com.dalvedor.module.sdk.net.manager.DemandApiManager
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.related.util.DemandManager
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

class DemandViewModel : BaseViewModel() {

    companion object {
        const val PHONE_VIEW_ALLOWED: Int = 0
        const val PHONE_VIEW_DEMAND_NOT_FOUND: Int = 1
        const val PHONE_VIEW_NO_PERMISSION: Int = 2
        const val PHONE_VIEW_OUT: Int = 4

        private const val tag = "DemandViewModel"
    }

    /**
     * Set by getDemandDetail only when the response isOk; postValue lets the Rx callback update it
     * from any thread.
     */
    val demandDetailLiveData = MutableLiveData<HouseDemandDetailModel>()
    /**
     * Receives the data field of a successful checkAndDeductDemandPhoneViewCount response.
     */
    val checkCountLiveData = MutableLiveData<Int>()

    /**
     * Maps houseType through HouseType.valueOf and turns isOverdue into a Boolean, where only 1
     * counts as overdue, before passing the state, modifier, tracking times, owner and
     * collaborator keys to DemandManager.
     */
    fun canViewDemandCustomerInfo(houseType: Int, demandDetail: HouseDemandDetailModel): Boolean {
        return demandDetail.run {
            companyDemand.run {
                DemandManager.checkCanViewDemandCustomerInfo(
                    HouseType.valueOf(houseType),
                    isOverdue == 1,
                    demandState,
                    modifier,
                    lastTrackingTime,
                    lastTrackingTimeOwner,
                    pkUserOwner,
                    relatedInfo.pkCollaborator
                )
            }
        }
    }

    fun insertDemandPhoneLog(
        houseType: Int,
        pkCompanyDemand: String,
        demandModel: DemandModel,
        fromType: Int,
        pkCollaborator: String = "",
        isWatchedPhoneInRecent: Boolean = false
    ) {
        // The log is sent first but runs asynchronously, and its errors are only printed, so a
        // failed log never stops the tracking check that follows.
        insertDemandPrivacyLog(houseType, pkCompanyDemand, 1)
        checkRequiredTracking(
            houseType, isWatchedPhoneInRecent, demandModel, fromType, pkCollaborator
        )
    }

    fun insertDemandSecretCommentLog(houseType: Int, pkCompanyDemand: String) {
        insertDemandPrivacyLog(houseType, pkCompanyDemand, 4)
    }

    private fun insertDemandPrivacyLog(houseType: Int, pkCompanyDemand: String, logType: Int) {
        // Only logType varies between callers; the other fields come from the arguments, the
        // session user and the company settings read at call time.
        val message = PhoneCheckRequest(
            1, houseType, pkCompanyDemand, Session.getPKUser(), logType,
            CompanySettings.getInstance().needNotAddTrackingHours
        )
        val decisionTreeStr = Gson().toJson(message)
        // The result is not observed, so callers get no feedback on success or failure.
        ApiManager.getInstance().houseDetailService.addSecretInfoOperateLog(
            decisionTreeStr.toRequestBody(
                "application/json".toMediaTypeOrNull()
            )
        ).compose(RxKtSchedulers.transform(tag))
            .doOnError { it.printStackTrace() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun checkRequiredTracking(
        houseType: Int, isWatchedPhoneInRecent: Boolean, demandModel: DemandModel,
        fromType: Int, pkCollaborator: String
    ) {
        // A null PKUserOwner becomes an empty string before the permission lookup.
        val hasOwnerPermission = DalvedorPermission.hasDemandPermission(
            PermissionType.MustTrackViewDemandPhone, HouseType.valueOf(houseType),
            demandModel.PKUserOwner?.toString() ?: ""
        )

        // The collaborator check runs only when the owner check is false, and either one being
        // true is enough to suppress the tracking screen below.
        val isPermissionRequired = hasOwnerPermission || DalvedorPermission.hasDemandPermission(
            PermissionType.MustTrackViewDemandPhone, HouseType.valueOf(houseType),
            pkCollaborator
        )

        // Tracking screen opens only for a fresh phone view without a must-track permission
        if (!isWatchedPhoneInRecent && (demandModel.CustomerPhone ?: "").isNotEmpty()) {
            // Example: a first view of a demand with a phone number, where neither owner nor
            // collaborator has MustTrackViewDemandPhone, launches the screen; a null or empty
            // phone, or isWatchedPhoneInRecent true, launches nothing.
            if (!isPermissionRequired) {
                val customerName = demandModel.Customer
                val customerPhone = demandModel.CustomerPhone
                Launcher.enterCheckPhoneTrackingActivity(
                    customerName, customerPhone, demandModel, fromType, pkCollaborator
                )
            }
        }
    }

    fun checkAndDeductDemandPhoneViewCount(activity: Activity, pkCompanyDemand: String, houseType: Int) {
        // Precondition: activity must be a ComponentActivity, or this cast throws
        // ClassCastException.
        val dialog = DalvedorLoadingDialog.create(activity as ComponentActivity)
        val param = HashMap<String, Any>()
        param["pkCompanyDemand"] = pkCompanyDemand
        param["houseType"] = houseType
        val decisionTreeStr = Gson().toJson(param)
        // The body is a JSON object with the keys pkCompanyDemand and houseType; the dialog is
        // shown on subscribe and dismissed in doOnTerminate, which runs after completion or an
        // error.
        DemandApiManager.demandClientApi.checkAndDeductDemandPhoneViewCount(
            decisionTreeStr.toRequestBody("application/json; charset=utf-8".toMediaTypeOrNull())
        ).compose(RxKtSchedulers.transform(tag))
            .doOnSubscribe { dialog.show() }
            .doOnNext {
                if (it.isOk) {
                    checkCountLiveData.postValue(it.data)
                } else {
                    // A null msg shows no toast at all.
                    it.msg?.toast()
                }
            }.doOnError {
                "\u7f51\u7edc\u5f02\u5e38\uff0c\u8bf7\u7a0d\u540e\u91cd\u8bd5".toast()
            }
            .doOnTerminate { dialog.dismiss() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    fun getDemandDetail(
        activity: Activity, houseType: Int, pkCompanyDemand: String, pkHouseDemand: String
    ) {
        val dialog = DalvedorLoadingDialog.create(activity as ComponentActivity)
        // Requests the server chosen by Session.SyncServer, sending the session user, demand mode
        // and tracking-hours setting along with both keys.
        ApiManager.getInstance().getApiMenu(Session.SyncServer, DemandApi::class.java).getHouseDemandDetailInfo(
            Session.getPKUser(), houseType, pkCompanyDemand, pkHouseDemand,
            Session.getIsOpenDemandMode(), CompanySettings.getInstance().needNotAddTrackingHours
        ).compose(RxKtSchedulers.transform(tag))
            .doOnSubscribe { dialog.show() }
            .doOnNext {
                if (it.isOk) {
                    demandDetailLiveData.postValue(it.data)
                } else {
                    // Unlike the count request, a failure here goes through showMsg with the
                    // response code rather than a plain toast.
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { "\u7f51\u7edc\u5f02\u5e38".toast() }
            .doOnTerminate { dialog.dismiss() }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
