/*
 * Shows a house promotion video that is built from a user's picked video or images, lets the user
 * change its template, cover, title or music, and then uploads and publishes it. initView reads
 * the house and source material from the intent into a shared DouyinVideoModel and starts
 * makeVideo, which rebuilds the avatar, head, tail, watermark and tag images before VideoMaker
 * composes the final file and playback starts. The editing screens and dialogs write their choices
 * back into the model and call makeVideo again. Publishing first uploads the video and cover to
 * the file server through uploadToDalvedor, which fills popularizeRequest, and then either opens
 * an app by package name or, when Session.isDalvedor is set, runs a three-step open API chain
 * whose progress is kept in kwaiProcress so that a retry can skip steps already done.
 */
package com.dalvedor.module.biz.house.douyin

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.text.TextUtils
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView

import androidx.constraintlayout.widget.ConstraintLayout

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.flipboard.bottomsheet.BottomSheetLayout
import com.dalvedor.android.ui.widget.VideoUploadDialogFragment
import com.dalvedor.module.biz.house.R
import com.dalvedor.module.biz.house.douyin.viewmodel.DouKwaiViewModel
import com.dalvedor.module.biz.house.douyin.viewmodel.MaterialBean
import com.dalvedor.module.biz.house.promotion.PublishVideoDialogFragment
import com.dalvedor.module.biz.house.promotion.ks.KwaiApi
import com.dalvedor.module.biz.house.promotion.ks.kwaiOpenUrl
import com.dalvedor.module.biz.house.promotion.ks.KwaiStartUploadResponse
import com.dalvedor.module.biz.house.promotion.ks.manager.KwaiTokenManager
import com.dalvedor.module.biz.house.promotion.ks.scenario.KwaiPublishScenario
import com.dalvedor.module.biz.house.promotion.ks.scenario.KwaiUploadPartScenario
import com.dalvedor.module.biz.house.promotion.ks.scenario.KwaiUploadScenario
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module.sdk.app.Constants
import com.dalvedor.module.sdk.domain.model.DouyinHouse
import com.dalvedor.module.sdk.net.retrofit.ApiManager
import com.dalvedor.module.sdk.net.retrofit.FileUploadApiManager
import com.dalvedor.module.sdk.net.scenario.PartUploadVideoScenario
import com.dalvedor.module.sdk.net.scenario.UploadImageScenario
import com.dalvedor.module.sdk.net.scenario.UploadVideoScenario
import com.dalvedor.module.sdk.net.scenario.progress.UploadInfo
import com.dalvedor.module.sdk.net.scenario.progress.UploadStatusDefaultDelegate
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.rx.RxKtSchedulers
import com.dalvedor.module.sdk.setting.Session
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.statusbar.StatusBarUtil
import com.dalvedor.module.sdk.utils.AvatarUtils
import com.dalvedor.module.sdk.utils.DateUtils
import com.dalvedor.module.sdk.utils.FileCacheUtil
import com.dalvedor.module.sdk.utils.FileUtil
import com.dalvedor.module.sdk.utils.ImageUtil
import com.dalvedor.module.sdk.utils.SharePrefManager
import com.dalvedor.module.sdk.utils.SharedPrefUtils
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.IntentUtils
import com.dalvedor.module_common.utils.SaveUtils
import com.dalvedor.module_common.utils.copy
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.videorecord.bean.BGMBean
import com.dalvedor.videorecord.fragment.MixMusicDialogFragment

