/*
 * Lets the user pick a segment of a local video, preview it, and transcode that segment into a new
 * mp4 file. instance() passes the path, the cut length, the scene names and a from code as Intent
 * extras. onCreate reads them, and initView links VideoCutBar to the VideoView, the duration label
 * and the cover image. The next button may first ask for a scene name in a dialog. doVideoCut then
 * reads the bar's clipEntity and runs Transcoder behind a progress dialog, and finishRecord posts
 * a VideoRecordEvent on EventBus and closes the screen.
 */
package com.dalvedor.soft.android.video.view.activity

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.VideoView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.dalvedor.module_common.dialog.DalvedorProgressDialog
import com.dalvedor.module_common.utils.MediaUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.transcoder.Transcoder
import com.dalvedor.module_common.utils.transcoder.TranscoderListener
import com.dalvedor.module_common.utils.transcoder.source.ClipDataSource
import com.dalvedor.module_common.utils.transcoder.source.FilePathDataSource
import com.dalvedor.soft.android.Utility.FileUtil
import com.dalvedor.soft.android.video.view.widget.IVideoCutAct
import com.dalvedor.soft.android.video.view.widget.VideoCutBar
import com.dalvedor.soft.android.video.view.widget.ViewState
import com.dalvedor.videorecord.bean.VideoModel
import com.dalvedor.videorecord.event.VideoRecordEvent
import com.dalvedor.videorecord.fragment.VideoSceneDialogFragment
import org.greenrobot.eventbus.EventBus
import java.io.File
import java.io.FileInputStream
import java.io.IOException

class VideoCutActivity : AppCompatActivity(), IVideoCutAct {

    companion object {
        /**
         * The extra keys set here must match the ones read back in onCreate and in the next
         * button's listener. The defaults of 120 and 0 are the same fallbacks onCreate uses.
         */
        fun instance(
            activity: Activity,
            localVideoPath: String,
            sceneNameList: ArrayList<String>,
            cutDuration: Int = 120,
            from: Int = 0
        ) {
            Intent(activity, VideoCutActivity::class.java).apply {
                putExtra("videoPath", localVideoPath)
                putExtra("cutDuration", cutDuration)
                putStringArrayListExtra("sceneNameList", sceneNameList)
                putExtra("from", from)
                activity.startActivity(this)
            }
        }
    }

    //视频VIew
    private lateinit var vVideo: VideoView

    //视频截取操作条
    private lateinit var vcBar: VideoCutBar

    //视频剪切路径
    private lateinit var videoPath: String

    private lateinit var tvDurations: TextView

    private lateinit var ivFirstImage: ImageView

