/*
 * Uploads a house's image and video files and then registers the uploaded lists with the server,
 * reporting progress through EventBus events. upLoadImages and upLoadVideos queue one task per
 * file on a single-thread executor. Each task uploads its file through FileUploadUtils and records
 * the result in shared maps keyed by the file's key. When the key count reaches the list size, the
 * batch counts as finished and the shared state is cleared. In house-detail mode the finished
 * batch goes straight to upImageToServer or upVideoToServer; otherwise finished files collect in
 * upLoadImage and upLoadVideo until setNowUp sends them.
 */
package com.dalvedor.module.biz.house.housefile.presenter

import android.content.Context

import com.dalvedor.android.ui.toast.DalvedorToast
import com.dalvedor.module.biz.house.housedetail.entity.UpdateImageEvent
import com.dalvedor.module.biz.house.housedetail.entity.UpdateVideoEvent
import com.dalvedor.module.biz.house.housefile.FileUploadUtils
import com.dalvedor.module.biz.house.housefile.entity.ImageUpdateEvent
import com.dalvedor.module.biz.house.housefile.entity.UploadResultEntity
import com.dalvedor.module.biz.house.housefile.entity.VideoUpdateEvent
import com.dalvedor.module.sdk.app.BaseSdkApplication
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntityDao
import com.dalvedor.module.sdk.domain.entity.HouseVideos
import com.dalvedor.module.sdk.domain.entity.HouseVideosDao
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.utils.DateUtils

import java.util.ArrayList
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

@Suppress("LocalVariableName", "SdCardPath", "PrivatePropertyName", "NewApi")
class HouseFilePresenter(val context: Context) {
    /**
     * One worker thread runs the per-file tasks in order, so the result and time maps below are
     * only written from that thread.
     */
    private val uploadPool = Executors.newFixedThreadPool(1)
    /**
     * Maps a file key to its upload result code; a value of 0 counts as a success in the tallies,
     * and a repeated key overwrites its entry, so it counts once.
     */
    private val imageUpResults = LinkedHashMap<String, Int>()
    private val videoUpResults = LinkedHashMap<String, Int>()
    /**
     * Holds the upload start time in milliseconds, set only outside house-detail mode; the entry
     * is overwritten with -1 once that file's upload returns.
     */
    private val imageUpTime = LinkedHashMap<String, Long>()
    private val videoUpTime = LinkedHashMap<String, Long>()
    /**
     * Finished images waiting for setNowUp; copy-on-write lets setNowUp take its snapshot on
     * another thread while upload tasks keep adding to it.
     */
    private val upLoadImage = CopyOnWriteArrayList<HouseImagesEntity>()
    internal val upLoadVideo = CopyOnWriteArrayList<HouseVideos>()

    /**
     * 获取物件中未上传的图片
     */
    fun getImages(pkHouse: String): List<HouseImagesEntity> {
        // The house key and DeleteStatus 0 are filtered in the query; the isUpload flag is
        // filtered in memory below.
        val query = SQLiteManager.daoSession
            .houseImagesEntityDao
            .queryBuilder()
            .where(
                HouseImagesEntityDao.Properties.PKHouse.eq(pkHouse),
                HouseImagesEntityDao.Properties.DeleteStatus.eq(0)
            )
        val list = query.list()
        val iterator = list.iterator()
        // Removing through the iterator lets the list be filtered while it is being walked without
        // a ConcurrentModificationException.
        while (iterator.hasNext()) {
            val next = iterator.next()
            if (next.isUpload) {
                iterator.remove()
            }
        }
        return list!!
    }

    /**
     * Returns the house's undeleted images ordered by SortValue, with an empty list in place of
     * null; checkImage reads local rows through it.
     */
    private fun readImageByDB(s: String): List<HouseImagesEntity> {
        val list = SQLiteManager.daoSession.houseImagesEntityDao
            .queryBuilder()
            .where(
                HouseImagesEntityDao.Properties.DeleteStatus.eq(0),
                HouseImagesEntityDao.Properties.PKHouse.eq(s)
            )
            .orderAsc(HouseImagesEntityDao.Properties.SortValue)
            .list()
        return if (list == null) {
            ArrayList()
        } else {
            list
        }
    }

