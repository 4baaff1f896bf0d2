/*
 * Uploads VR entries that have not yet been uploaded, registers the new ones with the server, and
 * marks them as added in the local database. execute shows a progress dialog when it subscribes.
 * It then runs doInBackground on an IO thread, which returns whether registration succeeded. Back
 * on the main thread it dismisses the dialog, shows a toast on failure and posts refresh events.
 * total and success are shared between these stages, and the activity is held strongly.
 */
package com.dalvedor.module.biz.house.housefile

import android.util.Log
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.dalvedor.android.ui.widget.FileUploadDialog
import com.dalvedor.module.biz.house.housefile.entity.VRUpdateEvent
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntity
import com.dalvedor.module.sdk.domain.model.AddHouseVRRequest
import com.dalvedor.module.sdk.event.HouseDetailRefreshEvent
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.google.gson.Gson
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.io.IOException
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody
import org.greenrobot.eventbus.EventBus

class UploadVRTask(
    val activity: FragmentActivity,
    private val houseType: Int,
    private val houseDeal: String,
    private val vr: List<HouseImagesVREntity>
    ) {

    /**
     * Created when the task is constructed and shown only once execute subscribes.
     */
    private val fileUploadDialog = FileUploadDialog.newInstance()
    private var total = 0
    private val success = arrayListOf<HouseImagesVREntity>()

    fun execute() {
        Observable.just(true)
            .observeOn(Schedulers.io())
            .map {
                doInBackground()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnSubscribe {
                // Runs on the thread that calls execute, as the subscription is set up and before
                // just emits. total and the dialog are therefore ready before the IO stage reads
                // them.
                total = vr.size
                fileUploadDialog.setDescription(
                    FileUploadUtils.getImageDescription(
                        activity,
                        0,
                        total
                    )
                )
                fileUploadDialog.show(activity.supportFragmentManager, "video_preview_dialog")
            }
            .doOnNext { added ->
                // Runs after the background work whatever its result. The Boolean from
                // doInBackground tells the user when registering failed.
                fileUploadDialog.dismiss()
                if (!added) {
                    Toast.makeText(activity, "VR上传失败", Toast.LENGTH_SHORT).show()
                }
                EventBus.getDefault().post(VRUpdateEvent())
                EventBus.getDefault().post(HouseDetailRefreshEvent(true))
            }.subscribe(RxKtSchedulers.getObservable())
    }

    private fun doInBackground():Boolean {
        for (index in vr.indices) {
            val entity = vr[index]
            // Entries already uploaded are skipped and left out of success, so they are not
            // registered again.
            if (!entity.isUpLoad) {
                FileUploadUtils.upload(entity)
                if (entity.isUpLoad) {
                    success.add(entity)
                    // The position shown is index + 1, so skipped entries count toward it.
                    // Example: with 4 entries where the first is already uploaded and the second
                    // succeeds, the dialog shows 2 of 4.
                    fileUploadDialog.updateDescription(
                        FileUploadUtils.getImageDescription(
                            activity,
                            index + 1,
                            total
                        )
                    )
                }
            }
        }
        // When nothing new uploaded, it returns true without any request. No failure toast
        // appears, even when every attempted upload failed.
        if (success.isEmpty()) {
            return true
        }

        val request = AddHouseVRRequest(
            houseType,
            Session.getPKCompany(),
            houseDeal,
            clearIndexImagePath(success)
        )

        val gson = Gson()
        val json = gson.toJson(request)
        val body = RequestBody.create("application/json".toMediaTypeOrNull(), json)
        try {
            val response = ApiManager.getInstance().houseFileService.addHouseVRSync(body).execute()
            if (response.isSuccessful) {
                // Only a 2xx response marks the entities as added and persists them.
                updateIsAdded(success)
            }
            Log.i("json", "接口请求上传成功了")
            return response.isSuccessful

        } catch (e: IOException) {
            e.printStackTrace()
            // A network failure returns false, which shows the failure toast.
            return false
        }
    }

    /**
     * map returns the same objects it was given, so the blanked path also shows in vr and success.
     */
    private fun clearIndexImagePath(uploaded: List<HouseImagesVREntity>):List<HouseImagesVREntity> {
        return uploaded.map {
            it.indexImgPath = ""
            it
        }
    }

    /**
     * Sets isAdded on each entity and writes it through SQLiteManager on the IO thread.
     */
    private fun updateIsAdded(added: List<HouseImagesVREntity>) {
        for (item in added) {
            item.isAdded = true
            SQLiteManager.update(item)
        }
    }
}
