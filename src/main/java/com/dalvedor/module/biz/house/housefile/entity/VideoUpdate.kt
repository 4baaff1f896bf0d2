/*
 * Pairs a house key string with a list of video entities.
 */
package com.dalvedor.module.biz.house.housefile.entity

import com.dalvedor.module.sdk.domain.entity.HouseVideos

data class VideoUpdate(
        val pkHouse: String,
        val videos: List<HouseVideos>
)