    private fun readVideoByDB(s: String): List<HouseVideos> {
        // detachAll empties the DAO's identity scope, so the query builds fresh objects from the
        // database instead of returning cached entities; checkVideo relies on this right after
        // writing server rows.
        SQLiteManager.daoSession.houseVideosDao.detachAll()
        val list = SQLiteManager.daoSession.houseVideosDao
            .queryBuilder()
            .where(
                HouseVideosDao.Properties.DeleteStatus.eq(0),
                HouseVideosDao.Properties.PKHouse.eq(s)
            ).list()
        return if (list == null) {
            ArrayList<HouseVideos>()
        } else {
            list
        }
    }

    /**
     * Unlike readVideoByDB this raw query does not filter on DeleteStatus; only videos with
     * isUpload false and ApproveStatus 1 are kept and copied into a new ArrayList.
     */
    fun getVideosWithoutUp(pkHouse: String): List<HouseVideos> {
        // Quotes are doubled so the key can't break out of the SQL literal
        val unUploadVideos = "where PKHouse='${pkHouse.replace("'", "''")}'"
        val houseVideosEntities = SQLiteManager.queryRaw(HouseVideos::class.java, unUploadVideos)
        val filter = houseVideosEntities.filter {
            !it.isUpload && it.ApproveStatus == 1
        }
        val list = arrayListOf<HouseVideos>().also { it.addAll(filter) }
        return list
    }

    /**
     * 检查该物件是否已存在视频
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    fun checkVideo(pkHouse: String): MutableList<HouseVideos> {
        // A non-successful response, a body that is not ok, or any exception leaves the list
        // empty.
        val list = ArrayList<HouseVideos>()
        try {
            val execute =
                ApiManager.instance.getHouseFileService().getHouseVideosForUp(pkHouse).execute()
            if (execute.isSuccessful) {
                if (execute.body() != null && execute.body()?.isOk == true) {
                    val data = execute.body()?.data
                    val isServerHad = data != null && data.isNotEmpty()
                    // Server rows are saved locally first so the database read includes them, then
                    // removed again by equality. Example: the server returns A and B, and local
                    // rows are A, B and C, so the result is [C].
                    if (isServerHad) SQLiteManager.daoSession.houseVideosDao
                        .insertOrReplaceInTx(data)
                    list.addAll(readVideoByDB(pkHouse))
                    if (isServerHad) list.removeAll(data!!)
                }
            }
        } catch (e: Exception) {
        }
        return list
    }

    /**
     * Queues one upload task per video. An empty list posts a finished VideoUpdateEvent with no
     * entity and returns. When isHouseDetail is null, tasks neither send to the server nor post
     * progress; they only collect the videos.
     */
    fun upLoadVideos(
        houseVideosList: MutableList<HouseVideos>,
        houseType: Int?,
        pkDeal: String?,
        pkHouse: String,
        pkCompany: String,
        isHouseDetail: Boolean?
    ) {
        if (houseVideosList.isEmpty()) {
            EventBus.getDefault().post(
                VideoUpdateEvent(
                    true,
                    null
                )
            )
            return
        }
        // Drops the videos collected by the previous batch before the new tasks start adding.
        upLoadVideo.clear()
        houseVideosList.forEach {
            uploadPool.execute {
                if (isHouseDetail == false) videoUpTime[it.PKHouseVideo] =
                    DateUtils.getDate().time
                val uploadVideoForPart = FileUploadUtils.uploadVideoForPart(it)
                // The result and time maps use the key returned by the upload, while the start
                // time above uses the video's own PKHouseVideo.
                videoUpTime[uploadVideoForPart.pkObject] = -1
                videoUpResults[uploadVideoForPart.pkObject] = uploadVideoForPart.result
                // The batch is finished when the number of distinct result keys equals the list
                // size; for three videos this is true only after the third task stores its result.
                var isVideoUpFinish: Boolean = videoUpResults.size == houseVideosList.size
                // Counts successes so far; for results {a:0, b:1, c:0} the count is 2.
                var result = 0
                if (videoUpResults.isNotEmpty()) {
                    for ((_, value) in videoUpResults) {
                        if (value == 0) result++
                    }
                }
                upLoadVideo.add(it)
                // In detail mode, the last task sends the whole list to the server with the
                // success count and the IndexImgPath of the video that finished last, or an empty
                // string when it is null.
                if (isVideoUpFinish && isHouseDetail == true) {
                    val indexImgPath = uploadVideoForPart.videosEntity?.IndexImgPath
                    upVideoToServer(
                        houseType,
                        pkDeal,
                        pkHouse,
                        pkCompany,
                        houseVideosList,
                        result,
                        indexImgPath ?: "",
                        true
                    )
                }
                // Outside detail mode, each finished file posts a progress event with the finish
                // flag, its entity, the success count and the total.
                if (isHouseDetail == false) {
                    EventBus.getDefault()
                        .post(VideoUpdateEvent(isVideoUpFinish, uploadVideoForPart.videosEntity, result, houseVideosList.size))
                }
                // Resets the shared state for the next batch; this also empties upLoadVideo, the
                // list setNowUp snapshots.
                if (isVideoUpFinish) {
                    upLoadVideo.clear()
                    videoUpTime.clear()
                    videoUpResults.clear()
                }

            }
        }
    }

