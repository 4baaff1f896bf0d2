/*
 * Wraps the network calls behind the email detail screen: fetching an email, removing it, adding
 * and removing a tag, and downloading an attachment. Each call subscribes on Schedulers.io and
 * observes on the main thread. When a response is ok, the call publishes to its own LiveData. A
 * response that is not ok shows the server message with its code, and a transport error shows a
 * generic network toast. The fetch, remove and tag calls do all their handling in doOnNext and
 * doOnError, and pass RxKtSchedulers.getObservable() as the subscriber. The download instead uses
 * its own BaseObserver, which closes a loading dialog and copies image files into the gallery.
 */
package com.dalvedor.module.biz.message.emaildetail.viewmodel

import android.app.Activity
import android.app.Application

import androidx.activity.ComponentActivity
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.EmailDetailModel
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.BaseObserver
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.util.Locale

class EmailDetailViewModel(application: Application) : AndroidViewModel(application) {

    val emailLiveData: MutableLiveData<EmailDetailModel> = MutableLiveData()
    /**
     * Only ever set to true, so observers react to the emission rather than to its value.
     */
    val removeLiveData: MutableLiveData<Boolean> = MutableLiveData()
    val removeTagLiveData: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Holds the name of the tag that was just added, taken from the request rather than from the
     * response.
     */
    val addTagLiveData: MutableLiveData<String> = MutableLiveData()

    fun getEmailDetail(oaMessageUserID: String) {
        ApiManager.getInstance().getEmailDetailService()
            .getEmailDetail(oaMessageUserID, Session.getPKUser())
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // isOk alone decides between publishing the email and showing the server's
                // message. Nothing is published when the response is not ok.
                if (it.isOk) {
                    emailLiveData.value = it.data
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                "网络异常，请稍后重试".toast()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * The tagName is sent along with the message and user ids in the removal request.
     */
    fun removeEmail(oaMessageUserID: String, pkUser: String, tagName: String) {
        ApiManager.getInstance().getEmailDetailService()
            .removeMessage(oaMessageUserID, pkUser, tagName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.isOk) {
                    removeLiveData.value = true
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { "网络异常，请稍后重试".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    fun removeTag(oaMessageUserID: String, pkUser: String, tagName: String) {
        ApiManager.getInstance().getEmailDetailService()
            .removeTag(oaMessageUserID, pkUser, tagName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // As in removeEmail, observers receive only true. A failure reaches them as a
                // shown message, never as false.
                if (it.isOk) {
                    removeTagLiveData.value = true
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { "网络异常，请稍后重试".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    fun addTag(oaMessageUserID: String, pkUser: String, tagName: String) {
        ApiManager.getInstance().getEmailDetailService()
            .addTag(oaMessageUserID, pkUser, tagName)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                if (it.isOk) {
                    // Echoes the tagName argument, so the screen can show the new tag without
                    // parsing the response.
                    addTagLiveData.value = tagName
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError { "网络异常，请稍后重试".toast() }
            .subscribe(RxKtSchedulers.getObservable())
    }

    fun downLoadEmailFile(url: String, outputPath: String, activity: Activity) {
        // The activity must be a ComponentActivity for this cast to succeed. The dialog stays open
        // until onNext or onError dismisses it.
        val dialog = DalvedorLoadingDialog.create(activity as ComponentActivity)
        dialog.show()

        // Everything after the first ".com/" is used as the path on the file server. For example,
        // a url ending in ".com/group1/M00/a.jpg" gives downloadPath[1] = "group1/M00/a.jpg".
        val downloadPath = url.split(".com/")
        ApiManager.getInstance().getFileService(Constants.FILE_SERVER)
            .downloadFile(downloadPath[1])
            .map {
                // Because subscribeOn is placed after map, this write also runs on the io thread.
                // Its Boolean result reports whether the file was saved.
                FileUtil.saveFileToDisk(outputPath, it)
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<Boolean>() {
                override fun onNext(t: Boolean) {
                    dialog.dismiss()
                    if (t) {
                        val file = File(outputPath)
                        // Takes the text after the last dot and lowercases it, so "Photo.JPG"
                        // gives "jpg". A name with no dot yields the whole name, since lastIndexOf
                        // returns -1.
                        val extension: String = file.name.substring(
                            file.name.lastIndexOf(".") + 1,
                            file.name.length
                        ).lowercase(Locale.getDefault())
                        // Only jpg, png and jpeg files are copied to the gallery. Other types stay
                        // at outputPath and no message is shown.
                        when(extension){
                            "jpg","png","jpeg"->{
                                FileUtils.saveImageOrVideoToGallery(activity, outputPath, true)
                            }
                        }
                    } else {
                        // This branch runs when saveFileToDisk returned false, as opposed to
                        // throwing, which is handled in onError.
                        ToastUtils.showShortMsg(getApplication(), "保存失败")
                    }
                }

                override fun onError(e: Throwable) {
                    // BaseObserver's own error handling runs first, then the dialog is closed and
                    // a save error toast is shown.
                    super.onError(e)
                    dialog.dismiss()
                    ToastUtils.showShortMsg(getApplication(), "保存出错")
                }
            })
    }
}
