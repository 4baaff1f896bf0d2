/*
 * Moves the fragment's current video to the stage whose name matches the given string. It returns
 * without any call when there is no current video, no matching stage, the video already has that
 * stage id, or no presenter.
 */
package com.dalvedor.soft.android.house

import com.dalvedor.soft.android.house.model.HouseStageType

/**
 * 更新阶段Id
 */
class UpdateStageAction(private val fragment: HouseVideoFragment):Function1<String,Unit>{
    override fun invoke(stage: String) {
        fragment.mCurrentVideo?.let { video ->
            val toUpgradeStage =
                fragment.videoStages.firstOrNull { it.stage == stage }
                    ?: return
            if (toUpgradeStage.houseStageID == video.houseStageID)
                return
            val videoPresenter = fragment.videoPresenter
            if (videoPresenter != null) {
                videoPresenter.updateVideoHouseStageID(
                    video,
                    toUpgradeStage.houseStageID,
                )
            }
        }
    }
}
