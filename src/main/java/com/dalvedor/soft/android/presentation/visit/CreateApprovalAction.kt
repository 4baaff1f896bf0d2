package com.dalvedor.soft.android.presentation.visit

/**
 * 创建审批流操作
 *
 * 封装创建审批流的逻辑
 *
 * @property activity 关联的 [AddVisitRecordActivity] 实例
 * @constructor 创建审批流操作
 */
class CreateApprovalAction(
    private val activity: AddVisitRecordActivity
) : () -> Unit {
    override fun invoke() {
        // Always passes the fixed argument -1, since the action takes no input.
        activity.createApproval(-1)
    }
}
