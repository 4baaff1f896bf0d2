package com.dalvedor.module.sdk.net.apis.approval.model

/**
 * Both type and triggerType are raw integer codes, with their meanings listed beside each field.
 */
data class CCUsers(
    val type: Int,// 抄送人 状态（1.员工 2.客户）；3：审批人类型；4：角色
    val pkObject: String,// 抄送人 主键
    val name: String,// 抄送人 名称
    val triggerType: Int// 触发类型0-审批流程到当前节点直接抄送，1-审批流节点审批通过时抄送，2-审批流节点审批拒绝时抄送
)
