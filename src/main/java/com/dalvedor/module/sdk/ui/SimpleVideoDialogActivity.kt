/*
 * A full-screen player for one video path passed in the intent. enterActivity starts it. initView
 * wires a MediaController, begins loading the path, shows a loading dialog and starts a 3-second
 * timer that hides the header. onPrepared closes the dialog, shows the header and plays the video
 * once without looping. Tapping the background toggles the header. onDestroy cancels the pending
 * timer, closes the dialog and stops playback.
 */
package com.dalvedor.module.sdk.ui

import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.MediaController

import com.dalvedor.module.sdk.R
import com.dalvedor.module.sdk.app.BaseLoadingActivity
import com.dalvedor.module_common.dialog.DalvedorLoadingDialog

import kotlinx.android.synthetic.main.module_sdk_activity_simple_video_play.*

class SimpleVideoDialogActivity : BaseLoadingActivity(), MediaPlayer.OnPreparedListener {

    companion object {
        fun enterActivity(context: Context, videoPath: String) {
            Intent(context, SimpleVideoDialogActivity::class.java).apply {
                putExtra("videoPath", videoPath)
                // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as an application
                // context, start this screen.
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
            }.run {
                context.startActivity(this)
            }
        }
    }

    // Read once, on first use. It is null if the extra was not supplied.
    private val videoPath: String? by lazy {
        intent.getStringExtra("videoPath")
    }

    private var loadingDialog: DalvedorLoadingDialog? = null
    private lateinit var handler: Handler
    private var runnable: Runnable? = null

    override fun getLayoutId() = R.layout.module_sdk_activity_simple_video_play

    override fun initView() {
        window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
        mVideoView.setOnPreparedListener(this)
        rlBackground.setOnClickListener {
            rlHeader.visibility = if (rlHeader.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }

        val mediaController = MediaController(this)
        mediaController.setMediaPlayer(mVideoView)
        mediaController.show()
        mVideoView.setMediaController(mediaController)
        mVideoView.setVideoPath(videoPath)

        if (loadingDialog == null) {
            loadingDialog = DalvedorLoadingDialog.create(this)
        }
        loadingDialog?.show()
        initTimer()
    }

    private fun initTimer() {
        // The no-argument Handler binds to the looper of the calling thread, which is the main
        // thread inside initView.
        handler = Handler()
        runnable = Runnable {
            // Hides the header only while the video view is visible.
            if (mVideoView != null && mVideoView.visibility == View.VISIBLE) {
                rlHeader.visibility = View.GONE
            }
        }
        handler.postDelayed(runnable!!, 3000)
    }

    override fun onPrepared(mp: MediaPlayer?) {
        loadingDialog?.dismiss()
        // If preparation takes longer than the 3-second timer, this shows the header again, and no
        // later timer hides it.
        rlHeader.visibility = View.VISIBLE
        mVideoView.start()
        mp?.isLooping = false
    }

    override fun onDestroy() {
        super.onDestroy()
        // Removing the pending runnable stops it from touching views after the activity is
        // destroyed.
        runnable?.let { handler.removeCallbacks(it) }
        loadingDialog?.dismiss()
        mVideoView.stopPlayback()
    }

    fun onBack(view: View) {
        finish()
    }
}
