package com.dalvedor.module.sdk.net.apis.approval.model

/**
 * One stage entry; the single-approver fields default to null when not supplied.
 */
data class ApprovalProgresses(
    val level: Int,// 审批阶段
    val approvers: List<Approvers>,// 审批人
    val pkUserApprover: String? = null,// 审批人 主键
    val approverName: String? = null,// 审批人
    val approvalStatus: Int,// 审批状态
    val approvalTime: String? = null,// 审批时间
    val approvalComment: String? = null,// 审批意见
    val pkDalvedorRole: String? = null// 角色id
)
