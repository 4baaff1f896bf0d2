/*
 * Drives the VR resources of one house: it loads them, deletes them, switches them online or
 * offline, sorts them, retags them, moves them to another house stage, and queries the VR-to-video
 * task, the company's 3D account status and order links. Each method builds one Rx request through
 * ApiManager and subscribes with RxKtSchedulers.getObservable(). The result reaches the UI only by
 * being posted to one of the LiveData fields. Per-entity calls mutate the passed entity only after
 * the server accepts, then post it, or post null on rejection. getVR2VideoTaskStatus chains into
 * getHouseVR once it completes.
 */
package com.dalvedor.soft.android.house.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntity
import com.dalvedor.module.sdk.domain.model.SortVRRequest
import com.dalvedor.module.sdk.net.apis.LoginApi
import com.dalvedor.module.sdk.net.apis.house.req.OrderLinkReq
import com.dalvedor.module.sdk.net.apis.house.res.OrderLinkRes
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 *  3D VR
 */
class HouseVRViewModel : ViewModel() {

    companion object {
        /**
         * Passed to RxKtSchedulers.transform in every chain except getOrderLink, which sets its
         * schedulers directly.
         */
        private const val tag = "HouseVRViewModel"
    }

    /**
     * Receives the full list only when the response is OK and carries data, so observers keep the
     * previous list otherwise.
     */
    val getVRLiveData = MutableLiveData<List<HouseImagesVREntity>>()
    val updateOnlineStatusLiveData = MutableLiveData<HouseImagesVREntity>()
    /**
     * Posts the removed entity on success or for a local-only item, and null when the server
     * rejects the delete, so observers must handle null.
     */
    val deleteStatusLiveData = MutableLiveData<HouseImagesVREntity>()
    val sortVRsLiveData = MutableLiveData<Boolean>()
    val updateTagLiveData = MutableLiveData<HouseImagesVREntity>()
    val updateHouseStageIDLiveData = MutableLiveData<HouseImagesVREntity>()
    val vrAccountLiveData = MutableLiveData<Int>()
    val orderLinkLiveData = MutableLiveData<OrderLinkRes>()
    /**
     * Holds data.result from the VR-to-video task query.
     */
    var vrTaskLiveData = MutableLiveData<Int>()

