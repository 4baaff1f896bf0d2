/*
 * Contract and message settings held as Int flags: 1 by default for the send, deal report and
 * amount display flags, 0 for the owner-info and commission flags, and 5 for the send scope.
 */
package com.dalvedor.module.sdk.domain.model.message

import com.dalvedor.module.sdk.domain.entity.BaseEntity
import com.google.gson.annotations.SerializedName

/**
 * Only the commission field is renamed for Gson, so the other capitalized property names are their
 * own serialized keys.
 */
data class ContractSettingEntity constructor(
        // 自动发送消息信息
        val AutoSendMessageEnable: Int = 1,
        // 发送范围设置
        val SendScope: Int = 5,
        // 是否显示成交报告
        val IsDisplayDealReport: Int = 1,
        // 是否允许显示交易金额
        val IsShowTransactionAmount: Int = 1,
        // 不填写新房合同业主信息
        val NullNewHouseContractOwnerInfo: Int = 0,
        // 佣金可为0或空
        @SerializedName("NotCommissionDefault") val notCommissionDefault: Int = 0
) : BaseEntity()
