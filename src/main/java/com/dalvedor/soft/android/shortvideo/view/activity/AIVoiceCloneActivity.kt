/*
 * Runs a voice-cloning screen: it fetches a token and training text segments, shows one segment at
 * random to read aloud, records it to the cache directory, and lets the user replay and submit the
 * take. Submitting uploads the file, creates a training task tied to the shown segment, then polls
 * the task every four seconds until it succeeds, fails, errors or reaches sixty seconds. Each
 * view-model result arrives through a LiveData observer that starts the next request, so the steps
 * run in that order. The flags isRecord, isPlay and isRequest and the two coroutine jobs hold the
 * state shared by click handlers, observers and timers.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.dialog.CommonDoubleDialog
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.recorderlib.RecordManager
import com.dalvedor.soft.android.Application.AppLike
import com.dalvedor.soft.android.presentation.databinding.ActivityAiVoiceCloneBinding
import com.dalvedor.soft.android.shortvideo.net.res.TrainTextRes
import com.dalvedor.soft.android.shortvideo.view.dialog.DalvedorVideoGuideDialog
import com.dalvedor.soft.android.shortvideo.vm.VoiceCloneViewModel
import com.zyq.easypermission.EasyPermission
import com.zyq.easypermission.EasyPermissionHelper
import com.zyq.easypermission.EasyPermissionResult
import com.zyq.easypermission.bean.PermissionAlertInfo
import java.io.File
import java.io.IOException
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.random.Random
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

class AIVoiceCloneActivity : BaseVmVbActivity<VoiceCloneViewModel, ActivityAiVoiceCloneBinding>() {

    companion object {
        private const val GUIDE_VIDEO = "https://videocdn.example/copyTone.mp4"
        private const val REQUEST_RECORD_PERMISSION = 100;
    }

    private var easyPermission: EasyPermission? = null
    /**
     * Requested together at screen start and checked again before every recording starts.
     */
    private val permissions = arrayOf(
        "android.permission.RECORD_AUDIO",
        "android.permission.READ_EXTERNAL_STORAGE",
        "android.permission.WRITE_EXTERNAL_STORAGE"
    )

    private var mediaPlayer: MediaPlayer? = null
    private val loadingDialog by lazy { DalvedorLoadingDialog(this, "正在生成我的音色") }
    private val recordManager = RecordManager.getInstance()
    /**
     * Set only by the recorder's result listener; an empty value means no finished file is
     * available yet, which blocks playback and submission.
     */
    private var audioPath = ""
    private var token = ""
    private var isRecord = false
    private var isPlay = false
    /**
     * Whole seconds elapsed in the current recording, so a 4.9 second take still counts as 4 and
     * is rejected on submit.
     */
    private var time = 0
    /**
     * Seconds since polling began, advanced by 4 on each poll tick and compared against the 60
     * second limit.
     */
    private var taskTime = 0
    private var job: Job? = null
    private var taskJob: Job? = null
    /**
     * Keeps at most one status query outstanding: set before each query, cleared when a pending
     * status comes back or when the flow ends.
     */
    private val isRequest = AtomicBoolean(false)
    private val textSegs = mutableListOf<TrainTextRes.TrainTextData.TextSeg>()
    /**
     * The segment currently on screen; its segId is sent with the task, falling back to 0 when no
     * segment was loaded.
     */
    private var textSeg: TrainTextRes.TrainTextData.TextSeg? = null

    override fun initView(savedInstanceState: Bundle?) {
        initRecord()
        initPermission()
        mViewModel.getToken()
    }

    override fun createObserver() {
        // The token is needed by both the text request and the later task calls, so it is stored
        // before anything else is fetched.
        mViewModel.tokenLiveData.observe(this@AIVoiceCloneActivity) {
            token = it
            mViewModel.getTrainText(token)
        }
        mViewModel.trainTextLiveData.observe(this@AIVoiceCloneActivity) {
            textSegs.clear()
            textSegs.addAll(it)
            // An empty list leaves whatever text was previously shown and makes the change-text
            // button do nothing.
            if (textSegs.isNotEmpty()) initTextSeg()
        }
        // Any view-model error ends the whole flow: polling stops, the loading dialog closes and
        // the message is shown.
        mViewModel.onErrorLiveData.observe(this@AIVoiceCloneActivity) {
            taskResultCallBack {
                it?.toast()
            }
        }
        mViewModel.uploadLiveData.observe(this@AIVoiceCloneActivity) {
            taskTime = 0
            // The uploaded result becomes the task payload together with the segment the user
            // read.
            mViewModel.addTask(token,it,textSeg?.segId?:0)
        }
        mViewModel.submitTaskLiveData.observe(this@AIVoiceCloneActivity) {
            startTask(it)
        }
        mViewModel.taskResultLiveData.observe(this@AIVoiceCloneActivity) {
            when {
                // Checked before the status, so once 15 ticks have made taskTime 60, even a
                // completed result arriving then is reported as a timeout.
                taskTime >= 60 -> {
                    taskResultCallBack {
                        "生成超时,请重试！".toast()
                    }
                }
                // isRequest stays set here, so later poll ticks send no further queries while the
                // asset update runs.
                it.trainStatus == 1 -> {
                    //任务完成 网络请求
                    mViewModel.updateVideoCopyTone(it.assetId.orEmpty())
                }
                it.trainStatus == 0 -> { //任务失败
                    taskResultCallBack {
                        it.failedDesc?.toast()
                    }
                }
                it.trainStatus == -1 -> { //轮询
                    // Releasing the gate lets the next 4 second tick send another query.
                    isRequest.set(false)
                }
            }
        }
        mViewModel.updateVideoCopyToneLiveData.observe(this@AIVoiceCloneActivity){
            taskResultCallBack {
                setResult(RESULT_OK,intent)
                finish()
            }
        }
    }

    override fun initEvent() {
        mViewBind.apply {
            titleBar.setOnMenuClickListener {
                DalvedorVideoGuideDialog.create(this@AIVoiceCloneActivity, GUIDE_VIDEO).show()
            }
            llPlay.setOnShakeLessClickListener {
                if (isPlay) stopMedia() else startMedia()
            }
            llRecord.setOnShakeLessClickListener {
                if (isRecord) {
                    stopRecord()
                } else {
                    if (EasyPermissionHelper.getInstance().hasPermission(*permissions)) {
                        startRecord()
                    } else {
                        easyPermission?.requestPermission()
                    }
                }
            }
            llSubmit.setOnShakeLessClickListener {
                if (isPlay) stopMedia()
                // The take must be 5 to 30 seconds inclusive; the dialog's right button starts a
                // fresh recording immediately.
                if (time < 5 || time > 30) {
                    CommonDoubleDialog.create(
                        this@AIVoiceCloneActivity,
                        "录制时长不符合要求",
                        "请控制录制的声音时长在5秒到30秒内",
                        "",
                        "重新录制"
                    ).apply {
                        onRightClick = {
                            startRecord()
                        }
                    }.show()
                } else {
                    // If the recorder has not yet delivered the file, the click does nothing.
                    if (!TextUtils.isEmpty(audioPath)) {
                        loadingDialog.show()
                        mViewModel.uploadFile(File(audioPath))
                    }
                }
            }
            btnChangeText.setOnShakeLessClickListener {
                if (textSegs.isEmpty()) return@setOnShakeLessClickListener
                initTextSeg()
            }
        }
    }

    private fun initTextSeg(){
        // Picks any segment, so pressing change-text can show the same one again.
        textSeg = textSegs.random(Random)
        mViewBind.tvText.text = textSeg?.segText
    }

    private fun initRecord() {
        recordManager.init(AppLike.app, true)
        // Records at 24000 samples per second into the app cache directory.
        recordManager.changeRecordConfig(recordManager.recordConfig.setSampleRate(24000))
        recordManager.changeRecordDir("${cacheDir.absolutePath}/")
        //设置输出结果监听
        recordManager.setRecordResultListener {
            // Fires after recording stops, which is why audioPath can still be empty right after
            // stopRecord.
            audioPath = it.absolutePath
        }
    }

    private fun initPermission() {
        val info =
            PermissionAlertInfo("示例应用需要录音、存储权限", "示例应用需要录音权限，以便您能够正常配音；拒绝或取消授权将影响以上功能，不影响使用其他服务")
        // The callbacks only defer to the library defaults; the trailing requestPermission asks
        // for access as soon as the screen opens.
        easyPermission = EasyPermission.build()
            .mRequestCode(REQUEST_RECORD_PERMISSION)
            .mAlertInfo(info)
            .setAutoOpenAppDetails(true)
            .mPerms(*permissions)
            .mResult(object : EasyPermissionResult() {
                override fun onPermissionsAccess(requestCode: Int) {
                    super.onPermissionsAccess(requestCode)
                }

                override fun onPermissionsDismiss(requestCode: Int, permission: MutableList<String>) {
                    super.onPermissionsDismiss(requestCode, permission)
                }

                override fun onDismissAsk(
                    requestCode: Int,
                    permission: MutableList<String>
                ): Boolean {
                    return super.onDismissAsk(requestCode, permission)
                }

                override fun openAppDetails() {
                    super.openAppDetails()
                }
            }).requestPermission()
    }

    private fun startRecord() {
        if (isPlay) stopMedia()
        isRecord = true
        mViewBind.apply {
            llPlay.visibility = View.INVISIBLE
            llSubmit.visibility = View.INVISIBLE
            tvRecord.text = "00:00"
            flRecord.buildShape().setSolidColorRes(com.dalvedor.optimize.R.color.theme_color)
            ivRecord.setImageResource(com.dalvedor.soft.android.Presentation.R.drawable.ic_no_micro)
        }
        try {
            recordManager.start()
            // Cleared after start so playback and submit cannot use the previous take until the
            // new file is reported.
            audioPath = ""
            startTime()
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun stopRecord() {
        isRecord = false
        mViewBind.apply {
            llPlay.visibility = View.VISIBLE
            llSubmit.visibility = View.VISIBLE
            tvRecord.text = "重新录制"
            flRecord.buildShape().setSolidColorRes(com.dalvedor.dynamic.R.color.white)
            ivRecord.setImageResource(com.dalvedor.soft.android.Presentation.R.drawable.ic_micro)
        }
        // The timer is cancelled first so time keeps the final length used by the submit check.
        job?.cancel()
        recordManager.stop()
    }

    private fun startMedia() {
        val player = MediaPlayer()
        try {
            // Covers the gap between stopping and the result listener writing the file path.
            if (TextUtils.isEmpty(audioPath)) {
                "录音正在保存中，请稍后".toast()
                player.release()
                return
            } else {
                player.apply {
                    setDataSource(audioPath)
                    prepare()
                    start()
                    isPlay = true
                    mViewBind.apply {
                        ivPlay.setImageResource(com.dalvedor.soft.android.Presentation.R.drawable.ic_pause_blue)
                        tvPlay.text = "播放中"
                    }
                }
            }
            // Stored only after a successful start; failed or skipped players are released without
            // being kept.
            mediaPlayer = player
            // Resets the play button and flag when the clip ends on its own.
            player.setOnCompletionListener {
                stopMedia()
            }
        } catch (e: IOException) {
            e.printStackTrace()
            player.release()
        }
    }

    private fun stopMedia() {
        isPlay = false
        mViewBind.apply {
            ivPlay.setImageResource(com.dalvedor.soft.android.Presentation.R.drawable.ic_play_blue)
            tvPlay.text = "试听"
        }
        mediaPlayer?.stop()
        mediaPlayer?.release()
    }

    private fun startTime() {
        time = 0
        job = lifecycleScope.launch {
            // Ticks once per second until stopRecord or onDestroy cancels the job.
            while (isActive) {
                delay(1000)
                time++
                mViewBind.tvRecord.text = FormatUtils.formatTime(time)
            }
        }
    }

    private fun startTask(taskId: String) {
        taskTime = 0
        taskJob = lifecycleScope.launch {
            while (isActive) {
                delay(4000)
                taskTime += 4
                // A tick that finds a query still pending skips it, but taskTime keeps advancing
                // toward the timeout.
                if (!isRequest.get()) {
                    isRequest.set(true)
                    mViewModel.taskResult(token,taskId)
                }
            }
        }
    }

    /**
     * Shared ending for every terminal outcome: resets the gate, stops polling and closes the
     * loading dialog before running the outcome-specific action.
     */
    private fun taskResultCallBack(callBack: (() -> Unit)? = null) {
        isRequest.set(false)
        taskJob?.cancel()
        loadingDialog.dismiss()
        callBack?.invoke()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The player is stopped here only while playing, because stopMedia has already stopped and
        // released it otherwise.
        if (isPlay) {
            mediaPlayer?.stop()
            mediaPlayer?.release()
        }
        job?.cancel()
        taskJob?.cancel()
        // The recorder is stopped only when a recording is in progress.
        if (isRecord) recordManager.stop()
    }
}
