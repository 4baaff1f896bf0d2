/*
 * Event payload for an image update, with a finished flag, the image entity and mutable success
 * and total counts.
 */
package com.dalvedor.module.biz.house.housefile.entity

import com.dalvedor.module.sdk.domain.entity.HouseImagesEntity

data class ImageUpdateEvent(
        val isFinish: Boolean,
        val imageEntity: HouseImagesEntity?,
        var successCount: Int = 0,
        var totalCount: Int = 0,
)
