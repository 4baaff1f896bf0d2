/*
 * Carries a tracked event's data string and creation time, with fromOwnerInfo false unless set.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class AddTrackEvent(val data: String, val createTime: String, val fromOwnerInfo: Boolean = false): BaseEntity()
