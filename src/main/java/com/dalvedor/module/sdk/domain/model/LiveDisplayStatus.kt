/*
 * Holds two integer counts, liveListCount and livingCount, as a BaseEntity.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class LiveDisplayStatus(
    val liveListCount: Int,
    val livingCount: Int
) : BaseEntity()
