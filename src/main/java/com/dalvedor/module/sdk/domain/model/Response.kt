package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * 返回实体基本类
 */
data class Response<T>(
    val data: T,

    val isok: Boolean,

    val msg: String
) : BaseEntity()
