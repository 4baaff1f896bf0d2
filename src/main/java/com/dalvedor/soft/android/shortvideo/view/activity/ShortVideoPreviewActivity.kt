/*
 * Previews a video with ExoPlayer before the user either starts recording or moves on to
 * publishing. Launch extras supply the position, detail model, mode, video path and an optional
 * cover image. Tapping the player area toggles play and pause, and the play icon and cover overlay
 * follow that state. Playback pauses in onPause, and the player is released in onDestroy.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.dalvedor.base.app.BaseActivity
import com.dalvedor.module.sdk.domain.model.video.res.DetailModel
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.delegate.CKMainDelegate
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlinx.android.synthetic.main.activity_shortvideo_preview.*

class ShortVideoPreviewActivity : BaseActivity() {
    private var selectPosition = 0
    private lateinit var detailModel: DetailModel
    // A value of 0 makes the action button start recording through the delegate; any other value
    // opens the publish screen with the same video path.
    private var type = 0
    private val ckMainDelegate by lazy { CKMainDelegate(this) }

    // Built lazily on first access, which happens in initView; onDestroy stops and releases this
    // same instance.
    private val player: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(this).build()
    }

    private var videoPath: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_shortvideo_preview)
        BarUtils.transparentStatusBar(this)
        initView()
        initEvent()
    }

    private fun initView() {
        selectPosition = intent.getIntExtra("selectPosition", 0)
        // The non-null assertion makes the activity crash at creation if the caller leaves out the
        // detailModel extra.
        detailModel = intent.getParcelableExtra("detailModel")!!
        type = intent.getIntExtra("type", 0)
        // A missing path falls back to an empty string, which is still passed to
        // MediaItem.fromUri.
        videoPath = intent.getStringExtra("videoPath") ?: ""
        val cover = intent.getStringExtra("coverPath")
        tvMake.text = if (type == 0) "拍摄" else "发布"
        // The cover overlay is shown only when a cover path is given; it is hidden on the first
        // play and never shown again.
        if (TextUtils.isEmpty(cover)) {
            ivCover.visibility = View.GONE
        } else {
            ivCover.visibility = View.VISIBLE;ivCover.loadUrl(cover)
        }

        player.setMediaItem(MediaItem.fromUri(videoPath))
        player.prepare()
        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(
                playWhenReady: Boolean,
                playbackState: Int
            ) {
                when (playbackState) {
                    // Rewind to the start and show the play button once playback ends
                    Player.STATE_ENDED -> {
                        if (ivPlay.visibility != View.VISIBLE) {
                            ivPlay.visibility = View.VISIBLE
                        }
                        // Pausing and seeking back to 0 leaves the player ready, so the next tap
                        // on clPlayer plays from the beginning instead of staying stuck at the
                        // end.
                        player.pause()
                        player.seekTo(0)
                    }
                }
            }


        })
        playerView.player = player
    }

    private fun initEvent() {
        ivBack.setOnShakeLessClickListener {
            finish()
        }

        tvMake.setOnShakeLessClickListener {
            if (type == 0) {
                ckMainDelegate.startRecord(selectPosition, detailModel, 0)
            } else {
                Launcher.enterShortVideoPublishActivity(detailModel, videoPath)
            }
        }

        clPlayer.setOnShakeLessClickListener {
            // isPlaying is false while paused, ended or buffering, so any of those states leads to
            // play().
            val isPlaying = player.isPlaying
            if (isPlaying) {
                player.pause()
                ivPlay.visibility = View.VISIBLE
            } else {
                if (ivPlay.visibility == View.VISIBLE) {
                    ivPlay.visibility = View.GONE
                }
                if (ivCover.visibility == View.VISIBLE) {
                    ivCover.visibility = View.GONE
                }
                player.play()
            }
        }
    }


    override fun onDestroy() {
        super.onDestroy()
        player.stop()
        player.release()
    }

    override fun onPause() {
        super.onPause()
        // The icon is made visible so the screen matches the paused state when the user returns;
        // playback does not resume on its own.
        val isPlaying = player.isPlaying
        if (isPlaying) {
            player.pause()
            ivPlay.visibility = View.VISIBLE
        }
    }
}
