package com.dalvedor.module.sdk.domain.model.contract

/**
 *
 * 房源销售返现记录
 */
data class CashRebateModel(
    val  ID :Int,
    val  PKCashRebate :String,
    val  Amount :Double,
    val  PKDealContract :String,
    val  PKBrokerageRecord :String,
    val  Status :Int
)
