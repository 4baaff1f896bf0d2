/*
 * Carries one brokerage record from a server response: the rebate amount, its source type, its
 * status and the ID of the user it is not yet bound to.
 */
package com.dalvedor.module.sdk.net.apis.contracts.res

data class UnboundBrokerageRecordsRes(
    val pkBrokerageRecord: String,//主键ID
    val type: Int,
    val amount: Double,//返佣金额
    val sourceType: Int,//来源类型
    val paymentType: Int,
    val receiveTime: String,
    val createTime: String,
    val description: String,
    val status: Int,//状态
    val brokerageType: String,
    val pkUserBrokerage: String,//未绑定的用户ID
)