    /**
     * 查询房源的VR资源
     */
    fun getHouseVR(pkHouse: String) {
        ApiManager.getInstance()
            .houseFileService.getHouseAllVR(pkHouse)
            .compose(RxKtSchedulers.transform(tag))
            .doOnNext {
                if (it.isOk) {
                    // An OK response with null data posts nothing.
                    val data = it.data ?: return@doOnNext
                    getVRLiveData.postValue(data)
                }
            }
            .doOnError { "网络异常，请稍后重试".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 删除VR资源，未上传的直接移除
     */
    fun deleteVR(entity: HouseImagesVREntity, houseType: Int) {
        // Items not yet uploaded exist only on the client, so they skip the request and are
        // reported as deleted straight away, the same way a server delete is reported.
        if (entity.isUpLoad) {
            ApiManager.getInstance()
                .houseFileService
                .deleteHouseImageVR(
                    entity.pkHouseImagesVR,
                    Session.getPKUser(), houseType
                )
                .compose(RxKtSchedulers.transform(tag))
                .doOnNext {
                    if (it.isOk) {
                        deleteStatusLiveData.postValue(entity)
                    } else {
                        deleteStatusLiveData.postValue(null)
                    }
                }
                .doOnError { "网络异常，请稍后重试".toast() }
                .subscribe(RxKtSchedulers.getObservable())
        } else {
            deleteStatusLiveData.postValue(entity)
        }
    }

    /**
     * 修改VR上线状态   displayModelInWebsite字段0: 不上线1: 上线
     */
    fun updateVROnlineStatus(entity: HouseImagesVREntity) {
        // Toggles the flag: 0 becomes 1, and any other value becomes 0 (so 1 → 0, and an
        // unexpected 2 would also become 0).
        val status = if (entity.displayModelInWebsite == 0) 1 else 0
        // VRType 1 is addressed by PKHouseImagesVR on one endpoint, and every other type by VRID
        // on the 3D endpoint; both update the entity the same way.
        if (entity.VRType == 1) {
            ApiManager.getInstance()
                .houseFileService
                .updateImageVROnlineStatus(
                    entity.PKHouseImagesVR,
                    status
                )
                .compose(RxKtSchedulers.transform(tag))
                .doOnNext {
                    if (it.isOk) {
                        // The local flag changes only after the server accepts, so the entity
                        // never shows a state the server refused.
                        entity.displayModelInWebsite = status
                        updateOnlineStatusLiveData.postValue(entity)
                    } else {
                        updateOnlineStatusLiveData.postValue(null)
                    }
                }
                .doOnError { "网络异常，请稍后重试".toast() }
                .subscribe(RxKtSchedulers.getObservable())
        } else {
            ApiManager.getInstance()
                .houseFileService
                .updateImage3DVROnlineStatus(
                    entity.VRID,
                    status
                )
                .compose(RxKtSchedulers.transform(tag))
                .doOnNext {
                    if (it.isOk) {
                        entity.displayModelInWebsite = status
                        updateOnlineStatusLiveData.postValue(entity)
                    } else {
                        updateOnlineStatusLiveData.postValue(null)
                    }
                }
                .doOnError { "网络异常，请稍后重试".toast() }
                .subscribe(RxKtSchedulers.getObservable())
        }
    }

    /**
     *  排序房源VR资源
     */
    fun sortHouseVRs(sortVRRequest: List<SortVRRequest>) {
        // An empty order needs no request and is reported as a successful sort.
        if(sortVRRequest.isEmpty()) {
            sortVRsLiveData.postValue(true)
            return
        }
        // The list is sent as a JSON array in a raw application/json body, not as form fields.
        val bodyString = Gson().toJson(sortVRRequest)
        val body: RequestBody = bodyString.toRequestBody("application/json".toMediaTypeOrNull())
        ApiManager.getInstance()
            .houseFileService.sortHouseVRs(body)
            .compose(RxKtSchedulers.transform(tag))
            .doOnNext {
                // Posts false when the server rejects; a network error posts nothing and only
                // shows the toast.
                sortVRsLiveData.postValue(it.isOk)
            }
            .doOnError { "网络异常，请稍后重试".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Sets the entity's tag locally only after the server confirms, then posts the entity; a
     * rejection posts null.
     */
    fun updateHouseVRTag(entity: HouseImagesVREntity, tagName: String) {
        ApiManager.getInstance()
            .houseFileService.updateHouseVRTag(
                entity.pkHouseImagesVR,
                tagName
            )
            .compose(RxKtSchedulers.transform(tag))
            .doOnNext {
                if (it.isOk) {
                    entity.setVRImageTag(tagName)
                    updateTagLiveData.postValue(entity)
                } else {
                    updateTagLiveData.postValue(null)
                }
            }
            .doOnError { "网络异常，请稍后重试".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }


    /**
     * 修改VR的房源阶段
     */
    fun updateVRHouseStageID(
        entity: HouseImagesVREntity,
        houseStageID: Int
    ) {
        // Sends the resource key, VR type and VR id together with the new stage;
        // entity.houseStageID changes only on success.
        ApiManager.getInstance()
            .houseFileService.updateVRHouseStageID(
                entity.pkHouseImagesVR,
                entity.vrType,
                houseStageID,
                entity.vrid
            )
            .compose(RxKtSchedulers.transform(tag))
            .doOnNext {
                if (it.isOk) {
                    entity.houseStageID = houseStageID
                    updateHouseStageIDLiveData.postValue(entity)
                } else {
                    updateHouseStageIDLiveData.postValue(null)
                }
            }
            .doOnError { "网络异常，请稍后重试".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Queries the video service, not houseFileService, for the VR-to-video task; a failed request
     * shows no toast here and skips the list refresh.
     */
    fun getVR2VideoTaskStatus(pkHouse: String, houseType: Int) {
        ApiManager.getInstance()
            .getApiMenu(
                Constants.VIDEO_API_SEVER,
                ShortVideoApi::class.java
            )
            .getVR2VideoTaskStatus(pkHouse, houseType)
            .compose(RxKtSchedulers.transform(tag))
            .doOnNext {
                // Non-OK responses and null data post nothing to vrTaskLiveData.
                if (!it.isOk) return@doOnNext
                val data = it.data ?: return@doOnNext
                vrTaskLiveData.postValue(data.result)
            }
            // 查询完成后刷新VR列表
            .doOnComplete {
                // doOnComplete runs only after normal completion, so the list reloads even when
                // the response was not OK, but not after an error.
                getHouseVR(pkHouse)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 查询VR账号的3D状态
     */
    fun getVRAccount() {
        // Asks the sync server for the current company's account and posts only its status3D
        // value.
        ApiManager.getInstance()
            .getApiMenu(Session.SyncServer, LoginApi::class.java)
            .getVRAccount(Session.getPKCompany())
            .compose(RxKtSchedulers.transform(tag))
            .doOnNext { bean ->
                if (bean.isOk) {
                    bean.data?.let {
                        vrAccountLiveData.postValue(it.status3D)
                    }
                } else {
                    // A rejected response shows the server's message with its code instead of
                    // posting.
                    bean.msg.showMsg(bean.code)
                }
            }
            .doOnError { "网络异常，请稍后重试".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 获取订单链接
     */
    fun getOrderLink(req: OrderLinkReq) {
        // Runs the request on the IO scheduler and handles the response on the Android main
        // thread, set here directly instead of through RxKtSchedulers.transform.
        ApiManager.getInstance()
            .houseFileService
            .getOrderLink(req)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.isOk) {
                    it.data?.let { res ->
                        orderLinkLiveData.postValue(res)
                    }
                } else {
                    // The server message is shown instead of posting, so orderLinkLiveData keeps
                    // its last value.
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { "网络异常，请稍后重试".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }
}
