/*
 * Loads, adds and updates house entrust records through HouseEntrustApi and publishes the results
 * to LiveData for the screen to observe. Detail loads go to Session.SyncServer. Add and update
 * first rebuild the record's file list from four path lists, uploading local paths and reusing
 * known remote ones, then set the approval status and send the record to Session.ClientServer.
 * Each chain shows the shared loading dialog on subscribe, hides it on terminate, shows the server
 * message for a response that is not ok, and shows a toast on error.
 */
package com.dalvedor.module.biz.house.delegate.viewmodel

import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.biz.house.delegate.EntrustFile
import com.dalvedor.module.biz.house.delegate.HouseEntrust
import com.dalvedor.module.biz.house.delegate.HouseEntrustApi
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.net.SendSystemMessageToUser
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.scenario.UploadImageScenario
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import io.reactivex.Observable

class DelegateViewModel : BaseViewModel() {
    val houseEntrustDetailLiveData: MutableLiveData<HouseEntrust> = MutableLiveData()
    val addHouseEntrustLiveData = MutableLiveData<Boolean>()
    val updateEntrustLiveData = MutableLiveData<HouseEntrust>()

    /**
     * An ok response with null data posts nothing, so observers only ever receive a non-null
     * record.
     */
    fun getHouseEntrustDetail(houseEntrustRecordID: Int) {
        ApiManager.getInstance().getApiMenu(
            Session.SyncServer,
            HouseEntrustApi::class.java
        )
            .getHouseEntrustDetail(houseEntrustRecordID)
            .compose(RxKtSchedulers.transform("DelegateViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext {
                if (it.isOk) {
                    it.data?.let {
                        houseEntrustDetailLiveData.postValue(it)
                    }
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.getObservable())

    }

    fun updateEntrust(
        houseEntrust: HouseEntrust,
        path1: List<String>,
        path2: List<String>,
        path3: List<String>,
        path4: List<String>
    ) {
        // The uploads run lazily inside the chain when it is subscribed, not when this method is
        // called. entrustFiles is replaced by the rebuilt list, so an existing file whose URL is
        // absent from all four path lists is dropped from the request.
        Observable.fromCallable {
            houseEntrust.entrustFiles =
                uploadEntrustFiles(
                    houseEntrust,
                    path1,
                    path2,
                    path3,
                    path4
                )
            return@fromCallable
        }.flatMap {
            // approveStatus becomes 0 only when a setting comes back and is enabled. A missing or
            // disabled setting gives 1.
            val approvalSetting = SendSystemMessageToUser.queryApproval(19)
            if (approvalSetting != null && approvalSetting.enabled) {
                houseEntrust.approveStatus = 0
            } else {
                houseEntrust.approveStatus = 1
            }
            ApiManager.getInstance().getApiMenu(
                Session.ClientServer,
                HouseEntrustApi::class.java
            )
                .updateEntrust(houseEntrust)
        }.compose(RxKtSchedulers.transform("DelegateViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext {
                // On success this posts to addHouseEntrustLiveData, the same field the add flow
                // uses, so one observer handles both results.
                if (it!!.isOk) {
                    addHouseEntrustLiveData.postValue(true)
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.getObservable())
    }


    /**
     * Follows the same steps as updateEntrust, but its final request is addHouseEntrust.
     */
    fun addHouseEntrust(
        houseEntrust: HouseEntrust,
        path1: List<String>,
        path2: List<String>,
        path3: List<String>,
        path4: List<String>
    ) {
        Observable.fromCallable {
            houseEntrust.entrustFiles =
                uploadEntrustFiles(
                    houseEntrust,
                    path1,
                    path2,
                    path3,
                    path4
                )
            return@fromCallable
        }.flatMap {
            val approvalSetting = SendSystemMessageToUser.queryApproval(19)
            if (approvalSetting != null && approvalSetting.enabled) {
                houseEntrust.approveStatus = 0
            } else {
                houseEntrust.approveStatus = 1
            }
            ApiManager.getInstance().getApiMenu(
                Session.ClientServer,
                HouseEntrustApi::class.java
            )
                .addHouseEntrust(houseEntrust)
        }.compose(RxKtSchedulers.transform("DelegateViewModel"))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext {
                if (it!!.isOk) {
                    addHouseEntrustLiveData.postValue(true)
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.getObservable())

    }

    private fun uploadEntrustFiles(
        houseEntrust: HouseEntrust,
        path1: List<String>,
        path2: List<String>,
        path3: List<String>,
        path4: List<String>
    ): List<EntrustFile> {
        // The groups are appended in a fixed order: path1 with category 2, path2 with 1, path3
        // with 3 and path4 with 0. The list is therefore grouped by argument, not sorted by
        // category.
        val list = arrayListOf<EntrustFile>()
        list.addAll(uploadForeach(houseEntrust, 2, path1))
        list.addAll(uploadForeach(houseEntrust, 1, path2))
        list.addAll(uploadForeach(houseEntrust, 3, path3))
        list.addAll(uploadForeach(houseEntrust, 0, path4))
        return list
    }


    private fun uploadForeach(
        houseEntrust: HouseEntrust,
        fileCategory: Int,
        paths: List<String>,
    ): List<EntrustFile> {
        val list = arrayListOf<EntrustFile>()
        val scenario = UploadImageScenario()
        paths.forEach { path ->
            if (path != "add" && path != "placeholder") {
                // 代表已存在的图片文件地址
                if (path.startsWith("https://")) {
                    // The lookup uses the record's list from before this call, because
                    // entrustFiles is reassigned only after all four groups finish. A matched file
                    // is kept as stored, so fileCategory is not applied to it. A remote URL with
                    // no exact match is dropped.
                    val entrustFile =
                        houseEntrust.entrustFiles.find { it.fileUrl == path }
                    if (entrustFile != null) {
                        list.add(entrustFile)
                    }
                } else {
                    // 代表需要上传的本地图片地址
                    val fastDfsResponse = scenario.upload(path)?.data
                    fastDfsResponse?.let {
                        list.add(
                            EntrustFile(
                                Constants.FILE_SERVER + it.path,
                                1,
                                it.size,
                                fileCategory
                            )
                        )
                    }
                }
            }
        }
        return list
    }
}
