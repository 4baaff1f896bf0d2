/*
 * Handles the delete-confirmation dialog for a video chip. On confirm it removes the selected chip
 * from the ChipView, rebuilds the player's media list from the remaining chips, and moves the
 * playhead and time labels to where the deleted chip began. On cancel it only dismisses the
 * dialog. All state lives on the activity, which it reads and writes directly.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.net.Uri
import android.widget.TextView
import com.dalvedor.module.sdk.ui.AlertDialogFragment
import com.dalvedor.module_common.utils.FormatUtils
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.customview.ChipView
import com.google.android.exoplayer2.MediaItem

class ChipDeleteDialogListener(private val activity: ShortVideoEditActivity) : AlertDialogFragment.OnButtonClickListener {

    override fun onPositiveClick(dialog: AlertDialogFragment) {
        // Deleting the first chip resets the cover frame time to zero.
        if (activity.findViewById<ChipView>(R.id.chip_view).getCurrentSelectVideoChipIndex() == 0) {
            activity.coverCurrentTime = 0
        }
        // Captured before deleteVideo changes videoChips, while the deleted chip's start time can
        // still be read.
        val formerStartTime = activity.findViewById<ChipView>(R.id.chip_view).videoChips[activity.findViewById<ChipView>(R.id.chip_view).getCurrentSelectVideoChipIndex()].startTime
        activity.findViewById<ChipView>(R.id.chip_view).deleteVideo()
        // The player is rebuilt from scratch so that each remaining chip becomes one media item,
        // in chip order, clipped to its sourceStartTime..sourceEndTime.
        activity.player.clearMediaItems()
        for (videoChip in activity.findViewById<ChipView>(R.id.chip_view).videoChips) {
            activity.player.addMediaItem(MediaItem.Builder()
                .setUri(Uri.parse(videoChip.source))
                .setClipStartPositionMs(videoChip.sourceStartTime)
                .setClipEndPositionMs(videoChip.sourceEndTime)
                .build())
        }
        // 削除したVideoChipのstartTimeが currentTime
        activity.findViewById<ChipView>(R.id.chip_view).currentTime = formerStartTime
        activity.findViewById<ChipView>(R.id.chip_view).updatePosition(formerStartTime)
        // Times are in milliseconds, and dividing by 1000 gives whole seconds for formatTime; for
        // example, 65500 becomes 65.
        val currentTime = activity.findViewById<ChipView>(R.id.chip_view).currentTime / 1000
        val totalTime = activity.findViewById<ChipView>(R.id.chip_view).totalTime / 1000
        activity.findViewById<TextView>(R.id.tv_current_time).text = FormatUtils.formatTime(currentTime.toInt())
        activity.findViewById<TextView>(R.id.tv_total_time).text = "/ ${FormatUtils.formatTime(totalTime.toInt())}"
        dialog.dismiss()
    }

    override fun onNegativeClick(dialog: AlertDialogFragment) {
        dialog.dismiss()
    }
}
