/*
 * Issues house-detail calls: loading the detail into houseDetailLiveData, logging access to secret
 * info, refreshing today's watch count and recording an exception track entry. Each call builds
 * its request from the arguments plus the current Session user, applies the shared Rx scheduler
 * transform and subscribes with the common observer. Only getHouseDetail publishes through
 * LiveData. addExceptionTrack reports through its callback, and the other two calls return nothing
 * to the caller.
 */
package com.dalvedor.module.biz.house.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.dalvedor.module.biz.house.housedetail.entity.ExceptionTrackRequest
import com.dalvedor.module.biz.house.housedetail.entity.PhoneCheckRequest
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.domain.model.HouseDetailResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.google.gson.Gson
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class HouseViewModel : ViewModel() {
    val houseDetailLiveData = MutableLiveData<HouseDetailResponse>()


    /**
     * 获取房源详情信息
     */
    fun getHouseDetail(
        houseType: HouseType,
        pkHouse: String,
        pkHouseDeal: String,
    ) {

        //获取房屋详情
        ApiManager
            .getInstance()
            .getHouseDetailService()
            .getHouseDetail(
                houseType.string,
                pkHouse,
                pkHouseDeal,
                Session.getPKUser(),
                if (Session.getEnabledPriCommunity()) 1 else 0,
                Session.getOpenDealMode(),
            )
            .compose(RxKtSchedulers.transform(tag))
            //过滤回调
            .doOnNext {
                // Non-ok responses are dropped, so on failure observers receive nothing and keep
                // the last posted detail.
                if (it.isOk) {
                    houseDetailLiveData.postValue(it.data)
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }


    fun addSecretInfoOperateLog(
        houseType: Int,
        pkObject: String,
        logType: Int
    ) {
        val pkUser = Session.getPKUser()
        val needNotAddTracking = CompanySettings.getInstance().needNotAddTrackingHours
        val phoneCheckRequest = PhoneCheckRequest(
            0,
            houseType,
            pkObject,
            pkUser,
            logType,
            needNotAddTracking, //设置是否免跟进时长
        )
        // Serialized with Gson, so the JSON field names come from PhoneCheckRequest's properties.
        val requestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(phoneCheckRequest))

        ApiManager.getInstance().getHouseDetailService()
            .addSecretInfoOperateLog(requestBody)
            .compose(RxKtSchedulers.transform(tag))
            .doOnNext {
                // The response is persisted only when it is ok and its PKApplicationLog differs
                // from the compared constant; otherwise nothing is stored.
                if (it.isok &&
                    it.data.PKApplicationLog != "00000000-0000-0000-0000-000000000000"
                ) {

                    //请求成功后保存请求结果日志
                    SharedPrefUtils.putString(
                        BaseSdkApplication.getApp(),
                        "AddSecretInfoOperateLogResponse",
                        Gson().toJson(it.data)
                    )
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Fire-and-forget: the response is not inspected and nothing is reported back.
     */
    fun refreshTodayWatchCount(businessType: Int) {
        ApiManager.getInstance().getHouseDetailService()
            .refreshTodayWatchCount(businessType)
            .compose(RxKtSchedulers.transform("HouseDetailViewModel"))
            .subscribe(RxKtSchedulers.getObservable())
    }

    fun addExceptionTrack(
        houseType: Int, pkObject: String,
        pkTrack: String, enterType: Int, callback: () -> Unit,
    ) {
        // enterType 0 and 1 pick the doorplate and phone texts; every other value, including
        // negatives, falls to the secret-remark text.
        val trackContent: String = when (enterType) {
            0 -> "【异常】手机端查看门牌后未跟进，异常退出。"
            1 -> "【异常】手机端查看电话后未跟进，异常退出。"
            else -> "【异常】手机端查看保密备注后未跟进，异常退出。"
        }

        // Arguments are positional, and here pkTrack comes before pkObject although the method
        // takes them the other way round; keep this order when editing.
        val request = ExceptionTrackRequest(
            0,
            houseType,
            pkTrack,
            pkObject,
            Session.getPKUser(),
            trackContent
        )
        val models = Gson().toJson(request)
        val requestBody =
            RequestBody.create("application/json".toMediaTypeOrNull(), models)

        ApiManager.getInstance().getHouseDetailService()
            .addExceptionTrack(requestBody)
            .compose(RxKtSchedulers.transform("HouseDetailViewModel"))
            .doOnNext {
                // callback runs only on an ok response, never on a failed response or a network
                // error.
                if (it.isok) {
                    callback()
                }
            }
            .subscribe(RxKtSchedulers.getObservable())
    }


    companion object {
        /**
         * Scheduler tag for getHouseDetail and addSecretInfoOperateLog; the other two calls pass
         * their own literal.
         */
        private const val tag = "HouseViewModel"
    }
}
