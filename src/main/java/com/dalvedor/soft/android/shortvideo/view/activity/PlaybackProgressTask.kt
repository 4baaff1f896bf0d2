/*
 * A timer task that syncs the ChipView's playhead with the player. Each run moves to the UI thread
 * and turns the player's position within its current media item into a timeline time. It then
 * refreshes the position, the current-time label and both kinds of text chips.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.widget.TextView
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.customview.ChipView

/**
 * Chip viewの動画時間のプログレスを設定
 */
class PlaybackProgressTask(
    private val activity: ShortVideoEditActivity
) : java.util.TimerTask() {

    override fun run() {
        // TimerTask runs off the UI thread, so all view and player access is posted to the UI
        // thread.
        activity.runOnUiThread {
            activity.currentPlayIndex = activity.player.currentWindowIndex
            // currentPosition is relative to the current item; for example, 2000 ms into a chip
            // whose startTime is 5000 gives a timeline time of 7000.
            activity.findViewById<ChipView>(R.id.chip_view).currentTime = activity.player.currentPosition +
                    activity.findViewById<ChipView>(R.id.chip_view).videoChips[activity.currentPlayIndex].startTime
            activity.findViewById<ChipView>(R.id.chip_view).updatePosition(activity.findViewById<ChipView>(R.id.chip_view).currentTime)
            val currentTime = activity.findViewById<ChipView>(R.id.chip_view).currentTime / 1000
            activity.findViewById<TextView>(R.id.tv_current_time).text = FormatUtils.formatTime(currentTime.toInt())
            activity.initTextRecChip()
            activity.initTextChip()
        }
    }
}
