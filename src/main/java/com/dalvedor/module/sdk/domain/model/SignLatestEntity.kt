/*
 * Immutable holder for a sign record key, user key, sign type and time text.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class SignLatestEntity(
    val pkSignRecord: String,
    val pkUser: String,
    val signType: Int,
    val signTime: String,
) : BaseEntity()
