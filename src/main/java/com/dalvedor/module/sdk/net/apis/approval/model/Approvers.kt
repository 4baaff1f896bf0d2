package com.dalvedor.module.sdk.net.apis.approval.model

/**
 * No field is nullable or defaulted, so every entry must supply all five values.
 */
data class Approvers(
    val type: Int,// 审批人 状态（1.审批人类型 2.抄送人）
    val name: String,// 审批人 名称
    val level: Int, // 审批阶段
    val pkUser: String,// 审批人 主键
    val pkDalvedorRole: String// 角色id
)
