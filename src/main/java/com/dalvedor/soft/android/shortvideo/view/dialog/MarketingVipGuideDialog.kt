/*
 * Shows a dialog that plays one fixed promotional video in an embedded ExoPlayer and offers close,
 * replay and start actions. The player is built lazily and shared by the setup hooks. initData
 * loads and prepares the media and attaches a state listener. convertView attaches the player to
 * the view and starts playback. The listener hides the cover once playback is ready, and at the
 * end it shows a replay button and rewinds. onDismiss stops and releases the player, so it is
 * freed on every dismissal.
 */
package com.dalvedor.soft.android.shortvideo.view.dialog

import android.view.View
import android.widget.ImageView

import androidx.activity.ComponentActivity

import com.dalvedor.module.sdk.router.Launcher
import com.dalvedor.module_common.base.dialog.BaseViewBindingDialog
import com.dalvedor.module_common.utils.setOnShakeLessClickListener
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.presentation.databinding.DialogMarketingVipGuideBinding
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer

class MarketingVipGuideDialog(activity: ComponentActivity) :
    BaseViewBindingDialog<DialogMarketingVipGuideBinding>(activity) {

    companion object {
        fun create(activity: ComponentActivity): MarketingVipGuideDialog {
            return MarketingVipGuideDialog(activity)
        }

        private const val url = "https://videocdn.sample.example/university/357/aiclip.mp4"
    }

    /**
     * Built on first access, so whichever of initData or convertView touches it first creates the
     * single instance that both hooks and the listener share.
     */
    private val player: SimpleExoPlayer by lazy {
        SimpleExoPlayer.Builder(activity).build()
    }

    override fun initData() {
        player.setMediaItem(MediaItem.fromUri(url))
        player.prepare()
        player.addListener(object : Player.EventListener {
            override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                when (playbackState) {
                    // Hide the cover once the video is ready to play
                    Player.STATE_READY -> {
                        findViewById<ImageView>(R.id.ivCover).visibility = View.GONE
                    }
                    // Rewind and offer replay when playback ends
                    Player.STATE_ENDED -> {
                        findViewById<ImageView>(R.id.ivPlay).visibility = View.VISIBLE
                        // Seeking back to 0 and pausing leaves the player at the start, so the
                        // replay button's play() restarts the video from the beginning.
                        player.seekTo(0)
                        player.pause()
                    }
                }
            }
        })
    }

    override fun convertView(binding: DialogMarketingVipGuideBinding) {
        binding.playerView.setPlayer(player)
        // play() only requests playback; the video starts once prepare finishes, and the cover
        // stays visible until STATE_READY.
        player.play()
        binding.ivClose.setOnShakeLessClickListener {
            dismiss()
        }
        binding.ivPlay.setOnShakeLessClickListener {
            it.visibility = View.GONE
            player.play()
        }
        // Dismissing first runs onDismiss, which releases the player before the next screen opens.
        binding.tvStart.setOnShakeLessClickListener {
            dismiss()
            Launcher.enterAiClipActivity()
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

}
