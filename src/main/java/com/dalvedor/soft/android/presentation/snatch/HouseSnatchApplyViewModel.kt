/*
 * Sends one ownership request as a JSON body built from the listing key, house type and reason. It
 * shows the loading dialog while the request runs and hides it when the request ends. A successful
 * response with a non-null flag is published on applyHouseLiveData. Any other outcome only shows a
 * toast.
 */
package com.dalvedor.soft.android.presentation.snatch

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.net.manager.HouseApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import java.util.HashMap

class HouseSnatchApplyViewModel : BaseViewModel() {
    private val gson = Gson()
    val applyHouseLiveData = MutableLiveData<Boolean>()

    fun approvalHouseSubmit(pkObject: String,houseType:Int,reason:String) {

        val params = HashMap<String, Any>()
        params["pkObject"] = pkObject
        params["houseType"] = houseType
        params["reason"] = reason


        // Serializes the map to a JSON object with keys pkObject, houseType and reason, for
        // example houseType 1 becomes "houseType":1.
        val jsonStr = gson.toJson(params)

        val requestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonStr)

        HouseApiManager.houseClientApi.houseOwnership(requestBody)
            .compose(RxKtSchedulers.transform("SnatchApplyViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    // A null data field posts nothing, so the activity's observer never runs and
                    // the screen stays open.
                    it.data?.let { it1 -> applyHouseLiveData.postValue(it1) }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                // Runs on both completion and error, so the loading dialog is hidden either way.
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

}
