package com.dalvedor.module.sdk.domain.model

import com.dalvedor.module.sdk.domain.entity.BaseEntity

/**
 * 支付状态
 */
data class PayStatus(val payStatus: Int) : BaseEntity()
