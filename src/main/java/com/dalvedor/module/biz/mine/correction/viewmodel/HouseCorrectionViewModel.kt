/*
 * Backs the house-correction screens. It loads department and employee pick lists from the local
 * database according to whether the user may manage corrections, and uploads any local images
 * before adding or updating a correction. It also lists, fetches, deletes and approves corrections
 * through the client house API. Every result is published through the LiveData fields with
 * postValue. The inherited loadingChange dialog is shown when a request is subscribed and
 * dismissed when it terminates. For add and update, the single dialog spans both the image uploads
 * and the request that follows them.
 */
package com.dalvedor.module.biz.mine.correction.viewmodel

import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.CompanyDepartmentsEntity
import com.dalvedor.module.sdk.domain.entity.UserModelEntity
import com.dalvedor.module.sdk.domain.model.UserModel
import com.dalvedor.module.sdk.net.apis.house.HouseClientApi
import com.dalvedor.module.sdk.net.apis.house.req.AddHouseCorrectionReq
import com.dalvedor.module.sdk.net.apis.house.req.ApproveHouseCorrectionReq
import com.dalvedor.module.sdk.net.apis.house.req.HouseCorrectionListReq
import com.dalvedor.module.sdk.net.apis.house.req.UpdateHouseCorrectionReq
import com.dalvedor.module.sdk.net.apis.house.res.HouseCorrectionRes
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.DalvedorPermission
import com.dalvedor.module.sdk.setting.PermissionScope
import com.dalvedor.module.sdk.setting.PermissionType
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.ImageProcessor
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson

