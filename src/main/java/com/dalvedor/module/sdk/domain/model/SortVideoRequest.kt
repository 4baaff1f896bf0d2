package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Pairs a PKHouseVideo key with an integer SortValue as a BaseEntity.
 */
data class SortVideoRequest(val PKHouseVideo: String, val SortValue: Int):BaseEntity()
