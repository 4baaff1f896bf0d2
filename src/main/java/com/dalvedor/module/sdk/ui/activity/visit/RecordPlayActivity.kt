/*
 * Builds a screen in code with two parts: a title line showing the passed start time, and a
 * control row of play/pause button, current time, seek bar and duration. It hands those views to
 * RecordPlayHelper, which loads the URL from the launching intent and starts playing once
 * prepared. The helper is released when the activity is destroyed.
 */
package com.dalvedor.module.sdk.ui.activity.visit

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.dalvedor.module.sdk.ui.DisplayUtil

/**
 * 播放一条带看录音：标题为带看开始时间，下面是播放控制条，进入后自动播放。
 */
class RecordPlayActivity : AppCompatActivity() {

    private lateinit var playHelper: RecordPlayHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val padding = DisplayUtil.dip2px(this, 16f)
        val title = TextView(this).apply {
            text = intent.getStringExtra(KEY_START_TIME) ?: ""
            textSize = 16f
            setTextColor(Color.BLACK)
            setPadding(padding, padding, padding, padding)
        }
        val pause = ImageButton(this)
        val timeCurrent = TextView(this)
        val progress = SeekBar(this)
        val timeDuration = TextView(this)
        val controller = LinearLayout(this).apply {
            gravity = Gravity.CENTER_VERTICAL
            setPadding(padding, 0, padding, 0)
            addView(pause)
            addView(timeCurrent)
            // Zero width with weight 1 lets the seek bar take whatever width the button and the
            // two time labels leave.
            addView(progress, LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f))
            addView(timeDuration)
        }
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
            addView(title)
            addView(controller)
        })
        setTitle("带看录音")
        playHelper = RecordPlayHelper(this, controller, pause, timeCurrent, timeDuration, progress)
        // Passing false makes playback start as soon as preparation finishes. A null or empty URL
        // only shows a toast and creates no player.
        playHelper.startTask(intent.getStringExtra(KEY_URL), false)
    }

    override fun onDestroy() {
        // Releasing removes the repeating progress task before the views go away and frees the
        // player.
        playHelper.relase()
        super.onDestroy()
    }

    companion object {
        private const val KEY_URL = "url"
        private const val KEY_START_TIME = "startTime"

        /**
         * Both extras may be null; a null start time shows an empty title.
         */
        fun launch(context: Context, url: String?, startTime: String?) {
            context.startActivity(Intent(context, RecordPlayActivity::class.java)
                .putExtra(KEY_URL, url)
                .putExtra(KEY_START_TIME, startTime))
        }
    }
}