    /**
     * Sends whatever videos and images have collected so far on a background coroutine, then calls
     * the listener on the main thread.
     */
    fun setNowUp(houseType: Int?, pkDeal: String?, pkHouse: String, pkCompany: String, listener: OnUpLoadFinishListener) {
        GlobalScope.launch {
            // Copies are sent, so upVideoToServer and upImageToServer clearing the shared lists in
            // their callbacks does not change the lists being sent.
            val videos = ArrayList(upLoadVideo)
            val images = ArrayList(upLoadImage)
            // The final callback is posted to the main thread once, after every server call
            // started here has reported.
            val pending = AtomicInteger((if (videos.isNotEmpty()) 1 else 0) + (if (images.isNotEmpty()) 1 else 0))
            // pending starts at the number of non-empty lists (0 to 2), and each server callback
            // decrements it. Only the call that reaches 0 posts the listener. With both lists
            // present: 2, then 1, then 0, and the listener fires.
            val finishOnce = object : OnUpLoadFinishListener {
                override fun onUpLoadFinish() {
                    if (pending.decrementAndGet() == 0) GlobalScope.launch(Dispatchers.Main) { listener.onUpLoadFinish() }
                }
            }
            // The success count is the full list size and the index path comes from the first
            // video; false skips the checkVideo merge and the toast.
            if (videos.isNotEmpty()) {
                upVideoToServer(
                    houseType,
                    pkDeal,
                    pkHouse,
                    pkCompany,
                    videos,
                    videos.size,
                    videos[0].indexImgPath,
                    false,
                    finishOnce
                )
            }
            if (images.isNotEmpty()) {
                upImageToServer(houseType, pkDeal, pkHouse, images, images[0].imgPath, false, finishOnce)
            }
            // With nothing to send no server callback would ever arrive, so the listener is posted
            // directly.
            if (videos.isEmpty() && images.isEmpty()) {
                GlobalScope.launch(Dispatchers.Main) {
                    listener.onUpLoadFinish()
                }
            }

        }
    }

    interface OnUpLoadFinishListener {
        fun onUpLoadFinish()
    }

    /**
     * Registers the list through FileUploadUtils.addHouseVideo. Its callback does the same work
     * whatever isSuccess is: it notifies the listener, clears upLoadVideo, shows the toast when
     * asked and posts UpdateVideoEvent.
     */
    fun upVideoToServer(
        houseType: Int?,
        pkDeal: String?,
        pkHouse: String,
        pkCompany: String,
        houseVideosList: MutableList<HouseVideos>,
        successCount: Int,
        indexPath: String,
        needShowToast: Boolean,
        listener: OnUpLoadFinishListener? = null
    ) {
        // In detail mode, local videos that the blocking checkVideo call returns are appended so
        // they are registered too; removeAll first drops those already in the list. Example: list
        // [A] and checkVideo [A, C] give [A, C].
        if (needShowToast) {
            val serverVideos = checkVideo(pkHouse)
            if (serverVideos.isNotEmpty()) serverVideos.removeAll(houseVideosList).apply { houseVideosList.addAll(serverVideos) }
        }
        FileUploadUtils.addHouseVideo(houseVideosList, houseType, pkDeal, pkCompany, object : FileUploadUtils.OnUpLoadFileResultListener {
            override fun onUploadFileResult(isSuccess: Boolean) {
                listener?.onUpLoadFinish()
                upLoadVideo.clear()
                if (needShowToast) DalvedorToast.showTopToast(BaseSdkApplication.getApp(), "上传成功")
                EventBus.getDefault().post(
                    UpdateVideoEvent(
                        successCount,
                        indexPath,
                        true
                    )
                )
            }
        })
    }

