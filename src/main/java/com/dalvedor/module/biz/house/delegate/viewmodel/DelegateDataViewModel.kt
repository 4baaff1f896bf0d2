/*
 * Fetches a house's sales summary and visit list from the client server and exposes each through
 * LiveData, and turns a RecyclerView screenshot into a JPEG whose path is published for sharing.
 * Every request shows the inherited loading dialog when subscribed and dismisses it when the
 * stream ends. A LiveData is posted only when the response is OK and carries data. Other outcomes
 * surface as messages or toasts instead.
 */
package com.dalvedor.module.biz.house.delegate.viewmodel

import android.content.Context
import android.graphics.Bitmap

import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView

import com.dalvedor.module.biz.house.delegate.HouseEntrustApi
import com.dalvedor.module.sdk.domain.model.house.res.HouseSalesDataRes
import com.dalvedor.module.sdk.domain.model.house.res.HouseSalesVisitRes
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.BitmapUtils
import com.dalvedor.module_common.utils.showMsg
import com.dalvedor.module_common.utils.toast

import io.reactivex.Observable

import java.io.File

class DelegateDataViewModel : BaseViewModel() {
    /**
     * Keeps its previous value when a request fails or returns no data, because nothing is posted
     * in those cases.
     */
    val houseSalesDataLiveData = MutableLiveData<HouseSalesDataRes>()
    val houseSalesVisitLiveData = MutableLiveData<List<HouseSalesVisitRes>>()
    /**
     * Receives the absolute path of the saved JPEG, not the bitmap itself.
     */
    val shareLiveData = MutableLiveData<String>()

    fun getHouseSalesData(pkHouse: String) {
        ApiManager.getInstance().getApiMenu(Session.ClientServer, HouseEntrustApi::class.java)
            .getHouseSalesData(pkHouse)
            .compose(RxKtSchedulers.transform("DelegateDataViewModel"))
            .doOnSubscribe {
                // Paired with the dismiss in doOnTerminate, which runs on both completion and
                // error, so the dialog is closed either way.
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    it.data?.let {
                        houseSalesDataLiveData.postValue(it)
                    }
                } else {
                    // A non-OK reply passes its message and code to showMsg and leaves
                    // houseSalesDataLiveData untouched.
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.observable)
    }

    /**
     * Same flow as getHouseSalesData but posts the visit list; both methods drive the same
     * loadingChange signals.
     */
    fun getHouseSalesVisitList(pkHouse: String) {
        ApiManager.getInstance().getApiMenu(Session.ClientServer, HouseEntrustApi::class.java)
            .getHouseSalesVisitList(pkHouse)
            .compose(RxKtSchedulers.transform("DelegateDataViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }
            .doOnNext {
                if (it.isOk) {
                    it.data?.let {
                        houseSalesVisitLiveData.postValue(it)
                    }
                } else {
                    it.msg.showMsg(it.code)
                }
            }
            .doOnError {
                "网络异常".toast()
            }
            .doOnTerminate {
                loadingChange.dismissDialog.postValue(false)
            }
            .subscribe(RxKtSchedulers.observable)
    }

    fun share(context: Context, rvList: RecyclerView, title: String) {
        // If createFullBitmap returns null, nothing is subscribed: no dialog, no toast and no
        // shareLiveData update.
        val bitmap = BitmapUtils.createFullBitmap(rvList, title)
        bitmap?.let {
            Observable
                .fromCallable {
                    // Writes under a Pictures folder in the app's external files directory and
                    // creates that folder on first use.
                    val picDirectory = File(context.getExternalFilesDir(null), "Pictures")
                    if (!picDirectory.exists()) {
                        picDirectory.mkdirs()
                    }
                    // Naming by the current millisecond gives each share a new file; two shares in
                    // the same millisecond would get the same name.
                    val file = File(picDirectory, "${System.currentTimeMillis()}.jpg")
                    val filePath = file.absolutePath
                    ImageUtil.saveBitmapToLocal(bitmap, filePath)
                    // The bitmap is recycled once written, so only the file path leaves this
                    // callable.
                    bitmap.recycle()
                    return@fromCallable file.absolutePath
                }
                .compose(RxKtSchedulers.transform("DelegateDataViewModel"))
                .doOnSubscribe {
                    loadingChange.showDialog.postValue("")
                }
                .doOnNext {
                    // Observers get the absolute path returned by the callable and can share that
                    // file.
                    shareLiveData.postValue(it)
                }
                .doOnError {
                    "分享失败".toast()
                }
                .doOnTerminate {
                    loadingChange.dismissDialog.postValue(false)
                }
                .subscribe(RxKtSchedulers.observable)
        }
    }
}
