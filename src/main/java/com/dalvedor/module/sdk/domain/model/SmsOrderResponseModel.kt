/*
 * Holds a response success flag, message, string data and total count.
 */
package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class SmsOrderResponseModel(
    val isok: Boolean,
    val msg: String,
    val data: String,
    val TotalCount: Int
): BaseEntity()