    /**
     * Follows the same flow as upLoadVideos for images and posts ImageUpdateEvent; an empty list
     * posts a finished event and returns.
     */
    fun upLoadImages(
        context: Context,
        houseImageList: MutableList<HouseImagesEntity>,
        houseType: Int?,
        pkHouse: String,
        pkDeal: String?,
        isHouseDetail: Boolean?
    ) {
        if (houseImageList.size == 0) {
            EventBus.getDefault().post(
                ImageUpdateEvent(
                    true,
                    null
                )
            )
            return
        }
        upLoadImage.clear()
        houseImageList.forEach {
            uploadPool.execute {
                if (isHouseDetail == false) imageUpTime[it.PKHouseImage] =
                    DateUtils.getDate().time
                // For a path starting with "group" no upload is made, and a result of 0 with the
                // image's own key is recorded.
                val uploadResultEntity = if (it.ImgPath.startsWith("group")) {
                    UploadResultEntity(0, it.PKHouseImage, it)
                } else {
                    FileUploadUtils.upload(context, it)
                }
                imageUpTime[uploadResultEntity.pkObject] = -1
                imageUpResults[uploadResultEntity.pkObject] = uploadResultEntity.result
                upLoadImage.add(it)
                // Unlike the video flow, completion is judged by imageUpTime's size; every task
                // writes its result key into that map.
                val isImageUpFinish: Boolean = imageUpTime.size == houseImageList.size
                var result = 0
                if (imageUpResults.isNotEmpty()) {
                    for ((_, value) in imageUpResults) {
                        if (value == 0) result++
                    }
                }
                // In detail mode, the last task sends the list with the ImgPath of the image that
                // finished last, or an empty string.
                if (isImageUpFinish && isHouseDetail == true) upImageToServer(
                    houseType,
                    pkDeal,
                    pkHouse,
                    houseImageList,
                    uploadResultEntity.imagesEntity?.ImgPath ?: ""
                    , true
                )
                if (isHouseDetail == false)
                    EventBus.getDefault().post(
                        ImageUpdateEvent(
                            isImageUpFinish,
                            uploadResultEntity.imagesEntity,
                            result,
                            houseImageList.size
                        )
                    )
                // Resets the shared state for the next batch, which includes upLoadImage.
                if (isImageUpFinish) {
                    upLoadImage.clear()
                    imageUpTime.clear()
                    imageUpResults.clear()
                }
            }
        }
    }

    /**
     * Registers the list through addHouseImages. The callback clears upLoadImage, notifies the
     * listener and posts UpdateImageEvent with the list size as the count, whereas the video path
     * passes its successCount.
     */
    fun upImageToServer(houseType: Int?, pkDeal: String?, pkHouse: String, houseImageList: MutableList<HouseImagesEntity>, indexPath: String,
                        needShowToast: Boolean, listener: OnUpLoadFinishListener? = null) {
        // In detail mode, local images returned by checkImage and not already in the list are
        // appended before sending.
        if (needShowToast) {
            val serverImages = checkImage(pkHouse)
            if (serverImages.isNotEmpty()) serverImages.removeAll(houseImageList).apply { houseImageList.addAll(serverImages) }
        }
        FileUploadUtils.addHouseImages(houseType, pkDeal, houseImageList, object : FileUploadUtils.OnUpLoadFileResultListener {
            override fun onUploadFileResult(isSuccess: Boolean) {
                upLoadImage.clear()
                listener?.onUpLoadFinish()
                if (needShowToast) DalvedorToast.showTopToast(BaseSdkApplication.getApp(), "上传成功")
                EventBus.getDefault().post(UpdateImageEvent(houseImageList.size, indexPath, true))
            }
        })
    }


    /**
     * 检查该物件是否已存在图片
     */
    @Suppress("EXPERIMENTAL_API_USAGE")
    private fun checkImage(pkHouse: String): MutableList<HouseImagesEntity> {
        // Does the image work of checkVideo: it saves the server rows, reads the local undeleted
        // images ordered by SortValue and removes the server rows, returning an empty list on any
        // failure.
        val list = ArrayList<HouseImagesEntity>()
        try {
            val execute =
                ApiManager.instance.getHouseFileService().getHouseImagesForUp(pkHouse).execute()
            if (execute.isSuccessful) {
               if (execute.body() != null && execute.body()?.isOk == true) {
                    val data = execute.body()?.data
                    val isServerHad = data != null && data.isNotEmpty()
                    if (isServerHad)SQLiteManager.daoSession.houseImagesEntityDao
                        .insertOrReplaceInTx(data)
                    list.addAll(readImageByDB(pkHouse))
                    if (isServerHad)list.removeAll(data!!)
                }
            }
        } catch (e: Exception) {
        }
        return list
    }

}
