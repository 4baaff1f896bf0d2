package com.dalvedor.module.sdk.net.apis.approval.model

/**
 * 获取审批详情接口的返回数据对象。
 */
data class ApprovalDetailModel(

    /**
     * 审批记录对象
     */
    val approval: ApprovalDetailEntry,
    /**
     * 抄送用户
     */
    val ccUsers: List<CCUsers>,
    /**
     * 当前用户是否能操作此审批
     */
    val currentUserCanOperate: Boolean,
    /**
     * 审批进度
     */
    val approvalProgresses: List<ApprovalProgresses>
)
