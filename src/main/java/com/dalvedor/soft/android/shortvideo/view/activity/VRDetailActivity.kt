/*
 * Plays one user video with ExoPlayer over a cover image, taking the video path, cover URL and
 * house identifiers from intent extras. Tapping the player area toggles between playing and
 * paused, and the play icon follows that state. When playback ends, the video rewinds to the start
 * and stays paused. The make button records a track event and opens the make screen with the
 * stored house values. The lazily built player is paused in onPause and released in onDestroy.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.BarUtils
import com.dalvedor.base.app.BaseActivity
import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module.sdk.track.TrackUtil
import com.dalvedor.module_common.utils.loadUrl
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.Presentation.R
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import kotlinx.android.synthetic.main.activity_vr_detail.*

class VRDetailActivity : BaseActivity() {
    private var pkHouse = ""
    private var houseType = 0
    private var sourceType = 0

    private val player: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(this).build()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_vr_detail)
        BarUtils.transparentStatusBar(this)
        initView()
        initEvent()
    }

    private fun initView() {
        pkHouse = intent.getStringExtra("pkHouse") ?: ""
        houseType = intent.getIntExtra("houseType", 0)
        // If the extra is missing, sourceType defaults to 1, not the field's initial 0.
        sourceType = intent.getIntExtra("sourceType", 1)
        val userVideoPath = intent.getStringExtra("userVideoPath") ?: ""
        val coverUrl = intent.getStringExtra("houseIndexImage")

        ivCover.loadUrl(coverUrl)

        player.setMediaItem(MediaItem.fromUri(userVideoPath))
        player.prepare()
        // When playback ends, the player pauses and seeks to 0 so the next tap replays from the
        // start; the cover stays hidden.
        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                if (playbackState == Player.STATE_ENDED) {
                    if (ivPlay.visibility != View.VISIBLE) {
                        ivPlay.visibility = View.VISIBLE
                    }
                    player.pause()
                    player.seekTo(0)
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
            TrackUtil.add(958, "", hashMapOf<String, Any>("type" to 1))
            Launcher.enterVRMakeActivity(pkHouse, houseType, sourceType)
        }
        // The cover is hidden on the first play and is never shown again while the activity lives.
        clPlayer.setOnShakeLessClickListener {
            if (player.isPlaying) {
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

    // The play icon is shown so playback resumes only after a tap, not automatically on return.
    override fun onPause() {
        super.onPause()
        if (player.isPlaying) {
            player.pause()
            ivPlay.visibility = View.VISIBLE
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // After release the player cannot be used again, so it is only released once the activity
        // is being destroyed.
        player.stop()
        player.release()
    }
}
