/*
 * Compresses and uploads a list of house images, registers the ones that uploaded with the server,
 * and then broadcasts refresh events. execute drives three stages in a fixed order. onPreExecute
 * runs on the main thread and may show a progress dialog. doInBackground runs on an IO thread: it
 * uploads each file, collects the successes and sends the registration request. onPostExecute runs
 * back on the main thread and posts the result events. The stages share the success list, the
 * added flag and the dialog, while the activity is held only weakly.
 */
package com.dalvedor.module.biz.house.housefile

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.dalvedor.android.ui.widget.FileUploadDialog
import com.dalvedor.module.biz.house.housedetail.entity.DeletePlanImg
import com.dalvedor.module.biz.house.housedetail.entity.UpdateImageEvent
import com.dalvedor.module.biz.house.list.RefreshHouseImageEvent
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.model.AddHouseImageRequest
import com.dalvedor.module.sdk.event.HouseDetailRefreshEvent
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.ImageProcessor
import com.dalvedor.module_common.utils.toast
import com.dalvedor.videorecord.event.FinishPicEvent
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class UploadStaticImageTask(
    activity: FragmentActivity,
    private val images: List<HouseImagesEntity>,
    private val pkHouseDeal: String,
    private val houseType: Int,
    private val isScreenShot: Boolean = true,
    private val isSilent: Boolean = false
) {

    /**
     * The activity is held weakly, so the task does not keep it alive. When it is gone,
     * compression, dialog updates and toasts are skipped.
     */
    private val activity = WeakReference(activity)
    /**
     * Holds the entities whose isUpload flag is set after their upload. It is filled on the IO
     * thread, then supplies the progress count and the request payload.
     */
    private val success = arrayListOf<HouseImagesEntity>()
    /**
     * Set once the server has registered the uploaded images, so the result events tell a failure.
     */
    private var added = false
    private var fileUploadDialog: FileUploadDialog? = null
    private val handler = Handler(Looper.getMainLooper())

    fun execute() {
        // The single emitted true only carries the chain. Each observeOn moves the next doOnNext
        // onto that scheduler, so the pre, background and post stages run in order.
        Observable.fromCallable {
            true
        }.observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                onPreExecute()
            }
            .observeOn(Schedulers.io())
            .doOnNext {
                doInBackground();
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                onPostExecute()
            }.doOnTerminate {
                fileUploadDialog?.dismissAllowingStateLoss()
            }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun onPreExecute() {
        // When the task is silent or the activity is gone, no dialog is created, and later
        // updateDescription calls do nothing through the safe call.
        if (activity.get() == null || isSilent)
            return
        fileUploadDialog = FileUploadDialog.newInstance()
        fileUploadDialog?.setDescription("开始上传图片~")
        //不是截屏的情况下值显示对话框
        if (!isScreenShot) {
            fileUploadDialog?.run { show(this@UploadStaticImageTask.activity.get()!!.supportFragmentManager, "video_preview_dialog") }
        }
    }

    // isUpload 为 true 时刷新进度，否则提示失败数量；i：已上传成功的数量
    private fun onProgressUpdate(isUpload: Boolean, i: Int) {
        // Called from the IO thread. Posting to the main-looper handler moves the dialog and toast
        // work onto the UI thread. Example: with 5 images and i = 3, the failure toast reports 2.
        handler.post {
            activity.get()?.run {
                if (isUpload) {
                    fileUploadDialog?.updateDescription(FileUploadUtils.getImageDescription(this, i, images.size))
                } else {
                    "有${images.size - i}张图片上传失败，请稍后重试！".toast()
                }
            }
        }
    }

    private fun doInBackground() {
        val gson = Gson()
        for (i in 0 until images.count()) {
            val file = images[i]
            val f = File(file.ImgPath)
            // Files missing on disk are skipped without a message and count as failures in the
            // shortfall below.
            if (f.exists()) {
                activity.get()?.run {
                    val compressedImagePath = ImageProcessor.processImage(this, file.ImgPath)
                    // Overwrites ImgPath in the shared entity, so the compressed file is the one
                    // uploaded. If the activity is gone, the original file is uploaded.
                    file.ImgPath = compressedImagePath
                }
                // Blocks until the upload ends. The outcome is read from file.isUpload afterwards.
                FileUploadUtils.uploadImageSync(file)
                //成功上传
                if (file.isUpload) {
                    success.add(file)
                    onProgressUpdate(true, success.size)
                }
            }
        }
        if (success.size != images.size) {
            onProgressUpdate(false, success.size)
        }
        // The registration is sent even when success is empty.
        val request = AddHouseImageRequest(
            houseType,
            Session.getPKCompany(),
            pkHouseDeal,
            success,
        )

        val json = gson.toJson(request)
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), json)

        try {
            // Synchronous Retrofit call on the IO thread. A non-2xx response leaves added false,
            // and an IOException also leaves it false.
            val response = ApiManager.getInstance().houseFileService.addHouseImagesSync(body).execute()
            added = response.isSuccessful
            if (response.isSuccessful && request.imageModels.isNotEmpty()) {
                // Only the first image's GroupType is checked. When it is 1, DeletePlanImg carries
                // the count of registered images.
                if (request.imageModels[0].GroupType == 1) {
                    EventBus.getDefault().post(DeletePlanImg(request.imageModels.size))
                }
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun onPostExecute() {
        if (isScreenShot) {
            EventBus.getDefault().post(FinishPicEvent(added))
        }
        EventBus.getDefault().post(RefreshHouseImageEvent())
        EventBus.getDefault().post(HouseDetailRefreshEvent(true))
        // Carries images.size, the number requested, not the number that uploaded.
        EventBus.getDefault().post(UpdateImageEvent(images.size, "", added))
    }
}
