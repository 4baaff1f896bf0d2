package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * 钥匙状态改变通知模块
 */
data class KeyBusEventBean(
    val hasKey: Boolean,//有钥匙
) : BaseEntity()
