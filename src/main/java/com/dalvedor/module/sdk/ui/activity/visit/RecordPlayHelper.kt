/*
 * Plays one recording at a time through a MediaPlayer and keeps an optional control bar in step
 * with it. startTask builds a new player after releasing any old one, and once it is prepared, a
 * main-thread task starts copying the play position to the seek bar and the current-time text. The
 * button toggles playing and paused, and letting go of the seek bar seeks to its value. Seek-bar
 * values are milliseconds, while formatTime takes whole seconds.
 */
package com.dalvedor.module.sdk.ui.activity.visit

import android.content.Context
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.ImageButton
import android.widget.SeekBar
import android.widget.TextView
import com.dalvedor.module.sdk.utils.ToastUtils

/**
 * 录音播放：控制条显示进度和时长，暂停键切换播放与暂停，拖动进度条跳到对应位置。
 */
class RecordPlayHelper(
    private val context: Context,
    private val controller: View?,
    private val pause: ImageButton?,
    private val timeCurrent: TextView?,
    private val timeDuration: TextView?,
    private val progress: SeekBar?
) {
    /**
     * Null until startTask creates a player and again after relase; every action that needs a
     * player returns early while it is null.
     */
    private var player: MediaPlayer? = null
    private val handler = Handler(Looper.getMainLooper())
    /**
     * Reposts itself every 500 ms for as long as a player exists, also while paused. It stops only
     * when completion or relase removes it, or when it finds player null. For example, a position
     * of 75400 ms shows as 01:15.
     */
    private val progressTask = object : Runnable {
        override fun run() {
            val mp = player ?: return
            progress?.progress = mp.currentPosition
            timeCurrent?.text = formatTime(mp.currentPosition / 1000)
            handler.postDelayed(this, 500)
        }
    }

    init {
        pause?.setOnClickListener { startOrPause() }
        progress?.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, value: Int, fromUser: Boolean) {}

            override fun onStartTrackingTouch(seekBar: SeekBar) {}

            override fun onStopTrackingTouch(seekBar: SeekBar) {
                // The seek bar's max was set to the duration in milliseconds, so its progress
                // value is already a position that seekTo accepts.
                player?.seekTo(seekBar.progress)
            }
        })
    }

    // duration 为录音时长（秒），准备好之前先显示它
    fun setUrl(url: String?, duration: Int) {
        timeDuration?.text = formatTime(duration)
        // Prepares without playing, so the bar shows 00:00 and the given length until the user
        // presses play; once prepared, the player's own duration replaces that text.
        startTask(url, false)
    }

    // 播放 url；isPause 为 true 时准备好后先不播放
    fun startTask(url: String?, isPause: Boolean) {
        // A null or empty address leaves any current player untouched.
        if (url.isNullOrEmpty()) {
            ToastUtils.showShortMsg(context, "录音地址为空")
            return
        }
        // Releasing first removes the old polling task and player, so two recordings never play at
        // once.
        relase()
        controller?.visibility = View.VISIBLE
        timeCurrent?.text = formatTime(0)
        player = MediaPlayer().apply {
            setAudioAttributes(AudioAttributes.Builder().setContentType(AudioAttributes.CONTENT_TYPE_SPEECH).build())
            setOnPreparedListener {
                progress?.max = it.duration
                timeDuration?.text = formatTime(it.duration / 1000)
                // The polling task starts even when playback is held back, so the bar already
                // shows position 0.
                if (!isPause) it.start()
                updatePauseIcon()
                handler.post(progressTask)
            }
            setOnCompletionListener {
                handler.removeCallbacks(progressTask)
                progress?.progress = 0
                timeCurrent?.text = formatTime(0)
                updatePauseIcon()
            }
            setOnErrorListener { _, _, _ ->
                ToastUtils.showShortMsg(context, "录音播放失败")
                // Returning true marks the error as handled, so MediaPlayer does not go on to call
                // the completion listener for it.
                true
            }
            try {
                setDataSource(url)
                prepareAsync()
            } catch (e: Exception) {
                e.printStackTrace()
                ToastUtils.showShortMsg(context, "录音播放失败")
            }
        }
    }

    fun startOrPause() {
        val mp = player ?: return
        if (mp.isPlaying) {
            mp.pause()
        } else {
            mp.start()
            // Posting again restarts polling after a completion has removed the task.
            handler.post(progressTask)
        }
        updatePauseIcon()
    }

    // 停止播放并收起控制条
    fun closePlayController() {
        relase()
        controller?.visibility = View.GONE
    }

    fun relase() {
        handler.removeCallbacks(progressTask)
        player?.release()
        player = null
    }

    private fun updatePauseIcon() {
        pause?.setImageResource(if (player?.isPlaying == true) android.R.drawable.ic_media_pause else android.R.drawable.ic_media_play)
    }

    /**
     * Minutes are not wrapped into hours, so 125 gives "02:05" and 3725 gives "62:05".
     */
    private fun formatTime(seconds: Int): String = String.format("%02d:%02d", seconds / 60, seconds % 60)
}
