/*
 * Applies a stage chosen by name to the fragment's current image through its view model.
 */
package com.dalvedor.soft.android.house

import com.dalvedor.soft.android.house.model.HouseStageType

internal class ImageStageSelector(
    private val owner: HouseStaticImageFragment
) : Function1<String, Unit> {
    override fun invoke(stage: String) {
        with(owner) {
            mCurrentImage?.let {
                // Unknown stage names, or a stage whose ID already matches the image, change
                // nothing.
                imageStages.find { type: HouseStageType -> type.stage == stage }?.let { type ->
                    if (type.houseStageID == it.houseStageID) return
                    houseImageViewModel.updateImageHouseStageID(it, type.houseStageID)
                }
            }
        }
    }
}
