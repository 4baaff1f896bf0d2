/*
 * Uploads house media (images, VR images, videos and video covers) to a file server, writes the
 * server-returned path and size back onto the local entity, and saves it through SQLiteManager;
 * the add methods then register already-uploaded media with the house file service as JSON. The
 * upload methods call Retrofit execute() directly, so they block the calling thread and must run
 * off the main thread. Most of them report through UploadResultEntity, whose code is SUCCESS or
 * one of the negative failure codes. Rows whose path is empty or whose file is missing are deleted
 * from the local database instead of uploaded. Video uploads always finish with the cover upload,
 * which decides the returned result.
 */
package com.dalvedor.module.biz.house.housefile

import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.TextUtils
import android.text.style.ForegroundColorSpan

import androidx.core.content.ContextCompat

import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.housefile.entity.UploadResultEntity
import com.dalvedor.module.sdk.db.SQLiteManager
import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity
import com.dalvedor.module.sdk.domain.entity.HouseImagesVREntity
import com.dalvedor.module.sdk.domain.entity.HouseVideos
import com.dalvedor.module.sdk.domain.model.AddHouseImageRequest
import com.dalvedor.module.sdk.domain.model.AddHouseVideoRequest
import com.dalvedor.module.sdk.domain.model.EmptyBean
import com.dalvedor.module.sdk.domain.model.FastDfsResponse
import com.dalvedor.module.sdk.domain.model.HouseType
import com.dalvedor.module.sdk.net.NetBean
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.BaseObserver
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import com.dalvedor.module.sdk.net.scenario.PartUploadVideoScenario
import com.dalvedor.module.sdk.net.scenario.progress.UploadInfo
import com.dalvedor.module.sdk.net.scenario.progress.UploadStatusDefaultDelegate
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.module_common.utils.ImageProcessor
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.net.SocketTimeoutException

import kotlin.jvm.JvmStatic

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

import retrofit2.Response

class FileUploadUtils {
    /**
     * Callback for the add methods: receives the server's isOk flag on a response, or false on an
     * error, always delivered on the main dispatcher.
     */
    interface OnUpLoadFileResultListener {
        fun onUploadFileResult(isSuccess: Boolean)
    }