import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.io.File
import java.util.UUID

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class DouyinVideoPreviewActivity : BaseLoadingActivity() {
    private lateinit var videoView: VideoView
    private lateinit var ivPlayVideo: ImageView
    private lateinit var tvVideoSample: TextView
    private lateinit var tvVideoCover: TextView
    private lateinit var tvVideoTitle: TextView
    private lateinit var tvVideoMusic: TextView
    private lateinit var tvPublish: Button
    private lateinit var ivDouyinBack: ImageView
    private lateinit var bottomSheetLayout: BottomSheetLayout

    /**
     * Required extra: initView returns before any view is looked up when it is absent, so the
     * lateinit views stay unset and makeVideo is never started.
     */
    private lateinit var house: DouyinHouse

    /**
     * Shared edit state, taken from DouyinVideoModel.getDefault(). VideoMaker reads it and writes
     * the generated image and result paths into it, and the result handlers and dialogs change its
     * indexes and title before a rebuild.
     */
    internal lateinit var model: DouyinVideoModel

    /**
     * Holds only the latest subscription from makeVideo or uploadToDalvedor, so that onDestroy can
     * dispose it. A new run overwrites the reference to the previous one.
     */
    private var disposable: Disposable? = null

    /**
     * One dialog instance is reused for composing and uploading progress. Each step replaces its
     * description text.
     */
    internal val loadingDialog = VideoUploadDialogFragment.newInstance()

    override fun getLayoutId() = R.layout.module_house_activity_douyin_preview

    override fun initView() {
        StatusBarUtil.setStatusBarColor(this, R.color.black)
        StatusBarUtil.setStatusBarLightMode(this, false)
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        // The house is read before any other step, so a missing extra ends initView early.
        house = intent.getParcelableExtra<DouyinHouse>("house") ?: return

        videoView = findViewById(R.id.video_view)
        ivPlayVideo = findViewById(R.id.iv_play_video)
        tvVideoSample = findViewById(R.id.tv_video_sample)
        tvVideoCover = findViewById(R.id.tv_video_cover)
        tvVideoTitle = findViewById(R.id.tv_video_title)
        tvVideoMusic = findViewById(R.id.tv_video_music)
        tvPublish = findViewById(R.id.bt_publish)
        ivDouyinBack = findViewById(R.id.iv_douyin_back)
        bottomSheetLayout = findViewById(R.id.bottom_sheet)

        model = DouyinVideoModel.getDefault()
        // Type 0 means a single source video and type 1 an array of images, matching the two
        // companion starters. A missing extra falls back to an empty MaterialBean or an empty
        // array.
        model.type = intent?.getIntExtra("type", 0) ?: 0
        model.originVideoPath =
            (intent?.getSerializableExtra("videoPath") as MaterialBean?) ?: MaterialBean()
        model.originImagePath =
            (intent?.getSerializableExtra("imagePath") as Array<MaterialBean>?)
                ?: emptyArray<MaterialBean>()

        ivDouyinBack.setOnClickListener { finish() }
        // While the progress dialog is showing, back closes it and stops the running RxFFmpeg
        // command. Otherwise it falls through to the normal back handling.
        loadingDialog.onBackPressed = {
            if (loadingDialog.isVisible) {
                loadingDialog.dismiss()
                RxFFmpegInvoke.getInstance().exit()
            } else {
                onBackPressed()
            }
        }

        makeVideo()
    }

    /**
     * Runs on every rebuild, from initView and again after a music, cover or template change. The
     * avatar is loaded on an io thread, the watermark images are drawn on the main thread, the
     * video is composed on io, and playback starts on main. Each stage reads and writes model, so
     * this order must hold.
     */
    internal fun makeVideo() {
        showLoadingFragment()

        Observable.just(model)
            .map {
                val pkUser = Session.getPKUser()
                val avatarUrl = AvatarUtils.headImageUrl(pkUser)
                // A blank avatar URL, or one that does not start with "http", skips the download
                // and uses the bundled default head icon.
                if (TextUtils.isEmpty(avatarUrl) || !avatarUrl.startsWith("http")) {
                    return@map BitmapFactory.decodeResource(
                        resources,
                        com.dalvedor.module.sdk.R.drawable.icon_head_default
                    )
                }

                val dstFile = com.dalvedor.module.sdk.utils.FileCacheUtil.targetCachedFile(avatarUrl)
                // The avatar is downloaded into a file named after its URL only when it is not
                // already cached, so a rebuild reuses the earlier download.
                if (!com.dalvedor.module.sdk.utils.FileCacheUtil.isCached(avatarUrl)) {
                    FileUtil.downloadFile(avatarUrl, dstFile)
                }
                // submit().get() blocks this io thread until Glide has decoded and circle-cropped
                // the cached file. Any failure during the load falls back to the default icon.
                val target = Glide.with(this)
                    .asBitmap()
                    .load(dstFile.path)
                    .apply(RequestOptions().circleCrop())
                    .submit()
                try {
                    target.get()
                } catch (e: Exception) {
                    BitmapFactory.decodeResource(
                        resources,
                        com.dalvedor.module.sdk.R.drawable.icon_head_default
                    )
                }
            }
            .subscribeOn(RxKtSchedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // The paths set here are stored in model before the next stage, because
                // VideoMaker.make reads them from the model and not from the emitted bitmap.
                loadingDialog.setDescription("水印生成中", 0, false)
                model.coverPath = VideoMaker.makeHeadImage(model, house)
                model.tailPath = VideoMaker.makeTailImage(it)
                model.watermarkPath = VideoMaker.makeWaterMarkImage(house)
                VideoMaker.makeHouseTagImage(model)
            }
            .observeOn(RxKtSchedulers.io())
            .map {
                // 合成进度回调，切回主线程刷新加载框
                val onUpdate: (Int) -> Unit = { progress ->
                    runOnUiThread {
                        loadingDialog.updateDescription(progress, 100, "视频合成中")
                    }
                }
                VideoMaker.make(this, model, onUpdate)
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                // When no composed file exists, the activity is closed rather than showing an
                // empty player.
                if (File(model.resultVideoPath).exists().not()) {
                    finish()
                    return@doOnNext
                }
                // Every successful rebuild saves a new copy to the album before it is played.
                SaveUtils.saveVideoToAlbum(this, model.resultVideoPath)
                videoView.setVideoPath(model.resultVideoPath)
                startVideo()
            }
            .doOnNext {
                // Listeners are registered again after each rebuild, and each setter replaces the
                // previous listener.
                initVideoEvent()
            }
            .doOnTerminate {
                dismissLoadingFragment()
                initSampleTip()
            }
            .doOnError { }
            .doOnSubscribe { this.disposable = it }
            .subscribe(RxKtSchedulers.getObservable())
    }

    private fun initVideoEvent() {
        // Tapping the play icon or the whole parent layout toggles playback and shows the play
        // icon only while paused.
        val playListener = {
            if (videoView.isPlaying) {
                videoView.pause()
                ivPlayVideo.visibility = View.VISIBLE
            } else {
                videoView.start()
                ivPlayVideo.visibility = View.GONE
            }
        }

        ivPlayVideo.setOnClickListener { playListener() }
        findViewById<ConstraintLayout>(R.id.mClParent).setOnClickListener { playListener() }

        // Restores the position saved in onPause once, then clears it so that later prepares start
        // at 0. A negative duration means the media has no usable length, so looping and seeking
        // are skipped.
        videoView.setOnPreparedListener {
            if (it.duration < 0) return@setOnPreparedListener
            it.isLooping = true
            it.seekTo(positionWhenPause)
            positionWhenPause = 0
        }

        // Each editing entry pauses playback first. The picked index comes back through
        // onActivityResult with the matching request code.
        tvVideoSample.setOnClickListener {
            stopVideo()
            SelectVideoTemplateActivity.startActivityForResult(
                this,
                model.sampleIndex,
                REQUEST_SAMPLE
            )
        }

        tvVideoCover.setOnClickListener {
            stopVideo()
            SelectVideoCoverActivity.startActivityForResult(
                this,
                model.coverIndex,
                house,
                REQUEST_COVER
            )
        }

        tvVideoTitle.setOnClickListener {
            stopVideo()
            val title = model.title
            // The title sheet is created once. When it is shown again, its edit field is reset to
            // the current model title, so unsaved typing from an earlier opening is dropped.
            if (editDialog == null) {
                editDialog = EditTitleDialogFragment()
            } else {
                editDialog?.editContent?.setText(title)
            }
            editDialog?.text = title
            editDialog?.clickListener = InitVideoEventClickHandler(this)
            editDialog?.show(supportFragmentManager, "EditTitleDialogFragment")
        }

        tvVideoMusic.setOnClickListener {
            stopVideo()
            // Builds the music choices from the list the view model holds, pointing each choice at
            // the local copy of its web track.
            val list = DouKwaiViewModel.getDKMusic().map {
                BGMBean(
                    it.musicName,
                    DouKwaiViewModel.getLocalMusicPathFromWeb(it.musicUrl)
                )
            }

            MixMusicDialogFragment.newInstance(list, object : MixMusicDialogFragment.OnBtSureClickListener {
                // The mixed path is ignored: only the chosen track index and the clear-voice flag
                // are stored, and the whole video is rebuilt from the model.
                override fun onMixSuccess(mixPath: String?, musicIndex: Int, clearVoice: Boolean) {
                model.musicIndex = musicIndex
                model.clearVoice = clearVoice
                makeVideo()
                }
                override fun onMixFailure(msg: String?) {}
                override fun onDismiss() {}
                override fun onVideoMusicClear(path: String?) {}
            })
                .apply {
                    // Preselects the current track and voice setting in the music dialog.
                    initMixCache(model.musicIndex, model.clearVoice, "")
                    show(supportFragmentManager, "mix_music_dialog")
                }
        }

        // The shake-less listener guards against repeated taps starting more than one upload.
        tvPublish.setOnShakeLessClickListener {
            stopVideo()
            uploadToDalvedor()
        }
    }

    private var kwaiProcress = 0  //上一次快手发布进行到的步骤：0 未开始，10 已获取上传令牌，90 视频已上传
    private var kwaiReUploadCount = 1  //重试次数，达到三次后按发布成功处理
    /**
     * Built up across several steps: uploadToDalvedor sets the ids and file URLs,
     * kwaiVideoPublishScenario adds photoId, and the last step of the open API chain sends it.
     * onActivityResult clears it whenever the user edits again.
     */
    private val popularizeRequest = VideoPopularizeRequestBody()
    /**
     * Keeps the upload token and endpoint from the first step, so that a retry after the video is
     * uploaded can publish without asking for a new token.
     */
    private var kwaiUploadResponse = KwaiStartUploadResponse()

    /**
     * Uploads the composed video and then its cover to the file server on io, fills
     * popularizeRequest with the resulting URLs, and opens the publish dialog on the main thread.
     * Any thrown error is shown as a toast and leaves the video paused with the play icon visible.
     */
    private fun uploadToDalvedor() {
        showLoadingFragment()

        Observable.just(true)
            .observeOn(RxKtSchedulers.io())
            .map {
                // Files larger than 10 MiB use the chunked upload. A file of exactly 10,485,760
                // bytes still goes through the single upload.
                val uploadSize = 10 * 1024 * 1024
                val size = File(model.resultVideoPath).length()
                if (size > uploadSize) {
                    partUploadVideoScenario(size)
                } else {
                    uploadVideoScenario()
                }
            }
            .map {
                popularizeRequest.clearChannel()
                // A fresh UUID is generated on every upload, so each attempt counts as a new
                // record.
                popularizeRequest.pkDouyinVideo = UUID.randomUUID().toString()
                popularizeRequest.houseType = house.houseType
                popularizeRequest.pkHouseDeal = house.pkHouseDeal
                popularizeRequest.pkUser = Session.getPKUser()
                popularizeRequest.videoPath = it
                // The cover is uploaded only after the video succeeds. If it fails, the error
                // reaches doOnError and the dialog is not shown.
                popularizeRequest.coverPath = uploadImageScenario()
            }
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext {
                showVideoPromotionDialog()
            }
            .doOnError {
                ToastUtils.showShortMsg(this, it.message)
                ivPlayVideo.visibility = View.VISIBLE
                it.printStackTrace()
            }
            .doOnTerminate { dismissLoadingFragment() }
            .doOnSubscribe { this.disposable = it }
            .subscribe(RxKtSchedulers.getObservable())
    }

    /**
     * Reports upload progress to the loader on the UI thread. It returns the server path prefixed
     * with Constants.FILE_SERVER and throws when the response has no path, so the caller's chain
     * fails.
     */
    private fun uploadVideoScenario(): String {
        val scenario = UploadVideoScenario().apply {
            setUploadStatusDelegate(object : UploadStatusDefaultDelegate() {
                override fun onProgress(uploadInfo: UploadInfo) {
                    runOnUiThread {
                        loadingDialog.updateDescription(
                            uploadInfo.count.toInt(),
                            uploadInfo.total.toInt(),
                            "正在上传"
                        )
                    }
                }
            })
        }

        val videoPath = scenario.upload(model.resultVideoPath)?.data?.path

        if (TextUtils.isEmpty(videoPath)) {
            throw IllegalArgumentException("视频上传异常")
        }

        return Constants.FILE_SERVER + videoPath
    }

    /**
     * Asks the file server for a part upload target, sends the file in 10 MiB parts with up to
     * three attempts per part, and returns the URL built from the target path and signature. A
     * part that still fails after three attempts ends the upload with an exception.
     */
    private fun partUploadVideoScenario(size: Long): String {
        runOnUiThread {
            loadingDialog.updateDescription(0, 1, "连接建立中")
        }

        // The response data is read by position: element 0 is the target path and element 1 is the
        // signature. Both are needed to build the part scenario and the returned URL.
        val result = FileUploadApiManager.getInstance()
            .houseFileUploadService
            .initPart(2, "mp4")
            .execute().body()

        // Missing data throws, so doOnError shows the message and the publish dialog never opens.
        val data = result?.data ?: throw IllegalArgumentException("视频上传异常")

        val uploadSize = 10 * 1024 * 1024
        // The part count is rounded up. For example, 25 MiB gives 3 parts, at offsets 0, 10 MiB and
        // 20 MiB, and 30 MiB gives 3 parts too.
        val total = (size + uploadSize - 1) / uploadSize
        val path = data[0]
        val signature = data[1]
        val scenario = PartUploadVideoScenario(path, signature, model.resultVideoPath)

        var successCount = 0
        // 进度按已完成分片加当前分片的上传量计算
        scenario.setUploadStatusDelegate(object : UploadStatusDefaultDelegate() {
            override fun onProgress(uploadInfo: UploadInfo) {
                // The progress is counted in bytes. For example, with two parts done and 1 MiB
                // sent of the third, it shows 21 MiB out of the file size.
                runOnUiThread {
                    loadingDialog.updateDescription(
                        (successCount.toLong() * uploadSize + uploadInfo.count).toInt(),
                        size.toInt(),
                        "正在上传"
                    )
                }
            }
        })

        // Each attempt first moves the scenario to the part's byte offset. For part i = 2 that
        // offset is 20 MiB, and a retry repeats the same offset.
        for (i in 0 until total) {
            var isSuccess = false
            var reTryCount = 0
            while (!isSuccess && reTryCount < 3) {
                scenario.updateFileOffset(i * uploadSize)
                isSuccess = scenario.upload(model.resultVideoPath)?.data == true
                reTryCount++
            }
            successCount += if (isSuccess) 1 else 0

            if (!isSuccess) {
                throw Exception("分片${i}失败次数超过三次，结束上传")
            }
        }

        // The returned URL joins the server prefix, the part path and the signature with a slash.
        return Constants.FILE_SERVER + path + "/" + signature
    }

    /**
     * Makes sure a cover exists before uploading it. When VideoMaker left no cover, image sources
     * use their first image, and video sources use the sync frame nearest to 1 µs of the original
     * video, saved as a timestamped PNG in the cache. The chosen path is stored in
     * model.coverPath, so the later open API publish sends the same file.
     */
    private fun uploadImageScenario(): String {
        if (TextUtils.isEmpty(model.coverPath)) {
            model.coverPath = if (model.type == 1) {
                model.originImagePath[0].path
            } else {
                val retriever = MediaMetadataRetriever()
                val bitmap: Bitmap = try {
                    retriever.setDataSource(model.originVideoPath.path)
                    // The retriever is released in finally, so it is freed even when reading the
                    // frame throws.
                    retriever.getFrameAtTime(1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC)!!
                } finally {
                    retriever.release()
                }

                val fileName = "douyin-head-video-" + System.currentTimeMillis() + ".png"
                val file = FileCacheUtil.cacheFile(fileName)
                val path = file.absolutePath
                ImageUtil.saveBitmapToLocal(bitmap,
                    path, Bitmap.CompressFormat.PNG)
                file.absolutePath
            }
        }

        // A missing response or path becomes an empty string, which the next check turns into an
        // exception.
        val coverPath = UploadImageScenario().upload(model.coverPath)?.data?.path ?: ""

        if (TextUtils.isEmpty(coverPath)) {
            throw Exception("封面图上传异常")
        }
        return Constants.FILE_SERVER + coverPath
    }

    /**
     * Builds the publish dialog with one handler per channel and a finish handler. Each channel
     * click first passes checkCount, which counts the click against that channel's daily limit
     * even if the publish fails later.
     */
    private fun showVideoPromotionDialog() {
        mPublishVideoDialog = PublishVideoDialogFragment.newInstance(model.title)
            .apply {
                onPublishDYClick = {
                    if (checkCount(0)) {
                        publishToDouYin()
                    }
                }
            }
        mPublishVideoDialog?.apply {
            onPublishKClick = {
                if (checkCount(1)) {
                    publishToKwai()
                }
            }
        }
        mPublishVideoDialog?.apply {
            onPublishFinishClick = {
                // Finish goes to the short-video main screen when Session.isDalvedor is set,
                // otherwise to the house list for this house type.
                if (Session.isDalvedor) {
                    Launcher.enterShortvideoMainActivity(2)
                } else {
                    DouyinHouseListActivity.startActivity(house.houseType, this@DouyinVideoPreviewActivity)
                }
                mPublishVideoDialog?.dismiss()
            }
        }
        mPublishVideoDialog?.show(supportFragmentManager, "publish_video_dialog")
    }

    private fun publishToDouYin() {
        // The app is looked up by package name. If it is installed, a non-empty title is copied
        // with a prompt to paste it by hand before the app is opened; otherwise only a toast is
        // shown.
        if (IntentUtils.isAppInstalled(this@DouyinVideoPreviewActivity, "com.ss.android.ugc.aweme")) {
            if (TextUtils.isEmpty(model.title)) {
                ToastUtils.showShortMsg(this@DouyinVideoPreviewActivity, "需要您手动发布")
            } else {
                model.title.copy(
                    this@DouyinVideoPreviewActivity,
                    "标题已复制，需要您手动发布"
                )
            }
            IntentUtils.jumpToDouyin(this@DouyinVideoPreviewActivity)
        } else {
            ToastUtils.showShortMsg(this@DouyinVideoPreviewActivity, "没有安装抖音")
        }
    }

    private fun publishToKwai() {
        // With Session.isDalvedor set, Kuaishou is published through the open API in three steps: get
        // an upload token, upload, publish. Otherwise the app is only opened, as for Douyin.
        if (Session.isDalvedor) {
            // The dialog's progress runs through fixed points: 0 at start, 10 once a token is
            // requested, 10 to 90 during the upload, 90 before publishing, and stage 2 at 100 when
            // done. Stage -1 marks a failure.
            mPublishVideoDialog?.updateKSProgress(1, 0)
            Observable.just(true)
                .observeOn(RxKtSchedulers.io())
                .map {
                    // On a retry after a finished upload, the saved token is reused and
                    // kwaiReUploadCount is raised. Only then does the count move toward the limit
                    // in doOnTerminate.
                    if (kwaiProcress == 90) {  //视频已上传完成，重试时沿用上次的上传令牌
                        kwaiReUploadCount++
                        return@map kwaiUploadResponse
                    } else {
                        runOnUiThread {
                            mPublishVideoDialog?.updateKSProgress(1, 10)
                        }
                    }
                    //  1 短视频上传开始
                    val result = ApiManager.getInstance()
                        .getApiMenu(
                            kwaiOpenUrl,
                            KwaiApi::class.java
                        )
                        .startUpload(KwaiTokenManager.accessToken, Constants.KWAI_APP_ID)
                        .execute()
                    // An HTTP failure and a body whose result is not 1 are both thrown, so the
                    // chain skips to doOnError without changing kwaiProcress.
                    if (result.isSuccessful.not()) {
                        throw IllegalArgumentException("快手接口异常")
                    }
                    if (result.body()?.result != 1) {
                        throw Exception("获取快手上传令牌失败 \nresult:${result.body()?.result}" +
                                " \n endpoint:${result.body()?.endpoint}" +
                                " \nupload_token:${result.body()?.upload_token}" +
                                " \nerror:${result.body()}")
                    }
                    kwaiUploadResponse = result.body()!!  //保存令牌，供重试时使用
                    kwaiProcress = 10
                    return@map result.body()!!
                }
                .map {
                    if (kwaiProcress == 90) {  //视频已上传，重试时无需再次上传
                        return@map it
                    }

                    //  2 短视频上传
                    val size = File(model.resultVideoPath).length()
                    // The same 10 MiB threshold as the file-server upload picks a single upload or
                    // kwaiUploadPartScenario.
                    if (size <= 10 * 1024 * 1024) {
                        val scenario = KwaiUploadScenario(
                            it.upload_token,
                            it.endpoint
                        ).apply {
                            setUploadStatusDelegate(object : UploadStatusDefaultDelegate() {
                                override fun onProgress(uploadInfo: UploadInfo) {
                                    runOnUiThread {
                                        // The upload maps into the 10 to 90 range. Half of the
                                        // file sent gives 10 + 40 = 50. The total > 0 check avoids
                                        // dividing by zero before the size is known.
                                        if (uploadInfo.total > 0) {
                                            mPublishVideoDialog?.updateKSProgress(
                                                1,
                                                10 + (uploadInfo.count * 80 / uploadInfo.total).toInt()
                                            )
                                        }
                                    }
                                }
                            })
                        }
                        val response = scenario.upload(model.resultVideoPath)
                        if (response?.result != 1) {
                            throw Exception("快手视频上传失败${response?.result}")
                        }
                    } else {
                        kwaiUploadPartScenario(
                            it.upload_token,
                            it.endpoint
                        )
                    }
                    // kwaiProcress becomes 90 only after the whole upload succeeds, so a failure
                    // in a later step makes the next retry skip the upload.
                    kwaiProcress = 90
                    return@map it
                }
                .map {
                    runOnUiThread {
                        mPublishVideoDialog?.updateKSProgress(1, 90)
                    }
                    //  3 短视频发布
                    kwaiVideoPublishScenario(it.upload_token)
                }
                .map {
                    // Sends popularizeRequest, which now carries photoId, to Session.SyncServer.
                    // An unsuccessful HTTP response emits false rather than throwing, which leaves
                    // the dialog without a result and shows no toast.
                    val result = ApiManager.getInstance()
                        .getApiMenu(Session.SyncServer, DalvedorDouyinApi::class.java)
                        .videoPopularize(popularizeRequest)
                        .execute()
                    return@map result.isSuccessful
                }
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Cover index 0 is tracked as -1 and the others shift down by one. For
                    // example, cover 3 is logged as 2.
                    val coverIndex = if (model.coverIndex == 0) -1 else model.coverIndex - 1
                    if (it) {
                        TrackUtil.add(194,
                            params = mapOf(
                                Pair("cover_index", coverIndex),
                                Pair("music_index", model.musicIndex),
                                Pair("template_index", model.sampleIndex),
                                Pair("title", model.title)
                            ))
                        mPublishVideoDialog?.updateKSProgress(2, 100)
                        ToastUtils.showShortMsg(this@DouyinVideoPreviewActivity, "快手发布成功")
                        // Resetting both counters lets a later publish start again from getting a
                        // token.
                        kwaiProcress = 0
                        kwaiReUploadCount = 0
                    }
                }
                .doOnError {
                    it.printStackTrace()
                    // The failure toast is shown only while kwaiReUploadCount is below 3. The
                    // progress is set to the failure state in every case.
                    if (kwaiReUploadCount < 3) {
                        ToastUtils.showShortMsg(
                            this@DouyinVideoPreviewActivity,
                            "快手发布失败，请重试（error:${it.message}）"
                        )
                    }
                    mPublishVideoDialog?.updateKSProgress(-1, -1)
                }
                .doOnTerminate {  //重试达到三次后强制视为发布成功
                    // doOnTerminate runs after both success and error. After a success the
                    // counters are already reset, so this block acts only on an error once the
                    // retry count has reached 3.
                    if (kwaiReUploadCount >= 3) {
                        mPublishVideoDialog?.updateKSProgress(2, 100)
                        ToastUtils.showShortMsg(this@DouyinVideoPreviewActivity, "快手发布成功")
                        kwaiProcress = 0
                        kwaiReUploadCount = 0
                    }
                }
                .subscribe(RxKtSchedulers.getObservable())
        } else {
            // Without Session.isDalvedor, the app's launch intent from the package manager is
            // started after the same title-copy step used for Douyin.
            if (IntentUtils.isAppInstalled(this@DouyinVideoPreviewActivity, "com.smile.gifmaker")) {
                if (TextUtils.isEmpty(model.title)) {
                    ToastUtils.showShortMsg(this@DouyinVideoPreviewActivity, "需要您手动发布")
                } else {
                    model.title.copy(this@DouyinVideoPreviewActivity, "标题已复制，需要您手动发布")
                }
                val intent = packageManager.getLaunchIntentForPackage("com.smile.gifmaker")
                startActivity(intent)
            } else {
                ToastUtils.showShortMsg(this@DouyinVideoPreviewActivity, "没有安装快手")
            }
        }
    }

    /**
     * Sends the file to the open API endpoint in 10 MiB parts with up to three attempts each,
     * showing a toast after every failed attempt, and then calls the completion endpoint with the
     * part count. Any part that fails three times, or a completion result other than 1, throws.
     */
    private fun kwaiUploadPartScenario(uploadToken: String, endpoint: String) {
        val file = File(model.resultVideoPath)
        val uploadSize = 10 * 1024 * 1024
        val size = file.length()
        // The part count is size / 10 MiB plus one. For example, 25 MiB gives 3 parts.
        val total = (size / uploadSize).toInt() + 1
        var kwaiSuccessCount = 0

        val scenario = KwaiUploadPartScenario(
            uploadToken,
            endpoint,
            file.absolutePath
        )

        // 上传进度映射到发布进度的 10~90 区间
        scenario.uploadStatusDelegate = object : UploadStatusDefaultDelegate() {
            override fun onProgress(uploadInfo: UploadInfo) {
                runOnUiThread {
                    // Completed parts plus the bytes of the current part are scaled into 10 to 90.
                    // On a 20 MiB file, one part done and 5 MiB more sent gives 10 + 15 × 80 / 20
                    // = 70.
                    val uploaded = kwaiSuccessCount.toLong() * uploadSize + uploadInfo.count
                    mPublishVideoDialog?.updateKSProgress(1, 10 + (uploaded * 80 / file.length()).toInt())
                }
            }
        }

        for (i in 0 until total) {
            var isSuccess = false
            var reTryCount = 0
            while (!isSuccess && reTryCount < 3) {
                // The byte offset and the part index are both passed, so each part is sent with
                // its own position.
                scenario.updateFileOffset(i * uploadSize.toLong(), i)
                isSuccess = scenario.upload().result == 1
                reTryCount++
                if (!isSuccess) {
                    runOnUiThread {
                        ToastUtils.showShortMsg(
                            this@DouyinVideoPreviewActivity,
                            "快手分片${i}上传失败，正在重传"
                        )
                    }
                }
            }
            kwaiSuccessCount += if (isSuccess) 1 else 0
            if (!isSuccess) {
                throw Exception("快手视频分片上传失败-$i")
            }
        }

        //  分片上传完成信息
        val result = ApiManager.getInstance()
            .getApiMenu("https://$endpoint", KwaiApi::class.java)
            .uploadPartComplete(total, uploadToken)
            .execute()
            .body()
        if (result?.result != 1) {
            throw Exception("快手完成分片接口异常")
        }
    }

    /**
     * Publishes the uploaded video with the model title and the cover from uploadImageScenario. On
     * a result of 1 it stores the returned photo id in popularizeRequest for the final popularize
     * call; any other result throws.
     */
    private fun kwaiVideoPublishScenario(uploadToken: String) {
        val response = KwaiPublishScenario(
            model.title,
            uploadToken
        ).upload(model.coverPath)
        if (response?.result != 1) {
            throw Exception("快手视频发布失败 ${response?.result}")
        } else {
            popularizeRequest.photoId = response.video_info.photo_id
        }
    }

    /**
     * Counts publish clicks per channel per day in shared preferences, under a key made of
     * "douyin" or "kwai", "-publish" and the current day formatted as yyyy-MM-dd. Calls 1 to 20
     * raise the stored count and return true. From the 21st call the count stays at 20, a warning
     * is shown and false is returned.
     */
    private fun checkCount(channel: Int): Boolean {
        val prefixString = if (channel == 0) "douyin" else "kwai"
        val date = DateUtils.getTimeByFormat("yyyy-MM-dd")
        val key = "$prefixString-publish$date"
        var count = SharedPrefUtils.getInt(this, key, 0)
        if (count >= 20) {
            ToastUtils.showWarnMsg(this, "每天最多推广20次，请明天再来~")
            return false
        }
        SharedPrefUtils.putInt(this, key, ++count)
        return true
    }

    /**
     * A null data intent goes to the base class and changes nothing. Any other result first clears
     * popularizeRequest, so a new upload is needed before publishing again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (data == null) {
            super.onActivityResult(requestCode, resultCode, data)
            return
        }

        popularizeRequest.clear()
        when (requestCode) {
            REQUEST_COVER -> {
                val coverIndex = data.getIntExtra("coverIndex", 0)
                val isChangeCover = data.getBooleanExtra("isChangeCoverData", false)
                // An unchanged cover index is skipped unless the cover screen reports that the
                // cover data itself changed.
                if (coverIndex == model.coverIndex && !isChangeCover) {
                    return
                }

                model.coverIndex = coverIndex
                makeVideo()
            }
            // A title change does not rebuild the video: the title is read from the model only
            // when publishing.
            REQUEST_TITLE -> {
                val title = data.getStringExtra("videoTitle") ?: ""
                model.title = title
                editDialog?.text = model.title
                // The open sheet started again before this result, so its field is set here.
                editDialog?.editContent?.setText(title)
            }
            REQUEST_SAMPLE -> {
                val sampleIndex = data.getIntExtra("sampleIndex", 0)
                if (sampleIndex == model.sampleIndex) {
                    return
                }

                // After setTemplate the title sheet is refreshed from model.title, and the video
                // is rebuilt with the new template.
                DouyinVideoModel.setTemplate(sampleIndex, model)
                editDialog?.text = model.title
                makeVideo()
            }
        }
    }

    internal var editDialog: EditTitleDialogFragment? = null
    internal var mPublishVideoDialog: PublishVideoDialogFragment? = null

    private fun startVideo() {
        // Calling start on a video that is already playing is avoided, so the play icon state
        // stays consistent.
        if (videoView.isPlaying) return
        videoView.start()
        ivPlayVideo.visibility = View.GONE
    }

    private fun stopVideo() {
        videoView.pause()
        ivPlayVideo.visibility = View.VISIBLE
    }

    /**
     * Set from the player in onPause and read by the prepared listener, which seeks to it once and
     * then resets it to 0.
     */
    private var positionWhenPause = 0

    override fun onPause() {
        super.onPause()
        positionWhenPause = videoView.currentPosition
        stopVideo()
    }

    override fun onResume() {
        super.onResume()
        videoView.resume()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposable?.dispose()
        // Lets RxFFmpeg release its resources when the screen is destroyed.
        RxFFmpegInvoke.getInstance().onDestroy()
    }

    private fun showLoadingFragment() {
        // The play icon is hidden while the loader covers the screen. It comes back only through
        // stopVideo, the toggle listener or an upload error.
        loadingDialog.show(supportFragmentManager)
        ivPlayVideo.visibility = View.GONE
    }

    private fun dismissLoadingFragment() {
        loadingDialog.dismiss()
    }

    /**
     * The template tip is shown at most once across launches: the flag is cleared at once and the
     * image hides itself after 4000 ms.
     */
    private fun initSampleTip() {
        if (!SharePrefManager.getIsShowDouyinSampleTip()) return
        GlobalScope.launch(Dispatchers.Main) {
            findViewById<ImageView>(R.id.mIvSampleTip).visibility = View.VISIBLE
            delay(4000)
            findViewById<ImageView>(R.id.mIvSampleTip).visibility = View.GONE
        }
        SharePrefManager.setIsShowDouyinSampleTip(false)
    }

    companion object {
        /**
         * These codes are passed to the template, cover and title screens, and onActivityResult
         * uses them to route each result.
         */
        const val REQUEST_COVER = 1
        const val REQUEST_TITLE = 2
        const val REQUEST_SAMPLE = 3

        /**
         * The extra keys and the type value 0 match what initView reads. The image variant below
         * passes type 1 and the image array instead of a video.
         */
        fun startActivityForVideo(
            context: Context,
            house: DouyinHouse,
            videoBean: MaterialBean
        ) {
            val intent = Intent(context, DouyinVideoPreviewActivity::class.java)
            intent.putExtra("type", 0)
            intent.putExtra("house", house)
            intent.putExtra("videoPath", videoBean)
            context.startActivity(intent)
        }

        fun startActivityForImage(
            context: Context,
            house: DouyinHouse,
            imgBean: Array<MaterialBean>
        ) {
            val intent = Intent(context, DouyinVideoPreviewActivity::class.java)
            intent.putExtra("type", 1)
            intent.putExtra("house", house)
            intent.putExtra("imagePath", imgBean)
            context.startActivity(intent)
        }
    }
}
