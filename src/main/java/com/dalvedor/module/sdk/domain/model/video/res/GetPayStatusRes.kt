package com.dalvedor.module.sdk.domain.model.video.res

/**
 * 订单支付状态
 */
data class GetPayStatusRes(val payStatus: Int = 0)
