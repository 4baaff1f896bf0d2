/*
 * Uploads one locally stored video that is not yet uploaded for a house, shows a progress dialog
 * meanwhile, and reports the result through EventBus and a toast. execute runs three steps in
 * order on a single Rx emission: onPreExecute on the main thread shows the dialog, doInBackground
 * on an io thread uploads the video file and its index image, stores the returned paths and
 * registers the video with the server, and onPostExecute on the main thread posts events. The
 * dialog and video fields carry state between these steps, and the activity is held weakly so UI
 * work is skipped once it is gone.
 */
package com.dalvedor.module.biz.house.housefile

import androidx.fragment.app.FragmentActivity
import com.dalvedor.android.ui.widget.VideoUploadDialogFragment
import com.dalvedor.module.biz.house.housefile.entity.VideoUpdateEvent
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseVideos
import com.dalvedor.module.sdk.event.HouseDetailRefreshEvent
import com.dalvedor.module.sdk.net.apis.house.HouseFileApi
import com.dalvedor.module.sdk.net.apis.house.req.AddHouseVideoReq
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.scenario.UploadImageScenario
import com.dalvedor.module.sdk.net.scenario.UploadVideoScenario
import com.dalvedor.module.sdk.net.scenario.progress.UploadInfo
import com.dalvedor.module.sdk.net.scenario.progress.UploadStatusDefaultDelegate
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module_common.utils.toast
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.lang.ref.WeakReference

class UploadVideoTask (
        activity: FragmentActivity,
        val pkHouse: String,
        val houseType: Int,
        val description: String,
        val from:Int,
) {

    /**
     * Every use goes through get(), so a finished activity can be collected while the upload runs
     * and the UI steps then do nothing.
     */
    private val activity = WeakReference(activity)

    private var dialog: VideoUploadDialogFragment? = null

    /**
     * Set in doInBackground and read in onPostExecute; stays null when no video is pending, so no
     * events are posted.
     */
    private var video: HouseVideos? = null

    fun execute() {
        // fromCallable emits one value, so each doOnNext runs once, and each observeOn moves the
        // following step to its thread; an exception in doInBackground skips onPostExecute and
        // goes to the subscriber's error path.
        Observable
                .fromCallable { true }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onPreExecute() }
                .observeOn(Schedulers.io())
                .doOnNext { doInBackground() }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { onPostExecute() }
                .doOnTerminate { dialog?.dismiss() }
                .doFinally { dialog?.dismissAllowingStateLoss() }
                .subscribe(RxKtSchedulers.getObservable())
    }

    private fun onPreExecute() {
        if (activity.get() != null) {
            dialog = VideoUploadDialogFragment.newInstance().also {
                it?.show(activity.get()!!.supportFragmentManager)
            }
            // Starts the dialog at zero progress; onProgress later replaces the numbers with byte
            // counts.
            dialog?.setDescription("正在上传中", 0, false)
        }
    }

    private fun onPostExecute() {
        if (activity.get() != null) {
            video?.let {
                // Passes from through so receivers can tell which caller started the upload; the
                // counts are zero and isFinish is false.
                val event = VideoUpdateEvent(false, it, 0, 0,from)
                EventBus.getDefault().post(event)
                EventBus.getDefault().post(HouseDetailRefreshEvent(true))
            }
            // A from of 0 selects the first message; any other value selects the second.
            if (from==0){
                toast("上传成功！")
            }else{
                toast("申请已提交，审批后生效")
            }
            dialog?.dismiss()
        }
    }

    /**
     * Picks the first row for pkHouse whose isUpload is false, uploads its files and registers it
     * remotely, or deletes the row if its video file is gone.
     */
    private fun doInBackground() {
        // pkHouse is bound as a query argument instead of being pasted into the condition
        val medias = SQLiteManager.daoSession.queryRaw<HouseVideos, String>(HouseVideos::class.java, "where PKHouse=?", pkHouse)
        val nonUploads: ArrayList<HouseVideos> = ArrayList()
        for (media: HouseVideos in medias) {
            if (!media.isUpload) {
                nonUploads.add(media)
            }
        }
        // With nothing pending, video stays null and onPostExecute only shows the toast.
        if (nonUploads.isEmpty()) {
            return
        }
        video = nonUploads[0]

        video?.run {
            val file = File(this.VideoPath)
            // When the file is missing the row is deleted, but video is already set, so
            // onPostExecute still posts the events and toast.
            if (file.exists()) {

                val length = file.length()
                val scenario = UploadVideoScenario()
                scenario.setUploadStatusDelegate(object : UploadStatusDefaultDelegate() {
                    override fun onProgress(uploadInfo: UploadInfo) {
                        // Guards the division below against a zero total.
                        if (uploadInfo.total == 0L) {
                            return
                        }

                        // Scales the reported fraction to the file size, for example count 50 of
                        // total 200 with a length of 8000 gives 2000.
                        val current = (uploadInfo.count * 1.0 / uploadInfo.total) * length

                        // The callback may arrive off the main thread, so the dialog is updated
                        // through runOnUiThread, and not at all once the activity is gone.
                        activity.get()?.runOnUiThread {
                            dialog?.updateDescription(current.toInt(), length.toInt(), "正在上传中")
                        }
                    }
                })
                // Both uploads block this io thread, video first, then the index image.
                val videoResp = scenario.upload(this.VideoPath)
                val indexImgResp = UploadImageScenario().upload(this.indexImgPath)

                // Any null response or data throws here, ending the task before the database write
                // and the server call.
                this.VideoPath = videoResp!!.data!!.path
                this.VideoSize = videoResp.data!!.size
                this.IndexImgPath = indexImgResp!!.data!!.path
                this.IndexImgSize = indexImgResp.data!!.size

                // The local row gets the server paths and sizes before the video is registered
                // remotely.
                SQLiteManager.insertOrReplace(this)
                // execute() makes a synchronous Retrofit call, which is acceptable because this
                // runs on the io thread.
                ApiManager.getInstance().getApiMenu(Session.ClientServer, HouseFileApi::class.java)
                        .addHouseVideoSync(
                                AddHouseVideoReq(
                                        houseType,
                                        this.PKHouseVideo,
                                        this.PKHouse,
                                        this.VideoPath,
                                        this.IndexImgPath,
                                        this.VideoSize,
                                        this.SortValue,
                                        this.HouseVideoTag,
                                        this.Duration,
                                        this.HouseStageID,
                                        description
                                )
                        )
                        .execute()
                        .also {
                            // A non-2xx response becomes an exception, so onPostExecute is skipped
                            // and the dialog is dismissed by the terminate handlers.
                            if (!it.isSuccessful) {
                                throw IllegalStateException("add house video failed: " + it.code())
                            }
                        }
            } else {
                SQLiteManager.daoSession.houseVideosDao.delete(this)
            }
        }

    }

}
