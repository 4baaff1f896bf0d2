/*
 * Records a voice-over for a video while it plays, then merges that recording into the video with
 * FFmpeg. The launching intent supplies the video path and an optional script. The video plays in
 * an ExoPlayer while microphone audio goes to a cache file, and a coroutine ticks once per second
 * until the video's whole-second length is reached. The stop button can end recording early.
 * Afterwards the user either rewinds and discards, or accepts and chooses whether the original
 * soundtrack stays. The merged file's path is handed back to the caller as the activity result.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.Manifest
import android.content.Intent
import android.media.MediaRecorder
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.BarUtils
import com.dalvedor.android.ui.widget.FileUploadDialog
import com.dalvedor.base.app.BaseActivity
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.utils.MediaUtils
import com.dalvedor.module_common.utils.getScreenHeight
import com.dalvedor.module_common.utils.getScreenWidth
import com.dalvedor.module_common.utils.getStatusBarHeight
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.customview.PromptView
import com.dalvedor.soft.android.shortvideo.view.dialog.EditScriptDialog
import com.dalvedor.videorecord.util.FFmpegUtil
import com.dalvedor.videorecord.util.FileUtil
import com.dalvedor.videorecord.util.ToastUtils
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.SimpleExoPlayer
import com.google.android.exoplayer2.ui.PlayerView
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import io.microshow.rxffmpeg.RxFFmpegInvoke
import io.microshow.rxffmpeg.RxFFmpegSubscriber
import java.io.File
import java.io.IOException
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class VRDubbingActivity : BaseActivity() {
    /**
     * Video length in milliseconds as read by MediaUtils; duration below holds whole seconds, so
     * 12,800 ms gives 12, a seek bar max of 12, and recording stops after 12 ticks.
     */
    private var durationMs = 0
    /**
     * Non-null only while a recording is in progress; stopRecordAudio and onDestroy release it and
     * set it back to null.
     */
    private var recoder: MediaRecorder? = null
    /**
     * Set in initView to one fixed cache file, so every new recording overwrites the previous
     * take.
     */
    private var audioPath = ""
    private var videoPath = ""
    private var duration = 0
    /**
     * The per-second ticker started by startAudio; it is cancelled before a new one starts and
     * whenever recording stops.
     */
    private var job: Job? = null
    /**
     * Created on first use in initPlayer and released in onDestroy.
     */
    private val player by lazy { SimpleExoPlayer.Builder(this).build() }
    private var easyPermission: EasyPermission? = null
    /**
     * Controls only the preview volume; whether the original sound ends up in the output is chosen
     * separately in the accept dialog.
     */
    private var voice = true
    /**
     * Checked before each recording and requested when the screen opens.
     */
    private val permissions = arrayOf(
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
    /**
     * Shown for the whole FFmpeg merge and dismissed on finish, cancel or error.
     */
    private var loadingDialog = FileUploadDialog.newInstance().apply {
        setDescription("视频处理中")
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vr_dubbing)
        BarUtils.transparentStatusBar(this)
        initView()
        initEvent()
    }

    private fun initView() {
        // Kept as a var because the edit listener captures it, so reopening the editor shows the
        // most recently saved text.
        var script = intent.getStringExtra("script") ?: ""
        findViewById<PromptView>(R.id.promptView).isVisible = script.isNotEmpty()
        videoPath = intent.getStringExtra("vrVideoPath") ?: ""
        audioPath = File(cacheDir, "vr_edit.mp3").absolutePath
        initPlayer()
        // The seek bar only displays recording progress and cannot be dragged.
        findViewById<SeekBar>(R.id.sbDuration).isEnabled = false
        durationMs = MediaUtils.getVideoDuration(videoPath)
        // Integer division drops the fractional second, so a video shorter than 1,000 ms gives 0.
        duration = durationMs / 1000
        findViewById<SeekBar>(R.id.sbDuration).max = duration
        findViewById<TextView>(R.id.tvMax).text = duration.toString()
        findViewById<PromptView>(R.id.promptView).setContent(script)
        findViewById<PromptView>(R.id.promptView).onEditListener = {
            val dialog = EditScriptDialog.create(this, script)
            dialog.onSaveListener = {
                script = it
                findViewById<PromptView>(R.id.promptView).setContent(it)
            }
            dialog.show()
        }
        initPermission()
    }

    private fun initEvent() {
        findViewById<ImageView>(R.id.ivBack)
            .setOnShakeLessClickListener { finish() }

        findViewById<ImageView>(R.id.ivStart)
            .setOnShakeLessClickListener {
                // With all permissions granted, playback, button swap, recording and prompt
                // scrolling start together; otherwise the permission request is shown again and
                // nothing starts.
                val permissionHelper = EasyPermissionHelper.getInstance()
                if (permissionHelper.hasPermission(*permissions)) {
                    player.play()
                    findViewById<ImageView>(R.id.ivStart).visibility = View.INVISIBLE
                    findViewById<ImageView>(R.id.ivVoice).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivStop).visibility = View.VISIBLE
                    startAudio()
                    findViewById<PromptView>(R.id.promptView).startScroll()
                } else {
                    easyPermission?.requestPermission()
                }
            }

        // Ends recording early, before the ticker reaches the end of the video.
        findViewById<ImageView>(R.id.ivStop).setOnShakeLessClickListener {
            findViewById<ImageView>(R.id.ivStop).visibility = View.GONE
            findViewById<ImageView>(R.id.ivGiveUp).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivGet).visibility = View.VISIBLE
            stopRecordAudio()
        }

        // Rewinds the player and seek bar and restores the start and mute buttons; the recorded
        // file is left in place until the next recording overwrites it.
        findViewById<ImageView>(R.id.ivGiveUp).setOnShakeLessClickListener {
            player.seekTo(0)
            findViewById<SeekBar>(R.id.sbDuration).progress = 0
            findViewById<ImageView>(R.id.ivStart).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivVoice).visibility = View.VISIBLE
            findViewById<ImageView>(R.id.ivGiveUp).visibility = View.GONE
            findViewById<ImageView>(R.id.ivGet).visibility = View.GONE
        }

        findViewById<ImageView>(R.id.ivGet).setOnShakeLessClickListener {
            // The left button keeps the original soundtrack mixed with the recording, and the
            // right button keeps only the recording.
            val dialog = CommonDoubleDialog.create(this, "", "是否去除视频原声，仅保留录音？", "保留原声+录音", "确定，只要录音")
            dialog.onLeftClick = { mixAudio(true) }
            dialog.onRightClick = { mixAudio(false) }
            dialog.show()
        }

        findViewById<ImageView>(R.id.ivPrompt).setOnShakeLessClickListener {
            findViewById<PromptView>(R.id.promptView).let {
                it.isVisible = !it.isVisible
            }
        }

        findViewById<ImageView>(R.id.ivVoice).setOnShakeLessClickListener {
            // Toggles the preview between full volume and mute and swaps the icon to match.
            voice = !voice
            val volume = if (voice) 1f else 0f
            player.volume = volume
            findViewById<ImageView>(R.id.ivVoice).setImageResource(if (voice) R.drawable.icon_voice else R.drawable.icon_no_voice)
        }
    }

    /**
     * 动态权限申请
     */
    private fun initPermission() {
        val permissionRequestTitle = "示例应用需要录音、存储权限"
        val permissionRequestMsg = "示例应用需要录音权限，以便您能够正常配音；拒绝或取消授权将影响以上功能，不影响使用其他服务"
        val info = PermissionAlertInfo(permissionRequestTitle, permissionRequestMsg)

        // The request is built and fired immediately when the screen opens; each result callback
        // simply defers to the library's default behaviour.
        easyPermission = EasyPermission.build()
            .mRequestCode(REQUEST_RECORD_PERMISSION)
            .mAlertInfo(info)
            .setAutoOpenAppDetails(true)
            .mPerms(*permissions)
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                }

                override fun onPermissionsDismiss(requestCode: Int, permissions: List<String>) {
                    super.onPermissionsDismiss(requestCode, permissions)
                }

                override fun onDismissAsk(requestCode: Int, permissions: List<String>): Boolean {
                    return super.onDismissAsk(requestCode, permissions)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            })
            .requestPermission()
    }

    private fun initPlayer() {
        // Vertical margin that centres a box 16:9 taller than the screen width, plus 20 px; for a
        // 1080×2160 screen with a 60 px status bar: 1080×16/9 = 1920, (2160+60−1920)/2 + 20 = 170.
        val height =
            (getScreenHeight(this) + getStatusBarHeight(this) - getScreenWidth(this) * 16 / 9) / 2 + 20
        val layoutParams =
            findViewById<ConstraintLayout>(R.id.clDubbing).layoutParams as ConstraintLayout.LayoutParams
        layoutParams.setMargins(0, height, 0, height)
        findViewById<ConstraintLayout>(R.id.clDubbing).layoutParams = layoutParams
        findViewById<PlayerView>(R.id.playerView).player = player
        val mediaItem = MediaItem.fromUri(videoPath)
        player.setMediaItem(mediaItem)
        player.prepare()
    }

    private fun startAudio() {
        // A duration under one second means no recording and no ticker are started.
        if (duration < 1) return
        job?.cancel()
        startRecordAudio()
        job = lifecycleScope.launch {
            // The loop index runs from 0 to duration−1; after each one-second delay progress
            // becomes it+1, and for duration 3 the ticks land at 1, 2 and 3 s, with the last tick
            // stopping recording and showing the give-up and accept buttons.
            repeat(duration) {
                delay(1000)
                findViewById<SeekBar>(R.id.sbDuration).progress = it + 1
                if (it + 1 == duration) {
                    stopRecordAudio()
                    findViewById<ImageView>(R.id.ivStop).visibility = View.GONE
                    findViewById<ImageView>(R.id.ivGiveUp).visibility = View.VISIBLE
                    findViewById<ImageView>(R.id.ivGet).visibility = View.VISIBLE
                }
            }
        }
    }

    private fun startRecordAudio() {
        // A new recorder is created for each take; its setters run in the order MediaRecorder
        // requires: source, then format, then encoder, then output file, all before prepare.
        recoder = MediaRecorder()
        recoder?.run {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setAudioSamplingRate(44100)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // AAC at 44.1 kHz and 96,000 bits per second in an MPEG-4 container.
            setAudioEncodingBitRate(48000 * 2)
            setOutputFile(audioPath)
            try {
                prepare()
                this@VRDubbingActivity.recoder?.start()
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
    }

    private fun stopRecordAudio() {
        // Pauses the video and cancels the ticker along with the recorder, so playback and
        // progress halt together wherever recording ends.
        player.pause()
        job?.cancel()
        recoder?.stop()
        recoder?.release()
        recoder = null
        findViewById<PromptView>(R.id.promptView).startScroll()
    }

    fun mixAudio(hasVoice: Boolean) {
        loadingDialog.show(supportFragmentManager, "video_preview_dialog")
        // 1f keeps the video's own soundtrack and 0f silences it, matching the dialog choice; the
        // recording is always passed at 1f.
        val volume = if (hasVoice) 1f else 0f
        val out =
            FileUtil.getLocalVideoEditPath(this, "edit", "${System.currentTimeMillis()}.mp4")
        RxFFmpegInvoke.getInstance()
            .runCommandRxJava(
                FFmpegUtil.executeToMix(
                    videoPath,
                    audioPath,
                    out,
                    volume,
                    1f
                )
            )
            .subscribe(object : RxFFmpegSubscriber() {
                // Returns the merged file path under KEY_VR_DUBBING with result code 1 and closes
                // the screen.
                override fun onFinish() {
                    loadingDialog.dismiss()
                    val intent = Intent().apply {
                        putExtra(KEY_VR_DUBBING, out)
                    }
                    setResult(1, intent)
                    finish()
                }

                override fun onProgress(progress: Int, progressTime: Long) {
                }

                override fun onCancel() {
                    // Only the loading dialog is closed, so the user stays on the screen and can
                    // start the merge again.
                    loadingDialog.dismiss()
                }

                override fun onError(message: String) {
                    // A warning toast is shown and the screen stays open, so the merge can be
                    // retried.
                    loadingDialog.dismiss()
                    ToastUtils.showWarns(this@VRDubbingActivity, "合成失败")
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancels the ticker first so it cannot touch views or the recorder after teardown.
        job?.cancel()
        recoder?.run {
            try {
                // MediaRecorder.stop throws a RuntimeException when no valid audio was captured,
                // so the exception is caught and release still runs.
                stop()
            } catch (e: RuntimeException) {
                e.printStackTrace()
            }
            release()
        }
        recoder = null
        player.stop()
        player.release()
    }

    companion object {
        /**
         * Extra key under which the caller reads the merged video path from the result intent.
         */
        const val KEY_VR_DUBBING = "vrDubbingRes"
        /**
         * Request code passed to the permission library to identify this permission request.
         */
        private const val REQUEST_RECORD_PERMISSION = 100
    }
}