    companion object {
        /**
         * Result code for a finished upload; the failure codes below are negative, so any value
         * other than zero means the entity was not uploaded.
         */
        const val SUCCESS = 0

        /**
         * Set when the local file does not exist at the stored path; the entity row is deleted
         * before this code is returned.
         */
        private const val FAILE_NO_FILE = -100
        /**
         * Set when the stored path is empty (row deleted), and also by the chunked video path when
         * the part-upload init returns no data.
         */
        private const val FAILE_ERROR_PATH = -200
        /**
         * Set when the upload request threw, returned a non-2xx status, or the body did not carry
         * the expected data.
         */
        private const val FAILE_ERROR_UP = -300

        /**
         * Posts the image list for a deal as one JSON request. Nothing is sent and the listener is
         * never called when houseType is null or houseDeal is empty.
         */
        fun addHouseImages(houseType: Int?,
                           houseDeal: String?,
                           imagesEntities: MutableList<HouseImagesEntity>,
                           listener: OnUpLoadFileResultListener? = null) {
            if (houseType != null && !TextUtils.isEmpty(houseDeal)) {
                // The elvis fallback only satisfies the non-null type; the check above already
                // guarantees houseDeal is non-empty here.
                val addHouseImageRequest = AddHouseImageRequest(houseType, Session.getPKCompany(), houseDeal
                        ?: "", imagesEntities)
                val json = Gson().toJson(addHouseImageRequest)
                val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
                ApiManager.getInstance().houseFileService.addHouseImages(requestBody)
                        .doOnNext {
                            GlobalScope.launch(Dispatchers.Main) {
                                listener?.onUploadFileResult(it.isOk)
                            }
                        }
                        .subscribe(object : BaseObserver<NetBean<EmptyBean>>() {
                            // Calls BaseObserver's own error handling first, then reports failure
                            // to the listener on the main thread.
                            override fun onError(e: Throwable) {
                                super.onError(e)
                                GlobalScope.launch(Dispatchers.Main) {
                                    listener?.onUploadFileResult(false)
                                }
                            }
                        })
            }
        }

        /**
         * Registers uploaded videos with the server. An empty list returns without a request or
         * callback; a null houseType falls back to HouseType.Second.value and a null pkDeal to an
         * empty string.
         */
        fun addHouseVideo(houseVideosList: List<HouseVideos>,
                          houseType: Int?,
                          pkDeal: String?,
                          pkCompany: String,
                          listener: OnUpLoadFileResultListener? = null) {
            try {
                // The request is built inside a GlobalScope coroutine, so Gson serialisation runs
                // on the default dispatcher rather than on the caller's thread.
                GlobalScope.launch {
                    if (houseVideosList.isEmpty()) return@launch

                    val addHouseImageRequest = AddHouseVideoRequest(houseType
                            ?: HouseType.Second.value, houseVideosList, pkCompany, pkDeal ?: "")
                    val json = Gson().toJson(addHouseImageRequest)
                    val requestBody = json.toRequestBody("application/json".toMediaTypeOrNull())
                    // The network call is subscribed on the IO scheduler and observed on the
                    // Android main thread.
                    ApiManager.getInstance().houseFileService.addHouseVideo(requestBody)
                            .subscribeOn(Schedulers.io())
                            .observeOn(AndroidSchedulers.mainThread())
                            .doOnNext {
                                GlobalScope.launch(Dispatchers.Main) {
                                    listener?.onUploadFileResult(it.isOk)
                                }
                            }
                            .subscribe(object : BaseObserver<NetBean<EmptyBean>>() {
                                override fun onError(e: Throwable) {
                                    super.onError(e)
                                    GlobalScope.launch(Dispatchers.Main) {
                                        listener?.onUploadFileResult(false)
                                    }
                                }
                            })
                }
            } catch (ignore: Exception) {
            }
        }

        /**
         * 返回 [SpannableStringBuilder]
         */
        fun getImageDescription(context: Context, num: Int, total: Int): SpannableStringBuilder {
            // Shows a counter only when more than one item is being uploaded; with total 0 or 1
            // the plain "uploading" text is returned. For num 3 and total 12 the text is
            // 已上传3(共12)张.
            return if (total > 1) {
                val text = "已上传${num}(共" + total + ")张"
                val text1 = "(共" + total + ")"
                val spannableString = SpannableStringBuilder(text)
                // Greys out the bracketed total. In the 3-of-12 example, "(共12)" begins at index 4
                // and is five characters long, so the span covers [4, 9); indexOf finds it because
                // the number before the bracket cannot contain it.
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_B7BBC0))
                        , text.indexOf(text1), text.indexOf(text1) + text1.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                spannableString
            } else {
                val text = "正在上传中..."
                SpannableStringBuilder(text)
            }
        }

        /**
         * 返回 [SpannableStringBuilder]
         */
        fun getVideoDescription(context: Context, num: Int, total: Int): SpannableStringBuilder {
            // Same layout as getImageDescription, with the unit 个 for videos.
            return if (total > 1) {
                val text = "已上传${num}(共" + total + ")个"
                val text1 = "(共" + total + ")"
                val spannableString = SpannableStringBuilder(text)
                spannableString.setSpan(ForegroundColorSpan(ContextCompat.getColor(context, R.color.color_B7BBC0))
                        , text.indexOf(text1), text.indexOf(text1) + text1.length, Spannable.SPAN_INCLUSIVE_INCLUSIVE)
                spannableString
            } else {
                val text = "正在上传中..."
                SpannableStringBuilder(text)
            }
        }

        /**
         * Compresses one image, uploads it, and on success stores the server path and size in the
         * entity and persists it, returning the updated entity in the result.
         */
        @JvmStatic
        fun upload(context: Context, houseImagesEntity: HouseImagesEntity): UploadResultEntity {
            val imgPath = houseImagesEntity.ImgPath
            // An image without a path can never upload, so its row is removed and FAILE_ERROR_PATH
            // is returned.
            if (TextUtils.isEmpty(imgPath)) {
                SQLiteManager.daoSession.houseImagesEntityDao.delete(houseImagesEntity)
                return UploadResultEntity(FAILE_ERROR_PATH, houseImagesEntity.PKHouseImage, null, null, null)
            }
            // The file that is uploaded is the output of ImageProcessor, not the original at
            // ImgPath; the existence check below applies to that output.
            val compress = ImageProcessor.processImage(
                context,
                imgPath!!
            )
            val file = File(compress)
            if (!file.exists()) {
                SQLiteManager.daoSession.houseImagesEntityDao.delete(houseImagesEntity)
                return UploadResultEntity(FAILE_NO_FILE, houseImagesEntity.PKHouseImage, null, null, null)
            }
            // The image goes in a form part named "FileExt", with the file's own name as the
            // part's file name.
            val builder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("FileExt", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))

            var execute: Response<NetBean<FastDfsResponse>>? = null
            // Network exceptions are only printed; execute then stays null and the method falls
            // through to FAILE_ERROR_UP.
            try {
                execute = FileUploadApiManager.getInstance().houseFileUploadService.uploadImageFileSynchronize(builder.build()).execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            if (execute != null && execute!!.isSuccessful) {
                // Success here needs a 2xx status and a non-empty data.path; the body's isOk flag
                // is not consulted. A missing size is stored as 0.
                if (execute!!.body() != null && !TextUtils.isEmpty(execute!!.body()!!.data?.path)) {
                    houseImagesEntity.ImgPath = execute!!.body()!!.data?.path
                    houseImagesEntity.ImgSize_Big = execute!!.body()!!.data?.size ?: 0
                    SQLiteManager.daoSession.houseImagesEntityDao.insertOrReplace(houseImagesEntity)
                    return UploadResultEntity(SUCCESS, houseImagesEntity.PKHouseImage, houseImagesEntity, null, null)
                }
            }
            return UploadResultEntity(FAILE_ERROR_UP, houseImagesEntity.PKHouseImage, null, null, null)
        }

        /**
         * Uploads one image with retries and returns the same entity, updated in place and
         * persisted only when the server returned a path. An entity already marked as uploaded is
         * returned untouched, with no request.
         */
        @JvmStatic
        fun uploadImageSync(image: HouseImagesEntity): HouseImagesEntity {
            if (image.isUpload) {
                return image
            }

            val file = File(image.imgPath)
            val builder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("FileExt", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))

            // Holds the last response even after failed attempts, which is why the checks after
            // the loop repeat the path test.
            var execute: Response<NetBean<FastDfsResponse>>? = null
            // Up to three attempts. An attempt succeeds only when the body is ok and carries data;
            // anything else is thrown so that the catch block uses up one attempt.
            var count = 3
            while (count > 0) {
                try {
                    execute = FileUploadApiManager.getImageInstance().houseFileUploadService.uploadImageFileSynchronize(builder.build()).execute()
                    val data = execute?.body()?.data

                    if (execute?.body()?.isOk != true || data == null) {
                        throw Exception("上传图片异常 isok 是 false")
                    }
                    break
                } catch (e: Exception) {
                    // a timeout ends the retries
                    if (e is SocketTimeoutException) {
                        // After a timeout, count goes from 0 to -1 on the next line, so the loop
                        // ends without a further attempt.
                        count = 0
                    }
                    count--
                }
            }


            // On failure the image is returned with its local ImgPath unchanged and nothing is
            // written to the database.
            if (execute != null && execute.isSuccessful) {
                if (!execute.body()?.data?.path.isNullOrEmpty() && execute.body() != null && !execute.body()!!.data?.path.isNullOrEmpty()) {
                    image.ImgPath = execute.body()!!.data?.path
                    image.ImgSize_Big = execute.body()!!.data?.size ?: 0
                    SQLiteManager.daoSession.houseImagesEntityDao.insertOrReplace(image)
                }
            }
            return image
        }

        /**
         * Uploads a VR image only when it is not already uploaded; the entity is updated in place
         * and returned either way.
         */
        @JvmStatic
        fun upload(vrEntity: HouseImagesVREntity): HouseImagesVREntity {
            if (!vrEntity.isUpLoad) {
                uploadVR(vrEntity)
            }
            return vrEntity
        }

        /**
         * Silently skips an already-uploaded entity or a missing file, so callers get no failure
         * signal beyond the unchanged entity.
         */
        private fun uploadVR(vrEntity: HouseImagesVREntity) {
            val file = File(vrEntity.ImgPath)

            if (vrEntity.isUpLoad) return
            if (!file.exists()) return

            // The file's MD5 is sent as a lowercase form field named "md5", alongside the image
            // part.
            val md5 = FileUtil.fileToMD5(file.absolutePath).lowercase()

            val body = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("md5", md5)
                    .addFormDataPart("FileExt", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
                    .build()

            // Each invoke builds a fresh Retrofit Call, because a Call can be executed only once;
            // the multipart body is shared between attempts.
            val runnable: () -> Response<NetBean<FastDfsResponse>> = {
                FileUploadApiManager.getInstance().houseFileUploadService.uploadImageFileSynchronize(body).execute()
            }

            // A response whose isOk is false stops at once without a retry. Exceptions, including
            // those from a null body or null data hitting !!, use up one of the three attempts.
            var count = 3
            while (count > 0) {
                try {
                    val response = runnable.invoke().body()!!
                    if (!response.isOk) break

                    val responseData = response.data!!
                    // The local path is replaced by the server path and the entity is saved
                    // through SQLiteManager.update, with isAdded reset to false first.
                    vrEntity.ImgPath = responseData.path
                    vrEntity.ImgSize = responseData.size
                    vrEntity.isAdded = false

                    SQLiteManager.update(vrEntity)
                    break
                } catch (e: Exception) {
                    e.printStackTrace()
                    count--
                }
            }
        }

        /**
         * 上传视频封面
         */
        private fun uploadVideoThumb(houseVideos: HouseVideos): UploadResultEntity {
            // Uploads the video cover. An empty or missing cover path, a missing file or a failed
            // request skips the upload, but the video is still saved and SUCCESS is returned; only
            // a cover that uploads updates IndexImgPath and IndexImgSize.
            houseVideos.IndexImgPath?.also {
                if (TextUtils.isEmpty(it)) {
                    return@also
                }
                val file = File(it)
                if (file.exists()) {
                    // Unlike image uploads, the cover uses a "FileExt" field with the value "jpg"
                    // and a file part named "thumb".
                    val builder = MultipartBody.Builder()
                            .setType(MultipartBody.FORM)
                            .addFormDataPart("FileExt", "jpg")
                            .addFormDataPart("thumb", file.name, file.asRequestBody("image/*".toMediaTypeOrNull()))
                    var executeVideo: Response<NetBean<FastDfsResponse>>? = null
                    try {
                        executeVideo = FileUploadApiManager.getInstance().houseFileUploadService.upload(builder.build()).execute()
                    } catch (e: Exception) {
                    }

                    if (executeVideo != null && executeVideo!!.isSuccessful && executeVideo!!.body()!!.isOk) {
                        // Moves the local cover under LOCAL_VIDEO_PATH plus the server path, so
                        // the local copy can later be found by the server path that replaces
                        // IndexImgPath.
                        FileUtil.moveFile(
                            houseVideos.indexImgPath,
                            FileUtil.LOCAL_VIDEO_PATH + executeVideo!!.body()!!.data?.path,
                            false
                        )
                        houseVideos.IndexImgPath = executeVideo!!.body()!!.data?.path
                        houseVideos.IndexImgSize = (executeVideo!!.body()!!.data?.size ?: 0)
                    }
                }
            }

            // Persists the video in every case, including after a failed cover upload.
            SQLiteManager.daoSession.houseVideosDao.insertOrReplace(houseVideos)
            return UploadResultEntity(SUCCESS, houseVideos.pkHouseVideo, null, null, houseVideos)
        }

        /**
         * Chooses the upload strategy by size: 100 * 1024 * 1024 = 104,857,600 bytes. A 150 MiB
         * file goes through chunked upload; an 80 MiB file goes as one request. Empty paths and
         * missing files delete the row first.
         */
        fun uploadVideoForPart(houseVideos: HouseVideos): UploadResultEntity {
            val videoPath = houseVideos.VideoPath ?: ""
            if (TextUtils.isEmpty(videoPath)) {
                SQLiteManager.daoSession.houseVideosDao.delete(houseVideos)
                return UploadResultEntity(FAILE_ERROR_PATH, houseVideos.pkHouseVideo, null, null, null)
            }
            val file = File(videoPath)
            if (!file.exists()) {
                SQLiteManager.daoSession.houseVideosDao.delete(houseVideos)
                return UploadResultEntity(FAILE_NO_FILE, houseVideos.pkHouseVideo, null, null, null)
            }

            //视频文件大于100M，进行分片
            return if (file.length() > 100 * 1024 * 1024) {
                uploadVideoForPart(file, houseVideos)
            } else {
                uploadVideo(file, houseVideos)
            }
        }

        /**
         * The init call is not wrapped in try, so a network exception or a failed chunk propagates
         * to the caller instead of producing a failure code.
         */
        private fun uploadVideoForPart(file: File, houseVideos: HouseVideos): UploadResultEntity {
            //视频文件初始化上传地址和UploadID
            val execute = FileUploadApiManager.getInstance().houseFileUploadService.initPart(2, "mp4").execute()

            val data = execute.body()?.data
            if (data != null) {
                //视频文件大小
                val length = file.length()
                val chunkSize = 10 * 1024 * 1024L
                // Chunk count is the number of 10 MiB chunks, rounded up. For example, a 105 MiB file gives
                // 10 + 1 = 11 parts, at offsets 0, 10 MiB … 100 MiB.
                val totalSize = (length + chunkSize - 1) / chunkSize

                var successPart = 0
                // The two strings returned by initPart feed the scenario and later form the
                // playable path data[0]/data[1]; one scenario serves every chunk, and only its
                // offset changes.
                val scenario = PartUploadVideoScenario(data[0], data[1], houseVideos.VideoPath)
                scenario.setUploadStatusDelegate(object : UploadStatusDefaultDelegate() {
                    override fun onProgress(uploadInfo: UploadInfo) {
                        val count = uploadInfo.count
                        val part = successPart
                    }
                })
                //循环上传每一个分片
                for (currentPart in 0 until totalSize) {
                    var retryCount = 0

                    var isSuccess = false

                    while (!isSuccess && retryCount < 3) {
                        // The offset is the chunk index times 10 MiB; chunk 3, for example, starts
                        // at 31,457,280 bytes.
                        scenario.updateFileOffset(currentPart * chunkSize)
                        // An attempt counts only when the response data is exactly true; a null
                        // response or null data counts as a failure.
                        isSuccess = scenario.upload(houseVideos.VideoPath)?.data == true

                        retryCount++
                    }

                    if (isSuccess) successPart += 1

                    // A chunk that fails three times aborts the whole upload with an exception;
                    // the chunks already sent are not rolled back.
                    if (!isSuccess) {
                        throw Exception("分片" + currentPart + "失败次数超过三次，结束上传")
                    }
                }
                //所有分片上传完毕 设置 可播放地址
                houseVideos.VideoPath = data[0] + "/" + data[1]
                return uploadVideoThumb(houseVideos)
            }
            return UploadResultEntity(FAILE_ERROR_PATH, houseVideos.pkHouseVideo, null, null, null)
        }

        /**
         * Sends a small video in one multipart request, with "FileExt" set to "mp4" and a file
         * part named "video".
         */
        private fun uploadVideo(file: File, houseVideos: HouseVideos): UploadResultEntity {
            val builder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("FileExt", "mp4")
                    .addFormDataPart("video", file.name, file.asRequestBody("video/mp4".toMediaTypeOrNull()))

            var executeVideo: Response<NetBean<FastDfsResponse>>? = null
            try {
                executeVideo = FileUploadApiManager.getInstance().houseFileUploadService.upload(builder.build()).execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Needs both a 2xx status and an isOk body. The local video is then moved under
            // LOCAL_VIDEO_PATH plus the server path, and the entity keeps the server path and
            // size.
            if (executeVideo != null && executeVideo!!.isSuccessful) {
                if (executeVideo!!.body()!!.isOk) {
                    FileUtil.moveFile(
                        houseVideos.VideoPath,
                        FileUtil.LOCAL_VIDEO_PATH + executeVideo!!.body()!!.data?.path,
                        false
                    )
                    houseVideos.VideoPath = executeVideo!!.body()!!.data?.path
                    houseVideos.VideoSize = (executeVideo!!.body()!!.data?.size ?: 0)
                    // The returned result comes from the cover upload, so a video that uploaded
                    // reports SUCCESS even when its cover did not.
                    return uploadVideoThumb(houseVideos)
                }
            }
            return UploadResultEntity(FAILE_ERROR_UP, houseVideos.pkHouseVideo, null, null, null)
        }

        /**
         * Single-request video upload with the same path checks as uploadVideoForPart but no size
         * branch, so even files over 100 MiB go as one request.
         */
        fun upload(houseVideos: HouseVideos): UploadResultEntity {
            val videoPath = houseVideos.VideoPath ?: ""
            if (TextUtils.isEmpty(videoPath)) {
                SQLiteManager.daoSession.houseVideosDao.delete(houseVideos)
                return UploadResultEntity(FAILE_ERROR_PATH, houseVideos.pkHouseVideo, null, null, null)
            }
            val file = File(videoPath)
            if (!file.exists()) {
                SQLiteManager.daoSession.houseVideosDao.delete(houseVideos)
                return UploadResultEntity(FAILE_NO_FILE, houseVideos.pkHouseVideo, null, null, null)
            }

            val builder = MultipartBody.Builder()
                    .setType(MultipartBody.FORM)
                    .addFormDataPart("FileExt", "mp4")
                    .addFormDataPart("video", file.name, file.asRequestBody("video/mp4".toMediaTypeOrNull()))

            var executeVideo: Response<NetBean<FastDfsResponse>>? = null
            try {
                executeVideo = FileUploadApiManager.getInstance().houseFileUploadService.upload(builder.build()).execute()
            } catch (e: Exception) {
                e.printStackTrace()
            }

            // Failure at any step leaves VideoPath local and returns FAILE_ERROR_UP without saving
            // the entity; success continues to the cover upload, which saves it.
            if (executeVideo != null && executeVideo.isSuccessful) {
                if (executeVideo.body()!!.isOk) {
                    FileUtil.moveFile(
                        houseVideos.VideoPath,
                        FileUtil.LOCAL_VIDEO_PATH + executeVideo.body()!!.data?.path,
                        false
                    )
                    houseVideos.VideoPath = executeVideo.body()!!.data?.path
                    houseVideos.VideoSize = (executeVideo.body()!!.data?.size ?: 0)
                    return uploadVideoThumb(houseVideos)
                }
            }
            return UploadResultEntity(FAILE_ERROR_UP, houseVideos.pkHouseVideo, null, null, null)
        }
    }

}
