package com.dalvedor.module.sdk.net.apis.approval

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * 审批相关
 * 图片信息
 */
data class ObjectImageModel(
    val PKObjectImage: String,
    val TableName: String,
    val PKObject: String,
    var Path: String,
    val Type: String
) : BaseEntity()
