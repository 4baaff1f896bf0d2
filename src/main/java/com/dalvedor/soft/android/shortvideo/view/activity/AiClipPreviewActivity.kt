/*
 * Plays a local or remote video given by the videoPath bundle parameter in an ExoPlayer preview,
 * with play and pause, a seek bar and elapsed and total time labels, and optionally a release
 * button that hands the same path on to the short-video publish screen. The player is built lazily
 * on first use, attached to the view in initView and released in onDestroy. A main-thread Handler
 * loop, started in initEvent, keeps the seek bar and current-time label in step with playback. The
 * seek bar works in milliseconds, so player positions and bar progress map one to one.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.view.View
import android.widget.SeekBar
import com.dalvedor.module.sdk.domain.model.video.res.DetailModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module_common.base.activity.BaseVmVbActivity
import com.dalvedor.module_common.base.viewmodel.BaseViewModel
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.module_common.utils.toast
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.module_common.utils.param.BundleParams
import com.dalvedor.soft.android.presentation.databinding.ActivityAiClipPreviewBinding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

/**
 * @Describe AI剪辑预览页
 */
class AiClipPreviewActivity : BaseVmVbActivity<BaseViewModel, ActivityAiClipPreviewBinding>() {

    @BundleParams("videoPath")
    private var videoPath: String = ""

    @BundleParams("release")
    private var release: Boolean = false

    /**
     * Built on first access, which is in initView or initEvent, and released only in onDestroy.
     */
    private val player by lazy { SimpleExoPlayer.Builder(this).build() }

    /**
     * Bound to the main looper so the progress runnable can touch views directly.
     */
    private val handler = Handler(Looper.getMainLooper())

    override fun initView(savedInstanceState: Bundle?) {
        // With an empty path the player is never given a media item, but the listeners in
        // initEvent are still registered.
        if (TextUtils.isEmpty(videoPath))
            "视频路径为空".toast()
        else {
            player.setMediaItem(MediaItem.fromUri(videoPath))
            player.prepare()
            mViewBind.playerView.player = player
            player.play()
        }
        // The release button shows only when the caller passed release = true.
        mViewBind.tvRelease.visibility = if (release) View.VISIBLE else View.GONE
    }

    override fun initEvent() {
        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        // Duration is in milliseconds and dividing by 1 leaves it unchanged, so
                        // the seek bar max is the clip length in ms, while the label shows whole
                        // seconds, e.g. 65 300 ms gives max 65300 and formatTime(65).
                        val duration = player.duration.div(1L)
                        mViewBind.seekBar.max = duration.toInt()
                        mViewBind.tvAllTime.text =
                            "/${FormatUtils.formatTime(duration.div(1000).toInt())}"
                    }
                    // On reaching the end, playback is paused and rewound to 0 and the UI is
                    // reset, so the next play tap starts from the beginning instead of at the end.
                    Player.STATE_ENDED -> {
                        playerPause()
                        player.seekTo(0)
                        mViewBind.tvCurTime.text = FormatUtils.formatTime(0)
                        mViewBind.seekBar.progress = 0
                    }
                    else -> {

                    }
                }
            }
        })

        mViewBind.seekBar.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                // Only user drags seek the player, so the progress set by the 10 ms runnable does
                // not feed back into seekTo.
                if (fromUser)
                    player.seekTo(progress.toLong())
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {
            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {
            }
        })

        mViewBind.ivBack.setOnClickListener {
            onBackPressed()
        }

        mViewBind.tvRelease.setOnClickListener {
            // Passes an empty DetailModel plus this clip's path, then closes the preview so it is
            // not left under the publish screen.
            Launcher.enterShortVideoPublishActivity(
                DetailModel(),
                videoPath
            )
            finish()
        }

        // The play button and the floating overlay both toggle playback, and pausing always makes
        // the play icon visible again through playerPause.
        mViewBind.ivPlay.setOnShakeLessClickListener {
            if (player.isPlaying) {
                playerPause()
            } else {
                mViewBind.ivPlay.visibility = View.INVISIBLE
                player.play()
            }
        }

        mViewBind.ivFloat.setOnShakeLessClickListener {
            if (player.isPlaying) {
                playerPause()
            } else {
                mViewBind.ivPlay.visibility = View.GONE
                player.play()
            }
        }

        /**
         * 更新播放进度
         */
        handler.postDelayed(object : Runnable {
            // Reschedules itself every 10 ms for the life of the activity and updates the UI only
            // while playing, so a paused position stays frozen on screen; onDestroy removes it.
            override fun run() {
                if (player.isPlaying) {
                    val curPosition = player.currentPosition.div(1L)
                    mViewBind.seekBar.progress = curPosition.toInt()
                    mViewBind.tvCurTime.text =
                        FormatUtils.formatTime(curPosition.div(1000).toInt())
                }
                handler.postDelayed(this, 10)
            }
        }, 10)
    }

    override fun createObserver() {
    }

    /**
     * Keeps the pause action and the play icon visibility together so every pause path shows the
     * icon.
     */
    private fun playerPause() {
        player.pause()
        mViewBind.ivPlay.visibility = View.VISIBLE
    }

    override fun onDestroy() {
        super.onDestroy()
        // Callbacks are removed before the player is released so the runnable cannot query a
        // released player.
        handler.removeCallbacksAndMessages(null)
        player.stop()
        player.release()
    }

    /**
     * Pauses when the activity leaves the foreground, and only if it was playing, so the visible
     * play icon matches the real state.
     */
    override fun onPause() {
        super.onPause()
        if (player.isPlaying) {
            player.pause()
            mViewBind.ivPlay.visibility = View.VISIBLE
        }
    }

    companion object {
        private const val NUM = 1
    }
}
