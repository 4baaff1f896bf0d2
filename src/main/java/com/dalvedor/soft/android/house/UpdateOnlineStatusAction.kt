/*
 * Asks the fragment's presenter, if there is one, to update these videos' online status.
 */
package com.dalvedor.soft.android.house

import com.dalvedor.module.sdk.domain.entity.HouseVideos

/**
 * 更新上下线状态
 */
class UpdateOnlineStatusAction(private val fragment: HouseVideoFragment,private val videos: HouseVideos) :Function0<Unit> {
    override fun invoke() {
        fragment.videoPresenter?.updateVideoOnlineStatus(videos)
    }
}
