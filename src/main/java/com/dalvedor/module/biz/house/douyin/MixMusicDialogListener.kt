/*
 * Receives the music mixing dialog's result: on success it stores the chosen music position and
 * clear-voice flag in the model, then rebuilds the video. The other callbacks do nothing.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.videorecord.fragment.MixMusicDialogFragment

class MixMusicDialogListener(private val activity: DouyinVideoPreviewActivity) :
    MixMusicDialogFragment.OnBtSureClickListener {
    override fun onMixSuccess(mixPath: String, bgmPosition: Int, isCheckNoVoice: Boolean) {
        activity.model.musicIndex = bgmPosition
        activity.model.clearVoice = isCheckNoVoice
        // Runs after both fields are set so the rebuild uses the new choices.
        activity.makeVideo()

    }

    override fun onMixFailure(error: String) {

    }

    override fun onVideoMusicClear(noVicePath: String) {

    }

    override fun onDismiss() {

    }
}
