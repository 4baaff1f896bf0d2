package com.dalvedor.module.sdk.domain.model

/**
 * 请假审批的参数（ArgumentsJson）
 */
data class ApproveLeaveModel(
    var StartTime: String = "",
    var EndTime: String = "",
    var LeaveDays: Float = 0f,
    var Reason: String = "",
    var LeaveType: Int = 0
)
