/*
 * Holds the state behind a clip-opening settings screen: it turns a local video into an uploaded
 * opening, lists and updates openings, downloads one to local storage, and reports each outcome
 * through its LiveData fields. add grabs a frame, uploads the video and the frame as a cover, then
 * hands the resulting server URLs to addVideoOpening, which posts to addHeadLiveData. Each request
 * shows the shared loading dialog on subscribe and dismisses it on termination or on a branch that
 * stops early, so add relies on addVideoOpening to close the dialog that add opened. Failures
 * reach the user as toasts, not as LiveData values.
 */
package com.dalvedor.soft.android.shortvideo.vm

import android.content.Context
import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.video.req.AddClipHeadReq
import com.dalvedor.module.sdk.domain.model.video.req.UpdateClipHeadReq
import com.dalvedor.module.sdk.domain.model.video.res.ClipHeadRes
import com.dalvedor.module.sdk.net.apis.video.ShortVideoApi
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.scenario.UploadImageScenario
import com.dalvedor.module.sdk.net.scenario.UploadVideoScenario
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.BitmapUtils
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.module_common.utils.MediaUtils
import com.dalvedor.module_common.utils.toast
import io.reactivex.Observable
import java.io.File

class AIClipAdvSettingViewModel : BaseViewModel() {

    /**
     * The add and update LiveData fields carry an empty string only as a success signal, so
     * observers should react to the emission rather than its value.
     */
    val addHeadLiveData = MutableLiveData<String>()
    val getHeadLiveData = MutableLiveData<List<ClipHeadRes>>()
    val updateHeadLiveData = MutableLiveData<String>()
    /**
     * Receives the local file path from download, or an empty string when the given remote path
     * was empty.
     */
    val localPathLiveData = MutableLiveData<String>()

    fun add(context: Context, path: String) {
        // Frame grab, thumbnail save and both uploads run one after another in a single callable,
        // video first and cover second; an exception thrown here goes to doOnError.
        Observable.fromCallable {
            val videoBitmap = MediaUtils.getFrameBitmap(path)
            var videoUrl = ""
            var coverUrl = ""
            if (videoBitmap != null) {
                val cacheFile =
                    File(context.getExternalFilesDir(null), "thumb_" + System.currentTimeMillis() + ".jpg")
                // If the thumbnail cannot be saved, nothing is uploaded and a pair of empty
                // strings flows on, which doOnNext treats as a failure and only dismisses the
                // dialog.
                if (BitmapUtils.saveBitmapToFile(videoBitmap, cacheFile)) {
                    val videoRes = UploadVideoScenario().upload(path)

                    val coverRes = UploadImageScenario().upload(cacheFile.absolutePath)

                    val videoPath = videoRes?.data?.path
                    val coverPath = coverRes?.data?.path
                    if (TextUtils.isEmpty(videoPath) || TextUtils.isEmpty(coverPath)) {
                        throw Exception("上传失败")
                    }
                    // Server-relative paths become full URLs by prefixing Constants.FILE_SERVER to
                    // each.
                    videoUrl = Constants.FILE_SERVER + videoPath
                    coverUrl = Constants.FILE_SERVER + coverPath
                }
            }
            // Without a frame nothing is returned, which ends the stream with an error
            if (videoBitmap != null) Pair(videoUrl, coverUrl) else null
        }.compose(RxKtSchedulers.transform("AIClipAdvSettingViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }.doOnNext {
                // On success the dialog stays open here, because addVideoOpening's doOnTerminate
                // closes it once the second request ends.
                if (it != null && it.first.isNotEmpty()) {
                    val req = AddClipHeadReq()
                    req.url = it.first
                    req.coverUrl = it.second
                    req.duration = MediaUtils.getVideoDuration(path) / 1000
                    addVideoOpening(req)
                } else {
                    loadingChange.dismissDialog.postValue(false)
                }
            }.doOnError {
                loadingChange.dismissDialog.postValue(false)
                "网络异常".toast()
            }.subscribe(RxKtSchedulers.getObservable())
    }

    private fun addVideoOpening(req: AddClipHeadReq) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ShortVideoApi::class.java)
            .addVideoOpening(req).compose(RxKtSchedulers.transform("AIClipAdvSettingViewModel"))
            .doOnNext {
                // A response that is not ok shows the server's message, if there is one, and
                // leaves addHeadLiveData untouched.
                if (it.isOk) {
                    addHeadLiveData.postValue("")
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

    fun getVideoOpening() {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ShortVideoApi::class.java)
            .getUserVideoOpening().compose(RxKtSchedulers.transform("AIClipAdvSettingViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }.doOnNext {
                if (it.isOk) {
                    // An ok response with null data posts nothing, so the list observer is not
                    // notified.
                    it.data?.let { res ->
                        getHeadLiveData.postValue(res)
                    }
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

    fun updateVideoOpening(req: UpdateClipHeadReq) {
        ApiManager.getInstance().getApiMenu(Session.SyncServer, ShortVideoApi::class.java)
            .updateVideoOpening(req).compose(RxKtSchedulers.transform("AIClipAdvSettingViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }.doOnNext {
                if (it.isOk) {
                    updateHeadLiveData.postValue("")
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

    fun download(context: Context, path: String) {
        // An empty path returns at once with an empty string and never shows the loading dialog.
        if (TextUtils.isEmpty(path)) {
            localPathLiveData.postValue("")
            return
        }
        Observable.just(path)
            .map {
                var videoPath = ""
                val cacheDir = File(context.getExternalFilesDir(null), "AndroidSoft")
                if (!cacheDir.exists()) {
                    cacheDir.mkdir()
                }
                // The cache file name is the part after the last '/', so a path ending in
                // /media/clip.mp4 maps to AndroidSoft/clip.mp4, and two remote paths with the same
                // final segment share one file.
                val targetFile = File(cacheDir, path.split("/").last())
                // An existing file with that name is returned as is and the download is skipped.
                if (targetFile.exists()) {
                    videoPath = targetFile.path
                } else {
                    if (FileUtils.downloadFile(path, targetFile.absolutePath)) {
                        videoPath = targetFile.absolutePath
                    }
                }
                // An empty string tells doOnNext that the download failed, so it shows a toast
                // instead of posting a path.
                videoPath
            }.compose(RxKtSchedulers.transform("AIClipAdvSettingViewModel"))
            .doOnSubscribe {
                loadingChange.showDialog.postValue("")
            }.doOnNext {
                if (!TextUtils.isEmpty(it)) {
                    localPathLiveData.postValue(it)
                } else {
                    "下载片头失败，请重新选择".toast()
                }
            }.doOnTerminate { loadingChange.dismissDialog.postValue(false) }
            .subscribe(RxKtSchedulers.getObservable())
    }


}
