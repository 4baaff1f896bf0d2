/*
 * Shows a full-screen popup that pushes a house's locally captured VR images, videos and photos to
 * the server one category after another, and updates a status icon and a progress line for each.
 * startUpload chains the three private upload methods on the io scheduler and switches to the main
 * thread between them to flip each step's ProgressBar to its status ImageView. Each upload method
 * sends its files one by one, writes the returned server path and size back onto the entity, saves
 * it through SQLiteManager, then posts one batch request for that category.
 */
package com.dalvedor.dynamic.popupwindow

import android.app.Activity
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import com.dalvedor.dynamic.R
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntity
import com.dalvedor.module.sdk.domain.entity.HouseVideos
import com.dalvedor.module.sdk.domain.model.AddHouseImageRequest
import com.dalvedor.module.sdk.domain.model.AddHouseVRRequest
import com.dalvedor.module.sdk.domain.model.AddHouseVideoRequest
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.scenario.UploadImageScenario
import com.dalvedor.module.sdk.net.scenario.UploadVideoScenario
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.ui.popupwindow.AbstractFilterPopupWindow
import com.dalvedor.module_common.utils.toast
import com.google.gson.Gson
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody

class UploadPop(val context: RxAppCompatActivity,
                val houseType: Int,
                val pkHouseDeal: String,
                val images: List<HouseImagesEntity>,
                val videos: List<HouseVideos>,
                val vr: List<HouseImagesVREntity>)
    : AbstractFilterPopupWindow(context, R.layout.layout_auto_upload) {

    /**
     * Serializes the VR and image batch requests into JSON request bodies.
     */
    val gson = Gson()

    /**
     * Called on the main thread only after all three steps finish; the popup stays open on
     * success.
     */
    var successListener: (() -> Unit)? = null

    init {
        // Fills the whole screen so the upload progress covers the activity while it runs.
        width = WindowManager.LayoutParams.MATCH_PARENT
        height = WindowManager.LayoutParams.MATCH_PARENT
    }

    // Uploads VR images, then videos, then images, marking each step as done on the main thread.
    fun startUpload() {
        // fromCallable emits a single Unit, so each later doOnNext runs exactly once. A throw in
        // any step, including a null result hitting !!, skips the remaining steps and goes
        // straight to doOnError.
        Observable.fromCallable {
            uploadVr()
        }.subscribeOn(RxKtSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mView.findViewById<ImageView>(R.id.iv_upload_status_1).visibility = View.VISIBLE
                mView.findViewById<ProgressBar>(R.id.pb_1).visibility = View.GONE
            }
            .observeOn(RxKtSchedulers.io())
            .doOnNext {
                uploadVideo()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mView.findViewById<ImageView>(R.id.iv_upload_status_2).visibility = View.VISIBLE
                mView.findViewById<ProgressBar>(R.id.pb_2).visibility = View.GONE
            }
            .observeOn(RxKtSchedulers.io())
            .doOnNext {
                uploadImage()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                mView.findViewById<ImageView>(R.id.iv_upload_status_3).visibility = View.VISIBLE
                mView.findViewById<ProgressBar>(R.id.pb_3).visibility = View.GONE
            }
            .doOnNext {
            successListener?.invoke()
            }
            .doOnError{
                "完成任务出现异常".toast()
                // On failure the popup is closed and successListener is never called.
                this@UploadPop.dismiss()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    fun showAtLocation(activity: Activity, gravity: Int, x: Int, y: Int) {
        // Anchors to the view with id container, so the given activity's layout must contain that
        // id.
        super.showAtLocation(activity.findViewById<View>(R.id.container), gravity, x, y)
    }

    private fun uploadImage() {
        val uploads = mutableListOf<HouseImagesEntity>()
        var progress = 0
        val uploadImageApi = UploadImageScenario()
        images.forEach { image ->

            progress += 1
            // Set before the file is sent, so it counts items started: with 3 photos the third
            // pass shows 3 of 3 before that upload finishes.
            val info = "拍摄${images.size}张，已上传${progress}个"
            // The upload methods run on the io thread, so text changes are posted to the view's UI
            // thread.
            mView.post {
                mView.findViewById<TextView>(R.id.tv_image_info)?.text = info
            }

            val file = File(image.ImgPath)
            // A missing local file is skipped; its entity is neither saved nor put in the batch.
            if (file.exists()) {
                val result1 = uploadImageApi.upload(image.ImgPath)!!
                val response = result1.data!!
                image.ImgPath = response.path
                image.ImgSize_Big = response.size
                SQLiteManager.insertOrReplace(image)
                if (image.isUpload) {
                    uploads.add(image)
                }
            }
        }
        // Unlike the video and VR steps, this request is sent even when uploads is empty.
        val models = gson.toJson(
            AddHouseImageRequest(
                houseType,
                Session.getPKCompany(),
                pkHouseDeal,
                uploads))
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), models)
        // execute() is synchronous and blocks the io thread until the request completes.
        ApiManager.getInstance().houseFileService.addHouseImagesSync(body).execute()
    }

    private fun uploadVideo() {
        // Taken before the loop, so the batch holds exactly the videos that were not yet uploaded.
        // filter keeps the same object references, so the batch carries the server paths written
        // in below.
        val uploads = videos.filter { !it.isUpload }
        val uploadVideoApi = UploadVideoScenario()
        val uploadImageApi = UploadImageScenario()
        var progress = 0
        videos.forEach { video ->
            progress += 1
            val path = video.VideoPath ?: ""
            val file = File(path)
            val info = "拍摄${videos.size}个，已上传${progress}个"
            mView.post {
                mView.findViewById<TextView>(R.id.tv_video_info)?.text = info
            }
            if (file.exists()) {
                if (!video.isUpload) {
                    // The cover image at indexImgPath is uploaded right after the video, and both
                    // results are stored on the same entity.
                    val result1 = uploadVideoApi.upload(video.VideoPath)!!
                    val videoResponse = result1.data!!
                    val indexImgPath = video.indexImgPath

                    val result2 = uploadImageApi.upload(indexImgPath)!!
                    val indexImgResponse = result2.data!!

                    video.VideoPath = videoResponse.path
                    video.VideoSize = videoResponse.size
                    video.IndexImgPath = indexImgResponse.path
                    video.IndexImgSize = indexImgResponse.size
                    SQLiteManager.insertOrReplace(video)
                }
            }
        }

        // No request is made when every video was already uploaded.
        if (uploads.isEmpty()) return

        ApiManager.getInstance().houseFileService.addHouseVideoSync(
            AddHouseVideoRequest(houseType, uploads, Session.getPKCompany(), pkHouseDeal)
        ).execute()
    }

    private fun uploadVr() {
        val uploads = mutableListOf<HouseImagesVREntity>()
        val uploadImageApi = UploadImageScenario()
        var progress = 0
        vr.forEach { image ->
            progress += 1
            val info = "拍摄${vr.size}个，已上传${progress}个"
            mView.post {
                mView.findViewById<TextView>(R.id.tv_vr_info)?.text = info
            }
            // Already uploaded VR images are skipped, with no local file check in this step.
            if (!image.isUpLoad) {
                val result1 = uploadImageApi.upload(image.ImgPath)!!
                val response = result1.data!!
                image.ImgPath = response.path
                image.ImgSize = response.size
                SQLiteManager.insertOrReplace(image)

                if (image.isUpLoad) {
                    uploads.add(image)
                }
            }
        }
        if (uploads.isEmpty()) return

        // The batch is built from the clearIndexImagePath copies rather than the saved entities.
        val houseVRs = uploads.clearIndexImagePath()
        val models = gson.toJson(AddHouseVRRequest(houseType, Session.getPKCompany(), pkHouseDeal, houseVRs))
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), models)
        ApiManager.getInstance().houseFileService.addHouseVRSync(body).execute()
    }


    /**
     * Maps each entity to its clone() result with indexImgPath set to an empty string, so the
     * blanking applies to the copy and not to the entity held in the list.
     */
    private fun List<HouseImagesVREntity>.clearIndexImagePath() =
        mapTo(ArrayList(this.size)) { it.clone().apply { indexImgPath = "" } }
}
