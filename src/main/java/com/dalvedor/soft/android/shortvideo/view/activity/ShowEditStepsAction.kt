/*
 * Switches the edit screen to step 1 and shows the time, video and text axes on the ChipView. It
 * starts speech recognition when initial data is ready. Once the player is prepared, it pauses
 * playback and shows the text-chip editor in its initial state. The two flags are checked
 * separately, so either follow-up can run without the other.
 */
package com.dalvedor.soft.android.shortvideo.view.activity

import android.view.View
import com.dalvedor.module_common.ui.StateType
import com.dalvedor.soft.android.presentation.R
import com.dalvedor.soft.android.shortvideo.customview.AxisType
import com.dalvedor.soft.android.shortvideo.customview.ChipView
import com.dalvedor.soft.android.shortvideo.customview.EditTextView
import com.dalvedor.soft.android.shortvideo.customview.ShortVideoEditBottomView

internal class ShowEditStepsAction(
    private val activity: ShortVideoEditActivity
) : (Boolean, Boolean) -> Unit {

    override fun invoke(initDataFinish : Boolean, playerPrepared: Boolean) {
        activity.findViewById<ShortVideoEditBottomView>(R.id.cl_bottom).currentStep = 1
        activity.findViewById<ChipView>(R.id.chip_view).setAxisVisibility(
            AxisType.TIME,
            AxisType.VIDEO,
            AxisType.TEXT
        )

        // Speech recognition is skipped until initial data has finished loading.
        if (initDataFinish) {
            activity.speechRecognite()
        }

        if (playerPrepared) {
            // The player is paused and the editor is shown only when the player is prepared.
            activity.player.pause()
            activity.findViewById<EditTextView>(R.id.edt_chip).visibility = View.VISIBLE
            activity.findViewById<EditTextView>(R.id.edt_chip).changeState(StateType.INIT)
        }
    }
}