import io.reactivex.Observable

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class HouseCorrectionViewModel : BaseViewModel() {

    /**
     * Created on first use and used only to turn the reason list and the final image URL list into
     * JSON strings for the add and update requests.
     */
    private val gson: Gson by lazy { Gson() }

    // 部门列表
    val companyDepartmentsLiveData =
        MutableLiveData<MutableList<CompanyDepartmentsEntity>>()

    // 查员工
    val userModelEntityLiveData = MutableLiveData<MutableList<UserModelEntity>>()

    // 添加纠错
    val addCorrectionLiveData = MutableLiveData<Boolean>()

    // 纠错列表
    val houseCorrectionListLiveData = MutableLiveData<MutableList<HouseCorrectionRes>>()

    // 删除房源纠错
    val deleteCorrectionLiveData = MutableLiveData<Boolean>()

    // 更新房源纠错
    val updateCorrectionLiveData = MutableLiveData<Boolean>()

    // 审核房源纠错
    val approveCorrectionLiveData = MutableLiveData<Int>()

    // 查询房源纠错
    val getCorrectionLiveData = MutableLiveData<HouseCorrectionRes>()

    /**
     * 查部门
     */
    fun fetchDepartByBusinessAndPermission() {
        // The result depends on permission. With ManageHouseCorrection it is every department of
        // the session company plus a placeholder; without it, only the user's own department. For
        // example, a company with 3 departments yields 4 entries, the first being the "门店不限"
        // placeholder.
        val list: ArrayList<CompanyDepartmentsEntity> = ArrayList()
        if (DalvedorPermission.hasPermission(PermissionType.ManageHouseCorrection)) {
            val pkCompany = Session.getPKCompany()
            val list2 =
                SQLiteManager.queryRaw(
                    CompanyDepartmentsEntity::class.java,
                    "where PKCompany='$pkCompany'"
                )
            list.addAll(list2)
            // 门店不限
            val departmentsEntity = CompanyDepartmentsEntity()
            // The placeholder has only its name set, so observers can tell it apart from real
            // departments by its empty key fields.
            departmentsEntity.departmentName = "门店不限"
            // Inserted at index 0 so the "no limit" choice appears first, ahead of the queried
            // departments.
            list.add(0, departmentsEntity)
        } else {
            val pkDepartment = Session.getPKDepartment()
            val list2 =
                SQLiteManager.queryRaw(
                    CompanyDepartmentsEntity::class.java,
                    "where PKCompanyDepartment='$pkDepartment'"
                )
            list.addAll(list2)
        }
        // postValue lets this method run off the main thread; observers receive the list on the
        // main thread.
        companyDepartmentsLiveData.postValue(list)
    }

    /**
     * pkDepart is passed through unchanged, and may be null. The permission flag decides both the
     * query scope (Company vs User) and whether an "员工不限" placeholder is prepended at index 0.
     */
    fun fetchUserByPermission(pkDepart: String?) {
        val hasPermission = DalvedorPermission.hasPermission(PermissionType.ManageHouseCorrection)
        val userModelEntityList =
            UserModel.queryUserModelByPermissionScope(
                pkDepart,
                if (hasPermission) PermissionScope.Company else PermissionScope.User
            )
        if (hasPermission) {
            val userModelEntity = UserModelEntity()
            userModelEntity.userName = "员工不限"
            // Inserts directly into the list returned by the query, so that list must be mutable.
            userModelEntityList.add(0, userModelEntity)
        }
        userModelEntityLiveData.postValue(userModelEntityList)
    }

    /**
     * 提交
     */
    fun submit(
        context: Context,
        images: MutableList<String>,
        reasons: MutableList<String>, req: AddHouseCorrectionReq
    ) {
        // Collects the final absolute image URLs. doOnNext fills it for each emitted path and
        // doOnComplete reads it once, after every image has been handled.
        val imageList = arrayListOf<String>()
        // Each entry of images goes through the flatMap lambda in turn. Each lambda returns
        // Observable.just of an already computed value, so results come out in the same order as
        // the input paths.
        Observable.fromIterable(images)
            .flatMap<String> {
                var resultPath = it
                // 本地图片先上传到文件服务器，网络地址直接使用
                if (!resultPath.startsWith("http")) {
                    val path: String? = ImageProcessor.processImage(context, resultPath)
                    // If processing yields no file, the image becomes an empty string, and
                    // doOnNext drops it without failing the whole submit.
                    if (!TextUtils.isEmpty(path)) {
                        val imageFile = File(path)
                        val bodyBuilder =
                            MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("FileExt", "jpg")
                                .addFormDataPart(
                                    "thumb", imageFile.name,
                                    imageFile.asRequestBody(
                                        "image/*".toMediaTypeOrNull()
                                    )
                                )
                        // execute() is a blocking call, so uploads run one after another on the
                        // thread running this lambda. A network failure throws, which ends the
                        // stream in doOnError and skips the add request.
                        FileUploadApiManager.getInstance().houseFileUploadService.uploadImageFileSynchronize(
                            bodyBuilder.build()
                        )
                            .execute().run {
                                val path = body()?.data?.path
                                // The server-side path is used only when the response is
                                // successful and its body carries a path. Otherwise the image
                                // becomes an empty string and is later dropped.
                                resultPath = if (isSuccessful && path != null) {
                                    path
                                } else ""
                            }
                    } else {
                        resultPath = ""
                    }
                }
                Observable.just(resultPath)
            }
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe { loadingChange.showDialog.postValue("上传图片中") }
            .doOnNext {
                // Empty results, which come from failed processing or failed uploads, are skipped.
                // Server-relative paths get the file server prefix. For example, an upload
                // returning "/img/a.jpg" is stored as Constants.FILE_SERVER + "/img/a.jpg".
                if (!TextUtils.isEmpty(it)) {
                    if (it.startsWith("http")) {
                        imageList.add(it)
                    } else {
                        imageList.add(Constants.FILE_SERVER + it)
                    }
                }
            }
            .doOnComplete {
                // Writes into the caller's req object. reasonJson holds the reasons as given and
                // imageJson holds only the images that survived upload.
                req.apply {
                    reasonJson = gson.toJson(reasons)
                    imageJson = gson.toJson(imageList)
                }
                // The add request starts only after all uploads have finished. The loading dialog
                // stays up for it and is dismissed when it ends.
                addCorrection(req)
            }
            .doOnError {
                // An upload error shows no toast; only the dialog is dismissed, and the caller's
                // LiveData receives nothing.
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 添加纠错
     */
    private fun addCorrection(req: AddHouseCorrectionReq) {
        // Posts true only when the response is OK and carries data. An OK response with null data
        // posts nothing. A non-OK response toasts its message when present, and a transport error
        // toasts a generic network message.
        ApiManager.getInstance()
            .getApiMenu(Session.ClientServer, HouseClientApi::class.java)
            .addCorrection(req)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    if (it.data != null) {
                        addCorrectionLiveData.postValue(true)
                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate {
                // doOnTerminate runs on both completion and error, so the dialog opened during the
                // upload stage is always closed here.
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 更新
     */
    fun update(
        context: Context,
        images: MutableList<String>,
        reasons: MutableList<String>,
        req: UpdateHouseCorrectionReq
    ) {
        // Same upload pipeline as submit: remote URLs kept, local files processed and uploaded in
        // order, failures dropped. The only difference is that the finished list goes into an
        // update request.
        val imageList = arrayListOf<String>()
        Observable.fromIterable(images)
            .flatMap<String> {
                var resultPath = it
                // 本地图片先上传到文件服务器，网络地址直接使用
                if (!resultPath.startsWith("http")) {
                    val path = ImageProcessor.processImage(context, resultPath)
                    if (!TextUtils.isEmpty(path)) {
                        val imageFile = File(path)
                        val bodyBuilder =
                            MultipartBody.Builder()
                                .setType(MultipartBody.FORM)
                                .addFormDataPart("FileExt", "jpg")
                                .addFormDataPart(
                                    "thumb", imageFile.name,
                                    imageFile.asRequestBody(
                                        "image/*".toMediaTypeOrNull()
                                    )
                                )
                        FileUploadApiManager.getInstance().houseFileUploadService.uploadImageFileSynchronize(
                            bodyBuilder.build()
                        )
                            .execute().run {
                                val path = body()?.data?.path
                                resultPath = if (isSuccessful && path != null) {
                                    path
                                } else ""
                            }
                    } else {
                        resultPath = ""
                    }
                }
                Observable.just(resultPath)
            }
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe { loadingChange.showDialog.postValue("上传图片中") }
            .doOnNext {
                if (!TextUtils.isEmpty(it)) {
                    if (it.startsWith("http")) {
                        imageList.add(it)
                    } else {
                        imageList.add(Constants.FILE_SERVER + it)
                    }
                }
            }
            .doOnComplete {
                req.apply {
                    reasonJson = gson.toJson(reasons)
                    imageJson = gson.toJson(imageList)
                }
                // Called only after every image has been handled, so the update request carries
                // the complete imageJson.
                updateCorrection(req)
            }
            .doOnError {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 更新纠错
     */
    private fun updateCorrection(req: UpdateHouseCorrectionReq) {
        // Success is signalled the same way as for adding: true is posted only for an OK response
        // with non-null data. Failures toast and the dialog closes on termination.
        ApiManager.getInstance()
            .getApiMenu(Session.ClientServer, HouseClientApi::class.java)
            .updateCorrection(req)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    if (it.data != null) {
                        updateCorrectionLiveData.postValue(true)
                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 纠错列表
     */
    fun houseCorrectionList(req: HouseCorrectionListReq) {
        // Each successful call replaces the LiveData value with a new mutable copy of this page's
        // pageData; earlier pages are not appended.
        ApiManager.getInstance()
            .getApiMenu(Session.ClientServer, HouseClientApi::class.java)
            .houseCorrectionList(req)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext {
                if (it.isOk) {
                    val res = it.data
                    if (res != null) {
                        houseCorrectionListLiveData.postValue(res.pageData.toMutableList())
                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 房源纠错查询（详情）
     */
    fun getCorrection(houseCorrectionRecordId: Int) {
        // Posts the record only when the response is OK and its data is non-null. Otherwise
        // observers keep the previous value and only a toast appears.
        ApiManager.getInstance()
            .getApiMenu(Session.ClientServer, HouseClientApi::class.java)
            .getCorrection(houseCorrectionRecordId)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe { loadingChange.showDialog.postValue("") }
            .doOnNext {
                if (it.isOk) {
                    val data = it.data
                    if (data != null) {
                        getCorrectionLiveData.postValue(data)
                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 删除房源纠错
     */
    fun deleteCorrection(houseCorrectionRecordId: Int) {
        // The returned data is only checked for null; its content is not used beyond triggering
        // the true signal.
        ApiManager.getInstance()
            .getApiMenu(Session.ClientServer, HouseClientApi::class.java)
            .deleteCorrection(houseCorrectionRecordId)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    val res = it.data
                    if (res != null) {
                        deleteCorrectionLiveData.postValue(true)
                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * 审核房源纠错
     */
    fun approveCorrection(req: ApproveHouseCorrectionReq) {
        // The posted value comes from the request, not from the response. It is 0 when
        // isOnlyHandleCorrection is set, otherwise the approveStatus that was sent. It is posted
        // only for an OK response carrying data.
        ApiManager.getInstance()
            .getApiMenu(Session.ClientServer, HouseClientApi::class.java)
            .approveCorrection(req)
            .compose(RxKtSchedulers.transform(TAG))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    if (it.data != null) {
                        if (req.isOnlyHandleCorrection) {
                            approveCorrectionLiveData.postValue(0)
                        } else {
                            approveCorrectionLiveData.postValue(req.approveStatus)
                        }
                    }
                } else {
                    it.msg?.toast()
                }
            }
            .doOnError { "网络异常".toast() }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    companion object {
        /**
         * Passed to RxKtSchedulers.transform by every request chain in this class.
         */
        private const val TAG = "HouseCorrectionViewModel"
    }

}
