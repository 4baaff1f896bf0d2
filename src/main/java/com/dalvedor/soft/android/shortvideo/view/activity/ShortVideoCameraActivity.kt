/*
 * Records a short video as up to ten timed segments, with a countdown, a scrolling prompt text and
 * a choice of preview aspect ratio, then merges the segments into one file. Pressing start runs a
 * coroutine timer that counts down three seconds, starts a snapshot recording and updates the
 * elapsed time once per second. The inner camera listener keeps each finished segment that lasted
 * at least one second, along with its length. When the user confirms, FFmpeg merges the kept
 * segments, and in VR mode the merged path is returned as the activity result. In other modes the
 * merged file is saved to the gallery and passed to the edit screen.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Environment

import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope

import com.blankj.utilcode.util.BarUtils
import com.dalvedor.android.ui.widget.FileUploadDialog
import com.dalvedor.module.sdk.domain.model.video.res.DetailModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module.sdk.ui.DalvedorMaterialDialog
import com.dalvedor.module.sdk.utils.ToastUtils
import com.dalvedor.module_common.utils.FileUtils
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.getScreenHeight
import com.dalvedor.module_common.utils.getScreenWidth
import com.dalvedor.module_common.utils.getStatusBarHeight
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.Presentation.R
import com.dalvedor.soft.android.shortvideo.model.CameraSizeType
import com.dalvedor.soft.android.shortvideo.util.toColorInt
import com.dalvedor.soft.android.shortvideo.view.dialog.EditDialog
import com.dalvedor.videorecord.util.FFmpegUtil
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.size.Size

import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber

import java.io.File

import kotlinx.android.synthetic.main.activity_camera2_short_video.*
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ShortVideoCameraActivity : AppCompatActivity() {
    companion object {
        const val KEY_VR_CAMERA = "vrCamera"
        /**
         * Both limits are in milliseconds but are divided by 1000 wherever they are used, because
         * every duration in this activity is counted in seconds.
         */
        private const val TOTAl_TIME = 5 * 60 * 1000 //全程时长，单位毫秒
        private const val VR_TOTAL_TIME = 20 * 1000 //VR，20秒
    }

    /**
     * Sets the preview height through changeSize and is reported in tracking. It cycles 9:16 →
     * 16:9 → 4:3 on each tap of the size button.
     */
    private var sizeType: CameraSizeType = CameraSizeType.NINE_SIXTEEN
    /**
     * Whole seconds recorded in the segment now being shot. It is reset in startTimer and read by
     * the listener when the segment ends.
     */
    var duration: Int = 0
    var job: Job? = null
    private var isFront: Boolean = true
    /**
     * Sum in seconds of all kept segments. It grows in onVideoTaken and shrinks when the last
     * segment is discarded.
     */
    var totalDuration: Int = 0
    /**
     * Kept segments in recording order, as file path and length in seconds. The merge uses the
     * paths in this order.
     */
    val videos: ArrayList<Pair<String, Int>> = arrayListOf()
    private lateinit var detailModel: DetailModel
    private var isModified: Boolean = false
    private var maxDuration: Int = 0       //以秒为单位
    private var shotMode: Int = 0  //等于2为VR模式
    private var mergeSubscriber: RxFFmpegSubscriber? = null

    private val loadingDialog: FileUploadDialog =
        FileUploadDialog.newInstance().apply {
            setDescription("视频处理中")
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_camera2_short_video)
        BarUtils.transparentStatusBar(this)
        initView()
    }

    @SuppressLint("SetTextI18n", "CheckResult")
    private fun initView() {
        // Position 1 selects 16:9 and 4 selects 4:3; any other value, including the -1 default,
        // falls back to 9:16.
        val selectPosition = intent.getIntExtra("selectPosition", -1)
        shotMode = intent.getIntExtra("shotMode", 0)
        // The extra is required, and the prompt text and the edit-screen launch both read from
        // this model.
        detailModel = intent.getParcelableExtra("detailModel")!!
        initVideoView()

        sizeType = when (selectPosition) {
            1 -> {
                ivSize.setImageResource(R.drawable.icon_size_sixteen_nine)
                CameraSizeType.SIXTEEN_NINE
            }
            4 -> {
                ivSize.setImageResource(R.drawable.icon_size_four_three)
                CameraSizeType.FOUR_THREE
            }
            else -> {
                ivSize.setImageResource(R.drawable.icon_size_nine_sixteen)
                CameraSizeType.NINE_SIXTEEN
            }
        }
        changeSize()
        initPrompt()

        ivBack.setOnShakeLessClickListener {
            finish()
        }

        llSize.setOnShakeLessClickListener {
            when (sizeType) {
                CameraSizeType.NINE_SIXTEEN -> {
                    sizeType = CameraSizeType.SIXTEEN_NINE
                    ivSize.setImageResource(R.drawable.icon_size_sixteen_nine)
                }
                CameraSizeType.SIXTEEN_NINE -> {
                    sizeType = CameraSizeType.FOUR_THREE
                    ivSize.setImageResource(R.drawable.icon_size_four_three)
                }
                CameraSizeType.FOUR_THREE -> {
                    sizeType = CameraSizeType.NINE_SIXTEEN
                    ivSize.setImageResource(R.drawable.icon_size_nine_sixteen)
                }
            }
            changeSize()
        }

        llPrompt.setOnShakeLessClickListener {
            if (promptView.isVisible) {
                promptView.isVisible = false
            } else {
                promptView.isVisible = true
            }
        }

        llOverturn.setOnShakeLessClickListener {
            isFront = !isFront
            videoView.toggleFacing()
        }

        ivStart.setOnShakeLessClickListener {
            startTimer()
        }

        ivStop.setOnShakeLessClickListener {
            videoView.stopVideo()
        }

        // The user must confirm before only the most recent segment is dropped. Its seconds are
        // subtracted from the total so the timer and limits stay consistent.
        ivGiveUp.setOnShakeLessClickListener {
            DalvedorMaterialDialog.Builder(this)
                .content("确定删除上个片段吗？")
                .negativeText("取消")
                .positiveText("确定")
                .onPositive {
                    val removeLast = videos.removeLast()
                    totalDuration -= removeLast.second
                    tvTime.text = "拍摄暂停 ${FormatUtils.formatTime(totalDuration)}"

                    // Once no segments remain, the merge and discard controls are hidden and the
                    // aspect ratio can be changed again, because the ratio is locked while
                    // segments exist.
                    if (videos.isEmpty()) {
                        ivGiveUp.isVisible = false
                        ivGet.isVisible = false
                        tvTime.isVisible = false
                        enableChangeSize(true)
                    }

                    TrackUtil.add(916)
                }.build().show()
        }

        ivGet.setOnShakeLessClickListener {
            coverVideo()
        }
    }

    private fun initPrompt() {
        // Only shotMode 1 starts with the prompt hidden.
        promptView.isVisible = shotMode != 1
        promptView.setContent(initPromptContent())
        // Saving in the edit dialog writes the new opening and body back into detailModel and then
        // rebuilds the displayed text from it.
        promptView.onEditListener = {
            val editDialog =
                EditDialog.create(this, detailModel.start_one, detailModel.body)
            editDialog.onSaveClick = { start, body ->
                detailModel.start_one = start
                detailModel.body = body
                promptView.setContent(initPromptContent())
            }
            editDialog.show()
        }
    }

    fun initPromptContent(): String {
        // VR mode joins the three parts with no separator. Other modes put each non-empty part on
        // its own line, so start "A", body "B" and empty end give "A\nB".
        val content = if (shotMode == 2) {
            detailModel.start_one.plus(detailModel.body).plus(detailModel.end)
        } else {
            StringBuilder().run {
                val startOne = detailModel.start_one
                if (startOne.isNotEmpty()) {
                    append(detailModel.start_one + "\n")
                }
                append(detailModel.body)
                val end = detailModel.end
                if (end.isNotEmpty()) {
                    append("\n" + end)
                }
                this.toString()
            }
        }
        return content
    }

    private fun initVideoView() {
        // The margin centres a 16:9-tall frame in the screen plus status bar height and adds 20.
        // For a 1080 wide, 2340 high screen with an 80 status bar: (2420 − 1920) / 2 + 20 = 270.
        val statusBarHeight = getScreenHeight() + getStatusBarHeight()
        val videoViewHeight = getScreenWidth() * 16 / 9
        val marginH = (statusBarHeight - videoViewHeight) / 2 + 20
        val params = clCamera.layoutParams as ConstraintLayout.LayoutParams
        params.setMargins(0, marginH, 0, marginH)
        clCamera.layoutParams = params

        // The limit is kept in seconds so it can be compared with totalDuration and the timer
        // ticks.
        maxDuration = if (shotMode == 2) VR_TOTAL_TIME / 1000 else TOTAl_TIME / 1000
        videoView.setLifecycleOwner(this)
        videoView.addCameraListener(Listener())
        // 只取 720x1280 的录制尺寸
        videoView.setVideoSize {
            // Empty when no 720x1280 size is offered. If several
            // match, the last one wins.
            mutableListOf<Size?>(null).apply {
                for (size in it) {
                    if (size.width == 720 && size.height == 1280) {
                        this[0] = size
                    }
                }
            }.filterNotNull()
        }
    }

    @SuppressLint("SetTextI18n")
    private fun startTimer() {
        // The existing ten segments count as the limit, so an eleventh recording is refused.
        if (videos.size > 9) {
            ToastUtils.showWarnMsg("最多拍摄10个片段")
            return
        }

        // Recording is refused once the kept total reaches the cap; a partial cap still lets the
        // timer run for the remaining seconds.
        if (shotMode == 2) {
            if (totalDuration >= VR_TOTAL_TIME / 1000) {
                ToastUtils.showWarnMsg("最多拍摄20s")
                return
            }
        } else {
            if (totalDuration >= TOTAl_TIME / 1000) {
                ToastUtils.showWarnMsg("最多拍摄5分钟")
                return
            }
        }

        // Cancels any timer still running so two loops never update the same views.
        job?.cancel()
        tvTime.isVisible = false
        ivStart.isVisible = false
        ivStop.isVisible = true
        if (ivGiveUp.isVisible) {
            ivGiveUp.isVisible = false
        }
        if (ivGet.isVisible) {
            ivGet.isVisible = false
        }

        // 倒计时
        tvCountTimer.isVisible = true

        duration = 0
        // Seconds still allowed, which becomes the length of the timer loop after the three
        // countdown ticks.
        val totalTime = maxDuration - totalDuration
        // The coroutine is tied to the activity lifecycle and is also cancelled when recording
        // ends. For a 20 s cap with 5 s already kept, totalTime is 15 and i runs 0..17.
        job = lifecycleScope.launch {
            for (i in 0 until totalTime + 3) {
                // Scrolling starts once more than four seconds in total have been shot. It is
                // called again on every later tick.
                if (totalDuration + duration > 4) {
                    promptView.startScroll()
                }

                // Ticks 0 to 2 show the countdown 3, 2, 1. From tick 3 on, duration is i − 2, so
                // tick 3 counts as one recorded second.
                if (i > 2) {
                    if (tvCountTimer.isVisible) {
                        tvCountTimer.isVisible = false
                    }
                    if (!tvTime.isVisible) {
                        tvTime.isVisible = true
                    }
                    duration = i - 2 //继续拍摄
                    tvTime.text = "拍摄中 ${FormatUtils.formatTime(totalDuration + duration)}"

                    // On the last tick (i = 17 in the example, duration 15) the total reaches the
                    // cap and the recording is stopped from here.
                    if (i == totalTime + 2) {
                        job?.cancel()
                        videoView.stopVideo()// 结束拍摄
                    }
                } else {
                    tvCountTimer.text = (3 - i).toString()
                }

                // Recording starts on the tick that shows "1", one second before duration begins
                // counting. Each segment gets its own timestamped file in the app's Movies
                // directory.
                if (i == 2) {
                    val file = File(
                        getExternalFilesDir(Environment.DIRECTORY_MOVIES),
                        System.currentTimeMillis().toString() + ".mp4"
                    )
                    videoView.takeVideoSnapshot(file)
                }
                delay(1000)
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Prompt scrolling stops whenever the activity is no longer visible.
        promptView.stopScroll()
    }

    override fun onDestroy() {
        super.onDestroy()
        job?.cancel()
        // Disposing the subscriber stops merge callbacks from reaching an activity that is being
        // destroyed.
        mergeSubscriber?.dispose()
    }

    private fun changeSize() {
        val params = videoView.layoutParams
        val screenWidth = resources.displayMetrics.widthPixels
        // Height is derived from the screen width. At a 1080 width, 9:16 gives 1920, 16:9 gives
        // 607 (integer division of 9720 / 16) and 4:3 gives 810.
        params.height = when (sizeType) {
            CameraSizeType.NINE_SIXTEEN -> screenWidth * 16 / 9
            CameraSizeType.SIXTEEN_NINE -> screenWidth * 9 / 16
            CameraSizeType.FOUR_THREE -> screenWidth * 3 / 4
        }
        videoView.layoutParams = params
    }

    fun enableChangeSize(isEnable: Boolean) {
        llSize.isEnabled = isEnable
        if (isEnable) {
            tvSize.setTextColor(com.dalvedor.dynamic.R.color.white.toColorInt())
        } else {
            tvSize.setTextColor(com.dalvedor.dynamic.R.color.color_b7bbc0.toColorInt())
        }
        // Each ratio has a greyed "_none" icon that is shown while the size choice is locked.
        val resId = when (sizeType) {
            CameraSizeType.NINE_SIXTEEN -> if (isEnable) R.drawable.icon_size_nine_sixteen else R.drawable.icon_size_nine_sixteen_none
            CameraSizeType.FOUR_THREE -> if (isEnable) R.drawable.icon_size_four_three else R.drawable.icon_size_four_three_none
            CameraSizeType.SIXTEEN_NINE -> if (isEnable) R.drawable.icon_size_sixteen_nine else R.drawable.icon_size_sixteen_nine_none
        }
        ivSize.setImageResource(resId)
    }

    private fun coverVideo() {
        // A merge needs at least one segment; with none, nothing happens.
        if (videos.size < 1) return
        loadingDialog.show(supportFragmentManager, "video_preview_dialog")
        val outFile =
            File(getExternalFilesDir(Environment.DIRECTORY_MOVIES), "${System.currentTimeMillis()}.mp4")
        val outputPath = outFile.path

        // The subscriber is stored so onDestroy can dispose it. Segment paths are passed in
        // recording order to a new timestamped output file.
        mergeSubscriber = RxFFmpegInvoke.getInstance()
            .runCommandRxJava(
                FFmpegUtil.executeFastMergeVideo(this, videos.map { it.first }, outputPath)
            )
            .subscribeWith(object : RxFFmpegSubscriber() {
                // The loading dialog is closed before leaving, and the activity then finishes with
                // the merged path.
                override fun onFinish() {
                    loadingDialog.dismiss()
                    finishCamera(outputPath)
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                }

                override fun onCancel() {
                }

                // On failure the library's message is shown and the user stays on the camera with
                // all segments kept, so the merge can be retried.
                override fun onError(message: String) {
                    ToastUtils.showShortMsg(this@ShortVideoCameraActivity, message)
                    loadingDialog.dismiss()
                }
            })
    }

    private fun finishCamera(out: String) {
        // Maps shotMode to the tracked shooting type: 0 → 1, 1 → 2, and 2 or any other value → 4.
        val type = when (shotMode) {
            0 -> 1
            1 -> 2
            2 -> 4
            else -> 4
        }

        val params = hashMapOf<String, Any>().apply {
            put("quantity", videos.size)
            put("is_turn", promptView.isVisible)
            put("size", when (sizeType) {
                CameraSizeType.NINE_SIXTEEN -> 1
                CameraSizeType.SIXTEEN_NINE -> 2
                CameraSizeType.FOUR_THREE -> 3
            })
            put("beauty_is_open", false)
            put("filter_is_open", false)
            put("which_type", if (isFront) 1 else 2) //1是前置 2是后置
            put("is_modify", isModified)
            put("shooting_type", type)
        }
        TrackUtil.add(915, "", params)

        // VR mode hands the merged path back to the caller under KEY_VR_CAMERA with result code 1.
        // Other modes open the edit screen instead, setting the model's type to 1 for shotMode 0
        // and 2 otherwise.
        if (shotMode == 2) {
            val intent = Intent().apply {
                putExtra(KEY_VR_CAMERA, out)
            }
            setResult(1, intent)
        } else {
            FileUtils.saveImageOrVideoToGallery(this, out, false)
            Launcher.enterShortVideoEditActivity(arrayListOf(out), shotMode, detailModel.apply {
                this.type = if (shotMode == 0) 1 else 2
            })
        }
        finish()
    }

    private inner class Listener : CameraListener() {
        override fun onVideoTaken(result: VideoResult) {
            // duration is the last value the timer reached, so a stop during the countdown or in
            // the first tick leaves it at 0 and the clip is not kept. The size choice is unlocked
            // again only when no earlier segments exist.
            if (duration < 1) {
                ToastUtils.showWarnMsg("视频时长不足1秒，不保存")
                if (videos.isEmpty()) {
                    enableChangeSize(true)
                }
            } else {
                videos.add(Pair(result.file.path, duration))
                totalDuration += duration
                ivGet.isVisible = true
                ivGiveUp.isVisible = true
            }
            tvTime.text = "拍摄暂停 ${FormatUtils.formatTime(totalDuration)}"
            ivStart.isEnabled = true
        }

        /**
         * While recording, the start button, prompt settings and size choice are all locked.
         */
        override fun onVideoRecordingStart() {
            ivStart.isEnabled = false
            promptView.showSetting(false)
            flexboxLayout.isVisible = false
            enableChangeSize(false)
        }

        override fun onVideoRecordingEnd() {
            // Cancelling the timer here also covers a stop from the stop button, so the loop never
            // keeps counting after recording ends.
            job?.cancel()
            promptView.stopScroll()
            promptView.showSetting(true)
            flexboxLayout.isVisible = true
            ivStop.isInvisible = true
            ivStart.isVisible = true
        }
    }
}
