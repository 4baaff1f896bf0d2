package com.dalvedor.module.sdk.domain.model.contract

/**
 *
 * 签约提醒模型统计模型
 */
data class ContractReminderCountModel(
     val  expireCount :Int = 1,
     val  rentCount :Int = 1
)
