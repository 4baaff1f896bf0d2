/*
 * Sends college order submissions and course price calculations to the server as Rx requests, and
 * publishes the results through LiveData for observers. submitOrder turns a CollegeOrderInfo into
 * a Gson JSON body and posts it through MineApi. getCourseOrderAmount sends the current user's key
 * along with the chosen users and object. Each call checks the response flag inside doOnNext. On
 * success, non-null data is posted to that call's LiveData. On failure, the server message is
 * shown as a toast.
 */
package com.dalvedor.soft.android.dalvedorCollege.view.course.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.CalculateAlbumModel
import com.dalvedor.module.sdk.domain.model.CollegeOrderBean
import com.dalvedor.module.sdk.net.apis.MineApi
import com.dalvedor.module.sdk.net.apis.collegehome.CollegeOrderInfo
import com.dalvedor.module.sdk.net.apis.collegehome.CourseTrainingApi
import com.dalvedor.module.sdk.net.apis.collegehome.OrderAmountModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson

import java.util.ArrayList

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class CollegeOrderViewModel : ViewModel() {
    //比赛、课程订单获取
    val orderLiveData=MutableLiveData<CollegeOrderBean>()
    /**
     * Receives the computed amount from getCourseOrderAmount, only when the response is ok and
     * carries data.
     */
    val courseOrderLiveData=MutableLiveData<OrderAmountModel>()
    /**
     * Fed only by submitOrder failures; a failed amount calculation shows a toast but posts
     * nothing here.
     */
    val orderFailedLiveData=MutableLiveData<String>()

    //提交订单
    fun submitOrder(collegeOrderInfo:CollegeOrderInfo){
        // The whole CollegeOrderInfo is serialized with a fresh Gson instance and sent as an
        // application/json body.
        val stringBody = RequestBody.create("application/json".toMediaTypeOrNull(), Gson().toJson(collegeOrderInfo))
        ApiManager.getInstance().getApiMenu(Constants.CURRENCY_SERVER,MineApi::class.java)
                .addUniversityOrderTask(stringBody)
                .compose(RxKtSchedulers.transform("submitOrder"))
                .doOnNext{
                    // A successful response with null data posts nothing, so observers get no
                    // callback at all.
                    if (it.isOk){
                        it.data?.let {
                            orderLiveData.postValue(it)
                        }
                    }else{
                        it.msg?.toast()
                        // The message can be null here: the toast is skipped, but a null is still
                        // posted, so observers must handle null.
                        orderFailedLiveData.postValue(it.msg)
                    }
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

    //课程订单金额计算
    fun getCourseOrderAmount(orderType:Int,objectId:Int,pkUsers:ArrayList<String>){
        // CalculateAlbumModel takes the session user key first, then the selected users, the
        // object id and the order type, in that order.
        ApiManager.getInstance().getApiMenu(Constants.CURRENCY_SERVER,CourseTrainingApi::class.java)
                .calculateAlbumTotalPrice(
                        CalculateAlbumModel(Session.getPKUser(),pkUsers,objectId,orderType)
                )
                .compose(RxKtSchedulers.transform("getCourseOrderAmount"))
                .doOnNext{
                    if (it.isOk){
                        it.data?.let {
                            courseOrderLiveData.postValue(it)
                        }
                    }else{
                        it.msg?.toast()
                    }
                }
                .subscribe(RxKtSchedulers.getObservable())
    }

}
