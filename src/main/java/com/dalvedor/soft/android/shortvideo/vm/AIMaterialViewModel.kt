/*
 * Loads the media items for a house record, converts them into AIMaterialModel objects, and checks
 * whether a server-side conversion task for the same record exists, starting one when needed.
 * getMaterial maps each returned item's mediaType, path, tag and duration text into a model and
 * posts the whole list to getMaterialLiveData. getVR2VideoTaskStatus queries the task status and
 * calls addVRToVideoTask only when the reported result is -1. Neither of those two methods shows
 * the loading dialog or toasts on errors, and all three requests go to Constants.VIDEO_API_SEVER.
 */
package com.dalvedor.soft.android.shortvideo.vm

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.video.AIMaterialModel
import com.dalvedor.module.sdk.domain.model.video.req.VRDetailReq
import com.dalvedor.module.sdk.domain.model.video.req.VRToVideoReq
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.toast

class AIMaterialViewModel : BaseViewModel() {

    val getMaterialLiveData = MutableLiveData<List<AIMaterialModel>>()

    fun getMaterial(pkHouse: String, houseType: Int) {
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getVRDetail(VRDetailReq(pkHouse, houseType))
            .compose(RxKtSchedulers.transform("AIMaterialViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }.doOnNext {
                val list = mutableListOf<AIMaterialModel>()
                if (it.isOk) {
                    val res = it.data
                    res?.let { x ->
                        x.items.forEach { r ->
                            val model = AIMaterialModel()
                            // mediaType is swapped into model.type: 1 becomes 2, 2 becomes 1, and
                            // any other value becomes 0.
                            model.type = if (r.mediaType == 1) {
                                2
                            } else {
                                if (r.mediaType == 2) 1 else 0
                            }
                            model.path = r.path
                            model.tag = r.tag
                            // The duration text is parsed by removing every 's' and converting the
                            // rest to an Int, so "15s" gives 15.
                            model.duration = r.durationStr.replace("s","").toInt()
                            list.add(model)
                        }
                    }
                    // An ok response with null data still posts an empty list, unlike the failure
                    // branch, which posts nothing.
                    getMaterialLiveData.postValue(list)
                } else {
                    it.msg?.let { msg ->
                        msg.toast()
                    }
                }
            }.doOnError {
                "网络异常".toast()
            }.doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.getObservable())
    }

    fun getVR2VideoTaskStatus(pkHouse: String, houseType: Int, houseDealDalvedorID: Int) {
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .getVR2VideoTaskStatus(pkHouse, houseType)
            .doOnNext {
                if (it.isOk) {
                    val res = it.data
                    res?.let { x ->
                        if (x.result == -1) {
                            addVRToVideoTask(pkHouse, houseType, houseDealDalvedorID)
                        }
                    }
                } else {
                    it.msg?.let { msg ->
                        msg.toast()
                    }
                }
            }.compose(RxKtSchedulers.transform("AIMaterialViewModel"))
            .subscribe(RxKtSchedulers.getObservable())

    }

    /**
     * Submits the task without inspecting the response, so its outcome is handled only by the
     * subscriber from RxKtSchedulers.getObservable().
     */
    private fun addVRToVideoTask(pkHouse: String, houseType: Int, houseDealDalvedorID: Int) {
        ApiManager.getInstance().getApiMenu(Constants.VIDEO_API_SEVER, ShortVideoApi::class.java)
            .addVRToVideoTask(VRToVideoReq(pkHouse, houseType, houseDealDalvedorID))
            .compose(
                RxKtSchedulers.transform("AIMaterialViewModel")
            ).subscribe(RxKtSchedulers.getObservable())
    }

}
