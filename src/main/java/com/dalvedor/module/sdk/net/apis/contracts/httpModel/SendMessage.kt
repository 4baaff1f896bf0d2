/*
 * Holds the payload approveDeductCostRecord returns: result code, creation and approval times, and
 * approval ID.
 */
package com.dalvedor.module.sdk.net.apis.contracts.httpModel

import com.dalvedor.module.sdk.domain.entity.BaseEntity

data class SendMessage(
        var ResultCode: Int = 0,//结果状态
        var CreateTime: String = "",//创建时间
        var ApproveTime: String = "",//审批时间
        var ApprovalID: Int = 0


) : BaseEntity()
