package com.dalvedor.module.sdk.domain.model.contract

/**
 * 合同审批参数类
 */
data class DealContractProcedureParameter(
    val PKDealTask: String,
    val PKUser: String,
    val PKUserExecutor: String,
    val NextPKUserExecutor: String,
    val Status: Int,
    val Content: String,
    val BeginTime: String,
    val EndTime: String
)
