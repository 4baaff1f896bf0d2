/*
 * Loads recharge rules, submits a sales clue and reads the account's meal type for the prepay
 * screen, exposing each result through its own LiveData. All three requests go through
 * RxKtSchedulers.transform tagged "PrepayActivity" and toast a network error on failure. Non-ok
 * responses are shown with showMsg and their code in addClue and getMealType, while
 * getRechargeInfo leaves its LiveData untouched. getMealType also wraps its request in a loading
 * dialog.
 */
package com.dalvedor.module.biz.mine.prepay.viewmodel

import android.app.Application
import android.content.Context

import androidx.activity.ComponentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.sdk.domain.model.ClueModel
import com.dalvedor.module.sdk.domain.model.PrepayRuleBean
import com.dalvedor.module.sdk.net.apis.LoginApi
import com.dalvedor.module.sdk.net.apis.MineApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

class PrepayViewModel(
    application: Application
) : AndroidViewModel(application) {

    /**
     * Session.SyncServer is read once, when the view model is constructed, so this instance keeps
     * using that server for recharge info.
     */
    private val mineApi: MineApi = ApiManager.getInstance().getApiMenu(
        Session.SyncServer,
        MineApi::class.java
    )
    val rankLiveData: MutableLiveData<PrepayRuleBean> = MutableLiveData()
    val clueLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val mealTypeLiveData: MutableLiveData<Int> = MutableLiveData()

    fun getRechargeInfo() {
        mineApi.getRechargeInfo().compose(RxKtSchedulers.transform("PrepayActivity"))
            .doOnNext {
                if (it.isOk) {
                    rankLiveData.value = it.data
                }
            }.doOnError {
                "网络异常".toast()
            }.subscribe(RxKtSchedulers.getObservable())
    }

    fun addClue(description: String, title: String) {
        // Built from the session's current user id, name and phone; the two fixed integers are
        // sent unchanged on every call.
        val clueModel = ClueModel(
            Session.getPKUser(),
            Session.getUserName(),
            Session.getCellphone(),
            description,
            16,
            17,
            title
        )
        ApiManager.getInstance().getWZApply().addClueSale(clueModel).compose(RxKtSchedulers.transform("PrepayActivity"))
            .doOnNext {
                if (it.isOk) {
                    // Only ever set to true, so observers react to each successful submission
                    // rather than to a changed value.
                    clueLiveData.value = true
                } else {
                    it.msg.showMsg(it.code)
                }
            }.doOnError {
                "网络异常".toast()
            }.subscribe(RxKtSchedulers.getObservable())
    }


    fun getMealType(context: Context) {
        // The context must be a ComponentActivity, otherwise the cast throws before the dialog or
        // request starts.
        val dialog = DalvedorLoadingDialog.create(context as ComponentActivity)
        dialog.show()
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, LoginApi::class.java)
            .getMobileAccount(Session.getPKUser())
            .compose(RxKtSchedulers.transform("PrepayActivity"))
            .doOnNext {
                if (it.isOk) {
                    val obj = it.data
                    // For example, data {"mealType":3} gives 3, while null data or a missing key
                    // gives 0.
                    mealTypeLiveData.value = obj?.get("mealType")?.asInt ?: 0
                } else {
                    it.msg.showMsg(it.code)
                }
            }.doOnTerminate {
                // doOnTerminate runs on both completion and error, so the dialog is dismissed on
                // either outcome.
                dialog.dismiss()
            }
            .doOnError {
                "网络异常".toast()
            }.subscribe(RxKtSchedulers.getObservable())
    }
}
