package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * Pairs a PKHouseImagesVR key with an integer SortValue as a BaseEntity.
 */
data class SortVRRequest(val PKHouseImagesVR: String, val SortValue: Int):BaseEntity()
