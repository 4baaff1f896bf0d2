/*
 * Backs the compose-email screen: it uploads a picture and publishes its full URL, and it sends a
 * composed message as JSON. supportManager is lateinit, so it must be assigned before upLoadPic is
 * called, or the dialog cannot be shown. The upload makes a blocking Retrofit execute call inside
 * an Rx map, so it runs on the io thread. sendMessage gathers the fields into a map, serializes it
 * with Gson and posts it. After a successful send it shows a toast and publishes true on
 * sendLiveData.
 */
package com.dalvedor.module.biz.message.emaildetail.viewmodel

import android.app.Application

import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalvedor.android.ui.widget.FileUploadDialog
import com.dalvedor.module.biz.message.emaildetail.entity.CheckedContactBean
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.EmailDetailModel
import com.dalvedor.module.sdk.domain.model.FastDfsResponse
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.BaseObserver
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody

import retrofit2.Response

class EmailWriteViewModel(application: Application) : AndroidViewModel(application) {

    /**
     * A single dialog instance is reused for every upload, and its description is set once in
     * init.
     */
    private var upLoadDialog: FileUploadDialog = FileUploadDialog.newInstance()
    lateinit var supportManager: FragmentManager
    val picPathLiveData = MutableLiveData<String>()
    val sendLiveData = MutableLiveData<Boolean>()

    init {
        upLoadDialog.setDescription("上传图片...")
    }

    /**
     * 上传图片
     */
    fun upLoadPic(path: String) {
        upLoadDialog.show(supportManager, "video_preview_dialog")
        val file = File(path)
        val requestBody = MultipartBody.Builder()
            .setType(MultipartBody.FORM)
            .addFormDataPart("FileExt", "jpg")
            .addFormDataPart(
                "thumb", file.name
                , file.asRequestBody("image/*".toMediaTypeOrNull())
            )

        // The map lambda builds its own request body and calls execute synchronously. This is why
        // the call sits inside the stream that subscribeOn moves to the io thread.
        val observable = Observable.just(requestBody.build())
            .map {
                FileUploadApiManager.getInstance().getHouseFileUploadService()
                    .upload(requestBody.build())
                    .execute()
            }
        observable.subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Response<NetBean<FastDfsResponse>>>() {
                override fun onNext(t: Response<NetBean<FastDfsResponse>>) {
                    upLoadDialog.dismiss()
                    // When the HTTP call succeeds but the body is null, not ok, or has no data,
                    // the dialog closes with no toast and no LiveData update.
                    if (t.isSuccessful) {
                        t.body()?.let {
                            if (it.isOk) {
                                it.data?.let {
                                    // The path is turned into a full URL before it is published to
                                    // the screen.
                                    picPathLiveData.value = formatPicUrl(it.path)
                                }
                            }
                        }
                    } else {
                        "图片上传失败".toast()
                    }

                }

                override fun onError(e: Throwable) {
                    // Exceptions thrown by execute, such as I/O failures, arrive here, so the
                    // dialog is closed on every outcome.
                    upLoadDialog.dismiss()
                    "图片上传失败".toast()
                }

            })
    }

    fun sendMessage(
        addresseeList: ArrayList<CheckedContactBean>,
        ccList: ArrayList<CheckedContactBean>,
        messageBody: String,
        messageTitle: String,
        oaMessageUserID: String,
        pkUser: String,
        sendType: Int,
        attachmentList: ArrayList<EmailDetailModel.AttachmentBean>
    ) {
        // The map keys become the JSON field names when Gson serializes the map.
        val map = hashMapOf<String, Any>()
        map["AddresseeList"] = addresseeList
        map["CcList"] = ccList
        map["MessageBody"] = messageBody
        map["MessageTitle"] = messageTitle

        // OAMessageUserID is included only when sendType is 1 or 2. With any other sendType, such
        // as 0, the key is left out entirely.
        if (sendType == 1 || sendType == 2) {
            map["OAMessageUserID"] = oaMessageUserID
        }
        map["PKUser"] = pkUser
        map["SendType"] = sendType

        // When there are no attachments, the Attachments key is omitted rather than sent as an
        // empty array.
        if (attachmentList.size > 0) {
            map["Attachments"] = attachmentList
        }

        val jsonStr = Gson().toJson(map)

        // The serialized map is sent as the raw request body with a UTF-8 JSON content type.
        val body: RequestBody = RequestBody.create("application/json; charset=utf-8".toMediaTypeOrNull(), jsonStr)

        ApiManager.getInstance().getEmailDetailService()
            .sendMessage(
                body
            )
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.isOk) {
                    "发送成功".toast()
                    // sendLiveData is set only after the success toast, and only ever to true.
                    sendLiveData.value = true
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { "网络异常，请稍后重试".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Adds FILE_SERVER in front of a relative path by plain concatenation with no separator. For
     * example, "group1/a.jpg" becomes FILE_SERVER + "group1/a.jpg". A path that already contains
     * FILE_SERVER is returned unchanged.
     */
    private fun formatPicUrl(path: String): String {
        return if (!path.contains(Constants.FILE_SERVER)) {
            Constants.FILE_SERVER + path
        } else {
            path
        }
    }
}