    /**
     * This is the cut length taken from the extras. It is given to vcBar and shown in the label
     * before the user touches anything.
     */
    private var defaultDuration = 0


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(com.dalvedor.soft.android.Presentation.R.layout.act_video_cut)
        // A missing path becomes an empty string instead of null, so videoPath is always set
        // before initView uses it.
        videoPath = intent.getStringExtra("videoPath") ?: ""
        defaultDuration = intent.getIntExtra("cutDuration", 120)
        from = intent.getIntExtra("from", 0)
        initView()
        // The drawables are loaded after initView. This works because the start button's listener
        // reads them only when clicked. The !! throws if getDrawable returns null.
        playDrawable = ContextCompat.getDrawable(this, com.dalvedor.soft.android.Presentation.R.drawable.icon_video_pause)!!
        pauseDrawable = ContextCompat.getDrawable(this, com.dalvedor.soft.android.Presentation.R.drawable.icon_video_start)!!
    }

    private fun initView() {
        vVideo = findViewById(com.dalvedor.soft.android.Presentation.R.id.vv_video)
        vcBar = findViewById(com.dalvedor.soft.android.Presentation.R.id.vcb_bar)
        tvDurations = findViewById(com.dalvedor.soft.android.Presentation.R.id.tvDurations)
        ivFirstImage = findViewById(com.dalvedor.soft.android.Presentation.R.id.ivFirstImage)

        // The cut length is set on the bar before setAssociatedVideoView runs. The label shows
        // that value followed by the S suffix.
        vcBar.setCutDuration(defaultDuration)
        tvDurations.text = "已选取${defaultDuration}S"

        vcBar.setAssociatedVideoView(vVideo, videoPath, tvDurations, ivFirstImage)
        initViewWithState(ViewState.EDITING)
    }

    /**
     * Puts the screen into a stopped state. Playback stops, the old click and completion listeners
     * are removed, the first frame is shown over the video when MediaUtils returns a bitmap, and
     * the back, next and start buttons get new listeners. The state argument is not read.
     */
    override fun initViewWithState(state: ViewState?) {
        vVideo.stopPlayback()
        vVideo.setOnClickListener(null)
        vVideo.setOnCompletionListener(null)

        ivFirstImage.visibility = View.VISIBLE
        val bitmap = MediaUtils.getFrameBitmap(videoPath)
        if (bitmap != null) {
            ivFirstImage.setImageBitmap(bitmap)
        }

        vVideo.stopPlayback()
        vcBar.visibility = View.VISIBLE
        findViewById<ImageView>(com.dalvedor.soft.android.presentation.R.id.iv_back).setOnShakeLessClickListener {
            onBackPressed()
        }

        findViewById<ImageView>(com.dalvedor.soft.android.presentation.R.id.iv_start).isSelected = true
        findViewById<ImageView>(com.dalvedor.soft.android.presentation.R.id.iv_next).isSelected = true

        findViewById<ImageView>(com.dalvedor.soft.android.presentation.R.id.iv_next).setOnShakeLessClickListener {
            // A missing scene list is treated as empty, so the cut starts at once. Otherwise the
            // dialog's callback stores the chosen name in sceneName before cutting, and
            // finishRecord later puts it into the event.
            var sceneNameList = intent.getStringArrayListExtra("sceneNameList")
            if(sceneNameList == null){
                sceneNameList = arrayListOf()
            }

            if(sceneNameList.isEmpty()){
                doVideoCut()
            }else{
                VideoSceneDialogFragment.newInstance(
                    sceneNameList
                ) { s ->
                    sceneName = s
                    doVideoCut()
                }.show(supportFragmentManager, "video_scene_dialog")
            }
        }

        findViewById<ImageView>(com.dalvedor.soft.android.presentation.R.id.iv_start)
            .setOnShakeLessClickListener {
                // Toggles playback. If the video is playing, it pauses both the video and the bar,
                // saves the current position, and switches the label and icon. If not, it sets
                // isPlay, makes the bar visible and calls vcBar.start().
                ivFirstImage.visibility = View.GONE
                if (vVideo.isPlaying) {
                    isPlay = false
                    vVideo.pause()
                    stopPosition = vVideo.currentPosition
                    findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.tvPlayText).text =
                        "播放"

                    findViewById<ImageView>(com.dalvedor.soft.android.presentation.R.id.iv_start).setImageDrawable(
                        playDrawable
                    )
                    vcBar.pause()
                } else {
                    isPlay = true
                    findViewById<TextView>(com.dalvedor.soft.android.presentation.R.id.tvPlayText).text =
                        "暂停"

                    findViewById<ImageView>(com.dalvedor.soft.android.presentation.R.id.iv_start).setImageDrawable(
                        pauseDrawable
                    )
                    vcBar.setVisible(View.VISIBLE)
                    vcBar.start()
                }
            }
    }

    private var stopPosition = 0
    private lateinit var playDrawable: Drawable
    private lateinit var pauseDrawable: Drawable
    /**
     * onResume checks this flag to restart the bar when the screen comes back while in play mode.
     */
    var isPlay = false

    /**
     * Stays empty unless the user picks a name in the scene dialog.
     */
    private var sceneName = ""
    private fun doVideoCut() {
        // clipEntity's during and startClipPoint are each multiplied by 1000 before being compared
        // with the source's durationUs.
        val cutDuration = vcBar.clipEntity.during * 1000
        val startPoint = vcBar.clipEntity.startClipPoint * 1000
        val filePathDataSource = FilePathDataSource(videoPath);
        filePathDataSource.initialize()
        val videoDuration = filePathDataSource.durationUs
        // The clip end is capped at the source video's duration
        val endPoint = (startPoint + cutDuration).let {
            // Example: a start of 5 and a length of 120 give 5000 and 120000, so the end is
            // 125000. If durationUs is 100000, the end becomes 100000.
            if(it > videoDuration){
                videoDuration
            }else{
                it
            }
        }

        // Each Transcoder callback that ends the job (completed, canceled or failed) dismisses
        // this dialog.
        val pd = DalvedorProgressDialog.create(this, "视频剪辑中")
        pd.show()

        // The file name comes from the current time in milliseconds, so each cut writes a new file
        // under "edit".
        val videoEditPath =
            FileUtil.getLocalVideoEditPath("edit", "${System.currentTimeMillis()}.mp4")
        // A second FilePathDataSource for the same path is wrapped in a ClipDataSource with the
        // start and the capped end. The first source was used only to read the duration.
        Transcoder.into(videoEditPath)
            .addDataSource(ClipDataSource(
                FilePathDataSource(videoPath), startPoint.toLong(),
                endPoint.toLong()
            )
            ).setListener(object : TranscoderListener {
                override fun onTranscodeProgress(progress: Double) {
                    pd.updateProgress(progress.toFloat())
                }

                override fun onTranscodeCompleted(successCode: Int) {
                    pd.dismiss()
                    // Only successCode 0 leads to finishRecord. Any other code shows a failure
                    // toast and the user stays on this screen.
                    if (successCode == 0) {
                        finishRecord(videoEditPath)
                    } else {
                        "剪辑失败".toast()
                    }
                }

                // A canceled job just closes the dialog without a message.
                override fun onTranscodeCanceled() {
                    pd.dismiss()
                }

                override fun onTranscodeFailed(exception: Throwable) {
                    pd.dismiss()
                    "剪辑失败".toast()
                }
            }).transcode()
    }

    private var from = 0

    override fun onResume() {
        super.onResume()
        if (isPlay) {
            vcBar.start()
        }
    }

    /**
     * fileSize comes from available() on a newly opened stream. It stays 0 if the file cannot be
     * opened or read, because the IOException is only printed.
     */
    internal fun finishRecord(outPath: String) {
        val videoFile = File(outPath)
        var fileSize = 0
        try {
            val fis = FileInputStream(videoFile)
            fileSize = fis.use { it.available() }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Integer division by 1000 drops any remainder of the duration MediaUtils returns.
        val totalDur = MediaUtils.getVideoDuration(outPath) / 1000

        val videoModel = VideoModel(outPath)
        // The cover is whatever thumbPath VideoModel gives for the output file. Its size is read
        // the same way as the video's.
        val coverPath = videoModel.thumbPath

        val coverFile = File(coverPath)
        var coverFileSize = 0
        try {
            val fis = FileInputStream(coverFile)
            coverFileSize = fis.use { it.available() }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        // Only the cover size is divided by 1000; the video size goes into the event as read. For
        // example, 45000 becomes 45.
        coverFileSize /= 1000
        // The last argument is fixed at 1. from is the value read from the launching Intent.
        val event = VideoRecordEvent(outPath, coverPath, coverFileSize, fileSize, sceneName, totalDur, from,1);
        vcBar.resetSlide()
        // The slider is reset and the event is posted before finish(), so subscribers get the
        // output path, cover, sizes, scene name and duration.
        EventBus.getDefault().post(event)
        finish()
    }

    override fun loadAndShowVideo(videoPath: String?) {
        // Sets the path and starts playback at once, with no prepared-state check here.
        vVideo.setVideoPath(videoPath)
        vVideo.start()
    }

    override fun visibleEditZone() {
        // Slides clContainer from its own height back to 0 over 500 ms. hideEditZone runs the same
        // animation in reverse. The height is read when the method is called, so a container that
        // has not been laid out yet has height 0 and does not move.
        val translationAnimation = ObjectAnimator.ofFloat(
            findViewById<ConstraintLayout>(com.dalvedor.soft.android.presentation.R.id.clContainer),
            "translationY",
            findViewById<ConstraintLayout>(com.dalvedor.soft.android.presentation.R.id.clContainer).height.toFloat(),
            0f
        )
        translationAnimation.setDuration(500)
        translationAnimation.start()
    }

    override fun hideEditZone() {
        val translationAnimation = ObjectAnimator.ofFloat(
            findViewById<ConstraintLayout>(com.dalvedor.soft.android.presentation.R.id.clContainer),
            "translationY", 0f,
            findViewById<ConstraintLayout>(com.dalvedor.soft.android.presentation.R.id.clContainer).height.toFloat()
        )
        translationAnimation.setDuration(500)
        translationAnimation.start()
    }
}
