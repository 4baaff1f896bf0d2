package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Pairs a PKHouseImage key with an integer SortValue as a BaseEntity.
 */
data class SortImageRequest(val PKHouseImage: String, val SortValue: Int):BaseEntity()
