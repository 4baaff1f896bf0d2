/*
 * Pairs one tracking entity with its file strings and first/last position flags that can be
 * changed later.
 */
package com.dalvedor.module.sdk.ui.activity.visit.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.dalvedor.module.sdk.domain.entity.BusinessTrackingEntity

data class TrackModel(
    val trackEntity:BusinessTrackingEntity,
    val trackFile:ArrayList<String>,
    var isFirst:Boolean = false,//是否是第一条跟踪 true是 false不是
    var isLast:Boolean = false//是否是最后一条跟踪 true是 false不是

) : BaseEntity()
