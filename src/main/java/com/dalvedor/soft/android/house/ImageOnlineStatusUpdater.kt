/*
 * Deferred action asking the owner fragment's view model to update one held image's online status.
 */
package com.dalvedor.soft.android.house

import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity

internal class ImageOnlineStatusUpdater(
    private val owner: HouseStaticImageFragment,
    private val entity: HouseImagesEntity
) : Function0<Unit> {
    override fun invoke() {
        owner.houseImageViewModel.updateImageOnlineStatus(entity)
    }
}
