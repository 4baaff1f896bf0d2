/*
 * Backs the demand edit screen. It works out an avatar path, builds or fetches a customer number,
 * shrinks and uploads a photo, saves the demand, and answers permission checks by passing entity
 * fields to DemandManager. Network calls go through RxKtSchedulers.transform(activity), and the
 * photo resize writes to activity.cacheDir, so activity must be assigned before those methods run.
 * Results reach the screen only through the four LiveData fields. residualPrivateCount calls
 * saveDemand itself, and only when the remaining count is positive.
 */
package com.dalvedor.module.biz.demand.edit.viewmodel

import android.app.Application
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.text.TextUtils

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.biz.demand.edit.DemandEditActivity
import com.dalvedor.module.biz.house.addedit.HouseAddEditPresenter
import com.dalvedor.module.biz.message.chat.getChatMessageApi
import com.dalvedor.module.sdk.domain.model.DemandEditEntity
import com.dalvedor.module.sdk.domain.model.DemandModel
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.apis.DemandApi
import com.dalvedor.module.sdk.net.apis.house.req.ResidualPrivateCountReq
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.CompanySettings
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.activity.related.util.DemandManager
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson

import java.io.File
import java.util.Locale

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class DemandEditViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * Reading this before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var activity: DemandEditActivity

    /**
     * Holds the customer number: either a trimmed date-based string or a five-digit zero-padded
     * id.
     */
    val customerNumberLiveData = MutableLiveData<String>()
    val uploadPhotoLiveData = MutableLiveData<String>()
    /**
     * Pair of (success flag, message). Only false pairs are posted here, because a positive count
     * goes straight on to saveDemand.
     */
    val residualPrivateCountLiveData = MutableLiveData<Pair<Boolean, String>>()
    val saveDemandLiveData = MutableLiveData<Boolean>()

    /**
     * Checks sources in order. A non-empty photo path is used as is when the file exists locally
     * and is otherwise passed to AvatarUtils.getSmall. Next comes a letter avatar built from the
     * name. If neither is given, the result is an empty string.
     */
    fun getAvatarPath(photoPath: String, customerName: String): String {
        return if (!TextUtils.isEmpty(photoPath)) {
            if (!File(photoPath).exists()) {
                AvatarUtils.getSmall(photoPath, true)
            } else photoPath
        } else if (!TextUtils.isEmpty(customerName)) {
            var avatarPath: String? = ""
            try {
                avatarPath = AvatarUtils.converterToFirstSpell(customerName)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Falls back to "#" when the spelling conversion throws or returns empty. Otherwise
            // the first character is upper-cased, so a spelling starting with "z" gives "Z".
            var spellFlag = "#"
            if (!TextUtils.isEmpty(avatarPath)) {
                var substring = avatarPath!!.substring(0, 1)
                spellFlag = substring.uppercase(Locale.getDefault())
            }
            DemandModel.getDemandAvatarPath(spellFlag)
        } else ""
    }

    fun getDemandResourceID(houseType: Int) {
        var companySettings = CompanySettings.getInstance()
        // An AutoType of 0 builds the number locally from the current date. Any other value asks
        // the server for the next id.
        if (companySettings.AutoType == 0) {
            val nowDate = DateUtils.getDate()
            var strDate = DateUtils.dateHouseNumberFormat.format(nowDate)
            // Drops the first two characters of the formatted date, so "12345678" becomes
            // "345678".
            strDate = strDate.substring(2)
            customerNumberLiveData.value = strDate
        } else {
            // The resource type key is "CompanyDemand" followed by the house type's string.
            var type = "CompanyDemand" + HouseType.valueOf(houseType).string

            ApiManager
                .getInstance()
                .getApiMenu(Session.SyncServer, HouseAddEditPresenter.IDApiService::class.java)
                .getResourceId(Session.getPKCompany(), type)
                .compose(RxKtSchedulers.transform(activity))
                .doOnNext {
                    if (it.isOk) {
                        if (it.data != null) {
                            // Data that is not an Int counts as 0 and gives "00000". An id of 42
                            // gives "00042".
                            var i = 0
                            val id: Any? = it.data
                            if (id is Int) i = id
                            val strDate = String.format(Locale.CHINA, "%05d", i)
                            customerNumberLiveData.value = strDate
                        }
                    } else {
                        it.msg.showMsg(it.code)
                    }
                }
                .doOnError { "网络异常".toast() }
                .subscribe(RxKtSchedulers.getObservable())
        }
    }

    /**
     * Images wider or taller than 400 px, and any path ending in "png", are cropped to a centered
     * square, scaled to 400x400 and saved to the cache directory first. Other files are sent
     * unchanged, but both kinds are labeled as JPEG.
     */
    fun uploadDemandPhoto(photoPath: String) {
        var file = File(photoPath)
        if (!file.exists()) {
            ToastUtils.showShortMsg(getApplication(), "头像文件不存在")
            return
        }
        var options = BitmapFactory.Options()
        options.inJustDecodeBounds = true
        // A bounds-only decode reads the width and height without loading the pixels.
        BitmapFactory.decodeFile(photoPath, options)
        var w = options.outWidth
        var h = options.outHeight
        if (w > 400 || h > 400 || photoPath.lowercase(Locale.getDefault()).endsWith("png")) {
            var bitmap: Bitmap = BitmapFactory.decodeFile(photoPath)
            var bitmap2 = cutPicture(bitmap)
            var bitmap3 = Bitmap.createScaledBitmap(bitmap2, 400, 400, true)
            // The timestamp in the file name stops a new upload from overwriting an earlier cached
            // file.
            var sdPath = activity.cacheDir.path + "/" + System.currentTimeMillis() + ".jpg"
            ImageUtil.saveBitmapToLocal(bitmap3, sdPath)
            file = File(sdPath)
            bitmap3.recycle()
        }
        var requestBody2 =
            MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("FileExt", "jpg")
                .addFormDataPart(
                    "demandAvatar",
                    file.name,
                    file.asRequestBody(
                        "image/jpeg".toMediaTypeOrNull()
                    )
                )
        FileUploadApiManager.getInstance()
            .getHouseFileUploadService()
            .uploadAccessoryFile(requestBody2.build())
            .compose(RxKtSchedulers.transform(activity))
            .doOnNext {
                if (it.isOk) {
                    var fastDfsResponse = it.data
                    // Posts the server path of the uploaded file, or null when the response has no
                    // data.
                    uploadPhotoLiveData.value = fastDfsResponse?.path
                } else {
                    ToastUtils.showShortMsg(getApplication(), "头像上传失败")
                }
            }
            .doOnError {
                it.printStackTrace()
                ToastUtils.showShortMsg(getApplication(), "头像上传出错")
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Crops the largest centered square, whose side is the shorter edge. A 600x400 bitmap gives a
     * 400x400 crop starting at x=100, y=0.
     */
    private fun cutPicture(b: Bitmap): Bitmap {
        var w = b.width
        var h = b.height
        var x = if (w >= h) h else w
        var y = x
        return Bitmap.createBitmap(b, (b.width - x) / 2, (b.height - y) / 2, x, y)
    }

    /**
     * The result is not inspected and no LiveData changes.
     */
    fun updateCustomerCellphone(pkDalvedorUser: String, encodedPhone: String) {
        getChatMessageApi()
            .updateCustomerCellphone(pkDalvedorUser, encodedPhone)
            .compose(RxKtSchedulers.transform(activity))
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * The API takes a JSON array, so the single entity is wrapped in a one-element list.
     */
    fun saveDemand(entity: DemandEditEntity) {
        val demandEditEntities = mutableListOf<DemandEditEntity>()
        demandEditEntities.add(entity)
        var requestBody =
            Gson().toJson(demandEditEntities).toRequestBody(
                "application/json; charset=utf-8".toMediaTypeOrNull()
            )
        val apiMenu =
            ApiManager.getInstance()
                .getApiMenu(Session.SyncServer, DemandApi::class.java)
        apiMenu.addOrUpdateHouseDemand(requestBody)
            .compose(RxKtSchedulers.transform(activity))
            .doOnNext {
                // saveDemandLiveData gets true on success and false on either a server error or a
                // failed request.
                if (it.isOk) {
                    saveDemandLiveData.value = true
                } else {
                    it.msg.showMsg(it.code)
                    saveDemandLiveData.value = false
                }
            }
            .doOnError {
                "网络异常".toast()
                saveDemandLiveData.value = false
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Asks the server how many private customers the owner may still add for this house type
     * before saving.
     */
    fun residualPrivateCount(entity: DemandEditEntity) {
        ApiManager.getInstance()
            .getApiMenu(Session.ClientServer, DemandApi::class.java)
            .residualPrivateCount(
                ResidualPrivateCountReq(
                    entity.houseType,
                    entity.companyDemandData.pkUserOwner
                )
            )
            .compose(RxKtSchedulers.transform(activity))
            .doOnNext {
                if (it.isOk) {
                    var count = it.data
                    // A null count on success does nothing: nothing is saved and no message is
                    // posted.
                    if (count != null) {
                        // Only a positive count triggers saveDemand. A count of zero or less posts
                        // the limit message.
                        if (count > 0) {
                            saveDemand(entity)
                        } else {
                            residualPrivateCountLiveData.postValue(Pair(false, "私客数量已达上限"))
                        }
                    }
                } else {
                    // A null server message is posted as an empty string.
                    residualPrivateCountLiveData.postValue(Pair(false, it.msg ?: ""))
                }
            }
            .doOnError {
                residualPrivateCountLiveData.postValue(Pair(false, "网络异常"))
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Passes the house type, overdue flag (isOverdue equal to 1), state, modifier, both tracking
     * times, owner and collaborator to DemandManager, where the rule is decided.
     */
    fun isCanViewDemandCustomerInfo(
        entity: DemandEditEntity,
        pkCollaborator: String
    ): Boolean {
        val companyDemandData = entity.companyDemandData
        return DemandManager.checkCanViewDemandCustomerInfo(
            HouseType.valueOf(
                entity.houseType
            ),
            companyDemandData.isOverdue == 1,
            companyDemandData.demandState,
            companyDemandData.modifier,
            companyDemandData.lastTrackingTime,
            companyDemandData.lastTrackingTimeOwner,
            companyDemandData.pkUserOwner,
            pkCollaborator
        )
    }

    /**
     * Edit checks pass only the house type, modifier and owner, with no collaborator, tracking or
     * state data.
     */
    fun isCanEditDemandCustomerInfo(entity: DemandEditEntity): Boolean {
        return DemandManager.checkCanEditDemandCustomerInfo(
            HouseType.valueOf(entity.houseType),
            entity.companyDemandData.modifier,
            entity.companyDemandData.pkUserOwner
        )
    }

    /**
     * Sends the same arguments as isCanViewDemandCustomerInfo, but to the secret-comment rule.
     */
    fun isCanViewDemandSecretComment(
        entity: DemandEditEntity,
        pkCollaborator: String
    ): Boolean {
        val companyDemandData = entity.companyDemandData
        return DemandManager.checkCanViewDemandSecretComment(
            HouseType.valueOf(
                entity.houseType
            ),
            companyDemandData.isOverdue == 1,
            companyDemandData.demandState,
            companyDemandData.modifier,
            companyDemandData.lastTrackingTime,
            companyDemandData.lastTrackingTimeOwner,
            companyDemandData.pkUserOwner,
            pkCollaborator
        )
    }

    /**
     * Same three arguments as isCanEditDemandCustomerInfo, checked against the secret-comment edit
     * rule.
     */
    fun isCanEditDemandSecretComment(entity: DemandEditEntity): Boolean {
        return DemandManager.checkCanEditDemandSecretComment(
            HouseType.valueOf(entity.houseType),
            entity.companyDemandData.modifier,
            entity.companyDemandData.pkUserOwner
        )
    }
}
