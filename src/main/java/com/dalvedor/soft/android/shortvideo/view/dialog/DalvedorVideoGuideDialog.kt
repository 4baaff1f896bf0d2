/*
 * Plays a guide video from a URL in a dialog through one ExoPlayer that all its hooks share.
 * initData loads and prepares the media and watches its state, convertView attaches the player to
 * the view and starts it, and onDismiss stops and releases it.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import android.widget.ImageView

import androidx.activity.ComponentActivity
import androidx.core.view.isVisible

import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.databinding.DialogDalvedorVideoGuideBinding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

class DalvedorVideoGuideDialog(activity: ComponentActivity, private val url: String) :
    BaseViewBindingDialog<DialogDalvedorVideoGuideBinding>(activity) {

    /**
     * Built on first use, so the player is created by whichever hook touches it first.
     */
    private val player by lazy { SimpleExoPlayer.Builder(activity).build() }

    override fun initData() {
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    Player.STATE_READY -> {
                        findViewById<ImageView>(R.id.ivCover).isVisible = false
                    }
                    Player.STATE_ENDED -> {
                        // Rewind and show the play button so the video can be replayed
                        findViewById<ImageView>(R.id.ivPlay).isVisible = true
                        // Seeking back to the start and then pausing leaves the first frame
                        // showing with play turned off, so playback resumes only through the play
                        // button's handler, which calls play().
                        player.seekTo(0)
                        player.pause()
                    }
                }
            }
        })
    }

    override fun convertView(binding: DialogDalvedorVideoGuideBinding) {
        binding.playerView.player = player
        // Calling play before preparation finishes makes playback start once the player reaches
        // the ready state, which also hides the cover in the listener above.
        player.play()
        binding.ivClose.setOnShakeLessClickListener { dismiss() }
        binding.ivPlay.setOnShakeLessClickListener {
            it.isVisible = false
            player.play()
        }
    }

    override fun onShow() {

    }

    override fun onDismiss() {
        player.stop()
        player.release()
    }

    override fun onDestroyDialog() {

    }

    companion object {
        fun create(activity: ComponentActivity, url: String) =
            DalvedorVideoGuideDialog(activity, url)
    }
}
