/*
 * Holds one video update: a finish flag, an optional video entity, and integer counts defaulting
 * to zero.
 */
package com.dalvedor.module.biz.house.housefile.entity

import com.dalvedor.module.sdk.domain.entity.HouseVideos

data class VideoUpdateEvent(val isFinish: Boolean, val videoEntity: HouseVideos?, val successCount: Int = 0,
                            val totalCount: Int = 0, val from: Int = 0)
