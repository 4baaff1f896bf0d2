/*
 * Callback that stores the tag string it receives on its bound house image, then redraws only that
 * image's adapter row at the captured position.
 */
package com.dalvedor.soft.android.presentation

import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity

import kotlin.jvm.internal.Lambda

internal class SetSurveyImageTag(private val houseImage: HouseImagesEntity, private val activity: AddSurveyActivity, private val position: Int) : Lambda<Unit>(1), (String) -> Unit {
    override fun invoke(it: String) {
        houseImage.PKHouseImageTag = it
        activity.addSurveyAdapter.notifyItemChanged(position)
    }

}
