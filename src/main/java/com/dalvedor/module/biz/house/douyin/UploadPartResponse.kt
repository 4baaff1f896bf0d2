/*
 * Holds a server reply with only a description and an error code.
 */
package com.dalvedor.module.biz.house.douyin

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class UploadPartResponse(
    val description: String = "",
    val error_code: Int = 0
) : BaseEntity()
